/*
 * Turns a SearchView's query text into an RxJava stream of SearchViewQueryEvent. initialValue
 * emits the current query as a not-submitted event, and subscribeListener installs a
 * QueryTextListener that emits an event on every text change and every submit. Disposing the
 * listener removes it from the view.
 */
package unnamed;

import android.widget.SearchView;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * An observable on the filter text of a {@link SearchView}.
 * <p>
 * <em>Warning:</em> The created observable keeps a strong reference to {@code view}. Unsubscribe to free this
 * reference.
 */
public final class QueryTextObservable extends BaseObservable<SearchViewQueryEvent> {
    private final SearchView view;

    public QueryTextObservable(SearchView view) {
        this.view = view;
    }

    @Override
    public SearchViewQueryEvent initialValue() {
        return SearchViewQueryEvent.create(view, view.getQuery(), false);
    }

    @Override
    public void subscribeListener(Observer<? super SearchViewQueryEvent> observer) {
        // If ObserverChecks.checkObserver returns false, the method returns before touching the
        // view.
        if (!ObserverChecks.checkObserver(observer)) return;
        QueryTextListener listener = new QueryTextListener(view, observer);
        // SearchView holds only one query listener, so a second subscription replaces the first
        // one's listener.
        view.setOnQueryTextListener(listener);
        // The listener is passed to onSubscribe as the Disposable, so disposing the subscription
        // runs onDispose and clears the view's listener.
        observer.onSubscribe(listener);
    }

    public static final class QueryTextListener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
        private final SearchView view;
        private final Observer<? super SearchViewQueryEvent> observer;

        public QueryTextListener(SearchView view,
                          Observer<? super SearchViewQueryEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            view.setOnQueryTextListener(null);
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Returning true tells SearchView the event was handled. After disposal the method
            // returns false, so the view falls back to its default handling.
            if (!isDisposed()) {
                observer.onNext(SearchViewQueryEvent.create(view, newText, false));
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            if (!isDisposed()) {
                // Submits carry true and text changes carry false, so subscribers can tell the two
                // apart by that flag.
                observer.onNext(SearchViewQueryEvent.create(view, query, true));
                return true;
            }
            return false;
        }
    }
}
