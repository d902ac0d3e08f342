/*
 * Shows the wash functions of a machine chosen by scanning a QR code, and lets the user pick one.
 * A confirm dialog opens the scanner for a result; a numeric payload becomes machineId and is
 * handed to UseingWashPresenter, which answers through the WashTypeView callbacks (showWashTypes,
 * close, hideLoading) and reads the picked row back through getSelectedIndex. Pull-to-refresh
 * reloads for the last scanned machineId. A finishEvent on the EventBus closes the screen.
 */
package com.welvitro.qingkegongyu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.SimpleCaptureActivity;
import com.welvitro.qingkegongyu.activities.my.WashHouseChooseActivity;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.WashTypesAdapter;
import com.welvitro.qingkegongyu.beans.WashTypes;
import com.welvitro.qingkegongyu.beans.finishEvent;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.wash.presenters.UseingWashPresenter;
import com.welvitro.qingkegongyu.wash.views.WashTypeView;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WashClothActivity extends BaseActivity implements BaseFragment.FragmentCallback, BaseRecyclerViewAdapter.OnItemClickListener, WashTypeView {

    @Bind(R.id.title_wash_clothes)
    TitleLayout mTitleWashClose;
    @Bind(R.id.rv_washes_function)
    RecyclerView mRvWashesFunction;
    UseingWashPresenter presenter;
    @Bind(R.id.LoginResultView)
    LoginResultView mLoginResultView;

    private WashTypesAdapter washTypesAdapter;
    private RecyclerAdapterWithHF headerAdapter;

    /**
     * Being a final int set to a constant, this value can serve as the case label in
     * onActivityResult's switch.
     */
    private final int scanRequestCode = 1;
    /**
     * Set by onItemClick2 and returned by getSelectedIndex; it stays 0 until a row is tapped.
     */
    private int clickedPosition;

    /**
     * Shown when the scan returns an empty or non-numeric payload.
     */
    private String scanFailMessage = "扫码失败";

    /**
     * Stays 0 until a scan yields a number, so a refresh before any scan loads wash types for
     * machine 0.
     */
    private int machineId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_cloth);
        // Binding has to precede showError2, which dereferences mTitleWashClose and
        // mRvWashesFunction.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        showError2();
        initPresenter();
        startRefresh();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WashClothActivity.class));
    }

    private void showError2() {
        // Sets up the pull-to-refresh view, the title with a right button that opens
        // WashHouseChooseActivity, and the list adapter.
        initRefreshView(R.id.PullToRefreshView);
        mTitleWashClose.setCenterContent("洗衣机");
        mTitleWashClose.setRightImage(R.drawable.wash_ji);
        mTitleWashClose.setRightOnClick(new TitleLayout.OnRightClickListener() {
            @Override
            public void onRightClick() {
                WashHouseChooseActivity.start(WashClothActivity.this);
            }
        });
        washTypesAdapter = new WashTypesAdapter(this);
        washTypesAdapter.setOnItemClickListener(this);
        // The RecyclerView shows the header/footer wrapper, while rows come from washTypesAdapter,
        // which showWashTypes fills.
        headerAdapter = new RecyclerAdapterWithHF(washTypesAdapter);
        mRvWashesFunction.setLayoutManager(new LinearLayoutManager(this));
        mRvWashesFunction.setAdapter(headerAdapter);
    }


    private void initPresenter() {
        presenter = new UseingWashPresenter(this);
        presenter.attachView(this);
        presenter.loadInitialData();
        presenter.loadUseingWash();
    }

    @OnClick({R.id.saoma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saoma://扫码
                showScanDialog();
                break;
        }
    }

    /**
     * Asks the user to confirm before the scanner opens; confirming starts SimpleCaptureActivity
     * for a result under scanRequestCode.
     */
    private void showScanDialog() {
        final QuitDialog dialog = new QuitDialog(this);
        dialog.setTitleText("温馨提示");
        dialog.setMessageText("完成支付将自动启动洗衣机");

        dialog.setYesButton("确定", new QuitDialog.YesListener() {
            @Override
            public void onYes() {
                Intent intent = new Intent(WashClothActivity.this, SimpleCaptureActivity.class);
                startActivityForResult(intent, scanRequestCode);
                dialog.dismiss();
            }
        });

        dialog.setNoButton("取消", new QuitDialog.NoListener() {
            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans are ignored, and a result with no Intent is also dropped without any
        // message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case scanRequestCode:
                    if (data != null) {
                        // For example "12" parses to machineId 12 and loads its wash types, while
                        // "" or "abc" shows scanFailMessage and leaves machineId unchanged.
                        String machineInfo = data.getStringExtra("data_key");
                        if (TextUtils.isEmpty(machineInfo)) {
                            ToastUtils.showToast(this, scanFailMessage);
                        } else {
                            try {
                                machineId = Integer.parseInt(machineInfo);
                                presenter.loadWashTypes(machineId);
                            } catch (NumberFormatException e) {
                                ToastUtils.showToast(this, scanFailMessage);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread, so finish runs there; the subscription lasts from onCreate
     * until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(finishEvent msg) {
        finish();
    }

    @Override
    public void showWashTypes(List<WashTypes.DataBean> list) {
        // The result view is hidden before the list is filled; its exceptions are swallowed so the
        // data is still set.
        try {
            if (mLoginResultView != null)
                mLoginResultView.setResultDisplay(false);
        } catch (Exception e) {
        }
        washTypesAdapter.setData(list);
    }

    @Override
    public void close() {
        try {
            if (mLoginResultView != null)
                mLoginResultView.setResultDisplay(true);
        } catch (Exception e) {

        }
    }

    @Override
    public int getSelectedIndex() {
        return clickedPosition;
    }

    @Override
    public void hideLoading() {
        // Ends both the submit state and the refresh animation, so either kind of request can call
        // this when it completes.
        onSubmitFailure();
        onRefreshFinished();
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onRefresh() {
        // Reloads for the last scanned machine rather than rescanning.
        presenter.loadWashTypes(machineId);
    }

    @Override
    public void onItemClick2(View view, int position) {
        this.clickedPosition = position;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops finishEvent reaching a destroyed activity, and detaching keeps the
        // presenter from calling back into it.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }
}
