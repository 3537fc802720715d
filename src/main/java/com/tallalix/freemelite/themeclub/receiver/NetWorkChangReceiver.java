/*
 * Listens for connectivity broadcasts and calls the registered NetworkChangeCallback only when the
 * network described in the intent's extra is connected and available and is mobile or Wi-Fi. A
 * missing extra, a network that is not connected, an unavailable one, any other type, or an unset
 * callback all end the handler without a call.
 */
package com.tallalix.freemelite.themeclub.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tallalix.freemelite.themeclub.observer.NetworkChangeCallback;

public class NetWorkChangReceiver extends BroadcastReceiver {
    public NetworkChangeCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

            if (info == null) {
                return;
            }

            if (NetworkInfo.State.CONNECTED != info.getState()) {
                return;
            }

            if (!info.isAvailable()) {
                return;
            }

            // Any other network type, such as Ethernet, matches no case and falls through with no
            // action.
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_WIFI:

                    if (callback != null) {
                        callback.updataNetworkData();
                    }
                    break;
            }
        }

    }

    //网络变化时回调
    public void setNetworkChangeCallback(NetworkChangeCallback callback) {

        // Replaces any earlier callback, and passing null turns notifications off.
        this.callback = callback;

    }
}
