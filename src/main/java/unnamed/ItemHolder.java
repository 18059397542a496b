/*
 * Gives a paging view a page's view and fills it with a position's data.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * 翻页视图中一页的视图：创建一次，按位置绑定数据
 */
public interface ItemHolder<T> {

    View createView(Context context);

    void bind(Context context, int position, T data);
}
