/*
 * Emits the selected position of an AdapterView as an RxJava stream. Subscribing installs a
 * disposable that is also the view's selection listener, and it forwards positions until it is
 * disposed. The initial value is read straight from the view. Subscription is refused off the main
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Observable of the selected item position of an {@link AdapterView}.
 */
public final class SpinnerSelectionObservable extends BaseObservable<Integer> {
    private final AdapterView<?> view;

    /**
     * Create an observable which emits the selected item position of {@code view}.
     */
    public SpinnerSelectionObservable(AdapterView<?> view) {
        this.view = view;
    }

    @Override
    public Integer getInitialValue() {
        return view.getSelectedItemPosition();
    }

    @Override
    public void subscribeListener(Observer<? super Integer> observer) {
        // When the check fails, no listener is installed and `onSubscribe` is not called here.
        if (!ObserverChecks.checkMainThread(observer)) {
            return;
        }
        SpinnerSelectionDisposable disposable = new SpinnerSelectionDisposable(view, observer);
        // `setOnItemSelectedListener` replaces any listener already on the view, so only the
        // latest subscriber receives positions.
        view.setOnItemSelectedListener(disposable);
        observer.onSubscribe(disposable);
    }

    public static final class SpinnerSelectionDisposable extends MainThreadDisposable implements AdapterView.OnItemSelectedListener {
        private final AdapterView<?> view;
        private final Observer<? super Integer> observer;

        public SpinnerSelectionDisposable(AdapterView<?> view, Observer<? super Integer> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Disposing removes the view's listener entirely, whoever set it.
            view.setOnItemSelectedListener(null);
        }

        @Override
        @SensorsDataInstrumented
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (!isDisposed()) {
                observer.onNext(position);
            }
            // The analytics tracking call runs on every selection, even after disposal.
            SensorsDataAutoTrackHelper.trackListView(adapterView,view,position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            if (!isDisposed()) {
                // An empty selection is emitted as `INVALID_POSITION` (-1), not skipped.
                observer.onNext(AdapterView.INVALID_POSITION);
            }
        }
    }
}
