/*
 * Presents the rent repayment screen. The model delivers the installment list back through data(),
 * the user ticks unpaid installments through chooseOnClick, and repayment() uploads the chosen
 * periods. The model then answers through repayCallBack, which requests a WeChat order. mData,
 * mPosition and mPeriod are shared between these steps, so data() must have stored a list before
 * chooseOnClick or repayment run. repayment() must also run before repayCallBack, so that the
 * period string it builds reaches the order request.
 */
package com.welvitro.qingkegongyu.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.welvitro.qingkegongyu.beans.RepayIdBean;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.contract.RepaymentContract;
import com.welvitro.qingkegongyu.model.RepaymentModelImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 还款 Presenter 层
 */
public class RepaymentPresenterImpl implements RepaymentContract.Presenter {
    private RepaymentContract.View mView;
    private RepaymentContract.Model mModel;
    private Context mContext;
    /**
     * Installment list from the last successful load. chooseOnClick changes its entries in place
     * and then tells the view to redraw.
     */
    private List<RepaymentBean.DataBean> mData;
    /**
     * Index of the last unpaid item the user clicked; repayment() walks backward from here.
     */
    private int mPosition;
    /**
     * Comma-joined periods built by repayment() and reused by repayCallBack for the order request.
     */
    private String mPeriod;

    public RepaymentPresenterImpl(Context context, RepaymentContract.View view) {
        mContext = context;
        mView = view;
        init();
    }

    @Override
    public void init() {
        // The model receives this presenter so it can report back through data() and
        // repayCallBack.
        mModel = new RepaymentModelImpl(mContext, this);

    }

    @Override
    public void getData() {
        mView.startLoginAnim();
        mModel.getData();
    }

    @Override
    public void chooseOnClick(int position) {
        RepaymentBean.DataBean dataBean = mData.get(position);
        String state = dataBean.getState();
        //state 表示是否还了款，"0"表示没还
        if (state.equals("0")) {
            mPosition = position;
            boolean choose = dataBean.isChoose();
            dataBean.setChoose(!choose);
        } else {
            return;
        }

        //此时表明用户点的时没还的款项，需要把position 之前的所有(没还的)款项都选上，之后的所有（没还的）都清除
        double money = 0;
        // The selection is forced to be a prefix: every item before the clicked one is ticked and
        // every item after it is cleared, while the clicked item keeps its toggled state. Example:
        // three unpaid items each totalling 100, with index 1 clicked while unticked, ticks 0 and
        // 1, clears 2, and sums to 200.
        for (int i = 0; i < mData.size(); i++) {
            RepaymentBean.DataBean data = mData.get(i);
            if (i < position) {
                data.setChoose(true);
            } else if (i > position) {
                data.setChoose(false);
            }

            boolean choose = data.isChoose();
            if (choose) {
                String itemState = data.getState();
                //要判断该款项是否交过了，交过的款项不应该算在内
                if (itemState.equals("0")) {
                    double amount = data.getAmount();
                    double fuWuFei = data.getFuWuFei();
                    double zuJinLIXi = data.getZuJinLIXi();
                    double yuQiJinE = data.getYuQiJinE();
                    money += amount + fuWuFei + zuJinLIXi + yuQiJinE;
                }
            }
        }

        //需要把当前金额经过处理后传递到 View 中，给bottom 赋值
        String format = null;
        // A zero total sends null to the view instead of a formatted string; otherwise the sum is
        // shown with two decimals, so 200 becomes 200.00.
        if (money != 0) {
            DecimalFormat df = new DecimalFormat("#.00");
            format = df.format(money);
        }
        mView.setBottomMoney(format);
        mView.notifyData();
    }

    @Override
    public void repayment() {
        mPeriod = null;
        RepaymentBean.DataBean bean = mData.get(mPosition);
        String roomId = bean.getRoomId();
        String allPeriods = bean.getAllPeriods();
        // Walks down from the clicked index, stops at the first paid item and skips unticked ones,
        // so periods come out newest first. For example, ticked unpaid periods 1, 2 and 3 with the
        // third clicked give "3,2,1". roomId and allPeriods come from the clicked item only.
        for (int i = mPosition; i >= 0; i--) {
            RepaymentBean.DataBean dataBean = mData.get(i);
            String state = dataBean.getState();
            if (state.equals("1")) {
                break;
            }
            if (!dataBean.isChoose()) {
                continue;
            }
            if (mPeriod == null) {
                mPeriod = mData.get(i).getPeriod();
            } else {
                mPeriod = mPeriod + "," + mData.get(i).getPeriod();
            }
        }
        mModel.upload(roomId, mPeriod, allPeriods);
    }

