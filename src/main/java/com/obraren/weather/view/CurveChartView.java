/*
 * A smooth line chart that draws three horizontal grid lines with fixed axis labels and a curve
 * through the given values. setData copies the values and runs computeRange then computePoints,
 * which turn them into pixel coordinates, then requests a redraw. onSizeChanged repeats both
 * computations with fresh padding and spacing so the points follow the new width. onDraw draws the
 * grid and labels first, then the curve on top.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class CurveChartView extends View {

    private List<Double> values = new ArrayList<>();
    /**
     * Pixel positions derived from values by computePoints. drawCurve and getCurveAndAliasPath
     * read them without recomputing.
     */
    private List<PointF> points = new ArrayList<>();

    private int screenWidth, screenHeight;    // 屏幕分辨率

    private int viewWidth;  // 控件的宽度，绘图时的控件宽
    private int viewHeight; // 控件的高度，绘图时的控件高

    private Paint linePaint;
    private Paint yLabelPaint;
    private Paint gridPaint;
    private Paint labelPaint;
    private Paint shadowPaint;
    private Paint gradientPaint;
    private Paint fillPaint;
    private Path fillPath;
    private Path curvePath;

    private int spacing;    // 微小间距，用于最小高度计算
    private int minHeight;  // 最小高度
    private float lineStrokeWidth;       // 线条宽
    private float axisTextSize;          // x轴、y轴数据的字体大小
    private float labelTextSize;

    private int backgroundColor = Color.WHITE;  // 本图背景颜色
    private int labelColor = Color.BLACK;        // 坐标轴文字颜色
    private int lineColor = 0xff1281FD;// 图表线颜色
    private int gridColor = 0xffeeeeee;// 格子线颜色
    private int fillColor = 0x66000000;//阴影颜色
    private float minValue; // 图示中最小的值
    private float maxValue; // 图示中最大的值
    /**
     * Pixels per data unit divided by padding, set in computeRange as spacing / valueStep.
     */
    private float yScale;

    private int padding;    // 左右的间距
    /**
     * Data units per grid step: the ceiling of maxValue / GRID_COUNT, at least 1.
     */
    private int valueStep;
    private static final int GRID_COUNT = 4;

    public CurveChartView(Context context) {
        this(context, null);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The chart is drawn with software rendering.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        axisTextSize = PxUtils.dip2px(11);
        lineStrokeWidth = PxUtils.dip2px((float) 2.5);
        setBackgroundColor(backgroundColor);
        padding = PxUtils.dip2px(22);
        spacing = PxUtils.dip2px(2);
        minHeight = spacing * 7;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(PxUtils.dip2px(1));
        linePaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(PxUtils.dip2px(0.5f));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(axisTextSize);
        labelPaint.setColor(labelColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        yLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yLabelPaint.setTextSize(labelTextSize);
        yLabelPaint.setColor(backgroundColor);
        yLabelPaint.setTextAlign(Paint.Align.LEFT);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStrokeWidth(PxUtils.dip2px(0.5f));

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);

        curvePath = new Path();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is the one the superclass sets. The code below only updates viewWidth
        // and viewHeight, which the drawing uses.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int suggestWidth = MeasureSpec.getSize(widthMeasureSpec);

        minHeight = spacing * 7;
        if (heightModel == MeasureSpec.EXACTLY) {
            // The height is at least 7 * spacing (14 dp). computeRange later sets viewHeight to
            // 100 dp whenever there is data.
            viewHeight = Math.max(heightSize, minHeight);
        } else {
            viewHeight = minHeight;
        }

        // viewWidth changes only for an exact width; otherwise it keeps its last value.
        if (widthModel == MeasureSpec.EXACTLY) {
            viewWidth = suggestWidth;
        }
    }


    private void drawAxes(Canvas canvas) {
        canvas.save();
        // 横线
        int start = padding;
        for (int i = 0; i < 3; i++) {
            // Lines sit at the bottom line, then one and two padding steps above it, and run from
            // padding to viewWidth - padding.
            canvas.drawLine(start, viewHeight - padding - i * start, viewWidth - padding, viewHeight - padding - start * i, gridPaint);
        }

        int baseline = viewHeight - padding + PxUtils.dip2px(15);
        // 标签
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // Subtracting half of ascent + descent centres the text vertically on baseline.
        canvas.drawText(StringDecoder.decode(""), padding, baseline - (metrics.ascent + metrics.descent) / 2, labelPaint);
        canvas.drawText(StringDecoder.decode(""), viewWidth / 2, baseline - (metrics.ascent + metrics.descent) / 2, labelPaint);
        canvas.drawText(StringDecoder.decode(""), viewWidth - StringDecoder.decode("").length() - padding, baseline - (metrics.ascent + metrics.descent) / 2, labelPaint);

        // Y-axis labels sit 15 dp left of the grid start, one at the height of each grid line.
        canvas.drawText(StringDecoder.decode(""), padding - PxUtils.dip2px(15), viewHeight - (padding + start * 0), labelPaint);
        canvas.drawText(StringDecoder.decode(""), padding - PxUtils.dip2px(15), viewHeight - (padding + start * 1), labelPaint);
        canvas.drawText(StringDecoder.decode(""), padding - PxUtils.dip2px(15), viewHeight - (padding + start * 2), labelPaint);

        canvas.restore();
    }

    private void computeRange() {
        // Empty data keeps the previous min, max and scale.
        if (values.isEmpty()) {
            return;
        }
        // Both bounds start from fixed sentinels, so maxValue changes only for items above -1 and
        // minValue only for items below 99999.
        float min = 99999f;
        float max = -1f;
        for (Double value : values) {
            float item = value.floatValue();
            if (item > max) {
                maxValue = item;
                max = item;
            }
            if (item < min) {
                minValue = item;
                min = item;
            }
            valueStep = Math.max(1, (int) Math.ceil(maxValue / GRID_COUNT));
        }
        // Example: values up to 40 give valueStep = ceil(40/4) = 10; at density 1, spacing = 2 px,
        // so yScale = 0.2.
        yScale = spacing / (float) valueStep;
        viewHeight = PxUtils.dip2px(100);
    }

    private void computePoints() {
        points.clear();
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i).floatValue();
            // Height above the bottom line is padding * yScale * value. With padding 22 px and
            // yScale 0.2, a value of 10 lands 44 px above the bottom line.
            float y = ((viewHeight - padding) - padding * (yScale) * value);
            // Integer division happens before the float conversion: width 300 and padding 22 with
            // 5 values give 256 / 5 = 51. The last point is at padding + 51 * 4, not at the right
            // padding edge.
            float avg = (viewWidth - padding * 2) / values.size();
            float x = padding + avg * i;
            points.add(new PointF(x, y));
        }
    }

    private void drawCurve(Canvas canvas) {
        if (points.isEmpty()) {
            return;
        }
        canvas.save();
        curvePath.reset();
        // Each segment's control points sit at the horizontal midpoint and keep the y of their own
        // endpoint. This gives a flat tangent at every data point and no overshoot between points.
        // A single point only moves the pen, so nothing is drawn.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                curvePath.moveTo(points.get(i).x, points.get(i).y);
            }
            if (i != points.size() - 1) { // 不是最后一个点
                curvePath.cubicTo(
                        (points.get(i).x + points.get(i + 1).x) / 2, points.get(i).y,
                        (points.get(i).x + points.get(i + 1).x) / 2, points.get(i + 1).y,
                        points.get(i + 1).x, points.get(i + 1).y);
            }
        }
        canvas.drawPath(curvePath, linePaint);
        canvas.restore();

    }

    private void drawGradientFill(Canvas canvas) {

        if (points.isEmpty()) {
            return;
        }
        canvas.save();
        PointF topPoint = points.get(0);
        // The smallest y is the highest point on screen; the gradient runs from it down to the
        // bottom edge minus spacing.
        float top = points.get(0).y;

        for (PointF it : points) {
            if (it.y < top) {
                top = it.y;
                topPoint = it;
            }
        }
        gradientPaint.setAntiAlias(true);
        LinearGradient gradient = new LinearGradient(topPoint.x, topPoint.y,
                points.get(0).x, viewHeight - spacing, new int[]{0xffe1f1ff, 0xffeff7ff, 0xfffafcff},
                null, Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);
        canvas.drawPath(getCurveAndAliasPath(), gradientPaint);
        canvas.restore();
    }

    /**
     * This reuses curvePath, which drawCurve also resets and fills, so the returned path is only
     * valid until the next call to either method.
     */
    private Path getCurveAndAliasPath() {
        curvePath.reset();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                curvePath.moveTo(points.get(i).x, points.get(i).y);
            }
            if (i != points.size() - 1) {
                curvePath.cubicTo(
                        (points.get(i).x + points.get(i + 1).x) / 2, points.get(i).y,
                        (points.get(i).x + points.get(i + 1).x) / 2, points.get(i + 1).y,
                        points.get(i + 1).x, points.get(i + 1).y);
            } else {
                // After the last curve point, the path drops to spacing above the bottom and
                // returns under the first point, closing a region that can be filled.
                curvePath.lineTo(points.get(i).x, viewHeight - spacing);
                curvePath.lineTo(points.get(0).x, viewHeight - spacing);
                curvePath.close();
            }
        }
        return curvePath;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // padding and spacing are recomputed before the points because computePoints uses them for
        // every coordinate.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        padding = PxUtils.dip2px(22);
        spacing = PxUtils.dip2px(2);

        computeRange();
        computePoints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAxes(canvas);
        drawCurve(canvas);

    }

    public void setData(List<Double> values) {
        if (values == null) {
            return;
        }
        // The entries are copied into this view's own list, so later changes to the caller's list
        // don't affect the chart until setData is called again.
        this.values.clear();
        this.points.clear();
        this.values.addAll(values);
        // Calling setData before the first layout computes x positions from viewWidth 0.
        // onSizeChanged computes them again once the real size is known.
        computeRange();
        computePoints();
        invalidate();
    }

}
