/*
 * Receives the date the user confirmed in the picker, together with a view.
 */
package unnamed;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器确认回调
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
