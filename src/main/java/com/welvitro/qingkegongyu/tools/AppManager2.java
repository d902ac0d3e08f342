package com.welvitro.qingkegongyu.tools;

/**
 * State of the rent repayment flow kept across its screens: the rent coupon chosen on the coupon
 * screen (id, value, minimum spend), whether a WeChat repayment has been paid, and the activity
 * stack of ActivityManage.
 */
public class AppManager2 {

    private static AppManager2 instance;

    private int couponId;
    private int articleValue;
    private int minimumConsumption;
    private boolean wxPaid;

    private AppManager2() {
    }

    /**
     * Lazily created singleton; its state lives only as long as the process.
     */
    public static synchronized AppManager2 getInstance() {
        if (instance == null) {
            instance = new AppManager2();
        }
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
     * Forgets the chosen coupon.
     */
    public void clear() {
        // All three at 0 means no coupon is chosen. wxPaid is not reset here.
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
     * A card repayment went through: the coupon is used up and the screens of the flow close.
     */
    public void onCardPayComplete() {
        // Cleared before the screens close so the spent coupon cannot be picked up again.
        clear();
        finishAll();
    }

    public void finishAll() {
        ActivityManage.finishActivity();
    }

    public void popActivity() {
        ActivityManage.removeLastActivity();
    }
}
