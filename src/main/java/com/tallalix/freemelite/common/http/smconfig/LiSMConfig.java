/*
 * Supplies the SM2 public and private keys and the SM4 key for requests that HttpManager maps to
 * this config, and inherits the default AES values.
 */
package com.tallalix.freemelite.common.http.smconfig;

public class LiSMConfig implements SMConfig {

    public static final String SM2_PRI_KEY = "YOUR_SM2_PRIVATE_KEY_LI";
    /**
     * Public key that SMIntercept passes to SM2 verify when checking response signatures.
     */
    public static final String SM2_KEY = "047fc0504effddcaaddc199700dc95c20c0792f8ed845f46841232f4481902f254a07131153f61c23650346f4b1cf4d368b93fe4847699d20e38218f0ad10938a3";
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
