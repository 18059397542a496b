/*
 * Wraps a view's click listener as an Observable that emits the clicked view on each click.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

/**
 * Clicks on a view as an Observable: one item per click while subscribed.
 */
public class RxClicks {

    public static Observable<Object> clicks(final View view) {
        return Observable.create(emitter -> {
            // Subscribing off the main thread fails here, because views may only be touched there.
            MainThreadDisposable.verifyMainThread();
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    // Disposal clears the listener, and a new subscription replaces the earlier
                    // one's listener.
                    view.setOnClickListener(null);
                }
            });
        });
    }
}
