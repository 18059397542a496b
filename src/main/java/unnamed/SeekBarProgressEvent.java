/*
 * Event type for a SeekBar's progress, built through a static factory that wraps the given view in
 * SeekBarProgressEventImpl.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SeekBarProgressEvent extends ViewEvent3 {
    @CheckResult
    @NonNull
    public static SeekBarProgressEvent create(@NonNull SeekBar view) {
        return new SeekBarProgressEventImpl(view);
    }

}
