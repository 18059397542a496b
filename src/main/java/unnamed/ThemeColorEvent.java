/*
 * Carries one color both as an int and as text; nothing keeps the two fields in step, so the
 * sender fills both.
 */
package unnamed;

/**
 * 天气页主题色变化：color 为颜色值，colorValue 为其 "#RRGGBB" 文本（粘性事件）
 */
public class ThemeColorEvent {

    public int color;

    public String colorValue;

    public ThemeColorEvent(int color, String colorValue) {
        this.color = color;
        this.colorValue = colorValue;
    }
}
