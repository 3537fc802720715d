/*
 * Serializable tree of plain mutable beans: a response with a return code, message, server date
 * and a list of entries. Each entry holds one actual block, one air block and a list of forecast
 * blocks. Every field is private, with a getter and setter that store and return the reference as
 * given, with no validation or copying, so callers share the lists and nested objects. Each
 * class's toString calls its children's toString, so one call prints the whole tree.
 */
package com.tallalix.weather.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or on any nested class, so the JVM computes one from each
 * class's shape; adding, removing or retyping a field makes earlier serialized instances fail to
 * deserialize.
 */
public class WeatherInfo implements Serializable {
    private String rtnCode;
    private String rtnMsg;
    /**
     * A primitive long, so it reads 0 until set instead of null, unlike the String fields.
     */
    private long serverDate;
    /**
     * Serialization works only if the assigned List implementation and every element are
     * serializable; the nested beans are, and ArrayList is.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object; returns null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    /**
     * Returns 0 when no date was set, because the field is primitive; no unit or time zone is
     * applied here.
     */
    public long getServerDate() {
        return serverDate;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }

    /**
     * Stores the value as given; zero and negative values are accepted.
     */
    public void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }

    /**
     * Strings are wrapped in single quotes, and unset ones print as 'null'; data prints through
     * the list's own toString, which calls DataBean.toString on each element.
     */
    @Override
    public String toString() {
        // For example, an object with only rtnCode set to "0" prints WeatherInfo{rtnCode='0',
        // rtnMsg='null', serverDate=0, data=null}.
        return "WeatherInfo{" +
                "rtnCode='" + rtnCode + '\'' +
                ", rtnMsg='" + rtnMsg + '\'' +
                ", serverDate=" + serverDate +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created and deserialized without a WeatherInfo instance; nothing
     * here keeps cityCode values unique across the entries of one data list.
     */
    public static class DataBean implements Serializable {

        private String cityCode;
        private ActualBean actual;
        private AirBean air;
        /**
         * Follows the same sharing rule as WeatherInfo.data: stored and returned by reference, and
         * null until set.
         */
        private List<ForecastBean> forecast;

        public ActualBean getActual() {
            return actual;
        }

        public AirBean getAir() {
            return air;
        }

        public String getCityCode() {
            return cityCode;
        }

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        /**
         * Replaces the whole actual block; passing null clears it, after which toString prints
         * actual=null.
         */
        public void setActual(ActualBean actual) {
            this.actual = actual;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setForecast(List<ForecastBean> forecast) {
            this.forecast = forecast;
        }

        /**
         * Calls ActualBean, AirBean and list toString in turn, so one call on WeatherInfo prints
         * every nested level; an entry with only cityCode "a1" prints DataBean{cityCode='a1',
         * actual=null, air=null, forecast=null}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "cityCode='" + cityCode + '\'' +
                    ", actual=" + actual +
                    ", air=" + air +
                    ", forecast=" + forecast +
                    '}';
        }

        /**
         * Every single value here is a String, so a caller that needs a number must parse it and
         * handle null or unparsable text itself; week is a String here but an int in ForecastBean.
         */
        public static class ActualBean implements Serializable{

            private String cityName;
            private String ldt;
            /**
             * The name begins with two capitals, so bean introspection maps getPTm and setPTm to a
             * property named PTm, not pTm.
             */
            private String PTm;
            private String feelT;
            private String hum;
            private String tmp;
            private String wea;
            private String wp;
            private String wd;
            private String ws;
            private String vis;
            private String pre;
            private String high;
            private String low;
            private String descType;
            private String desc;
            private String week;
            private String uvIndex;
            private String ftv;
            /**
             * The only list in this class; null until set and held by reference like the other
             * lists.
             */
            private List<String> radarDesc;

            /**
             * This getter and the ones below return the stored value directly, and any field never
             * set returns null.
             */
            public String getCityName() {
                return cityName;
            }

            public String getDesc() {
                return desc;
            }

            public String getDescType() {
                return descType;
            }

            public String getFeelT() {
                return feelT;
            }

            public String getFtv() {
                return ftv;
            }

            public String getHigh() {
                return high;
            }

            public String getHum() {
                return hum;
            }

            public String getLdt() {
                return ldt;
            }

            public String getLow() {
                return low;
            }

            public String getPTm() {
                return PTm;
            }

            public String getPre() {
                return pre;
            }

            public List<String> getRadarDesc() {
                return radarDesc;
            }

            public String getTmp() {
                return tmp;
            }

            public String getUvIndex() {
                return uvIndex;
            }

            public String getVis() {
                return vis;
            }

            public String getWd() {
                return wd;
            }

            public String getWea() {
                return wea;
            }

            public String getWeek() {
                return week;
            }

            public String getWp() {
                return wp;
            }

            public String getWs() {
                return ws;
            }

            /**
             * These setters accept null and any text; nothing checks format or range.
             */
            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDescType(String descType) {
                this.descType = descType;
            }

            public void setFeelT(String feelT) {
                this.feelT = feelT;
            }

            public void setFtv(String ftv) {
                this.ftv = ftv;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setHum(String hum) {
                this.hum = hum;
            }

            public void setLdt(String ldt) {
                this.ldt = ldt;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setPTm(String PTm) {
                this.PTm = PTm;
            }

            public void setPre(String pre) {
                this.pre = pre;
            }

            /**
             * Keeps the caller's list, so later edits to it change what getRadarDesc and toString
             * return.
             */
            public void setRadarDesc(List<String> radarDesc) {
                this.radarDesc = radarDesc;
            }

            public void setTmp(String tmp) {
                this.tmp = tmp;
            }

            public void setUvIndex(String uvIndex) {
                this.uvIndex = uvIndex;
            }

            public void setVis(String vis) {
                this.vis = vis;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public void setWea(String wea) {
                this.wea = wea;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public void setWp(String wp) {
                this.wp = wp;
            }

            public void setWs(String ws) {
                this.ws = ws;
            }

            /**
             * Strings are printed in single quotes, and radarDesc is printed through the list's
             * toString, for example [a, b], or as null when unset.
             */
            @Override
            public String toString() {
                return "ActualBean{" +
                        "PTm='" + PTm + '\'' +
                        ", desc='" + desc + '\'' +
                        ", descType='" + descType + '\'' +
                        ", feelT='" + feelT + '\'' +
                        ", ftv='" + ftv + '\'' +
                        ", high='" + high + '\'' +
                        ", hum='" + hum + '\'' +
                        ", ldt='" + ldt + '\'' +
                        ", low='" + low + '\'' +
                        ", pre='" + pre + '\'' +
                        ", tmp='" + tmp + '\'' +
                        ", uvIndex='" + uvIndex + '\'' +
                        ", vis='" + vis + '\'' +
                        ", wd='" + wd + '\'' +
                        ", wea='" + wea + '\'' +
                        ", week='" + week + '\'' +
                        ", wp='" + wp + '\'' +
                        ", ws='" + ws + '\'' +
                        ", radarDesc=" + radarDesc +
                        '}';
            }
        }

        /**
         * Seven String fields with the same accessor pattern as ActualBean; PTm again keeps its
         * capitalised property name.
         */
        public static class AirBean implements Serializable{

            private String PTm;
            private String aqi;
            private String aqigrad;
            private String desc;
            private String suggestion;
            private String lv;
            private String link;

            public String getAqi() {
                return aqi;
            }

            public String getAqigrad() {
                return aqigrad;
            }

            public String getDesc() {
                return desc;
            }

            public String getLink() {
                return link;
            }

            public String getLv() {
                return lv;
            }

            public String getPTm() {
                return PTm;
            }

            public String getSuggestion() {
                return suggestion;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public void setAqigrad(String aqigrad) {
                this.aqigrad = aqigrad;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setLv(String lv) {
                this.lv = lv;
            }

            public void setPTm(String PTm) {
                this.PTm = PTm;
            }

            public void setSuggestion(String suggestion) {
                this.suggestion = suggestion;
            }

            /**
             * Prints all seven fields, each in quotes, so an unset field shows as 'null' in quotes
             * rather than bare null.
             */
            @Override
            public String toString() {
                return "AirBean{" +
                        "PTm='" + PTm + '\'' +
                        ", aqi='" + aqi + '\'' +
                        ", aqigrad='" + aqigrad + '\'' +
                        ", desc='" + desc + '\'' +
                        ", link='" + link + '\'' +
                        ", lv='" + lv + '\'' +
                        ", suggestion='" + suggestion + '\'' +
                        '}';
            }
        }

        /**
         * One element of DataBean.forecast; every field is a String except week, which is an int.
         */
        public static class ForecastBean implements Serializable {

            private String date;
            private String wea;
            private String high;
            private String low;
            private String ldt;
            private String ftv;
            private String wd;
            private String wp;
            /**
             * A primitive int, so an unset value reads 0, and callers cannot tell an unset week
             * from an explicit 0.
             */
            private int week;
            private String yc;
            private String yl;
            private String yx;
            private String nxy;
            private String rc;
            private String rl;
            /**
             * Held as text like the other fields, so turning it into a number is left to the
             * caller.
             */
            private String dayRainProbability;
            private String nightRainProbability;

            public String getDate() {
                return date;
            }

            public String getDayRainProbability() {
                return dayRainProbability;
            }

            public String getFtv() {
                return ftv;
            }

            public String getHigh() {
                return high;
            }

            public String getLdt() {
                return ldt;
            }

            public String getLow() {
                return low;
            }

            public String getNightRainProbability() {
                return nightRainProbability;
            }

            public String getNxy() {
                return nxy;
            }

            public String getRc() {
                return rc;
            }

            public String getRl() {
                return rl;
            }

            public String getWd() {
                return wd;
            }

            public String getWea() {
                return wea;
            }

            public int getWeek() {
                return week;
            }

            public String getWp() {
                return wp;
            }

            public String getYc() {
                return yc;
            }

            public String getYl() {
                return yl;
            }

            public String getYx() {
                return yx;
            }

            /**
             * The date is kept as text exactly as given, with no parsing or format check.
             */
            public void setDate(String date) {
                this.date = date;
            }

            public void setDayRainProbability(String dayRainProbability) {
                this.dayRainProbability = dayRainProbability;
            }

            public void setFtv(String ftv) {
                this.ftv = ftv;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setLdt(String ldt) {
                this.ldt = ldt;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setNightRainProbability(String nightRainProbability) {
                this.nightRainProbability = nightRainProbability;
            }

            public void setNxy(String nxy) {
                this.nxy = nxy;
            }

            public void setRc(String rc) {
                this.rc = rc;
            }

            public void setRl(String rl) {
                this.rl = rl;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public void setWea(String wea) {
                this.wea = wea;
            }

            /**
             * Takes an int, so a caller holding week as text, as ActualBean does, must convert it
             * first.
             */
            public void setWeek(int week) {
                this.week = week;
            }

            public void setWp(String wp) {
                this.wp = wp;
            }

            public void setYc(String yc) {
                this.yc = yc;
            }

            public void setYl(String yl) {
                this.yl = yl;
            }

            public void setYx(String yx) {
                this.yx = yx;
            }


            /**
             * high, low and week are printed without quotes while the other fields are quoted; for
             * example, high "30" with low unset gives high=30, low=null.
             */
            @Override
            public String toString() {
                return "ForecastBean{" +
                        "date='" + date + '\'' +
                        ", ftv='" + ftv + '\'' +
                        ", high=" + high +
                        ", ldt='" + ldt + '\'' +
                        ", low=" + low +
                        ", rc='" + rc + '\'' +
                        ", rl='" + rl + '\'' +
                        ", wd='" + wd + '\'' +
                        ", wea='" + wea + '\'' +
                        ", week=" + week +
                        ", wp='" + wp + '\'' +
                        ", yc='" + yc + '\'' +
                        ", yl='" + yl + '\'' +
                        ", yx='" + yx + '\'' +
                        ", nxy='" + nxy + '\'' +
                        ", dayRainProbability='" + dayRainProbability + '\'' +
                        ", nightRainProbability='" + nightRainProbability + '\'' +
                        '}';
            }
        }
    }
}
