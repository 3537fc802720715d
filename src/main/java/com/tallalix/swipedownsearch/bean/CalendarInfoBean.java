/*
 * Holds a calendar lookup result in three nested layers. The outer object pairs a deepLink string
 * with one DataBean. The DataBean carries targetDate, distance, pkg and a list of DataListBean day
 * records, and each day record holds Gregorian and lunar fields as Strings and ints. The Gson
 * annotation import is used only on four day-record fields whose Java names differ from their JSON
 * keys. All three are plain mutable holders with no checks, so every field stays null or 0 until a
 * setter or a parser fills it.
 */
package com.tallalix.swipedownsearch.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Field list holds a single DataBean rather than a collection; the actual list of days sits one
 * level down in DataBean.dataList.
 */
public class CalendarInfoBean {
    private String deepLink;
    private DataBean list;

    public String getDeepLink() {
        return deepLink;
    }

    public DataBean getList() {
        return list;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setList(DataBean list) {
        this.list = list;
    }

    /**
     * Prints deepLink in quotes and list through DataBean.toString, so an unset list shows as the
     * word null.
     */
    @Override
    public String toString() {
        return "CalendarInfoBean{" +
                "deepLink='" + deepLink + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Groups day records under one targetDate; distance is an int and reads 0 when nothing set it,
     * which cannot be told apart from a real distance of 0.
     */
    public static class DataBean {
        private String targetDate;
        private List<DataListBean> dataList;
        private int distance;
        private String pkg;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean; null when dataList was never set.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getDistance() {
            return distance;
        }

        public String getPkg() {
            return pkg;
        }

        /**
         * Returned as the raw String it was given; no date parsing or format check happens here.
         */
        public String getTargetDate() {
            return targetDate;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public void setTargetDate(String targetDate) {
            this.targetDate = targetDate;
        }

        /**
         * Text covers only targetDate and dataList; distance and pkg do not appear, so read them
         * through their getters when debugging.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "targetDate='" + targetDate + '\'' +
                    ", dataList=" + dataList +
                    '}';
        }

        public static class DataListBean {
            private String GDateTime;
            /**
             * GDay, GMonth and GYear are ints that stay 0 when absent, while the lunar parts LDay,
             * LMonth and LYear are Strings; on the lunar side only LunarYear is numeric.
             */
            private int GDay;
            private int GMonth;
            private int GYear;
            private String GregorianDateTime;
            private String IsJieJia;
            private String LDay;
            private String LMonth;
            private String LMonthName;
            private String LYear;
            private String LunarDateTime;
            private String LunarShow;
            private int LunarYear;
            private String SolarTermName;
            private String TianGanDiZhiDay;
            private String TianGanDiZhiMonth;
            private String TianGanDiZhiYear;
            /**
             * zji, zyi, gJie and lJie differ from their JSON keys only in the case of the first
             * letter; the annotation pins the capitalized key, so renaming these Java fields does
             * not change what is parsed.
             */
            @SerializedName("Zji")
            private String zji;
            @SerializedName("Zyi")
            private String zyi;
            @SerializedName("GJie")
            private String gJie;
            @SerializedName("LJie")
            private String lJie;

            /**
             * GDateTime and GregorianDateTime are separate Strings, as are LunarDateTime and
             * LunarShow; nothing here derives one from the other or keeps them consistent.
             */
            public String getGDateTime() {
                return GDateTime;
            }

            public int getGDay() {
                return GDay;
            }

            public int getGMonth() {
                return GMonth;
            }

            public int getGYear() {
                return GYear;
            }

            public String getGregorianDateTime() {
                return GregorianDateTime;
            }

            /**
             * Returns a String, not a boolean, so callers compare text; null when the value was
             * never set.
             */
            public String getIsJieJia() {
                return IsJieJia;
            }

            public String getLDay() {
                return LDay;
            }

            public String getLMonth() {
                return LMonth;
            }

            public String getLMonthName() {
                return LMonthName;
            }

            public String getLYear() {
                return LYear;
            }

            public String getLunarDateTime() {
                return LunarDateTime;
            }

            public String getLunarShow() {
                return LunarShow;
            }

            /**
             * LunarYear is an int (0 if absent) while getLYear returns a String; the two are
             * filled independently and nothing keeps them in step.
             */
            public int getLunarYear() {
                return LunarYear;
            }

            public String getSolarTermName() {
                return SolarTermName;
            }

            public String getTianGanDiZhiDay() {
                return TianGanDiZhiDay;
            }

            public String getTianGanDiZhiMonth() {
                return TianGanDiZhiMonth;
            }

            public String getTianGanDiZhiYear() {
                return TianGanDiZhiYear;
            }

            public String getZji() {
                return zji;
            }

            public String getZyi() {
                return zyi;
            }

            /**
             * Accessor names getgJie/setgJie and getlJie/setlJie keep the lowercase second letter
             * of their fields, so callers must use exactly this casing.
             */
            public String getgJie() {
                return gJie;
            }

            public String getlJie() {
                return lJie;
            }

            public void setGDateTime(String GDateTime) {
                this.GDateTime = GDateTime;
            }

            /**
             * Setters store values as given with no range check, so a GMonth of 13 or a GDay of 0
             * would be kept unchanged.
             */
            public void setGDay(int GDay) {
                this.GDay = GDay;
            }

            public void setGMonth(int GMonth) {
                this.GMonth = GMonth;
            }

            public void setGYear(int GYear) {
                this.GYear = GYear;
            }

            public void setGregorianDateTime(String GregorianDateTime) {
                this.GregorianDateTime = GregorianDateTime;
            }

            public void setIsJieJia(String IsJieJia) {
                this.IsJieJia = IsJieJia;
            }

            public void setLDay(String LDay) {
                this.LDay = LDay;
            }

            public void setLMonth(String LMonth) {
                this.LMonth = LMonth;
            }

            public void setLMonthName(String LMonthName) {
                this.LMonthName = LMonthName;
            }

            public void setLYear(String LYear) {
                this.LYear = LYear;
            }

            public void setLunarDateTime(String LunarDateTime) {
                this.LunarDateTime = LunarDateTime;
            }

            public void setLunarShow(String LunarShow) {
                this.LunarShow = LunarShow;
            }

            public void setLunarYear(int LunarYear) {
                this.LunarYear = LunarYear;
            }

            public void setSolarTermName(String SolarTermName) {
                this.SolarTermName = SolarTermName;
            }

            public void setTianGanDiZhiDay(String TianGanDiZhiDay) {
                this.TianGanDiZhiDay = TianGanDiZhiDay;
            }

            public void setTianGanDiZhiMonth(String TianGanDiZhiMonth) {
                this.TianGanDiZhiMonth = TianGanDiZhiMonth;
            }

            public void setTianGanDiZhiYear(String TianGanDiZhiYear) {
                this.TianGanDiZhiYear = TianGanDiZhiYear;
            }

            public void setZji(String zji) {
                this.zji = zji;
            }

            public void setZyi(String zyi) {
                this.zyi = zyi;
            }

            public void setgJie(String gJie) {
                this.gJie = gJie;
            }

            public void setlJie(String lJie) {
                this.lJie = lJie;
            }

            /**
             * Lists all 21 fields, but the labels start lowercase (gDateTime, gDay, isJieJia and
             * so on), so they do not match JSON keys such as GDateTime; search logs by these
             * labels, not by the keys.
             */
            @Override
            public String toString() {
                return "DataListBean{" +
                        "gDateTime='" + GDateTime + '\'' +
                        ", gDay=" + GDay +
                        ", gMonth=" + GMonth +
                        ", gYear=" + GYear +
                        ", gregorianDateTime='" + GregorianDateTime + '\'' +
                        ", isJieJia='" + IsJieJia + '\'' +
                        ", lJie='" + lJie + '\'' +
                        ", gJie='" + gJie + '\'' +
                        ", solarTermName='" + SolarTermName + '\'' +
                        ", zji='" + zji + '\'' +
                        ", zyi='" + zyi + '\'' +
                        ", lDay='" + LDay + '\'' +
                        ", lMonth='" + LMonth + '\'' +
                        ", lMonthName='" + LMonthName + '\'' +
                        ", lYear='" + LYear + '\'' +
                        ", lunarDateTime='" + LunarDateTime + '\'' +
                        ", lunarShow='" + LunarShow + '\'' +
                        ", lunarYear=" + LunarYear +
                        ", tianGanDiZhiYear='" + TianGanDiZhiYear + '\'' +
                        ", tianGanDiZhiMonth='" + TianGanDiZhiMonth + '\'' +
                        ", tianGanDiZhiDay='" + TianGanDiZhiDay + '\'' +
                        '}';
            }
        }
    }
}
