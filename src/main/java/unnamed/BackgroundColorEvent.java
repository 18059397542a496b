package unnamed;

/**
 * 天气首页背景色变化：color 为颜色值，colorValue 为其 "#RRGGBB" 文本（粘性事件）
 */
public class BackgroundColorEvent {

    public int color;

    public String colorValue;

    public BackgroundColorEvent(int color, String colorValue) {
        this.color = color;
        this.colorValue = colorValue;
    }
}
