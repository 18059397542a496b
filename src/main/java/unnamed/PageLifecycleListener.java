/*
 * Callbacks that tell a page about pause, resume and back presses.
 */
package unnamed;

public interface PageLifecycleListener {
    public void onPause();

    public void onResume();

    public boolean onBackPress();
}
