package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.module.main.view.MainTabView;
import com.quavafen.template.module.main.view.NoSlideViewPager;

import unnamed.StringDecoder;

/**
 * 主界面布局绑定类
 * 
 * 该类使用 ViewBinding 技术替代传统的 findViewById 方式，提供类型安全的视图访问
 * 
 * 绑定的布局：R.layout.activity_main
 * - 主界面布局，包含 ViewPager 和底部导航栏
 * 
 * 使用方式：
 * <pre>
 * {@code
 * ActivityMainBinding binding = ActivityMainBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * binding.viewPager.setAdapter(adapter);
 * }
 * </pre>
 * 
 *
 * @see NoSlideViewPager 不可滑动的ViewPager
 * @see MainTabView 主界面底部导航栏
 */
public final class ActivityMainBinding implements ViewBinding {
    
    /**
     * 布局的根视图（ConstraintLayout）
     * 
     * 对应布局文件中的最外层 ConstraintLayout
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 内容区域布局
     * 
     * 即布局文件中的最外层 ConstraintLayout
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * 遮罩层布局
     *
     * 对应布局文件中的 @+id/cover_layout
     */
    @NonNull
    public final LinearLayout coverLayout;

    /**
     * 错误视图
     *
     * 对应布局文件中的 @+id/error_view
     */
    @NonNull
    public final View errorView;

    /**
     * Fragment 容器
     *
     * 对应布局文件中的 @+id/fragment_container
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * 分割线
     *
     * 对应布局文件中的 @+id/line
     */
    @NonNull
    public final View lineView;

    /**
     * 加载视图
     *
     * 对应布局文件中的 @+id/loading_view
     */
    @NonNull
    public final View loadingView;

    /**
     * 占位空间
     *
     * 对应布局文件中的 @+id/space
     */
    @NonNull
    public final Space space;

    /**
     * 底部导航栏
     * 
     * 对应布局文件中的 @+id/tab_view
     */
    @NonNull
    public final MainTabView tabView;

    /**
     * 不可滑动的ViewPager
     * 
     * 对应布局文件中的 @+id/view_pager
     */
    @NonNull
    public final NoSlideViewPager viewPager;

    /**
     * 私有构造函数，仅供 inflate/bind 方法调用
     * 
     * @param rootView Binding 持有的根视图
     * @param contentLayout 内容区域布局
     * @param coverLayout 遮罩层布局
     * @param errorView 错误视图
     * @param fragmentContainer Fragment 容器
     * @param lineView 分割线
     * @param loadingView 加载视图
     * @param space 占位空间
     * @param tabView 底部导航栏
     * @param viewPager 不可滑动的ViewPager
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout coverLayout,
        @NonNull View errorView, @NonNull FrameLayout fragmentContainer, @NonNull View lineView,
        @NonNull View loadingView, @NonNull Space space, @NonNull MainTabView tabView,
        @NonNull NoSlideViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.coverLayout = coverLayout;
        this.errorView = errorView;
        this.fragmentContainer = fragmentContainer;
        this.lineView = lineView;
        this.loadingView = loadingView;
        this.space = space;
        this.tabView = tabView;
        this.viewPager = viewPager;
    }

    /**
     * 返回 Binding 持有的根视图（实现 ViewBinding 接口）
     * 
     * @return ConstraintLayout 根视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件创建 ActivityMainBinding 实例
     * 
     * 该方法等同于 inflate(inflater, null, false)
     * 
     * @param inflater 布局填充器
     * @return 新创建的 ActivityMainBinding 实例
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件创建 ActivityMainBinding 实例
     * 
     * 该方法会加载布局文件并绑定视图
     * 
     * @param inflater 布局填充器
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将根视图附加到 parent
     *                       - true: 根视图会自动添加到 parent
     *                       - false: 仅创建视图，需要手动添加
     * @return 新创建的 ActivityMainBinding 实例
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局根视图绑定到 ActivityMainBinding 实例
     * 
     * 该方法会查找布局中的所有视图组件并创建类型安全的引用
     * 
     * @param rootView 布局的根视图（必须是 R.layout.activity_main 的根视图）
     * @return 新创建的 ActivityMainBinding 实例
     * @throws NullPointerException 如果布局缺少必要的视图组件
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // 查找各个视图组件，如果任一视图未找到则抛出异常
        int id;
        missingId: {
            // 内容区域布局即根视图
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            
            // 查找遮罩层布局
            id = R.id.cover_layout;
            LinearLayout coverLayout = (LinearLayout) rootView.findViewById(R.id.cover_layout);
            if (coverLayout == null) {
                break missingId;
            }

            // 查找错误视图
            id = com.quavafen.happyweather.R.id.error_view;
            View errorView = rootView.findViewById(com.quavafen.happyweather.R.id.error_view);
            if (errorView == null) {
                break missingId;
            }

            // 查找 Fragment 容器
            id = com.tools.base.R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(com.tools.base.R.id.fragment_container);
            if (fragmentContainer == null) {
                break missingId;
            }

            // 查找分割线
            id = R.id.line;
            View lineView = rootView.findViewById(R.id.line);
            if (lineView == null) {
                break missingId;
            }

            // 查找加载视图
            id = com.x.s.ig.R.id.loading_view;
            View loadingView = rootView.findViewById(com.x.s.ig.R.id.loading_view);
            if (loadingView == null) {
                break missingId;
            }

            // 查找占位空间
            id = R.id.space;
            Space space = (Space) rootView.findViewById(R.id.space);
            if (space == null) {
                break missingId;
            }

            // 查找底部导航栏
            id = com.quavafen.happyweather.R.id.tab_view;
            MainTabView tabView = (MainTabView) rootView.findViewById(com.quavafen.happyweather.R.id.tab_view);
            if (tabView == null) {
                break missingId;
            }

            // 查找不可滑动的ViewPager
            id = com.oppo.news.R.id.view_pager;
            NoSlideViewPager viewPager = (NoSlideViewPager) rootView.findViewById(com.oppo.news.R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBinding(contentLayout, contentLayout, coverLayout,
                errorView, fragmentContainer, lineView, loadingView, space, tabView,
                viewPager);
        }
        // 如果缺少必要的视图，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
    }
}
