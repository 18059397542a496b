package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Base class for services whose {@link #doStart} and {@link #doStop} run on threads
 * from {@link #createExecutor()}, with the service state kept by an internal delegate.
 */
@Beta
@GwtIncompatible
public abstract class ManagedService implements Service {

    /**
     * The thread name of {@link #createExecutor()} in String format.
     */
    private final Holder<String> nameSupplier = new ServiceNameSupplier();

    /**
     * Starts the service; runs on a thread from {@link #createExecutor()}.
     * If it throws, the service fails.
     */
    public abstract void doStart() throws Exception;


    /**
     * Stops the service; runs on a thread from {@link #createExecutor()}.
     * If it throws, the service fails.
     */
    public abstract void doStop() throws Exception;

    private final Service delegate = new InternalService();

    @Override
    public final boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public final Service.State state() {
        return delegate.state();
    }

    /**
     * Add the {@link Service.Listener} to the internal delegate service.
     */
    @Override
    public final void addListener(Service.Listener listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final Throwable failureCause() {
        return delegate.failureCause();
    }

    @CanIgnoreReturnValue
    @Override
    public final Service ڪ() {
        delegate.ڪ();
        return this;
    }

    @Override
    public final void ᖇ() {
        delegate.ᖇ();
    }

    @Override
    public final void ഇ(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.ഇ(timeout, unit);
    }

    @CanIgnoreReturnValue
    @Override
    public final Service ᝰ() {
        delegate.ᝰ();
        return this;
    }

    @Override
    public final void ᯟ() {
        delegate.ᯟ();
    }

    @Override
    public final void ㄸ(long timeout, TimeUnit unit)
            throws TimeoutException {
        delegate.ㄸ(timeout, unit);
    }

    // Default implementation that is overridable by subclasses to provide their serviceName.
    public String serviceName() {
        return getClass().getSimpleName();
    }

    /**
     * Returns the name of the {@link Service} and its {@link State}.
     */
    @Override
    public String toString() {
        return serviceName() + " [" + state() + "]";
    }

    /**
     * Executor that runs each task on a new thread named by {@link #nameSupplier}.
     * Subclasses may override this method to supply a custom executor.
     */
    public Executor createExecutor() {
        return new Executor() {
            @Override
            public void execute(Runnable runnable) {
                ThreadUtils4.newThread(nameSupplier.get(), runnable).start();
            }
        };
    }

    public final class InternalService extends BaseService {

        private InternalService() {
        }

        /**
         * Runs {@link #doStart} on the executor and reports the outcome.
         */
        @Override
        public final void startUp() {
            ThreadUtils4.sequentialExecutor(createExecutor(), nameSupplier).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        doStart();
                        InternalService.this.notifyStarted();
                    } catch (Throwable t) {
                        InternalService.this.notifyFailed(t);
                    }
                }
            });
        }


        /**
         * Runs {@link #doStop} on the executor and reports the outcome.
         */
        @Override
        public final void shutDown() {
            ThreadUtils4.sequentialExecutor(createExecutor(), nameSupplier).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        doStop();
                        InternalService.this.notifyStopped();
                    } catch (Throwable t) {
                        InternalService.this.notifyFailed(t);
                    }
                }
            });
        }

        @Override
        public String toString() {
            return ManagedService.this.toString();
        }
    }

    public final class ServiceNameSupplier implements Holder<String> {
        private ServiceNameSupplier() {
        }

        @Override
        public String get() {
            return serviceName() + " " + state();
        }
    }
}
