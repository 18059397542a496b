/*
 * Counts every setValue in version and wraps each non-sticky observer in UnPeekObserver. The
 * wrapper records the count when the observer is registered and passes on only values set after
 * that; the sticky methods register the observer unwrapped.
 */
package com.obraren.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 不回放旧值的 LiveData：observe / observeForever 只收到注册之后设置的值，
 * observeSticky / observeStickyForever 与普通 LiveData 一样会先收到当前值
 */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {

    /**
     * Starts at -1 so the first setValue makes it 0. An observer registered before any value is
     * set has startVersion -1 and therefore receives that first value.
     */
    private int version = -1;

    @Override
    public void setValue(T value) {
        // Incremented before super.setValue, because LiveData dispatches to observers
        // synchronously inside that call. postValue also goes through setValue on the main thread,
        // so posted values are counted too.
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new UnPeekObserver<T>(this, observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new UnPeekObserver<T>(this, observer));
    }

    public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        super.observe(owner, observer);
    }

    public void observeStickyForever(@NonNull Observer<T> observer) {
        super.observeForever(observer);
    }

    private static class UnPeekObserver<T> implements Observer<T> {

        private final ProtectedUnPeekLiveData<T> liveData;
        private final Observer<? super T> observer;
        private final int startVersion;

        UnPeekObserver(ProtectedUnPeekLiveData<T> liveData, Observer<? super T> observer) {
            this.liveData = liveData;
            this.observer = observer;
            this.startVersion = liveData.version;
        }

        @Override
        public void onChanged(T value) {
            // Example: two values have been set (version 1) and then an observer registers
            // (startVersion 1). LiveData's initial delivery of the current value is dropped
            // because 1 is not above 1, while the next setValue (version 2) gets through.
            if (liveData.version > startVersion) {
                observer.onChanged(value);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality and hash follow the wrapped observer, so a wrapper compares equal to the
            // raw observer. This lets LiveData match the wrapper when it is given the original
            // observer, for example on removal.
            if (o instanceof UnPeekObserver) {
                return observer.equals(((UnPeekObserver<?>) o).observer);
            }
            return observer.equals(o);
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }
    }
}
