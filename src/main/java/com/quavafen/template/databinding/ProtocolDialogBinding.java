package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

/**
 * 协议对话框布局绑定类
 * 
 * 该类使用 ViewBinding 技术替代传统的 findViewById 方式，提供类型安全的视图访问
 * 
 * 绑定的布局：R.layout.protocol_dialog
 * 
 * 使用方式：
 * <pre>
 * {@code
 * ProtocolDialogBinding binding = ProtocolDialogBinding.inflate(layoutInflater);
 * dialog.setContentView(binding.getRoot());
 * }
 * </pre>
 */
public final class ProtocolDialogBinding implements ViewBinding {
    
    /**
     * 布局的根视图（LinearLayout）
     * 
     * 对应布局文件中的最外层 LinearLayout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 同意按钮
     * 
     * 对应布局文件中的 @+id/agree_btn
     */
    @NonNull
    public final TextView agreeButton;

    /**
     * 内容文本视图
     * 
     * 对应布局文件中的 @+id/content_tv
     */
    @NonNull
    public final TextView contentText;

    /**
     * 拒绝按钮
     * 
     * 对应布局文件中的 @+id/disagree_btn
     */
    @NonNull
    public final TextView disagreeButton;

    /**
     * 协议链接文本视图
     * 
     * 对应布局文件中的 @+id/protocol_link_tv
     */
    @NonNull
    public final TextView protocolLinkText;

    /**
     * 私有构造函数，仅供 inflate/bind 方法调用
     * 
     * @param rootView Binding 持有的根视图
     * @param agreeButton 同意按钮
     * @param contentText 内容文本
     * @param disagreeButton 拒绝按钮
     * @param protocolLinkText 协议链接文本
     */
    private ProtocolDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeButton,
        @NonNull TextView contentText, @NonNull TextView disagreeButton,
        @NonNull TextView protocolLinkText) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.contentText = contentText;
        this.disagreeButton = disagreeButton;
        this.protocolLinkText = protocolLinkText;
    }

    /**
     * 返回 Binding 持有的根视图（实现 ViewBinding 接口）
     * 
     * @return LinearLayout 根视图
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 从布局文件创建 ProtocolDialogBinding 实例
     * 
     * 该方法等同于 inflate(inflater, null, false)
     * 
     * @param inflater 布局填充器
     * @return 新创建的 ProtocolDialogBinding 实例
     */
    @NonNull
    public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局文件创建 ProtocolDialogBinding 实例
     * 
     * 该方法会加载布局文件并绑定视图
     * 
     * @param inflater 布局填充器
     * @param parent 父容器（可为 null）
     * @param attachToParent 是否将根视图附加到 parent
     *                       - true: 根视图会自动添加到 parent
     *                       - false: 仅创建视图，需要手动添加
     * @return 新创建的 ProtocolDialogBinding 实例
     */
    @NonNull
    public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.protocol_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将布局根视图绑定到 ProtocolDialogBinding 实例
     * 
     * 该方法会查找布局中的所有视图组件并创建类型安全的引用
     * 
     * @param rootView 布局的根视图（必须是 R.layout.protocol_dialog 的根视图）
     * @return 新创建的 ProtocolDialogBinding 实例
     * @throws NullPointerException 如果布局缺少必要的视图组件
     */
    @NonNull
    public static ProtocolDialogBinding bind(@NonNull View rootView) {
        // 查找各个视图组件，如果任一视图未找到则抛出异常
        int id;
        missingId: {
            // 查找同意按钮
            id = R.id.agree_btn;
            TextView agreeButton = (TextView) rootView.findViewById(R.id.agree_btn);
            if (agreeButton == null) {
                break missingId;
            }

            // 查找内容文本视图
            id = R.id.content_tv;
            TextView contentText = (TextView) rootView.findViewById(R.id.content_tv);
            if (contentText == null) {
                break missingId;
            }

            // 查找拒绝按钮
            id = R.id.disagree_btn;
            TextView disagreeButton = (TextView) rootView.findViewById(R.id.disagree_btn);
            if (disagreeButton == null) {
                break missingId;
            }

            // 查找协议链接文本视图
            id = R.id.protocol_link_tv;
            TextView protocolLinkText = (TextView) rootView.findViewById(R.id.protocol_link_tv);
            if (protocolLinkText == null) {
                break missingId;
            }

            return new ProtocolDialogBinding((LinearLayout) rootView, agreeButton, contentText,
                disagreeButton, protocolLinkText);
        }
        // 如果缺少必要的视图，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
            .concat(missingId));
    }
}
