/*
 * Event carrying an Integer value, tagged with type code 1 through the IndexedBase constructor.
 */
package unnamed;

/**
 * 整型事件
 */
public class IntegerEvent extends IndexedBase<Integer> {
    public static final int TYPE_INT = 1;
    public IntegerEvent(Integer value) {
        super(TYPE_INT, value);
    }
}