    @Override
    public boolean isLogin() {
        // Counts as logged in whenever the stored token is non-empty; expiry is not checked here.
        String token = CommonTools.getToken(mContext);
        if (!TextUtils.isEmpty(token)) {
            return true;
        }
        return false;
    }

    @Override
    public void data(Object data) {
        mView.stopLoginAnim();
        mView.setActivityShow();
        //如果 data 不为空，说明有数据需要显示  如果 isDisplay 为 true，说明之前没显示，需要再进行显示
        if (data != null) {
            if (mView.getIsDisplay()) {
                mView.load(false);
            }
            // The model's payload is cast to the installment list. Null data returns above without
            // touching mData, so the previous list and summary stay in place.
            mData = (List<RepaymentBean.DataBean>) data;
        } else {
            //如果 data 为空，说明网络链接不到 如果 isDisplay 为 false，说明之前已经显示了，这次不用显示了
            if (!mView.getIsDisplay()) {
                mView.load(true);
            }
            return;
        }

        //此时需要把当季账单这个字段显示出来
        RepaymentBean.DataBean currentBean = null;
        // Only the first entry flagged IsCurrent "1" feeds the summary. If none is flagged, the
        // summary fields keep their old text but the list still updates.
        for (int i = 0; i < mData.size(); i++) {
            RepaymentBean.DataBean dataBean = mData.get(i);
            String isCurrent = dataBean.getIsCurrent();
            if (isCurrent.equals("1")) {
                currentBean = dataBean;
                break;
            }
        }

        if (currentBean != null) {
            double amount = currentBean.getAmount();
            double fuWuFei = currentBean.getFuWuFei();
            double zuJinLIXi = currentBean.getZuJinLIXi();
            double yuQiJinE = currentBean.getYuQiJinE();
            DecimalFormat df = new DecimalFormat("#.00");
            double currentMoney = amount + fuWuFei + zuJinLIXi + yuQiJinE;
            String format = df.format(currentMoney);
            mView.setCurrentMoney("￥" + format);

            String period = currentBean.getPeriod();
            String allPeriods = currentBean.getAllPeriods();
            mView.setInstallment("本期账单" + period + "/" + allPeriods);

            String pTime = currentBean.getPTime();
            // The date shown is the text before the first "T" of PTime, which must be non-null.
            String[] sTime = pTime.split("T");
            mView.setDate("还款日:" + sTime[0]);
        }

        //把获得到的数据显示出来
        mView.updata(mData);
    }

    @Override
    public void repayCallBack(RepayIdBean.DataBean dataBean) {
        mView.stopLoginAnim();
        // A null bean means the upload failed. A toast is shown only when the network is down,
        // raised a quarter of the screen height from the bottom. mContext must be an Activity for
        // the cast to succeed.
        if (dataBean == null) {
            //说明上传失败(可能是服务器原因或者网络原因)
            if (!CommonTools.isNetworkAvailable(mContext)) {
                //如果是网络连接不上
                WindowManager wm = ((Activity) mContext).getWindowManager();
                Display defaultDisplay = wm.getDefaultDisplay();
                int height = defaultDisplay.getHeight();
                Toast t = Toast.makeText(mContext, "当期无网络连接", Toast.LENGTH_LONG);
                t.setGravity(Gravity.BOTTOM, 0, height / 4);
                t.show();
            }
            return;
        }
        // The server-issued pay record id and amount, plus the period string from repayment(), go
        // into the WeChat order request.
        int payrecordid = dataBean.getPayrecordid();
        //还款和 id 都已经拿到了
        double amount = dataBean.getAmount();
        //去向微信申请订单
        mModel.getWXOrder(payrecordid, amount, mPeriod);
    }

}
