package com.tallalix.freemelite.common.update;

import android.content.Context;

/** An app update source: checks the remote version and updates the app. */
public abstract class BaseUpdateClient {
    protected final Context mContext;

    public BaseUpdateClient(Context context) {
        mContext = context;
    }

    public abstract void release();

    public abstract void checkForUpdate();

    public abstract void updateApp();

    public abstract long getRemoteVersionCode();
}
