/*
 * Turns clicks on a PopupMenu's items into an RxJava stream of MenuItem. Each subscription
 * installs a new listener on the menu, and that listener is also the Disposable handed to the
 * observer. Disposing it removes the listener. The stream emits only onNext and never completes or
 * errors on its own.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class PopupMenuItemClickObservable extends Observable<MenuItem> {
    private final PopupMenu menu;

    public PopupMenuItemClickObservable(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void subscribeActual(Observer<? super MenuItem> observer) {
        // When checkObserver rejects the observer, no listener is registered and onSubscribe is
        // not sent.
        if (!ObserverChecks.checkObserver(observer)) {
            return;
        }

        PopupMenuItemClickListener listener = new PopupMenuItemClickListener(menu, observer);
        // setOnMenuItemClickListener replaces any earlier listener, so a second subscription takes
        // over clicks from the first.
        menu.setOnMenuItemClickListener(listener);
        observer.onSubscribe(listener);
    }

    public static final class PopupMenuItemClickListener extends MainThreadDisposable
            implements PopupMenu.OnMenuItemClickListener {
        private final PopupMenu menu;
        private final Observer<? super MenuItem> observer;

        public PopupMenuItemClickListener(PopupMenu menu, Observer<? super MenuItem> observer) {
            this.menu = menu;
            this.observer = observer;
        }

        @Override public void onDispose() {
            menu.setOnMenuItemClickListener(null);
        }

        @Override
        @SensorsDataInstrumented
        public boolean onMenuItemClick(MenuItem item) {
            // While subscribed, true marks the click as handled; after disposal, false leaves it
            // unhandled for the menu. The click is tracked in both cases.
            if (!isDisposed()) {
                observer.onNext(item);
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            return false;
        }
    }
}
