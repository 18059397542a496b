package unnamed;

import com.necer.painter.CalendarPainter;

/**
 * 日历格子绘制器
 */
public interface DayPainter extends CalendarPainter {
}
