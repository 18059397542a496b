/*
 * Fans every event it receives out to a set of registered listeners, and is itself a listener so
 * it can be plugged in wherever one is expected. A single shared instance is created lazily, and
 * the copy-on-write set lets listeners be added or removed while a dispatch loop is running.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * 事件监听器2的统一调度器
 */
public class EventDispatcher implements EventListener2 {

    public static volatile EventDispatcher instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static EventDispatcher getInstance(){
        if(instance == null){
            synchronized (EventDispatcher.class){
                if(instance == null){
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Being a set, the same listener added twice still gets each event once, and each loop
     * iterates over a snapshot.
     */
    public final CopyOnWriteArraySet<EventListener2> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onEvent(long time, String eventName) {
        for(EventListener2 listener : listeners){
            listener.onEvent(time, eventName);
        }
    }

    public void removeListener(EventListener2 listener){
        if(listener != null){
            listeners.remove(listener);
        }
    }

    @Override
    public void onDataEvent(long time, String eventName, JSONObject event) {
        for(EventListener2 listener : listeners){
            listener.onDataEvent(time, eventName, event);
        }
    }

    public void addListener(EventListener2 listener){
        if(listener != null){
            listeners.add(listener);
        }
    }

    @Override
    public void onExtraEvent(long time, String eventName, JSONObject event) {
        for(EventListener2 listener : listeners){
            listener.onExtraEvent(time, eventName, event);
        }
    }
}
