package com.tallalix.swipedownsearch.callback;

import android.app.Application;
import android.content.Context;

/**
 * Feedback setup needs the whole Application, while shouldShow and onClick work per setting key.
 */
public interface SettingConfigInterface {
    void initFeedBack(Application application);
    boolean shouldShow(Context context, String settingKey);
    void onClick(Context context, String settingKey);
}
