// Stand-in for the launcher framework's com.android.launcher3.logging.FileLog: logs kept for bug
// reports; here the system log.
package com.android.launcher3.logging;

import android.util.Log;

public final class FileLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
