/*
 * Abstract pair of callbacks: a subclass must implement both a no-argument invoke and
 * onTabSelected, which receives a MainTabBean.
 */
package unnamed;

import com.obraren.weather.model.bean.MainTabBean;

/**
 * 首页底部标签的回调：invoke 打开城市抽屉，onTabSelected 通知选中的标签
 */
public abstract class VoidCallback {

    public abstract void invoke();

    public abstract void onTabSelected(MainTabBean mainTabBean);
}
