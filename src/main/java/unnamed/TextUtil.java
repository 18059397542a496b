/*
 * Reports whether a character sequence is null or has zero length.
 */
package unnamed;

public final class TextUtil {

    public static boolean isEmpty(CharSequence s) {
        return null == s || s.length() == 0;
    }
}
