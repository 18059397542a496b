package unnamed;

/**
 * Another hidden-string helper that the code calls around its literals. Like {@link StringDecoder} it decodes
 * nothing: each call returns its argument as written, so the hidden strings stay blank.
 */
public final class u1402 {

    private u1402() {
    }

    public static String ᗴ(String text) {
        return text;
    }
}
