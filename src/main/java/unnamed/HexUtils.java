/*
 * Decodes a hexadecimal string into text by pairing characters into bytes and building a String
 * from them with the platform default charset; for example "4a61" is upper-cased to "4A61", giving
 * bytes 74 and 97, which decode to "Ja".
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 16进制工具
 */
public class HexUtils {

    /**
     * 16进制字符串转字符串
     */
    @NonNull
    public static String hexToString(String hexStr) {
        
        String tempStr = "";
        byte[] result = null;
        if(hexStr.equals("")){
            return tempStr;
        }else {
            String hex = "0123456789ABCDEF";
            hexStr = hexStr.toUpperCase();
            // Integer division drops a trailing odd character, so "4A6" yields only "J".
            int l = hexStr.length()/2;
            result = new byte[l];
            char[] hexs = hexStr.toCharArray();
            for (int i = 0; i < l; i++) {
                int pos = i*2;
                result[i] = (byte)(hex.indexOf(hexs[pos])<<4 | hex.indexOf(hexs[pos+1]));
            }
        }
        if (result!=null){
            tempStr = new String(result);
        }
        return tempStr;
    }
}
