/*
 * Forwards every View click unchanged to onViewClicked, the one method a subclass must implement.
 */
package unnamed;

import android.view.View;

/**
 * 标签点击监听
 */
public abstract class TabClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    public abstract void onViewClicked(View v);
}
