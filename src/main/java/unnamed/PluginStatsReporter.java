/*
 * Builds one JSON extra object per report and passes it to StatisticsManager.doStatistics under a
 * decoded event name. Ten of the eleven reports start with the device id and Build.VERSION.SDK_INT
 * as strings. Each then adds plugin URLs, string lists, a status map, caller text or fixed decoded
 * values. Every method is static and shares no state with the others, so they can be called in any
 * order. A JSONException while filling the object is only printed, so whatever entries were added
 * before it are still reported.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件统计上报工具类
 */
public class PluginStatsReporter {

    
    /**
     * 上报插件地址列表
     */
    public static void reportPluginUrls(Context context, List<PluginListBean> plugins) {
        // Appends every plugin URL followed by a decoded separator, so the separator also trails
        // the last URL: for URLs a and b with separator s the text is asbs, and an empty list
        // gives an empty string.
        StringBuilder urlSet = new StringBuilder();
        for (PluginListBean plugin : plugins) {
            urlSet.append(plugin.getUrl()).append(StringDecoder.decode(""));
        }
        
        JSONObject extraObject = new JSONObject();
        try {
            // Both the device id and the SDK level are stored as strings through String.valueOf,
            // not as JSON numbers.
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // The joined URLs are stored behind a decoded prefix inside one value rather than
            // under a key of their own.
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode("") + urlSet.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报插件详细信息
     */
    public static void reportPluginUrlsDetailed(Context context, List<PluginListBean> plugins) {
        // Same trailing-separator join as in reportPluginUrls.
        StringBuilder urlSet = new StringBuilder();
        for (PluginListBean plugin : plugins) {
            urlSet.append(plugin.getUrl()).append(StringDecoder.decode(""));
        }
        
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // Two fixed decoded entries come before the URLs, which here go under their own key
            // with no prefix.
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), urlSet.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报状态统计信息
     */
    public static void reportStatusMap(Context context, int finishedCount, Map<String, Boolean> theMap) {
        JSONObject extraObject = new JSONObject();
        try {
            // Unlike the other reports, the first entry holds finishedCount instead of the device
            // id.
            extraObject.put(StringDecoder.decode(""), String.valueOf(finishedCount));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            
            // 将Map转换为JSON字符串
            JSONObject mapJson = new JSONObject(theMap);
            // The JSONObject(Map) constructor turns each entry into a boolean member and toString
            // gives compact text such as {"a":true}; the map is stored as that string, not as a
            // nested object.
            String mapString = mapJson.toString();
            extraObject.put(StringDecoder.decode(""), mapString);
            // getDeviceExtra is put without String.valueOf, so its value keeps the type it is
            // returned with.
            extraObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报基本设备信息
     */
    public static void reportBasic(Context context) {
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // Carries only the device id, the SDK level and one fixed decoded value; no caller
            // data is sent.
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报事件统计
     */
    public static void reportEvent(Context context) {
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // Built like reportBasic but with two fixed decoded entries instead of one.
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报两个列表信息
     */
    public static void reportTwoLists(Context context, List<String> loadList, List<String> installList) {
        // A null or empty list leaves its text empty, so the report is still sent with a blank
        // segment.
        String loadStr = "";
        String installStr = "";
        
        // 将列表转换为字符串
        if (loadList != null && loadList.size() > 0) {
            // Arrays.toString gives bracketed, comma-separated text: items x and y become [x, y].
            loadStr = Arrays.toString(loadList.toArray(new String[0]));
        }
        if (installList != null && installList.size() > 0) {
            installStr = Arrays.toString(installList.toArray(new String[0]));
        }
        
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // Concatenates a decoded prefix, the load text, a decoded separator and the install
            // text into one value; with load list [x] and an empty install list, the value ends
            // with the separator followed by nothing.
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode("") + 
                          loadStr + StringDecoder.decode("") + installStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报带消息的统计信息
     */
    public static void reportWithMessage(Context context, String message) {
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // JSONObject.put with a null value removes the key, so a null message leaves that
            // entry out of the payload.
            extraObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceExtra());
            extraObject.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报事件统计（带事件信息）
     */
    public static void reportStringEvent(Context context, String eventInfo) {
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            extraObject.put(StringDecoder.decode(""), DeviceInfo.getDeviceExtra());
            // Built exactly like reportWithMessage apart from the decoded strings passed as keys
            // and event name.
            extraObject.put(StringDecoder.decode(""), eventInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报详细信息
     */
    public static void reportStringDetailed(Context context, String detailInfo) {
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // Two fixed decoded entries precede the caller text, the same layout as
            // reportPluginUrlsDetailed with detailInfo in place of the joined URLs.
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), detailInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报事件详细信息
     */
    public static void reportEventDetailed(Context context) {
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // Three fixed decoded entries and no caller input.
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
    
    /**
     * 上报列表信息（带标志位）
     */
    public static void reportListWithFlag(Context context, List<String> list, boolean hasTask) {
        StringBuilder listSet = new StringBuilder();
        for (String item : list) {
            // Each item is followed by a decoded separator, as in the URL joins above; a null item
            // appends the text null.
            listSet.append(item).append(StringDecoder.decode(""));
        }
        
        // 标志位为假且列表非空时附加标记，否则为空字符串
        String exception = "";
        // The marker is set only when hasTask is false and the list has items: hasTask false with
        // one item gives the marker, while hasTask true or an empty list leaves an empty string.
        if (!hasTask && list != null && list.size() > 0) {
            exception = StringDecoder.decode("");
        }
        
        JSONObject extraObject = new JSONObject();
        try {
            extraObject.put(StringDecoder.decode(""), String.valueOf(DeviceInfo.getDeviceId()));
            extraObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            extraObject.put(StringDecoder.decode(""), listSet.toString());
            // The marker is always put, even when empty, so the key is present in every report of
            // this kind.
            extraObject.put(StringDecoder.decode(""), exception);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), extraObject);
    }
}
