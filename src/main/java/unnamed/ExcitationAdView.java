/*
 * Holds one inflated ad layout for a subclass. The constructor inflates the subclass's layout
 * without attaching it to root. bindData fills it in, and clearListener drops the callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public abstract class ExcitationAdView {

    private final View view;

    public ExcitationCallback listener;

    @LayoutRes
    public abstract int getLayoutId();

    public ExcitationAdView(Context context, ViewGroup root, ExcitationCallback listener) {
        this.listener = listener;
        // getLayoutId runs inside this constructor, before subclass fields are assigned, so it
        // must not depend on them.
        view = LayoutInflater.from(context).inflate(getLayoutId(), root, false);
    }

    public abstract void bindData(AdModuleExcitationBean manager);

    public <T extends View> T findViewById(@IdRes int id) {
        return view == null ? null : view.findViewById(id);
    }

    public void clearListener() {
        listener = null;
    }

    public <T extends ViewGroup> T getView() {
        // Unchecked cast: the caller chooses T, and a mismatched type fails with
        // ClassCastException at the call site.
        return (T) view;
    }

}
