/*
 * Adds nothing to WeatherDataEvent; subscribers tell it apart by its type alone.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 应用内拉取到当前城市天气后发出的天气数据事件
 */
public class WeatherEvent extends WeatherDataEvent {

    public WeatherEvent(JSONObject data) {
        super(data);
    }
}
