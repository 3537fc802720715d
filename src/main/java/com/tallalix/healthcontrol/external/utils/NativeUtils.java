package com.tallalix.healthcontrol.external.utils;

import android.util.Base64;

/**
 * Reference signing fingerprints (Base64 of the SHA1 / MD5 strings) of the health control app, held
 * in the native library "hcverify". Without the library there is no reference value: the answer
 * is the Base64 of "none", which matches no fingerprint (those are hex pairs joined by ':').
 */
public class NativeUtils {
    private static final String NO_REFERENCE = Base64.encodeToString("none".getBytes(), Base64.NO_WRAP);
    private static boolean loaded;

    static {
        try {
            System.loadLibrary("hcverify");
            loaded = true;
        } catch (Throwable e) {
            loaded = false;
        }
    }

    private static native String nativeSha1();

    private static native String nativeMd5();

    public static String getSha1() {
        return loaded ? nativeSha1() : NO_REFERENCE;
    }

    public static String getMd5() {
        return loaded ? nativeMd5() : NO_REFERENCE;
    }
}
