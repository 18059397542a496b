/*
 * Callback through which a single AdEvent2 result is handed back to the caller.
 */
package unnamed;

public interface AdResultCallback {

    void onResult(AdEvent2 result);
}
