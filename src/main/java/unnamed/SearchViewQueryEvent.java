/*
 * Immutable value holding a SearchView, its query text and whether the query was submitted.
 * create() returns the AutoValue-generated implementation, and @CheckResult flags callers that
 * discard the result.
 */
package unnamed;

import android.widget.SearchView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SearchViewQueryEvent {
  @CheckResult @NonNull
  public static SearchViewQueryEvent create(@NonNull SearchView view, @NonNull CharSequence queryText, boolean isSubmitted) {
    return new AutoValueSearchViewQueryEvent(view, queryText, isSubmitted);
  }

  @NonNull public abstract SearchView view();
  @NonNull public abstract CharSequence queryText();
  public abstract boolean isSubmitted();
}
