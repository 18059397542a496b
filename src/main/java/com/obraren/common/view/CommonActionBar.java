/*
 * A RelativeLayout used as a title bar. Its children (back button, title, menu container with a
 * text menu, bottom line) come from its layout, and it looks them up once inflation finishes; the
 * setters then change those views directly. initDefaultStyle restores a white background, black
 * title, default back arrow, visible line and hidden text menu, and removes any image button added
 * on the right. The right image button is created on first use and reused until that reset.
 */
package com.obraren.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.tool.base.R;

/**
 * 通用标题栏（布局 business_common_actionbar_layout 的根视图）：返回键、标题、右侧菜单、底部分割线
 */
public class CommonActionBar extends RelativeLayout {

    private ImageView backButton;
    private TextView title;
    private LinearLayout menuContainer;
    private TextView menuText;
    private View underLine;
    private ImageView rightImageButton;

    public CommonActionBar(Context context) {
        super(context);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These references are filled in only here, so the setters below need the bar to have been
        // inflated together with its children.
        backButton = findViewById(R.id.back_button);
        title = findViewById(R.id.title);
        menuContainer = findViewById(R.id.action_bar_menu_container);
        menuText = findViewById(R.id.menu_text);
        // rightImageButton is not looked up here; it exists only after setRightImageButton creates
        // it.
        underLine = findViewById(R.id.title_bar_under_line);
    }

    /**
     * 恢复默认样式：白底黑字、默认返回箭头、显示分割线、隐藏右侧菜单
     */
    public void initDefaultStyle() {
        setBackgroundColor(Color.WHITE);
        title.setTextColor(Color.BLACK);
        backButton.setImageResource(R.drawable.base_ic_back);
        backButton.setVisibility(VISIBLE);
        underLine.setVisibility(VISIBLE);
        menuText.setVisibility(GONE);
        // Removing and nulling the image button means the next setRightImageButton call builds a
        // fresh one.
        if (rightImageButton != null) {
            menuContainer.removeView(rightImageButton);
            rightImageButton = null;
        }
    }

    /**
     * init, initStyle, reset, resetStyle and applyDefaultStyle all do nothing but call
     * initDefaultStyle.
     */
    public void init() {
        initDefaultStyle();
    }

    public void initStyle() {
        initDefaultStyle();
    }

    public void reset() {
        initDefaultStyle();
    }

    public void resetStyle() {
        initDefaultStyle();
    }

    public void applyDefaultStyle() {
        initDefaultStyle();
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /**
     * @param color 颜色字符串（如 #333333），为空时保持当前颜色
     */
    public void setTitleColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot
            // parse.
            title.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * @param color 颜色字符串（如 #ffffff），为空时保持当前背景
     */
    public void setActionBarBackgroundColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            // As with the title colour, an unparseable non-empty string makes Color.parseColor
            // throw IllegalArgumentException.
            setBackgroundColor(Color.parseColor(color));
        }
    }

    public void setActionBarBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /**
     * initDefaultStyle sets this text view to GONE, so a caller that uses it must make it visible
     * itself.
     */
    public TextView getMenu() {
        return menuText;
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setUnderLineVisibility(int visibility) {
        underLine.setVisibility(visibility);
    }

    /**
     * 在右侧菜单区放一个图片按钮（替换之前放的）
     */
    public void setRightImageButton(Drawable drawable, View.OnClickListener listener) {
        // Only the first call creates the view and adds it at the end of the menu container, as a
        // square of base_action_bar_icon_size; later calls only swap the image and the click
        // listener.
        if (rightImageButton == null) {
            rightImageButton = new ImageView(getContext());
            int size = getResources().getDimensionPixelSize(R.dimen.base_action_bar_icon_size);
            menuContainer.addView(rightImageButton, new LinearLayout.LayoutParams(size, size));
        }
        rightImageButton.setImageDrawable(drawable);
        rightImageButton.setOnClickListener(listener);
    }

    public void addTextRight(Drawable drawable, View.OnClickListener listener) {
        // Places the same image button that setRightImageButton manages; no text is shown.
        setRightImageButton(drawable, listener);
    }
}
