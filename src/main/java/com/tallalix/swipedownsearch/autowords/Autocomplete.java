/*
 * Fetches search suggestions for a keyword from up to three remote endpoints and posts them back
 * through ThreadManagerFactory.MAIN_HANDLER. startSearchKeyword runs on a ThreadManagerFactory
 * worker and tries SUGGEST_URLS in index order. For each source, fetchSuggestions builds the URL,
 * fetchUrl downloads the body through the shared OkHttpClient, and parseResponse extracts the
 * words according to the source number. The first non-empty list is passed with its keyword to the
 * Callback; if every source fails, an empty list is passed.
 */
package com.tallalix.swipedownsearch.autowords;

import android.text.TextUtils;

import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Autocomplete {
    public static final int READ_TIMEOUT = 100;  //时间单位秒
    public static final int WRITE_TIMEOUT = 60;
    public static final int CONNECT_TIMEOUT = 60;
    /**
     * One static client serves every instance, so its connection pool and its timeouts (100-second
     * read, 60-second write and connect) apply to all suggestion requests.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .build();
    /**
     * Array order must match the SOURCE_ constants, because fetchSuggestions uses the source
     * number as the index and parseResponse picks the parser by the same number.
     */
    public static final String[] SUGGEST_URLS = new String[]{
            "https://suggestion.baidu.com/su?wd=",
            "https://api.bing.com/qsonhs.aspx?type=cb&q=",
            "https://suggestqueries.google.com/complete/search?client=youtube&q="
    };

    public static final int SOURCE_BAIDU = 0;
    public static final int SOURCE_BING = 1;
    public static final int SOURCE_GOOGLE = 2;
    public final Callback callback;

    public Autocomplete(Callback callback) {
        this.callback = callback;
    }

    public abstract static class Callback {
        public abstract void callBackResponse(List<String> resultList, String keyword);
    }

    public static String unicodeToString(String input) {
        String regex = "(\\\\u(\\p{XDigit}{4}))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        StringBuilder stringBuilder = new StringBuilder(input);
        while (matcher.find()) {
            String hexDigits = matcher.group(2);
            String escape = matcher.group(1);
            if (hexDigits != null && escape != null) {
                char mChar = (char) Integer.parseInt(hexDigits, 16);
                String mStr = stringBuilder.toString();
                mStr = mStr.replace(escape, mChar + "");
                stringBuilder = new StringBuilder(mStr);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the whole body as text only for a successful response that has a body. Any other
     * outcome closes the body if present and throws IOException, so this never returns null.
     */
    public final String fetchUrl(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                return response.body().string();
            }
        }
        if (response.body() != null) {
            response.body().close();
        }
        throw new IOException("Unexpected code " + response);
    }


    /**
     * Returns null for text that is empty after unescaping or for an unknown source; otherwise
     * returns the words in the order the source sent them. Malformed text throws: a missing
     * parenthesis or brace makes substring fail, and missing JSON members fail inside the Gson
     * calls. fetchSuggestions catches these.
     */
    public final List<String> parseResponse(int sourceType, String js) throws Exception {
        List<String> result = null;
        js = unicodeToString(js);
        if (!TextUtils.isEmpty(js)) {
            result = new ArrayList<>();
            if (sourceType == SOURCE_BAIDU || sourceType == SOURCE_GOOGLE) {
                // strip the callback wrapper around the JSON
                String json = js.substring(js.indexOf("(") + 1, js.lastIndexOf(")"));
                // SOURCE_BAIDU expects an object whose s array holds plain strings; for example,
                // {"s":["a","ab"]} gives [a, ab].
                if (sourceType == SOURCE_BAIDU) {
                    JsonObject returnMsg = new Gson().fromJson(json, JsonObject.class);
                    JsonArray s = returnMsg.getAsJsonArray("s");
                    for (int i = 0; i < s.size(); i++) {
                        String input = s.get(i).getAsString();
                        result.add(input);
                    }
                } else {
                    // SOURCE_GOOGLE expects an array whose second element is a list of arrays,
                    // each starting with the word; for example, ["q",[["qa",0],["qb",0]]] gives
                    // [qa, qb].
                    JsonArray jArray = new Gson().fromJson(json, JsonArray.class);
                    JsonArray word_list = (JsonArray) jArray.get(1);
                    for (int i = 0; i < word_list.size(); i++) {
                        JsonArray array = (JsonArray) word_list.get(i);
                        String word = array.get(0).getAsString();
                        result.add(word);
                    }
                }
            } else if (sourceType == SOURCE_BING) {  //bing
                // For SOURCE_BING the text is cut from the first brace to the last, and words come
                // from AS.Results[0].Suggests[i].Txt.
                String json = js.substring(js.indexOf("{"), js.lastIndexOf("}") + 1);
                JsonObject returnMsg = new Gson().fromJson(json, JsonObject.class);
                JsonObject as = returnMsg.get("AS").getAsJsonObject();
                JsonArray results = as.getAsJsonArray("Results");
                JsonObject object = results.get(0).getAsJsonObject();
                JsonArray suggests = object.getAsJsonArray("Suggests");
                for (int i = 0; i < suggests.size(); i++) {
                    JsonObject suggest = suggests.get(i).getAsJsonObject();
                    String text = suggest.get("Txt").getAsString();
                    result.add(text);
                }
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Any failure, from encoding through network to parsing, is swallowed and returns null.
     * startSearchKeyword treats null like an empty result and moves on to the next source.
     */
    public final List<String> fetchSuggestions(int sourceType, String keyword) {
        List<String> result = null;
        try {
            // The keyword is URL-encoded as UTF-8 and appended to the endpoint's query prefix; for
            // example, "a b" becomes "a+b".
            String url = SUGGEST_URLS[sourceType] + URLEncoder.encode(keyword, "UTF-8");
            String response = fetchUrl(url);
            result = parseResponse(sourceType, response);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Every call starts a new background task and earlier tasks keep running, so results for old
     * keywords can still arrive. The callback must therefore compare the keyword it is given.
     */
    public void startSearchKeyword(String keyword) {
        ThreadManagerFactory.execute(new Runnable() {
            @Override
            public void run() {
                List<String> suggestions = null;
                // try each source in turn until one returns suggestions
                for (int i = 0; i < getSuggestUrls().length; i++) {
                    suggestions = fetchFromSource(Autocomplete.this, i, keyword);
                    if (suggestions != null && !suggestions.isEmpty()) {
                        break;
                    }
                }
                // A null from the last source becomes an empty list, so the callback never
                // receives null.
                List<String> finalSuggestions = suggestions != null ? suggestions : new ArrayList<>();
                // Results are posted through MAIN_HANDLER rather than passed to the callback on
                // the worker thread.
                ThreadManagerFactory.MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.callBackResponse(finalSuggestions, keyword);
                    }
                });
            }
        });
    }

    private static String[] getSuggestUrls() {
        return SUGGEST_URLS;
    }

    private static List<String> fetchFromSource(Autocomplete autocomplete, int i, String keyword) {
        return autocomplete.fetchSuggestions(i, keyword);
    }
}
