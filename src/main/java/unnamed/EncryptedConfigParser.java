/*
 * Decrypts a JSON object whose values are encrypted strings. parseEncryptedConfig walks each key,
 * decrypts its value with decrypt, which does RSA private-key decryption with the class's fixed
 * key, and hands the plaintext to parseFourFields to pull out four named fields.
 * logDecryptedConfig uses the same decryption to print the whole configuration, and does so only
 * in debug mode.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解密配置解析工具类
 */
public class EncryptedConfigParser {

    /**
     * 解密密钥
     */
    private static final String decryptKey = StringDecoder.decode(
            "");

    /**
     * 解析加密的配置
     *
     * @param encryptConfig 加密的配置
     * @return 解析后的配置，key为配置中的key，value为解密后取出的四个字段
     */
    public static Map<String, List<String>> parseEncryptedConfig(String encryptConfig) {
        Map<String, List<String>> map = new HashMap<>();
        // A null or empty input gives an empty map, not null.
        if (TextUtils.isEmpty(encryptConfig)) {
            return map;
        }
        try {
            JSONObject oldJsonObject = new JSONObject(encryptConfig);

            Iterator<String> iterator = oldJsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String encryptValue = oldJsonObject.optString(key);
                // Every key gets an entry. A value that is empty, decrypts to empty text or isn't
                // valid JSON maps to an empty list, so callers should check the size before
                // reading positions 0 to 3.
                List<String> fourFields = new ArrayList<>();

                if (!TextUtils.isEmpty(encryptValue)) {
                    String wrapDecrypt = decrypt(encryptValue);
                    if (!TextUtils.isEmpty(wrapDecrypt)) {
                        fourFields.addAll(parseFourFields(wrapDecrypt));
                    }
                }

                map.put(key, fourFields);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 解密加密的配置数据
     *
     * @param encryptConfig 加密的配置数据
     * @return 解密后的数据
     */
    public static String decrypt(String encryptConfig) {
        return RSAUtils.decryptByPrivate(encryptConfig, decryptKey);
    }

    /**
     * 打印json
     */
    public static void logDecryptedConfig(String finalJson) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        if (TextUtils.isEmpty(finalJson)) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        JSONObject finalJsonObject;
        try {
            finalJsonObject = new JSONObject(finalJson);
            Iterator<String> iterator = finalJsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String encryptValue = finalJsonObject.optString(key);
                if (!TextUtils.isEmpty(encryptValue)) {
                    String decrypt = decrypt(encryptValue);
                    // Each encrypted value is replaced in place by its decrypted object. If one
                    // value doesn't parse as JSON, control jumps to the catch, which logs an empty
                    // object rather than a partial one.
                    finalJsonObject.put(key, new JSONObject(decrypt));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finalJsonObject = new JSONObject();
        }
        String logInfo = finalJsonObject.toString();
        LogUtils.logi(null,StringDecoder.decode("") + logInfo);
    }

    /**
     * 解析解密后的数据
     *
     * @param decryptInfo 解密后的json字串
     * @return 取出的四个字段
     */
    private static List<String> parseFourFields(String decryptInfo) {
        List<String> fourFields = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(decryptInfo);
            // A missing key defaults to an empty string, so a parsed object always gives exactly
            // four entries in this fixed order, and only a parse failure gives none.
            String field1 = jsonObject.optString(StringDecoder.decode(""), "");
            String field2 = jsonObject.optString(StringDecoder.decode(""), "");
            String field3 = jsonObject.optString(StringDecoder.decode(""), "");
            String field4 = jsonObject.optString(StringDecoder.decode(""), "");

            fourFields.add(field1);
            fourFields.add(field2);
            fourFields.add(field3);
            fourFields.add(field4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fourFields;
    }

}
