package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

/**
 * 我的Fragment布局绑定类
 * 
 * 该类使用 ViewBinding 技术替代传统的 findViewById 方式，提供类型安全的视图访问
 * 
 * 绑定的布局：R.layout.fragment_mine
 * - 仅包含一个 FrameLayout 根视图
 * 
 * 使用方式：
 * <pre>
 * {@code
 * FragmentMineBinding binding = FragmentMineBinding.inflate(layoutInflater);
 * }
 * </pre>
 * 
 *
 * @see FrameLayout 帧布局容器
 */
public final class FragmentMineBinding implements ViewBinding {
    
    /**
     * 布局的根视图（FrameLayout）
     * 
     * 对应布局文件中的唯一 FrameLayout
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 私有构造函数，仅供 inflate/bind 方法调用
     * 
     * @param rootView Binding 持有的根视图
     */
    private FragmentMineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * 返回 Binding 持有的根视图（实现 ViewBinding 接口）
     * 
     * @return FrameLayout 根视图
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件创建 FragmentMineBinding 实例
     * 
     * 该方法等同于 inflate(inflater, null, false)
     * 
     * @param inflater 布局填充器
     * @return 新创建的 FragmentMineBinding 实例
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件创建 FragmentMineBinding 实例
     * 
     * 该方法会加载布局文件并绑定视图
     * 
     * @param inflater 布局填充器
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将根视图附加到 parent
     *                       - true: 根视图会自动添加到 parent
     *                       - false: 仅创建视图，需要手动添加
     * @return 新创建的 FragmentMineBinding 实例
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局根视图绑定到 FragmentMineBinding 实例
     * 
     * 该方法会将根视图转换为 FragmentMineBinding 实例
     * 
     * @param rootView 布局的根视图（必须是 R.layout.fragment_mine 的根视图）
     * @return 新创建的 FragmentMineBinding 实例
     * @throws NullPointerException 如果根视图为 null
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // 检查根视图是否为 null，如果为 null 则抛出异常
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        return new FragmentMineBinding((FrameLayout) rootView);
    }
}
