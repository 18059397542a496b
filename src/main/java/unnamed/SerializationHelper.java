/*
 * Writes Map, Multimap and Multiset contents to Java object streams in a layout prefixed by a
 * count, and offers reflective field setting for use during deserialization. Each write method
 * pairs with a read or populate method that must consume the same sequence: an int count first,
 * then, for each entry, objects and ints in the same order. The readX methods read the count and
 * delegate to populateX, which callers can also use directly after reading the count with
 * readSize. The read side adds into the collection passed in rather than creating one.
 */
package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

import com.google.common.annotations.GwtIncompatible;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * 序列化辅助类
 */
@GwtIncompatible
public final class SerializationHelper {

    private SerializationHelper() {
    }

    public static <K, V> void writeMap(Map<K, V> map, ObjectOutputStream stream) throws IOException
    {
        // Layout is the size, then key and value objects alternating; for example, {a=1, b=2}
        // writes 2, a, 1, b, 2, in the map's iteration order.
        stream.writeInt(map.size());

        for (Map.Entry<K, V> entry : map.entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
    }

    public static <K, V> void readMap(Map<K, V> map, ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int size = stream.readInt();
        populateMap(map, stream, size);
    }

    public static <K, V> void writeMultimap(Multimap<K, V> multimap, ObjectOutputStream stream) throws IOException
    {
        // The count is the number of distinct keys, not total pairs, and each key is followed by
        // its value count and values; for example, a->[1,2], b->[3] writes 2, a, 2, 1, 2, b, 1, 3.
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    public static <E> void writeMultiset(Multiset<E> multiset, ObjectOutputStream stream) throws IOException
    {
        // Writes each distinct element once with its count rather than each occurrence; for
        // example, {x, x, y} writes 2, x, 2, y, 1.
        int entryCount = multiset.entrySet().size();
        stream.writeInt(entryCount);
        for (Multiset.Entry<E> entry : multiset.entrySet()) {
            stream.writeObject(entry.getElement());
            stream.writeInt(entry.getCount());
        }
    }

    public static <E> void readMultiset(Multiset<E> multiset, ObjectInputStream stream) throws IOException,
            ClassNotFoundException
    {
        int distinctElements = stream.readInt();
        populateMultiset(multiset, stream, distinctElements);
    }

    public static <E> void populateMultiset(Multiset<E> multiset, ObjectInputStream stream, int distinctElements)
            throws IOException, ClassNotFoundException
    {
        for (int i = 0; i < distinctElements; i++) {
            @SuppressWarnings("unchecked")        // reading data stored by writeMultiset
                    E element = (E) stream.readObject();
            int count = stream.readInt();
            // add(element, count) restores all occurrences at once; a negative count in the stream
            // makes the multiset throw IllegalArgumentException.
            multiset.add(element, count);
        }
    }

    public static <T> FieldSetter<T> getFieldSetter(Class<T> clazz, String fieldName)
    {
        try {
            // getDeclaredField finds only fields declared on clazz itself, not inherited ones, and
            // a missing name becomes an AssertionError.
            Field field = clazz.getDeclaredField(fieldName);
            return new FieldSetter<T>(field);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);    // programmer error
        }
    }

    public static final class FieldSetter<T> {
        private final Field field;

        private FieldSetter(Field field)
        {
            this.field = field;
            // Access is enabled once at construction, so each later set call can write a private
            // field without repeating the step.
            field.setAccessible(true);
        }

        public void set(T instance, Object value)
        {
            try {

                field.set(instance, value);

            } catch (IllegalAccessException impossible) {

                throw new AssertionError(impossible);

            }
        }

        public void set(T instance, int value)
        {
            try {

                // The int is boxed to Integer, and Field.set unwraps it again for a primitive int
                // field.
                field.set(instance, value);

            } catch (IllegalAccessException impossible) {

                throw new AssertionError(impossible);

            }
        }
    }

    /**
     * Reads the same leading int that readMap, readMultimap and readMultiset consume, for callers
     * that need the count before populating.
     */
    public static int readSize(ObjectInputStream stream) throws IOException
    {
        return stream.readInt();
    }

    public static <K, V> void populateMultimap(Multimap<K, V> multimap, ObjectInputStream stream, int distinctElements)
            throws IOException, ClassNotFoundException
    {
        for (int i = 0; i < distinctElements; i++) {
            @SuppressWarnings("unchecked")        // reading data stored by writeMultimap
                    K key = (K) stream.readObject();
            // The collection from get is a view of the multimap, so adding to it inserts values
            // even when the key was absent.
            Collection<V> values = multimap.get(key);
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                @SuppressWarnings("unchecked")        // reading data stored by writeMultimap
                        V value = (V) stream.readObject();
                values.add(value);
            }
        }
    }

    public static <K, V> void readMultimap(Multimap<K, V> multimap, ObjectInputStream stream) throws IOException,
            ClassNotFoundException
    {
        int distinctKeys = stream.readInt();
        populateMultimap(multimap, stream, distinctKeys);
    }

    public static <K, V> void populateMap(Map<K, V> map, ObjectInputStream stream, int size)
            throws IOException, ClassNotFoundException
    {
        for (int i = 0; i < size; i++) {
            @SuppressWarnings("unchecked")        // reading data stored by writeMap
                    K key = (K) stream.readObject();
            @SuppressWarnings("unchecked")        // reading data stored by writeMap
                    V value = (V) stream.readObject();
            // If the stream holds the same key twice, the later put replaces the earlier value.
            map.put(key, value);
        }
    }
}
