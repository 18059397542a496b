/*
 * Singleton that scales resources so the screen width equals 1080 design pt, or undoes that
 * scaling.
 */
package unnamed;

import android.content.res.Resources;

import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * 屏幕适配：按设计稿宽度换算 pt 单位
 */
public class ScreenAdapter {

    /**
     * 设计稿宽度（px）
     */
    private static final int DESIGN_WIDTH = 1080;

    private static final ScreenAdapter INSTANCE = new ScreenAdapter();

    public static ScreenAdapter getInstance() {
        return INSTANCE;
    }

    public Resources adapt(Resources resources) {
        // On a screen 1440 px wide, for example, one pt becomes 1440/1080, about 1.33 px.
        return AdaptScreenUtils.adaptWidth(resources, DESIGN_WIDTH);
    }

    public Resources cancelAdapt(Resources resources) {
        return AdaptScreenUtils.closeAdapt(resources);
    }
}
