/*
 * Supplies a single shared TextDrawable that draws a date's month number, tinted with the given
 * color through SRC_IN and faded according to the day's position in a range.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

/**
 * 以月份数字绘制的TextDrawable
 *
 */

public class DayTextDrawableProvider implements CalendarDrawableProvider{

    private int alpha;
    private TextDrawable textDrawable;

    /**
     * @param paintTextSize 文字Paint的size
     * @param paintColor 文字Paint的颜色
     * @param maxAlpha 最大透明度
     */
    public DayTextDrawableProvider(float paintTextSize, int paintColor, int maxAlpha){
        alpha = maxAlpha;
        textDrawable = new TextDrawable(paintTextSize);
        textDrawable.setColorFilter(new PorterDuffColorFilter(paintColor, PorterDuff.Mode.SRC_IN));
    }


    @Override
    public Drawable createDayDrawable(LocalDate day, int index, int total) {
        // Integer math scales alpha linearly with the position. Example: maxAlpha 255, index 3 and
        // total 10 gives 76. A total of 0 throws ArithmeticException.
        int realAlpha = (alpha * index / total);
        textDrawable.setAlpha(realAlpha);
        textDrawable.setText(String.valueOf(day.getMonthOfYear()));
        // The same instance is changed and returned on every call, so drawables returned earlier
        // change as well.
        return textDrawable;
    }
}
