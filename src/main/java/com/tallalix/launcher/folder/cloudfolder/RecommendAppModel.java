/*
 * Response shape for recommended apps: an error code and message, plus data holding blocks that
 * each carry a list of CloudApp entries.
 */
package com.tallalix.launcher.folder.cloudfolder;

import java.io.Serializable;
import java.util.List;

public class RecommendAppModel implements Serializable {

    public Integer errorCode;
    public String errorMessage;
    public BlockData data;


    public static class BlockData {

        public List<BlockListDTO> blockList;

       public static class BlockListDTO {
            public List<CloudApp> appList;
        }
    }
}
