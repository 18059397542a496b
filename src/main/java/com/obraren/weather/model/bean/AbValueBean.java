/*
 * Serializable holder for one configuration record. Every field is private and reached only
 * through plain getters and setters that store and return values unchanged, without checks. No
 * serialVersionUID is declared, so changing the fields changes the computed one and breaks reading
 * older serialized copies.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

public class AbValueBean implements Serializable {

    private int code;
    /**
     * Kept as a raw string. Any parsing is up to callers.
     */
    private String configData;
    private String desc;
    private String deviceLastLetter;
    private int id;
    private String prdId;
    private int status;


    public int getCode() {
        return code;
    }

    public String getConfigData() {
        return configData;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceLastLetter() {
        return deviceLastLetter;
    }

    public int getId() {
        return id;
    }

    public String getPrdId() {
        return prdId;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
