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
 * 福利Fragment包装器布局绑定类
 * 
 * 该类使用 ViewBinding 技术替代传统的 findViewById 方式，提供类型安全的视图访问
 * 
 * 绑定的布局：R.layout.fragment_fuli_wrapper
 * - 福利Fragment的包装器布局
 * - 包含一个容器 @+id/fuli_fr_container
 * 
 * 使用方式：
 * <pre>
 * {@code
 * FragmentFuliWrapperBinding binding = FragmentFuliWrapperBinding.inflate(layoutInflater);
 * }
 * </pre>
 * 
 *
 * @see FrameLayout 帧布局容器
 */
public final class FragmentFuliWrapperBinding implements ViewBinding {
    
    /**
     * 布局的根视图（FrameLayout）
     * 
     * 对应布局文件中的最外层 FrameLayout
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 福利Fragment包装器布局
     * 
     * 即布局文件中的最外层 FrameLayout
     */
    @NonNull
    public final FrameLayout wrapperLayout;

    /**
     * 福利Fragment容器布局
     * 
     * 对应布局文件中的 @+id/fuli_fr_container
     */
    @NonNull
    public final FrameLayout fuliContainer;

    /**
     * 私有构造函数，仅供 inflate/bind 方法调用
     * 
     * @param rootView Binding 持有的根视图
     * @param wrapperLayout 福利Fragment包装器布局
     * @param fuliContainer 福利Fragment容器布局
     */
    private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout wrapperLayout, @NonNull FrameLayout fuliContainer) {
        this.rootView = rootView;
        this.wrapperLayout = wrapperLayout;
        this.fuliContainer = fuliContainer;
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
     * 从布局文件创建 FragmentFuliWrapperBinding 实例
     * 
     * 该方法等同于 inflate(inflater, null, false)
     * 
     * @param inflater 布局填充器
     * @return 新创建的 FragmentFuliWrapperBinding 实例
     */
    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件创建 FragmentFuliWrapperBinding 实例
     * 
     * 该方法会加载布局文件并绑定视图
     * 
     * @param inflater 布局填充器
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将根视图附加到 parent
     *                       - true: 根视图会自动添加到 parent
     *                       - false: 仅创建视图，需要手动添加
     * @return 新创建的 FragmentFuliWrapperBinding 实例
     */
    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局根视图绑定到 FragmentFuliWrapperBinding 实例
     * 
     * 该方法会查找布局中的所有视图组件并创建类型安全的引用
     * 
     * @param rootView 布局的根视图（必须是 R.layout.fragment_fuli_wrapper 的根视图）
     * @return 新创建的 FragmentFuliWrapperBinding 实例
     * @throws NullPointerException 如果布局缺少必要的视图组件
     */
    @NonNull
    public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // 包装器布局即根视图
            FrameLayout wrapperLayout = (FrameLayout) rootView;
            
            // 查找福利Fragment容器布局
            FrameLayout fuliContainer = (FrameLayout) rootView.findViewById(R.id.fuli_fr_container);
            if (fuliContainer == null) {
                id = R.id.fuli_fr_container;
                break missingId;
            }

            return new FragmentFuliWrapperBinding(wrapperLayout, wrapperLayout, fuliContainer);
        }
        
        // 如果缺少必要的视图，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
    }
}
