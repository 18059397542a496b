/*
 * Base class for dialogs whose content view is set from a layout in onCreate. The two-argument
 * constructor uses BaseDialogTheme.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.obraren.weather.R;

/**
 * 对话框基类：创建时以给定布局为内容视图（布局为 -1 时由子类自行设置）
 */
public class BaseDialog extends Dialog {

    private final int layoutId;

    public BaseDialog(Context context, int layoutId) {
        this(context, R.style.BaseDialogTheme, layoutId);
    }

    public BaseDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 means no layout, so a subclass that passes it must call setContentView itself.
        if (layoutId != -1) {
            setContentView(layoutId);
        }
    }
}
