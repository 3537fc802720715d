/*
 * Supplies the SM2 public and private keys and the SM4 key for requests that HttpManager maps to
 * this config, and inherits the default AES values.
 */
package com.tallalix.freemelite.common.http.smconfig;

public class OverseaAdConfig implements SMConfig {

    public static final String SM2_PRI_KEY = "YOUR_SM2_PRIVATE_KEY_OVERSEA_AD";
    public static final String SM2_KEY = "0417d818ce56b3ffc803521ebd48e35230f490c33108e4a8d2d3cebd99ac4890f521e32b1b7e4182f36edd87ba5dd022d0d33b2a3ca66528a7e14a425f6e289002";
    /**
     * The same SM4 key string as McpSMConfig uses.
     */
    public static final String SM4_KEY = "YOUR_SM4_KEY_2";

    @Override
    public String getSm2Key() {
        return SM2_KEY;
    }

    @Override
    public String getSm2PriKey() {
        return SM2_PRI_KEY;
    }

    @Override
    public String getSm4Key() {
        return SM4_KEY;
    }
}
