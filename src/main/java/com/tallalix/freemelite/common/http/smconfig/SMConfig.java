/*
 * Contract that each config fills: SM2 and SM4 key strings, an optional AES key and IV, and
 * default factories that build the SM2 and SM4 helpers SMIntercept uses.
 */
package com.tallalix.freemelite.common.http.smconfig;

import com.tallalix.lite.encrypt.sm2.SM2Util;
import com.tallalix.lite.encrypt.sm4.SM4Utils;

import java.nio.charset.StandardCharsets;

public interface SMConfig {

    /**
     * Interface fields are implicitly static final, so both stay null and every call to the
     * getters below builds a new helper.
     */
    SM4Utils sm4Utils = null;
    SM2Util sm2Util = null;

    String getSm2Key();

    String getSm2PriKey();

    String getSm4Key();

    /**
     * Only PushConfig, among the configs here, overrides the AES key and IV.
     */
    default byte[] getAesKey() {
        return "".getBytes(StandardCharsets.UTF_8);
    }

    default byte[] getAesIv(){
        return "".getBytes(StandardCharsets.UTF_8);
    }

    default SM2Util getSm2Utils() {
        if (sm4Utils == null) {
            return new SM2Util();
        }
        return sm2Util;
    }

    /**
     * Builds the SM4 helper with the implementing config's own key from getSm4Key, so each config
     * encrypts with its own SM4 key.
     */
    default SM4Utils getSm4Utils() {
        SM4Utils util = sm4Utils;
        if (util == null) {
            util = new SM4Utils();
            util.setHexString(false);
            util.setSecretKey(getSm4Key());
        }
        return util;
    }
}
