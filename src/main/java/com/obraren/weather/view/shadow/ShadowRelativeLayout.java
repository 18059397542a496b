/*
 * Draws a rounded rectangle, painted with a blurred shadow layer, behind the children before they
 * are drawn. ShadowConfig setters only store values. commit copies color and blur into the paint
 * and turns drawing on. dispatchDraw reads radius, offsets and blur on every pass, so after the
 * first commit any geometry changes show on the next redraw. Color and the shadow layer itself
 * change only on the next commit.
 */
package com.obraren.weather.view.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that draws a blurred, rounded shadow behind its children. The shadow is set up
 * through getShadowConfig() and shown once commit() is called.
 */
public class ShadowRelativeLayout extends RelativeLayout {

    private final ShadowConfig shadowConfig = new ShadowConfig();

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF shadowRect = new RectF();

    private boolean shadowEnabled;

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // shadow layers are drawn by the software pipeline only
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public ShadowConfig getShadowConfig() {
        return shadowConfig;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadowEnabled) {
            // Insetting by the blur keeps the blurred edge inside the view. The rectangle is
            // shifted against the offset, so the offset shadow lands back inside that inset. For
            // example, with width 200, blur 10 and offsetX 4, the rectangle spans 6..186 and its
            // shadow spans 10..190.
            float inset = shadowConfig.blur;
            shadowRect.set(inset - shadowConfig.offsetX, inset - shadowConfig.offsetY,
                    getWidth() - inset - shadowConfig.offsetX, getHeight() - inset - shadowConfig.offsetY);
            // Skips drawing when the view is too small, for example a height of 15 with a blur of
            // 10 gives a negative height.
            if (shadowRect.width() > 0 && shadowRect.height() > 0) {
                canvas.drawRoundRect(shadowRect, shadowConfig.radius, shadowConfig.radius, shadowPaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    /**
     * An inner, non-static class, so commit can reach the outer paint and flag; the only instance
     * is the one returned by getShadowConfig.
     */
    public class ShadowConfig {

        private float radius;

        private float offsetX;

        private float offsetY;

        private float blur;

        private int shadowColor;

        public ShadowConfig setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public ShadowConfig setOffsetX(float offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ShadowConfig setOffsetY(float offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowConfig setBlur(float blur) {
            this.blur = blur;
            return this;
        }

        public ShadowConfig setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public void commit() {
            shadowPaint.setColor(shadowColor);
            // With no blur the shadow layer is cleared, so the rectangle is drawn as a solid shape
            // in shadowColor.
            if (blur > 0) {
                shadowPaint.setShadowLayer(blur, offsetX, offsetY, shadowColor);
            } else {
                shadowPaint.clearShadowLayer();
            }
            // No code in this class sets the flag back to false.
            shadowEnabled = true;
            invalidate();
        }
    }
}
