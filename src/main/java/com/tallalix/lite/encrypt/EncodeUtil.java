package com.tallalix.lite.encrypt;

/**
 * Hex helpers for the SM2/SM4 keys, which are given as hex strings.
 */
public class EncodeUtil {

    /**
     * "0a1B" -> {0x0a, 0x1b}. Either case is read; a null or empty string gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return null;
        }
        String hex = hexString.toUpperCase();
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (Character.digit(hex.charAt(2 * i), 16) << 4 | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /** Same as hexStringToBytes (the interceptor's name for it). */
    public static byte[] hexToByte(String hex) {
        return hexStringToBytes(hex);
    }

    /** {0x0a, 0x1b} -> "0a1b". */
    public static String byteToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
