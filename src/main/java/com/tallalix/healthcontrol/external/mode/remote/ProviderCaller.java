/*
 * Calls a named method on a content provider found by its authority, through a client used for one
 * call and then closed. Returns null when the call fails or no provider answers.
 */
package com.tallalix.healthcontrol.external.mode.remote;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class ProviderCaller {
    /**
     * Method names for callProvider. The check below sends index 0 to fetch the token bundle.
     */
    public static final String[] methodNames = new String[]{"GET_TOKEN", "GET_PHONE_NUMBER"};

    public static void closeClient(ContentProviderClient cpc) {
        if (cpc != null) {
            try {
                cpc.close();
            } catch (Exception ignored) {

            }
        }
    }

    public static Bundle callProvider(String authority, Context context, String methodName,Bundle extras){
        Uri uri = Uri.parse("content://" + authority);
        // An unstable client lets the caller survive the provider process dying. Null means
        // nothing is registered under the authority, and the method then returns null.
        ContentProviderClient cpc = context.getContentResolver()
                .acquireUnstableContentProviderClient(uri);
        Bundle output = null;
        if (cpc != null) {
            try {
                output = cpc.call(methodName, null, extras);
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.i("ProviderCall", "provider call error", e);
            } finally {
                // Runs on success and on a RemoteException alike, so the client is released on
                // both paths.
                closeClient(cpc);
            }
        }
        return output;
    }

}
