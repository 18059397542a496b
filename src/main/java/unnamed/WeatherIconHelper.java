/*
 * Chooses a drawable for a life-index icon from an index type and a level string, and can apply it
 * to an ImageView. Types 1, 2, 4 and 5 compare the level against decoded constants to pick a
 * variant, and type 3 always uses ic_uv. Any other type, or a level that matches nothing, keeps
 * life_comfort_normal.
 */
package unnamed;

import android.widget.ImageView;

import com.obraren.weather.R;

public class WeatherIconHelper {
    public static void setIcon(ImageView imageView, int icon, String level) {
        // A null view is ignored silently, so callers need not check before calling.
        if (imageView == null) {
            return;
        }
        int resId = getIconResource(icon, level);
        imageView.setImageResource(resId);
    }

    // Maps an index type and its level to a drawable
    public static int getIconResource(int iconType, String level) {
        // Fallback returned for unknown types and for levels that match no branch of their type.
        int resId = R.drawable.life_comfort_normal;
        switch (iconType) {
            case 1:
                // level must be non-null for types 1, 2, 4 and 5, since equals is called on it.
                // Comparisons use exact String equality, so any difference at all falls through to
                // the fallback.
                if (level.equals(StringDecoder.decode("AQ=="))
                        || level.equals(StringDecoder.decode("AA=="))
                        || level.equals(StringDecoder.decode("Aw=="))
                        || level.equals(StringDecoder.decode("Ag=="))) {
                    resId = R.drawable.dressing_hot;
                } else if (level.equals(StringDecoder.decode("BQ=="))
                        || level.equals(StringDecoder.decode("BA=="))) {
                    resId = R.drawable.dressing_warm;
                } else if (level.equals(StringDecoder.decode("Bw=="))
                        || level.equals(StringDecoder.decode("Bg=="))
                        || level.equals(StringDecoder.decode("CQ=="))) {
                    resId = R.drawable.dressing_cold;
                }
                break;
            case 2:
                if (level.equals(StringDecoder.decode("AQ=="))
                        || level.equals(StringDecoder.decode("AA=="))) {
                    // Types 2 and 4 test the same four level constants, split two and two between
                    // their two drawables.
                    resId = R.drawable.cold_not_easy;
                } else if (level.equals(StringDecoder.decode("Aw=="))
                        || level.equals(StringDecoder.decode("Ag=="))) {
                    resId = R.drawable.cold_easy;
                }
                break;
            case 3:
                // The UV icon ignores level entirely, so a null level is accepted for this type.
                resId = R.drawable.ic_uv;
                break;
            case 4:
                if (level.equals(StringDecoder.decode("AQ=="))
                        || level.equals(StringDecoder.decode("AA=="))) {
                    resId = R.drawable.wash_car;
                } else if (level.equals(StringDecoder.decode("Aw=="))
                        || level.equals(StringDecoder.decode("Ag=="))) {
                    resId = R.drawable.no_wash_car;
                }
                break;
            case 5:
                // A level in none of this type's three groups keeps the fallback drawable.
                if (level.equals(StringDecoder.decode("AQ=="))
                        || level.equals(StringDecoder.decode("AA=="))
                        || level.equals(StringDecoder.decode("Aw=="))
                        || level.equals(StringDecoder.decode("CQ=="))
                        || level.equals(StringDecoder.decode("CA=="))
                        || level.equals(StringDecoder.decode("AAg="))
                        || level.equals(StringDecoder.decode("AAk="))
                        || level.equals(StringDecoder.decode("AAo="))
                        || level.equals(StringDecoder.decode("AAs="))) {
                    resId = R.drawable.uncomfortable;
                } else if (level.equals(StringDecoder.decode("BQ=="))
                        || level.equals(StringDecoder.decode("BA=="))) {
                    resId = R.drawable.comfortable;
                } else if (level.equals(StringDecoder.decode("Ag=="))
                        || level.equals(StringDecoder.decode("Bw=="))
                        || level.equals(StringDecoder.decode("Bg=="))) {
                    resId = R.drawable.normal;
                }
                break;
            default:
        }
        return resId;
    }
}
