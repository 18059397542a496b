/*
 * Hands a picker's custom layout view to the caller for setup.
 */
package unnamed;

import android.view.View;

/**
 * 时间选择器自定义布局回调
 */
public interface PickerLayoutListener {

    void customLayout(View v);
}
