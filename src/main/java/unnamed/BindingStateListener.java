/*
 * Reacts to state changes on the channel passed in. When the new state is binding, it passes
 * ap.ud07.ഇ(channel) and 60000 ms to ጚ on ap.ud07.ᙨ(channel). Any other new state passes the same
 * value to ᄣ instead.
 */
package unnamed;

import com.xiaomi.push.service.ap;

public class BindingStateListener implements ap.ud07.u15f4 {
    public final ap.ud07 channel;

    public BindingStateListener(ap.ud07 channel) {
        this.channel = channel;
    }

    @Override
    public void ᗴ(ap.c_2 oldState, ap.c_2 newState, int reason) {
        if (newState == ap.c_2.binding) {
            ap.ud07.ᙨ(this.channel).ጚ(ap.ud07.ഇ(this.channel), 60000L);
        } else {
            ap.ud07.ᙨ(this.channel).ᄣ(ap.ud07.ഇ(this.channel));
        }
    }
}
