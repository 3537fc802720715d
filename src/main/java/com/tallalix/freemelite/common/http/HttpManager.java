package com.tallalix.freemelite.common.http;

import com.tallalix.freemelite.common.http.interceptors.SMIntercept;
import com.tallalix.freemelite.common.http.smconfig.LiSMConfig;
import com.tallalix.freemelite.common.http.smconfig.McpSMConfig;
import com.tallalix.freemelite.common.http.smconfig.PushConfig;
import com.tallalix.freemelite.common.http.smconfig.SMConfig;
import com.tallalix.freemelite.common.http.smconfig.SpbSMConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The encrypted HTTP channel: a request's tag names the key set (SMConfig) SMIntercept encrypts,
 * signs and decrypts it with. A request without a known tag has no config and passes untouched.
 */
public class HttpManager {
    public static final String TAG_PUSH = "push_tag";
    public static final String TAG_LI = "li_tag";
    public static final String TAG_SPB = "spb_tag";
    public static final String TAG_MCP = "mcp_tag";

    private static final Map<String, SMConfig> CONFIGS = new ConcurrentHashMap<>();
    private static OkHttpClient sSmHttpClient;

    static {
        CONFIGS.put(TAG_PUSH, new PushConfig());
        CONFIGS.put(TAG_LI, new LiSMConfig());
        CONFIGS.put(TAG_SPB, new SpbSMConfig());
        CONFIGS.put(TAG_MCP, new McpSMConfig());
    }

    /** The key set for the request's tag, or null for an untagged or unknown tag. */
    public static SMConfig getConfig(Request request) {
        Object tag = request == null ? null : request.tag();
        if (tag == null) {
            return null;
        }
        return CONFIGS.get(String.valueOf(tag));
    }

    /** Names the key set used for requests tagged with tag. */
    public static void putConfig(String tag, SMConfig config) {
        CONFIGS.put(tag, config);
    }

    public static synchronized OkHttpClient buildSmHttpClient() {
        if (sSmHttpClient == null) {
            sSmHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(8, TimeUnit.SECONDS)
                    .readTimeout(8, TimeUnit.SECONDS)
                    .addInterceptor(new SMIntercept())
                    .build();
        }
        return sSmHttpClient;
    }
}
