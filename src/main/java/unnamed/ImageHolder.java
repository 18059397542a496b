package unnamed;

/**
 * 翻页视图中的一页（ItemHolder 的另一名称）
 */
public interface ImageHolder<T> extends ItemHolder<T> {
}
