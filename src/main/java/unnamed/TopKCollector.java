package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@GwtCompatible
public final class TopKCollector<T> {

    /** The number of items we want. */
    private final int k;

    private final Comparator<? super T> comparator;

    private final T[] buffer;

    /** The number of items actually in the queue. */
    private int bufferSize;

    /** If full, the largest item in the queue. */
    private T threshold;

    private TopKCollector(Comparator<? super T> comparator, int k) {
        this.comparator = Preconditions.checkNotNull(comparator, "comparator");
        this.k = k;
        Preconditions.checkArgument(k >= 0, "k must be nonnegative, was %s", k);
        this.buffer = (T[]) new Object[k * 2];
        this.bufferSize = 0;
        this.threshold = null;
    }

    /**
     * Partitions the items between {@code left} and {@code right} inclusive around the item at
     * {@code pivotIndex}: items less than the pivot end up before it, all others after it.
     *
     * @param left first index of the range
     * @param right last index of the range
     * @param pivotIndex index of the pivot before partitioning
     * @return new index of the pivot
     */
    private int partition(int left, int right, int pivotIndex) {
        T pivotValue = buffer[pivotIndex];
        // Move pivot out of the way
        buffer[pivotIndex] = buffer[right];
        int storeIndex = left;
        for (int i = left; i < right; i++) {
            if (comparator.compare(buffer[i], pivotValue) < 0) {
                swap(storeIndex, i);
                storeIndex++;
            }
        }
        // Move pivot to its final place
        buffer[right] = buffer[storeIndex];
        buffer[storeIndex] = pivotValue;
        return storeIndex;
    }
    /**
     * Constructs a {@code TopKCollector} that collects the {@code k} largest elements, using their
     * natural ordering, or all elements if there are fewer than {@code k}.
     * @param k The number of elements to collect
     * @return The collector
     */
    public static <T extends Comparable<? super T>> TopKCollector<T> largest(int k) {
        return largest(k, Ordering.natural());
    }

    private void swap(int a, int b) {
        T t = buffer[a];
        buffer[a] = buffer[b];
        buffer[b] = t;
    }

    public static <T> TopKCollector<T> smallest(int k, Comparator<? super T> comparator) {
        return new TopKCollector<T>(comparator, k);
    }

    /**
     * Constructs a {@code TopKCollector} that collects the {@code k} smallest elements, using their
     * natural ordering, or all elements if there are fewer than {@code k}.
     * @param k The number of elements to collect
     * @return The collector
     */
    public static <T extends Comparable<? super T>> TopKCollector<T> smallest(int k) {
        return smallest(k, Ordering.natural());
    }

    private void compact() {
        int left = 0;
        int right = 2 * k - 1;
        int minThreshold = 0;
        int iterations = 0;
        int maxIterations = 3 * IntMath.log2((right - left), RoundingMode.CEILING);
        while (left < right) {
            int pivotIndex = (left + right + 1) >>> 1;
            int pivotNewIndex = partition(left, right, pivotIndex);
            if (pivotNewIndex > k) {
                right = pivotNewIndex - 1;
            } else if (pivotNewIndex < k) {
                left = Math.max(pivotNewIndex, left + 1);
                minThreshold = pivotNewIndex;
            } else {
                break;
            }
            if (++iterations >= maxIterations) {
                Arrays.sort(this.buffer, left, right + 1, comparator);
                break;
            }
        }
        bufferSize = k;
        threshold = buffer[minThreshold];
        for (int i = minThreshold + 1; i < k; i++) {
            if (comparator.compare(buffer[i], threshold) > 0) {
                threshold = buffer[i];
            }
        }
    }

    public static <T> TopKCollector<T> largest(int k, Comparator<? super T> comparator) {
        return new TopKCollector<T>(Ordering.from(comparator).reverse(), k);
    }



    public void addAll(Iterator<? extends T> elements) {
        while (elements.hasNext()) {
            add(elements.next());
        }
    }


    public List<T> sortedResult() {
        Arrays.sort(buffer, 0, bufferSize, comparator);
        if (bufferSize > k) {
            Arrays.fill(buffer, k, buffer.length, null);
            bufferSize = k;
            threshold = buffer[k - 1];
        }
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(buffer, bufferSize)));
    }

    public void add(T elem) {
        if (k == 0) {
            return;
        } else if (bufferSize == 0) {
            buffer[0] = elem;
            threshold = elem;
            bufferSize = 1;
        } else if (bufferSize < k) {
            buffer[bufferSize++] = elem;
            if (comparator.compare(elem, threshold) > 0) {
                threshold = elem;
            }
        } else if (comparator.compare(elem, threshold) < 0) {
            buffer[bufferSize++] = elem;
            if (bufferSize == 2 * k) {
                compact();
            }
        }
    }

    public void addAll(Iterable<? extends T> elements) {
        addAll(elements.iterator());
    }

    public TopKCollector<T> merge(TopKCollector<T> other) {
        for (int i = 0; i < other.bufferSize; i++) {
            add(other.buffer[i]);
        }
        return this;
    }

}
