/*
 * Supplies the SM2 public and private keys and the SM4 key for requests that HttpManager maps to
 * this config, and inherits the default AES values.
 */
package com.tallalix.freemelite.common.http.smconfig;

public class SpbSMConfig implements SMConfig {

    public static final String SM2_PRI_KEY = "YOUR_SM2_PRIVATE_KEY_SPB";
    public static final String SM2_KEY = "04a0643f07927ea4b43aa65aaa0cd1827115ced02f26385a2689cf70a5103378f5cbe6b47a89d15191b29d506708682456080da152944cf97ce3930bae42ee4fce";
    /**
     * The same SM4 key string as LiSMConfig uses.
     */
    public static final String SM4_KEY = "YOUR_SM4_KEY_1";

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
