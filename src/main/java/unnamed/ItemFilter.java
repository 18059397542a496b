package unnamed;

import androidx.annotation.NonNull;

/**
 * 事件过滤器
 */
public interface ItemFilter {

    /**
     * 测试该事件是否通过过滤
     * @param item 事件
     * @return true表示通过 false表示不通过
     */
    boolean test(@NonNull RefreshEvent item);
}
