/*
 * Keeps one shared map from string keys to LiveData channels, creating a channel the first time a
 * key is requested. Each channel adjusts its observers. observe registers normally, then uses
 * reflection on LiveData internals to copy a private field into the new observer's wrapper and
 * reset another field. observeForever wraps each observer in SafeObserverWrapper, which skips
 * delivery when the current call stack contains a particular frame. removeObserver maps an
 * original observer back to its wrapper.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class StickyLiveDataBus {

    /**
     * A plain HashMap with no locking around the check-then-put in getOrCreateLiveData.
     */
    private final Map<String, StickyLiveData<Object>> liveDataMap = new HashMap<>();

    private StickyLiveDataBus() {
    }

    public static StickyLiveDataBus getInstance() {
        // The nested holder creates the instance when it is first loaded, and the JVM's
        // class-initialization lock serializes that step.
        return StickyLiveDataBusHolder.getInstance();
    }

    public void removeLiveData(String key) {
        // Callers still holding the removed channel keep using it; the next request for the key
        // creates a new one.
        liveDataMap.remove(key);
    }

    public <T> MutableLiveData<T> getOrCreateLiveData(String key, Class<T> claz) {
        // The class argument only fixes the return type. Callers asking for the same key with
        // different types share one channel, so the cast below is unchecked.
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new StickyLiveData<>());
        }
        return (MutableLiveData<T>) liveDataMap.get(key);
    }

    public MutableLiveData<Object> getLiveData(String key) {
        return getOrCreateLiveData(key, Object.class);
    }

    public static class StickyLiveDataBusHolder {
        private static final StickyLiveDataBus INSTANCE = new StickyLiveDataBus();

        private StickyLiveDataBusHolder() {
        }

        public static StickyLiveDataBus getInstance() {
            return INSTANCE;
        }
    }

    public static class StickyLiveData<T> extends MutableLiveData<T> {

        /**
         * Maps each caller's observer to its SafeObserverWrapper, so repeated observeForever calls
         * reuse one wrapper and removeObserver can find it.
         */
        private Map<Observer, Observer> observerMap = new HashMap<>();

        private StickyLiveData() {
        }

        // Resets a private LiveData int field to -1 via reflection
        private <T> void resetState(StickyLiveData liveData) {
            try {
                Field stateField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
                stateField.setAccessible(true);
                // The cast assumes the field holds an int; any failure here is printed and
                // ignored.
                int stateValue = (int) stateField.get(liveData);
                if (stateValue != -1) {
                    stateField.set(liveData, -1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Copies a LiveData field value into the wrapper registered for the given observer
        private void hookObserver(@NonNull Observer<? super T> observer) throws Exception {

            Field containerField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
            containerField.setAccessible(true);

            Object container = containerField.get(this);

            // Finds the observer's entry in LiveData's observer container by calling a private
            // method of that container with the observer as key.
            Method lookupMethod = container.getClass().getDeclaredMethod(StringDecoder.decode(""), Object.class);
            lookupMethod.setAccessible(true);

            Object invokeEntry = lookupMethod.invoke(container, observer);
            Object observerWrapper = null;
            if (invokeEntry instanceof Map.Entry) {
                observerWrapper = ((Map.Entry) invokeEntry).getValue();
            }
            // A missing wrapper means the observer is not registered; observe catches this
            // exception.
            if (observerWrapper == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            // The field is declared on the wrapper's superclass, so the lookup goes one level
            // above the concrete wrapper class.
            Class<?> wrapperType = observerWrapper.getClass().getSuperclass();
            Field wrapperField = wrapperType.getDeclaredField(StringDecoder.decode(""));
            wrapperField.setAccessible(true);

            Field stateField = LiveData.class.getDeclaredField(StringDecoder.decode(""));
            stateField.setAccessible(true);

            Object stateValue = stateField.get(this);
            wrapperField.set(observerWrapper, stateValue);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Registering first is required, because hookObserver looks the observer up in
            // LiveData's container and throws if it is absent; resetState runs only after the hook
            // succeeds.
            super.observe(owner, observer);
            try {
                hookObserver(observer);
                resetState(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            // Repeated calls with the same observer hand LiveData the same wrapper object, not a
            // new one.
            if (!observerMap.containsKey(observer)) {
                observerMap.put(observer, new SafeObserverWrapper<>(observer));
            }
            super.observeForever(observerMap.get(observer));
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // An observer added through observeForever is removed through its wrapper and dropped
            // from the map; any other observer, such as one from observe, is removed as given.
            super.removeObserver(observerMap.containsKey(observer) ? observerMap.remove(observer) : observer);
        }
    }

    public static class SafeObserverWrapper<T> implements Observer<T> {

        private Observer<T> observer;

        public SafeObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        // True when a frame of the current stack matches the given class and method
        private boolean isCalledFromMatchedFrame() {
            // Walks every frame and returns true at the first one whose class name and method name
            // both equal the decoded values.
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            if (null != stack && stack.length > 0) {
                for (StackTraceElement element : stack) {
                    if (StringDecoder.decode("").equals(element.getClassName()) && StringDecoder.decode("").equals(element.getMethodName())) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onChanged(@Nullable T t) {
            // A null wrapped observer drops every value.
            if (observer != null) {
                // A matching frame suppresses only this delivery; later calls without that frame
                // reach the wrapped observer.
                if (isCalledFromMatchedFrame()) {
                    return;
                }
                observer.onChanged(t);
            }
        }
    }
}
