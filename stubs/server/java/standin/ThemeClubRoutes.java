/*
 * Stand-in for the theme store (http://themeclub.example:3275) and its file host
 * (http://theme-images.example:8080). The store takes a DES-encrypted JSON request
 * {head: "{ver,type,mcd}", body: "{...}"} and answers a DES-encrypted {"body": "{...}"}, computed
 * from the request and stubs/server/data/themeclub (themes.json, wallpapers.json, images/). Theme
 * APKs are built on request: a zip holding the theme's assets/description.xml and its preview
 * images, whose size and MD5 the store reports.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class ThemeClubRoutes {
    static final String STORE_HOST = "themeclub.example";
    static final String FILE_HOST = "theme-images.example";
    static final String FILES = "http://theme-images.example:8080/themeclub/";
    /** The app's key placeholder: the stand-in uses the same bytes, so the app's DES round-trips. */
    static final byte[] KEY = "DES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
    /** Downloads reported by the app (mcd 100005), per theme or wallpaper id. */
    static final Map<Integer, Integer> REPORTED_DOWNLOADS = new ConcurrentHashMap<>();
    /** 1980-01-02, a time a zip entry holds without extra fields. */
    static final long FIXED_TIME = 315619200000L;

    private ThemeClubRoutes() {}

    static void register() {
        StandInServer.route(STORE_HOST, "/", ThemeClubRoutes::store);
        StandInServer.route(FILE_HOST, "/themeclub/", ThemeClubRoutes::files);
    }

    private static void store(HttpExchange exchange) throws IOException {
        try {
            JsonObject request = JsonParser.parseString(
                    new String(des(Cipher.DECRYPT_MODE, StandInServer.body(exchange)), StandardCharsets.UTF_8)).getAsJsonObject();
            int mcd = JsonParser.parseString(request.get("head").getAsString()).getAsJsonObject().get("mcd").getAsInt();
            JsonObject body = JsonParser.parseString(request.get("body").getAsString()).getAsJsonObject();
            JsonObject answer = answer(mcd, body);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("body", answer.toString());
            StandInServer.send(exchange, 200, "application/octet-stream",
                    des(Cipher.ENCRYPT_MODE, envelope.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            StandInServer.send(exchange, 400, "text/plain", "bad theme store request: " + e);
        }
    }

    static JsonObject answer(int mcd, JsonObject body) throws Exception {
        JsonObject themeData = data("themes.json");
        JsonObject wallData = data("wallpapers.json");
        JsonArray themes = themes(themeData);
        JsonArray wallpapers = wallpapers(wallData);
        JsonObject out = new JsonObject();
        switch (mcd) {
            case 300004: // main themes: the subjects and the first `quantity` themes
                out.add("subjects", subjects(themeData));
                out.add("themes", slice(themes, 0, intOf(body, "quantity", themes.size())));
                break;
            case 300002: // a subject's themes, page from..from+to
                out.add("themes", slice(filter(themes, "subjectId", body.get("subjectId")),
                        intOf(body, "from", 0), intOf(body, "to", Integer.MAX_VALUE)));
                break;
            case 300005: // main wallpapers
                out.add("subjects", subjects(wallData));
                out.add("recommendWallPapers", slice(wallpapers, 0, intOf(body, "quantity", wallpapers.size())));
                break;
            case 300006: // a subject's wallpapers
                out.add("wallPapers", slice(filter(wallpapers, "subjectId", body.get("subjectId")),
                        intOf(body, "from", 0), intOf(body, "to", Integer.MAX_VALUE)));
                break;
            case 300007: { // a theme by package, and the others of its subject
                JsonArray found = filter(themes, "packageName", body.get("packageName"));
                if (found.size() > 0) {
                    JsonObject single = found.get(0).getAsJsonObject();
                    out.add("singleTheme", single);
                    JsonArray same = filter(themes, "subjectId", single.get("subjectId"));
                    same.remove(single);
                    out.add("sameSubjectThemes", same);
                } else {
                    out.addProperty("errorCode", 1);
                }
                break;
            }
            case 300017: { // an author's themes (type 2) or wallpapers (type 1)
                boolean wallpaperType = intOf(body, "type", 2) == 1;
                JsonArray all = filter(wallpaperType ? wallpapers : themes, "author", body.get("author"));
                out.add(wallpaperType ? "wallPapers" : "themes",
                        slice(all, intOf(body, "from", 0), intOf(body, "to", Integer.MAX_VALUE)));
                break;
            }
            case 100005: // a download report
                REPORTED_DOWNLOADS.merge(intOf(body, "id", 0), 1, Integer::sum);
                break;
            default:
                out.addProperty("errorCode", 404);
                return out;
        }
        if (!out.has("errorCode")) out.addProperty("errorCode", 0);
        return out;
    }

    private static JsonObject data(String name) throws IOException {
        return JsonParser.parseString(Files.readString(StandInServer.data("themeclub/" + name).toPath())).getAsJsonObject();
    }

    private static JsonArray subjects(JsonObject data) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            for (String key : new String[] {"smallImage", "bigImage"}) {
                if (s.has(key)) s.addProperty(key, FILES + s.get(key).getAsString());
            }
            out.add(s);
        }
        return out;
    }

    /** The themes as the store sends them: names, URLs, and the APK's size and MD5. */
    private static JsonArray themes(JsonObject data) throws Exception {
        Map<Integer, JsonObject> subjects = new java.util.HashMap<>();
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            subjects.put(e.getAsJsonObject().get("subjectId").getAsInt(), e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("themes")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            String image = t.remove("image").getAsString();
            String pkg = t.get("packageName").getAsString();
            JsonObject subject = subjects.get(t.get("subjectId").getAsInt());
            if (subject != null) {
                t.addProperty("subjectNameZh", subject.get("subjectNameZh").getAsString());
                t.addProperty("subjectNameEn", subject.get("subjectNameEn").getAsString());
            }
            byte[] apk = themeApk(t, image);
            t.addProperty("fileType", "2");
            t.addProperty("fileSize", String.valueOf(apk.length));
            t.addProperty("fileMD5", md5(apk));
            t.addProperty("fileName", pkg + ".apk");
            t.addProperty("downloadUrl", FILES + "apk/" + pkg + ".apk");
            t.add("preview", file("theme_" + image + "_shot.png"));
            t.add("thumb", file("theme_" + image + "_thumb.png"));
            JsonArray shots = new JsonArray();
            shots.add(file("theme_" + image + "_shot.png"));
            shots.add(file("theme_" + image + "_thumb.png"));
            t.add("screenshotList", shots);
            out.add(t);
        }
        return out;
    }

    private static JsonArray wallpapers(JsonObject data) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("wallPapers")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            String image = w.remove("image").getAsString();
            JsonObject f = file(image);
            // the image's size, from its PNG header (IHDR width and height)
            java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(Files.readAllBytes(StandInServer.data("themeclub/images/" + image).toPath()));
            f.addProperty("width", header.getInt(16));
            f.addProperty("height", header.getInt(20));
            w.add("bigImage", f);
            w.add("smallImage", f);
            out.add(w);
        }
        return out;
    }

    private static JsonObject file(String name) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("size", StandInServer.data("themeclub/images/" + name).length());
        f.addProperty("downloadUrl", FILES + name);
        return f;
    }

    private static JsonArray filter(JsonArray items, String key, JsonElement value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (value != null && value.equals(e.getAsJsonObject().get(key))) out.add(e);
        }
        return out;
    }

    private static JsonArray slice(JsonArray items, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < items.size() && i - from < count; i++) out.add(items.get(i));
        return out;
    }

    private static int intOf(JsonObject o, String key, int def) {
        return o.has(key) ? o.get(key).getAsInt() : def;
    }

    /** A theme package's files: assets/description.xml, its preview images and its default wallpaper, stored (as in an APK). */
    static byte[] themeApk(JsonObject theme, String image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The package written here has no AndroidManifest.xml and no signature, only the asset,
        // resource-table and drawable entries below. A package made by Android's build tools
        // carries both, and Android's package installer refuses a package that lacks either of
        // them.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "assets/description.xml", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<theme>\n"
                    + "  <title>" + theme.get("name").getAsString() + "</title>\n"
                    + "  <author>" + theme.get("author").getAsString() + "</author>\n"
                    + "  <description>" + theme.get("intro").getAsString() + "</description>\n"
                    + "  <type>2</type>\n</theme>\n").getBytes(StandardCharsets.UTF_8));
            put(zip, "assets/preview-xxhdpi/theme_preview_thumb.jpg",
                    Files.readAllBytes(StandInServer.data("themeclub/images/theme_" + image + "_thumb.png").toPath()));
            put(zip, "assets/preview-xxhdpi/theme_preview_op0.jpg",
                    Files.readAllBytes(StandInServer.data("themeclub/images/theme_" + image + "_shot.png").toPath()));
            put(zip, "assets/preview-xxhdpi/theme_preview_op1.jpg",
                    Files.readAllBytes(StandInServer.data("themeclub/images/theme_" + image + "_thumb.png").toPath()));
            put(zip, "resources.arsc", wallpaperTable(theme.get("packageName").getAsString(), "res/drawable/default_wallpaper.png"));
            put(zip, "res/drawable/default_wallpaper.png",
                    Files.readAllBytes(StandInServer.data("themeclub/images/theme_" + image + "_shot.png").toPath()));
        }
        return bytes.toByteArray();
    }

    /** A resource table (resources.arsc) of package PKG (id 0x7f) holding one entry, drawable/default_wallpaper = FILE. */
    static byte[] wallpaperTable(String pkg, String file) {
        byte[] values = stringPool(file);
        byte[] types = stringPool("drawable");
        byte[] keys = stringPool("default_wallpaper");
        java.nio.ByteBuffer spec = le(16 + 4);
        spec.putShort((short) 0x0202).putShort((short) 16).putInt(20).put((byte) 1).put((byte) 0).putShort((short) 0).putInt(1).putInt(0);
        int typeHeader = 20 + 64; // ResTable_type fields and a default (all-zero) 64-byte ResTable_config
        java.nio.ByteBuffer type = le(typeHeader + 4 + 16);
        type.putShort((short) 0x0201).putShort((short) typeHeader).putInt(typeHeader + 20).put((byte) 1).put((byte) 0)
                .putShort((short) 0).putInt(1).putInt(typeHeader + 4).putInt(64).position(typeHeader);
        type.putInt(0) // the entry's offset
                .putShort((short) 8).putShort((short) 0).putInt(0) // entry: key 0
                .putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(0); // value: string 0 of the table's pool
        int packageSize = 288 + types.length + keys.length + 20 + type.capacity();
        java.nio.ByteBuffer p = le(packageSize);
        p.putShort((short) 0x0200).putShort((short) 288).putInt(packageSize).putInt(0x7f);
        for (int i = 0; i < 128; i++) p.putChar(i < pkg.length() ? pkg.charAt(i) : 0);
        p.putInt(288).putInt(1).putInt(288 + types.length).putInt(1).putInt(0);
        p.put(types).put(keys).put(spec.array()).put(type.array());
        java.nio.ByteBuffer table = le(12 + values.length + packageSize);
        table.putShort((short) 0x0002).putShort((short) 12).putInt(table.capacity()).putInt(1).put(values).put(p.array());
        return table.array();
    }

    /** A UTF-8 string pool chunk of one short string, padded to 4 bytes. */
    private static byte[] stringPool(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        int size = (28 + 4 + 2 + utf8.length + 1 + 3) & ~3;
        java.nio.ByteBuffer b = le(size);
        b.putShort((short) 0x0001).putShort((short) 28).putInt(size).putInt(1).putInt(0).putInt(1 << 8).putInt(32).putInt(0);
        b.putInt(0).put((byte) value.length()).put((byte) utf8.length).put(utf8).put((byte) 0);
        return b.array();
    }

    private static java.nio.ByteBuffer le(int size) {
        return java.nio.ByteBuffer.allocate(size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        entry.setCrc(crc.getValue());
        entry.setTime(FIXED_TIME); // the same bytes (and MD5) on every build
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    private static void files(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/themeclub/".length());
        if (name.startsWith("apk/") && name.endsWith(".apk")) {
            String pkg = name.substring(4, name.length() - 4);
            JsonObject data = data("themes.json");
            for (JsonElement e : data.getAsJsonArray("themes")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("packageName").getAsString().equals(pkg)) {
                    StandInServer.send(exchange, 200, "application/vnd.android.package-archive",
                            themeApk(t, t.get("image").getAsString()));
                    return;
                }
            }
        } else if (!name.contains("/") && !name.contains("..")) {
            File file = StandInServer.data("themeclub/images/" + name);
            if (file.isFile()) {
                StandInServer.send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                return;
            }
        }
        StandInServer.send(exchange, 404, "text/plain", "no such theme file: " + name);
    }

    static byte[] des(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
        return cipher.doFinal(data);
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
