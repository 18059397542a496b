/*
 * Carries a prejudge bean's verdict onto the UI thread, then hands the bean and verdict, as the
 * forced nature override, to the listener's manager.
 */
package unnamed;

public class PrejudgeNatureRunnable implements Runnable {


    public final PrejudgeNatureCallback callback;
    public final boolean isNature;

    public PrejudgeNatureRunnable(PrejudgeNatureCallback callback, boolean isNature) {
        this.callback = callback;
        this.isNature = isNature;
    }

    @Override
    public void run() {
        AttributionManager.handlePrejudgeFor(callback.listener.manager, callback.bean, isNature);
    }
}
