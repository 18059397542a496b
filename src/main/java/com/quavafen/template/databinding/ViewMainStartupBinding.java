package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.tools.view.textview.MediumTextView;

import unnamed.StringDecoder;

/**
 * 主界面启动视图布局绑定类
 * 
 * 该类使用 ViewBinding 技术替代传统的 findViewById 方式，提供类型安全的视图访问
 * 
 * 绑定的布局：R.layout.view_main_startup
 * - 包含广告容器、默认图片、标语、进度条和提示文本
 * 
 * 使用方式：
 * <pre>
 * {@code
 * ViewMainStartupBinding binding = ViewMainStartupBinding.inflate(layoutInflater);
 * binding.progressBar.setVisibility(View.VISIBLE);
 * }
 * </pre>
 * 
 *
 * @see ProgressBar 进度条
 * @see MediumTextView 文本视图
 */
public final class ViewMainStartupBinding implements ViewBinding {
    
    /**
     * 布局的根视图（RelativeLayout）
     * 
     * 对应布局文件中的最外层 RelativeLayout
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 启动广告容器布局
     * 
     * 对应布局文件中的 @+id/ad_container
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * 默认启动图片视图
     * 
     * 对应布局文件中的 @+id/iv_default_pic
     */
    @NonNull
    public final View defaultPicView;

    /**
     * 启动界面标语布局
     * 
     * 对应布局文件中的 @+id/slogan_layout
     */
    @NonNull
    public final View sloganLayout;

    /**
     * 启动进度条
     * 
     * 对应布局文件中的 @+id/start_up_progressBar
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * 启动提示文本视图
     * 
     * 对应布局文件中的 @+id/tv_tips
     */
    @NonNull
    public final MediumTextView tipsText;

    /**
     * 私有构造函数，仅供 inflate/bind 方法调用
     * 
     * @param rootView Binding 持有的根视图
     * @param adContainer 启动广告容器布局
     * @param defaultPicView 默认启动图片视图
     * @param sloganLayout 启动界面标语布局
     * @param progressBar 启动进度条
     * @param tipsText 启动提示文本视图
     */
    private ViewMainStartupBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout adContainer, @NonNull View defaultPicView,
        @NonNull View sloganLayout, @NonNull ProgressBar progressBar,
        @NonNull MediumTextView tipsText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.defaultPicView = defaultPicView;
        this.sloganLayout = sloganLayout;
        this.progressBar = progressBar;
        this.tipsText = tipsText;
    }

    /**
     * 返回 Binding 持有的根视图（实现 ViewBinding 接口）
     * 
     * @return RelativeLayout 根视图
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件创建 ViewMainStartupBinding 实例
     * 
     * 该方法等同于 inflate(inflater, null, false)
     * 
     * @param inflater 布局填充器
     * @return 新创建的 ViewMainStartupBinding 实例
     */
    @NonNull
    public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件创建 ViewMainStartupBinding 实例
     * 
     * 该方法会加载布局文件并绑定视图
     * 
     * @param inflater 布局填充器
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将根视图附加到 parent
     *                       - true: 根视图会自动添加到 parent
     *                       - false: 仅创建视图，需要手动添加
     * @return 新创建的 ViewMainStartupBinding 实例
     */
    @NonNull
    public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_main_startup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局根视图绑定到 ViewMainStartupBinding 实例
     * 
     * 该方法会查找布局中的所有视图组件并创建类型安全的引用
     * 
     * @param rootView 布局的根视图（必须是 R.layout.view_main_startup 的根视图）
     * @return 新创建的 ViewMainStartupBinding 实例
     * @throws NullPointerException 如果布局缺少必要的视图组件
     */
    @NonNull
    public static ViewMainStartupBinding bind(@NonNull View rootView) {
        // 查找各个视图组件，如果任一视图未找到则抛出异常
        int id;
        missingId: {
            // 查找启动广告容器布局
            id = R.id.ad_container;
            FrameLayout adContainer = (FrameLayout) rootView.findViewById(R.id.ad_container);
            if (adContainer == null) {
                break missingId;
            }

            // 查找默认启动图片视图
            id = R.id.iv_default_pic;
            View defaultPicView = rootView.findViewById(R.id.iv_default_pic);
            if (defaultPicView == null) {
                break missingId;
            }

            // 查找启动界面标语布局
            id = R.id.slogan_layout;
            View sloganLayout = rootView.findViewById(R.id.slogan_layout);
            if (sloganLayout == null) {
                break missingId;
            }

            // 查找启动进度条
            id = R.id.start_up_progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.start_up_progressBar);
            if (progressBar == null) {
                break missingId;
            }

            // 查找启动提示文本视图
            id = R.id.tv_tips;
            MediumTextView tipsText = (MediumTextView) rootView.findViewById(R.id.tv_tips);
            if (tipsText == null) {
                break missingId;
            }

            return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer,
                defaultPicView, sloganLayout, progressBar, tipsText);
        }
        // 如果缺少必要的视图，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
    }
}
