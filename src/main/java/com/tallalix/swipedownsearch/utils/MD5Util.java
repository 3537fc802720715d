/*
 * Hashing and string helpers: MD5 and SHA-256 digests rendered as lowercase hex, and a reversible
 * XOR over characters that serves as decrypt. Both digest methods return an empty string when
 * hashing fails.
 */
package com.tallalix.swipedownsearch.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static final String TAG = "MD5Util";

    /**
     * 把字节数组转化为16进制字符串
     */
    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            // Masking with 0xFF turns the signed byte into 0 to 255, and a single hex digit gets a
            // leading zero, so 0x0A becomes "0a" and every byte takes two characters.
            String s = Integer.toHexString(b[i] & 0xFF);
            if (s.length() == 1) {
                buffer.append("0");
            }
            buffer.append(s);
        }
        return buffer.toString();
    }

    /**
     * 解密
     */
    public static String decrypt(String secret) {
        char[] ca = secret.toCharArray();
        for (int i = 0; i < ca.length; i++) {
            // XOR with 't' undoes itself, so calling decrypt twice returns the original string.
            ca[i] = (char) (ca[i] ^ 't');
        }
        return new String(ca);

    }


    public static String encypt(String args)  {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            Log.e(TAG, " encypt fail ", e);
            return "";
        }
        char[] charArray = args.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        // Hashes the UTF-8 bytes of the input; the 16-byte digest becomes 32 hex characters.
        byte[] md5Bytes = md5.digest(args.getBytes(Charset.forName("UTF-8")));
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = (md5Bytes[i]) & 0xff;
            // Pads values below 16 with a zero so that each byte takes two characters.
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    public static String getSHA256StrJava(String str) {
        MessageDigest messageDigest;
        String encodeStr = "";
        try {
            // SHA-256 yields 32 bytes, so the result has 64 hex characters.
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"));
            encodeStr = toHexString(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    /**
     * Prints a sample string, its MD5, its XOR form and the XOR applied twice, which matches the
     * sample.
     */
    public static void main(String[] args) {
        String s = new String("testuser");
        System.out.println("原始：" + s);
        System.out.println("MD5后：" + encypt(s));
        System.out.println("加密的：" + decrypt(s));
        System.out.println("解密的：" + decrypt(decrypt(s)));
    }
}
