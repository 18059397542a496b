// Stand-in for the news content SDK: the channel list of the app's news data file, and the loader of a request.
package com.obraren.content.info;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class InfoChannels {
    private InfoChannels() {
    }

    /** All channel ids, the one asked for (or the default one standing in for it) first. */
    public static List<String> list(Context context, String channel) throws IOException, JSONException {
        Map<String, List<InfoData>> data = InfoRepository.load(context);
        List<String> result = new ArrayList<>();
        String first = InfoRepository.resolveChannel(data, channel);
        if (first != null) {
            result.add(first);
        }
        for (String id : data.keySet()) {
            if (!id.equals(first)) {
                result.add(id);
            }
        }
        return result;
    }

    public static InfoLoader loader(InfoParams params) {
        return new InfoLoader(params);
    }
}
