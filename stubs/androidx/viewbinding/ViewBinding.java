// Stand-in for androidx.databinding:viewbinding, which Maven Central does not serve: the one interface
// that the first commit's generated bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
