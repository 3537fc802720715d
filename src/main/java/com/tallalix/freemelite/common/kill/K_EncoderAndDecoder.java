package com.tallalix.freemelite.common.kill;

/**
 * Decoding of the security config server's answers. The shared key is not part of this tree (it
 * stands as a placeholder), so answers are decoded with it and fail when it is not a real key.
 */
public class K_EncoderAndDecoder {
    public static final String KEY = "ENCODE_DECODE_KEY_PLACEHOLDER";

    /** The plain answer, or "" when it can't be decoded. */
    public static String decrypt(String data) {
        try {
            return K_AESUtil_ForProject.decode(KEY, data);
        } catch (Exception e) {
            return "";
        }
    }
}
