package com.tallalix.freemelite.common.http;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC for the push channel (cipher text travels as Base64 text), and the one-way forms of the
 * device ids sent in reports (encryption_flag 1).
 */
public class HttpEncryptUtils {
    private static final String AES_MODE = "AES/CBC/PKCS5Padding";

    /** Base64 text (as bytes) of the AES-CBC cipher text of data, or null when it fails. */
    public static byte[] encryptWithAES(byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return Base64.encode(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** The plain text of Base64 AES-CBC cipher text, or null when it fails. */
    public static String decryptWithAES(byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** SHA-256 (lower-case hex) of the chip id, kept to letters, digits, '_', '.', '-' and upper-cased. */
    public static String encryptChipId(String id) {
        if (id == null) {
            return "";
        }
        String chipId = id.replaceAll("[^A-Za-z0-9_\\.-]", "").toUpperCase();
        return EncryptUtils.encryptSHA256ToString(chipId).toLowerCase();
    }

    /** MD5 (lower-case hex) of the upper-cased IMEI / MEID. */
    public static String encryptImeiMeid(String imei) {
        if (imei == null || imei.isEmpty()) {
            return "";
        }
        return EncryptUtils.encryptMD5ToString(imei.toUpperCase()).toLowerCase();
    }
}
