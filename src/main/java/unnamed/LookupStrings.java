/*
 * Holds twelve string constants, eleven public and one private, each decoded once when the class
 * initializes. Because the decoding runs in static initializers, a failure in StringDecoder.decode
 * surfaces as an ExceptionInInitializerError on first use of this class.
 */
package unnamed;

public class LookupStrings {

    private static final String TEXT_1 = StringDecoder.decode("");
    public static final String TEXT_2 = StringDecoder.decode("");
    public static final String TEXT_3 = StringDecoder.decode("");
    public static final String TEXT_4 = StringDecoder.decode("");
    public static final String TEXT_5 = StringDecoder.decode("");
    public static final String TEXT_6 = StringDecoder.decode("");
    public static final String TEXT_7 = StringDecoder.decode("");
    public static final String TEXT_8 = StringDecoder.decode("");
    public static final String TEXT_9 = StringDecoder.decode("");
    public static final String TEXT_10 = StringDecoder.decode("");
    public static final String TEXT_11 = StringDecoder.decode("");
    public static final String TEXT_12 = StringDecoder.decode("");
}
