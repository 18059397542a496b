package unnamed;

/**
 * 天气首页背景的持有者（页面只声明了这一字段）
 */
public class BackgroundHolder {
}
