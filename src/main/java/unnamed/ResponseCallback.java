package unnamed;

/**
 * @Description 请求结果回调
 */
public interface ResponseCallback<T> {

    /**
     * 请求成功
     */
    void onResponse(RequestCall<T> call, Response2<T> response);

    /**
     * 请求失败
     */
    void onFailure(RequestCall<T> call, Throwable e);

}
