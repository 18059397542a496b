package unnamed;

/**
 * 天气首页背景色变化：color 为颜色值，colorValue 为其 "#RRGGBB" 文本（粘性事件）；
 * 订阅 ThemeColorEvent 的页面同样收到
 */
public class BackgroundColorEvent extends ThemeColorEvent {

    public BackgroundColorEvent(int color, String colorValue) {
        super(color, colorValue);
    }
}
