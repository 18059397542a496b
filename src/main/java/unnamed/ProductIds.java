package unnamed;

/**
 * Product ids the ecpm ad screen tells apart.
 */
public class ProductIds {

    public static final String PRD_ID = StringDecoder.decode("");

    public static final String ALT_PRD_ID = StringDecoder.decode("");
}
