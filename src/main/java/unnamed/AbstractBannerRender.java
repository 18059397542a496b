/*
 * Holds the aspect ratio a banner renderer is given; DEFAULT_RATIO (16:9) exists as a constant but
 * is not applied here.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.view.banner_render.IBannerRender;

public abstract class AbstractBannerRender implements IBannerRender {

    public static final float DEFAULT_RATIO = 16f / 9;
    /**
     * Stays 0 until setRatio is called, because nothing assigns DEFAULT_RATIO to it.
     */
    public float ratio;

    @Override
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
