/*
 * Supplies a drawable for each calendar day that ignores the date and size it receives and only
 * fills its canvas with white; alpha and color filter changes are discarded.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.LocalDate;

public class DayBackgroundProvider implements CalendarDrawableProvider {

    @Override
    public Drawable createDayDrawable(LocalDate date, int width, int height) {
        return new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                canvas.drawColor(Color.WHITE);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public int getOpacity() {
                // Zero is PixelFormat.UNKNOWN, which is not one of the usual opacity constants,
                // hence the lint suppression.
                return 0;
            }
        };
    }
}
