/*
 * Static helpers for creating, copying, growing and filling object arrays, plus null checks that
 * report the index of the offending element. toArrayInto and copyRangeInto share one rule: they
 * reuse the caller's array when it is long enough, otherwise they allocate a same-typed one
 * through resizeArray, and they write a null just past the copied elements when there is room.
 * fillArray and checkNonNull are the building blocks the public methods delegate to.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ObjectArrays;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;

@GwtCompatible(emulated = true)
public final class ArrayHelper {
    private ArrayHelper() {
    }

    @CanIgnoreReturnValue
    private static Object[] fillArray(Iterable<?> iterable, Object[] array) {
        int i = 0;
        for (Object element : iterable) {
            array[i] = element;
            i++;
        }
        return array;
    }

    @GwtIncompatible
    public static <T> T[] newArray(Class<T> componentType, int length) {
        // Array.newInstance gives the array componentType as its runtime type, so the cast holds
        // for reference types; a primitive class would fail the Object[] cast.
        return (T[]) ((Object[]) Array.newInstance(componentType, length));
    }

    @CanIgnoreReturnValue
    public static Object[] checkedArray(Object... array) {
        // Checks every slot because the full length is passed, and throws on the first null found.
        return checkNonNullElements(array, array.length);
    }

    public static <T> T[] resizeArray(T[] reference, int length) {
        // Returns an empty array of the requested length with the same runtime component type as
        // reference; nothing is copied into it.
        return ObjectArrays.newArray(reference, length);
    }

    public static void swap(Object[] array, int first, int second) {
        Object temp = array[first];
        array[first] = array[second];
        array[second] = temp;
    }

    @GwtIncompatible
    public static <T> T[] concatArrays(T[] first, T[] second, Class<T> componentType) {
        // Built reflectively so the result has componentType as its runtime type; for example,
        // lengths 2 and 3 give a length-5 array with second starting at index 2.
        Object[] newArray = newArray(componentType, first.length + second.length);
        System.arraycopy(first, 0, newArray, 0, first.length);
        System.arraycopy(second, 0, newArray, first.length, second.length);
        return (T[]) newArray;
    }

    public static Object[] copyRange(Object[] array, int start, int length) {
        // Rejects a negative start or length and any range past the end; for example, start 3 and
        // length 4 on a length-5 array fails because 7 > 5.
        Preconditions.checkPositionIndexes(start, start + length, array.length);
        if (length == 0) {
            return new Object[0];
        }
        Object[] result = new Object[length];
        System.arraycopy(array, start, result, 0, length);
        return result;
    }

    @CanIgnoreReturnValue
    public static Object checkNonNull(Object element, int index) {
        if (element != null) {
            return element;
        }
        throw new NullPointerException("at index " + index);
    }

    public static <T> T[] toArrayInto(Collection<?> collection, T[] array) {
        int size = collection.size();
        // A new exact-size array of the same type replaces the caller's only when it is too short;
        // otherwise the caller's array is filled in place.
        if (array.length < size) {
            array = resizeArray(array, size);
        }
        fillArray(collection, array);
        // With 2 elements in a length-4 array, index 2 becomes null and index 3 keeps its old
        // value.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public static <T> T[] append(T[] array, T element) {
        // Arrays.copyOf keeps the runtime component type of array, so the returned T[] is genuine.
        Object[] copyOf = Arrays.copyOf(array, array.length + 1);
        copyOf[array.length] = element;
        return (T[]) copyOf;
    }

    public static <T> T[] prepend(T element, T[] array) {
        // The element goes at index 0 and the original contents shift right by one.
        Object[] resizeArray = resizeArray(array, array.length + 1);
        resizeArray[0] = element;
        System.arraycopy(array, 0, resizeArray, 1, array.length);
        return (T[]) resizeArray;
    }

    public static Object[] toArray(Collection<?> collection) {
        // The array is sized from size(), so the iteration must yield no more elements than that.
        return fillArray(collection, new Object[collection.size()]);
    }

    public static <T> T[] copyRangeInto(Object[] source, int start, int length, T[] destination) {
        Preconditions.checkPositionIndexes(start, start + length, source.length);
        // When the destination is too short it is replaced, so callers must use the returned
        // array.
        if (destination.length < length) {
            destination = resizeArray(destination, length);
        } else if (destination.length > length) {
            destination[length] = null;
        }
        System.arraycopy(source, start, destination, 0, length);
        return destination;
    }

    @CanIgnoreReturnValue
    public static Object[] checkNonNullElements(Object[] array, int length) {
        for (int index = 0; index < length; index++) {
            checkNonNull(array[index], index);
        }
        return array;
    }
}
