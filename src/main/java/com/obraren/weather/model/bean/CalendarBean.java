/*
 * Plain mutable holder for one calendar day. The Gregorian year, month and day are ints, and the
 * week-of-year is also an int. The weekday, lunar and ganzhi labels are ready-made text. It does
 * no calendar arithmetic or checking, so whatever the caller sets is what it returns.
 */
package com.obraren.weather.model.bean;

/**
 * 日历页头部的一天：公历、农历、干支
 */
public class CalendarBean {

    private int year;
    private int month;
    private int day;
    /**
     * Stored as given; nothing here ties it to the year, month or day.
     */
    private int weekOfYear;
    private String dayWeek;
    private String lunarYear;
    /**
     * The lunar and ganzhi parts are separate strings, each set on its own, and nothing keeps them
     * in step with the Gregorian fields.
     */
    private String lunarMonth;
    private String lunarDay;
    private String monthInGanZhi;
    private String dayInGanZhi;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public String getDayWeek() {
        return dayWeek;
    }

    public void setDayWeek(String dayWeek) {
        this.dayWeek = dayWeek;
    }

    public String getLunarYear() {
        return lunarYear;
    }

    public void setLunarYear(String lunarYear) {
        this.lunarYear = lunarYear;
    }

    public String getLunarMonth() {
        return lunarMonth;
    }

    public void setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public String getMonthInGanZhi() {
        return monthInGanZhi;
    }

    public void setMonthInGanZhi(String monthInGanZhi) {
        this.monthInGanZhi = monthInGanZhi;
    }

    public String getDayInGanZhi() {
        return dayInGanZhi;
    }

    public void setDayInGanZhi(String dayInGanZhi) {
        this.dayInGanZhi = dayInGanZhi;
    }
}
