package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the cloud folder's recommend server (folder/cloudfolder/RecommendVm): POST /v2/ with
 * the AES transport (Base64 of IV + AES/CBC ciphertext of {"head","body"}), answered the same way
 * with the apps of data/folder/recommend_apps.csv for the request's country, at most the block's
 * size; GET /icon/{package}.png gives each app an icon of its own colour.
 */
final class FolderRoutes {
    private static final String HOST = "recommend-api.example";

    private FolderRoutes() {}

    static void register() {
        StandInServer.route(HOST, "/v2/", FolderRoutes::recommend);
        StandInServer.route(HOST, "/icon/", FolderRoutes::icon);
    }

    private static Properties props() throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(StandInServer.data("folder/recommend.properties"))) {
            p.load(in);
        }
        return p;
    }

    private static void recommend(HttpExchange exchange) throws IOException {
        Properties p = props();
        byte[] key = p.getProperty("key").getBytes(StandardCharsets.UTF_8);
        JsonObject root;
        try {
            byte[] sealed = Base64.getMimeDecoder().decode(StandInServer.body(exchange));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(sealed, 0, 16));
            root = JsonParser.parseString(new String(c.doFinal(sealed, 16, sealed.length - 16),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            StandInServer.send(exchange, 400, "text/plain", "not sealed with the transport key");
            return;
        }
        JsonObject head = JsonParser.parseString(root.get("head").getAsString()).getAsJsonObject();
        JsonObject request = JsonParser.parseString(root.get("body").getAsString()).getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (!p.getProperty("mcd").equals(head.get("mcd").getAsString())) {
            answer.addProperty("errorCode", 1);
            answer.addProperty("errorMessage", "unknown mcd");
        } else {
            answer.addProperty("errorCode", 0);
            answer.add("data", blocks(request));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("head", root.get("head").getAsString());
        resp.addProperty("body", new Gson().toJson(answer));
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] enc = c.doFinal(new Gson().toJson(resp).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + enc.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(enc, 0, out, 16, enc.length);
            StandInServer.send(exchange, 200, "application/octet-stream",
                    Base64.getEncoder().encodeToString(out));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** One block per asked block: the apps offered in the request's country, up to its size. */
    private static JsonObject blocks(JsonObject request) throws IOException {
        String area = request.getAsJsonObject("tInfo").has("areaCode")
                ? request.getAsJsonObject("tInfo").get("areaCode").getAsString() : "";
        JsonArray blockList = new JsonArray();
        for (var b : request.getAsJsonArray("blocks")) {
            JsonObject asked = b.getAsJsonObject();
            int size = asked.get("size").getAsInt();
            JsonArray apps = new JsonArray();
            for (String line : Files.readAllLines(StandInServer.data("folder/recommend_apps.csv").toPath())) {
                if (line.isBlank() || line.startsWith("#") || apps.size() >= size) continue;
                String[] f = line.split(",");
                if (!f[4].equals("*") && !java.util.Arrays.asList(f[4].split(";")).contains(area)) continue;
                JsonObject app = new JsonObject();
                app.addProperty("id", Integer.parseInt(f[0]));
                app.addProperty("name", f[1]);
                app.addProperty("pName", f[2]);
                app.addProperty("companyType", Integer.parseInt(f[3]));
                app.addProperty("imgUrl", "https://" + HOST + "/icon/" + f[2] + ".png");
                app.addProperty("trackData", asked.get("blockId").getAsString() + "-" + f[0]);
                apps.add(app);
            }
            JsonObject block = new JsonObject();
            block.add("appList", apps);
            blockList.add(block);
        }
        JsonObject data = new JsonObject();
        data.add("blockList", blockList);
        return data;
    }

    private static void icon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/icon/".length());
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        int rgb = 0xFF000000 | (name.hashCode() & 0x00FFFFFF);
        for (int y = 8; y < 88; y++) {
            for (int x = 8; x < 88; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        StandInServer.send(exchange, 200, "image/png", out.toByteArray());
    }
}
