/*
 * Name and phone number pair with plain accessors. toString joins both values, each followed by a
 * quote, between decoded label strings and a closing brace.
 */
package com.obraren.weather.model.bean;

import unnamed.StringDecoder;

public class PhoneDto {

    private String name;
    private String telPhone;

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelPhone(String mOrderTel) {
        this.telPhone = mOrderTel;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + name + '\'' + StringDecoder.decode("") + telPhone + '\'' + '}';
    }

}
