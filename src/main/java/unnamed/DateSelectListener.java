package unnamed;

import java.util.Date;

/**
 * 日期选择监听
 */
public interface DateSelectListener {

    /**
     * 日期选择回调
     * @param date 选择的日期
     */
    void onDateSelected(Date date);

}
