/*
 * Binds the view_main_tab layout. Both inflate overloads load it unattached, optionally add it to
 * a parent, and pass the root to bind. bind looks up the icon and name views under that root and
 * wraps them with it. If either lookup fails, it throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

/**
 * 主界面底部导航项布局绑定类
 */
public final class ViewMainTabBinding implements ViewBinding {
    /**
     * 布局的根视图（RelativeLayout）
     * 
     * 对应布局文件中的最外层 RelativeLayout
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Icon view found under the root by R.id.tab_icon.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * Name text found under the root by R.id.tab_name.
     */
    @NonNull
    public final TextView nameText;

    private ViewMainTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
        @NonNull TextView nameText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned without being added to any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and added afterwards, so attachToParent set to
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainTabBinding bind(@NonNull View rootView) {
        // 查找各个视图组件，如果任一视图未找到则抛出异常
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the view that was not
        // found, and the code after the block names it.
        missingId: {
            // 查找导航项图标
            id = R.id.tab_icon;
            ImageView iconView = (ImageView) rootView.findViewById(R.id.tab_icon);
            if (iconView == null) {
                break missingId;
            }
            // 查找导航项名称
            id = R.id.tab_name;
            TextView nameText = (TextView) rootView.findViewById(R.id.tab_name);
            if (nameText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ViewMainTabBinding((RelativeLayout) rootView, iconView, nameText);
        }
        // 如果缺少必要的视图，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
    }
}
