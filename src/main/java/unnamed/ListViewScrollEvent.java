/*
 * Immutable value object describing one scroll callback of an AbsListView: the view, its scroll
 * state, the first visible position, and the visible and total item counts. The constructor
 * rejects a null view, so view() can be marked non-null, and equals, hashCode and toString all
 * cover the same five fields.
 */
package unnamed;

import android.widget.AbsListView;

import androidx.annotation.NonNull;

public final class ListViewScrollEvent extends ViewScrollEvent {
    private final AbsListView view;
    private final int scrollState;
    private final int firstVisibleItem;
    private final int visibleItemCount;
    private final int totalItemCount;

    public ListViewScrollEvent(
            AbsListView view, int scrollState, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // A null view is rejected up front because equals and hashCode call methods on it without
        // further checks.
        if (view == null) {
            throw new NullPointerException("Null view");
        } else {
            this.view = view;
            this.scrollState = scrollState;
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the ViewScrollEvent accessors rather than the fields, so any
        // ViewScrollEvent with the same view and the same four numbers compares equal.
        if (o instanceof ViewScrollEvent) {
            ViewScrollEvent that = (ViewScrollEvent) o;
            return (this.view.equals(that.view()))
                    && (this.scrollState == that.scrollState())
                    && (this.firstVisibleItem == that.firstVisibleItem())
                    && (this.visibleItemCount == that.visibleItemCount())
                    && (this.totalItemCount == that.totalItemCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies then xors over the five fields in the same order that equals uses, so equal
        // events get equal hashes. Int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= scrollState;
        h *= 1000003;
        h ^= firstVisibleItem;
        h *= 1000003;
        h ^= visibleItemCount;
        h *= 1000003;
        h ^= totalItemCount;
        return h;
    }

    @Override
    public String toString() {
        return "AbsListViewScrollEvent{"
                + "view=" + view + ", "
                + "scrollState=" + scrollState + ", "
                + "firstVisibleItem=" + firstVisibleItem + ", "
                + "visibleItemCount=" + visibleItemCount + ", "
                + "totalItemCount=" + totalItemCount
                + "}";
    }

    @Override
    public int firstVisibleItem() {
        return firstVisibleItem;
    }

    @Override
    public int visibleItemCount() {
        return visibleItemCount;
    }

    @NonNull
    @Override
    public AbsListView view() {
        return view;
    }

    @Override
    public int totalItemCount() {
        return totalItemCount;
    }

    @Override
    public int scrollState() {
        return scrollState;
    }
}
