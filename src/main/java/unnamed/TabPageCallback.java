/*
 * One callback that receives an ad path and whether the tab page is shown.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 主页标签页被选中/隐藏时的回调
 */
public interface TabPageCallback {

    void onTabSelect(SceneAdPath path, boolean isShow);
}
