package standin;

import com.sun.net.httpserver.HttpExchange;
import com.tencent.kona.crypto.KonaCryptoProvider;
import com.tencent.kona.crypto.spec.SM2PrivateKeySpec;
import com.tencent.kona.crypto.spec.SM2PublicKeySpec;
import com.tencent.kona.java.util.HexFormat;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The shared layer's servers: the report (mcp) stats server behind the encrypted channel, and the
 * statistics server that hands out activation times. Keys and defaults come from data/common.
 */
final class CommonRoutes {
    private static final Provider KONA = new KonaCryptoProvider();
    /** Reports received, by their "source". */
    private static final Map<String, Integer> REPORTS = new ConcurrentHashMap<>();
    /** Of those, the ones that came encrypted and signed. */
    private static final Map<String, Integer> ENCRYPTED = new ConcurrentHashMap<>();
    /** Activation time of each device (udid), set by its first request. */
    private static final Map<String, String> ACTIVATIONS = new ConcurrentHashMap<>();

    private CommonRoutes() {}

    static void register() {
        StandInServer.route("stats.example", "/v2/send", CommonRoutes::send);
        StandInServer.route("stats.example", "/v2/received", CommonRoutes::received);
        StandInServer.route("stats-server.example", "/api/v1/mcp/getServerNowTime", CommonRoutes::activeTime);
        StandInServer.route("stats-server.example", "/api/v1/mcp/getCountryCode", CommonRoutes::countryCode);
    }

    private static Properties props(String name) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(StandInServer.data("common/" + name))) {
            p.load(in);
        }
        return p;
    }

    /**
     * A report: either plain JSON, or (with a "sign" header) Base64 SM4 text signed with SM2, which
     * is checked and decrypted; the answer is then encrypted and signed the same way.
     */
    private static void send(HttpExchange ex) throws IOException {
        String body = new String(StandInServer.body(ex), StandardCharsets.UTF_8);
        String sign = ex.getRequestHeaders().getFirst("sign");
        Properties keys = props("sm_keys.properties");
        String json;
        try {
            if (sign != null) {
                if (!verify(body, sign, keys.getProperty("sm2_public"))) {
                    StandInServer.send(ex, 403, "application/json", "{\"code\":403,\"msg\":\"bad sign\"}");
                    return;
                }
                json = sm4(Cipher.DECRYPT_MODE, keys, Base64.getMimeDecoder().decode(body.trim()));
            } else {
                json = URLDecoder.decode(body, StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            StandInServer.send(ex, 400, "application/json", "{\"code\":400,\"msg\":\"undecodable body\"}");
            return;
        }
        String source = field(json, "source");
        if (source == null) {
            StandInServer.send(ex, 400, "application/json", "{\"code\":400,\"msg\":\"no source\"}");
            return;
        }
        int count = REPORTS.merge(source, 1, Integer::sum);
        if (sign != null) {
            ENCRYPTED.merge(source, 1, Integer::sum);
        }
        String answer = "{\"code\":0,\"source\":\"" + source + "\",\"received\":" + count
                + ",\"encrypted\":" + (sign != null) + "}";
        if (sign == null) {
            StandInServer.send(ex, 200, "application/json", answer);
            return;
        }
        try {
            String cipherText = Base64.getEncoder().encodeToString(
                    sm4Bytes(Cipher.ENCRYPT_MODE, keys, answer.getBytes(StandardCharsets.UTF_8)));
            ex.getResponseHeaders().set("sign", signHex(cipherText, keys.getProperty("sm2_private")));
            StandInServer.send(ex, 200, "text/plain", cipherText);
        } catch (Exception e) {
            StandInServer.send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    /** How many reports of ?source= arrived, and how many of them encrypted. */
    private static void received(HttpExchange ex) throws IOException {
        String source = query(ex, "source");
        int count = source == null ? 0 : REPORTS.getOrDefault(source, 0);
        int encrypted = source == null ? 0 : ENCRYPTED.getOrDefault(source, 0);
        StandInServer.send(ex, 200, "application/json", "{\"source\":\"" + source + "\",\"count\":" + count
                + ",\"encrypted\":" + encrypted + "}");
    }

    /** The activation time of ?udid=: the time of its first request, kept from then on. */
    private static void activeTime(HttpExchange ex) throws IOException {
        String udid = query(ex, "udid");
        if (udid == null || udid.isEmpty()) {
            StandInServer.send(ex, 200, "application/json", "{\"code\":1,\"data\":\"\"}");
            return;
        }
        Properties p = props("stats.properties");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone(p.getProperty("time_zone", "UTC")));
        String time = ACTIVATIONS.computeIfAbsent(udid, k -> format.format(new Date()));
        StandInServer.send(ex, 200, "application/json", "{\"code\":0,\"data\":\"" + time + "\"}");
    }

    /** The country of the request's Accept-Language (its region), else the data file's default. */
    private static void countryCode(HttpExchange ex) throws IOException {
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        String country = null;
        if (lang != null) {
            Matcher m = Pattern.compile("^[a-zA-Z]{2,3}[-_]([a-zA-Z]{2})").matcher(lang.trim());
            if (m.find()) {
                country = m.group(1).toUpperCase();
            }
        }
        if (country == null) {
            country = props("stats.properties").getProperty("default_country", "US");
        }
        StandInServer.send(ex, 200, "application/json", "{\"code\":0,\"data\":\"" + country + "\"}");
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) {
            return null;
        }
        for (String part : q.split("&")) {
            int i = part.indexOf('=');
            if (i > 0 && part.substring(0, i).equals(name)) {
                return URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] sm4Bytes(int mode, Properties keys, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS7Padding", KONA);
        cipher.init(mode, new SecretKeySpec(keys.getProperty("sm4_key").getBytes(StandardCharsets.UTF_8), "SM4"));
        return cipher.doFinal(data);
    }

    private static String sm4(int mode, Properties keys, byte[] data) throws Exception {
        return new String(sm4Bytes(mode, keys, data), StandardCharsets.UTF_8);
    }

    private static boolean verify(String text, String signHex, String publicHex) {
        try {
            Signature s = Signature.getInstance("SM2", KONA);
            s.initVerify(KeyFactory.getInstance("SM2", KONA)
                    .generatePublic(new SM2PublicKeySpec(HexFormat.of().parseHex(publicHex))));
            s.update(text.getBytes());
            return s.verify(HexFormat.of().parseHex(signHex));
        } catch (Exception e) {
            return false;
        }
    }

    private static String signHex(String text, String privateHex) throws Exception {
        Signature s = Signature.getInstance("SM2", KONA);
        s.initSign(KeyFactory.getInstance("SM2", KONA)
                .generatePrivate(new SM2PrivateKeySpec(HexFormat.of().parseHex(privateHex))));
        s.update(text.getBytes());
        return HexFormat.of().formatHex(s.sign());
    }
}
