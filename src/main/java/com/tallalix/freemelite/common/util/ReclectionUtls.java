/*
 * Reads Android system properties by reflection on the hidden SystemProperties.get(String) method.
 * One variant returns an empty string on failure; the other substitutes the caller's default when
 * the value is empty.
 */
package com.tallalix.freemelite.common.util;

import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.lang.reflect.Method;

/**
 * 工具类
 */
public class ReclectionUtls {

    /**
     * Returns "" when reflection fails, and a property that reads empty also yields "", so the two
     * cases look the same to the caller.
     */
    public static String getReflectSystemPropertyValue(String propertyName) {
        String value = "";
        Class<?> clazz = null;
        try {
            clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            // String.valueOf turns a null result into the text "null", not into null.
            value = String.valueOf(method.invoke(null, new String(propertyName)));
            DebugUtil.d("ReclectionUtls", "SystemProperties---" + propertyName + " : " + value);
        } catch (Exception e) {
            DebugUtil.e("ReclectionUtls", "SystemProperties--->" + propertyName + ":" + e.toString());
        }
        return value;
    }

    /**
     * Keeps defaultValue when reflection fails or the property reads empty; any non-empty value,
     * including the text "null", replaces it.
     */
    public static String getReflectSystemPropertyValue(String propertyName, String defaultValue) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            String value = String.valueOf(method.invoke(null, new String(propertyName)));
            if (!TextUtils.isEmpty(value)) {
                defaultValue = value;
            }
        } catch (Exception e) {
            DebugUtil.e("ReclectionUtls", "SystemProperties--->" + propertyName + ":" + e.toString());
        }
        return defaultValue;
    }
}
