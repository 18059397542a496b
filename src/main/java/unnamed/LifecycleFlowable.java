/*
 * Subscribes to a Flowable so that its delivery is tied to a lifecycle scope. Each subscription
 * passes the subscriber through the RxJavaPlugins subscribe hook. When the inherited enabled flag
 * is set, delivery is moved to the Android main thread. The flowable then detaches on termination,
 * and the subscriber is wrapped in a LifeSubscriber bound to scope. The subscribe overloads build
 * a LambdaSubscriber from the given callbacks with an unbounded request, feed it into
 * subscribeActual, and return it as the Disposable.
 */
package unnamed;

import com.rxjava.rxlife.LifeSubscriber;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

public class LifecycleFlowable <T> extends ObservableTask<FlowableSubscriber<? super T>> {

    /**
     * Upstream source. Every subscription subscribes to it anew.
     */
    private Flowable<T> source2;

    public LifecycleFlowable(Flowable<T> source, LifecycleScope2 scope, boolean mainThread) {
        super(scope,mainThread);
        this.source2 = source;
    }

    private void subscribeWithLifecycle(LifecycleSubscriber<? super T> s) {
        Flowable<T> flowable = this.source2;
        // observeOn moves onNext, onError and onComplete onto the Android main thread. Without it,
        // they arrive on whatever thread the source emits on.
        if (enabled) {
            flowable = flowable.observeOn(AndroidSchedulers.mainThread());
        }
        // onTerminateDetach drops the references to upstream and downstream after termination or
        // cancellation, so a finished subscription does not keep the subscriber reachable.
        flowable.onTerminateDetach().subscribe(new LifeSubscriber<>(s, scope));
    }

    @Override
    public final void subscribeActual(FlowableSubscriber<? super T> subscriber) {
        ObjectHelper.requireNonNull(subscriber, "s is null");

        try {
            LifecycleSubscriber<? super T> result = RxJavaPlugins.onSubscribe(source2, subscriber);
            ObjectHelper.requireNonNull(result, "The RxJavaPlugins.onSubscribe hook returned a null FlowableSubscriber. Please check the handler provided to RxJavaPlugins.setOnFlowableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeWithLifecycle(result);
        } catch (NullPointerException npeThrown) {
            throw npeThrown;
        } catch (Throwable error) {
            // Fatal errors such as VirtualMachineError are thrown at once. Other errors go to the
            // global RxJavaPlugins error handler and are then wrapped in a NullPointerException,
            // the only exception the Reactive Streams subscribe rule lets escape.
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(error);
            throw npe;
        }
    }

    public final Disposable subscribe(Consumer<? super T> onNext,
                                       Consumer<? super Throwable> onError,
                                       Action onComplete) {
        // RequestMax requests Long.MAX_VALUE on subscription, so the upstream is never limited by
        // backpressure.
        return subscribeInternal(onNext, onError, onComplete,
                FlowableInternalHelper.RequestMax.INSTANCE);
    }

    public final Disposable subscribeInternal(Consumer<? super T> onNext,
                                              Consumer<? super Throwable> onError,
                                              Action onComplete,
                                              Consumer<? super Subscription> onSubscribe) {
        // All four callbacks are required. A null one throws NullPointerException before anything
        // is subscribed.
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");

        LambdaSubscriber<T> ls = new LambdaSubscriber<>(onNext, onError, onComplete, onSubscribe);

        subscribeActual(ls);

        return ls;
    }


    @Override
    public final Disposable subscribe() {
        // With no callbacks, items and completion are ignored. An error goes to ON_ERROR_MISSING,
        // which reports it through RxJavaPlugins.onError.
        return subscribeInternal(Functions.emptyConsumer(),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribeInternal(onNext, onError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        // The single-callback form also routes errors to ON_ERROR_MISSING.
        return subscribeInternal(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

}
