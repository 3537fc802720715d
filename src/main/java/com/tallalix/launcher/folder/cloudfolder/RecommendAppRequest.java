/*
 * Request body for recommended apps: one device and client info record plus a list of blocks to
 * fetch. Boxed types on the info record let unset numbers and flags stay null rather than 0 or
 * false.
 */
package com.tallalix.launcher.folder.cloudfolder;

import java.io.Serializable;
import java.util.List;

public class RecommendAppRequest implements Serializable {

    public TInfoDTO tInfo;
    public List<BlocksDTO> blocks;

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
        public String pName ;
        public String projectId;
        public Integer screenSize;
        public String serviceToken;
        public String uid ;
        public Long verCode ;
        public String verName;
    }

    /**
     * size is a primitive int and defaults to 0 when unset, while blockId and next stay null
     * unless set.
     */
    public static class BlocksDTO implements Serializable {

        public String blockId;
        public int size;
        public String next;
    }
}
