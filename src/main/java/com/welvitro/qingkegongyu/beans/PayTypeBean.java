/*
 * Mutable holder for one pay option: an id, a type number, a name, a resources int, whether it is
 * selected, whether it is a bank card, and the card type as text. Every field has a plain getter
 * and setter and starts at 0, null or false.
 */
package com.welvitro.qingkegongyu.beans;

/**
 * One pay type of the repayment screen (WeChat, debit or credit card).
 */
public class PayTypeBean {

    private int id;
    private int type;
    private String name;
    private int resources;
    /**
     * False until setSelect(true). Nothing here clears the flag on other instances, so keeping a
     * single choice is up to the code that holds them.
     */
    private boolean select;
    private boolean bankCard;
    private String cardType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResources() {
        return resources;
    }

    public void setResources(int resources) {
        this.resources = resources;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isBankCard() {
        return bankCard;
    }

    public void setBankCard(boolean bankCard) {
        this.bankCard = bankCard;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
