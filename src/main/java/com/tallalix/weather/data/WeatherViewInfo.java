/*
 * Holds the data one weather view shows: city name, temperature text, description text, icon
 * resource, and a flag saying no weather data has been filled in yet. The setters return this, so
 * WeatherViewInfoConverter can chain them, and reset returns an instance to its empty state.
 */
package com.tallalix.weather.data;

import com.tallalix.weatherwidget.R;

public class WeatherViewInfo {
    public String cityName;
    public String temperature;
    public String weatherDescription;
    public int imageResource;
    /**
     * Starts true; the converters set it to false when they fill in data, and reset sets it back.
     */
    public boolean weatherDataNull = true;

    public WeatherViewInfo(String cityName) {
        reset(cityName);
    }

    public String getCityName() {
        return cityName;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeatherDescription() {
        return weatherDescription;
    }

    public boolean isWeatherDataNull() {
        return weatherDataNull;
    }

    /**
     * Keeps the given city name but clears both texts to "" and sets the icon to the weather_3200
     * drawable; the constructor calls this, so every new instance starts in this empty state.
     */
    public void reset(String cityName) {
        this.cityName = cityName;
        temperature = "";
        weatherDescription = "";
        imageResource = R.drawable.weather_3200;
        weatherDataNull = true;
    }

    public WeatherViewInfo setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public WeatherViewInfo setImageResource(int imageResource) {
        this.imageResource = imageResource;
        return this;
    }

    public WeatherViewInfo setTemperature(String temperature) {
        this.temperature = temperature;
        return this;
    }

    public WeatherViewInfo setWeatherDataNull(boolean weatherDataNull) {
        this.weatherDataNull = weatherDataNull;
        return this;
    }

    public WeatherViewInfo setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
        return this;
    }

    /**
     * The data flag is not included in the output.
     */
    @Override
    public String toString() {
        return "WeatherViewInfo{" +
                "cityName='" + cityName + '\'' +
                ", temperature='" + temperature + '\'' +
                ", weatherDescription='" + weatherDescription + '\'' +
                ", imageResource=" + imageResource +
                '}';
    }
}
