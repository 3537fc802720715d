/*
 * Fetches a configuration blob from a remote service and caches it in preferences.
 * requestServerData is the entry point: it gates on isUpdateDue and network state, seeds the
 * channel preference on first use, then fetches the URL from buildRequestUrl. It decrypts the
 * response and stores it only when its version exceeds the stored one. The shared state is the
 * four preference keys: last request time, channel, version and response data.
 */
package com.tallalix.freemelite.common.kill;

import android.content.Context;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.NetworkStateUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage: 获取服务端的配置数据
 */
public class K_GetServerData {
    /**
     * The JSON parameter is appended unencoded as the value of paramJson, so this string must end
     * with that query key.
     */
    public static final String serverUrl = "http://config.example:8080/safeconfigmanager/services/SafeConfigWebService/getConfigList?paramJson=";

    /**
     * 组装并获取url
     */
    public static String buildRequestUrl(Context context) {
        // 获取服务端channel信息
        String channel = PreferencesUtil.getString(context, "k_security_server_channel", "public_new");
        // 获取服务端version信息
        int localVersion = PreferencesUtil.getInt(context, "k_security_server_version", 0);
        // Built by concatenation, so channel is inserted verbatim. With channel "public_new" and
        // version 0 it yields
        // {"channel":"public_new","enc":true,"data":[{"key":"Extrapolation_safety_chart","ver":0}]}.
        String paramJson = "{\"channel\":\"" + channel + "\",\"enc\":true,\"data\":[{\"key\":\"Extrapolation_safety_chart\",\"ver\":" + localVersion + "}]}";
        final String requestUrl = serverUrl + paramJson;
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "getParamJson request url = " + requestUrl);
        return requestUrl;
    }

    /**
     * 过滤时间策略:距上次请求至少间隔12天才再次请求
     */
    public static boolean isUpdateDue(Context context) {
        // A missing key reads as 0, so on first run the elapsed time is the whole epoch offset and
        // the update is due.
        final long lastUpdateTime = PreferencesUtil.getLong(context, "k_security_server_last_time", 0L);
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, " Light_Push +++::currentTime=" + System.currentTimeMillis()
                + ",lastUpdateTime=" + lastUpdateTime
                + ",result=" + (System.currentTimeMillis() - lastUpdateTime)
                + ",Frequency=43200000");
        // 1036800000 ms is 12 × 86400000, i.e. twelve days. A negative elapsed time, such as after
        // the clock is set back, also counts as due, so a future timestamp cannot block requests.
        if (lastUpdateTime == -1 || System.currentTimeMillis() - lastUpdateTime >= 1036800000
                || (System.currentTimeMillis() - lastUpdateTime < 0)) {
            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, " Light_Push +++::timeOK");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 请求服务端数据
     */
    public static void requestServerData(Context context) {
        boolean timeIsOk = isUpdateDue(context);
        boolean netWorkIsOk = NetworkStateUtil.isNetworkConnectedForSecurity(context);
        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "requestServerData timeIsOk:" + timeIsOk + ",netWorkIsOk:" + netWorkIsOk);
        // Both gates must pass; otherwise the method returns without touching any preference.
        if (timeIsOk && netWorkIsOk) {
            // The timestamp is written before the request, so a failed or empty fetch still waits
            // another twelve days.
            PreferencesUtil.putLong(context, "k_security_server_last_time", System.currentTimeMillis());
            try {
                // The channel is seeded only once, when the key is absent. Later calls reuse
                // whatever was stored.
                if (!PreferencesUtil.hasContainsSomeKey(context, "k_security_server_channel")) {
                    String defaultData = K_ConfigUtils.readConfigFromProject();
                    String channel = "public_new";
                    try {
                        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "requestServerData getResultFromNet data = " + defaultData);
                        if (!TextUtils.isEmpty(defaultData)) {
                            JSONObject jsonObject = new JSONObject(defaultData);
                            // getString throws if "channel" is absent. The catch then keeps the
                            // "public_new" default, which is still saved below.
                            channel = jsonObject.getString("channel");
                            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "requestServerData getResultFromNet channel = " + channel);
                            if (TextUtils.isEmpty(channel)) {
                                channel = "public_new";
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "requestServerData getResultFromNet uJSONException = " + e.toString());
                    }
                    PreferencesUtil.putString(context, "k_security_server_channel", channel);
                }
                OkHttpClient mOkHttpClient = new OkHttpClient();
                Request request = new Request.Builder().url(buildRequestUrl(context)).build();
                // execute() blocks the calling thread until the response arrives, so callers must
                // run this off the Android main thread.
                Response mResponse = mOkHttpClient.newCall(request).execute();
                ResponseBody mResponseBody = mResponse.body();
                if (mResponseBody != null) {
                    final String resultE = mResponseBody.string();
                    DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "requestServerData resultE:" + resultE);
                    if (!TextUtils.isEmpty(resultE)) {
                        // The body is decrypted before parsing. Any decryption or parse failure
                        // lands in the catch below and stores nothing.
                        final String result = K_EncoderAndDecoder.decrypt(resultE);
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            final String newData = jsonObj.getString("data");
                            // The version is read from the key "varsion" as the code has it. A
                            // missing key throws and skips the update.
                            final int version = jsonObj.getInt("varsion");
                            final int localV = PreferencesUtil.getInt(context, "k_security_server_version", 0);
                            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "requestServerData localV:" + localV + ",version:" + version);
                            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "requestServerData data:" + newData + "\nresult:\n");
                            if (!TextUtils.isEmpty(newData)) {
                                // Only a strictly newer version is stored. For example, local 3
                                // and server 3 leaves the cache unchanged, while 4 replaces it.
                                if (localV < version) {
                                    PreferencesUtil.putInt(context, "k_security_server_version", version);
                                    // The whole decrypted JSON is cached, not just the data field
                                    // checked above.
                                    PreferencesUtil.putString(context, "k_server_response_data", result);
                                }
                            }
                        } catch (Exception e1) {
                            DebugUtil.debugLaunch(K_Screen_Off_Kill.tag, "requestServerData e:" + e1);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
