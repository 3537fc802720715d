package com.tallalix.freemelite.common.location;

import android.content.Context;

/** A location source that LocationStateManager starts and stops. */
public interface OnLocationStateListener {
    void startPositioning(Context context, String type, boolean isFirstLocation);

    void stopPositioning();
}
