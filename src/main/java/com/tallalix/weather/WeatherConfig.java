/*
 * Turns numeric weather codes and wind-direction ids into string resource ids, which callers still
 * have to resolve with getString. Each lookup is a plain switch with an unknown string for any
 * value it does not list.
 */
package com.tallalix.weather;

import com.tallalix.weatherwidget.R;

public class WeatherConfig {
    public static class WeatherCode {
        /**
         * Covers codes 0 through 31 and 53; any other code, including negatives, gets the unknown
         * string.
         */
        public static int getWeatherDescription(int weatherCode) {
            switch (weatherCode) {
                case 0:
                    return R.string.tallalix_weather_code_sunny;
                case 1:
                    return R.string.tallalix_weather_code_cloudy;
                case 2:
                    return R.string.tallalix_weather_code_overcast;
                case 3:
                    return R.string.tallalix_weather_code_shower;
                case 4:
                    return R.string.tallalix_weather_code_thunder_shower;
                case 5:
                    return R.string.tallalix_weather_code_thunder_shower_with_hail;
                case 6:
                    return R.string.tallalix_weather_code_sleet;
                case 7:
                    return R.string.tallalix_weather_code_light_rain;
                case 8:
                    return R.string.tallalix_weather_code_moderate_rain;
                case 9:
                    return R.string.tallalix_weather_code_heavy_rain;
                case 10:
                    return R.string.tallalix_weather_code_storm;
                case 11:
                    return R.string.tallalix_weather_code_heavy_storm;
                case 12:
                    return R.string.tallalix_weather_code_severe_storm;
                case 13:
                    return R.string.tallalix_weather_snow_flurry;
                case 14:
                    return R.string.tallalix_weather_light_snow;
                case 15:
                    return R.string.tallalix_weather_code_moderate_snow;
                case 16:
                    return R.string.tallalix_weather_code_heavy_snow;
                case 17:
                    return R.string.tallalix_weather_code_snow_storm;
                case 18:
                    return R.string.tallalix_weather_code_foggy;
                case 19:
                    return R.string.tallalix_weather_code_ice_rain;
                case 20:
                    return R.string.tallalix_weather_code_dust_storm;
                case 21:
                    return R.string.tallalix_weather_code_light_to_moderate_rain;
                case 22:
                    return R.string.tallalix_weather_code_moderate_to_heavy_rain;
                case 23:
                    return R.string.tallalix_weather_code_heavy_rain_to_storm;
                case 24:
                    return R.string.tallalix_weather_code_storm_to_heavy_storm;
                case 25:
                    return R.string.tallalix_weather_heavy_to_severe_storm;
                case 26:
                    return R.string.tallalix_weather_code_light_to_moderate_snow;
                case 27:
                    return R.string.tallalix_weather_code_moderate_to_heavy_snow;
                case 28:
                    return R.string.tallalix_weather_code_heavy_snow_to_snow_storm;
                case 29:
                    return R.string.tallalix_weather_code_dust;
                case 30:
                    return R.string.tallalix_weather_code_sand;
                case 31:
                    return R.string.tallalix_weather_code_sand_storm;
                // 53 is the only code listed above 31; codes 32 to 52 fall through to unknown.
                case 53:
                    return R.string.tallalix_weather_code_haze;
                default:
                    return R.string.tallalix_weather_code_unknown;
            }
        }
    }

    public static class WindDirectionCode {
        /**
         * Ids 0 to 9 are mapped; any other id falls to the weather unknown string.
         */
        public static int getWindDirection(int id) {
            switch (id) {
                case 0:
                    return R.string.tallalix_weather_wind_direction_no_wind;
                case 1:
                    return R.string.tallalix_weather_wind_direction_northeast;
                case 2:
                    return R.string.tallalix_weather_wind_direction_east;
                // Ids 3 and 4 share the south string and 5 and 6 share the west string, so there
                // are no southeast or southwest strings.
                case 3:
                case 4:
                    return R.string.tallalix_weather_wind_direction_south;
                case 5:
                case 6:
                    return R.string.tallalix_weather_wind_direction_west;
                case 7:
                    return R.string.tallalix_weather_wind_direction_northwest;
                case 8:
                    return R.string.tallalix_weather_wind_direction_north;
                case 9:
                    return R.string.tallalix_weather_wind_direction_whirl_wind;
                // Reuses the weather-code unknown string, since there is no separate unknown-wind
                // string.
                default:
                    return R.string.tallalix_weather_code_unknown;
            }
        }
    }
}
