/*
 * Nothing in this class assigns adContainer, so getAdContainer returns null.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 插屏广告的容器
 */
public class AdHolder {

    private ViewGroup adContainer;

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
