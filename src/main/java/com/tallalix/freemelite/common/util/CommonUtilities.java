/*
 * Static helpers shared across the app: starting an activity without crashing on a missing target,
 * checking for a connected network, reading application meta-data and asset text, comparing longs
 * and closing streams quietly. The methods share no state and do not call each other, except that
 * the two-argument startActivitySafely delegates to the three-argument one and getStringFromAssert
 * uses close. Expected failures become a false or empty-string result, logged under TAG or the
 * given tag where the code logs.
 */
package com.tallalix.freemelite.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Small helpers shared by the launcher's parts. */
public class CommonUtilities {
    /**
     * Default log tag, used by the two-argument startActivitySafely and by the meta-data and asset
     * readers.
     */
    private static final String TAG = "CommonUtilities";

    public static boolean startActivitySafely(Context context, Intent intent) {
        return startActivitySafely(context, intent, TAG);
    }

    /** Starts the activity; a missing target or a refused start is logged under tag, not thrown. */
    public static boolean startActivitySafely(Context context, Intent intent, String tag) {
        // A null context or intent returns false without trying, so callers can pass a lookup
        // result straight in.
        if (context == null || intent == null) {
            return false;
        }
        try {
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's own
            // intent object, so it stays set after this call.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(tag, "Unable to launch " + intent, e);
            return false;
        }
    }

    /**
     * True only when there is an active network that reports itself connected; a missing
     * ConnectivityManager counts as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A string meta-data value of the application, or "" when absent. */
    public static String getMetaString(Context context, String key) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo has no metaData bundle filled in.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            // Non-string values are turned into text, e.g. an integer meta-data of 5 gives "5"; a
            // key that is absent or maps to null falls through to "".
            if (meta != null && meta.get(key) != null) {
                return String.valueOf(meta.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getMetaString " + key, e);
        }
        return "";
    }

    /**
     * Long.compare avoids the overflow of subtracting, e.g. Long.MIN_VALUE minus 1 would wrap to a
     * positive value and give the wrong sign.
     */
    public static int compare(long lhs, long rhs) {
        return Long.compare(lhs, rhs);
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The text of an asset file, or "" when it can't be read. */
    public static String getStringFromAssert(Context context, String fileName) {
        // Declared outside the try so the finally block can reach it; it stays null when open
        // fails, and close then does nothing.
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are gathered first and decoded once as UTF-8 at the end, so a multi-byte
            // character split across two 4096-byte reads still decodes correctly.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "getStringFromAssert " + fileName, e);
            return "";
        } finally {
            close(in);
        }
    }
}
