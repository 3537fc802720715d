/*
 * Serializable holder for a list of entries, each with icon, package and title strings. The
 * accessors only read and write the fields, and @Keep stops code shrinking from stripping or
 * renaming the class.
 */
package com.tallalix.launcher.folder.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class DefaultJsonBean implements Serializable {


    public List<DefaultDataBean> getData() {
        return data;
    }

    public void setData(List<DefaultDataBean> data) {
        this.data = data;
    }

    private List<DefaultDataBean> data;

    /**
     * Nothing here checks or fills the three strings, so any field that was never set stays null.
     */
    public static class DefaultDataBean implements Serializable {

        private String icon;
        private String pkg;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPkg() {
            return pkg;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }
}
