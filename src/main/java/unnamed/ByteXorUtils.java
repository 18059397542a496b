/*
 * Reverses a byte-wise XOR by reading a stream one byte at a time and XORing each byte with a
 * repeating key. readXorBytes supplies a 256-byte key where byte i equals i, and xorStream does
 * the work for any key. Both methods return null instead of throwing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 字节流异或解密工具类
 */
public class ByteXorUtils {

    /**
     * 从输入流读取并异或解密
     * @param inputStream 输入流
     * @return 解密后的字节数组，出错返回 null
     */
    public static byte[] readXorBytes(InputStream inputStream) {
        try {
            byte[] key = createIdentityKey();
            // Any exception, including the NullPointerException from a null stream, becomes a null
            // return.
            return xorStream(inputStream, key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 创建密钥：第 i 个字节的值为 i（0~255）
     */
    private static byte[] createIdentityKey() {
        byte[] key = new byte[256];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) i;
        }
        return key;
    }

    /**
     * 使用密钥对流进行异或加密/解密
     * @param inputStream 输入流
     * @param key 密钥字节数组
     * @return 处理后的字节数组
     */
    public static byte[] xorStream(InputStream inputStream, byte[] key) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int index = 0;
            int byteValue;
            while ((byteValue = inputStream.read()) != -1) {
                // The key repeats every key.length bytes; with the 256-byte key, input byte number
                // 300 is XORed with key[44], which is 44.
                int keyByte = key[index % key.length];
                // byteValue is 0..255 and keyByte is sign-extended, so key bytes above 127 set
                // high bits, but write keeps only the low 8 bits and the stored byte is still the
                // plain XOR of the two.
                outputStream.write(byteValue ^ keyByte);
                index++;
            }
            return outputStream.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
