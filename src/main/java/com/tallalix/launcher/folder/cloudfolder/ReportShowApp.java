/*
 * Name and package pair that reportItemsShown turns into JSON, one analytics entry per shown item.
 */
package com.tallalix.launcher.folder.cloudfolder;

import java.io.Serializable;

public class ReportShowApp implements Serializable {

    public String name;
    public String pName;

    public ReportShowApp(String name, String pName){
        this.name = name;
        this.pName = pName;
    }
}
