/*
 * Holds one day's values as twelve string fields and one list of strings, each with a plain getter
 * and setter. Nothing is computed, checked or converted here, and every field stays null until its
 * setter is called.
 */
package com.obraren.calendar.viewmodel;

import java.util.List;

/**
 * 一天的黄历信息
 */
public class LunarInfo {

    private String wuxing;
    private String chongsha;
    private String baiji;
    private String dayyi;
    private String dayji;
    private String jishen;
    private String xiongshen;
    private String taishen;
    /**
     * tianShen is the only field with an inner capital, so its accessors are getTianShen and
     * setTianShen; code that maps these fields by name sees that spelling.
     */
    private String tianShen;
    private String zhishen;
    private String xingxiu;
    private String lunarYmdStr;
    /**
     * The list is stored as the reference passed to setTimeLuck and returned as is by getTimeLuck,
     * so changes made through either reference show up in this object.
     */
    private List<String> timeLuck;

    public String getWuxing() {
        return wuxing;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getChongsha() {
        return chongsha;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public String getBaiji() {
        return baiji;
    }

    public void setBaiji(String baiji) {
        this.baiji = baiji;
    }

    public String getDayyi() {
        return dayyi;
    }

    public void setDayyi(String dayyi) {
        this.dayyi = dayyi;
    }

    public String getDayji() {
        return dayji;
    }

    public void setDayji(String dayji) {
        this.dayji = dayji;
    }

    public String getJishen() {
        return jishen;
    }

    public void setJishen(String jishen) {
        this.jishen = jishen;
    }

    public String getXiongshen() {
        return xiongshen;
    }

    public void setXiongshen(String xiongshen) {
        this.xiongshen = xiongshen;
    }

    public String getTaishen() {
        return taishen;
    }

    public void setTaishen(String taishen) {
        this.taishen = taishen;
    }

    public String getTianShen() {
        return tianShen;
    }

    public void setTianShen(String tianShen) {
        this.tianShen = tianShen;
    }

    public String getZhishen() {
        return zhishen;
    }

    public void setZhishen(String zhishen) {
        this.zhishen = zhishen;
    }

    public String getXingxiu() {
        return xingxiu;
    }

    public void setXingxiu(String xingxiu) {
        this.xingxiu = xingxiu;
    }

    public String getLunarYmdStr() {
        return lunarYmdStr;
    }

    public void setLunarYmdStr(String lunarYmdStr) {
        this.lunarYmdStr = lunarYmdStr;
    }

    public List<String> getTimeLuck() {
        return timeLuck;
    }

    public void setTimeLuck(List<String> timeLuck) {
        this.timeLuck = timeLuck;
    }
}
