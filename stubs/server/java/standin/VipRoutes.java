/*
 * Stand-in for the VIP membership server (vip-server.example, and the account API on api.example
 * under /api/v1/unionVip/) and for the captcha server the NetEase captcha stand-in asks
 * (c.dun.163yun.com). Requests and answers are sealed with the library's transport cipher, as the
 * app's EncryptInterceptor and Utils.getSdkServerTime expect. Nobody becomes VIP here: the server
 * only tells the time, sends verification codes and checks them.
 */
package standin;

import com.ixvirex.unionvipfusionclientlib.util.EncryptKt;
import com.sun.net.httpserver.HttpExchange;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

final class VipRoutes {
    private VipRoutes() {}

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Captcha tokens handed out and not yet used. */
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    /** The code last sent to each phone number, and when. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Long> SENT_AT = new ConcurrentHashMap<>();

    private interface Handler {
        void handle(HttpExchange ex) throws Exception;
    }

    static void register() {
        route("vip-server.example", "/api/v1/unionVip/getServerDate", VipRoutes::serverDate);
        route("api.example", "/api/v1/unionVip/vipAccount/send", VipRoutes::sendCode);
        route("api.example", "/api/v1/unionVip/vipAccount/phone/login", VipRoutes::phoneLogin);
        route("c.dun.163yun.com", "/api/v3/validate", VipRoutes::captcha);
    }

    private static void route(String host, String path, Handler handler) {
        StandInServer.route(host, path, ex -> {
            try {
                handler.handle(ex);
            } catch (IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static Properties config() throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(StandInServer.data("vip/server.properties"))) {
            p.load(in);
        }
        return p;
    }

    /** The server's clock, in milliseconds. */
    private static void serverDate(HttpExchange ex) throws Exception {
        JSONObject data = new JSONObject().put("serverNowTime", System.currentTimeMillis());
        reply(ex, new JSONObject().put("code", 200).put("data", data).put("msg", "ok"));
    }

    /** A captcha token for a known captcha id. */
    private static void captcha(HttpExchange ex) throws Exception {
        String query = ex.getRequestURI().getQuery();
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        if (!Arrays.asList(config().getProperty("captchaIds", "").split(",")).contains(id)) {
            StandInServer.send(ex, 400, "text/plain", "unknown captcha id");
            return;
        }
        String token = new BigInteger(96, RANDOM).toString(16);
        TOKENS.add(token);
        StandInServer.send(ex, 200, "text/plain", token);
    }

    /** Sends a verification code to a phone number that passed the captcha. */
    private static void sendCode(HttpExchange ex) throws Exception {
        JSONObject req = open(ex);
        if (req == null) return;
        Properties config = config();
        String phone = req.optString("phone");
        if (!phone.matches(config.getProperty("phonePattern"))) {
            reply(ex, answer(413, "invalid phone number"));
        } else if (!TOKENS.remove(req.optString("validate"))) {
            reply(ex, answer(400, "captcha not passed"));
        } else {
            long now = System.currentTimeMillis();
            Long last = SENT_AT.get(phone);
            long wait = Long.parseLong(config.getProperty("resendSeconds")) * 1000L;
            if (last != null && now - last < wait) {
                reply(ex, answer(201, "please wait " + (wait - (now - last)) / 1000 + " s"));
                return;
            }
            int digits = Integer.parseInt(config.getProperty("codeLength"));
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < digits; i++) code.append(RANDOM.nextInt(10));
            // The code is kept only in CODES and is not delivered to the phone by SMS or any other
            // channel. The answer carries just "sent" and never the code, unlike a real
            // code-sending service.
            CODES.put(phone, code.toString());
            SENT_AT.put(phone, now);
            reply(ex, answer(200, "sent"));
        }
    }

    /** Logs a phone number in with the code last sent to it; a code is good once. */
    private static void phoneLogin(HttpExchange ex) throws Exception {
        JSONObject req = open(ex);
        if (req == null) return;
        String phone = req.optString("phone");
        String code = req.optString("code");
        if (!phone.matches(config().getProperty("phonePattern"))) {
            reply(ex, answer(413, "invalid phone number"));
        } else if (code.isEmpty() || !CODES.remove(phone, code)) {
            reply(ex, answer(411, "wrong verification code"));
        } else {
            String openId = hex(md5(req.optString("packageName") + ":" + phone));
            JSONObject user = new JSONObject()
                    .put("id", 0).put("openID", openId).put("phnOpenID", openId)
                    .put("accountID", phone).put("email", "").put("headPictureUrl", "")
                    .put("displayName", phone.substring(0, 3) + "****" + phone.substring(7))
                    .put("displayNameFlag", 0).put("orderCnt", 0)
                    .put("wxOpenID", "").put("aliOpenID", "").put("hwOpenID", "");
            reply(ex, new JSONObject().put("code", 200).put("msg", "ok")
                    .put("data", new JSONObject().put("userInfo", user)));
        }
    }

    /** The request body, decrypted after its signature was checked; null when refused (answered). */
    private static JSONObject open(HttpExchange ex) throws Exception {
        String body = new String(StandInServer.body(ex), StandardCharsets.UTF_8);
        String sign = ex.getRequestHeaders().getFirst("sign");
        if (sign == null || !sign.equals(hex(md5(body)))) {
            StandInServer.send(ex, 403, "text/plain", "bad signature");
            return null;
        }
        String plain = EncryptKt.decrypt(body);
        if (plain == null) {
            StandInServer.send(ex, 400, "text/plain", "not sealed");
            return null;
        }
        return new JSONObject(plain);
    }

    private static JSONObject answer(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("data", JSONObject.NULL);
    }

    private static void reply(HttpExchange ex, JSONObject json) throws IOException {
        StandInServer.send(ex, 200, "text/plain; charset=utf-8", EncryptKt.encrypt(json.toString()));
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
