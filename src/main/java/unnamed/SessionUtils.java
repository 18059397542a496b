/*
 * Helpers for session ids and query strings. generateSessionId appends six random decimal digits
 * to the current epoch milliseconds. parseQueryToContentValues splits a key=value&key=value string
 * into ContentValues with string values.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Random;

public final class SessionUtils {
    /**
     * 生成 会话id
     *
     * @return 返回的是 时间戳+6位随机数字
     */
    public static String generateSessionId() {
        // 时间戳 + 6位随机数
        final String sessionId = System.currentTimeMillis() + randomDigits();
        KLog.info("产生sessionid:" + sessionId);
        return sessionId;
    }

    /**
     * 6位随机数
     */
    private static String randomDigits() {
        // A new Random is made on each call, and each pass adds one digit from 0 to 9, so leading
        // zeros stay, as in "004271".
        final Random random = new Random();
        final StringBuilder stringBuilder = new StringBuilder();
        while (stringBuilder.length() < 6) {
            stringBuilder.append(random.nextInt(10));
        }
        return stringBuilder.toString();
    }

    /**
     * key1=value1&key2=value2& 这种参数 转换成 ContentValues
     */
    public static ContentValues parseQueryToContentValues(String query) {

        // Returns null for null, empty, or any string without '='; "a&b=1" passes and gives a=""
        // and b="1".
        if (!TextUtils.isEmpty(query) && query.contains("=")) {
            KLog.info("转换数据：" + query);
            ContentValues contentValues = new ContentValues();
            String[] params = query.split("&");
            for (int i = 0; i < params.length; i++) {
                // split drops trailing empty strings, so "k=" yields one element and stores "".
                // For "k=a=b" only "a" is kept, and a repeated key keeps its last value.
                String[] keyCoupleValue = params[i].split("=");
                if (keyCoupleValue.length > 1) {
                    contentValues.put(keyCoupleValue[0], keyCoupleValue[1]);
                } else {
                    contentValues.put(keyCoupleValue[0], "");
                }
            }
            return contentValues;
        } else {
            return null;
        }
    }
}
