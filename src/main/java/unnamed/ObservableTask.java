/*
 * Base for a task tied to a LifecycleScope2 with a public enabled flag. Subclasses supply
 * subscribe, which returns an RxJava Disposable, and consume. applyAndReturn passes a value to
 * consume and hands the same object back with its subtype kept.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public abstract class ObservableTask<E> {
    public boolean enabled;
    public LifecycleScope2 source;

    public ObservableTask(LifecycleScope2 scope, boolean enabled){
        this.source = scope;
        this.enabled = enabled;
    }

    public abstract Disposable subscribe();

    public abstract void consume(E item);

    public <O extends E> O applyAndReturn(O obj){
        consume(obj);
        return obj;
    }
}
