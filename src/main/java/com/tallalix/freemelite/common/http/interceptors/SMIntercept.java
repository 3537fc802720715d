/*
 * OkHttp interceptor that encrypts each outgoing request and decrypts each incoming response,
 * using keys from the SMConfig that HttpManager picks for the request. intercept calls
 * encryptRequest, passes the rebuilt request down the chain, then hands the response to
 * decryptResponse. Requests tagged "push_tag" are AES-encrypted and their responses AES-decrypted.
 * Other requests have their query string or body SM4-encrypted in ECB mode, Base64-encoded and
 * SM2-signed into a "sign" header, and their successful responses are Base64-decoded,
 * SM4-decrypted and checked against the response's own "sign" header.
 */
package com.tallalix.freemelite.common.http.interceptors;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.tallalix.freemelite.common.http.HttpEncryptUtils;
import com.tallalix.freemelite.common.http.HttpManager;
import com.tallalix.freemelite.common.http.smconfig.SMConfig;
import com.tallalix.lite.encrypt.EncodeUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class SMIntercept implements Interceptor {
    public static final String LOG_TAG = "wfh";

    /**
     * Request tags compared with request.tag() to pick a branch: push uses AES, li forces
     * encryption of GET and DELETE requests even without a query, and spb adds a sign header to
     * unencrypted GET and DELETE requests.
     */
    private static final String TAG_PUSH = "push_tag";
    private static final String TAG_LI = "li_tag";
    private static final String TAG_SPB = "spb_tag";
    private static final String SIGN_KEY = "sign";
    /**
     * Header stripped from almost every request encryptRequest rebuilds; the push and multipart
     * paths leave it in place.
     */
    private static final String HEADER_X_RAW = "X-Data-Raw";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String CONTENT_LENGTH = "Content-Length";

    /**
     * Returns null when HttpManager has no config for the request, in which case encryptRequest
     * and decryptResponse both hand back their input unchanged.
     */
    public final SMConfig getConfig(Request request) {
        return HttpManager.getConfig(request);
    }

    /**
     * Returns a response whose body is the plaintext, or the original response when there is no
     * config, the status is not 2xx, or decoding throws.
     */
    public final Response decryptResponse(Response response) {
        Response newResponse = response;
        SMConfig smConfig = getConfig(response.request());
        if (smConfig == null) {
            Log.e(LOG_TAG, "decryptResponse config is null");
            return response;
        }
        // Push responses are decrypted whatever their status code.
        if (response.request().tag().equals(TAG_PUSH)) {
            try {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    // Loads the whole body into the source's buffer; reading from a clone leaves
                    // that buffer unread, so the original response can still be returned intact if
                    // decryption fails.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    String bodyString = buffer.clone().readString(charset);

                    String decodeStr = HttpEncryptUtils.decryptWithAES(bodyString.getBytes(StandardCharsets.UTF_8), smConfig.getAesKey(), smConfig.getAesIv());

                    // Keeps the server's content type, unlike the SM4 path below, which forces
                    // JSON.
                    ResponseBody newResponseBody = ResponseBody.create(contentType, decodeStr);
                    return response.newBuilder().body(newResponseBody).build();
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "AES decryptResponse: error \uff1a" + response.request().url());
            }
            return response;
        }
        // isSuccessful covers codes 200 to 299; any other response passes through undecrypted.
        if (response.isSuccessful()) {
            try {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    String bodyString = buffer.clone().readString(charset);
                    String signHex = response.header(SIGN_KEY);

                    // The body is expected to be Base64 text of SM4/ECB ciphertext.
                    byte[] decodeB64 = Base64.decode(bodyString, Base64.DEFAULT);
                    String decodeStr = smConfig.getSm4Utils().decryptData_ECB(decodeB64);
                    if (decodeStr != null) {
                        byte[] sign = EncodeUtil.hexToByte(signHex);
                        // The signature is checked over the Base64 text as received, not over the
                        // plaintext, using the config's SM2 public key from getSm2Key; a failed
                        // check replaces the plaintext with response.toString().
                        boolean verifyResult = smConfig.getSm2Utils().verify(bodyString, sign, smConfig.getSm2Key());
                        if (!verifyResult) {
                            decodeStr = response.toString();
                        }
                    }
                    // A null decryption result gets the same response.toString() substitute.
                    if (decodeStr == null) {
                        decodeStr = response.toString();
                    }
                    ResponseBody newResponseBody = ResponseBody.create(MediaType.parse("application/json;charset=utf-8"), decodeStr);
                    newResponse = response.newBuilder().body(newResponseBody).build();
                }
            } catch (Exception e) {
                // Any exception, such as invalid Base64, leaves the original response in place.
                newResponse = response;
                Log.e(LOG_TAG, "decryptResponse: error");
            }
        } else {
            newResponse = response;
        }
        return newResponse;
    }

    /**
     * Returns a rebuilt request carrying the encrypted payload, or the original when there is no
     * config or the body is multipart; failures surface as IllegalStateException, which intercept
     * converts to IOException.
     */
    public final Request encryptRequest(Request originRequest) {
        HttpUrl httpUrl = originRequest.url();
        String method = originRequest.method();
        Request request;

        final SMConfig smConfig = getConfig(originRequest);
        if (smConfig == null) {
            Log.e(LOG_TAG, "encryptRequest: config is null");
            return originRequest;
        }

        // Push requests are always sent as POST with a text/plain AES body, whatever the original
        // method was.
        if (originRequest.tag().equals(TAG_PUSH)) {
            try {
                RequestBody oldRequestBody = originRequest.body();
                Charset charset = Charset.forName("UTF-8");

                Buffer buffer = new Buffer();
                oldRequestBody.writeTo(buffer);
                String bodyString = buffer.readString(charset).trim();
                MediaType bodyType = oldRequestBody.contentType();
                // Form bodies are URL-decoded first, so the ciphertext covers plain "a=b&c=d" text
                // rather than its percent-encoded form.
                if (bodyType != null && "x-www-form-urlencoded".equalsIgnoreCase(bodyType.subtype())) {
                    bodyString = URLDecoder.decode(bodyString, "utf-8");
                }
                byte[] encryptStr = HttpEncryptUtils.encryptWithAES(bodyString.getBytes(StandardCharsets.UTF_8), smConfig.getAesKey(), smConfig.getAesIv());

                MediaType mediaType = MediaType.parse("text/plain");

                request = originRequest.newBuilder()
                        .tag(originRequest.tag())
                        .url(httpUrl)
                        .post(RequestBody.create(mediaType, encryptStr))
                        .build();
            } catch (IOException e) {
                e.printStackTrace();
                // Wrapped so that intercept's IllegalStateException handler turns it into an
                // IOException for OkHttp.
                throw new IllegalStateException("encryptRequest: error", e);
            }
            return request;
        }

        try {
            if ("GET".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
                // A GET or DELETE without a query is sent unencrypted unless tagged li; an spb tag
                // then also gets a sign header whose value is the tag string itself.
                if (httpUrl.encodedQuery() == null && !originRequest.tag().equals(TAG_LI)) {
                    String requestTag = String.valueOf(originRequest.tag());
                    if (TextUtils.equals(requestTag, TAG_SPB)) {
                        request = originRequest.newBuilder()
                                .addHeader(SIGN_KEY, requestTag)
                                .removeHeader(HEADER_X_RAW)
                                .tag(originRequest.tag())
                                .url(httpUrl)
                                .build();
                    } else {
                        request = originRequest.newBuilder()
                                .removeHeader(HEADER_X_RAW)
                                .build();
                    }

                    return request;
                }

                // Adds the current time in milliseconds: query "a=1" becomes
                // "a=1&timestamp=<millis>", and a null or empty query becomes
                // "timestamp=<millis>".
                String queryStr = TextUtils.isEmpty(httpUrl.encodedQuery()) ? "timestamp=" + System.currentTimeMillis() :
                        httpUrl.encodedQuery().concat("&timestamp=").concat(String.valueOf(System.currentTimeMillis()));
                byte[] enBytes = smConfig.getSm4Utils().encryptData_ECB(queryStr);
                String str = Base64.encodeToString(enBytes, Base64.DEFAULT).trim();
                // Base64.DEFAULT wraps its output at 76 characters with newlines; trim drops the
                // last one and this regex removes the rest, so the ciphertext stays on one line
                // when appended to the URL.
                Matcher spaceMatcher = Pattern.compile("\r|\n").matcher(str);
                str = spaceMatcher.replaceAll("");

                // Swap the plain query for the encrypted one
                String httpUrlStr = httpUrl.newBuilder().query(null).build().toString() + "?" + str;
                // Signed over the same single-line Base64 text that is placed in the URL, with the
                // config's private key, then sent as hex in the sign header.
                byte[] sign = smConfig.getSm2Utils().sign(str, smConfig.getSm2PriKey());
                String signStr = EncodeUtil.byteToHex(sign);

                return originRequest.newBuilder()
                        .addHeader(SIGN_KEY, signStr)
                        .removeHeader(HEADER_X_RAW)
                        .tag(originRequest.tag())
                        .url(httpUrlStr)
                        .build();
            }

            // The remaining methods (POST, PUT and others) encrypt the body instead of the query.
            RequestBody oldRequestBody = originRequest.body();
            Charset charset = Charset.forName("UTF-8");
            if (oldRequestBody != null) {
                MediaType mediaType = oldRequestBody.contentType();
                if (mediaType != null) {
                    charset = mediaType.charset(charset);
                    // Multipart bodies go out unchanged, X-Data-Raw header included.
                    if (mediaType.type().equals("multipart")) {
                        return originRequest;
                    }
                }

                Buffer buffer = new Buffer();
                oldRequestBody.writeTo(buffer);
                String bodyString = buffer.readString(charset).trim();
                if (mediaType != null && "x-www-form-urlencoded".equalsIgnoreCase(mediaType.subtype())) {
                    bodyString = URLDecoder.decode(bodyString, "utf-8");
                }
                // Add a timestamp field before the closing brace of the JSON body
                if (bodyString != null && bodyString.endsWith("}") && !bodyString.contains("timestamp")) {
                    String head = bodyString.substring(0, bodyString.length() - 1).trim();
                    bodyString = head + (head.endsWith("{") ? "" : ",") + "\"timestamp\":" + System.currentTimeMillis() + "}";
                }
                byte[] enBytes = smConfig.getSm4Utils().encryptData_ECB(bodyString);
                // Only the ends are trimmed here, so any line breaks Base64.DEFAULT inserts inside
                // the text stay in the body and in the signed string.
                String str = Base64.encodeToString(enBytes, Base64.DEFAULT).trim();
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), str);

                byte[] sign = smConfig.getSm2Utils().sign(str, smConfig.getSm2PriKey());
                String signStr = EncodeUtil.byteToHex(sign);

                // The old Content-Type and Content-Length headers are removed because they
                // describe the plaintext body; the new text/plain body supplies its own.
                Request.Builder builder = originRequest.newBuilder()
                        .addHeader(SIGN_KEY, signStr)
                        .tag(originRequest.tag())
                        .removeHeader(CONTENT_TYPE)
                        .removeHeader(CONTENT_LENGTH)
                        .removeHeader(HEADER_X_RAW);
                if ("POST".equalsIgnoreCase(method)) {
                    return builder.post(requestBody).build();
                }
                if ("PUT".equalsIgnoreCase(method)) {
                    return builder.put(requestBody).build();
                }
                // For any method other than POST and PUT the original body is kept, while the sign
                // header is still added.
                return builder.build();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "encryptRequest: error");
            // Any exception from encoding, encryption or signing aborts the request.
            throw new IllegalStateException("encryptRequest: error", e);
        }

        // Reached only for requests that are not GET or DELETE and have no body.
        return originRequest
                .newBuilder().removeHeader(HEADER_X_RAW).build();
    }

    /**
     * Only encryption errors reach the caller, as IOException; decryption errors fall back to the
     * raw response inside decryptResponse.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        try {
            request = encryptRequest(chain.request());
        } catch (IllegalStateException e) {
            throw new IOException(e);
        }
        Response response = chain.proceed(request);
        return decryptResponse(response);
    }

}
