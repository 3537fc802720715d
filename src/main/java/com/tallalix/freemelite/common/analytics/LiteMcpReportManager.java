/*
 * Builds analytics events on a background pool and posts each one as JSON to a single collection
 * endpoint. Each public report method returns early unless both launcher protocol flags in
 * TallalixSettings are set; most also return early when their key input is empty. Otherwise a task
 * fills a HashMap with the event fields and wraps it in a McpCountBean with a device Base and a
 * source tag. The task then serializes the bean with Gson and passes it to postJson, whose
 * sendPost runs one blocking OkHttp call at a time. Failures are only logged and the methods
 * return void, so callers never learn whether a report arrived.
 */
package com.tallalix.freemelite.common.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.http.interceptors.SMIntercept;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LiteMcpReportManager {
    /**
     * Every report method here posts to this one endpoint, so changing it redirects all events at
     * once.
     */
    public static final String SEND_URL = "http://stats.example:8600/v2/send";

    /**
     * Single entry point used by every report task; it yields the response body on HTTP 200 and
     * null on any other status or on an error.
     */
    public static String postJson(String url, String json) {
        return sendPost(url, json);
    }

    /**
     * Reports a screen-entry event under source "desk_screen_enter". isLottery is sent unchanged
     * as lottery_show, so the caller decides its encoding, and type must be non-empty.
     */
    public static void oneTwoScreenReport(Context mContext, String type, int isLottery) {
        if (TextUtils.isEmpty(type)) {
            DebugUtil.d("LiteMcpReportManager", "oneTwoScreenReport is null will return");
            return;
        }
        // Consent gate repeated in each report method: both flags must be true or nothing is
        // queued. For example, clicked but not agreed still returns here.
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "oneTwoScreenReport protoOk is not agreed, return");
            return;
        }
        // The queued task uses only this application context and never the caller's context. A
        // null mContext throws here on the caller's thread, before any task is queued.
        final Context finalContext = mContext.getApplicationContext();
        // Network work runs on the shared fixed pool so callers are not blocked. The returned
        // Future is discarded, so the outcome shows only in the log.
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", type);
                    map.put("lottery_show", isLottery);
                    mp.setActive(map);
                    // Base is an inner class and needs the enclosing bean, hence mp.new. Its
                    // constructor reads device identifiers and package info, and building it
                    // inside the task keeps those lookups off the caller's thread.
                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_screen_enter");
                    // extra is the literal "extra" in every method here; only active and source
                    // differ between events.
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    // Produces one JSON object with the keys active, base, extra and source, where
                    // base holds Base's fields.
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "oneTwoScreenReport key postData:" + postData);
                    // newData is null when the post failed or the status was not 200.
                    String newData = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "oneTwoScreenReport key newData:" + "xxx" + " newData:" + newData);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "oneTwoScreenReport key err:" + e.toString());
                }
            }
        });
    }

    /**
     * Reports a search event under "desk_search_new_enter". Only event_type, timestamp,
     * search_type and content are copied from params, and any other entries are ignored. A null or
     * empty map returns before the consent check.
     */
    public static void oneSearchNewReport(Context mContext, Map<String, Object> params) {
        if (params == null || params.size() == 0) {
            DebugUtil.d("LiteMcpReportManager", "oneSearchNewReport is null will return");
            return;
        }
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport protoOk is not agreed, return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    // params is read when the task runs, not when this method is called, so
                    // changes the caller makes to the map afterwards can change what is sent. A
                    // missing key becomes a null entry.
                    map.put("event_type", params.get("event_type"));
                    map.put("timestamp", params.get("timestamp"));
                    map.put("search_type", params.get("search_type"));
                    map.put("content", params.get("content"));
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_search_new_enter");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "oneSearchNewReport key postData:" + postData);
                    String newData = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "oneSearchNewReport key newData:" + "xxx" + " newData:" + newData);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "oneSearchNewReport key err:" + e.toString());
                }
            }
        });
    }

    /**
     * Reports ad counters and two switch states as one event under "desk_launcher_ads". There is
     * no input check, only the consent gate, and the parameter unLockCount is sent under the key
     * unlockCount.
     */
    public static void onLauncherAdsReport(Context mContext, int unLockCount, int adCount, int adFailCount, int conditionSuccess, boolean localSwitch, boolean pushSwitch) {
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport protoOk is not agreed, return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("unlockCount", unLockCount);
                    map.put("adCount", adCount);
                    map.put("adFailCount", adFailCount);
                    map.put("conditionSuccess", conditionSuccess);
                    map.put("localSwitch", localSwitch);
                    map.put("pushSwitch", pushSwitch);
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_launcher_ads");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key postData:" + postData);
                    String newData = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key newData:" + "xxx" + " newData:" + newData);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key err:" + e.toString());
                }
            }
        });
    }

    /**
     * Sends a single timing value under source "desk_kd". time is passed through exactly as given,
     * with no unit conversion.
     */
    public static void onKdTimeReport(Context mContext, long time) {
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "onKdTimeReport protoOk is not agreed, return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    // The fixed name "kd_time" identifies this event inside the active map.
                    map.put("name", "kd_time");
                    map.put("time", time);
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_kd");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    // The log lines here carry the onAdroiAdsReport label, so this event appears
                    // under that label in the log.
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key postData:" + postData);
                    String newData = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key newData:" + "xxx" + " newData:" + newData);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key err:" + e.toString());
                }
            }
        });
    }

    /**
     * The overloads fill in a missing failStr with "" and a missing adCount with 0, then delegate
     * to the full version. For example, onAdroiAdsReport(ctx, "id1", "show", 3) sends adCount 3
     * and no failStr key.
     */
    public static void onAdroiAdsReport(Context mContext, String adId, String flag) {
        onAdroiAdsReport(mContext, adId, flag, "", 0);
    }

    public static void onAdroiAdsReport(Context mContext, String adId, String flag, int adCount) {
        onAdroiAdsReport(mContext, adId, flag, "", adCount);
    }

    public static void onAdroiAdsReport(Context mContext, String adId, String flag, String failStr) {
        onAdroiAdsReport(mContext, adId, flag, failStr, 0);
    }

    /**
     * Full ad-event report under "desk_adroi_ads"; adId must be non-empty, while flag is not
     * checked.
     */
    public static void onAdroiAdsReport(Context mContext, String adId, String flag, String failStr, int adCount) {
        if (TextUtils.isEmpty(adId)) {
            DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport is null will return");
            return;
        }
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport protoOk is not agreed, return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("adId", adId);
                    map.put("flag", flag);
                    // failStr is included only when non-empty, so overloads that pass "" produce
                    // events with no failStr key at all.
                    if (!TextUtils.isEmpty(failStr)) {
                        map.put("failStr", failStr);
                    }
                    map.put("adCount", adCount);
                    // The timestamp is taken when the task runs, not when the report was
                    // requested, so any wait in the pool is included in it.
                    map.put("timestamp", System.currentTimeMillis());
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_adroi_ads");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key postData:" + postData);
                    String newData = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key newData:" + "xxx" + " newData:" + newData);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "onAdroiAdsReport key err:" + e.toString());
                }
            }
        });
    }

    /**
     * Reports a launch target under "desk_jump" as the component flattened to package/class form.
     * Here the consent check runs before the null check, which only changes which log line
     * appears.
     */
    public static void jumpKeyReport(Context mContext, final ComponentName componentName) {
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "jumpKeyReport protoOk is not agreed, return");
            return;
        }
        if (componentName == null) {
            DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport pkg is null will return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("pkg", componentName.flattenToString());
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_jump");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport postData:" + postData);
                    String result = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport result:" + result);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport err:" + e.toString());
                }
            }
        });
    }

    /**
     * Reports a channel event under "desk_lite". pkg must be non-empty, componentName may be null,
     * and type is sent as 1 for true and 0 for false.
     */
    public static void abChannelKeyReport(Context mContext, final boolean type, final String pkg, final ComponentName componentName) {
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport protoOk is not agreed, return");
            return;
        }
        if (TextUtils.isEmpty(pkg)) {
            DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport pkg is null will return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("pkg", pkg);
                    // When componentName is null, pkg is reused. For example, pkg "com.a" with a
                    // null componentName sends componentName "com.a".
                    map.put("componentName", componentName == null ? pkg : componentName.flattenToString());
                    map.put("type", type ? 1 : 0);
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_lite");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport postData:" + postData);
                    String result = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport result:" + result);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "abChannelKeyReport err:" + e.toString());
                }
            }
        });
    }

    /**
     * Reports a recommendation entry under "desk_recommend" with the single field enter_type. An
     * empty enterType returns before the consent check.
     */
    public static void commonEnterKeyReport(Context mContext, final String enterType) {
        if (TextUtils.isEmpty(enterType)) {
            DebugUtil.d("LiteMcpReportManager", "app_mcp_report search key is null will return");
            return;
        }
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "commonEnterKeyReport protoOk is not agreed, return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("enter_type", enterType);
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_recommend");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "app_mcp_report enter key postData:" + postData);
                    String newData = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "app_mcp_report enter key newData:" + "xxx" + " newData:" + newData);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "app_mcp_report enter key err:" + e.toString());
                }
            }
        });
    }

    /**
     * Reports ad timings under "desk_lite", the same source abChannelKeyReport uses, so only the
     * active fields tell the two apart. key is sent as uuid and must be non-empty, while adId is
     * not checked and may be null.
     */
    public static void commonAdsReport(Context mContext, final String key, final long sTime, final long cTime, final long dTime, final String adId) {
        if (TextUtils.isEmpty(key)) {
            DebugUtil.d("LiteMcpReportManager", "app_mcp_report commonAdsReport key is null will return");
            return;
        }
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "commonAdsReport protoOk is not agreed, return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uuid", key);
                    map.put("sTime", sTime);
                    map.put("cTime", cTime);
                    map.put("dTime", dTime);
                    map.put("adId", adId);
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_lite");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "app_mcp_report commonAdsReport key postData:" + postData);
                    String newData = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "app_mcp_report commonAdsReport key newData:" + "xxx" + " newData:" + newData);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "app_mcp_report commonAdsReport key err:" + e.toString());
                }
            }
        });
    }

    /**
     * Reports a recommendation value under "desk_lite_recommend"; an empty value is dropped, but
     * only after the consent check passes.
     */
    public static void handleRecommend(Context mContext, final String value) {
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "handleRecommend protoOk is not agreed, return");
            return;
        }
        if (TextUtils.isEmpty(value)) {
            DebugUtil.d("LiteMcpReportManager", "handleRecommend value is null will return");
            return;
        }
        final Context finalContext = mContext.getApplicationContext();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("value", value);
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new Base(finalContext);
                    mp.setBase(base);
                    mp.setSource("desk_lite_recommend");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "handleRecommend postData:" + postData);
                    String result = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "handleRecommend result:" + result);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "handleRecommend err:" + e.toString());
                }
            }
        });
    }

    /**
     * Reports a news page card click under "desk_newspage_card". value is not checked, so a null
     * or empty card is still queued, and the given context goes to Base unchanged instead of its
     * application context.
     */
    public static void newsPageCardClick(Context context, final String value) {
        if (!TallalixSettings.isLauncherProtocolClicked || !TallalixSettings.isLauncherProtocolAgreed) {
            DebugUtil.d("LiteMcpReportManager", "newsPageCardClick protoOk is not agreed, return");
            return;
        }
        ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mp = new McpCountBean();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("card", value);
                    mp.setActive(map);

                    McpCountBean.Base base = mp.new
                            Base(context);
                    mp.setBase(base);
                    mp.setSource("desk_newspage_card");
                    mp.setExtra("extra");
                    Gson mGson = new Gson();
                    String postData = mGson.toJson(mp);
                    DebugUtil.d("LiteMcpReportManager", "newsPageCardClick postData:" + postData);
                    String result = postJson(SEND_URL, postData);
                    DebugUtil.d("LiteMcpReportManager", "newsPageCardClick result:" + result);
                } catch (Exception e) {
                    DebugUtil.d("LiteMcpReportManager", "newsPageCardClick err:" + e.toString());
                }
            }
        });
    }

    /**
     * Performs one blocking JSON POST and returns the body text on status 200, otherwise null.
     * Being static synchronized, all reports in the process pass through here one at a time
     * whatever the pool size. A slow server, taking up to 8 s to connect plus 8 s to read,
     * therefore delays every later report.
     */
    public static synchronized String sendPost(String url, String params) {
        String result = null;

        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // params must already be serialized JSON; the charset in the media type sets the
            // body's encoding.
            RequestBody body = RequestBody.create(JSON, params);
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .tag("mcp_tag")
                    .build();
            // A new client is built for every call, with 8000 ms connect and read timeouts, and
            // SMIntercept is applied to each report request.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(8000, TimeUnit.MILLISECONDS)
                    .readTimeout(8000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new SMIntercept())
                    .build();
            // execute() blocks the pool thread until a response arrives or a timeout fires; an
            // IOException goes to the catch and the method yields null.
            Response response = client.newCall(request).execute();
            if (response != null) {
                DebugUtil.d("LiteMcpReportManager", "doGetForOkHttp code:" + response.code() + ", " + response.toString());
                // Only exact status 200 counts as success, so other 2xx codes such as 204 also
                // return null.
                if (response.code() == 200) {
                    return response.body().string();
                }
                // Non-200 responses are closed here before falling through to the null return.
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.d("LiteMcpReportManager", "doGetForOkHttp err:" + e.toString());
        }
        // result is never reassigned, so every non-200 or failed call returns null.
        return result;
    }

}
