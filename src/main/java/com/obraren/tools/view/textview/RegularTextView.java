/*
 * Text view that passes itself to FontStyler.applyRegular in each of its three constructors, after
 * the super call has set up the view and its XML attributes, so the styling applies whether it is
 * inflated or built in code.
 */
package com.obraren.tools.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontStyler;

public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        super(context);
        applyRegularFont();
    }

    private void applyRegularFont() {
        FontStyler.applyRegular(this);
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyRegularFont();
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRegularFont();
    }

}
