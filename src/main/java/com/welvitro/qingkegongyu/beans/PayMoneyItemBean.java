/*
 * Pairs a label with a money amount, both set in the constructor; with no setters, they cannot
 * change afterwards.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * One line of the repayment amount breakdown.
 */
public class PayMoneyItemBean {

    private String name;
    private double money;

    public PayMoneyItemBean(String name, double money) {
        this.name = name;
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }
}
