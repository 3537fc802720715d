/*
 * Serializable request body holding one nested TInfoDTO of device and app details, set through
 * setTInfo or the public field. Every field is public, and any field left unset stays null.
 */
package com.tallalix.swipedownsearch.bean;

import java.io.Serializable;

/**
 * Body of the search config request: the device details the host fills in (tInfo).
 */
public class SearchConfigRequest implements Serializable {

    public TInfoDTO tInfo;

    public void setTInfo(TInfoDTO tInfo) {
        this.tInfo = tInfo;
    }

    /**
     * Boxed Integer, Boolean and Long fields let a value be absent as null instead of defaulting
     * to 0 or false.
     */
    public static class TInfoDTO implements Serializable {
        public String androidId;
        public Integer apiLevel;
        public String areaCode;
        public String brand;
        public String channelId;
        public String cpuABIs;
        public String customerId;
        public Integer densityDpi;
        public String glesVersion;
        public String guid;
        public Boolean isDark;
        public String language;
        public String manuFacture;
        public String model;
        public Integer netType;
        public String pName;
        public String projectId;
        public Integer screenSize;
        public String serviceToken;
        public String uid;
        public Long verCode;
        public String verName;
    }
}
