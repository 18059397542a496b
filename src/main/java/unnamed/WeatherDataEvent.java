/*
 * Wraps one JSONObject in a public mutable field; its two subclasses add only a distinct type.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 当前城市天气数据已更新（粘性事件），data 为小部件与通知栏所用的天气摘要
 */
public class WeatherDataEvent {

    public JSONObject data;

    public WeatherDataEvent(JSONObject data) {
        this.data = data;
    }
}
