/*
 * Config for push-tagged requests: only the AES key and IV are supplied, and the SM2 and SM4
 * getters return null because SMIntercept's push path uses AES alone.
 */
package com.tallalix.freemelite.common.http.smconfig;

import java.nio.charset.StandardCharsets;

public class PushConfig implements SMConfig {

    public static final String AES_KEY = "YOUR_AES_KEY";
    public static final String AES_IV = "YOUR_AES_IV";

    @Override
    public String getSm2Key() {
        return null;
    }

    @Override
    public String getSm2PriKey() {
        return null;
    }

    @Override
    public String getSm4Key() {
        return null;
    }

    @Override
    public byte[] getAesKey() {
        // Encodes the constant anew on each call, so every caller gets its own array.
        return AES_KEY.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] getAesIv() {
        return AES_IV.getBytes(StandardCharsets.UTF_8);
    }
}
