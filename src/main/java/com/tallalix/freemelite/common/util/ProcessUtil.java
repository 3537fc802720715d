/*
 * Finds the name of the current process, either through Application.getProcessName with the answer
 * cached in a static field, or by reflectively invoking the hidden currentProcessName method of
 * ActivityThread.
 */
package com.tallalix.freemelite.common.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ProcessUtil {

    /**
     * Cache filled by getProcessNameFromId; a null or empty value counts as unfilled, so the name
     * is fetched again.
     */
    public static String processName;

    /**
     * 获取进程名称
     */
    public static String getProcessNameFromId(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // Application.getProcessName exists only from API level 28; the context argument is not
        // used.
        processName = Application.getProcessName();
        return processName;
    }

    /**
     * 获取进程名称的第二种方法
     */
    public static String getCurrentProcessNameByActivityThread() {
        // Returns null if the class or method cannot be found or the call returns something other
        // than a String; Throwable is caught, so linkage errors also yield null.
        String processName = null;
        Method declaredMethod = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            declaredMethod = activityThread.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }
}
