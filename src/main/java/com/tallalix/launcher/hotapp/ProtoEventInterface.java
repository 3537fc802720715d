/*
 * Callback run with a Context when the user accepts the agreement.
 */
package com.tallalix.launcher.hotapp;

import android.content.Context;

public interface ProtoEventInterface {
    void onAgree(Context context);
}
