/*
 * Wraps Gson conversion so that most calls return an empty string or null instead of throwing;
 * fromJsonNeedActionException is the one variant that lets the parse error reach the caller.
 * fromJsonToList walks a JSON array element by element and uses that variant, so an element that
 * fails as an object can be retried as a plain value.
 */
package com.tallalix.swipedownsearch.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonLocalUtils {

    public static String toJson(Object object) {

        // Null input and any serialization failure both give an empty string.
        if (object == null) {
            return "";
        }

        String json = "";
        try {
            json = GsonUtils.toJson(object);
        } catch (Exception e) {
        }
        return json;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // Empty or null JSON and any parse failure both give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T object = null;
        try {
            object = GsonUtils.fromJson(json, cls);
        } catch (Exception e) {
        }
        return object;
    }

    /**
     * 如果解析失败， 回抛出异常
     */
    public static <T> T fromJsonNeedActionException(String json, Class<T> clazz) throws Exception {
        T data = null;
        try {
            data = GsonUtils.fromJson(json, clazz);
        } catch (Exception e) {
            throw e;
        }
        return data;
    }

    public static <T> T fromJson(String json, @NonNull Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T object = null;
        try {
            object = GsonUtils.fromJson(json, type);
        } catch (Exception e) {
        }
        return object;
    }

    /**
     * Elements that cannot become T are skipped, and malformed array text yields an empty list
     * instead of an exception.
     */
    public static <T> List<T> fromJsonToList(Context ctx, String jsonString, Class<T> beanClass) {

        List<T> list = new ArrayList<>();
        JSONArray array = null;
        try {
            array = new JSONArray(jsonString);

            for (int i = 0; i < array.length(); i++) {
                T bean = null;

                try {
                    JSONObject obj = array.getJSONObject(i);
                    // Each object is written back to text and parsed with the throwing variant, so
                    // a failure lands in the catch below.
                    bean = fromJsonNeedActionException(obj.toString(), beanClass);
                } catch (Exception e) {
                    // Fallback for elements that are not objects or that failed to parse: with
                    // beanClass String, for example, the element "a" in ["a"] is added as is.
                    Object obj = array.get(i);
                    if (beanClass.isInstance(obj)) {
                        bean = beanClass.cast(obj);
                    }
                }

                if (null != bean) {
                    list.add(bean);
                }
            }
        } catch (JSONException e) {
            // Returns the elements parsed so far; for a string that is not a JSON array the list
            // is still empty.
            return list;
        }
        return list;
    }

}
