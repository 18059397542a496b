/*
 * Cuts text to a length with a suffix, and abbreviates large numbers in units of 万 (ten thousand).
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * Shortens texts and numbers for display.
 */
public class TextTruncator {

    public static String truncate(String text, int maxLength, String ellipsis) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        // "abcdef" with 3 and "…" gives "abc…"; null passes through, and a negative maxLength
        // makes substring throw.
        return text.substring(0, maxLength) + ellipsis;
    }

    public static String formatNumber(double number) {
        if (number >= 10000) {
            // 12345 gives "1.23万" and 20000 gives "2万", since "0.##" drops trailing zeros.
            return new DecimalFormat("0.##").format(number / 10000) + "万";
        }
        return new DecimalFormat("0.##").format(number);
    }
}
