/*
 * Wraps GsonUtils so that parse or serialise failures come back as null, an empty list or an empty
 * string instead of exceptions. Only fromJsonNeedActionException lets errors through, and
 * fromJsonToList relies on that to decide, element by element, whether to keep the raw JSON value
 * instead.
 */
package com.tallalix.launcher.lock.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GsonLocalUtils {

    public static <T> T fromJson(final String json, final Class<T> type) {
        // Null or empty input gives null without calling Gson, and any parse exception also gives
        // null, so callers cannot tell bad JSON from missing JSON.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T bean = null;
        try {
            bean = GsonUtils.fromJson(json, type);
        } catch (Exception ignored) {
        }

        return bean;
    }

    public static <T> T fromJson(final String json, @NonNull final Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T bean = null;
        try {
            bean = GsonUtils.fromJson(json, type);
        } catch (Exception ignored) {
        }

        return bean;
    }

    public static <T> T fromJsonNeedActionException(final String json,
                                                    final Class<T> type) throws Exception {
        T value;
        try {
            value = GsonUtils.fromJson(json, type);
        } catch (Exception e) {
            throw e;
        }

        return value;
    }

    public static <T> List<T> fromJsonToList(Context context,
                                             final String json, final Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JSONArray jsonArray;
        try {
            // A string that is not a JSON array ends in the outer catch and returns the
            // still-empty list.
            jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                T item = null;
                try {
                    item = fromJsonNeedActionException(
                            jsonArray.getJSONObject(i).toString(), clazz);
                } catch (Exception ignored) {
                    // Not parsable as an object: keep the raw element if it already has the wanted type
                    Object tmp = jsonArray.get(i);
                    // Example: for ["a", {"x":1}] with String.class, "a" is not an object and is
                    // kept raw, while the object reaches Gson, fails as a String, and is dropped
                    // because a JSONObject is not a String.
                    if (clazz.isInstance(tmp)) {
                        item = clazz.cast(tmp);
                    }
                }

                if (item != null) {
                    list.add(item);
                }
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    public static String toJson(final Object object) {
        // Null input or a Gson failure gives an empty string, never null.
        String string = "";
        if (object != null) {
            try {
                string = GsonUtils.toJson(object);
            } catch (Exception ignored) {
                string = "";
            }
        }
        return string;
    }
}
