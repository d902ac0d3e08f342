package com.welvitro.qingkegongyu.tools;

/**
 * State of the repayment flow: the rent coupon picked on the coupon screen (id, value, minimum
 * spend; 0 = none), whether a WeChat repayment was paid, and the flow's screens, which are those
 * kept in ActivityManage.
 */
public class AppManager2 {

    private static final AppManager2 instance = new AppManager2();

    private int couponId;
    private int articleValue;
    private int minimumConsumption;
    private boolean wxPaid;

    private AppManager2() {
    }

    public static AppManager2 getInstance() {
        return instance;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getArticleValue() {
        return articleValue;
    }

    public void setArticleValue(int articleValue) {
        this.articleValue = articleValue;
    }

    public int getMinimumConsumption() {
        return minimumConsumption;
    }

    public void setMinimumConsumption(int minimumConsumption) {
        this.minimumConsumption = minimumConsumption;
    }

    /**
     * Drops the picked coupon.
     */
    public void clear() {
        couponId = 0;
        articleValue = 0;
        minimumConsumption = 0;
    }

    public boolean isWxPaid() {
        return wxPaid;
    }

    public void setWxPaid(boolean wxPaid) {
        this.wxPaid = wxPaid;
    }

    /**
     * Finishes the flow's screens.
     */
    public void finishAll() {
        ActivityManage.finishActivity();
    }

    /**
     * Takes the top screen out of the flow; it is not finished.
     */
    public void popActivity() {
        ActivityManage.removeActivityInManage(ActivityManage.getCurrentActivity());
    }

    /**
     * A card repayment went through: its coupon is used up and the flow ends.
     */
    public void onCardPayComplete() {
        clear();
        finishAll();
    }
}
