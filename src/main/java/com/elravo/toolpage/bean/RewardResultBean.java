/*
 * Carries one reward result: a coin value, a coin total and a withdraw limit, each stored and
 * returned through plain setters and getters with nothing computed.
 */
package com.elravo.toolpage.bean;

import java.io.Serializable;

public class RewardResultBean implements Serializable {
    /**
     * This is the only double field, so it can hold a fractional amount while the two coin counts
     * stay ints.
     */
    private double withdrawLimit;
    private int coinValue;
    private int totalCoin;

    public int getCoinValue() {
        return coinValue;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public double getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setCoinValue(int coinValue) {
        this.coinValue = coinValue;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public void setWithdrawLimit(double withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }
}
