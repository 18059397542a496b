/*
 * Confirms at runtime that five classes, each named by a decoded string, can be loaded, and throws
 * a RuntimeException for the first one that is missing; the class offers only this static check
 * and cannot be instantiated.
 */
package unnamed;

public final class ClassPresenceChecker {
    /**
     * Guards verifyClasses: while it is true the method returns without doing any lookups.
     */
    private static boolean checked = true;

    private ClassPresenceChecker() {
        // Throwing here makes any construction fail, even one done through reflection.
        throw new RuntimeException(ClassPresenceChecker.class.getSimpleName() + StringDecoder.decode(""));
    }

    public static void verifyClasses() {
        if (checked) {
            return;
        }

        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        // Set only after all five lookups succeed, so a failed check runs again on the next call.
        checked = true;
    }
}
