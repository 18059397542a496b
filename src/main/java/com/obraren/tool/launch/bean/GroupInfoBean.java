package com.obraren.tool.launch.bean;

import com.alibaba.fastjson.JSON;

/**
 * A user group the server puts this install in.
 */
public class GroupInfoBean {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String toJSONString() {
        return JSON.toJSONString(this);
    }
}
