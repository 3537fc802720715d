/*
 * Serializable holder of a result code and message, a server time, and nested city name and
 * condition values; serverTime is a boxed Long, so unlike the int fields it can be null.
 */
package com.tallalix.weather.model;

import java.io.Serializable;

public class WeatherDetailsOverSea implements Serializable{
    public int resultCode;
    public String resultInfo;
    public Long serverTime;
    public Data data;


    public static class Data implements Serializable{
        public City city;
        public Condition condition;

        public static class City implements Serializable{
            public String name;
        }
        public static class Condition implements Serializable{
            public int visibility;
            public int temperature;
            public int cnweatherid;
        }
    }
}
