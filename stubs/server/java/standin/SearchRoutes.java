/*
 * Stand-in for the servers of the swipe-down search: the search API (search-api.example: config and
 * the network results of getApkDetail), the hot-word hosts (the hint words of spb.hotword.example, the
 * Toutiao hot board of tsearch.snssdk.com, the Baidu list of search.hotword.example) and the suggest
 * endpoints (suggestion.baidu.com, api.bing.com, suggestqueries.google.com). Every answer is computed
 * from the query and the lists under stubs/server/data/search: results are the entries that contain
 * the keyword, suggestions the words that start with or contain it, festival dates the next one from
 * today. The search API seals its bodies with the app's AES transport (utils/AESUtils): a sealed
 * request gets a sealed answer, a plain one (the JVM's AES refuses the app's key spec) a plain answer.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class SearchRoutes {
    private SearchRoutes() {}

    private static final Gson GSON = new Gson();
    private static final int MAX_SUGGESTIONS = 10;

    static void register() {
        StandInServer.route("search-api.example", "/api/v1/search/deskSearch/config", SearchRoutes::config);
        StandInServer.route("search-api.example", "/api/v1/search/deskSearch/getApkDetail", SearchRoutes::results);
        StandInServer.route("spb.hotword.example", "/spb/card/newInfo", SearchRoutes::hintWords);
        StandInServer.route("tsearch.snssdk.com", "/search/suggest/m_hotboard", SearchRoutes::hotBoard);
        StandInServer.route("search.hotword.example", "/category", SearchRoutes::baiduHotWords);
        StandInServer.route("suggestion.baidu.com", "/su", SearchRoutes::suggestBaidu);
        StandInServer.route("api.bing.com", "/qsonhs.aspx", SearchRoutes::suggestBing);
        StandInServer.route("suggestqueries.google.com", "/complete/search", SearchRoutes::suggestGoogle);
    }

    // ---- search API ----------------------------------------------------------------------------

    private static void config(HttpExchange ex) throws IOException {
        Sealed request = open(StandInServer.body(ex));
        JsonObject data = new JsonObject();
        Map<String, String> settings = properties("search/config.properties");
        data.addProperty("searchIntervals", Integer.parseInt(settings.getOrDefault("searchIntervals", "500")));
        data.addProperty("webUrl", settings.getOrDefault("webUrl", ""));
        data.addProperty("adInterval", Integer.parseInt(settings.getOrDefault("adInterval", "0")));
        data.addProperty("couponPkg", settings.getOrDefault("couponPkg", ""));
        data.add("searchWords", new JsonArray());
        JsonArray jumps = new JsonArray();
        if (settings.containsKey("searchboxPkg")) {
            JsonObject searchBox = new JsonObject();
            searchBox.addProperty("pkg", settings.get("searchboxPkg"));
            searchBox.addProperty("url", settings.get("searchboxUrl"));
            searchBox.addProperty("type", 1);
            jumps.add(searchBox);
        }
        data.add("jumpAppConfig", jumps);
        data.add("configAppOneRes", new JsonArray());
        data.add("configAppTwoRes", new JsonArray());
        data.add("shopBannerV2", new JsonArray());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        sendSealed(ex, request.sealed, answer);
    }

    /** getApkDetail: the ringtone, coupon, calendar and market entries matching the keyword. */
    private static void results(HttpExchange ex) throws IOException {
        Sealed request = open(StandInServer.body(ex));
        JsonObject body = JsonParser.parseString(request.text).getAsJsonObject();
        String keyword = body.has("keyword") ? body.get("keyword").getAsString().trim() : "";
        JsonObject answer = new JsonObject();
        if (keyword.isEmpty()) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", "keyword missing");
            sendSealed(ex, request.sealed, answer);
            return;
        }
        JsonObject data = new JsonObject();

        JsonArray rings = new JsonArray();
        for (String[] r : rows("search/ringtones.tsv")) {
            if (matches(keyword, r[0], r[1])) {
                JsonObject o = new JsonObject();
                o.addProperty("title", r[0]);
                o.addProperty("singer", r[1]);
                o.addProperty("duration", r[2]);
                o.addProperty("listencount", r[3]);
                o.addProperty("pkg", r[4]);
                o.addProperty("aword", r[0]);
                rings.add(o);
            }
        }
        if (!rings.isEmpty()) {
            JsonObject ringtoneInfo = new JsonObject();
            ringtoneInfo.addProperty("deepLink", "ringtone://search?keyword=" + keyword);
            ringtoneInfo.add("list", rings);
            data.add("ringtoneInfo", ringtoneInfo);
        }

        JsonArray coupons = new JsonArray();
        int id = 0;
        for (String[] c : rows("search/coupons.tsv")) {
            id++;
            if (matches(keyword, c[0])) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(id));
                o.addProperty("name", c[0]);
                o.addProperty("price", Double.parseDouble(c[1]));
                o.addProperty("originPrice", Double.parseDouble(c[2]));
                o.addProperty("couponAmount", (int) Math.round(Double.parseDouble(c[2]) - Double.parseDouble(c[1])));
                o.addProperty("pkg", c[3]);
                o.addProperty("url", c[4]);
                o.addProperty("h5Url", c[4]);
                o.addProperty("searchId", keyword);
                coupons.add(o);
            }
        }
        if (!coupons.isEmpty()) {
            JsonObject discountInfo = new JsonObject();
            discountInfo.addProperty("deepLink", "discount://com.ixvirex.discount:1000/discount_search?keyword=" + keyword);
            discountInfo.add("list", coupons);
            data.add("discountInfo", discountInfo);
        }

        for (String[] f : rows("search/festivals.tsv")) {
            if (matches(keyword, f[0])) {
                data.add("calendarInfo", festival(f));
                break;
            }
        }

        JsonArray apps = new JsonArray();
        for (String[] a : rows("search/market.tsv")) {
            if (matches(keyword, a[0], a[1])) {
                JsonObject o = new JsonObject();
                o.addProperty("appName", a[0]);
                o.addProperty("packageName", a[1]);
                o.addProperty("appDownCount", Long.parseLong(a[2]));
                o.addProperty("fileSize", Long.parseLong(a[3]));
                o.addProperty("url", "market://details?id=" + a[1]);
                apps.add(o);
            }
        }
        if (!apps.isEmpty()) {
            JsonObject marketResp = new JsonObject();
            marketResp.addProperty("deepLink", "market://search?q=" + keyword);
            marketResp.add("list", apps);
            data.add("marketResp", marketResp);
        }

        answer.addProperty("code", 0);
        answer.add("data", data);
        sendSealed(ex, request.sealed, answer);
    }

    /** The festival's next date from today (this year's, or next year's once passed). */
    private static JsonObject festival(String[] f) {
        String[] monthDay = f[1].split("-");
        LocalDate today = LocalDate.now();
        LocalDate date = LocalDate.of(today.getYear(), Integer.parseInt(monthDay[0]), Integer.parseInt(monthDay[1]));
        if (date.isBefore(today)) date = date.plusYears(1);
        JsonObject day = new JsonObject();
        day.addProperty("GDateTime", date.toString());
        day.addProperty("GYear", date.getYear());
        day.addProperty("GMonth", date.getMonthValue());
        day.addProperty("GDay", date.getDayOfMonth());
        day.addProperty("GJie", f[0]);
        day.addProperty("LMonth", f[2]);
        day.addProperty("LDay", f[3]);
        day.addProperty("Zyi", f[4]);
        day.addProperty("Zji", f[5]);
        JsonArray dataList = new JsonArray();
        dataList.add(day);
        JsonObject list = new JsonObject();
        list.addProperty("targetDate", date.toString());
        list.addProperty("distance", ChronoUnit.DAYS.between(today, date));
        list.addProperty("pkg", "com.example.calendar");
        list.add("dataList", dataList);
        JsonObject calendarInfo = new JsonObject();
        calendarInfo.addProperty("deepLink", "calendar://date/" + date);
        calendarInfo.add("list", list);
        return calendarInfo;
    }

    // ---- hot words -----------------------------------------------------------------------------

    /** The hint words: the first count of the list (count from the request, default 10). */
    private static void hintWords(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(new String(StandInServer.body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        int count = body.has("count") ? body.get("count").getAsInt() : 10;
        JsonArray words = new JsonArray();
        for (String[] w : rows("search/hotwords.tsv")) {
            if (words.size() >= count) break;
            JsonObject o = new JsonObject();
            o.addProperty("title", w[0]);
            o.addProperty("url", w[2]);
            words.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("searchHotwords", words);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        StandInServer.send(ex, 200, "application/json", answer.toString());
    }

    /** The hot board, hottest first, as many as the count parameter asks; needs the auth header. */
    private static void hotBoard(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        String auth = ex.getRequestHeaders().getFirst("Agw-Auth");
        if (auth == null || auth.isEmpty()) {
            answer.addProperty("status", 401);
            StandInServer.send(ex, 401, "application/json", answer.toString());
            return;
        }
        int count = Integer.parseInt(query(ex).getOrDefault("count", "50"));
        List<String[]> rows = rows("search/hotwords.tsv");
        rows.sort((a, b) -> Long.compare(Long.parseLong(b[1]), Long.parseLong(a[1])));
        JsonArray list = new JsonArray();
        for (String[] w : rows) {
            if (list.size() >= count) break;
            JsonObject o = new JsonObject();
            o.addProperty("label", w[0]);
            o.addProperty("link", w[2]);
            o.addProperty("click_cnt", Integer.parseInt(w[1]));
            o.addProperty("clickCount", w[1]);
            o.addProperty("cluster_id", String.valueOf(Math.abs(w[0].hashCode())));
            list.add(o);
        }
        answer.addProperty("status", 0);
        answer.add("data", list);
        StandInServer.send(ex, 200, "application/json", answer.toString());
    }

    /** The category list named by ptag (only the Baidu list exists). */
    private static void baiduHotWords(HttpExchange ex) throws IOException {
        String tag = query(ex).getOrDefault("ptag", "");
        JsonObject answer = new JsonObject();
        if (!"百度".equals(tag)) {
            answer.addProperty("errno", "404");
            StandInServer.send(ex, 200, "application/json", answer.toString());
            return;
        }
        JsonArray list = new JsonArray();
        for (String[] w : rows("search/hotwords.tsv")) {
            JsonObject o = new JsonObject();
            o.addProperty("text", w[0]);
            o.addProperty("href", w[2]);
            o.addProperty("heat", w[1]);
            list.add(o);
        }
        answer.addProperty("bid", "baidu");
        answer.addProperty("errno", "0");
        answer.add("data", list);
        StandInServer.send(ex, 200, "application/json", answer.toString());
    }

    // ---- suggest -------------------------------------------------------------------------------

    private static List<String> suggestions(String keyword) throws IOException {
        List<String> starts = new ArrayList<>();
        List<String> contains = new ArrayList<>();
        String key = keyword.toLowerCase(Locale.ROOT).trim();
        if (key.isEmpty()) return starts;
        for (String line : Files.readAllLines(StandInServer.data("search/suggest.txt").toPath(), StandardCharsets.UTF_8)) {
            String word = line.trim();
            if (word.isEmpty() || word.startsWith("#")) continue;
            String lower = word.toLowerCase(Locale.ROOT);
            if (lower.startsWith(key)) starts.add(word);
            else if (lower.contains(key)) contains.add(word);
        }
        starts.addAll(contains);
        return starts.size() > MAX_SUGGESTIONS ? starts.subList(0, MAX_SUGGESTIONS) : starts;
    }

    private static void suggestBaidu(HttpExchange ex) throws IOException {
        String keyword = query(ex).getOrDefault("wd", "");
        JsonObject o = new JsonObject();
        o.addProperty("q", keyword);
        o.addProperty("p", false);
        o.add("s", GSON.toJsonTree(suggestions(keyword)));
        // The cb query parameter is never read, so this reply always calls window.baidu.sug;
        // Baidu's own suggest endpoint instead wraps its answer in whatever function the cb
        // parameter names.
        StandInServer.send(ex, 200, "text/javascript; charset=utf-8", "window.baidu.sug(" + o + ");");
    }

    private static void suggestBing(HttpExchange ex) throws IOException {
        String keyword = query(ex).getOrDefault("q", "");
        JsonArray suggests = new JsonArray();
        for (String s : suggestions(keyword)) {
            JsonObject o = new JsonObject();
            o.addProperty("Txt", s);
            o.addProperty("Type", "AS");
            suggests.add(o);
        }
        JsonObject group = new JsonObject();
        group.addProperty("Type", "AS");
        group.add("Suggests", suggests);
        JsonArray results = new JsonArray();
        results.add(group);
        JsonObject as = new JsonObject();
        as.addProperty("Query", keyword);
        as.add("Results", results);
        JsonObject o = new JsonObject();
        o.add("AS", as);
        StandInServer.send(ex, 200, "text/javascript; charset=utf-8", "if(typeof cb == 'function') cb(" + o + ");");
    }

    private static void suggestGoogle(HttpExchange ex) throws IOException {
        String keyword = query(ex).getOrDefault("q", "");
        JsonArray words = new JsonArray();
        for (String s : suggestions(keyword)) {
            JsonArray entry = new JsonArray();
            entry.add(s);
            entry.add(0);
            words.add(entry);
        }
        JsonArray o = new JsonArray();
        o.add(keyword);
        o.add(words);
        // The client and callback query parameters are never read, so every caller gets this
        // window.google.ac.h script; Google's suggest endpoint changes the shape of its answer by
        // client, for example giving a plain JSON array for client=firefox.
        StandInServer.send(ex, 200, "text/javascript; charset=utf-8", "window.google.ac.h(" + o + ")");
    }

    // ---- helpers -------------------------------------------------------------------------------

    private record Sealed(String text, boolean sealed) {}

    /** The request body, opened when it is sealed with the app's AES transport. */
    private static Sealed open(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return new Sealed(text, false);
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            return new Sealed(new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8), true);
        } catch (Exception e) {
            throw new IllegalArgumentException("body neither JSON nor sealed: " + e);
        }
    }

    private static void sendSealed(HttpExchange ex, boolean sealed, JsonObject answer) throws IOException {
        String text = answer.toString();
        if (sealed) {
            try {
                text = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        StandInServer.send(ex, 200, "application/json", text);
    }

    /** The transport key and IV the app's AESUtils names, kept in search/transport.properties. */
    private static Cipher cipher(int mode) throws Exception {
        Map<String, String> transport = properties("search/transport.properties");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(transport.get("key").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(transport.get("iv").getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static boolean matches(String keyword, String... fields) {
        String key = keyword.toLowerCase(Locale.ROOT);
        for (String f : fields) {
            if (f.toLowerCase(Locale.ROOT).contains(key)) return true;
        }
        return false;
    }

    /** Tab-separated rows of a data file, comments (#) and blank lines left out. */
    private static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(StandInServer.data(file).toPath(), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            rows.add(line.split("\t", -1));
        }
        return rows;
    }

    private static Map<String, String> properties(String file) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String[] r : rows(file)) {
            String line = String.join("\t", r);
            int eq = line.indexOf('=');
            if (eq > 0) map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        return map;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
