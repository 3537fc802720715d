/*
 * Verifies the signing identity of a named package and reports pass or fail with a message to an
 * ICheckResultListener. checkApk fetches an encrypted token from a content provider and decrypts
 * it. It reads the package's SHA-1 and MD5 certificate fingerprints, and rejects the check early
 * when values that the chosen mode needs are empty. With a network, checkRemote posts all values
 * to a server asynchronously, and on HTTP or transport failure it falls back to checkLocal.
 * Without a network, checkLocal compares the fingerprints with Base64 strings supplied by
 * NativeUtils. Every path reports its outcome through listener.onCheckResult when a listener is
 * given.
 */
package com.tallalix.healthcontrol.external.verify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.tallalix.healthcontrol.external.mode.remote.ApkCheckMode;
import com.tallalix.healthcontrol.external.mode.remote.ApkCheckRequest;
import com.tallalix.healthcontrol.external.mode.remote.AppApiService;
import com.tallalix.healthcontrol.external.mode.remote.ProviderCaller;
import com.tallalix.healthcontrol.external.mode.remote.TokenCipher;
import com.tallalix.healthcontrol.external.mode.remote.response.ApiResponse;
import com.tallalix.healthcontrol.external.utils.NativeUtils;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafetyChecker {
    public static final String TAG = "SafetyChecker";

    /**
     * Shortcut for a full check: fingerprints and token together.
     */
    public static void HCApkCheck(Context context, ICheckResultListener listener) {
        checkApk(context, ApkCheckMode.CHECK_ALL.getMode(), listener);
    }

    /**
     * Formats bytes as upper-case two-digit hex joined by colons. Integer.toHexString sign-extends
     * negative bytes, so the last two digits are kept: byte -1 gives "ffffffff", then "FF". Byte
     * 10 gives "a", which is padded to "0A". A 16-byte MD5 becomes 47 characters, and an empty
     * array gives "".
     */
    public static String toHexString(byte[] block) {
        StringBuilder buf = new StringBuilder(block.length * 2);

        for (int i = 0; i < block.length; i++) {
            String str = Integer.toHexString(block[i]);
            int len = str.length();
            if (len == 1) {
                str = "0" + str;
            }
            if (len > 2) {
                str = str.substring(len - 2, len);
            }
            buf.append(str.toUpperCase());
            if (i < (block.length - 1)) {
                buf.append(':');
            }
        }
        return buf.toString();
    }

    /**
     * MD5 fingerprint of the first signing certificate of com.tallalix.healthcontrol in toHexString
     * format. Returns "" if the package, the certificate or the digest cannot be obtained.
     */
    public static String getMd5Fingerprint(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo("com.tallalix.healthcontrol", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        // Only the first signing certificate is used.
        byte[] bytes = pi.signatures[0].toByteArray();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        X509Certificate certificate;
        try {
            certificate = (X509Certificate) cf.generateCertificate(in);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");

            return toHexString(md.digest(certificate.getEncoded()));
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same steps as getMd5Fingerprint but with a SHA1 digest, so the result has 20 hex pairs.
     * Returns "" if the package, the certificate or the digest cannot be obtained.
     */
    public static String getSha1Fingerprint(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo("com.tallalix.healthcontrol", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        byte[] bytes = pi.signatures[0].toByteArray();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        X509Certificate certificate;
        try {
            certificate = (X509Certificate) cf.generateCertificate(in);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA1");

            return toHexString(md.digest(certificate.getEncoded()));
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void checkApk(Context context, int checkMode, ICheckResultListener listener) {
        // Asks the helper provider for the token with empty extras. A missing provider, a null
        // result or a missing "hc_token" entry leaves the token as "".
        Bundle output = ProviderCaller.callProvider("com.tallalix.healthcontrol.hc_helper", context, ProviderCaller.methodNames[0], new Bundle());
        byte[] tokens = null;
        if (output != null) {
            tokens = output.getByteArray("hc_token");
        }
        String token = "";
        if (tokens != null) {
            // Decrypts with TokenCipher.KEY and decodes the bytes with the platform default
            // charset.
            token = new String(TokenCipher.decrypt(TokenCipher.KEY, tokens));
        }

        // Both fingerprints are computed in every mode, even when the mode checks only one value
        // or none.
        String sha = getSha1Fingerprint(context);
        String md5 = getMd5Fingerprint(context);

        String msg;
        // Each mode requires only its own values to be non-empty, and the first empty one reports
        // false and returns. These early exits happen only when a listener is present. Without
        // one, execution continues to verification.
        switch (ApkCheckMode.Companion.fromMode(checkMode)) {
            case ONLY_CHECK_SHA1:
                if (TextUtils.isEmpty(sha) && listener != null) {
                    msg = "failed : empty values of sha1";
                    listener.onCheckResult(false, msg);
                    return;
                }
                break;
            case ONLY_CHECK_MD5:
                if (TextUtils.isEmpty(md5) && listener != null) {
                    msg = "failed : empty values of md5";
                    listener.onCheckResult(false, msg);
                    return;
                }
                break;
            case ONLY_CHECK_TOKEN:
                if (TextUtils.isEmpty(token) && listener != null) {
                    msg = "failed : empty values of token";
                    listener.onCheckResult(false, msg);
                    return;
                }
                break;
            case CHECK_SHA_AND_MD:
                if ((TextUtils.isEmpty(sha) || TextUtils.isEmpty(md5)) && listener != null) {
                    msg = "failed : there are empty values in sha1 and md5";
                    listener.onCheckResult(false, msg);
                    return;
                }
                break;
            case CHECK_ALL:
            // CHECK_ALL and any mode fromMode maps to an unlisted case require sha1, md5 and token
            // all non-empty.
            default:
                if ((TextUtils.isEmpty(sha) || TextUtils.isEmpty(md5) || TextUtils.isEmpty(token)) && listener != null) {
                    msg = "failed : there are empty values in sha1, md5 and token";
                    listener.onCheckResult(false, msg);
                    return;
                }
                break;
        }

        // Verify online when a network is available, otherwise against the values held in native code.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means offline. A network that is still connecting counts as
        // connected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isConnected) {
            checkRemote(sha, md5, token, checkMode, listener);
        } else {
            // The offline path has no token argument, so a token-only mode is verified here by the
            // fingerprints alone.
            checkLocal(sha, md5, checkMode, listener);
        }
    }

    /**
     * Compares the fingerprints with expected values that NativeUtils returns Base64-encoded,
     * decoded with flag 0 (DEFAULT). It reports synchronously to the listener, which may be null.
     */
    public static void checkLocal(String sha1, String md5, int checkMode, ICheckResultListener listener) {
        String msg;
        boolean result = false;

        switch (ApkCheckMode.Companion.fromMode(checkMode)) {
            case ONLY_CHECK_SHA1:
                if (TextUtils.equals(sha1, new String(Base64.decode(NativeUtils.getSha1(), 0)))) {
                    result = true;
                    msg = "";
                } else {
                    msg = "error sha1";
                }
                break;
            case ONLY_CHECK_MD5:
                if (TextUtils.equals(md5, new String(Base64.decode(NativeUtils.getMd5(), 0)))) {
                    result = true;
                    msg = "";
                } else {
                    msg = "error md5";
                }
                break;
            // ONLY_CHECK_TOKEN also falls into this default, so both sha1 and md5 must match.
            case CHECK_SHA_AND_MD:
            case CHECK_ALL:
            default:
                if (TextUtils.equals(sha1, new String(Base64.decode(NativeUtils.getSha1(), 0))) &&
                        TextUtils.equals(md5, new String(Base64.decode(NativeUtils.getMd5(), 0)))
                ) {
                    result = true;
                    msg = "";
                } else {
                    msg = "error sha1 or md5";
                }
                break;
        }

        if (listener != null) {
            listener.onCheckResult(result, msg);
        }
    }

    /**
     * Builds an ApkCheckRequest and enqueues it through Retrofit, so this method returns before
     * any result. The listener is called later from the callback. The parameters are final so the
     * anonymous callback can capture them.
     */
    public static void checkRemote(final String sha1, final String md5, String token, final int checkMode, ICheckResultListener listener) {
        Call<ApiResponse<Object>> call = AppApiService.Companion.getSInstance().checkApk(new ApkCheckRequest(sha1, md5, token, checkMode));

        call.enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                String msg;
                boolean result = false;
                // A non-2xx HTTP status is not reported as a failure. The result comes from the
                // local comparison instead.
                if (!response.isSuccessful()) {
                    msg = "error : " + response.message();
                    if (Log.isLoggable("HC.External", Log.ERROR)) {
                        Log.e("HC.External", msg);
                    }
                    checkLocal(sha1, md5, checkMode, listener);
                    return;
                }

                ApiResponse<Object> rsp = response.body();

                if (rsp != null) {
                    // Success here is the body's own flag, separate from the HTTP status. Code
                    // 3009 means a rejected token, and other failures are worded by the mode sent.
                    if (rsp.isSuccessful()) {
                        result = true;
                        msg = "";
                    } else if (rsp.getCode() == 3009) {
                        msg = "failed : because of error token";
                    } else if (checkMode == ApkCheckMode.ONLY_CHECK_SHA1.getMode()) {
                        msg = "failed : because of error sha1";
                    } else if (checkMode == ApkCheckMode.ONLY_CHECK_MD5.getMode()) {
                        msg = "failed : because of error mad5";
                    } else {
                        msg = "failed : because of error sha1 or mad5";
                    }
                } else {
                    // A 2xx response with no body reports failure directly, without the local
                    // fallback.
                    msg = "error : because of null data";
                }

                if (listener != null) {
                    listener.onCheckResult(result, msg);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                String msg = "on failed : " + t;
                if (Log.isLoggable("HC.External", Log.ERROR)) {
                    Log.e("HC.External", msg, t);
                }
                // Network or conversion errors also fall back to the offline comparison.
                checkLocal(sha1, md5, checkMode, listener);
            }
        });
    }
}
