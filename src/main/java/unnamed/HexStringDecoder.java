/*
 * Converts a hex string into text by packing each pair of hex digits into one byte, then decoding
 * the bytes with the platform default charset.
 */
package unnamed;

public class HexStringDecoder {

    static {
        String TAG = "ALIVE2." + HexStringDecoder.class.getSimpleName();
    }

    public static String hexToString(String hex) {

        return getString(hex);
    }

    private static String getString(String hex) {
        byte[] result = null;
        if (!hex.equals("")) {
            String hexstr = hex.toUpperCase();
            // Odd-length input drops its last digit. Empty input skips decoding and yields null.
            int len = (hexstr.length() / 2);

            char[] hexs = hexstr.toCharArray();
            result = new byte[len];
            for (int i = 0; i < len; i++) {
                byte high = (byte) (HEXDIGITS.indexOf(hexs[2 * i]));
                byte low = (byte) (HEXDIGITS.indexOf(hexs[2 * i + 1]));
                // The first digit fills the upper four bits, so "4F" gives (4 << 4) | 15 = 0x4F.
                result[i] = (byte) (high << 4 | low);
            }
        }
        return (result != null) ? new String(result) : null;
    }

    /**
     * the 16 hex digit characters
     */
    private static final String HEXDIGITS = "0123456789ABCDEF";
}
