/*
 * Holds a shared sentinel, -1, marking that no value is set.
 */
package unnamed;

public class AdConstants {
    private AdConstants(){

    }

    /**
     * 无效的值
     */
    public static final int NO_VALUE = -1;
}
