/*
 * Sends two requests through HttpRequestBuilder to URLs built by UrlConfig.buildUrl and hands each
 * result straight to the caller's IResponse. The class keeps no state of its own, so the callers
 * handle results and errors.
 */
package com.elravo.toolpage.model;

import com.elravo.toolpage.bean.UserStatusInfoBean;
import com.obraren.tool.base.viewmodel.AbstractViewModel;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

import unnamed.UrlConfig;
import unnamed.HttpRequestBuilder;
import unnamed.StringDecoder;

public class FakeMineViewModel extends AbstractViewModel {

    /**
     * The whole eventData JSON object is sent as the value of one request parameter.
     */
    public void fetchMineInfo(JSONObject eventData, IResponse<Object> response) {
        String url = StringDecoder.decode("");
        HttpRequestBuilder.<Object>request(UrlConfig.buildUrl(url)).addParam(StringDecoder.decode(""), eventData).execute(response);
    }

    /**
     * Sends no parameters; the response is parsed as UserStatusInfoBean.
     */
    public void fetchUserStatus(IResponse<UserStatusInfoBean> response) {
        String url = StringDecoder.decode("");
        HttpRequestBuilder.<UserStatusInfoBean>request(UrlConfig.buildUrl(url))
                .execute(response);
    }
}
