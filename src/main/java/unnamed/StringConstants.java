/*
 * Two interface constants, each set once by StringDecoder.decode when the interface is
 * initialised.
 */
package unnamed;

public interface StringConstants {
 String firstKey = StringDecoder.decode("AA==");
 String secondKey = StringDecoder.decode("Aw==");
}
