/*
 * Pairs an index with an optional item, both read-only from outside; the no-argument constructor
 * leaves index 0 and item null.
 */
package unnamed;

/**
 * 带序号的事件/数据：一个序号与一个可选的值
 */
public class IndexedBase<T> {

    private int index;

    private T item;

    public IndexedBase() {
    }

    public IndexedBase(int index) {
        this.index = index;
    }

    public IndexedBase(int index, T item) {
        this.index = index;
        this.item = item;
    }

    public int getIndex() {
        return index;
    }

    public T getItem() {
        return item;
    }
}
