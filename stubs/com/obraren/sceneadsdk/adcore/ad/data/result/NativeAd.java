// Stand-in for the ad SDK's native (self-rendered) ad data; the SDK is not rebuilt.
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class NativeAd<T> {
    private String description;
    private final List<String> imageUrlList = new ArrayList<>();
    private int adTag;

    public String getDescription() {
        return description;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public int getAdTag() {
        return adTag;
    }

    public void registerView(ViewGroup adContainer, View clickView) {
    }
}
