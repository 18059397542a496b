/*
 * Carries an activation bean's verdict onto the UI thread, then finishes activation through the
 * listener's manager, passing the verdict as the forced nature override.
 */
package unnamed;

public class ActivateNatureRunnable implements Runnable {


    public final ActivateNatureCallback callback;
    public final boolean isNature;

    public ActivateNatureRunnable(ActivateNatureCallback callback, boolean isNature) {
        this.callback = callback;
        this.isNature = isNature;
    }

    @Override
    public void run() {
        AttributionManager.handleActivateFromInner(callback.listener.manager, callback.bean, isNature);
    }
}
