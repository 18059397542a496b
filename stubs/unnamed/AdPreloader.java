// Stand-in for the ad SDK's preloader: the ad SDK can't be had and no ad fills, so there is nothing to preload.
package unnamed;

public class AdPreloader {

    private static final AdPreloader INSTANCE = new AdPreloader();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public static void preloadAds() {
        getInstance().preload();
    }

    public void preload() {
    }
}
