// Stand-in for the news content SDK's server: news channels and items read from the app's data file
// (assets/content/news.json), served by channel and page.
package com.obraren.content.info;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InfoRepository {
    static final String DATA_FILE = "content/news.json";

    private static Map<String, List<InfoData>> channels;

    private InfoRepository() {
    }

    /** Reads the data file once; later calls use what was read. */
    static synchronized Map<String, List<InfoData>> load(Context context) throws IOException, JSONException {
        if (channels == null) {
            JSONObject root = new JSONObject(readAsset(context, DATA_FILE));
            JSONArray channelArray = root.getJSONArray("channels");
            Map<String, List<InfoData>> result = new LinkedHashMap<>();
            for (int i = 0; i < channelArray.length(); i++) {
                JSONObject channel = channelArray.getJSONObject(i);
                JSONArray itemArray = channel.getJSONArray("items");
                List<InfoData> items = new ArrayList<>();
                for (int j = 0; j < itemArray.length(); j++) {
                    JSONObject item = itemArray.getJSONObject(j);
                    items.add(new InfoData(item.optString("id"), item.optString("title"), item.optString("source"),
                            item.optString("publishTime"), item.optString("content")));
                }
                result.put(channel.getString("id"), Collections.unmodifiableList(items));
            }
            channels = Collections.unmodifiableMap(result);
        }
        return channels;
    }

    /** The channel asked for when the data file has it, otherwise the first (default) channel. */
    static String resolveChannel(Map<String, List<InfoData>> data, String channel) {
        if (!TextUtils.isEmpty(channel) && data.containsKey(channel)) {
            return channel;
        }
        return data.isEmpty() ? null : data.keySet().iterator().next();
    }

    /** One page (from 0) of a channel's items; empty past the last page. */
    static List<InfoData> page(Map<String, List<InfoData>> data, String channel, int page, int pageSize) {
        List<InfoData> items = data.get(resolveChannel(data, channel));
        if (items == null || pageSize <= 0) {
            return Collections.emptyList();
        }
        int from = page * pageSize;
        if (from >= items.size()) {
            return Collections.emptyList();
        }
        return items.subList(from, Math.min(items.size(), from + pageSize));
    }

    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
