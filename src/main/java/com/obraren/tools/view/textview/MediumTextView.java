/*
 * Text view that passes itself to FontStyler.applyMedium in each constructor, after the super call
 * has set up the view and its XML attributes, so the styling applies whether it is inflated or
 * built in code.
 */
package com.obraren.tools.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontStyler;

public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        super(context);
        applyMediumFont();
    }

    private void applyMediumFont() {
        FontStyler.applyMedium(this);
    }

    public MediumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyMediumFont();
    }

    public MediumTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMediumFont();
    }

}
