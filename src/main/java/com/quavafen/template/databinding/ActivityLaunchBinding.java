package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.module.launch.widgets.StartupView;

import unnamed.StringDecoder;

/**
 * 启动界面布局绑定类
 * 
 * 该类使用 ViewBinding 技术替代传统的 findViewById 方式，提供类型安全的视图访问
 * 
 * 绑定的布局：R.layout.activity_launch
 * - 应用启动界面布局
 * - 包含 StartupView 自定义视图
 * 
 * 使用方式：
 * <pre>
 * {@code
 * ActivityLaunchBinding binding = ActivityLaunchBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * }
 * </pre>
 * 
 *
 * @see StartupView 启动界面自定义视图
 */
public final class ActivityLaunchBinding implements ViewBinding {
    
    /**
     * 布局的根视图（ConstraintLayout）
     * 
     * 对应布局文件中的最外层 ConstraintLayout
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 启动视图组件
     * 
     * 对应布局文件中的 @+id/startupview
     */
    @NonNull
    public final StartupView startupView;

    /**
     * 私有构造函数，仅供 inflate/bind 方法调用
     * 
     * @param rootView Binding 持有的根视图
     * @param startupView 启动视图组件
     */
    private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
        @NonNull StartupView startupView) {
        this.rootView = rootView;
        this.startupView = startupView;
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
     * 从布局文件创建 ActivityLaunchBinding 实例
     * 
     * 该方法等同于 inflate(inflater, null, false)
     * 
     * @param inflater 布局填充器
     * @return 新创建的 ActivityLaunchBinding 实例
     */
    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件创建 ActivityLaunchBinding 实例
     * 
     * 该方法会加载布局文件并绑定视图
     * 
     * @param inflater 布局填充器
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将根视图附加到 parent
     *                       - true: 根视图会自动添加到 parent
     *                       - false: 仅创建视图，需要手动添加
     * @return 新创建的 ActivityLaunchBinding 实例
     */
    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局根视图绑定到 ActivityLaunchBinding 实例
     * 
     * 该方法会查找布局中的所有视图组件并创建类型安全的引用
     * 
     * @param rootView 布局的根视图（必须是 R.layout.activity_launch 的根视图）
     * @return 新创建的 ActivityLaunchBinding 实例
     * @throws NullPointerException 如果布局缺少必要的视图组件
     */
    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // 查找启动视图组件
            id = R.id.startupview;
            StartupView startupView = (StartupView) rootView.findViewById(id);
            if (startupView == null) {
                break missingId;
            }

            return new ActivityLaunchBinding((ConstraintLayout) rootView, startupView);
        }
        // 如果缺少必要的视图，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
    }
}
