package com.tallalix.freemelite.common.http;

import com.tallalix.freemelite.common.http.smconfig.SMConfig;

/**
 * The SM4 key that keeps the last location fix encrypted in the app's preferences (LocationUtil).
 * It never leaves the device, so there is no SM2 pair.
 */
public class WSMConfig implements SMConfig {
    public static final String SM4_KEY = "LocationStoreKey";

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
        return SM4_KEY;
    }
}
