/*
 * Wraps Gson so that a failed parse returns null and a failed serialization returns an empty
 * string, instead of throwing.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson 工具类
 *
 */
public class GsonUtils2 {
    /**
     * 解析JSON数据
     *
     * @param token JSON所对应的类
     * @param json  JSON数据
     * @return JSON解析出来的对象
     */
    private static synchronized Object parseJson(Type token, String json) {
        Object data;
        try {
            // Null or blank input returns null before Gson runs. Any exception during parsing also
            // gives null, so a caller cannot tell bad JSON from empty input.
            if (json == null || "".equals(json.trim())) {
                return null;
            }
            Gson gson = new Gson();
            data = gson.fromJson(json, token);
        } catch (Exception exception) {
            return null;
        }
        return data;
    }

    /**
     * 解析JSON数据
     *
     * @param token JSON所对应的类
     * @param json  JSON数据
     * @return JSON解析出来的对象
     */
    public static synchronized Object fromJson(TypeToken<?> token, String json) {
        // A null token throws here, outside parseJson's try block.
        return parseJson(token.getType(), json);
    }

    public static synchronized String toJson(Object o) {
        String json = "";
        try {
            // Null input and a serialization failure both return an empty string.
            if (o == null) {
                return json;
            }
            Gson gson = new Gson();
            json = gson.toJson(o);
        } catch (Exception e) {
            return json;
        }

        return json;
    }
}
