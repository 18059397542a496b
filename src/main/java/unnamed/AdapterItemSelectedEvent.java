package unnamed;

import android.widget.AdapterView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdapterItemSelectedEvent extends ViewEvent {

  /**
   * Create a new {@link ViewEvent} instance for {@code view}.
   */
  @CheckResult
  @NonNull
  public static ViewEvent fromAdapterView(@NonNull AdapterView<?> view) {
    return new AdapterItemSelectedEventImpl(view);
  }
}
