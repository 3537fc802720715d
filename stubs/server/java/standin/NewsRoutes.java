/*
 * Stand-in for the news recommendations API that the left screen asks (lock/utils/NewsUtils): POST
 * /2.0/json/{publisher}/recommendations.get with the request of lock/entry (app, placements, source,
 * user, view), and the event pixels it hands out. Items come from stubs/server/data/news/items.tsv:
 * a "section" source gets its channel, a "home" source all channels, newest first. Each answer
 * continues where the same session and view stopped, as the service does, so a new view starts over;
 * the created times are computed from the item's age. Thumbnails are served from data/news/thumb.png.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class NewsRoutes {
    private static final String API = "api.taboola.com";
    private static final String IMAGES = "images.taboola.com";

    private static final Set<String> SESSIONS = ConcurrentHashMap.newKeySet();
    /** Items served so far per session, view and placement. */
    private static final Map<String, Integer> SERVED = new ConcurrentHashMap<>();
    /** Event pixels received per "event:response id". */
    static final Map<String, Integer> EVENTS = new ConcurrentHashMap<>();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private record Item(String channel, String publisher, String title, int hoursAgo, int index) {}

    private NewsRoutes() {}

    static void register() {
        StandInServer.route(API, "/2.0/json/", NewsRoutes::api);
        StandInServer.route(IMAGES, "/thumb/", NewsRoutes::thumb);
    }

    private static void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        // /2.0/json/{publisher}/{method}
        if (parts.length != 5) {
            StandInServer.send(exchange, 404, "text/plain", "unknown path " + path);
            return;
        }
        String publisher = parts[3];
        String method = parts[4];
        if (method.equals("recommendations.get") && exchange.getRequestMethod().equals("POST")) {
            recommendations(exchange, publisher);
        } else if (method.startsWith("recommendations.notify-")) {
            String query = exchange.getRequestURI().getQuery();
            String responseId = query != null && query.startsWith("response.id=") ? query.substring(12) : "";
            EVENTS.merge(method.substring("recommendations.notify-".length()) + ":" + responseId, 1, Integer::sum);
            StandInServer.send(exchange, 200, "application/json", "{}");
        } else {
            StandInServer.send(exchange, 404, "text/plain", "unknown method " + method);
        }
    }

    private static void recommendations(HttpExchange exchange, String publisher) throws IOException {
        JsonObject request;
        try {
            request = JsonParser.parseString(new String(StandInServer.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            StandInServer.send(exchange, 400, "application/json", "{\"error\":\"body is not JSON\"}");
            return;
        }
        JsonObject app = object(request, "app");
        JsonObject source = object(request, "source");
        JsonObject user = object(request, "user");
        JsonObject view = object(request, "view");
        JsonArray placements = request.has("placements") ? request.getAsJsonArray("placements") : null;
        if (app == null || string(app, "apiKey").isEmpty() || source == null || view == null
                || placements == null || placements.isEmpty()) {
            StandInServer.send(exchange, 400, "application/json",
                    "{\"error\":\"app.apiKey, source, view and placements are required\"}");
            return;
        }
        String session = user == null ? "" : string(user, "session");
        if (!SESSIONS.contains(session)) {
            // "init" (or a session this server never gave out) opens a new one.
            session = "session-" + COUNTER.incrementAndGet() + "-"
                    + Integer.toHexString((user == null ? "" : string(user, "device")).hashCode());
            SESSIONS.add(session);
        }
        List<Item> items = items(string(source, "type"), string(source, "id"));
        JsonArray outPlacements = new JsonArray();
        for (JsonElement element : placements) {
            JsonObject placement = element.getAsJsonObject();
            String name = string(placement, "name");
            int recCount = placement.has("recCount") ? placement.get("recCount").getAsInt() : 1;
            JsonObject thumbnail = object(placement, "thumbnail");
            int width = thumbnail != null && thumbnail.has("width") ? thumbnail.get("width").getAsInt() : 400;
            int height = thumbnail != null && thumbnail.has("height") ? thumbnail.get("height").getAsInt() : 300;
            String key = session + "|" + string(view, "id") + "|" + name;
            int from = SERVED.getOrDefault(key, 0);
            int to = Math.min(items.size(), from + Math.max(0, recCount));
            SERVED.put(key, to);
            String responseId = Integer.toString(COUNTER.incrementAndGet());
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) {
                // The first item of each answer comes in the wide format.
                list.add(item(items.get(i), i == from ? 2 * height : width, height));
            }
            JsonObject out = new JsonObject();
            out.addProperty("name", name);
            out.addProperty("id", responseId);
            out.addProperty("ui", string(placement, "organicType").isEmpty() ? "feed" : string(placement, "organicType"));
            JsonObject events = new JsonObject();
            String base = "https://" + API + "/2.0/json/" + publisher + "/recommendations.notify-";
            events.addProperty("available", base + "available?response.id=" + responseId);
            events.addProperty("visible", base + "visible?response.id=" + responseId);
            out.add("events", events);
            out.add("list", list);
            outPlacements.add(out);
        }
        JsonObject response = new JsonObject();
        JsonObject outUser = new JsonObject();
        outUser.addProperty("session", session);
        response.add("user", outUser);
        response.add("placements", outPlacements);
        StandInServer.send(exchange, 200, "application/json", response.toString());
    }

    /** The items of a "section" source's channel, or of every channel for other sources, newest first. */
    private static List<Item> items(String sourceType, String channel) throws IOException {
        List<Item> items = new ArrayList<>();
        int index = 0;
        for (String line : Files.readAllLines(StandInServer.data("news/items.tsv").toPath(), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            Item item = new Item(f[0], f[1], f[2], Integer.parseInt(f[3].trim()), index++);
            if (!sourceType.equals("section") || item.channel.equals(channel)) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparingInt(Item::hoursAgo));
        return items;
    }

    private static JsonObject item(Item item, int width, int height) {
        SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        rfc1123.setTimeZone(TimeZone.getTimeZone("GMT"));
        String id = item.channel + "-" + item.index;
        JsonObject o = new JsonObject();
        o.addProperty("description", item.title + ".");
        o.addProperty("type", "text");
        o.addProperty("name", item.title);
        o.addProperty("created", rfc1123.format(new Date(System.currentTimeMillis() - item.hoursAgo * 3_600_000L)));
        o.addProperty("branding", item.publisher);
        o.addProperty("views", 0);
        o.addProperty("duration", 0);
        JsonArray thumbnails = new JsonArray();
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("url", "https://" + IMAGES + "/thumb/" + id + ".png");
        thumbnail.addProperty("width", width);
        thumbnail.addProperty("height", height);
        thumbnails.add(thumbnail);
        o.add("thumbnail", thumbnails);
        JsonArray categories = new JsonArray();
        categories.add(item.channel);
        o.add("categories", categories);
        o.addProperty("id", id);
        o.addProperty("origin", "organic");
        // The item link is put together here from the channel and the id on a placeholder host,
        // while the real service links each item to its own article.
        o.addProperty("url", "https://news.example/" + item.channel + "/" + id);
        return o;
    }

    private static void thumb(HttpExchange exchange) throws IOException {
        // Every thumbnail URL gets the same picture, because this handler ignores the path that
        // names the item, whereas the real image host answers each URL with that item's own image.
        StandInServer.send(exchange, 200, "image/png", Files.readAllBytes(StandInServer.data("news/thumb.png").toPath()));
    }

    private static JsonObject object(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
