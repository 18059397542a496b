/*
 * Fixes IndexedBase to IndexedItem, and each constructor passes its arguments straight to the
 * matching superclass constructor.
 */
package unnamed;

public class IntIndexedList extends IndexedBase<IndexedItem> {
    public static final int INITIAL_STATE = 0;

    public IntIndexedList() {
       super();
    }

    public IntIndexedList(int index) {
       super(index);
    }

    public IntIndexedList(int index, IndexedItem item) {
        super(index, item);
    }

}
