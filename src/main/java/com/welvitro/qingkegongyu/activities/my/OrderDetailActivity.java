/*
 * Shows the details of one order. onCreate reads the order id from the "data" extra written by
 * start(), sends it to the presenter through onCancelOrder and sets the title. The order arrives
 * in showOrder, the OrderDetailContract.View2 callback. showOrder picks the total or installment
 * row by payment type, styles the contract button by state, keeps the order id for onClick and
 * fills the text views. Any exception thrown while filling is passed to
 * CommonTools.setUncaughtHandler.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.OrderDetailBean;
import com.welvitro.qingkegongyu.contracts.OrderDetailContract;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.OrderDetailPresenter;
import com.welvitro.qingkegongyu.tools.CommonTools;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View2 {
    @Bind(R.id.title_order_detail)
    TitleLayout mTitleOrderDetail;

    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.tv_code)
    TextView mTvName;
    @Bind(R.id.tv_way)
    TextView mTvWay;
    @Bind(R.id.tv_month_money)
    TextView mTvMonthMoney;
    @Bind(R.id.tv_month_serve_money)
    TextView mTvMonthServeMoney;
    @Bind(R.id.tv_yajin)
    TextView mTvYajin;
    @Bind(R.id.tv_fenqi)
    TextView mTvFenqi;
    @Bind(R.id.tv_tip7)
    TextView mTvTip7;
    @Bind(R.id.tv_zonge_money)
    TextView mTvZongeMoney;
    @Bind(R.id.rl_zonge)
    RelativeLayout mRlZonge;
    @Bind(R.id.tv_fenqi_money)
    TextView mTvFenqiMoney;
    @Bind(R.id.rl_fenqi)
    RelativeLayout mRlFenqi;


    private OrderDetailContract.Presenter presenter;
    /**
     * Set only in showOrder; until then it is 0, and onClick would pass "0".
     */
    private int orderId;
    @Bind(R.id.btn_browse_contract)
    Button mbtnBrowseContract;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_actiivity);
        ButterKnife.bind(this);

        showError2();

        close();
    }
    private void close() {
        mTitleOrderDetail.setCenterContent("订单详情");
    }

    private void showError2() {
        // Falls back to 0 when the activity is started without the "data" extra.
        int data = getIntent().getIntExtra("data", 0);
        presenter =new OrderDetailPresenter(this, this);
        presenter.onCancelOrder(data);
    }

    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("data", orderId);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_browse_contract)
    public void onClick() {
        // The id is sent as a string, for example 57 becomes "57".
        ContractDetailActivity.start(this,orderId+"");
    }

    @Override
    public void showOrder(OrderDetailBean.DataBean order) {
        try{
            if(order!=null){
                int paymentType = order.getPaymentType();
                // Payment type 2 shows the installment row and hides the total row, and type 1
                // does the reverse. Any other type leaves both rows as the layout set them.
                if(paymentType==2){
                    mRlZonge.setVisibility(View.GONE);
                    mRlFenqi.setVisibility(View.VISIBLE);
                }else if(paymentType==1){
                    mRlFenqi.setVisibility(View.GONE);
                    mRlZonge.setVisibility(View.VISIBLE);
                }
                orderId=order.getId();
                int state=order.getState();
                // State 4 shows a green, clickable contract button. States 6 and 8 show a gray,
                // non-clickable one. Every other state hides the button.
                if(state==4){
                    mbtnBrowseContract.setVisibility(View.VISIBLE);
                    mbtnBrowseContract.setBackgroundResource(R.drawable.btn_green_background2);
                    mbtnBrowseContract.setClickable(true);
                }else if(state==6||state==8){
                    mbtnBrowseContract.setVisibility(View.VISIBLE);
                    mbtnBrowseContract.setBackgroundResource(R.drawable.btn_gray_background);
                    mbtnBrowseContract.setClickable(false);
                }else {
                    mbtnBrowseContract.setVisibility(View.GONE);
                }

            }

            mTvFenqiMoney.setText(order.getMonthOfMoney());
            mTvZongeMoney.setText(order.getYearOfMoney());
            // The room label joins floor name, unit and room number, then adds the fixed suffix.
            mTvName.setText(order.getFloorName()+order.getRUnit()+order.getRNo()+"房间");
            // The payment type is turned into a string for lookup, for example 2 becomes "2".
            String paymentModeName = CommonTools.getPaymentModeText(order.getPaymentType() + "");
           mTvWay.setText(paymentModeName);
           mTvMonthMoney.setText(order.getRoomRentString());
           // Appending "" makes these values strings; a bare int passed to setText would be read
           // as a string resource id.
           mTvMonthServeMoney.setText(order.getServiceMoney()+"");
           mTvYajin.setText(order.getYaJin()+"");
            mTvState.setText(CommonTools.getOrderStatusText(order.getState()));
        }catch (Exception e) {
            // The activity and the exception are handed over together, so the screen does not
            // crash on bad order data.
            CommonTools.setUncaughtHandler(this, e);
        }


    }
}
