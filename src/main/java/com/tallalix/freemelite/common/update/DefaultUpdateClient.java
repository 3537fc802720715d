/*
 * Supplies an update client whose overridden methods all do nothing; getRemoteVersionCode always
 * returns 0 as the remote version.
 */
package com.tallalix.freemelite.common.update;

import android.content.Context;

public class DefaultUpdateClient extends BaseUpdateClient {
    public DefaultUpdateClient(Context context) {
        super(context);
    }

    @Override
    public void release() {
    }

    @Override
    public void checkForUpdate() {
    }
    @Override
    public void updateApp() {
    }

    @Override
    public long getRemoteVersionCode() {
        return 0;
    }
}
