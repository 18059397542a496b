package unnamed;

import com.rxjava.rxlife.LifeConditionalSubscriber;
import com.rxjava.rxlife.LifeSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.parallel.ParallelFlowable;

public class ParallelLifecycleSubscriber<T> {
    private ParallelFlowable<T> flowable;
    private LifecycleScope2 scope;
    private boolean mainThread;

    public ParallelLifecycleSubscriber(ParallelFlowable<T> flowable,LifecycleScope2 scope,boolean mainThread){
        this.flowable = flowable;
        this.scope = scope;
        this.mainThread = mainThread;
    }

    /**
     * Returns the parallelism level, i.e., the number of parallel rails (subscribers)
     * this {@code ParallelFlowable} expects to have.
     * @return the parallelism level
     */
    private int parallelism() {
        return flowable.parallelism();
    }

    /**
     * Validates the array of Subscribers.
     * @param subscribers the array of Subscribers
     * @return true if valid
     */
    private boolean checkSubscriberCount(@NonNull LifecycleSubscriber<?>[] subscribers) {
        int p = parallelism();
        if (subscribers.length != p) {
            Throwable iae = new IllegalArgumentException("parallelism = " + p + ", subscribers = " + subscribers.length);
            for (LifecycleSubscriber<?> s : subscribers) {
                EmptySubscription.error(iae, s);
            }
            return false;
        }
        return true;
    }
    /**
     * Subscribes an array of Subscribers to this ParallelFlowable.
     * @param subscribers the subscribers array to run in parallel, the number of items
     *                    must be equal to the parallelism level of this ParallelFlowable
     * @see #parallelism()
     */
    public void subscribe(@NonNull LifecycleSubscriber<? super T>[] subscribers) {
        if (!this.checkSubscriberCount(subscribers)) return;
        int m = subscribers.length;
        LifecycleSubscriber[] rxSubscribers = new LifecycleSubscriber[m];
        for (int i = 0; i < m; i++) {
            LifecycleSubscriber<? super T> v = subscribers[i];
            if (v instanceof ConditionalSubscriber) {
                rxSubscribers[i] = new LifeConditionalSubscriber<>((ConditionalSubscriber<? super T>) v, scope);
            } else {
                rxSubscribers[i] = new LifeSubscriber<>(v, scope);
            }
        }
        ParallelFlowable<T> parallelFlowable = this.flowable;
        if (mainThread){
            parallelFlowable = parallelFlowable.runOn(AndroidSchedulers.mainThread());
        }
        parallelFlowable.subscribe(rxSubscribers);
    }
}
