/*
 * Stand-in for the weather API the app's network/Api names (pub.zuimeitianqi.com
 * /pubDataServer/getweatherpub?apikey=&language=&lon=&lat=). Not the real service: it finds the
 * nearest place of stubs/server/data/weather/cities.csv and computes that place's current weather and
 * a 7-day forecast (yesterday to five days ahead) from its coordinates, its yearly mean and swing, and
 * the date. A request without apikey or with unreadable coordinates gets an error code.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WeatherRoutes {
    private WeatherRoutes() {}

    static void register() {
        StandInServer.route("pub.zuimeitianqi.com", "/pubDataServer/getweatherpub", WeatherRoutes::weather);
    }

    /** The weather codes a day may get, most often clear or cloudy (codes as the app maps them). */
    private static final int[] CODES = {0, 0, 0, 1, 1, 1, 2, 2, 7, 3, 8, 4, 18, 53};
    /** North, north-east, ... north-west, as the app's wind direction codes. */
    private static final String[] WIND_DIRS = {"8", "1", "2", "3", "4", "5", "6", "7"};

    private static void weather(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String body;
        if (q.getOrDefault("apikey", "").isEmpty()) {
            body = error("-1", "apikey required");
        } else {
            double lon, lat;
            try {
                lon = Double.parseDouble(q.get("lon"));
                lat = Double.parseDouble(q.get("lat"));
            } catch (RuntimeException e) {
                lon = lat = Double.NaN;
            }
            if (Double.isNaN(lon) || Double.isNaN(lat) || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                body = error("-2", "lon/lat required");
            } else {
                boolean zh = q.getOrDefault("language", "").startsWith("zh");
                body = answer(nearest(lon, lat), zh);
            }
        }
        StandInServer.send(exchange, 200, "application/json; charset=utf-8", body);
    }

    private static String error(String code, String info) {
        return "{\"resultcode\":\"" + code + "\",\"resultinfo\":\"" + info + "\",\"servertime\":"
                + System.currentTimeMillis() + "}";
    }

    private static String answer(Map<String, String> city, boolean zh) {
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime now = ZonedDateTime.now(zone);
        LocalDate today = now.toLocalDate();
        String id = city.get("city_id");
        double mean = Double.parseDouble(city.get("mean"));
        double amp = Double.parseDouble(city.get("amp"));

        StringBuilder days = new StringBuilder();
        int todayMax = 0, todayMin = 0, todayCode = 0;
        for (int d = -1; d <= 5; d++) {
            LocalDate date = today.plusDays(d);
            int h = hash(id + date);
            double base = mean - amp * Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0);
            int noise = Math.floorMod(h, 7) - 3;
            int max = (int) Math.round(base + 4 + noise);
            int min = (int) Math.round(base - 4 + noise);
            int code = CODES[Math.floorMod(h >>> 4, CODES.length)];
            if (max < 1 && code >= 3 && code <= 8) code = 14;
            int nightCode = code == 0 || code == 1 ? code : CODES[Math.floorMod(h >>> 9, CODES.length)];
            if (d == 0) {
                todayMax = max;
                todayMin = min;
                todayCode = code;
            }
            long midnight = date.atStartOfDay(zone).toInstant().toEpochMilli();
            if (days.length() > 0) days.append(',');
            // Sunrise and sunset are fixed at 06:00 and 18:00 of each day in the server's own time
            // zone, for every place and season. Real times shift with latitude and date.
            days.append("{\"publictime\":").append(midnight)
                    .append(",\"maxtemp\":").append(max).append(",\"mintemp\":").append(min)
                    .append(",\"sunRise\":").append(midnight + 6 * 3600_000L)
                    .append(",\"sunSet\":").append(midnight + 18 * 3600_000L)
                    .append(",\"conditionDay\":").append(condition(code, h))
                    .append(",\"conditionNight\":").append(condition(nightCode, h >>> 3))
                    .append('}');
        }

        int h = hash(id + today + now.getHour());
        // warmest at 15:00, coldest at 03:00
        double daily = (1 - Math.cos(2 * Math.PI * ((now.getHour() + 24 - 3) % 24) / 24.0)) / 2;
        int temperature = (int) Math.round(todayMin + (todayMax - todayMin) * daily);
        String name = zh ? city.get("name") : city.get("ph");
        return "{\"resultcode\":\"0\",\"resultinfo\":\"ok\",\"servertime\":" + System.currentTimeMillis()
                + ",\"data\":{"
                + "\"city\":{\"citycode\":" + str(id) + ",\"name\":" + str(name)
                + ",\"provincename\":" + str(zh ? city.get("province") : city.get("province_ph"))
                + ",\"countryname\":" + str(zh ? city.get("country") : city.get("country_ph"))
                + ",\"timezone\":" + str(zone.getId()) + "},"
                + "\"condition\":{\"temperature\":" + temperature + ",\"cnweatherid\":" + todayCode
                + ",\"weatherid\":" + todayCode + ",\"humidity\":" + (35 + Math.floorMod(h, 55))
                + ",\"windlevel\":" + Math.floorMod(h >>> 5, 9) + ",\"windspeed\":" + Math.floorMod(h >>> 7, 30)
                + ",\"windgustspeed\":" + Math.floorMod(h >>> 7, 30) + ",\"winddir\":"
                + str(WIND_DIRS[Math.floorMod(h >>> 11, 8)]) + ",\"pressure\":" + (1000 + Math.floorMod(h >>> 13, 30))
                + ",\"visibility\":" + (5 + Math.floorMod(h >>> 17, 25)) + ".0"
                + ",\"realfeel\":" + (temperature - Math.floorMod(h >>> 19, 3))
                + ",\"updatetime\":" + System.currentTimeMillis() + "},"
                + "\"dailys\":{\"publictime\":" + today.atStartOfDay(zone).toInstant().toEpochMilli()
                + ",\"dailyweathers\":[" + days + "]}}}";
    }

    private static String condition(int code, int h) {
        return "{\"cnweatherid\":" + code + ",\"weatherid\":" + code + ",\"windlevel\":" + Math.floorMod(h, 6)
                + ",\"windspeed\":" + Math.floorMod(h >>> 3, 25) + ",\"winddir\":" + str(WIND_DIRS[Math.floorMod(h >>> 6, 8)]) + "}";
    }

    private static int hash(String s) {
        int h = s.hashCode() * 0x9E3779B9;
        return h ^ (h >>> 15);
    }

    private static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The place of cities.csv nearest to lon/lat (great-circle distance). */
    private static Map<String, String> nearest(double lon, double lat) throws IOException {
        Map<String, String> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map<String, String> city : cities()) {
            double la1 = Math.toRadians(lat), la2 = Math.toRadians(Double.parseDouble(city.get("lat")));
            double dLon = Math.toRadians(Double.parseDouble(city.get("lon")) - lon);
            double distance = Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2)
                    + Math.cos(la1) * Math.cos(la2) * Math.cos(dLon)));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    private static List<Map<String, String>> cities() throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(StandInServer.data("weather/cities.csv").toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.isBlank()) lines.add(line);
        }
        String[] header = lines.get(0).split(",");
        List<Map<String, String>> cities = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split(",");
            Map<String, String> city = new HashMap<>();
            for (int i = 0; i < header.length; i++) city.put(header[i], cells[i]);
            cities.add(city);
        }
        return cities;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
