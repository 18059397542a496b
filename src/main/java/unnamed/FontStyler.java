/*
 * The regular and medium styles replace the typeface with a system sans-serif family. The bold
 * style only sets fake bold on the paint, so it keeps whichever typeface is already there.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text weights of the app's text views.
 */
public class FontStyler {

    public static void applyRegular(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    public static void applyMedium(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public static void applyBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }
}
