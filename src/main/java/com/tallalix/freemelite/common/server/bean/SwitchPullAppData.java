/*
 * Holds two lists of ItemBean entries and a double interval, each read and set through plain
 * accessors that store values as given. The lists are kept by reference, so a list passed to a
 * setter or taken from a getter is the same object the bean holds, and changes on either side show
 * on the other. Unset lists are null, and intervalTime starts at 0.0.
 */
package com.tallalix.freemelite.common.server.bean;

import java.io.Serializable;
import java.util.List;

public class SwitchPullAppData implements Serializable, Cloneable {
    private List<ItemBean> activity;
    private List<ItemBean> service;
    private double intervalTime;

    public List<ItemBean> getActivity() {
        return activity;
    }

    public double getIntervalTime() {
        return intervalTime;
    }

    public List<ItemBean> getService() {
        return service;
    }

    public void setActivity(List<ItemBean> activity) {
        this.activity = activity;
    }

    public void setIntervalTime(double intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setService(List<ItemBean> service) {
        this.service = service;
    }

    /**
     * Describes one entry by three strings (component, pkg, schame) and an int version range;
     * nothing here compares minVersion with maxVersion, so any pair that is set is kept.
     */
    public static class ItemBean {
        public String getComponent() {
            return component;
        }

        public int getMaxVersion() {
            return maxVersion;
        }

        public int getMinVersion() {
            return minVersion;
        }

        public String getPkg() {
            return pkg;
        }

        public String getSchame() {
            return schame;
        }

        public void setComponent(String component) {
            this.component = component;
        }

        public void setMaxVersion(int maxVersion) {
            this.maxVersion = maxVersion;
        }

        public void setMinVersion(int minVersion) {
            this.minVersion = minVersion;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public void setSchame(String schame) {
            this.schame = schame;
        }

        private String component;
        private String pkg;
        private String schame;
        private int minVersion;
        private int maxVersion;
    }

    @Override public String toString() {
        return "SwitchPullAppData{" +
                "activity=" + activity +
                ", service=" + service +
                ", intervalTime=" + intervalTime +
                '}';
    }
}
