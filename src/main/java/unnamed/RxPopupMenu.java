package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;

public final class RxPopupMenu {
  private RxPopupMenu() {
    throw new AssertionError("No instances.");
  }

  /**
   * Create an observable of menu item clicks for popup {@code menu}.
   */
  @CheckResult @NonNull
  public static Observable<MenuItem> itemClicks(@NonNull PopupMenu menu) {
    ObserverChecks.checkNotNull(menu, "view == null");
    return new PopupMenuItemClickObservable(menu);
  }

  /**
   * Create an observable of dismiss events for popup {@code menu}.
   */
  @CheckResult @NonNull
  public static Observable<Object> dismisses(@NonNull PopupMenu menu) {
    ObserverChecks.checkNotNull(menu, "view == null");
    return new MenuDismissObservable(menu);
  }
}
