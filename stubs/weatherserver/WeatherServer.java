// Stand-in for the remote weather server that WeatherApi calls: a local HTTP server on 127.0.0.1 whose answers
// are computed from each request and the city seeds in stubs/weatherserver/cities.txt (ResponseBean JSON).
package weatherserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The app's request paths and parameter names are hidden (blank), so every request reaches "/" and its
 * parameters arrive as an ordered list of values ("=v1&=v2..."). The server tells requests apart by that list:
 * <ul>
 * <li>POST with a JSON body holding an array of city codes: a summary per known city (WeatherByCityListBean list);</li>
 * <li>3 values [city, number, true]: the city's weather page (WeatherPageDataBean);</li>
 * <li>3 values [city, number, false]: the city's push message (WeatherPushDataBean);</li>
 * <li>3 whole numbers: the push switches (weather, calendar, holiday) are stored and echoed (String);</li>
 * <li>4 values [city, "", "", ""] (the last not a whole number): the city's radar frames (RadarImagesBean list);</li>
 * <li>anything else (the config requests without parameters, the requests with three text values, ...) cannot be
 * told apart and gets code 404.</li>
 * </ul>
 * Success is code 0; an unknown city gets code 1001.
 */
public class WeatherServer {

    public static final int DEFAULT_PORT = 8765;

    static final String[][] SKYCONS = {
            {"CLEAR_DAY", "晴"}, {"PARTLY_CLOUDY_DAY", "多云"}, {"CLOUDY", "阴"},
            {"LIGHT_RAIN", "小雨"}, {"MODERATE_RAIN", "中雨"}, {"FOG", "雾"}};

    static final String[] WIND_DIRECTIONS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    private final List<City> cities;

    private final Map<String, String> pushSwitches = new LinkedHashMap<>();

    private HttpServer server;

