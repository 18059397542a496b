/*
 * Optionally attaches an RxJava Scheduler to observables. With a scheduler, subscription work
 * moves onto it through subscribeOn. With the no-arg constructor the field is null and observables
 * pass through unchanged. observe wraps a Callable with Observable.fromCallable, so the callable
 * runs when subscribed, on the scheduler if one is set.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.annotation.apihint.Experimental;
import org.greenrobot.greendao.annotation.apihint.Internal;

import rx.Observable;
import rx.Scheduler;

/**
 * Wrapper which encapsulate the schedule
 */
@Internal
public class SchedulingWrapper {

    public final Scheduler scheduler;

    public SchedulingWrapper() {
        this.scheduler = null;
    }

    @Experimental
    public SchedulingWrapper(final Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Experimental
    public Scheduler getScheduler() {
        return scheduler;
    }

    public <R> Observable<R> applySchedule(final Observable<R> observable) {
        // subscribeOn affects where the source subscribes and produces values. It does not change
        // the thread on which subscribers observe them.
        return scheduler != null ? observable.subscribeOn(scheduler) : observable;
    }

    public <R> Observable<R> observe(final Callable<R> runnable) {
        return applySchedule(Observable.fromCallable(runnable));
    }
}
