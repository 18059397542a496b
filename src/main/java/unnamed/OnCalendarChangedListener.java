package unnamed;

/**
 * 日历切换监听
 */
public interface OnCalendarChangedListener extends com.necer.listener.OnCalendarChangedListener {
}
