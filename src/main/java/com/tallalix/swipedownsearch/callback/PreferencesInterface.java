/*
 * Host hooks that give the SharedPreferences to use for a Context and a string setting for app
 * search display.
 */
package com.tallalix.swipedownsearch.callback;

import android.content.Context;
import android.content.SharedPreferences;

public interface PreferencesInterface {
    SharedPreferences getSharedPreferences(Context context);

    String getSettingSearchAppShow();
}
