/*
 * Entity row for a single drink. DrinkBeanDao maps its six fields to the DRINK_BEAN columns by
 * position and fills it through the full constructor or the setters.
 */
package com.lorvaria.drinkcounter.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One drink: when (day number and time), what was drunk, the amount poured and the water it counts for.
 */
@Entity
public class DrinkBean {
    /**
     * Codes stored in type; DrinkFragment uses the value as an index into the drink_types string
     * array, so that array's order must match these numbers.
     */
    public static final int TYPE_WATER = 0;
    public static final int TYPE_MILK = 1;
    public static final int TYPE_JUICE = 2;
    public static final int TYPE_SOY_MILK = 3;
    public static final int TYPE_COFFEE = 4;
    public static final int TYPE_TEA = 5;
    public static final int TYPE_COKE = 6;
    public static final int TYPE_MILK_TEA = 7;

    /**
     * Null until the first insert, when the DAO writes the generated row id back.
     */
    @Id(autoincrement = true)
    private Long id;
    private int day;
    private long time;
    private int type;
    /**
     * ml is the amount shown in the record list, while actualMl is what gets summed toward the
     * day's total and target.
     */
    private int ml;
    private int actualMl;

    /**
     * Argument order must match the column order DrinkBeanDao.readEntity reads.
     */
    public DrinkBean(Long id, int day, long time, int type, int ml, int actualMl) {
        this.id = id;
        this.day = day;
        this.time = time;
        this.type = type;
        this.ml = ml;
        this.actualMl = actualMl;
    }

    /**
     * Leaves every field at its default (id null, numbers 0) for filling through setters.
     */
    public DrinkBean() {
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMl() {
        return ml;
    }

    public void setMl(int ml) {
        this.ml = ml;
    }

    public int getActualMl() {
        return actualMl;
    }

    public void setActualMl(int actualMl) {
        this.actualMl = actualMl;
    }
}
