/*
 * Text view that passes itself to FontStyler.applyBold in each constructor, after the super call
 * has set up the view and its XML attributes, so the styling applies whether it is inflated or
 * built in code.
 */
package com.obraren.tools.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontStyler;

public class FakeBoldTextView extends AppCompatTextView {
    public FakeBoldTextView(Context context) {
        super(context);
        applyBold();
    }

    private void applyBold() {
        FontStyler.applyBold(this);
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyBold();
    }

    public FakeBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBold();
    }

}
