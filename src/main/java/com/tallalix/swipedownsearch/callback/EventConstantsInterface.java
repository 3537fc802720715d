/*
 * Host callback that receives analytics events, either as an id with string parameters or as a
 * report map of object values.
 */
package com.tallalix.swipedownsearch.callback;

import android.content.Context;

import java.util.Map;

public interface EventConstantsInterface {
    void onEvent(Context context, String eventId, Map<String, String> map);

    void oneSearchNewReport(Context context, Map<String, Object> map);
}
