/*
 * Contract for getting a search-app setting string and the SharedPreferences for a context.
 */
package com.tallalix.launcher.lock.interfaze;

import android.content.Context;
import android.content.SharedPreferences;

public interface PreferencesInterface {
   String getSettingSearchAppShow();

    /**
     * 获取SharedPreferences
     */
    SharedPreferences getSharedPreferences(Context ctx);
}