    public WeatherServer(File dataFile) throws IOException {
        this.cities = City.load(dataFile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : "stubs/weatherserver/cities.txt");
        WeatherServer weatherServer = new WeatherServer(data);
        weatherServer.start(port);
        System.out.println("weather server on " + weatherServer.getBaseUrl());
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free port). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<City> getCities() {
        return cities;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            String body = readAll(exchange.getRequestBody());
            answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(), body, System.currentTimeMillis());
        } catch (RuntimeException e) {
            answer = envelope(500, "server error: " + e.getMessage(), null);
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to one request, at the given time. */
    public JSONObject answer(String method, String rawQuery, String body, long now) {
        if ("POST".equalsIgnoreCase(method) && body != null && !body.trim().isEmpty()) {
            JSONArray codes = firstArray(JSON.parseObject(body));
            if (codes == null) {
                return envelope(400, "POST body holds no list of cities", null);
            }
            JSONArray list = new JSONArray();
            for (int i = 0; i < codes.size(); i++) {
                City city = find(codes.getString(i));
                if (city != null) {
                    list.add(citySummary(city, codes.getString(i), now));
                }
            }
            return envelope(0, "ok", list);
        }
        List<String> values = queryValues(rawQuery);
        if (values.size() == 3 && isInteger(values.get(1)) && isBoolean(values.get(2))) {
            City city = find(values.get(0));
            if (city == null) {
                return envelope(1001, "unknown city: " + values.get(0), null);
            }
            return Boolean.parseBoolean(values.get(2))
                    ? envelope(0, "ok", weatherPage(city, now))
                    : envelope(0, "ok", pushData(city, now));
        }
        if (values.size() == 3 && isInteger(values.get(0)) && isInteger(values.get(1)) && isInteger(values.get(2))) {
            String state = "weather=" + values.get(0) + ",calendar=" + values.get(1) + ",holiday=" + values.get(2);
            synchronized (pushSwitches) {
                pushSwitches.put("switches", state);
            }
            return envelope(0, "ok", state);
        }
        if (values.size() == 4 && isInteger(values.get(3)) && !isInteger(values.get(0))) {
            // the home page asks by province, city, district and mode; a place the server has no data for is
            // answered as "not supported": success with no data
            City city = findByName(values.get(2), values.get(1));
            return envelope(0, "ok", city == null ? null : weatherIndex(city, now));
        }
        if (values.size() == 4 && !isInteger(values.get(3))) {
            // the radar map asks by city code with three blank values (position and radar id)
            City city = find(values.get(0));
            if (city == null) {
                return envelope(1001, "unknown city: " + values.get(0), null);
            }
            return envelope(0, "ok", radarImages(city, now));
        }
        return envelope(404, "request not told apart (" + values.size() + " parameters)", null);
    }

    /** The home page's shape: real-time, days and hours, with their texts. */
    JSONObject weatherIndex(City city, long now) {
        List<JSONObject> days = forecastDays(city, now);
        JSONObject live = realTime(city, now, days.get(0));
        JSONObject index = new JSONObject(true);
        JSONObject realTime = new JSONObject(true);
        realTime.put("temperature", String.valueOf(live.getIntValue("temperature")));
        realTime.put("weather", live.getString("skycon"));
        realTime.put("windDirection", live.getString("windDirection"));
        realTime.put("windPower", live.getString("windSpeed"));
        realTime.put("humidity", live.getString("humidity"));
        realTime.put("aqi", String.valueOf(live.getIntValue("aqi")));
        realTime.put("quality", aqiDesc(live.getIntValue("aqi")));
        realTime.put("sunBegin", live.getString("sunriseTime"));
        realTime.put("sunEnd", live.getString("sunsetTime"));
        realTime.put("coTitle", live.getIntValue("temperature") < 10 ? "较冷" : live.getIntValue("temperature") > 28 ? "炎热" : "舒适");
        index.put("realTimeWeatherInfo", realTime);
        JSONArray dayList = new JSONArray();
        for (int d = 0; d < days.size(); d++) {
            JSONObject f = days.get(d);
            int max = f.getJSONObject("temperature").getIntValue("max");
            int min = f.getJSONObject("temperature").getIntValue("min");
            int aqi = f.getJSONObject("aqi").getIntValue("avg");
            String sky = f.getString("skyconValue");
            JSONObject day = new JSONObject(true);
            day.put("date", f.getString("date"));
            day.put("week", format("EEEE", now + d * 86400000L));
            day.put("weather", f.getString("skyconDesc"));
            day.put("dayAirTemperature", String.valueOf(max));
            day.put("nightAirTemperature", String.valueOf(min));
            day.put("quality", aqiDesc(aqi));
            day.put("windDirection", f.getJSONObject("windDirection").getString("avgDirection"));
            day.put("windPower", f.getJSONObject("windSpeed").getString("avgSpeed"));
            day.put("ctTitle", max < 10 ? "寒冷" : max > 28 ? "炎热" : "舒适");
            day.put("gmTitle", min < 5 ? "易发" : "少发");
            day.put("uvTitle", ultraviolet(sky));
            day.put("xcTitle", sky.contains("RAIN") || sky.contains("SNOW") ? "不宜" : "适宜");
            day.put("coTitle", max - min > 10 ? "温差较大" : "舒适");
            day.put("fsTitle", sky.contains("RAIN") ? "不宜" : "适宜");
            dayList.add(day);
        }
        index.put("daysWeatherInfos", dayList);
        JSONArray hourList = new JSONArray();
        for (JSONObject h : forecastHours(city, now)) {
            JSONObject hour = new JSONObject(true);
            hour.put("time", h.getString("date").substring(11));
            hour.put("temperature", String.valueOf(h.getJSONObject("temperature").getIntValue("value")));
            hour.put("weather", h.getJSONObject("skyconValue").getString("skyconDesc"));
            hour.put("windDirection", h.getJSONObject("windDirection").getString("avgDirection"));
            hour.put("windPower", h.getJSONObject("windSpeed").getString("avgSpeed"));
            hourList.add(hour);
        }
        index.put("hoursWeatherInfos", hourList);
        return index;
    }

    // ---- the computed weather ----

    JSONObject weatherPage(City city, long now) {
        List<JSONObject> days = forecastDays(city, now);
        JSONObject page = new JSONObject(true);
        JSONObject realTime = realTime(city, now, days.get(0));
        page.put("realTimeWeather", realTime);
        page.put("forecast15DayWeathers", days);
        page.put("forecast24HourWeathers", forecastHours(city, now));
        page.put("earlyWarningWeathers", warnings(city, now, days.get(0)));
        page.put("lifeIndices", lifeIndices(realTime, days.get(0)));
        page.put("weatherReminders", reminders(days));
        page.put("airQuality", airQuality(city, now, realTime, days));
        return page;
    }

    static final int RADAR_FRAMES = 6;
    static final int RADAR_GRID = 16;
    static final double RADAR_SPAN = 2.0;

    /** Radar frames (RadarImagesBean list): every 10 minutes from now, a rain cell drifting over the city's area. */
    JSONArray radarImages(City city, long now) {
        JSONObject direction = new JSONObject(true);
        direction.put("southwestLatitude", city.latitude - RADAR_SPAN);
        direction.put("southwestLongitude", city.longitude - RADAR_SPAN);
        direction.put("northeastLatitude", city.latitude + RADAR_SPAN);
        direction.put("northeastLongitude", city.longitude + RADAR_SPAN);
        long slot = now / 600000L;
        // the cell's strength follows the sky now; its path follows the day's wind
        String sky = skyconOn(city, now, 0)[0];
        double strength = city.humidity / 100.0 * (sky.contains("RAIN") ? 1.5 : sky.equals("CLOUDY") ? 0.8 : 0.4);
        double heading = 2 * Math.PI * Math.abs(hash(city.adCode + "wd" + dayKey(now))) / (double) Integer.MAX_VALUE;
        JSONArray frames = new JSONArray();
        for (int f = 0; f < RADAR_FRAMES; f++) {
            double cx = RADAR_GRID / 2.0 + noise(city, "rx" + dayKey(now), RADAR_GRID / 3.0) + Math.cos(heading) * (slot % 12 + f) * 0.6;
            double cy = RADAR_GRID / 2.0 + noise(city, "ry" + dayKey(now), RADAR_GRID / 3.0) + Math.sin(heading) * (slot % 12 + f) * 0.6;
            byte[] rgba = new byte[RADAR_GRID * RADAR_GRID * 4];
            for (int y = 0; y < RADAR_GRID; y++) {
                for (int x = 0; x < RADAR_GRID; x++) {
                    double d = Math.hypot(x - cx, y - cy);
                    double rain = Math.max(0, strength * (1 - d / (RADAR_GRID / 2.5)));
                    int i = (y * RADAR_GRID + x) * 4;
                    if (rain > 0) {
                        // light rain green, heavier yellow, heavy red
                        rgba[i] = (byte) (rain > 0.5 ? 255 : (int) (rain * 2 * 255));
                        rgba[i + 1] = (byte) (rain > 0.8 ? 60 : 200);
                        rgba[i + 2] = 40;
                        rgba[i + 3] = (byte) Math.min(255, 80 + (int) (rain * 175));
                    }
                }
            }
            JSONObject frame = new JSONObject(true);
            frame.put("image", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png(RADAR_GRID, RADAR_GRID, rgba)));
            frame.put("direction", direction);
            frames.add(frame);
        }
        return frames;
    }

    /** An RGBA image as PNG bytes. */
    static byte[] png(int width, int height, byte[] rgba) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            raw.write(rgba, y * width * 4, width * 4);
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1), 0, 7);
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height);
        header.put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0);
        pngChunk(out, "IHDR", header.array());
        pngChunk(out, "IDAT", idat.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    JSONObject pushData(City city, long now) {
        JSONObject today = forecastDay(city, now, 0);
        JSONObject msg = new JSONObject(true);
        msg.put("temperatureRealTime", temperatureAt(city, now));
        msg.put("temperatureMin", today.getJSONObject("temperature").getIntValue("min"));
        msg.put("temperatureMax", today.getJSONObject("temperature").getIntValue("max"));
        msg.put("skyconDesc", today.getString("skyconDesc"));
        msg.put("skyconValue", today.getString("skyconValue"));
        int aqi = today.getJSONObject("aqi").getIntValue("avg");
        msg.put("aqiDesc", aqiDesc(aqi));
        msg.put("level", aqiLevel(aqi));
        JSONObject data = new JSONObject(true);
        data.put("pushMsg", msg);
        return data;
    }

    JSONObject citySummary(City city, String askedCode, long now) {
        JSONObject today = forecastDay(city, now, 0);
        JSONObject summary = new JSONObject(true);
        summary.put("cityCode", askedCode);
        summary.put("mixTemperature", String.valueOf(today.getJSONObject("temperature").getIntValue("min")));
        summary.put("maxTemperature", String.valueOf(today.getJSONObject("temperature").getIntValue("max")));
        summary.put("weather", today.getString("skyconDesc"));
        return summary;
    }

    JSONObject realTime(City city, long now, JSONObject today) {
        JSONObject r = new JSONObject(true);
        int temperature = temperatureAt(city, now);
        int humidity = humidityOn(city, now, 0);
        String[] skycon = skyconOn(city, now, 0);
        int aqi = aqiOn(city, now, 0);
        r.put("temperature", temperature);
        r.put("apparentTemperature", temperature + (humidity > 70 ? 2 : humidity < 35 ? -2 : 0));
        r.put("skycon", skycon[1]);
        r.put("skyconType", skycon[0]);
        r.put("aqi", aqi);
        JSONArray aqiList = new JSONArray();
        JSONObject aqiNow = new JSONObject(true);
        aqiNow.put("avgDesc", aqiDesc(aqi));
        aqiList.add(aqiNow);
        r.put("aqiList", aqiList);
        r.put("aqiSuggestMeasures", aqiSuggestion(aqi));
        r.put("forecastKeypoint", keypoint(city, today));
        r.put("humidity", humidity + "%");
        r.put("pressure", pressureOn(city, now, 0) + "hPa");
        r.put("visibility", (skycon[0].equals("FOG") ? 1 : skycon[0].contains("RAIN") ? 8 : 20) + "km");
        r.put("windDirection", windDirectionOn(city, now, 0));
        r.put("windSpeed", windLevelOn(city, now, 0) + "级");
        r.put("ultravioletDesc", ultraviolet(skycon[0]));
        r.put("sunriseTime", sunTime(city, now, true));
        r.put("sunsetTime", sunTime(city, now, false));
        return r;
    }

    List<JSONObject> forecastDays(City city, long now) {
        List<JSONObject> days = new ArrayList<>();
        for (int d = 0; d < 15; d++) {
            days.add(forecastDay(city, now, d));
        }
        return days;
    }

    JSONObject forecastDay(City city, long now, int dayOffset) {
        long dayTime = now + dayOffset * 86400000L;
        double mean = seasonalMean(city, dayTime) + noise(city, dayKey(dayTime), 2);
        int max = (int) Math.round(mean + city.dailyRange / 2.0);
        int min = (int) Math.round(mean - city.dailyRange / 2.0);
        String[] day = skyconOn(city, now, dayOffset);
        String[] night = skyconOn(city, now + 43200000L, dayOffset);
        JSONObject f = new JSONObject(true);
        f.put("date", format("yyyy-MM-dd", dayTime));
        f.put("daytimeWeather", day[0]);
        f.put("nightWeather", night[0]);
        f.put("skyconValue", day[0]);
        f.put("skyconDesc", day[1].equals(night[1]) ? day[1] : day[1] + "转" + night[1]);
        f.put("weatherChangeDesc", day[1].equals(night[1]) ? day[1] : day[1] + "," + night[1]);
        JSONObject temperature = new JSONObject(true);
        temperature.put("max", max);
        temperature.put("min", min);
        temperature.put("avg", (int) Math.round(mean));
        f.put("temperature", temperature);
        int aqi = aqiOn(city, now, dayOffset);
        JSONObject aqiBean = new JSONObject(true);
        aqiBean.put("avg", aqi);
        aqiBean.put("avgDesc", aqiDesc(aqi));
        f.put("aqi", aqiBean);
        f.put("humidity", avg(humidityOn(city, now, dayOffset) + "%"));
        f.put("pressure", avg(pressureOn(city, now, dayOffset) + "hPa"));
        f.put("visibility", avg(String.valueOf(day[0].equals("FOG") ? 1 : day[0].contains("RAIN") ? 8 : 20)));
        JSONObject ultraviolet = new JSONObject(true);
        ultraviolet.put("desc", ultraviolet(day[0]));
        f.put("ultraviolet", ultraviolet);
        JSONObject windDirection = new JSONObject(true);
        windDirection.put("avgDirection", windDirectionOn(city, now, dayOffset));
        f.put("windDirection", windDirection);
        JSONObject windSpeed = new JSONObject(true);
        windSpeed.put("avgSpeed", windLevelOn(city, now, dayOffset) + "级");
        f.put("windSpeed", windSpeed);
        f.put("dressing", dressing((max + min) / 2.0));
        return f;
    }

    /** The day's dressing advice from its mean temperature: index 0-3 hot, 4-5 mild, 6 and up cold. */
    static JSONObject dressing(double meanTemperature) {
        String index;
        String desc;
        if (meanTemperature >= 28) {
            index = "1";
            desc = "炎热";
        } else if (meanTemperature >= 23) {
            index = "3";
            desc = "较热";
        } else if (meanTemperature >= 18) {
            index = "4";
            desc = "舒适";
        } else if (meanTemperature >= 12) {
            index = "5";
            desc = "凉爽";
        } else if (meanTemperature >= 5) {
            index = "6";
            desc = "较冷";
        } else {
            index = "8";
            desc = "寒冷";
        }
        JSONObject d = new JSONObject(true);
        d.put("index", index);
        d.put("desc", desc);
        return d;
    }

    List<JSONObject> forecastHours(City city, long now) {
        List<JSONObject> hours = new ArrayList<>();
        long hourStart = now - now % 3600000L;
        for (int h = 0; h < 24; h++) {
            long t = hourStart + h * 3600000L;
            int dayOffset = (int) ((startOfDay(t) - startOfDay(now)) / 86400000L);
            String[] skycon = skyconOn(city, now, dayOffset);
            JSONObject hour = new JSONObject(true);
            hour.put("date", format("yyyy-MM-dd HH:mm", t));
            JSONObject temperature = new JSONObject(true);
            temperature.put("value", temperatureAt(city, t));
            hour.put("temperature", temperature);
            JSONObject skyconValue = new JSONObject(true);
            skyconValue.put("skyconValue", skycon[0]);
            skyconValue.put("skyconDesc", skycon[1]);
            hour.put("skyconValue", skyconValue);
            JSONObject windDirection = new JSONObject(true);
            windDirection.put("avgDirection", windDirectionOn(city, now, dayOffset));
            hour.put("windDirection", windDirection);
            JSONObject windSpeed = new JSONObject(true);
            windSpeed.put("avgSpeed", windLevelOn(city, now, dayOffset) + "级");
            hour.put("windSpeed", windSpeed);
            hours.add(hour);
        }
        return hours;
    }

    JSONArray warnings(City city, long now, JSONObject today) {
        JSONArray list = new JSONArray();
        int max = today.getJSONObject("temperature").getIntValue("max");
        int aqi = today.getJSONObject("aqi").getIntValue("avg");
        long published = startOfDay(now) / 1000 + 6 * 3600;
        if (max >= 35) {
            list.add(warning("0902", city.name + "发布高温预警：今日最高气温" + max + "°C。", published));
        }
        if (aqi > 200) {
            list.add(warning("1203", city.name + "发布霾预警：今日空气质量指数" + aqi + "。", published));
        }
        return list;
    }

    private JSONObject warning(String code, String description, long pubtimestamp) {
        JSONObject w = new JSONObject(true);
        w.put("code", code);
        w.put("description", description);
        w.put("pubtimestamp", pubtimestamp);
        return w;
    }

    JSONArray lifeIndices(JSONObject realTime, JSONObject today) {
        int temperature = realTime.getIntValue("temperature");
        String skyconType = realTime.getString("skyconType");
        JSONArray list = new JSONArray();
        String dressing = temperature >= 28 ? "炎热" : temperature >= 20 ? "舒适" : temperature >= 10 ? "较冷" : "寒冷";
        list.add(life(1, "穿衣指数", dressing, temperature >= 20 ? "短袖或薄外套" : "毛衣或厚外套"));
        String uv = realTime.getString("ultravioletDesc");
        list.add(life(2, "紫外线指数", uv, uv.equals("强") ? "外出请涂防晒霜" : "无需特别防护"));
        boolean rain = skyconType.contains("RAIN") || today.getString("nightWeather").contains("RAIN");
        list.add(life(3, "洗车指数", rain ? "不宜" : "适宜", rain ? "今天有雨，不宜洗车" : "天气较好，适宜洗车"));
        int aqi = realTime.getIntValue("aqi");
        list.add(life(4, "运动指数", aqi > 150 || rain ? "不宜" : "适宜", aqi > 150 ? "空气较差，减少户外运动" : "可适当户外运动"));
        return list;
    }

    private JSONObject life(int lifeType, String index, String value, String copywriting) {
        JSONObject l = new JSONObject(true);
        l.put("lifeType", lifeType);
        l.put("index", index);
        l.put("level", value);
        l.put("value", value);
        l.put("copywriting", copywriting);
        return l;
    }

    JSONArray reminders(List<JSONObject> days) {
        JSONArray list = new JSONArray();
        int todayMax = days.get(0).getJSONObject("temperature").getIntValue("max");
        int tomorrowMax = days.get(1).getJSONObject("temperature").getIntValue("max");
        int change = tomorrowMax - todayMax;
        if (Math.abs(change) >= 3) {
            JSONObject r = new JSONObject(true);
            r.put("type", 1);
            r.put("status", change > 0 ? 1 : 2);
            r.put("weatherText", (change > 0 ? "升温" : "降温") + Math.abs(change) + "°C");
            r.put("reminderText", "明天最高气温" + tomorrowMax + "°C");
            r.put("frameText", "明天较今天" + (change > 0 ? "升温" : "降温") + Math.abs(change) + "°C");
            list.add(r);
        }
        String tomorrowSky = days.get(1).getString("daytimeWeather");
        if (tomorrowSky.contains("RAIN")) {
            JSONObject r = new JSONObject(true);
            r.put("type", 2);
            r.put("status", 3);
            r.put("weatherText", days.get(1).getString("skyconDesc"));
            r.put("reminderText", "明天有雨，出门带伞");
            r.put("frameText", "明天" + days.get(1).getString("skyconDesc") + "，出门请带伞");
            list.add(r);
        }
        return list;
    }

    JSONObject airQuality(City city, long now, JSONObject realTime, List<JSONObject> days) {
        int aqi = realTime.getIntValue("aqi");
        JSONObject a = new JSONObject(true);
        a.put("aqi", aqi);
        a.put("pm25", (int) Math.round(aqi * 0.7));
        a.put("pm10", (int) Math.round(aqi * 1.1));
        a.put("so2", 3 + Math.abs(hash(city.adCode + "so2" + dayKey(now))) % 10);
        a.put("no2", 10 + Math.abs(hash(city.adCode + "no2" + dayKey(now))) % 40);
        a.put("co", 1);
        a.put("o3", 40 + Math.abs(hash(city.adCode + "o3" + dayKey(now))) % 80);
        a.put("aqiList", realTime.getJSONArray("aqiList"));
        a.put("forecastKeypoint", "今日空气质量" + aqiDesc(aqi) + "，明日" + days.get(1).getJSONObject("aqi").getString("avgDesc"));
        a.put("aqiSuggestMeasures", aqiSuggestion(aqi));
        int rank = 1;
        for (City other : cities) {
            if (aqiOn(other, now, 0) < aqi) {
                rank++;
            }
        }
        a.put("ranking", rank);
        a.put("rankTotal", cities.size());
        return a;
    }

    // ---- the seeds turned into numbers ----

    double seasonalMean(City city, long time) {
        Calendar c = calendar(time);
        double phase = 2 * Math.PI * (c.get(Calendar.DAY_OF_YEAR) - 105) / 365.0;
        double amplitude = 2 + Math.abs(city.latitude) * 0.3;
        return city.meanTemperature + amplitude * Math.sin(phase);
    }

    /**
     * Temperatures follow a smooth sine over the day around a seasonal mean, so they are not
     * observations as a live weather service would report. The hourly curve is lowest at 03:00 and
     * highest at 15:00 GMT+8, because sin(2π(hour − 9)/24) is −1 at hour 3 and +1 at hour 15. For
     * example, with a mean of 20 and a dailyRange of 8, this gives 16 at 03:00 and 24 at 15:00.
     */
    int temperatureAt(City city, long time) {
        Calendar c = calendar(time);
        double hour = c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60.0;
        double mean = seasonalMean(city, time) + noise(city, dayKey(time), 2);
        return (int) Math.round(mean + city.dailyRange / 2.0 * Math.sin(2 * Math.PI * (hour - 9) / 24.0));
    }

    String[] skyconOn(City city, long now, int dayOffset) {
        long time = now + dayOffset * 86400000L;
        int roll = Math.abs(hash(city.adCode + "sky" + dayKey(time) + (calendar(time).get(Calendar.HOUR_OF_DAY) >= 12 ? "pm" : "am"))) % 100;
        int wet = city.humidity / 2;
        if (roll < wet / 3) return SKYCONS[4];
        if (roll < wet) return SKYCONS[3];
        if (roll < wet + 5 && city.humidity > 70) return SKYCONS[5];
        if (roll < wet + 25) return SKYCONS[2];
        if (roll < wet + 50) return SKYCONS[1];
        return SKYCONS[0];
    }

    int aqiOn(City city, long now, int dayOffset) {
        int aqi = city.aqi + (int) Math.round(noise(city, "aqi" + dayKey(now + dayOffset * 86400000L), 30));
        return Math.max(10, Math.min(300, aqi));
    }

    int humidityOn(City city, long now, int dayOffset) {
        int h = city.humidity + (int) Math.round(noise(city, "hum" + dayKey(now + dayOffset * 86400000L), 12));
        return Math.max(10, Math.min(100, h));
    }

    int pressureOn(City city, long now, int dayOffset) {
        return 1013 + (int) Math.round(noise(city, "pre" + dayKey(now + dayOffset * 86400000L), 8));
    }

    String windDirectionOn(City city, long now, int dayOffset) {
        return WIND_DIRECTIONS[Math.abs(hash(city.adCode + "wd" + dayKey(now + dayOffset * 86400000L))) % WIND_DIRECTIONS.length];
    }

    int windLevelOn(City city, long now, int dayOffset) {
        return 1 + Math.abs(hash(city.adCode + "ws" + dayKey(now + dayOffset * 86400000L))) % 5;
    }

    String sunTime(City city, long now, boolean sunrise) {
        Calendar c = calendar(now);
        // Sunrise and sunset are worked out only from the day's declination, the city's latitude
        // and its distance from the 120E meridian. There is no equation of time and no refraction,
        // so the times can be some minutes off those a real almanac gives. For example, at
        // latitude 0 the cos term is 0 and halfDay is 6 hours, so a city at longitude 120 always
        // gets 06:00 and 18:00.
        double declination = 23.44 * Math.sin(2 * Math.PI * (284 + c.get(Calendar.DAY_OF_YEAR)) / 365.0);
        double cos = -Math.tan(Math.toRadians(city.latitude)) * Math.tan(Math.toRadians(declination));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15.0;
        // solar noon in Beijing time (UTC+8, meridian 120E)
        double noon = 12 + (120 - city.longitude) / 15.0;
        double t = sunrise ? noon - halfDay : noon + halfDay;
        int minutes = (int) Math.round(t * 60);
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    String keypoint(City city, JSONObject today) {
        JSONObject t = today.getJSONObject("temperature");
        return city.name + "今天" + today.getString("skyconDesc") + "，" + t.getIntValue("min") + "~" + t.getIntValue("max") + "°C";
    }

    static String ultraviolet(String skyconType) {
        return skyconType.equals("CLEAR_DAY") ? "强" : skyconType.equals("PARTLY_CLOUDY_DAY") ? "中等" : "弱";
    }

    static String aqiDesc(int aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : "重度污染";
    }

    static int aqiLevel(int aqi) {
        return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : 5;
    }

    static String aqiSuggestion(int aqi) {
        return aqi <= 100 ? "空气质量可接受，可正常户外活动" : aqi <= 200 ? "敏感人群应减少户外活动" : "停止户外活动，外出佩戴口罩";
    }

    private static JSONObject avg(String value) {
        JSONObject o = new JSONObject(true);
        o.put("avg", value);
        return o;
    }

    // A value in [-spread, spread] fixed by the city and the key
    static double noise(City city, String key, double spread) {
        return (Math.abs(hash(city.adCode + key)) % 2001 / 1000.0 - 1) * spread;
    }

    /**
     * Every value that looks random comes from this 32-bit hash of the city code, a tag and the
     * GMT+8 date. Sky, wind, humidity, pressure, AQI and the radar path therefore repeat exactly
     * for the same city on the same day. A live weather service would change them as conditions
     * change.
     */
    static int hash(String s) {
        int h = 0x811c9dc5;
        for (int i = 0; i < s.length(); i++) {
            h ^= s.charAt(i);
            h *= 16777619;
        }
        return h;
    }

    static Calendar calendar(long time) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);
        c.setTimeInMillis(time);
        return c;
    }

    static long startOfDay(long time) {
        Calendar c = calendar(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String dayKey(long time) {
        return format("yyyyMMdd", time);
    }

    static String format(String pattern, long time) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(time);
    }

    // ---- requests ----

    City find(String code) {
        for (City city : cities) {
            if (city.adCode.equals(code) || city.cityCode.equals(code)) {
                return city;
            }
        }
        return null;
    }

    City findByName(String district, String cityName) {
        for (String name : new String[]{district, cityName}) {
            for (City city : cities) {
                if (name != null && !name.isEmpty() && (name.startsWith(city.name) || city.name.startsWith(name))) {
                    return city;
                }
            }
        }
        return null;
    }

    static List<String> queryValues(String rawQuery) {
        List<String> values = new ArrayList<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String value = eq >= 0 ? pair.substring(eq + 1) : pair;
            try {
                values.add(URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                values.add(value);
            }
        }
        return values;
    }

    private static JSONArray firstArray(JSONObject body) {
        if (body == null) {
            return null;
        }
        for (Object value : body.values()) {
            if (value instanceof JSONArray) {
                return (JSONArray) value;
            }
        }
        return null;
    }

    private static boolean isInteger(String s) {
        return s != null && s.matches("-?\\d+");
    }

    private static boolean isBoolean(String s) {
        return "true".equals(s) || "false".equals(s);
    }

    static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One line of the data file. */
    public static class City {
        public final String adCode;
        public final String cityCode;
        public final String name;
        public final String province;
        public final double latitude;
        public final double longitude;
        public final int meanTemperature;
        public final int dailyRange;
        public final int humidity;
        public final int aqi;

        City(String[] f) {
            adCode = f[0].trim();
            cityCode = f[1].trim();
            name = f[2].trim();
            province = f[3].trim();
            latitude = Double.parseDouble(f[4].trim());
            longitude = Double.parseDouble(f[5].trim());
            meanTemperature = Integer.parseInt(f[6].trim());
            dailyRange = Integer.parseInt(f[7].trim());
            humidity = Integer.parseInt(f[8].trim());
            aqi = Integer.parseInt(f[9].trim());
        }

        static List<City> load(File file) throws IOException {
            List<City> list = new ArrayList<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                list.add(new City(line.split("\\|")));
            }
            return list;
        }
    }
}
