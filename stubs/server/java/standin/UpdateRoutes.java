/*
 * Stand-in for the app market's update API (market-api.example/v2/) that the launcher's "check
 * update" asks (UpdateUtils.requestUpdate). Request and answer are sealed as the app seals them:
 * Base64 of a 16-byte IV followed by AES/CBC of the JSON, under the key the app names. The answer
 * lists, of the apps asked about, those the market holds a newer release of (data/update/apps.tsv).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.tallalix.launcher.utils.ad.UpdateUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UpdateRoutes {
    private UpdateRoutes() {}

    /** The request head of an update check. */
    private static final int MCD_APPS_UPDATE = 101134;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        StandInServer.route("market-api.example", "/v2/", ex -> {
            try {
                appsUpdate(ex);
            } catch (IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void appsUpdate(HttpExchange ex) throws Exception {
        JSONObject request;
        try {
            request = new JSONObject(new String(crypt(Cipher.DECRYPT_MODE,
                    Base64.getMimeDecoder().decode(StandInServer.body(ex))), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException | JSONException e) {
            StandInServer.send(ex, 400, "text/plain", "not a sealed request");
            return;
        }
        if (new JSONObject(request.getString("head")).optInt("mcd") != MCD_APPS_UPDATE) {
            StandInServer.send(ex, 400, "text/plain", "unknown request");
            return;
        }
        JSONArray asked = new JSONObject(request.getString("body")).optJSONArray("appLst");
        JSONArray newer = new JSONArray();
        for (int i = 0; asked != null && i < asked.length(); i++) {
            JSONObject app = asked.getJSONObject(i);
            String[] release = release(app.optString("pName"));
            if (release != null && Long.parseLong(release[1]) > app.optLong("ver")) {
                newer.put(new JSONObject().put("pName", release[0]).put("verCode", Long.parseLong(release[1]))
                        .put("verName", release[2]).put("name", release[3]).put("verUptDes", release[4]));
            }
        }
        JSONObject body = new JSONObject().put("data", new JSONObject().put("appLst", newer));
        JSONObject answer = new JSONObject().put("head", request.getString("head")).put("body", body.toString());
        StandInServer.send(ex, 200, "application/octet-stream", Base64.getEncoder().encode(
                crypt(Cipher.ENCRYPT_MODE, answer.toString().getBytes(StandardCharsets.UTF_8))));
    }

    /** The market's latest release of PKG: package, versionCode, versionName, name, notes. */
    private static String[] release(String pkg) throws IOException {
        for (String line : Files.readAllLines(StandInServer.data("update/apps.tsv").toPath())) {
            if (line.startsWith("#") || line.isBlank()) continue;
            String[] f = line.split("\t", 5);
            if (f[0].equals(pkg)) return f;
        }
        return null;
    }

    /** Opens (IV + ciphertext in, plain out) or seals (plain in, IV + ciphertext out). */
    private static byte[] crypt(int mode, byte[] data) throws GeneralSecurityException {
        SecretKeySpec key = new SecretKeySpec(UpdateUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        if (mode == Cipher.DECRYPT_MODE) {
            cipher.init(mode, key, new IvParameterSpec(Arrays.copyOf(data, 16)));
            return cipher.doFinal(data, 16, data.length - 16);
        }
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        cipher.init(mode, key, new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(data);
        byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return out;
    }
}
