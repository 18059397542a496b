package unnamed;

/**
 * The hidden-string helper that the code calls around its literals. It decodes nothing: each call
 * returns its argument as written, so the hidden strings stay blank.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String value(String text) {
        return text;
    }
}
