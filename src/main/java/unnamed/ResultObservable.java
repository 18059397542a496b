/*
 * Converts a stream of Response2 values into Notification2 items. Each response becomes one item;
 * an upstream error becomes one more item, followed by completion. The downstream therefore sees
 * failures as items and not through onError, unless delivering that item itself throws.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/** An {@code ObservableSource} which emits {@link Notification2} instances from its {@link Response2} source. */
public final class ResultObservable<T> extends Observable<Notification2<T>> {
    private final Observable<Response2<T>> source;

    public ResultObservable(Observable<Response2<T>> source) {
        this.source = source;
    }

    @Override public void subscribeActual(Observer<? super Notification2<T>> observer) {
        source.subscribe(new ResultObserver<>(observer));
    }

    public static class ResultObserver<R> implements Observer<Response2<R>> {
        private final Observer<? super Notification2<R>> downstream;

        public ResultObserver(Observer<? super Notification2<R>> downstream) {
            this.downstream = downstream;
        }

        /**
         * The upstream Disposable is passed through unchanged, so when the downstream disposes,
         * the source is disposed too.
         */
        @Override public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override public void onNext(Response2<R> response) {
            downstream.onNext(Notification2.ofResponse(response));
        }

        /**
         * If the downstream throws while receiving the error item, that throwable goes to its
         * onError instead. If onError throws as well, fatal errors are rethrown, and otherwise
         * both throwables go to RxJavaPlugins as a CompositeException.
         */
        @Override public void onError(Throwable throwable) {
            try {
                downstream.onNext(Notification2.<R>ofError(throwable));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable t2) {
                    Exceptions.throwIfFatal(t2);
                    RxJavaPlugins.onError(new CompositeException(t, t2));
                }
                return;
            }
            // onComplete runs only after the error item was delivered without throwing; the return
            // above skips it.
            downstream.onComplete();
        }

        @Override public void onComplete() {
            downstream.onComplete();
        }
    }
}
