/*
 * Two mutable integer fields, both zero until assigned.
 */
package com.tallalix.weather.model;

public class WeatherCustomized {
    public int condition;
    public int dailys;
}
