/*
 * Forwards three message codes to the wheel view on the thread of this handler's looper: redraw,
 * fling-style smooth scroll, and a scroll-end call. Codes other than these three are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    private final WheelView wheelView;

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_SCROLL_END = 3000;

    public WheelHandler(WheelView wheelview) {
        wheelView = wheelview;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;

            case MSG_FLING:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            case MSG_SCROLL_END:
                // Sent with MSG_SCROLL_END, this runs the wheel's handling for the end of a
                // scroll.
                wheelView.ጚ();
                break;
        }
    }
}
