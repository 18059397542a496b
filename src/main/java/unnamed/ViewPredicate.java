package unnamed;

import android.view.View;

/**
 * Checks applied to a {@link View}.
 */
public interface ViewPredicate {

    boolean acceptsView(View view);

    boolean rejectsView(View view);
}
