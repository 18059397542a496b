package unnamed;

/**
 * H5 调用本地方法时，回传结果给页面的回调
 */
public interface JsCallback {
}
