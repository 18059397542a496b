/*
 * Converts between byte arrays and hexadecimal text in lower or upper case, and builds short hex
 * escapes for single chars and ints. Encoding maps each byte to two digits from one of two lookup
 * tables. Decoding parses digit pairs back into bytes and throws on odd length or on any non-hex
 * character.
 */
package unnamed;

public class HexCodec {

    private static final char[] LOWER_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private static final char[] UPPER_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Character.digit with radix 16 accepts 0-9, a-f and A-F. Anything else gives -1, which is
     * reported along with the offending character and its position.
     */
    private static int hexDigitValue(char hexCh, int index) {
        int digit = Character.digit(hexCh, 16);
        if(digit == -1) {
            throw new RuntimeException(StringDecoder.decode("") + hexCh + StringDecoder.decode("") + index);
        }
        return digit;
    }

    public static String encodeHexLowerString(byte[] data){
        return encodeHexString(data, true);
    }
    public static char[] encodeHexLowerChars(byte[] data){
        return encodeHexChars(data, true);
    }

    /**
     * Appends the four nibbles of the 16-bit char, most significant first, after a decoded prefix.
     * For example, char 0x00E9 yields the digits 0, 0, e, 9.
     */
    public static String toUnicodeEscape(char ch){
        return new StringBuilder(6).append(StringDecoder.decode(""))
                .append(LOWER_DIGITS[(ch >> 12) & 0x0F])
                .append(LOWER_DIGITS[(ch >> 8) & 0x0F])
                .append(LOWER_DIGITS[(ch >> 4) & 0x0F])
                .append(LOWER_DIGITS[ch & 0x0F])
                .toString();
    }

    /**
     * Integer.toHexString drops leading zeros, so a shorter result is preceded by the first (4 −
     * length) characters of a decoded filler string. For example, 0x1F gives "1f", so two filler
     * characters go first. Values above 0xFFFF, and negative values, produce more than four digits
     * and get no filler.
     */
    public static String toHex4String(int value){
        final StringBuilder sb = new StringBuilder(6);
        sb.append(StringDecoder.decode(""));
        final String s = Integer.toHexString(value);
        final int s_len = s.length();
        if (s_len < 4){
            sb.append(StringDecoder.decode(""), 0, 4 - s_len);
        }
        sb.append(s);
        return sb.toString();
    }

    public static String encodeHexString(byte[] data, boolean toLowerCase){
        return encodeHexStringWith(data, toLowerCase ? LOWER_DIGITS : UPPER_DIGITS);
    }

    private static String encodeHexStringWith(byte[] data, char[] digits){
        return new String(encodeHexCharsWith(data, digits));
    }

    public static byte[] decodeHex(char[] data){
        int len = data.length;
        if ((len & 0x01) != 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        // Each pair of characters makes one byte. "7f" gives 7 << 4 | 15 = 127, and "ff" gives
        // 255, which the cast stores as -1.
        byte[] result = new byte[len >> 1];
        int i = 0;
        int j = 0;
        while (j < len) {
            int f = hexDigitValue(data[j], j) << 4;
            j++;
            f = f | hexDigitValue(data[j], j);
            j++;
            result[i] = (byte) (f & 0xff);
            i++;
        }
        return result;
    }

    public static char[] encodeHexChars(byte[] data, boolean toLowerCase){
        return encodeHexCharsWith(data, toLowerCase ? LOWER_DIGITS : UPPER_DIGITS);
    }

    private static char[] encodeHexCharsWith(byte[] data, char[] digits){
        int len = data.length;
        // The output is exactly twice the input length, so an empty array gives an empty result.
        char[] result = new char[len << 1];
        for (int i = 0, j = 0; i < len; i ++) {
            // Masking before the unsigned shift removes sign extension, so byte -1 (0xFF) becomes
            // the digits f, f and the index stays within the 16-entry table.
            result[j++] = digits[(data[i] & 0xf0) >>> 4];
            result[j++] = digits[data[i] & 0x0f];
        }
        return result;
    }

    public static boolean hasUrlPrefix(String str){
        // Skip one leading character when the first prefix matches
        int offset = str.startsWith(StringDecoder.decode("")) ? 1 : 0;
        return str.startsWith(StringDecoder.decode(""), offset)
                || str.startsWith(StringDecoder.decode(""), offset)
                || str.startsWith(StringDecoder.decode(""), offset);
    }

}
