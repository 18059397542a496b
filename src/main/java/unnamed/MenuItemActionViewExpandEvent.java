/*
 * Immutable event carrying one non-null MenuItem, with equality, hashing and text form based only
 * on that item.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

public final class MenuItemActionViewExpandEvent extends BaseMenuItemExpandEvent {
  private final MenuItem menuItem;

  public MenuItemActionViewExpandEvent(MenuItem menuItem) {
    // Rejecting null here lets menuItem(), equals and hashCode use the field without checks.
    if (menuItem == null) {
      throw new NullPointerException("Null menuItem");
    } else {
      this.menuItem = menuItem;
    }
  }

  @Override
  public @NonNull
  MenuItem menuItem() {
    return this.menuItem;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      boolean result;
      // Any BaseMenuItemExpandEvent subclass holding an equal item compares equal, not only this
      // class.
      if (o instanceof BaseMenuItemExpandEvent) {
        BaseMenuItemExpandEvent other = (BaseMenuItemExpandEvent) o;
        if (this.menuItem.equals(other.menuItem())) {
          result = true;
          return result;
        }
      }

      result = false;
      return result;
    }
  }

  public int hashCode() {
    // Depends only on the item's hash, matching the item-only equality check.
    return this.menuItem.hashCode() ^ 1000003;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("MenuItemActionViewExpandEvent{menuItem=");
    builder.append(this.menuItem);
    builder.append("}");
    return builder.toString();
  }
}
