/*
 * Wraps a Completable so that subscribers get its events through a LifeCompletableObserver tied to
 * the scope passed to the constructor, optionally delivered on the Android main thread.
 * subscribeActual follows RxJava's own subscribe path: plugin hook, null checks, and wrapping
 * non-fatal errors in a NullPointerException. Each subscribe overload builds a standard observer,
 * runs subscribeActual and returns that observer as the Disposable.
 */
package unnamed;

import com.rxjava.rxlife.LifeCompletableObserver;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;

public class LifecycleCompletable extends ObservableTask<CompletableObserver> {

    /**
     * The wrapped Completable that subscribeWithLifecycle subscribes to.
     */
    private Completable source3;

    public LifecycleCompletable(Completable complete, LifecycleScope2 scope, boolean observerOnMainThread) {
        super(scope, observerOnMainThread);
        this.source3 = complete;
    }

    private void subscribeWithLifecycle(CompletableObserver observer){
        Completable source = this.source3;
        //设置自动在主线程中接收。或者手动设置在主线程观察
        if (observerOnMainThread) {
            source = source.observeOn(AndroidSchedulers.mainThread());
        }

        // onTerminateDetach drops the links between upstream and the observer once the stream ends
        // or is disposed, so a finished subscription does not keep the observer reachable.
        source.onTerminateDetach()
                .subscribe(new LifeCompletableObserver(observer,this.source));
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // Checked before the plugin hook, so a null observer fails with this message.
        ObjectHelper.requireNonNull(observer, "observer is null");

        try {
            // A global plugin hook may replace the observer; the result is checked again because a
            // hook could return null.
            observer = RxJavaPlugins.onSubscribe(source3, observer);

            ObjectHelper.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null CompletableObserver. Please check the handler provided to RxJavaPlugins.setOnCompletableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

            subscribeWithLifecycle(observer);
        } catch (NullPointerException e) { // NOPMD
            // NullPointerExceptions, including those from the checks above, pass through
            // unchanged.
            throw e;
        } catch (Throwable ex) {
            // Fatal errors are rethrown as they are. Others go to the global error handler and are
            // then thrown inside an NPE, because this method cannot declare checked exceptions.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(ex);
            throw npe;
        }
    }

    @Override
    public final Disposable subscribe() {
        // The empty observer ignores completion, and an error goes to RxJava's global error
        // handler.
        EmptyCompletableObserver ls = new EmptyCompletableObserver();
        subscribeActual(ls);
        return ls;
    }

    public final Disposable subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        CallbackCompletableObserver ls;

        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");

        // The constructor takes onError first, the reverse of this method's parameter order.
        ls = new CallbackCompletableObserver(onError, onComplete);

        subscribeActual(ls);
        return ls;
    }

    public final Disposable subscribe(Action onComplete) {
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        // With only a completion action, any error is sent to RxJava's global error handler.
        CallbackCompletableObserver cb = new CallbackCompletableObserver(onComplete);
        subscribeActual(cb);
        return cb;
    }
}
