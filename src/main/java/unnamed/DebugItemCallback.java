/*
 * Callback that receives a click on a debug model item of type T.
 */
package unnamed;

import com.obraren.debugtools.model.subitem.DebugModelItem;

public interface DebugItemCallback<T extends DebugModelItem> {

    void onItemClick(T item);
}
