/*
 * Collects the fields of one analytics event into a JSONObject and sends it under a fixed event
 * name through StatisticsManager. Callers get an instance only through create(), chain the put
 * methods, and then call send(). Each put writes one key and returns the same builder. A failed
 * put is logged under TAG and does not break the chain, so an event can be sent with some fields
 * missing.
 */
package unnamed;

import core.guide.service.InsideGuideService;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件构建者
 *
 */
public final class StatisticsEventBuilder {

    private static final String EVENT_NAME = StringDecoder.decode("");
    private static final String KEY_CATEGORY = StringDecoder.decode("");
    private static final String KEY_ACTION = StringDecoder.decode("");
    private static final String KEY_LABEL = StringDecoder.decode("");
    private static final String KEY_VALUE = StringDecoder.decode("");

    public static final String KEY_EXTRA_1 = StringDecoder.decode("");
    public static final String KEY_EXTRA_2 = StringDecoder.decode("");
    public static final String KEY_EXTRA_3 = StringDecoder.decode("");
    public static final String KEY_EXTRA_4 = StringDecoder.decode("");
    public static final String KEY_EXTRA_5 = StringDecoder.decode("");
    public static final String KEY_EXTRA_6 = StringDecoder.decode("");
    public static final String KEY_EXTRA_7 = StringDecoder.decode("");
    public static final String KEY_EXTRA_8 = StringDecoder.decode("");
    public static final String KEY_EXTRA_9 = StringDecoder.decode("");
    public static final String KEY_EXTRA_10 = StringDecoder.decode("");
    public static final String KEY_EXTRA_11 = StringDecoder.decode("");
    public static final String KEY_EXTRA_12 = StringDecoder.decode("");



    /**
     * Built by appending a suffix to the guide service's tag, so this builder's logs carry that
     * tag as a prefix.
     */
    private static final String TAG = InsideGuideService.TAG + StringDecoder.decode("");

    /**
     * 获取事件实例
     *
     * @return 实例
     */
    public static StatisticsEventBuilder create() {
        return new StatisticsEventBuilder();
    }

    /**
     * Owned by this builder and changed in place by every put. Putting the same key again
     * overwrites it, so the last value wins.
     */
    private final JSONObject payload;

    private StatisticsEventBuilder() {
        this.payload = new JSONObject();
    }

    /**
     * 设置长整型值
     *
     * @param extraValue 长整型值
     * @return 实例
     */
    public StatisticsEventBuilder putLong(long extraValue) {
        try {
            payload.put(KEY_VALUE, extraValue);
        } catch (JSONException e) {
            LogUtils.loge(TAG, e);
        }
        return this;
    }

    /**
     * 字段的分组名称
     *
     * @param category
     * @return 实例
     */
    public StatisticsEventBuilder putCategory(String category) {
        try {
            // With Android's JSONObject, a null category removes any earlier value for this key
            // instead of storing null; the same holds for action and label.
            payload.put(KEY_CATEGORY, category);
        } catch (JSONException e) {
            LogUtils.loge(TAG, e);
        }
        return this;
    }

    /**
     * 字段的行为名称
     *
     * @param action
     * @return 实例
     */
    public StatisticsEventBuilder putAction(String action) {
        try {
            payload.put(KEY_ACTION, action);
        } catch (JSONException e) {
            LogUtils.loge(TAG, e);
        }
        return this;
    }

    /**
     * 事件的描述
     *
     * @param label 事件名称
     * @return 实例
     */
    public StatisticsEventBuilder putLabel(String label) {
        try {
            payload.put(KEY_LABEL, label);;
        } catch (JSONException e) {
            LogUtils.loge(TAG, e);
        }
        return this;
    }

    /**
     * 发送数据
     */
    public void send() {
        // The payload is not cleared, so calling send again, or after more puts, reports all the
        // fields gathered so far.
        StatisticsManager.getIns(SceneAdUtils.getAppContext()).doStatistics(EVENT_NAME, payload);
    }
}
