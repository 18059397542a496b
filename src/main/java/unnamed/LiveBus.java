/*
 * Passes values between components through one ProtectedUnPeekLiveData per string key, kept in the
 * map of a single shared instance. The static observe methods register an observer tied to the
 * owner's lifecycle, or a forever observer when the owner is null. The static post methods set the
 * value directly on the main thread and post it from any other thread. A key's live data is
 * created on first use by either side, so an observer can register before the first post or after
 * it. The Class argument only fixes the generic type and is never checked.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obraren.tool.core.bus.ProtectedUnPeekLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveBus {

    /**
     * Every method that reads or changes this map is synchronized. Observers of any Class share
     * one live data per key, so each key should carry a single value type.
     */
    private final Map<String, ProtectedUnPeekLiveData> busMap;
    /**
     * The one-argument observeInt listens on this key. To post to it, the caller must pass it to
     * postInt explicitly.
     */
    public static final String defaultKey = StringDecoder.decode("");

    public static void observeInt(@NonNull LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        observeInt(defaultKey, lifecycleOwner, observer);
    }

    public static void observeInt(String what, @NonNull LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        getInstance().observe(what, Integer.class, lifecycleOwner, observer);
    }

    public static void postInt(String what, int value) {
        getInstance().setOrPostValue(what, Integer.class, value);
    }

    public static void observeString(String what, @NonNull LifecycleOwner lifecycleOwner, Observer<String> observer) {
        getInstance().observe(what, String.class, lifecycleOwner, observer);
    }

    public static void postString(String what, String value) {
        getInstance().setOrPostValue(what, String.class, value);
    }

    public static void observeBundle(String what, @NonNull LifecycleOwner lifecycleOwner, Observer<Bundle> observer) {
        getInstance().observe(what, Bundle.class, lifecycleOwner, observer);
    }

    public static void postBundle(String what, Bundle bundle) {
        getInstance().setOrPostValue(what, Bundle.class, bundle);
    }

    public static <T> void observeOf(String what, @NonNull LifecycleOwner lifecycleOwner, Class<T> type, Observer<T> observer) {
        getInstance().observe(what, type, lifecycleOwner, observer);
    }

    public static <T> void post(String what, Class<T> type, T value) {
        getInstance().setOrPostValue(what, type, value);
    }

    /**
     * Class is raw here, so T comes only from the observer's type.
     */
    public static <T> void observeSticky(String what, Class type, @NonNull LifecycleOwner lifecycleOwner, Observer<T> observer) {
        getInstance().doObserveSticky(what, type, lifecycleOwner, observer);
    }

    private static LiveBus getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {

        private static final LiveBus INSTANCE = new LiveBus();

        private InstanceHolder() {
        }

        public static LiveBus getInstance() {
            return INSTANCE;
        }
    }

    private LiveBus() {
        busMap = new HashMap<>();
    }

    /**
     * Creating the entry only when it is absent, inside a synchronized method, means two threads
     * asking for the same key get the same live data. The type parameter is never read.
     */
    private synchronized <T> MutableLiveData<T> getOrCreateLiveData(String what, Class<T> type) {
        if (!busMap.containsKey(what)) {
            busMap.put(what, new ProtectedUnPeekLiveData<T>());
        }
        return busMap.get(what);
    }
    /**
     * Same lookup-or-create as getOrCreateLiveData, but public and without a Class. Callers can
     * use it to reach a key's live data directly, for example to remove a forever observer.
     */
    public synchronized <T> MutableLiveData<T> getLiveData(String what) {
        if (!busMap.containsKey(what)) {
            busMap.put(what, new ProtectedUnPeekLiveData<T>());
        }
        return busMap.get(what);
    }

    public <T> void observe(String what, Class<T> type, LifecycleOwner lifecycleOwner, Observer<T> observer) {
        // A null observer is ignored. A null owner falls back to observeForever, and that observer
        // stays registered until it is removed from the live data.
        if (observer == null) {
            return;
        }
        MutableLiveData<T> liveData = getOrCreateLiveData(what, type);
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, observer);
        } else {
            liveData.observeForever(observer);
        }
    }

    private <T> void doObserveSticky(String what, Class<T> type, LifecycleOwner lifecycleOwner, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        // The cast holds because both creation methods only ever store ProtectedUnPeekLiveData.
        ProtectedUnPeekLiveData<T> liveData = (ProtectedUnPeekLiveData<T>) getOrCreateLiveData(what, type);

        if (lifecycleOwner != null) {
            liveData.observeSticky(lifecycleOwner, observer);
        } else {
            liveData.observeStickyForever(observer);
        }
    }

    private <T> void setOrPostValue(String what, Class<T> type, T value) {
        MutableLiveData<T> liveData = getOrCreateLiveData(what, type);
        // LiveData allows setValue only on the main thread. postValue hands the value to the main
        // thread, and if several posts arrive before it runs, observers receive only the last one.
        if (isMainThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * A thread without a Looper gets null from myLooper(), so it counts as not the main thread.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
