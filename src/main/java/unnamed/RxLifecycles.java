/*
 * Builds transformers that tie RxJava streams of each kind to a lifecycle scope, so a stream is
 * cancelled at a chosen point. The current path turns an owner and event (through
 * LifecycleScope.from), or a view (through ViewLifecycleSource.from), into a scope. It passes that
 * scope and a detach flag to createScopeTransformer, whose factory wraps each upstream type in its
 * own wrapper class. The deprecated path instead chains onTerminateDetach, optionally observeOn
 * the main thread, then lift with a LegacyLifecycleTransformer. Each NoDetach method differs from
 * its counterpart only by passing false.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.LifecycleScope;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.parallel.ParallelFlowable;

/**
 * {@link LifecycleScope}的生命周期绑定帮助类
 *
 */
public final class RxLifecycles {

    /**
     * 绑定到onDestroy时触发取消操作
     */
    public static <T> LifecycleTransformerFactory<T> bindUntilDestroy(LifecycleOwner owner) {
        // Same as bindUntilEvent with ON_DESTROY. A new scope is built for each factory returned.
        return createEventTransformer(owner, Lifecycle.Event.ON_DESTROY, true);
    }

    /**
     * 在指定生命周期事件时解绑定
     *
     * @param event 目标状态
     *
     */
    public static <T> LifecycleTransformerFactory<T> bindUntilEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // The event goes to LifecycleScope.from unchanged. Any lifecycle event can be the point of
        // cancellation, not only ON_DESTROY.
        return createEventTransformer(owner, event, true);
    }

    /**
     * 绑定到onDestroy，detach参数为false
     */
    public static <T> LifecycleTransformerFactory<T> bindUntilDestroyNoDetach(LifecycleOwner owner) {
        // Passes false where bindUntilDestroy passes true. What the flag turns off is decided by
        // the wrapper classes that receive it.
        return createEventTransformer(owner, Lifecycle.Event.ON_DESTROY, false);
    }

    /**
     * 绑定到指定生命周期事件，detach参数为false
     * @param event 目标状态
     * @see #bindUntilDestroyNoDetach(LifecycleOwner)
     */
    public static <T> LifecycleTransformerFactory<T> bindUntilEventNoDetach(LifecycleOwner owner, Lifecycle.Event event) {
        return createEventTransformer(owner, event, false);
    }

    /**
     * 指定生命周期绑定
     */
    public static <T> LifecycleTransformerFactory<T> bindScope(LifecycleScope2 scope) {
        // The caller's scope is used as it is, so one scope can be shared by several factories and
        // streams.
        return createScopeTransformer(scope, true);
    }
    /**
     * {@link #bindScope(LifecycleScope2)}, detach参数为false
     */
    public static <T> LifecycleTransformerFactory<T> bindScopeNoDetach(LifecycleScope2 scope){
        return createScopeTransformer(scope, false);
    }

    /**
     * 使用给定的{@link LifecycleScope2}创建{@link LifecycleTransformerFactory}
     */
    private static <T> LifecycleTransformerFactory<T> createScopeTransformer(LifecycleScope2 scope, boolean detach){
        // A single factory handles Flowable, Single, Completable, ParallelFlowable, Observable and
        // Maybe. Each apply wraps its upstream with the same scope and flag, so every stream bound
        // through one factory shares that scope. Nothing subscribes here; the wrapper is only
        // returned.
        return new LifecycleTransformerFactory<T>() {

            @Override
            public LifecycleFlowable<T> apply(Flowable<T> upstream) {
                return new LifecycleFlowable<>(upstream, scope, detach);
            }

            @Override
            public SingleDetach<T> apply(Single<T> upstream) {
                return new SingleDetach<>(upstream, scope, detach);
            }

            @Override
            public LifecycleCompletable apply(Completable upstream) {
                return new LifecycleCompletable(upstream, scope, detach);
            }

            @Override
            public ParallelLifecycleSubscriber<T> apply(ParallelFlowable<T> upstream) {
                return new ParallelLifecycleSubscriber<>(upstream, scope, detach);
            }

            @Override
            public ObservableDetach<T> apply(Observable<T> upstream) {
                return new ObservableDetach<>(upstream, scope, detach);
            }
            @Override
            public MaybeDetach<T> apply(Maybe<T> upstream) {
                return new MaybeDetach<>(upstream, scope, detach);
            }

        };
    }

    /**
     * 绑定给定的view
     *
     */
    public static <T> LifecycleTransformerFactory<T> bindView(View view) {
        // A scope is requested from ViewLifecycleSource for this view on each call. bindView and
        // bindViewNoDetach differ only in the flag.
        final LifecycleScope2 lifecycleScope = ViewLifecycleSource.from(view);
        return createScopeTransformer(lifecycleScope, true);
    }
    /**
     * 绑定给定的view，detach参数为false
     */
    public static <T> LifecycleTransformerFactory<T> bindViewNoDetach(View view) {
        final LifecycleScope2 lifecycleScope = ViewLifecycleSource.from(view);
        return createScopeTransformer(lifecycleScope, false);
    }

    /**
     * 先onTerminateDetach，在{@link Lifecycle.Event#ON_DESTROY}时解除订阅
     */
    @Deprecated
    public static <T> DeprecatedLifecycleTransformer<T> detachOnDestroy(LifecycleOwner owner) {
        // Same as detachOnEvent with ON_DESTROY.
        return detachOnEvent(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 先onTerminateDetach，在生命周期状态出现指定事件时解除订阅。
     */
    @Deprecated
    public static <T> DeprecatedLifecycleTransformer<T> detachOnEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // Five stream kinds are handled here. Unlike createScopeTransformer, there is no
        // ParallelFlowable override. onTerminateDetach sits upstream of the lifecycle operator
        // that lift inserts.
        return new DeprecatedLifecycleTransformer<T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                // bindEventLegacy runs inside apply, so each stream gets its own scope here. The
                // current path instead shares one scope per factory.
                return upstream.onTerminateDetach().lift(RxLifecycles.bindEventLegacy(owner,event));
            }

            @Override
            public MaybeSource<T> apply(Maybe<T> upstream) {
                return upstream.onTerminateDetach().lift(RxLifecycles.bindEventLegacy(owner,event));
            }

            @Override
            public DetachingFlowable<T> apply(Flowable<T> upstream) {
                return upstream.onTerminateDetach().lift(RxLifecycles.bindEventLegacy(owner,event));
            }

            @Override
            public CompletableSource apply(Completable upstream) {
                return upstream.onTerminateDetach().lift(RxLifecycles.bindEventLegacy(owner,event));
            }

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onTerminateDetach().lift(RxLifecycles.bindEventLegacy(owner,event));
            }
        };
    }

    /**
     * 在主线程中observe，在onDestroy时解除订阅
     */
    @Deprecated
    public static <T> DeprecatedLifecycleTransformer<T> observeMainOnDestroy(LifecycleOwner owner) {
        return observeMainOnEvent(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 在主线程中observe，在指定事件时解除订阅
     */
    @Deprecated
    public static <T> DeprecatedLifecycleTransformer<T> observeMainOnEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // Same chain as detachOnEvent, with a switch to the Android main thread placed first.
        return new DeprecatedLifecycleTransformer<T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // observeOn comes before onTerminateDetach and lift, so the lifecycle operator and
                // everything downstream receive items on the main thread.
                return upstream.observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach()
                        .lift(RxLifecycles.bindEventLegacy(owner,event));
            }

            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach()
                        .lift(RxLifecycles.bindEventLegacy(owner,event));
            }

            @Override
            public MaybeSource<T> apply(Maybe<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach()
                        .lift(RxLifecycles.bindEventLegacy(owner,event));
            }

            @Override
            public DetachingFlowable<T> apply(Flowable<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach()
                        .lift(RxLifecycles.bindEventLegacy(owner,event));
            }

            @Override
            public CompletableSource apply(Completable upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach()
                        .lift(RxLifecycles.bindEventLegacy(owner,event));
            }
        };
    }

    /**
     * 在onDestroy时解除订阅
     */
    @Deprecated
    public static <T> LegacyLifecycleTransformer<T> bindDestroyLegacy(LifecycleOwner owner){
        // Same as bindEventLegacy with ON_DESTROY.
        return bindEventLegacy(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 在指定事件时解除订阅
     */
    @Deprecated
    public static <T> LegacyLifecycleTransformer<T> bindEventLegacy(LifecycleOwner owner, Lifecycle.Event event) {
        // Builds a new LifecycleScope for the owner and event on each call. The result is the
        // operator that the deprecated transformers pass to lift.
        return new LegacyLifecycleTransformer<T>(LifecycleScope.from(owner, event));
    }


    private static <T> LifecycleTransformerFactory<T> createEventTransformer(LifecycleOwner owner, Lifecycle.Event event, boolean autoDetach) {
        // The scope is built once per factory, so every stream passed to the returned factory
        // shares one LifecycleScope for this owner and event.
        return createScopeTransformer(LifecycleScope.from(owner, event), autoDetach);
    }
}
