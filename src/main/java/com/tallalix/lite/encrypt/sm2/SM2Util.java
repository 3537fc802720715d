/*
 * Signs and verifies text with the SM2 algorithm through the Kona JCA provider, and generates SM2
 * key pairs. The constructor registers that provider, and every method that looks up "SM2" depends
 * on it. Keys arrive as raw bytes or hex strings; hexToBytes decodes the hex, and signData or
 * verifyData rebuild a provider key from the bytes. No key or signature state is kept between
 * calls, since each call builds its own KeyFactory and Signature.
 */
package com.tallalix.lite.encrypt.sm2;

import com.tencent.kona.crypto.KonaCryptoProvider;
import com.tencent.kona.crypto.spec.SM2PrivateKeySpec;
import com.tencent.kona.crypto.spec.SM2PublicKeySpec;
import com.tencent.kona.java.util.HexFormat;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

public class SM2Util {
    public String TAG = "SM2Util";

    /**
     * Security.addProvider leaves the provider list unchanged when a provider of the same name is
     * already installed, so creating several instances does not add duplicates.
     */
    public SM2Util() {
        Security.addProvider(new KonaCryptoProvider());
    }

    public final byte[] signData(String plainData, byte[] privkey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("SM2");
        PrivateKey privateKey = keyFactory.generatePrivate(new SM2PrivateKeySpec(privkey));
        Signature signature = Signature.getInstance("SM2");
        signature.initSign(privateKey);
        // The text is encoded with the platform default charset, so signer and verifier must use
        // the same one for non-ASCII text to verify.
        signature.update(plainData.getBytes());
        return signature.sign();
    }

    public byte[] hexToBytes(String hexString) {
        return HexFormat.of().parseHex(hexString);
    }

    public String bytesToHex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    public final boolean verifyData(String plainData, byte[] signData, byte[] pubkey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("SM2");
        PublicKey publicKey = keyFactory.generatePublic(new SM2PublicKeySpec(pubkey));
        Signature signature = Signature.getInstance("SM2");
        signature.initVerify(publicKey);
        signature.update(plainData.getBytes());
        boolean valid = signature.verify(signData);

        return valid;
    }

    public KeyPair generateSm2KeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        KeyPairGenerator kpGen = KeyPairGenerator.getInstance("SM2");
        KeyPair keyPair = kpGen.generateKeyPair();
        ECPublicKey pubKey = (ECPublicKey) keyPair.getPublic();
        ECPrivateKey priKey = (ECPrivateKey) keyPair.getPrivate();

        return keyPair;
    }

    /**
     * pk is the private key in hex; sign and verify are hex-key wrappers over signData and
     * verifyData.
     */
    public byte[] sign(String soStr, String pk) throws Exception{
        return signData(soStr, hexToBytes(pk));
    }

    public boolean verify(String soStr, byte[] sign, String pk) throws Exception {
        return verifyData(soStr, sign, hexToBytes(pk));
    }
}
