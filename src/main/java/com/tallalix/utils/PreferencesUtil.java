/*
 * Abstract base that forwards typed preference reads and writes to one SPUtils instance picked at
 * construction by store name and mode. Subclasses pick the store through a constructor; each put,
 * remove, clear, contains and get overload passes its arguments through unchanged, so defaults,
 * commit timing and missing-key results are those of SPUtils.
 */
package com.tallalix.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;
import java.util.Set;

/** 偏好设置工具 */
public abstract class PreferencesUtil {

    /**
     * Set once by the two-argument constructor, which every other constructor reaches through
     * this(...).
     */
    public SPUtils spUtils;

    public PreferencesUtil() {
        // The no-argument and mode-only constructors pass an empty name straight to
        // SPUtils.getInstance.
        this("");
    }

    public PreferencesUtil(String spName) {
        // A name alone uses MODE_PRIVATE, so the file is readable only by this app.
        this(spName, Context.MODE_PRIVATE);
    }

    public PreferencesUtil(int mode) {
        this("", mode);
    }

    public PreferencesUtil(String spName, int mode) {
        spUtils = SPUtils.getInstance(spName, mode);
    }

    /**
     * Overloads with isCommit hand the flag to SPUtils, which uses it to pick commit over apply;
     * the others leave that choice to SPUtils.
     */
    public void put(@NonNull String key, int value, boolean isCommit) {
        spUtils.put(key, value, isCommit);
    }

    public void put(@NonNull String key, int value) {
        spUtils.put(key, value);
    }

    public void put(@NonNull String key, long value, boolean isCommit) {
        spUtils.put(key, value, isCommit);
    }

    public void put(@NonNull String key, long value) {
        spUtils.put(key, value);
    }

    public void put(@NonNull String key, float value, boolean isCommit) {
        spUtils.put(key, value, isCommit);
    }

    public void put(@NonNull String key, float value) {
        spUtils.put(key, value);
    }

    public void put(@NonNull String key, boolean value, boolean isCommit) {
        spUtils.put(key, value, isCommit);
    }

    public void put(@NonNull String key, boolean value) {
        spUtils.put(key, value);
    }

    public void put(@NonNull String key, String value, boolean isCommit) {
        spUtils.put(key, value, isCommit);
    }

    public void put(@NonNull String key, String value) {
        spUtils.put(key, value);
    }

    public void put(@NonNull String key, Set<String> value, boolean isCommit) {
        spUtils.put(key, value, isCommit);
    }

    public void put(@NonNull String key, Set<String> value) {
        spUtils.put(key, value);
    }

    public void remove(@NonNull String key, boolean isCommit) {
        spUtils.remove(key, isCommit);
    }

    public void remove(@NonNull String key) {
        spUtils.remove(key);
    }

    /**
     * Clears every key in the store, including keys written by other objects built with the same
     * name and mode.
     */
    public void clear(boolean isCommit) {
        spUtils.clear(isCommit);
    }

    public void clear() {
        spUtils.clear();
    }

    public Map<String, ?> getAll() {
        return spUtils.getAll();
    }

    public boolean contains(@NonNull String key) {
        return spUtils.contains(key);
    }

    /**
     * Getters without a default return whatever SPUtils uses for a missing key; pass a default to
     * control that value.
     */
    public boolean getBoolean(@NonNull String key) {
        return spUtils.getBoolean(key);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return spUtils.getBoolean(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        return spUtils.getInt(key);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return spUtils.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        return spUtils.getLong(key);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return spUtils.getLong(key, defaultValue);
    }

    public float getFloat(@NonNull String key) {
        return spUtils.getFloat(key);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return spUtils.getFloat(key, defaultValue);
    }

    public String getString(@NonNull String key) {
        return spUtils.getString(key);
    }

    public String getString(@NonNull String key, String defaultValue) {
        return spUtils.getString(key, defaultValue);
    }

    public Set<String> getStringSet(@NonNull String key) {
        return spUtils.getStringSet(key);
    }

    public Set<String> getStringSet(@NonNull String key, Set<String> defaultValue) {
        return spUtils.getStringSet(key, defaultValue);
    }
}
