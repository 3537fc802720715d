/*
 * Defines the contract an analytics backend implements: named events with or without string
 * parameters, a key-value event, activity lifecycle hooks and one-time initialization. onAppStart
 * is optional and does nothing unless overridden.
 */
package com.tallalix.freemelite.common.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public abstract class AbsAnalytics {

    public abstract void onEvent(Context context, String eventName);

    public abstract void onEventWithParams(Context context, String eventName, Map<String, String> map);

    public abstract void onKeyValueEvent(Context context, String key, String value);

    public abstract void onCreate(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void initialize(Context context);

    public void onAppStart(Context context) {

    }
}
