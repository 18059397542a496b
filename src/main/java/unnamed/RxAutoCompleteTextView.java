/*
 * Static factories that wrap an AutoCompleteTextView for RxJava: one returns an Observable built
 * around the view, and the other two return Consumers that push each received value into the view.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class RxAutoCompleteTextView {

    /**
     * Throws so that even reflective construction fails; the class only holds static methods.
     */
    private RxAutoCompleteTextView() {
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull
    public static Observable<ItemClickEvent> textChangeEvents(@NonNull AutoCompleteTextView view) {
        // Each factory rejects a null view up front through ObserverChecks, before any Observable
        // or Consumer exists.
        ObserverChecks.checkNotNull(view, "view == null");
        return new AutoCompleteTextViewTextChangeObservable(view);
    }

    @CheckResult
    @NonNull
    public static Consumer<? super CharSequence> completionHint(@NonNull final AutoCompleteTextView view) {
        ObserverChecks.checkNotNull(view, "view == null");
        return new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) {
                view.setCompletionHint(text);
            }
        };
    }

    @CheckResult
    @NonNull
    public static Consumer<? super Integer> threshold(@NonNull final AutoCompleteTextView view) {
        ObserverChecks.checkNotNull(view, "view == null");
        return new Consumer<Integer>() {
            @Override
            public void accept(Integer threshold) {
                // The Integer is unboxed here, so a null item throws NullPointerException.
                view.setThreshold(threshold);
            }
        };
    }

}
