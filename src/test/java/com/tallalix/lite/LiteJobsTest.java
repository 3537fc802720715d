/*
 * Robolectric tests of the privacy module. WebActivity either loads its URL or shows a no-network
 * message, depending on the active network's transports. SM2 signatures verify only with the
 * signer's public key and the unchanged message, and SM4 round-trips in ECB and CBC. webIntent
 * sets the network state and captures the launch intent that WebActivity builds itself. The key
 * helpers turn the key pairs into the hex encodings that SM2Util takes.
 */
package com.tallalix.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallalix.lite.encrypt.sm2.SM2Util;
import com.tallalix.lite.encrypt.sm4.SM4Utils;
import com.tallalix.lite.privacy.R;
import com.tallalix.lite.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

@RunWith(RobolectricTestRunner.class)
public class LiteJobsTest {

    /**
     * The capabilities are set on the shadow before WebActivity is built, so its network check
     * reads them. Online means a WIFI transport; offline means capabilities with no transport.
     */
    private static Intent webIntent(boolean online) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = host.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        WebActivity.Companion.start(host, "http://privacy.example/terms", "Terms of use");
        // Returns the intent that WebActivity's own start helper put together, with its URL and
        // title extras.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void l3_webActivityShowsTitleAndLoadsUrl() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, webIntent(true)).setup().get();
        TextView title = activity.findViewById(R.id.header_title);
        assertEquals("Terms of use", title.getText().toString());
        WebView web = activity.findViewById(R.id.web);
        assertEquals("http://privacy.example/terms", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void l3_webActivityOfflineShowsNoNetworkInsteadOfLoading() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, webIntent(false)).setup().get();
        TextView error = activity.findViewById(R.id.web_load_error_text);
        assertEquals(activity.getString(R.string.privacy_no_network), error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Offline, no URL is loaded at all.
        assertEquals(null, shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void l4_sm2SignsAndVerifiesAndRefusesTamperedSignatureOrOtherKey() throws Exception {
        SM2Util sm2 = new SM2Util();
        KeyPair pair = sm2KeyPair();
        // The private key is the scalar S as 32 big-endian bytes in hex.
        String priv = sm2.bytesToHex(fixed(((ECPrivateKey) pair.getPrivate()).getS()));
        ECPublicKey pub = (ECPublicKey) pair.getPublic();
        // The public key is in uncompressed point form: the 04 prefix, then X and Y of 32 bytes
        // each, 130 hex characters in all.
        String pubHex = "04" + sm2.bytesToHex(fixed(pub.getW().getAffineX())) + sm2.bytesToHex(fixed(pub.getW().getAffineY()));

        byte[] signature = sm2.sign("launcher report", priv);
        assertTrue(sm2.verify("launcher report", signature, pubHex));
        // Changing one character of the message must make verification fail.
        assertFalse(sm2.verify("launcher report!", signature, pubHex));
        byte[] tampered = signature.clone();
        // Flips the lowest bit of the last byte of the signature.
        tampered[tampered.length - 1] ^= 1;
        assertFalse(sm2.verify("launcher report", tampered, pubHex));

        KeyPair other = sm2KeyPair();
        ECPublicKey otherPub = (ECPublicKey) other.getPublic();
        String otherHex = "04" + sm2.bytesToHex(fixed(otherPub.getW().getAffineX())) + sm2.bytesToHex(fixed(otherPub.getW().getAffineY()));
        assertFalse(sm2.verify("launcher report", signature, otherHex));
    }

    @Test
    public void l4_sm4RoundTripsInEcbAndCbcAndAWrongKeyDoesNotDecrypt() {
        SM4Utils sm4 = new SM4Utils();
        // Key and IV are given as hex strings, where 32 hex characters make 16 bytes.
        sm4.setHexString(true);
        sm4.setSecretKey("0123456789abcdeffedcba9876543210");
        sm4.setIv("000102030405060708090a0b0c0d0e0f");
        String plain = "{\"pkg\":\"com.example.clock\",\"n\":3}";

        byte[] ecb = sm4.encryptData_ECB(plain);
        // The ciphertext is a whole number of 16-byte blocks because the plaintext is padded.
        assertEquals(0, ecb.length % 16);
        assertEquals(plain, sm4.decryptData_ECB(ecb));
        byte[] cbc = sm4.encryptData_CBC(plain);
        // The two modes encrypt the same text into different bytes.
        assertFalse(java.util.Arrays.equals(ecb, cbc));
        assertEquals(plain, sm4.decryptData_CBC(cbc));

        sm4.setSecretKey("fedcba98765432100123456789abcdef");
        // A wrong key is only required to yield different text, not to throw.
        assertNotEquals(plain, sm4.decryptData_ECB(ecb));
        // a known answer of GB/T 32907: the standard's key and block
        assertArrayEquals(new BigInteger("681edf34d206965e86b3e94f536e4246", 16).toByteArray(),
                trim(sm4NoPad("0123456789abcdeffedcba9876543210", "0123456789abcdeffedcba9876543210")));
    }

    private static byte[] sm4NoPad(String keyHex, String blockHex) {
        try {
            com.tallalix.lite.encrypt.sm4.SM4_Context ctx = new com.tallalix.lite.encrypt.sm4.SM4_Context();
            // With padding off, one 16-byte block encrypts to exactly 16 bytes.
            ctx.isPadding = false;
            com.tallalix.lite.encrypt.sm4.SM4 sm4 = new com.tallalix.lite.encrypt.sm4.SM4();
            // The key schedule must be set for encryption before sm4_crypt_ecb is called.
            sm4.sm4_setkey_enc(ctx, com.tallalix.lite.encrypt.EncodeUtil.hexStringToBytes(keyHex));
            return sm4.sm4_crypt_ecb(ctx, com.tallalix.lite.encrypt.EncodeUtil.hexStringToBytes(blockHex));
        } catch (Exception e) {
            // Checked failures become an AssertionError so the test fails with the cause.
            throw new AssertionError(e);
        }
    }

    private static byte[] trim(byte[] b) {
        // Reads the bytes as unsigned. For example, {0x00, 0x7f} becomes {0x7f}, and {0x80}
        // becomes {0x00, 0x80}.
        return new BigInteger(1, b).toByteArray();
    }

    /** A key pair as the app's configuration holds them (made by Kona: the JVM's first "SM2" provider may be another). */
    private static KeyPair sm2KeyPair() throws Exception {
        // The provider is passed explicitly, so the choice does not depend on provider
        // registration order.
        return java.security.KeyPairGenerator.getInstance("SM2", new com.tencent.kona.crypto.KonaCryptoProvider()).generateKeyPair();
    }

    private static byte[] fixed(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        // Copies the last n bytes to the end of a 32-byte array. A 33-byte value with a sign byte
        // loses that byte, and a 31-byte value gets one leading zero.
        int n = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - n, out, 32 - n, n);
        return out;
    }
}
