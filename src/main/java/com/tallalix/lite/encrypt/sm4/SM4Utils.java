/*
 * Encrypts and decrypts UTF-8 text with SM4 in CBC or ECB form, using key, IV and encoding
 * settings held in mutable fields that must be set before a call. Each call builds a fresh
 * SM4_Context and SM4, loads the key for the chosen direction, then runs the block routine. CBC
 * paths also pass the IV, and ECB paths ignore it. Every method catches any exception, prints it
 * and returns null.
 */
package com.tallalix.lite.encrypt.sm4;

import com.tallalix.lite.encrypt.EncodeUtil;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.Nullable;

/**
 * SM4加解密算法调用的核心工具类
 *
 */
public class SM4Utils{
    public String secretKey = "";
    public String iv = "";
    /**
     * When true, secretKey and iv are parsed with EncodeUtil.hexStringToBytes. When false, the
     * bytes of their characters in the default charset are used, so a 16-character ASCII key
     * yields 16 key bytes.
     */
    public boolean hexString = false;

    @Nullable
    public String decryptData_CBC(byte[] cipherText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.isPadding = true;
            // The decrypt paths set mode 0 and the encrypt paths set mode 1, and padding is
            // enabled in all four methods.
            ctx.mode = 0;

            byte[] keyBytes;
            byte[] ivBytes;
            if (hexString) {
                keyBytes = EncodeUtil.hexStringToBytes(secretKey);
                ivBytes = EncodeUtil.hexStringToBytes(iv);
            } else {
                keyBytes = secretKey.getBytes();
                ivBytes = iv.getBytes();
            }

            SM4 sm4 = new SM4();
            sm4.sm4_setkey_dec(ctx, keyBytes);
            byte[] decrypted = sm4.sm4_crypt_cbc(ctx, ivBytes, cipherText);
            // The bytes are read back as UTF-8, matching the encoding the encrypt methods apply to
            // plain text.
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception from decoding the key or running the cipher ends here, and the method
            // returns null, so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public String decryptData_ECB(byte[] cipherText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.isPadding = true;
            ctx.mode = 0;

            byte[] keyBytes;
            if (hexString) {
                keyBytes = EncodeUtil.hexStringToBytes(secretKey);
            } else {
                // ECB takes no IV, so the iv field is not read on this path.
                keyBytes = secretKey.getBytes();
            }

            SM4 sm4 = new SM4();
            sm4.sm4_setkey_dec(ctx, keyBytes);
            byte[] decrypted = sm4.sm4_crypt_ecb(ctx, cipherText);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public byte[] encryptData_CBC(String plainText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.isPadding = true;
            ctx.mode = 1;

            byte[] keyBytes;
            byte[] ivBytes;
            if (hexString) {
                keyBytes = EncodeUtil.hexStringToBytes(secretKey);
                ivBytes = EncodeUtil.hexStringToBytes(iv);
            } else {
                keyBytes = secretKey.getBytes();
                ivBytes = iv.getBytes();
            }

            SM4 sm4 = new SM4();
            sm4.sm4_setkey_enc(ctx, keyBytes);
            byte[] encrypted = sm4.sm4_crypt_cbc(ctx, ivBytes, plainText.getBytes(StandardCharsets.UTF_8));
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public byte[] encryptData_ECB(String plainText) {
        try {
            SM4_Context ctx = new SM4_Context();
            ctx.isPadding = true;
            ctx.mode = 1;

            byte[] keyBytes;
            if (hexString) {
                keyBytes = EncodeUtil.hexStringToBytes(secretKey);
            } else {
                keyBytes = secretKey.getBytes();
            }

            SM4 sm4 = new SM4();
            sm4.sm4_setkey_enc(ctx, keyBytes);
            byte[] encrypted =  sm4.sm4_crypt_ecb(ctx, plainText.getBytes(StandardCharsets.UTF_8));
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getIv() {
        return iv;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public boolean isHexString() {
        return hexString;
    }

    /**
     * hexString controls how both secretKey and iv are decoded on the next call, so set it
     * together with them.
     */
    public void setHexString(boolean hexString) {
        this.hexString = hexString;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
