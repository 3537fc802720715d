package com.tallalix.freemelite.themeclub.observer;

/** The network came back: NetWorkChangReceiver asks for the data again. */
public interface NetworkChangeCallback {
    void updataNetworkData();
}
