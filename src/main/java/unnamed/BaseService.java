/*
 * Adapts a single blocking run2 call to the Service lifecycle by forwarding every lifecycle method
 * to an inner AbstractService. When the delegate starts, it calls beforeStart on the caller's
 * thread. Then, on a thread from executor, it runs startUp and reports started, then calls run2
 * once if the service is still running, then runs shutDown and reports stopped. Subclasses must
 * supply run2 and may override the hooks, executor and serviceName. The delegate's state backs
 * isRunning, state and toString.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

@Beta
@GwtIncompatible
public abstract class BaseService implements Service {
    private static final Logger LOGGER = Logger.getLogger(BaseService.class.getName());

    /**
     * doStop is empty, so a stop request only changes the delegate's state; the worker thread
     * reaches shutDown and notifyStopped only when run2 returns.
     */
    private final Service delegate = new AbstractService() {

        @Override
        public void doStop() {
        }

        @Override
        public final void doStart() {
            BaseService.this.beforeStart();
            ThreadUtils4.withName(BaseService.this.executor(), new Holder<String>() {
                @Override
                public String get() {
                    return BaseService.this.serviceName();
                }
            }).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        BaseService.this.startUp();
                        notifyStarted();
                        // If a stop arrived between notifyStarted and this check, run2 is skipped
                        // and the thread goes straight to shutDown.
                        if (isRunning()) {
                            try {
                                BaseService.this.run2();
                            } catch (Throwable runFailure) {
                                // A run2 failure still attempts shutDown; a shutDown error there
                                // is only logged, so notifyFailed reports the original runFailure.
                                try {
                                    BaseService.this.shutDown();
                                } catch (Exception shutDownFailure) {
                                    BaseService.getLogger().log(Level.WARNING, "Error while attempting to shut down the service after failure.", shutDownFailure);
                                }

                                notifyFailed(runFailure);
                                return;
                            }
                        }

                        BaseService.this.shutDown();
                        notifyStopped();
                    } catch (Throwable failure) {
                        notifyFailed(failure);
                    }

                }
            });
        }

        @Override
        public String toString() {
            return BaseService.this.toString();
        }
    };

    public static Logger getLogger() {
        return LOGGER;
    }

    public void beforeStart() {
    }

    public void startUp() throws Exception {
    }

    public abstract void run2() throws Exception;

    public void shutDown() throws Exception {
    }

    /**
     * The default starts a brand-new thread for each command, passing serviceName to
     * ThreadUtils4.newThread.
     */
    public Executor executor() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                ThreadUtils4.newThread(serviceName(), command).start();
            }
        };
    }

    @Override
    public String toString() {
        // Gives, for example, "MyService [RUNNING]" with the delegate's current state.
        return this.serviceName() + " [" + this.state() + "]";
    }

    public String serviceName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public final boolean isRunning() {
        return this.delegate.isRunning();
    }

    @Override
    public final Service.State state() {
        return this.delegate.state();
    }

    /**
     * This and the following final overrides forward to the delegate's method of the same name;
     * the ones returning Service return this rather than the delegate.
     */
    @Override
    @CanIgnoreReturnValue
    public final Service ڪ() {
        this.delegate.ڪ();
        return this;
    }

    @Override
    public final void ᖇ() {
        this.delegate.ᖇ();
    }

    @Override
    public final void ഇ(long timeout, TimeUnit unit) throws TimeoutException {
        this.delegate.ഇ(timeout, unit);
    }

    @Override
    @CanIgnoreReturnValue
    public final Service ᝰ() {
        this.delegate.ᝰ();
        return this;
    }

    @Override
    public final void ᯟ() {
        this.delegate.ᯟ();
    }

    @Override
    public final void ㄸ(long timeout, TimeUnit unit) throws TimeoutException {
        this.delegate.ㄸ(timeout, unit);
    }

    @Override
    public final Throwable failureCause() {
        return this.delegate.failureCause();
    }

    @Override
    public final void addListener(Service.Listener listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }
}
