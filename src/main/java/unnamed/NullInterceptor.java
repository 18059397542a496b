/*
 * Jump handler whose shouldHandle returns false for every context and target.
 */
package unnamed;

import android.content.Context;

public class NullInterceptor extends AbstractJumpHandler {
    @Override
    public boolean shouldHandle(Context from, String to) {
        return false;
    }
}
