/*
 * Emits a TextChangeEvent for every text change of a TextView as an RxJava stream. Each subscriber
 * gets its own disposable that also acts as a TextWatcher, and removing it on dispose stops the
 * events. The initial value wraps the current text with zero offsets.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Observable of the text change events of a {@link TextView}.
 */
public final class TextViewTextObservable extends BaseObservable<TextChangeEvent> {
    private final TextView view;

    /**
     * Create an observable of the text change events for {@code view}.
     */
    public TextViewTextObservable(TextView view) {
        this.view = view;
    }

    @Override
    public TextChangeEvent getInitialValue() {
        // Start, before and count are all 0 because the initial value describes no actual edit.
        return TextChangeEvent.create(view, view.getText(), 0, 0, 0);
    }

    @Override
    public void subscribeListener(Observer<? super TextChangeEvent> observer) {
        TextViewTextDisposable disposable = new TextViewTextDisposable(view, observer);
        // The observer gets its disposable before the watcher is attached, so it can dispose
        // before any change is delivered.
        observer.onSubscribe(disposable);
        view.addTextChangedListener(disposable);
    }

    public static final class TextViewTextDisposable extends MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super TextChangeEvent> observer;

        public TextViewTextDisposable(TextView view, Observer<? super TextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Only this watcher is removed; other subscribers' watchers on the same view stay
            // attached.
            view.removeTextChangedListener(this);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Events come from `onTextChanged`, which carries the span that changed; the before
            // and after callbacks emit nothing.
            if (!isDisposed()) {
                observer.onNext(TextChangeEvent.create(view, s, start, before, count));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
