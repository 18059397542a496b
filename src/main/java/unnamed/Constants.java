/*
 * Groups integer flag constants into three nested interfaces; each value matches the number in its
 * name.
 */
package unnamed;

public class Constants {
    public interface ModeFlags {
        int OPTION_1 = 1;
        int OPTION_2 = 2;
        int OPTION_4 = 4;
    }

    public interface ShiftFlags {
        int SHIFT_0 = 0;
        int SHIFT_3 = 3;
        int SHIFT_31 = 31;
    }

    public interface DefaultFlags {
        int FLAG_1 = 1;
    }
}
