package com.tallalix.lite.encrypt.sm4;

/**
 * State of one SM4 operation: mode 1 encrypts, 0 decrypts; isPadding adds or strips PKCS#7 padding.
 * The key is set by SM4.sm4_setkey_enc / sm4_setkey_dec.
 */
public class SM4_Context {
    public int mode = 1;
    public boolean isPadding = true;
    byte[] key;
}
