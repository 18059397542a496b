/*
 * Adds two authentication fields to a JSON request payload: an AES-encrypted access key, cached
 * after the first successful encryption, and a hex keyed-MAC signature over a string built from
 * payload fields. Both keys come from the IModuleSceneAdService module service. If either value is
 * empty, the payload is left unchanged, so a request gets both fields or neither.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner2 {

    private static final String KEY_ENCRYPTED_AK = StringDecoder.decode("");
    private static final String KEY_SIGNATURE = StringDecoder.decode("");
    private static final String ALGORITHM = StringDecoder.decode("");
    private static final String CHARSET = StringDecoder.decode("");

    /**
     * volatile so that a value written inside the lock is seen by threads that read it outside the
     * lock.
     */
    private static volatile String cachedEncryptedAk = null;

    public static void signRequest(JSONObject payload) {
        String encryptedAk = getEncryptedAk();
        String signature = computeSignature(payload);
        // Both values are computed before this check, so the signature is computed even when the
        // access key is missing.
        if (TextUtils.isEmpty(encryptedAk) || TextUtils.isEmpty(signature)) {
            return;
        }
        try {
            payload.put(KEY_ENCRYPTED_AK, encryptedAk);
            payload.put(KEY_SIGNATURE, signature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String getEncryptedAk() {
        // Threads that pass this check together each recompute inside the lock, one after another.
        // A null result from an empty key or a failed encryption is not kept, and the next call
        // tries again.
        if (cachedEncryptedAk == null) {
            synchronized (RequestSigner2.class) {
                String accessKey = getAccessKey();
                try {
                    cachedEncryptedAk = !TextUtils.isEmpty(accessKey) ? AESUtils.encrypt(accessKey) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedEncryptedAk;
    }

    private static String getAccessKey() {
        return ModuleService.getService(IModuleSceneAdService.class).getAk();
    }

    private static String getSecretKey() {
        return ModuleService.getService(IModuleSceneAdService.class).getSk();
    }

    private static String computeSignature(JSONObject payload) {
        String secretKey = getSecretKey();
        // Without a secret key no signature is made, and signRequest then adds neither field.
        if (TextUtils.isEmpty(secretKey)) {
            return null;
        }
        String source = buildSignSource(payload);
        String result = null;
        try {
            result = hmacHex(secretKey, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildSignSource(JSONObject payload) {
        // The middle part of the source prefers one payload field. When that is empty and another
        // key is present, the other value is AES-decrypted and used instead, and if decryption
        // fails the still-encrypted text is used.
        String fieldValue = payload.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(fieldValue) && payload.has(StringDecoder.decode(""))) {
            fieldValue = payload.optString(StringDecoder.decode(""));
            try {
                fieldValue = AESUtils.decrypt(fieldValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Missing string fields add an empty string and a missing long adds 0, through optString
        // and optLong.
        return StringDecoder.decode("")
                + payload.optString(StringDecoder.decode(""))
                + StringDecoder.decode("")
                + fieldValue
                + StringDecoder.decode("")
                + payload.optLong(StringDecoder.decode(""));
    }

    private static String hmacHex(String key, String data) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(secretKey);
        byte[] rawHmac = mac.doFinal(data.getBytes(CHARSET));
        StringBuilder sb = new StringBuilder();
        for (byte b : rawHmac) {
            // OR-ing with 0x100 always gives three hex digits, so substring(1, 3) keeps exactly
            // two; byte 0x0A gives "10a", then "0a", and "0A" after the final upper-casing.
            sb.append(Integer.toHexString(0x100 | (b & 0xff)).substring(1, 3));
        }
        return sb.toString().toUpperCase();
    }
}
