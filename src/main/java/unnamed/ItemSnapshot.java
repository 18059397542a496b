/*
 * Holds a count and a list of ItemEntry. setItems and getItems both copy entries through clone, so
 * the holder and its callers never share entry objects. count is set separately and is not tied to
 * the list size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemSnapshot {
    private int count;
    private List<ItemEntry> items;

    public int getCount() {
        return count;
    }

    public List<ItemEntry> getItems() {
        // Returns null until setItems has received a non-null list.
        if(items == null){
            return null;
        }

        //return cloned value to prevent changes
        List<ItemEntry> itemList = new ArrayList<>();
        ItemEntry tmp;
        for(ItemEntry item : items){
            if(item == null){
                continue;
            }

            // Null entries are skipped, so the returned list can be shorter than the stored one.
            tmp = (ItemEntry) item.clone();
            itemList.add(tmp);
        }

        return itemList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<ItemEntry> items) {
        // A null argument keeps the previously stored list instead of clearing it.
        if(items == null){
            return;
        }

        this.items = new ArrayList<>();
        ItemEntry tmp;
        for(ItemEntry item : items){
            if(item == null){
                continue;
            }

            tmp = (ItemEntry) item.clone();
            this.items.add(tmp);
        }
    }
}
