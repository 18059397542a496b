/*
 * Immutable value object holding a view's new and previous scroll offsets, with value-based equals
 * and hashCode and a readable toString.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewScrollChangeEvent extends ViewEvent4 {
  private final View view;
  private final int scrollX;
  private final int scrollY;
  private final int oldScrollX;
  private final int oldScrollY;

  public ViewScrollChangeEvent(
      View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // A null view is rejected here so equals and hashCode can dereference it without checks.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
    this.scrollX = scrollX;
    this.scrollY = scrollY;
    this.oldScrollX = oldScrollX;
    this.oldScrollY = oldScrollY;
  }

  @NonNull
  @Override
  public View getView() {
    return view;
  }

  @Override
  public int getScrollX() {
    return scrollX;
  }

  @Override
  public int getScrollY() {
    return scrollY;
  }

  @Override
  public int getOldScrollX() {
    return oldScrollX;
  }

  @Override
  public int getOldScrollY() {
    return oldScrollY;
  }

  @Override
  public String toString() {
    return "ViewScrollChangeEvent{"
        + "view=" + view
        + ", scrollX=" + scrollX
        + ", scrollY=" + scrollY
        + ", oldScrollX=" + oldScrollX
        + ", oldScrollY=" + oldScrollY
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ViewEvent4 is accepted and compared through its getters, so another implementation with
    // the same view and offsets counts as equal.
    if (o instanceof ViewEvent4) {
      ViewEvent4 that = (ViewEvent4) o;
      return (this.view.equals(that.getView()))
           && (this.scrollX == that.getScrollX())
           && (this.scrollY == that.getScrollY())
           && (this.oldScrollX == that.getOldScrollX())
           && (this.oldScrollY == that.getOldScrollY());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each XOR, folding in the view hash and then the four offsets,
    // the same values equals compares.
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= scrollX;
    h *= 1000003;
    h ^= scrollY;
    h *= 1000003;
    h ^= oldScrollX;
    h *= 1000003;
    h ^= oldScrollY;
    return h;
  }
}
