/*
 * Maps the JSON body returned by Api.getweatherpub onto nested plain objects that Gson fills by
 * reflection, so most field names are also the JSON keys they bind to. The top level carries a
 * message, a server time, a result code and a Data block. Data holds the current Condition, the
 * City, the Dailys forecast with its list of Dailyweathers, and the Aqi block. Each Dailyweathers
 * entry has its own day and night sub-conditions. Every class is mutable through getters and
 * setters and holds no state beyond its fields. A key missing from the JSON leaves an object field
 * null and a numeric field zero.
 */
package com.tallalix.weather.network;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeatherResp {
    /**
     * Reads "resultinfo", or "msg" when the payload uses that key, and Gson writes it back under
     * "resultinfo". If both keys appear, the one later in the JSON overwrites the earlier.
     */
    @SerializedName(value = "resultinfo", alternate = {"msg"})
    private String resultinfo;
    /**
     * Reads "servertime" or "now" into a long. An absent key leaves 0, so a zero cannot be told
     * apart from a missing value. A value such as 1700000000000 fits here, where an int field
     * would fail to parse.
     */
    @SerializedName(value = "servertime", alternate = {"now"})
    private long servertime;
    /**
     * Kept as a String even when the server sends a number: Gson turns "code": 0 into "0", so any
     * check on it has to compare strings, for example equals("0"), not ints.
     */
    @SerializedName(value = "resultcode", alternate = {"code"})
    private String resultcode;
    /**
     * Bound to the "data" key by its field name. It is null when that key is missing or holds JSON
     * null, so callers must null-check it before reaching condition, city, dailys or aqi.
     */
    private Data data;

    /**
     * Plain accessor pairs are used throughout. Gson sets fields directly by reflection, so
     * setters are not called during parsing, and any logic added to them would not run for parsed
     * data.
     */
    public String getResultinfo() {
        return resultinfo;
    }

    public void setResultinfo(String resultinfo) {
        this.resultinfo = resultinfo;
    }

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Builds a debug string by concatenation. A null string prints as 'null' inside its quotes,
     * and data is rendered through Data.toString, which in turn calls the nested toString methods.
     */
    @Override
    public String toString() {
        return "WeatherResp{" +
                "resultinfo='" + resultinfo + '\'' +
                ", servertime=" + servertime +
                ", resultcode='" + resultcode + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Groups the payload's sub-objects. Each field binds to the JSON key of the same name and
     * stays null when that key is absent.
     */
    @Keep
    public class Data {
        private Condition condition;
        private City city;
        private Dailys dailys;
        private Aqi aqi;
        /**
         * A separate mobilelink field sits on Data, Condition, Dailys, Dailyweathers and Aqi, and
         * each one binds only to the key inside its own JSON object.
         */
        private String mobilelink;

        public Condition getCondition() {
            return condition;
        }

        public void setCondition(Condition condition) {
            this.condition = condition;
        }

        public City getCity() {
            return city;
        }

        public void setCity(City city) {
            this.city = city;
        }

        public Dailys getDailys() {
            return dailys;
        }

        public void setDailys(Dailys dailys) {
            this.dailys = dailys;
        }

        public Aqi getAqi() {
            return aqi;
        }

        public void setAqi(Aqi aqi) {
            this.aqi = aqi;
        }

        public String getMobilelink() {
            return mobilelink;
        }

        public void setMobilelink(String mobilelink) {
            this.mobilelink = mobilelink;
        }

        /**
         * Dailys and Aqi define no toString of their own, so here they print in Object's default
         * class-name-and-hash form rather than field by field.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "condition=" + condition +
                    ", city=" + city +
                    ", dailys=" + dailys +
                    ", aqi=" + aqi +
                    ", mobilelink='" + mobilelink + '\'' +
                    '}';
        }
    }

    /**
     * Current-conditions block. All numeric readings are ints except visibility, a double, and
     * updatetime, a long. A JSON value with a fraction, such as 12.5 for temperature, makes Gson
     * fail the whole parse rather than round it.
     */
    @Keep
    public class Condition {
        private int windgustlevel;
        private String comfortlink;
        /**
         * visibility is the only double in Condition, so a value such as 9.5 parses here, and an
         * integer JSON value such as 10 is widened to 10.0.
         */
        private double visibility;
        /**
         * Gson binds by field name, so the key must be exactly "uVIndex". The accessor names
         * getuVIndex and setuVIndex play no part in parsing.
         */
        private int uVIndex;
        private int windlevel;
        private int pressure;
        private int weatherid;
        private int windgustspeed;
        private String windgustdir;
        private String winddir;
        private int realfeel;
        /**
         * Keys are matched case-sensitively, so cloudCover binds only to "cloudCover" and not to
         * "cloudcover". The same holds for pressureTendency, compareFlag and feelTemperatureShade.
         */
        private int cloudCover;
        private String pressureTendency;
        private int temperature;
        /**
         * weatherid and cnweatherid are independent ints that each default to 0 when their key is
         * absent, so a 0 cannot signal that an id is missing.
         */
        private int cnweatherid;
        private int humidity;
        private int windspeed;
        private String compareFlag;
        private int feelTemperatureShade;
        /**
         * Held as a long so that values above 2147483647 parse. An absent key yields 0.
         */
        private long updatetime;
        private String mobilelink;

        public int getWindgustlevel() {
            return windgustlevel;
        }

        public void setWindgustlevel(int windgustlevel) {
            this.windgustlevel = windgustlevel;
        }

        public String getComfortlink() {
            return comfortlink;
        }

        public void setComfortlink(String comfortlink) {
            this.comfortlink = comfortlink;
        }

        public double getVisibility() {
            return visibility;
        }

        public void setVisibility(double visibility) {
            this.visibility = visibility;
        }

        public int getuVIndex() {
            return uVIndex;
        }

        public void setuVIndex(int uVIndex) {
            this.uVIndex = uVIndex;
        }

        public int getWindlevel() {
            return windlevel;
        }

        public void setWindlevel(int windlevel) {
            this.windlevel = windlevel;
        }

        public int getPressure() {
            return pressure;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        public int getWeatherid() {
            return weatherid;
        }

        public void setWeatherid(int weatherid) {
            this.weatherid = weatherid;
        }

        public int getWindgustspeed() {
            return windgustspeed;
        }

        public void setWindgustspeed(int windgustspeed) {
            this.windgustspeed = windgustspeed;
        }

        public String getWindgustdir() {
            return windgustdir;
        }

        public void setWindgustdir(String windgustdir) {
            this.windgustdir = windgustdir;
        }

        public String getWinddir() {
            return winddir;
        }

        public void setWinddir(String winddir) {
            this.winddir = winddir;
        }

        public int getRealfeel() {
            return realfeel;
        }

        public void setRealfeel(int realfeel) {
            this.realfeel = realfeel;
        }

        public int getCloudCover() {
            return cloudCover;
        }

        public void setCloudCover(int cloudCover) {
            this.cloudCover = cloudCover;
        }

        public String getPressureTendency() {
            return pressureTendency;
        }

        public void setPressureTendency(String pressureTendency) {
            this.pressureTendency = pressureTendency;
        }

        public int getTemperature() {
            return temperature;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public int getCnweatherid() {
            return cnweatherid;
        }

        public void setCnweatherid(int cnweatherid) {
            this.cnweatherid = cnweatherid;
        }

        public int getHumidity() {
            return humidity;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public int getWindspeed() {
            return windspeed;
        }

        public void setWindspeed(int windspeed) {
            this.windspeed = windspeed;
        }

        public String getCompareFlag() {
            return compareFlag;
        }

        public void setCompareFlag(String compareFlag) {
            this.compareFlag = compareFlag;
        }

        public int getFeelTemperatureShade() {
            return feelTemperatureShade;
        }

        public void setFeelTemperatureShade(int feelTemperatureShade) {
            this.feelTemperatureShade = feelTemperatureShade;
        }

        public long getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(long updatetime) {
            this.updatetime = updatetime;
        }

        public String getMobilelink() {
            return mobilelink;
        }

        public void setMobilelink(String mobilelink) {
            this.mobilelink = mobilelink;
        }

        /**
         * Lists the fields in a different order from their declaration. The order has no effect on
         * parsing, which goes by name.
         */
        @Override
        public String toString() {
            return "Condition{" +
                    "windgustlevel=" + windgustlevel +
                    ", windlevel=" + windlevel +
                    ", windgustspeed=" + windgustspeed +
                    ", uVIndex=" + uVIndex +
                    ", visibility=" + visibility +
                    ", realfeel=" + realfeel +
                    ", cloudCover=" + cloudCover +
                    ", windgustdir='" + windgustdir + '\'' +
                    ", winddir='" + winddir + '\'' +
                    ", pressure=" + pressure +
                    ", pressureTendency='" + pressureTendency + '\'' +
                    ", weatherid=" + weatherid +
                    ", comfortlink='" + comfortlink + '\'' +
                    ", compareFlag='" + compareFlag + '\'' +
                    ", feelTemperatureShade=" + feelTemperatureShade +
                    ", temperature=" + temperature +
                    ", cnweatherid=" + cnweatherid +
                    ", humidity=" + humidity +
                    ", windspeed=" + windspeed +
                    ", updatetime=" + updatetime +
                    ", mobilelink='" + mobilelink + '\'' +
                    '}';
        }
    }

    /**
     * Every field here is a String, so a numeric JSON value such as 12345 for citycode arrives as
     * "12345". Absent keys stay null.
     */
    @Keep
    public class City {
        private String timezone;
        private String parentcity;
        private String countryCode;
        private String provincename;
        private String name;
        private String ca;
        private String countryname;
        private String co;
        private String citycode;

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getParentcity() {
            return parentcity;
        }

        public void setParentcity(String parentcity) {
            this.parentcity = parentcity;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCa() {
            return ca;
        }

        public void setCa(String ca) {
            this.ca = ca;
        }

        public String getCountryname() {
            return countryname;
        }

        public void setCountryname(String countryname) {
            this.countryname = countryname;
        }

        public String getCo() {
            return co;
        }

        public void setCo(String co) {
            this.co = co;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        @Override
        public String toString() {
            return "City{" +
                    "citycode='" + citycode + '\'' +
                    ", parentcity='" + parentcity + '\'' +
                    ", provincename='" + provincename + '\'' +
                    ", timezone='" + timezone + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", name='" + name + '\'' +
                    ", countryname='" + countryname + '\'' +
                    ", co='" + co + '\'' +
                    ", ca='" + ca + '\'' +
                    '}';
        }
    }

    /**
     * Wrapper around the per-day entries. publictime is a long that reads as 0 when absent, and
     * the days themselves are in dailyweathers.
     */
    @Keep
    public class Dailys {
        private String mobilelink;
        private long publictime;
        /**
         * Gson builds the list from its generic element type and keeps the JSON array order. A
         * missing key gives null, while [] gives an empty list, so callers should check both
         * before indexing: get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private java.util.List<Dailyweathers> dailyweathers;

        public String getMobilelink() {
            return mobilelink;
        }

        public void setMobilelink(String mobilelink) {
            this.mobilelink = mobilelink;
        }

        public long getPublictime() {
            return publictime;
        }

        public void setPublictime(long publictime) {
            this.publictime = publictime;
        }

        /**
         * Returns the stored list itself, so changes made by a caller are seen by every other
         * holder of this Dailys.
         */
        public java.util.List<Dailyweathers> getDailyweathers() {
            return dailyweathers;
        }

        public void setDailyweathers(java.util.List<Dailyweathers> dailyweathers) {
            this.dailyweathers = dailyweathers;
        }
    }

    /**
     * One forecast entry. maxtemp and mintemp are ints that default to 0, so a day missing both
     * keys reads as a range of 0 to 0 rather than as unknown.
     */
    @Keep
    public class Dailyweathers {
        private long moonSet;
        private String currentFestival;
        /**
         * This publictime is independent of Dailys.publictime; each binds only to the key in its
         * own object.
         */
        private long publictime;
        private int maxtemp;
        private String source;
        /**
         * conditionDay and conditionNight use separate types of identical shape and bind from the
         * keys "conditionDay" and "conditionNight". Either one stays null if its half is absent.
         */
        private ConditionDay conditionDay;
        private String currentlink;
        private String moonphase;
        private int spanDays;
        /**
         * sunRise, sunSet, moonRise and moonSet are longs that read as 0 when missing. Their keys
         * are matched with exact case, so "sunset" would not bind to sunSet.
         */
        private long sunSet;
        private String currentRestrict;
        private long moonRise;
        private String mobilelink;
        private ConditionNight conditionNight;
        private long sunRise;
        private int mintemp;

        public long getMoonSet() {
            return moonSet;
        }

        public void setMoonSet(long moonSet) {
            this.moonSet = moonSet;
        }

        public String getCurrentFestival() {
            return currentFestival;
        }

        public void setCurrentFestival(String currentFestival) {
            this.currentFestival = currentFestival;
        }

        public long getPublictime() {
            return publictime;
        }

        public void setPublictime(long publictime) {
            this.publictime = publictime;
        }

        public int getMaxtemp() {
            return maxtemp;
        }

        public void setMaxtemp(int maxtemp) {
            this.maxtemp = maxtemp;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public ConditionDay getConditionDay() {
            return conditionDay;
        }

        public void setConditionDay(ConditionDay conditionDay) {
            this.conditionDay = conditionDay;
        }

        public String getCurrentlink() {
            return currentlink;
        }

        public void setCurrentlink(String currentlink) {
            this.currentlink = currentlink;
        }

        public String getMoonphase() {
            return moonphase;
        }

        public void setMoonphase(String moonphase) {
            this.moonphase = moonphase;
        }

        public int getSpanDays() {
            return spanDays;
        }

        public void setSpanDays(int spanDays) {
            this.spanDays = spanDays;
        }

        public long getSunSet() {
            return sunSet;
        }

        public void setSunSet(long sunSet) {
            this.sunSet = sunSet;
        }

        public String getCurrentRestrict() {
            return currentRestrict;
        }

        public void setCurrentRestrict(String currentRestrict) {
            this.currentRestrict = currentRestrict;
        }

        public long getMoonRise() {
            return moonRise;
        }

        public void setMoonRise(long moonRise) {
            this.moonRise = moonRise;
        }

        public String getMobilelink() {
            return mobilelink;
        }

        public void setMobilelink(String mobilelink) {
            this.mobilelink = mobilelink;
        }

        public ConditionNight getConditionNight() {
            return conditionNight;
        }

        public void setConditionNight(ConditionNight conditionNight) {
            this.conditionNight = conditionNight;
        }

        public long getSunRise() {
            return sunRise;
        }

        public void setSunRise(long sunRise) {
            this.sunRise = sunRise;
        }

        public int getMintemp() {
            return mintemp;
        }

        public void setMintemp(int mintemp) {
            this.mintemp = mintemp;
        }

        /**
         * Prints conditionDay and conditionNight through their own toString methods, or null for
         * either one when it is absent.
         */
        @Override
        public String toString() {
            return "Dailyweathers{" +
                    "moonSet=" + moonSet +
                    ", currentFestival='" + currentFestival + '\'' +
                    ", publictime=" + publictime +
                    ", maxtemp=" + maxtemp +
                    ", source='" + source + '\'' +
                    ", conditionDay=" + conditionDay +
                    ", currentlink='" + currentlink + '\'' +
                    ", moonphase='" + moonphase + '\'' +
                    ", spanDays=" + spanDays +
                    ", sunSet=" + sunSet +
                    ", currentRestrict='" + currentRestrict + '\'' +
                    ", moonRise=" + moonRise +
                    ", mobilelink='" + mobilelink + '\'' +
                    ", conditionNight=" + conditionNight +
                    ", sunRise=" + sunRise +
                    ", mintemp=" + mintemp +
                    '}';
        }
    }

    /**
     * Has the same five fields as ConditionNight but is a distinct class, so a change to one does
     * not carry over to the other, and the two cannot be assigned to each other.
     */
    @Keep
    public class ConditionDay {
        private int weatherid;
        private int windlevel;
        private int cnweatherid;
        private int windspeed;
        private String winddir;

        public int getWeatherid() {
            return weatherid;
        }

        public void setWeatherid(int weatherid) {
            this.weatherid = weatherid;
        }

        public int getWindlevel() {
            return windlevel;
        }

        public void setWindlevel(int windlevel) {
            this.windlevel = windlevel;
        }

        public int getCnweatherid() {
            return cnweatherid;
        }

        public void setCnweatherid(int cnweatherid) {
            this.cnweatherid = cnweatherid;
        }

        public int getWindspeed() {
            return windspeed;
        }

        public void setWindspeed(int windspeed) {
            this.windspeed = windspeed;
        }

        public String getWinddir() {
            return winddir;
        }

        public void setWinddir(String winddir) {
            this.winddir = winddir;
        }

        @Override
        public String toString() {
            return "ConditionDay{" +
                    "weatherid=" + weatherid +
                    ", windlevel=" + windlevel +
                    ", cnweatherid=" + cnweatherid +
                    ", windspeed=" + windspeed +
                    ", winddir='" + winddir + '\'' +
                    '}';
        }
    }

    /**
     * Night counterpart of ConditionDay with identical fields. Gson fills it from the
     * conditionNight key of a Dailyweathers entry.
     */
    @Keep
    public class ConditionNight {
        private int weatherid;
        private int windlevel;
        private int cnweatherid;
        private int windspeed;
        private String winddir;

        public int getWeatherid() {
            return weatherid;
        }

        public void setWeatherid(int weatherid) {
            this.weatherid = weatherid;
        }

        public int getWindlevel() {
            return windlevel;
        }

        public void setWindlevel(int windlevel) {
            this.windlevel = windlevel;
        }

        public int getCnweatherid() {
            return cnweatherid;
        }

        public void setCnweatherid(int cnweatherid) {
            this.cnweatherid = cnweatherid;
        }

        public int getWindspeed() {
            return windspeed;
        }

        public void setWindspeed(int windspeed) {
            this.windspeed = windspeed;
        }

        public String getWinddir() {
            return winddir;
        }

        public void setWinddir(String winddir) {
            this.winddir = winddir;
        }

        @Override
        public String toString() {
            return "ConditionNight{" +
                    "weatherid=" + weatherid +
                    ", windlevel=" + windlevel +
                    ", cnweatherid=" + cnweatherid +
                    ", windspeed=" + windspeed +
                    ", winddir='" + winddir + '\'' +
                    '}';
        }
    }

    /**
     * Aqi block with no toString of its own. aqivalue and pm25 are ints that default to 0, while
     * aqivaluetext, aqidesc and lv are strings left null when absent.
     */
    @Keep
    public class Aqi {
        private long updatetime;
        private String mobilelink;
        private String aqidesc;
        /**
         * aqivalue and aqivaluetext bind to separate keys, so they are parsed independently and
         * need not agree. A fractional aqivalue such as 45.5 makes the parse fail.
         */
        private int aqivalue;
        private String lv;
        private int pm25;
        private String aqivaluetext;

        public long getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(long updatetime) {
            this.updatetime = updatetime;
        }

        public String getMobilelink() {
            return mobilelink;
        }

        public void setMobilelink(String mobilelink) {
            this.mobilelink = mobilelink;
        }

        public String getAqidesc() {
            return aqidesc;
        }

        public void setAqidesc(String aqidesc) {
            this.aqidesc = aqidesc;
        }

        public int getAqivalue() {
            return aqivalue;
        }

        public void setAqivalue(int aqivalue) {
            this.aqivalue = aqivalue;
        }

        public String getLv() {
            return lv;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        public int getPm25() {
            return pm25;
        }

        public void setPm25(int pm25) {
            this.pm25 = pm25;
        }

        public String getAqivaluetext() {
            return aqivaluetext;
        }

        public void setAqivaluetext(String aqivaluetext) {
            this.aqivaluetext = aqivaluetext;
        }
    }
}
