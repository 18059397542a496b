/*
 * Binds the load-more footer layout. It holds three containers, for loading, failed and ended
 * states, and the text view shown in each. inflate always finishes in bind, which searches the
 * root and its descendants by id in the order the fields are declared. The constructor is private,
 * so bind is the only way to get an instance, and it yields either a complete binding with every
 * reference non-null or a NullPointerException. Which container is shown at a given time is left
 * to the caller.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ViewSimpleLoadMoreBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the same object as the root view passed to bind,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView failPromptText;

  @NonNull
  public final TextView noMoreDataText;

  private ViewSimpleLoadMoreBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout loadEndView, @NonNull FrameLayout loadFailView,
      @NonNull LinearLayout loadingView, @NonNull TextView loadingText,
      @NonNull TextView failPromptText, @NonNull TextView noMoreDataText) {
    this.rootLayout = rootLayout;
    this.loadEndView = loadEndView;
    this.loadFailView = loadFailView;
    this.loadingView = loadingView;
    this.loadingText = loadingText;
    this.failPromptText = failPromptText;
    this.noMoreDataText = noMoreDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewSimpleLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and is never attached at this point; the
    // attach step below is separate and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_simple_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleLoadMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing, only the first one
      // reached is reported.
      id = R.id.load_more_load_end_view;
      LinearLayout loadEndView = rootView.findViewById(id);
      if (loadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadFailView = rootView.findViewById(id);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_fail_prompt;
      TextView failPromptText = rootView.findViewById(id);
      if (failPromptText == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView noMoreDataText = rootView.findViewById(id);
      if (noMoreDataText == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null, which is what makes the
      // @NonNull fields hold.
      return new ViewSimpleLoadMoreBinding((FrameLayout) rootView, loadEndView, loadFailView,
          loadingView, loadingText, failPromptText, noMoreDataText);
    }
    // Turns the failing numeric id into its resource name, such as the one for
    // R.id.tv_fail_prompt, so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
