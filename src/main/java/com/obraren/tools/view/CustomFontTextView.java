/*
 * Applies a typeface loaded from the asset path in the appTypeFace attribute. Each Typeface is
 * cached in a static map keyed by that path, so later views with the same font skip reading
 * assets.
 */
package com.obraren.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

import com.tools.base.R;

public class CustomFontTextView extends AppCompatTextView {

  /**
   * Shared by every instance; entries are only added, never removed.
   */
  private static ArrayMap<String, Typeface> typefaceCache = new ArrayMap<>();

  public CustomFontTextView(Context context) {
    this(context,null);
  }

  public CustomFontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    //自定义属性
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontView);
    String fontAssetName = a.getString(R.styleable.CustomFontView_appTypeFace);
    //是否需要缓存，如果有缓存就不需要加载assets
    if (fontAssetName != null && fontAssetName.length() > 0 && fontAssetName.trim().length() > 0 && typefaceCache.get(fontAssetName) == null) {
      Typeface tf = Typeface.createFromAsset(context.getAssets(), fontAssetName);
      typefaceCache.put(fontAssetName, tf);
    }
    if (typefaceCache.get(fontAssetName) != null) {
      setTypeface(typefaceCache.get(fontAssetName));
    }

    a.recycle();
  }
}
