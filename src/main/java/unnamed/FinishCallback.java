package unnamed;

/**
 * Told when a splash page is done (shown, failed or skipped).
 */
public interface FinishCallback {
    void onFinish();
}
