package unnamed;

/**
 * 为翻页视图的每一页创建 ItemHolder
 */
public interface ItemHolderFactory {

    /**
     * Returns a raw-typed ItemHolder, so callers supply the data type unchecked.
     */
    ItemHolder create();
}
