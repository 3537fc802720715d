/*
 * Holds two lists of package names, one per field, exposed only through plain getters and setters;
 * either list stays null until its setter is called.
 */
package com.tallalix.launcher.freezer;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FreezerBean {
    private List<String> system_black_app;
    private List<String> third_white_app;

    public List<String> getSystem_black_app() {
        return system_black_app;
    }

    public void setSystem_black_app(List<String> system_black_app) {
        this.system_black_app = system_black_app;
    }

    public List<String> getThird_white_app() {
        return third_white_app;
    }

    public void setThird_white_app(List<String> third_white_app) {
        this.third_white_app = third_white_app;
    }
}
