/*
 * Stand-in for the content provider of the security-guard companion app (com.tallalix.secureguard,
 * authority com.zhuoyi.security.lite.huawei.OldInfoProvider). The companion here is installed with
 * its VIP function on, nobody signed in and no membership on the device: the login and VIP records
 * are empty, so nobody is VIP. It accepts the clients whose signing MD5 is on its allow-list
 * (trustSignature), keeps the clients' time stamps (client/time) and the user's privacy choice.
 */
package com.zhuoyi.security.lite.huawei;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class OldInfoProvider extends ContentProvider {
    public static final String AUTHORITY = "com.zhuoyi.security.lite.huawei.OldInfoProvider";

    private static final Set<String> TRUSTED_SIGNATURES = ConcurrentHashMap.newKeySet();
    private static final Map<String, Long> CLIENT_TIMES = new ConcurrentHashMap<>();
    private static volatile boolean privacyAgreed;

    /** Puts a client's signing MD5 on the allow-list. */
    public static void trustSignature(String md5) {
        TRUSTED_SIGNATURES.add(md5);
    }

    /** The companion user's answer to its privacy agreement. */
    public static void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    /** Forgets the allow-list, the time stamps and the privacy answer (a fresh install). */
    public static void reset() {
        TRUSTED_SIGNATURES.clear();
        CLIENT_TIMES.clear();
        privacyAgreed = false;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
        switch (path) {
            case "/query/VipFunctionEnableV2":
                cursor.addRow(new Object[] {1});
                break;
            case "/query/userAndDeviceVip/state":
            case "/query/vip/state":
            case "/query/login/state":
                // nobody is signed in and the device holds no membership: no record
                cursor.addRow(new Object[] {null});
                break;
            case "/query/sign/state":
                String sign = uri.getQueryParameter("sign");
                cursor.addRow(new Object[] {sign != null && TRUSTED_SIGNATURES.contains(sign) ? 1 : 0});
                break;
            case "/query/isAgreePrivacy":
                cursor.addRow(new Object[] {privacyAgreed ? 1 : 0});
                break;
            case "/client/time":
                String key = uri.getQueryParameter("key");
                cursor.addRow(new Object[] {key == null ? null : CLIENT_TIMES.get(key)});
                break;
            default:
                return null;
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!"/client/time".equals(uri.getPath()) || values == null) return null;
        String key = values.getAsString("key");
        Long value = values.getAsLong("val");
        if (key == null || value == null) return null;
        CLIENT_TIMES.put(key, value);
        return uri.buildUpon().appendQueryParameter("key", key).build();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
