/*
 * Delegates string resolution directly to StringDecoder2.decode, adding nothing.
 */
package unnamed;

public class StringResolver {

    /**
     * 解码
     */
    public static String resolve(String str) {
        return StringDecoder2.decode(str);
    }
}
