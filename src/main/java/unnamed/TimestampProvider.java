/*
 * Converter that also extracts a long timestamp from an element.
 */
package unnamed;

public interface TimestampProvider extends Converter {
    long getTimestamp(Object element);
}
