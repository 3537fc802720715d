package com.tallalix.freemelite.common.searchbox.callback;

/** Told when the weather location dialog was dismissed. */
public interface WeatherInitCallBack {
    void weatherLocDialogDismiss();
}
