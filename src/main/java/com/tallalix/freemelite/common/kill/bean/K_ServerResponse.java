/*
 * Plain data model of a server response: top-level result, rate, varsion and channel values plus a
 * list of DataBean. Each DataBean groups per-category package lists, a permission object and a
 * list of VersionAllBean integers. The classes only hold state through public fields and matching
 * getters and setters, with no validation or defaults beyond Java's, so absent values stay null or
 * 0. Because fields are public, writes through a field or its setter are seen the same way by the
 * getter.
 */
package com.tallalix.freemelite.common.kill.bean;

import java.util.List;

/**
 * Top-level response holder; every field can be read or written directly or through its accessor.
 */
public class K_ServerResponse {

    /**
     * Plain ints that read 0 until set; nothing here checks their range.
     */
    public int result;
    public int rate;
    public int varsion;
    public String channel;
    /**
     * Null until setData is called; getData returns this same list reference rather than a copy.
     */
    public List<DataBean> data;

    public String getChannel() {
        return channel;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getRate() {
        return rate;
    }

    public int getResult() {
        return result;
    }

    public int getVarsion() {
        return varsion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setVarsion(int varsion) {
        this.varsion = varsion;
    }

    /**
     * One entry of the response data: fifteen lists, each keyed by category name, and one
     * PermissionBean object. Any of them is null unless set.
     */
    public static class DataBean {

        /**
         * Unlike its siblings, this is a single object that itself holds two lists.
         */
        public PermissionBean permission;
        public List<HomeBean> home;
        public List<AdvertisingBean> advertising;
        public List<AsBean> as;
        public List<VirusKillListBean> virusKillList;
        public List<CtBean> ct;
        public List<FmBean> fm;
        public List<AsiBean> asi;
        public List<DiBean> di;
        public List<LockscreenBean> lockscreen;
        public List<LockscreenWhiteListBean> lockscreenWhiteList;
        public List<LockscreenHideListBean> lockscreenHideList;
        public List<AsuiBean> asui;
        public List<VersionAllBean> versionAll;
        public List<ApplicationCleanBean> applicationClean;
        public List<NmBean> nm;

        /**
         * Each getter returns the stored list reference, so changes made to the returned list are
         * changes to this bean's state.
         */
        public List<AdvertisingBean> getAdvertising() {
            return advertising;
        }

        public List<ApplicationCleanBean> getApplicationClean() {
            return applicationClean;
        }

        public List<AsBean> getAs() {
            return as;
        }

        public List<AsiBean> getAsi() {
            return asi;
        }

        public List<AsuiBean> getAsui() {
            return asui;
        }

        public List<CtBean> getCt() {
            return ct;
        }

        public List<DiBean> getDi() {
            return di;
        }

        public List<FmBean> getFm() {
            return fm;
        }

        public List<HomeBean> getHome() {
            return home;
        }

        public List<LockscreenBean> getLockscreen() {
            return lockscreen;
        }

        public List<LockscreenHideListBean> getLockscreenHideList() {
            return lockscreenHideList;
        }

        public List<LockscreenWhiteListBean> getLockscreenWhiteList() {
            return lockscreenWhiteList;
        }

        public List<NmBean> getNm() {
            return nm;
        }

        public PermissionBean getPermission() {
            return permission;
        }

        public List<VersionAllBean> getVersionAll() {
            return versionAll;
        }

        public List<VirusKillListBean> getVirusKillList() {
            return virusKillList;
        }

        /**
         * Each setter stores the given reference as is, null included.
         */
        public void setAdvertising(List<AdvertisingBean> advertising) {
            this.advertising = advertising;
        }

        public void setApplicationClean(List<ApplicationCleanBean> applicationClean) {
            this.applicationClean = applicationClean;
        }

        public void setAs(List<AsBean> as) {
            this.as = as;
        }

        public void setAsi(List<AsiBean> asi) {
            this.asi = asi;
        }

        public void setAsui(List<AsuiBean> asui) {
            this.asui = asui;
        }

        public void setCt(List<CtBean> ct) {
            this.ct = ct;
        }

        public void setDi(List<DiBean> di) {
            this.di = di;
        }

        public void setFm(List<FmBean> fm) {
            this.fm = fm;
        }

        public void setHome(List<HomeBean> home) {
            this.home = home;
        }

        public void setLockscreen(List<LockscreenBean> lockscreen) {
            this.lockscreen = lockscreen;
        }

        public void setLockscreenHideList(List<LockscreenHideListBean> lockscreenHideList) {
            this.lockscreenHideList = lockscreenHideList;
        }

        public void setLockscreenWhiteList(List<LockscreenWhiteListBean> lockscreenWhiteList) {
            this.lockscreenWhiteList = lockscreenWhiteList;
        }

        public void setNm(List<NmBean> nm) {
            this.nm = nm;
        }

        public void setPermission(PermissionBean permission) {
            this.permission = permission;
        }

        public void setVersionAll(List<VersionAllBean> versionAll) {
            this.versionAll = versionAll;
        }

        public void setVirusKillList(List<VirusKillListBean> virusKillList) {
            this.virusKillList = virusKillList;
        }

        /**
         * Pairs a list of app package entries with a list of permission-name entries; the two
         * lists are independent and not matched by position in this code.
         */
        public static class PermissionBean {
            public List<AppBean> app;
            public List<TypeBean> type;

            public List<AppBean> getApp() {
                return app;
            }

            public List<TypeBean> getType() {
                return type;
            }

            public void setApp(List<AppBean> app) {
                this.app = app;
            }

            public void setType(List<TypeBean> type) {
                this.type = type;
            }

            /**
             * Holds one package name string, null until set.
             */
            public static class AppBean {

                public String pkg;

                public String getPkg() {
                    return pkg;
                }

                public void setPkg(String pkg) {
                    this.pkg = pkg;
                }
            }

            /**
             * Holds one permission name string, null until set.
             */
            public static class TypeBean {

                public String perName;

                public String getPerName() {
                    return perName;
                }

                public void setPerName(String perName) {
                    this.perName = perName;
                }
            }
        }

        /**
         * Same shape as CtBean, FmBean and AsBean (pkg, show, state) plus an extra int value; all
         * ints default to 0.
         */
        public static class NmBean {

            public String pkg;
            public int show;
            public int state;
            public int value;

            public String getPkg() {
                return pkg;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public int getValue() {
                return value;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Single package name entry, null until set.
         */
        public static class ApplicationCleanBean {

            public String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Fourteen int fields, each with its own getter and setter, all 0 until set.
         */
        public static class VersionAllBean {

            public int ctver;
            public int asver;
            public int diver;
            public int adver;
            public int acver;
            public int asiver;
            public int vklver;
            public int homever;
            public int permissionver;
            public int asuiver;
            public int lcver;
            public int nmver;
            public int lswlver;

            public int getAcver() {
                return acver;
            }

            public int getAdver() {
                return adver;
            }

            public int getAsiver() {
                return asiver;
            }

            public int getAsuiver() {
                return asuiver;
            }

            public int getAsver() {
                return asver;
            }

            public int getCtver() {
                return ctver;
            }

            public int getDiver() {
                return diver;
            }

            /**
             * Reads fwver, which is declared at the end of this class but is an ordinary instance
             * field like the others.
             */
            public int getFwver() {
                return fwver;
            }

            public int getHomever() {
                return homever;
            }

            public int getLcver() {
                return lcver;
            }

            public int getLswlver() {
                return lswlver;
            }

            public int getNmver() {
                return nmver;
            }

            public int getPermissionver() {
                return permissionver;
            }

            public int getVklver() {
                return vklver;
            }

            public void setAcver(int acver) {
                this.acver = acver;
            }

            public void setAdver(int adver) {
                this.adver = adver;
            }

            public void setAsiver(int asiver) {
                this.asiver = asiver;
            }

            public void setAsuiver(int asuiver) {
                this.asuiver = asuiver;
            }

            public void setAsver(int asver) {
                this.asver = asver;
            }

            public void setCtver(int ctver) {
                this.ctver = ctver;
            }

            public void setDiver(int diver) {
                this.diver = diver;
            }

            /**
             * Writes the same fwver field that getFwver reads.
             */
            public void setFwver(int fwver) {
                this.fwver = fwver;
            }

            public void setHomever(int homever) {
                this.homever = homever;
            }

            public void setLcver(int lcver) {
                this.lcver = lcver;
            }

            public void setLswlver(int lswlver) {
                this.lswlver = lswlver;
            }

            public void setNmver(int nmver) {
                this.nmver = nmver;
            }

            public void setPermissionver(int permissionver) {
                this.permissionver = permissionver;
            }

            public void setVklver(int vklver) {
                this.vklver = vklver;
            }

            /**
             * Declared after the accessors; in Java, field order does not affect their access or
             * default value.
             */
            public int fwver;

        }

        /**
         * Pairs a package name with an md5 string; nothing here checks the format of either.
         */
        public static class AsuiBean {

            public String pkg;
            public String md5;

            public String getMd5() {
                return md5;
            }

            public String getPkg() {
                return pkg;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Single package name entry in the hide list, null until set.
         */
        public static class LockscreenHideListBean {

            public String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Single package name entry in the white list, null until set.
         */
        public static class LockscreenWhiteListBean {

            public String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * The only bean here with constructors, so it can be built directly with a package name.
         */
        public static class LockscreenBean {

            public String pkg;

            /**
             * Declaring this constructor removes Java's implicit no-argument one, which is why one
             * is declared explicitly below.
             */
            public LockscreenBean(String pkg) {
                this.pkg = pkg;
            }

            /**
             * Keeps `new LockscreenBean()` possible, leaving pkg null until setPkg is called.
             */
            public LockscreenBean(){}

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Single package name entry, null until set.
         */
        public static class DiBean {

            public String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Same pkg plus md5 shape as AsuiBean, kept as a separate type.
         */
        public static class AsiBean {

            public String pkg;
            public String md5;

            public String getMd5() {
                return md5;
            }

            public String getPkg() {
                return pkg;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Holds pkg, show and state; the two ints default to 0 and carry no range checks here.
         */
        public static class FmBean {

            public String pkg;
            public int show;
            public int state;

            public String getPkg() {
                return pkg;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Identical in shape to FmBean and AsBean but a distinct type, so lists of one cannot be
         * assigned to fields of another.
         */
        public static class CtBean {

            public String pkg;
            public int show;
            public int state;

            public String getPkg() {
                return pkg;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Single package name entry, null until set.
         */
        public static class VirusKillListBean {

            public String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Holds pkg, show and state, like CtBean; values are stored exactly as given.
         */
        public static class AsBean {

            public String pkg;
            public int show;
            public int state;

            public String getPkg() {
                return pkg;
            }

            public int getShow() {
                return show;
            }

            public int getState() {
                return state;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Single package name entry, null until set.
         */
        public static class AdvertisingBean {

            public String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }

        /**
         * Single package name entry for the home list, null until set.
         */
        public static class HomeBean {

            public String pkg;

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
            }
        }
    }
}
