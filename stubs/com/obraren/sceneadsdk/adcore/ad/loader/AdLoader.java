// Stand-in for the ad SDK's per-source ad loader; no source is ever loaded, so none is handed out.
package com.obraren.sceneadsdk.adcore.ad.loader;

public class AdLoader {
}
