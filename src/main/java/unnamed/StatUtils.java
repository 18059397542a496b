/*
 * Helpers for the statistics cache: createStat builds a Stat stamped with a new session id and the
 * current time and marked not yet uploadable. buildStatsJson turns a batch of Stat records into
 * one upload payload, giving every item its event name, session id, content extended with a shared
 * group session id, device id and session id, and its age. parseStringList reads strings out of an
 * array of objects, and the handler factories give each caller its own background HandlerThread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stat的工具类
 */
public final class StatUtils {

    /**
     * 创建带有回调的子线程handle
     *
     * @param threadName 线程名称
     * @param callback   回调
     */
    @NonNull
    public static Handler createHandlerWithCallback(@NonNull String threadName, @Nullable Handler.Callback callback) {
        // 创建子线程
        HandlerThread statThread = new HandlerThread(threadName);
        // 启动子线程
        statThread.start();
        // The thread is started before getLooper, which waits until the looper exists; nothing
        // here quits it, so each call leaves a new thread running.
        return new Handler(statThread.getLooper(), callback);
    }

    /**
     * 构建统计上报数据
     *
     * @param statsList 统计内容
     */
    @Nullable
    public static JSONObject buildStatsJson(List<Stat> statsList, long deviceId) {
        JSONObject postData = new JSONObject();

        try {
            JSONArray dataArray = new JSONArray();
            // Captured once, so every item in the batch is aged against the same moment and shares
            // one group session id.
            long now = TimeUtils2.now();
            String groupSessionId = SceneUtil.newSessionId();
            for (Stat stat : statsList) {
                JSONObject item = new JSONObject();
                item.put(StringDecoder.decode(""), stat.eventName);
                item.put(StringDecoder.decode(""), stat.sessionId);

                JSONObject content;
                // Empty content becomes an empty object; non-empty content must be valid JSON, or
                // the JSONException aborts the whole batch.
                if (TextUtils.isEmpty(stat.content)) {
                    content = new JSONObject();
                } else {
                    content = new JSONObject(stat.content);
                }
                content.put(StringDecoder.decode(""), groupSessionId);
                content.put(StringDecoder.decode(""), deviceId);
                content.put(StringDecoder.decode(""), stat.sessionId);
                item.put(StringDecoder.decode(""), content);

                // Age of the record at build time, e.g. cached at 1000 and built at 4000 gives
                // 3000, in TimeUtils2.now units.
                long offsetTime = now - stat.statCacheTime;
                item.put(StringDecoder.decode(""), offsetTime);

                dataArray.put(item);
            }

            // The array key is added only after the loop, so any failure inside it leaves the
            // payload without it.
            postData.put(StringDecoder.decode(""), dataArray);

        } catch (JSONException e) {
            logError(StringDecoder.decode("") + e);
        }

        // Null means the batch failed; an empty list still gives an object holding an empty array.
        if (!postData.has(StringDecoder.decode(""))) {
            return null;
        }
        return postData;
    }

    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        return createHandlerWithCallback(threadName, null);
    }

    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONArray array = json.optJSONArray(StringDecoder.decode(""));
        // A missing or empty array gives null rather than an empty list.
        if (array == null || array.length() == 0) {
            return null;
        }

        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Each element is expected to be a JSON object; a missing key becomes an empty string.
            String item = array.optJSONObject(i).optString(StringDecoder.decode(""));
            list.add(item);
        }
        return list;
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = eventName;
        // Null content is stored as an empty string, which buildStatsJson turns into an empty
        // object.
        stat.content = content == null ? "" : content.toString();
        stat.statCacheTime = TimeUtils2.now();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    public static void logError(String message) {
    }
}
