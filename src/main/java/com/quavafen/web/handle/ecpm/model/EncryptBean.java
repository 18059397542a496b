/*
 * Holds one ad result before signing. Each of its five fields has a setter and none has a getter
 * in this class. Unset fields stay null, 0 or false.
 */
package com.quavafen.web.handle.ecpm.model;

/**
 * 签名前的广告结果：广告位、广告源、ecpm 与时间戳
 */
public class EncryptBean {

    private String adId;
    private String sourceId;
    private double ecpm;
    /**
     * Defaults to false until setEcpmSuccess runs.
     */
    private boolean ecpmSuccess;
    private long timestamp;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmSuccess(boolean ecpmSuccess) {
        this.ecpmSuccess = ecpmSuccess;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
