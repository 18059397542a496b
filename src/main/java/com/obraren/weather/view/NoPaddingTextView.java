/*
 * Redraws its text without the font's built-in top and bottom padding. After the normal measure,
 * onMeasure copies the layout's line breaks, measures the tight bounds of the whole text with its
 * own TextPaint, and sets the height to the line count times that bound height plus spacing.
 * onDraw then draws each stored line at the left edge, with the first baseline placed so the
 * tallest glyph touches the top. onMeasure must run before onDraw, because it fills lines and
 * textBounds.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StringDecoder;

public class NoPaddingTextView extends AppCompatTextView {

    /**
     * Log tag used by onDraw.
     */
    private final String tag = NoPaddingTextView.class.getSimpleName();

    private TextPaint paint;
    private Rect textBounds;
    private String[] lines;

    private int layoutWidth = -1;
    private float lineSpacingExtra = 0f;
    private float lineSpacingMultiplier = 1f;

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new TextPaint();
        textBounds = new Rect();

        // The spacing is read once here, so later changes to line spacing are not reflected in
        // measuring or drawing.
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();
    }

    // Element 0 is width, 1 is height
    private int[] measureDimensions(int wMeasureSpec, int hMeasureSpec, int width, int lineCount, int height) {

        int widthMode = MeasureSpec.getMode(wMeasureSpec);
        int heightMode = MeasureSpec.getMode(hMeasureSpec);

        int widthSize = MeasureSpec.getSize(wMeasureSpec);
        int heightSize = MeasureSpec.getSize(hMeasureSpec);

        int[] dimensions = new int[2];

        if (widthMode == MeasureSpec.EXACTLY) {
            dimensions[0] = widthSize;
        } else {
            dimensions[0] = (width - textBounds.left);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            dimensions[1] = heightSize;
        } else if (lineCount > 1) {
            dimensions[1] = (int) (lineSpacingExtra * lineSpacingMultiplier * (lineCount - 1)) + height * lineCount;
        } else {
            dimensions[1] = height * lineCount;
        }
        return dimensions;
    }

    private void extractLines(Layout layout) {

        // Copies each layout line as a substring of the text; a line that ends at a newline keeps
        // that character, because getLineEnd includes it.
        lines = new String[layout.getLineCount()];
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = getText().subSequence(start, end).toString();
            lines[i] = line;
        }
    }

    /**
     * remember the layout width of the latest measure
     */
    private void initLayoutWidth(Layout layout) {
        layoutWidth = layout.getWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {

        float tHeight = textBounds.bottom - textBounds.top;
        // The line step is the bound height plus extra × multiplier, matching the height computed
        // in measureDimensions.
        float lineHeight = lineSpacingExtra * lineSpacingMultiplier;

        // textBounds.top is negative, so the first baseline sits at the height of the tallest
        // glyph and each further line moves down one step.
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            Log.e(tag, StringDecoder.decode("") + (i + 1) + StringDecoder.decode("") + line);
            // Draw the text using the paint
            canvas.drawText(line, 0, -textBounds.top + (tHeight + lineHeight) * i, paint);
        }
    }

    @Override
    public void onMeasure(int wMeasureSpec, int hMeasureSpec) {
        // super.onMeasure runs first so that getLayout reflects the current width before the lines
        // are copied.
        super.onMeasure(wMeasureSpec, hMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            String text = TextUtils.isEmpty(getText()) ? "" : getText().toString();
            int length = text.length();
            paint.setTextSize(getTextSize());
            // The bounds cover the whole text at once, so every line gets the height of the
            // tallest and deepest glyphs anywhere in it.
            paint.getTextBounds(text, 0, length, textBounds);
            paint.setColor(getCurrentTextColor());

            extractLines(layout);
            int height = textBounds.bottom - textBounds.top;
            initLayoutWidth(layout);
            // The width passed in is the layout width plus 20 px.
            int[] measuredDimensions = measureDimensions(wMeasureSpec, hMeasureSpec, layoutWidth + 20, layout.getLineCount(), height);
            setMeasuredDimension(measuredDimensions[0], measuredDimensions[1]);
        }
    }
}
