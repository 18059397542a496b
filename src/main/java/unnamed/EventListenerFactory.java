/*
 * OkHttp listener factory that gives every call the one listener passed in at construction, so all
 * calls share that single instance.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public final class EventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public EventListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final EventListener create(Call call) {
        EventListener eventListener = this.listener;
        return eventListener;
    }
}
