/*
 * Decorates an INativeAdRender so that its ad container view sits inside a NativeAdContainer. The
 * constructor puts the new container in the original view's place in the layout and nests the
 * original view inside it. getAdContainer returns the new container, and every other method
 * forwards to the wrapped render. The wrapped render must already return its container view when
 * the wrapper is built.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;

public class NativeAdRenderWrapper implements INativeAdRender {


    public final INativeAdRender render;
    public final NativeAdContainer container;

    public NativeAdRenderWrapper(INativeAdRender render) {
        this.render = render;
        ViewGroup originAdContainer = render.getAdContainer();
        // Built with the original view's Context so it belongs to the same screen.
        container = new NativeAdContainer(originAdContainer.getContext());
        if(originAdContainer.getParent() != null){
            ViewGroup parent = (ViewGroup) originAdContainer.getParent();
            // Index and layout params are captured before removal so the new container takes the
            // exact slot and sizing of the original.
            int index = parent.indexOfChild(originAdContainer);
            ViewGroup.LayoutParams params = originAdContainer.getLayoutParams();
            // The original must leave its parent before it is added to the new container below,
            // since an Android View can have only one parent and addView throws otherwise.
            parent.removeView(originAdContainer);
            parent.addView(container, index, params);
        }
        container.addView(originAdContainer);

    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: callers must ask for ViewGroup or a type NativeAdContainer fits,
        // otherwise a ClassCastException occurs at the call site.
        return (T) container;
    }

    @Override
    public int getAdContainerLayout() {
        return render.getAdContainerLayout();
    }

    @Override
    public ImageView getAdTagIV() {
        return render.getAdTagIV();
    }

    @Override
    public TextView getAdTitleTV() {
        return render.getAdTitleTV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return render.getBannerContainer();
    }

    @Override
    public ImageView getBannerIV() {
        return render.getBannerIV();
    }

    @Override
    public TextView getBtnTV() {
        return render.getBtnTV();
    }

    @NonNull
    @Override
    public View getClickView() {
        return render.getClickView();
    }

    @Override
    public View getCloseBtn() {
        return render.getCloseBtn();
    }

    @Override
    public Context getContext() {
        return render.getContext();
    }

    @Override
    public TextView getDesTV() {
        return render.getDesTV();
    }

    @Override
    public ImageView getIconIV() {
        return render.getIconIV();
    }

    @Override
    public void setDisplayMarquee(boolean b) {
        render.setDisplayMarquee(b);
    }

    @Override
    public void setEnableDownloadGuide(boolean b) {
        render.setEnableDownloadGuide(b);
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        render.setNativeDate(nativeAd);
    }

    @Override
    public void setWrapHeight(boolean isWrap) {
        render.setWrapHeight(isWrap);
    }
}
