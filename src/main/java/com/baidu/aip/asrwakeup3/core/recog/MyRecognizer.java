/*
 * Creates one "asr" EventManager and registers one EventListener on it. Commands are sent as named
 * events with JSON params. Every callback passes through dispatch, which reads its JSON and calls
 * the matching IRecogListener method by event name. After release the manager is null, so start,
 * stop and cancel do nothing; the object cannot be reused after that.
 */
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;
import android.util.Log;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.asr.SpeechConstant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Wraps the speech SDK's recogniser: start/stop/cancel/release are sent as SDK events, and the
 * SDK's events (name plus JSON) are turned into IRecogListener calls.
 */
public class MyRecognizer {
    public static final String TAG = "MyRecognizer";

    private EventManager asr;
    private final IRecogListener listener;
    /**
     * Held in a field so that release can unregister this same instance; the binary data, offset
     * and length arguments are ignored.
     */
    private final EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            dispatch(name, params);
        }
    };

    public MyRecognizer(Context context, IRecogListener listener) {
        this.listener = listener;
        // The application context is used, so the manager does not keep a reference to a caller's
        // Activity.
        asr = EventManagerFactory.create(context.getApplicationContext(), "asr");
        asr.registerListener(eventListener);
    }

    public void start(Map<String, Object> params) {
        if (asr == null) {
            return;
        }
        // The params map is serialised to one JSON object string, which is the form the start
        // event takes.
        String json = new JSONObject(params).toString();
        Log.d(TAG, "asr params: " + json);
        // There is no binary payload, so data is null and the offset and length are 0.
        asr.send(SpeechConstant.ASR_START, json, null, 0, 0);
    }

    public void stop() {
        if (asr != null) {
            asr.send(SpeechConstant.ASR_STOP, "{}", null, 0, 0);
        }
    }

    public void cancel() {
        if (asr != null) {
            asr.send(SpeechConstant.ASR_CANCEL, "{}", null, 0, 0);
        }
    }

    public void release() {
        if (asr == null) {
            return;
        }
        // cancel runs first because it does nothing once asr is null.
        cancel();
        asr.unregisterListener(eventListener);
        asr = null;
    }

    private void dispatch(String name, String params) {
        JSONObject json;
        try {
            // Null, empty or malformed params become an empty object, so the opt* reads below
            // return their defaults instead of throwing.
            json = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // A string switch throws NullPointerException if name is null.
        switch (name) {
            case SpeechConstant.CALLBACK_EVENT_ASR_READY:
                listener.onAsrReady();
                break;
            case SpeechConstant.CALLBACK_EVENT_ASR_BEGIN:
                listener.onAsrBegin();
                break;
            case SpeechConstant.CALLBACK_EVENT_ASR_END:
                listener.onAsrEnd();
                break;
            case SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL:
                String[] results = results(json.optJSONArray("results_recognition"));
                // One event carries both kinds of result: result_type "final_result" marks the
                // final one, and any other value, or none, counts as partial.
                if ("final_result".equals(json.optString("result_type"))) {
                    listener.onAsrFinalResult(results);
                } else {
                    listener.onAsrPartialResult(results);
                }
                break;
            case SpeechConstant.CALLBACK_EVENT_ASR_FINISH:
                // A missing "error" reads as 0 and counts as success, so no listener call is made.
                int error = json.optInt("error", 0);
                if (error != 0) {
                    // A missing sub_error reads as 0 and a missing desc as "".
                    listener.onAsrFinishError(error, json.optInt("sub_error", 0), json.optString("desc"));
                }
                break;
            case SpeechConstant.CALLBACK_EVENT_ASR_VOLUME:
                // A missing "volume-percent" gives 0.
                listener.onAsrVolume((float) json.optDouble("volume-percent", 0));
                break;
            case SpeechConstant.CALLBACK_EVENT_ASR_EXIT:
                listener.onAsrExit();
                break;
            // Any other event name is ignored.
            default:
                break;
        }
    }

    private static String[] results(JSONArray array) {
        if (array == null) {
            // A missing array gives an empty array, so listeners never receive null.
            return new String[0];
        }
        String[] results = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            // optString converts non-string elements to text and returns "" for a null element.
            results[i] = array.optString(i);
        }
        return results;
    }
}
