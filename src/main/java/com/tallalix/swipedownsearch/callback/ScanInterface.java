/*
 * Host hook that starts a scan for the given Context.
 */
package com.tallalix.swipedownsearch.callback;

import android.content.Context;

public interface ScanInterface {
    void scan(Context context);
}
