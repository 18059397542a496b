/*
 * Holder class that cannot be instantiated, with a private constructor and no members.
 */
package unnamed;

public final class PrivateUtils {

    private PrivateUtils(){

    }
}
