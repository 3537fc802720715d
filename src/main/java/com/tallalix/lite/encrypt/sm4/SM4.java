/*
 * SM4 through the JCA Cipher with one shared Kona provider: the setkey methods store the key and
 * direction in an SM4_Context, and each crypt call builds a fresh Cipher from that context's mode
 * and isPadding, so a setkey call must come first.
 */
package com.tallalix.lite.encrypt.sm4;

import com.tencent.kona.crypto.KonaCryptoProvider;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SM4 block cipher (GB/T 32907, 128-bit key and block) in ECB and CBC modes, run by Kona's provider.
 */
public class SM4 {
    private static final Provider PROVIDER = new KonaCryptoProvider();

    /**
     * Mode 1 means encrypt in opmode; any other value decrypts.
     */
    public void sm4_setkey_enc(SM4_Context ctx, byte[] key) {
        ctx.mode = 1;
        ctx.key = key;
    }

    public void sm4_setkey_dec(SM4_Context ctx, byte[] key) {
        ctx.mode = 0;
        ctx.key = key;
    }

    public byte[] sm4_crypt_ecb(SM4_Context ctx, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation("ECB", ctx), PROVIDER);
        cipher.init(opmode(ctx), new SecretKeySpec(ctx.key, "SM4"));
        // doFinal handles the whole input at once; without padding its length must be a multiple
        // of the 16-byte block, or the cipher throws.
        return cipher.doFinal(input);
    }

    public byte[] sm4_crypt_cbc(SM4_Context ctx, byte[] iv, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation("CBC", ctx), PROVIDER);
        // CBC needs a 16-byte IV, the block size.
        cipher.init(opmode(ctx), new SecretKeySpec(ctx.key, "SM4"), new IvParameterSpec(iv));
        return cipher.doFinal(input);
    }

    private static String transformation(String mode, SM4_Context ctx) {
        // For example "SM4/CBC/PKCS7Padding", or "SM4/ECB/NoPadding" when isPadding is false.
        return "SM4/" + mode + (ctx.isPadding ? "/PKCS7Padding" : "/NoPadding");
    }

    private static int opmode(SM4_Context ctx) {
        return ctx.mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
    }
}
