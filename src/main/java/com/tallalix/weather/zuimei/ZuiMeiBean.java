/*
 * Serializable holder for one city's weather snapshot, with every value kept as a string exactly
 * as the provider returns it. toString prints each field quoted, so an unset value shows as
 * 'null'.
 */
package com.tallalix.weather.zuimei;

import java.io.Serializable;

public class ZuiMeiBean implements Serializable {
    public String cityId;
    public String cityName;
    public String weatherType;
    public String aqiValue;
    public String aqiLevel;
    public String curTemper;
    public String highTemper;
    public String lowTemper;

    @Override
    public String toString() {
        return "ZuiMeiBean{"
                + "cityId='" + cityId + '\''
                + ", cityName='" + cityName + '\''
                + ", weatherType='" + weatherType + '\''
                + ", aqiValue='" + aqiValue + '\''
                + ", aqiLevel='" + aqiLevel + '\''
                + ", curTemper='" + curTemper + '\''
                + ", highTemper='" + highTemper + '\''
                + ", lowTemper='" + lowTemper + '\''
                + '}';
    }
}
