/*
 * Encrypts text with a caller-given cipher algorithm and an AES key made from the UTF-8 bytes of
 * the key string. It returns keyId, a colon and the Base64 result without line breaks.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 给回传网页的结果签名：用密钥按给定算法加密内容，结果前加密钥编号
 */
public class RequestSigner {

    private static final RequestSigner INSTANCE = new RequestSigner();

    private RequestSigner() {
    }

    public static RequestSigner getInstance() {
        return INSTANCE;
    }

    public String sign(String content, String algorithm, String keyId, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        // For AES the key string must encode to 16, 24 or 32 bytes, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return keyId + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
