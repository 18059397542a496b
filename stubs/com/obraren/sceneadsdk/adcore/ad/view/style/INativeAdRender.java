// Stand-in for the ad SDK's renderer of a native ad into a view; the SDK is not rebuilt.
package com.obraren.sceneadsdk.adcore.ad.view.style;

public interface INativeAdRender {
}
