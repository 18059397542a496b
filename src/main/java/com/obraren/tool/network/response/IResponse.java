package com.obraren.tool.network.response;

/**
 * Callback of one network request: the parsed data, or the error code and message.
 */
public interface IResponse<T> {

    void onSuccess(T t);

    void onFailure(String code, String msg);
}
