/*
 * Turns an Android Adapter's data-set changes into an RxJava stream that emits the adapter itself
 * on each change. Subscribing registers a DataSetObserver held by a main-thread disposable, and
 * disposing unregisters it. The adapter's reference to the observer therefore lasts only as long
 * as the subscription.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.Adapter;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class AdapterViewDataObservable<T extends Adapter> extends BaseObservable<T> {

    private final T adapter;

    /**
     * Create an observable of data changes of {@code adapter}.
     * <p>
     * <em>Warning:</em> The created observable uses {@link Adapter#registerDataSetObserver(DataSetObserver)} internally which keeps a hard reference to the adapter. To remove this reference users must unsubscribe.
     */
    public AdapterViewDataObservable(T adapter) {
        this.adapter = adapter;
    }

    @Override
    public T getAdapter() {
        return adapter;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // When ObserverChecks.checkObserver returns false, nothing is registered and onSubscribe
        // is not called.
        if (!ObserverChecks.checkObserver(observer)) {
            return;
        }

        DataSetObserverDisposable<T> disposable = new DataSetObserverDisposable<>(adapter, observer);
        // Registering before onSubscribe means a dispose issued from inside onSubscribe finds the
        // observer already registered and removes it.
        adapter.registerDataSetObserver(disposable.dataSetObserver);
        observer.onSubscribe(disposable);
    }

    public static final class DataSetObserverDisposable<T extends Adapter> extends MainThreadDisposable {

        private final T adapter;
        public final DataSetObserver dataSetObserver;

        public DataSetObserverDisposable(final T adapter, final Observer<? super T> observer) {
            this.adapter = adapter;
            dataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Change callbacks that arrive after disposal are dropped instead of being
                    // forwarded.
                    if (isDisposed()) {
                        return;
                    }
                    observer.onNext(adapter);
                }
            };
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable calls this on dispose, which removes the adapter's hard
            // reference to this observer.
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
