/*
 * Holds one lottery ad result for the web page. It is like EcpmCallbackBean but without an ecpm
 * value.
 */
package com.quavafen.web.handle.lottery;

/**
 * 回传给网页的抽奖广告结果：code 0 成功，1 取时间失败，2 广告加载失败，3 广告展示失败，4 重复回调
 */
public class LotteryCallbackBean {

    /**
     * A new instance reports code 0, which the class doc lists as success, until setCode runs.
     */
    private int code;
    private String signE;
    private String error_message;

    public void setCode(int code) {
        this.code = code;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
