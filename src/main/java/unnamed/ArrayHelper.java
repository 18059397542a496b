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
    private static Object[] fillArray(Iterable<?> iterable, Object[] objArr) {
        int i = 0;
        for (Object obj : iterable) {
            objArr[i] = obj;
            i++;
        }
        return objArr;
    }

    @GwtIncompatible
    public static <T> T[] newArray(Class<T> cls, int i) {
        return (T[]) ((Object[]) Array.newInstance(cls, i));
    }

    @CanIgnoreReturnValue
    public static Object[] checkedArray(Object... objArr) {
        return checkNonNullElements(objArr, objArr.length);
    }

    public static <T> T[] resizeArray(T[] tArr, int i) {
        return ObjectArrays.newArray(tArr, i);
    }

    public static void swap(Object[] objArr, int i, int i2) {
        Object obj = objArr[i];
        objArr[i] = objArr[i2];
        objArr[i2] = obj;
    }

    @GwtIncompatible
    public static <T> T[] concatArrays(T[] tArr, T[] tArr2, Class<T> cls) {
        Object[] newArray = newArray(cls, tArr.length + tArr2.length);
        System.arraycopy((Object) tArr, 0, (Object) newArray, 0, tArr.length);
        System.arraycopy((Object) tArr2, 0, (Object) newArray, tArr.length, tArr2.length);
        return (T[]) newArray;
    }

    public static Object[] copyRange(Object[] objArr, int i, int i2) {
        Preconditions.checkPositionIndexes(i, i + i2, objArr.length);
        if (i2 == 0) {
            return new Object[0];
        }
        Object[] objArr2 = new Object[i2];
        System.arraycopy((Object) objArr, i, (Object) objArr2, 0, i2);
        return objArr2;
    }

    @CanIgnoreReturnValue
    public static Object checkNonNull(Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("at index " + i);
    }

    public static <T> T[] toArrayInto(Collection<?> collection, T[] tArr) {
        int size = collection.size();
        if (tArr.length < size) {
            tArr = resizeArray(tArr, size);
        }
        fillArray(collection, tArr);
        if (tArr.length > size) {
            tArr[size] = null;
        }
        return tArr;
    }

    public static <T> T[] append(T[] tArr, T t) {
        Object[] copyOf = Arrays.copyOf(tArr, tArr.length + 1);
        copyOf[tArr.length] = t;
        return (T[]) copyOf;
    }

    public static <T> T[] prepend(T t, T[] tArr) {
        Object[] resizeArray = resizeArray(tArr, tArr.length + 1);
        resizeArray[0] = t;
        System.arraycopy((Object) tArr, 0, (Object) resizeArray, 1, tArr.length);
        return (T[]) resizeArray;
    }

    public static Object[] toArray(Collection<?> collection) {
        return fillArray(collection, new Object[collection.size()]);
    }

    public static <T> T[] copyRangeInto(Object[] objArr, int i, int i2, T[] tArr) {
        Preconditions.checkPositionIndexes(i, i + i2, objArr.length);
        if (tArr.length < i2) {
            tArr = resizeArray(tArr, i2);
        } else if (tArr.length > i2) {
            tArr[i2] = null;
        }
        System.arraycopy((Object) objArr, i, (Object) tArr, 0, i2);
        return tArr;
    }

    @CanIgnoreReturnValue
    public static Object[] checkNonNullElements(Object[] objArr, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            checkNonNull(objArr[i2], i2);
        }
        return objArr;
    }
}
