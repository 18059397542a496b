/*
 * Value object for one AdapterView item click: create() returns the AutoValue-generated subclass,
 * which implements the abstract getters plus equals, hashCode and toString over the stored fields.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdapterViewItemClickEvent extends ViewEvent {

    @CheckResult
    @NonNull
    public static ViewEvent create(@NonNull AdapterView<?> adapterView, @NonNull View view, int position, long id) {
        return new AutoValue_AdapterViewItemClickEvent(adapterView, view, position, id);
    }

    @NonNull
    public abstract View getView();

    public abstract int getPosition();

    public abstract long getId();

}
