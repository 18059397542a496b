/*
 * Maps an air quality level to an ARGB colour int.
 */
package unnamed;

/**
 * Colours of the air quality levels (1 good ... 6 severe).
 */
public class AqiFormatter {

    public static int getLevelColor(int level) {
        switch (level) {
            case 2:
                return 0xFFF5D00E;
            case 3:
                return 0xFFFFAE03;
            case 4:
                return 0xFFFF7B00;
            case 5:
            case 6:
                return 0xFFD23B08;
            // Level 1, and also any value outside 2 to 6 such as 0 or 7, gets the green colour.
            default:
                return 0xFF51D698;
        }
    }
}
