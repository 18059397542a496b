package unnamed;

import android.widget.Adapter;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Static factory methods for creating {@linkplain BaseObservable observable sequences} of
 * {@link Adapter} events.
 */
public final class RxAdapter {
  private RxAdapter() {
    throw new AssertionError("No instances.");
  }

  @CheckResult @NonNull
  public static <T extends Adapter> BaseObservable<T> dataChanges(@NonNull T adapter) {
    Preconditions.checkNotNull(adapter, "adapter == null");
    return new AdapterViewDataObservable<>(adapter);
  }

}
