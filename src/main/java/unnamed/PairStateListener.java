/*
 * Callback that receives two boolean states in one call.
 */
package unnamed;

public interface PairStateListener {
    void onChanged(boolean state1, boolean state2);
}
