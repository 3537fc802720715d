package com.tallalix.freemelite.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id of this device for reports: a name-based UUID of the Android id, or a random UUID
 * when there is none. It is kept, so it stays the same across runs.
 */
public class CommonUUID {
    private static final String PREFS = "common_uuid";
    private static final String KEY = "device_uuid";

    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY, null);
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        uuid = TextUtils.isEmpty(androidId)
                ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        sp.edit().putString(KEY, uuid).apply();
        return uuid;
    }
}
