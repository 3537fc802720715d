/*
 * Stores one boolean flag, either in a shared preferences file or through callbacks registered by
 * key. getINSTANCE lazily makes a single instance using double-checked locking on the volatile
 * INSTANCE, and callers reach the value methods through it. With a non-empty key that has a
 * registered SharedPreferencesInterface, getValue and setValue delegate to that callback; with a
 * null, empty or unregistered key they use the KEY_VALUE entry in the file, which reads false
 * until written.
 */
package com.tallalix.commonxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public class XySharePreference {
    public static final int PREFERENCE_MODE = Context.MODE_MULTI_PROCESS;
    public static final String PREFERENCE_NAME = "xy_share_preference";
    public static final String KEY_VALUE = "xy_value";

    @SuppressLint("StaticFieldLeak")
    public static volatile XySharePreference INSTANCE;
    public Context appContext;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public HashMap<String, SharedPreferencesInterface> preferencesMap = new HashMap<>();

    /**
     * Keeps the application context rather than the passed one, so the static instance does not
     * hold an Activity; the one editor made here is reused by every write.
     */
    public XySharePreference(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        this.preferences = this.appContext.getSharedPreferences(PREFERENCE_NAME, PREFERENCE_MODE);
        this.editor = preferences.edit();
    }

    /**
     * Only the first caller's context is used to build the instance; contexts passed on later
     * calls are ignored.
     */
    public static XySharePreference getINSTANCE(Context appContext) {
        if (INSTANCE == null) {
            synchronized (XySharePreference.class) {
                if (INSTANCE == null) {
                    INSTANCE = new XySharePreference(appContext);
                }
            }
        }
        return INSTANCE;
    }

    public boolean getValue() {
        return getValue(null);
    }

    /**
     * After removal, calls with that key fall back to the file entry.
     */
    public void removePreferences(String key) {
        preferencesMap.remove(key);
    }

    public void setPreferences(String key, SharedPreferencesInterface preferences) {
        preferencesMap.put(key, preferences);
    }

    public void setValue(boolean value) {
        setValue(value, null);
    }

    public boolean getValue(String key) {

        if (!TextUtils.isEmpty(key)) {
            SharedPreferencesInterface preferencesInterface = preferencesMap.get(key);
            if (preferencesInterface != null) {
                return preferencesInterface.getXyValue();
            }
        }

        return preferences.getBoolean(KEY_VALUE, false);
    }

    public void setValue(boolean isFirst, String key) {

        if (!TextUtils.isEmpty(key)) {
            SharedPreferencesInterface preferencesInterface = preferencesMap.get(key);
            if (preferencesInterface != null) {
                preferencesInterface.setXyValue(isFirst);
                return;
            }
        }

        // commit writes to storage before returning, so this blocks the calling thread.
        editor.putBoolean(KEY_VALUE, isFirst);
        editor.commit();
    }

    public interface SharedPreferencesInterface {

        boolean getXyValue();

        void setXyValue(boolean value);
    }
}
