package com.tallalix.weather.model;

/**
 * One row of the bundled city database (table CITY), as CityProviderPartner reads it. The ph
 * fields hold the latin spelling of the name beside them.
 */
public class CityInfo {
    public String name;
    public String ph;
    public String cityId;
    public String cityName;
    public String cityNamePh;
    public String province;
    public String provincePh;
    public String country;
    public String countryPh;

    @Override
    public String toString() {
        return "CityInfo{" +
                "name='" + name + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", province='" + province + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}
