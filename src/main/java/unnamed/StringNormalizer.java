package unnamed;

/**
 * Tidies typed text before it is searched: drops every blank (spaces, tabs, line breaks).
 */
public class StringNormalizer {

    public static String normalize(String text) {
        return text.replaceAll("\\s+", "");
    }
}
