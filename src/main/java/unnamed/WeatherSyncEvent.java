/*
 * Same data as WeatherDataEvent; only the subclass type marks which source sent it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 定时刷新（WeatherRegularReceiver）拉取到天气后发出的天气数据事件
 */
public class WeatherSyncEvent extends WeatherDataEvent {

    public WeatherSyncEvent(JSONObject data) {
        super(data);
    }
}
