/*
 * Supplies a Drawable sized width by height for one calendar day.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

public interface CalendarDrawableProvider {

    Drawable createDayDrawable(LocalDate localDate, int width, int height);

}
