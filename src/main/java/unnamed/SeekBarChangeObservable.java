/*
 * Wraps a SeekBar as an RxJava observable that emits an event for each progress change, each touch
 * start and each touch stop. Subscribing installs a disposable that is also the bar's change
 * listener, and disposing it removes that listener again. Every callback checks disposal before
 * emitting. getInitialValue builds a progress event from the bar's current progress, with fromUser
 * set to false.
 */
package unnamed;

import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class SeekBarChangeObservable extends BaseObservable<ViewEvent3> {

    private final SeekBar seekBar;

    public SeekBarChangeObservable(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public ViewEvent3 getInitialValue() {
        return SeekBarChangeEvents.create(seekBar, seekBar.getProgress(), false);
    }

    @Override
    public void subscribeActual(Observer<? super ViewEvent3> observer) {
        // When the check fails the method returns at once, so the observer never receives
        // onSubscribe and no listener is installed.
        if (!ObserverChecks.isValid(observer)) {
            return;
        }

        SeekBarChangeDisposable disposable = new SeekBarChangeDisposable(seekBar, observer);
        // A SeekBar holds only one change listener, so a new subscription replaces the previous
        // subscriber's listener.
        seekBar.setOnSeekBarChangeListener(disposable);
        observer.onSubscribe(disposable);
    }

    public static final class SeekBarChangeDisposable extends MainThreadDisposable implements SeekBar.OnSeekBarChangeListener {
        private final SeekBar seekBar;
        private final Observer<? super ViewEvent3> observer;

        public SeekBarChangeDisposable(SeekBar seekBar, Observer<? super ViewEvent3> observer) {
            this.seekBar = seekBar;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Clearing the listener stops all further callbacks, so nothing reaches the observer
            // after disposal.
            seekBar.setOnSeekBarChangeListener(null);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!isDisposed()) {
                observer.onNext(SeekBarChangeEvents.create(seekBar, progress, fromUser));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (!isDisposed()) {
                observer.onNext(SeekBarStartEvent.create(seekBar));
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (!isDisposed()) {
                observer.onNext(SeekBarProgressEvent.create(seekBar));
            }
            // The touch stop is reported to the auto-track helper even when the subscription is
            // already disposed.
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }
}
