/*
 * Entity row for one day's water total, stored by DrinkSummaryDao as id, day and ml.
 */
package com.lorvaria.drinkcounter.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The water drunk on one day (day number from DayUtils.currentDay()).
 */
@Entity
public class DrinkSummary {
    /**
     * Null until inserted, when the DAO fills in the generated id.
     */
    @Id(autoincrement = true)
    private Long id;
    private int day;
    private int ml;

    public DrinkSummary(Long id, int day, int ml) {
        this.id = id;
        this.day = day;
        this.ml = ml;
    }

    public DrinkSummary() {
    }

    /** An empty (0 ml) summary for the given day. */
    public static DrinkSummary createForDay(int day) {
        // The null id makes the DAO treat it as a new row to insert rather than one to update.
        return new DrinkSummary(null, day, 0);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMl() {
        return ml;
    }

    public void setMl(int ml) {
        this.ml = ml;
    }
}
