/*
 * One public constant, set by StringDecoder.decode when the class is initialised.
 */
package unnamed;

public class  StringHolder {
    public static final String value =
            StringDecoder.decode("");
}
