package unnamed;

/**
 * Another hidden-string helper that the code calls around its literals. Like {@link StringDecoder} it decodes
 * nothing: each call returns its argument as written, so the hidden strings stay blank.
 */
public final class EncodedStrings {

    private EncodedStrings() {
    }

    public static String decode(String text) {
        return text;
    }
}
