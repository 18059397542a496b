/*
 * Immutable event holding one non-null view, with toString, equality and hash code all derived
 * from that view alone.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewAttachDetachedEvent extends ViewAttachEvent {
  private final View view;

  public ViewAttachDetachedEvent(View view) {
    // Rejecting null here lets view, equals and hashCode dereference the field without checks.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
  }

  @Override
  @NonNull
  public View view() {
    return view;
  }

  @Override
  public String toString() {
    return "ViewAttachDetachedEvent{"
        + "view=" + view
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewAttachDetachedEvent) {
      ViewAttachEvent that = (ViewAttachEvent) o;
      return (this.view.equals(that.view()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A fixed seed XORed with the view hash, so equal views give equal hashes.
    int h = 1000003;
    h ^= this.view.hashCode();
    return h;
  }
}
