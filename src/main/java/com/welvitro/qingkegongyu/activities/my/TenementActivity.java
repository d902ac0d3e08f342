/*
 * Lists TenementBean.DataBean orders in a pull-to-refresh RecyclerView that is wrapped in a
 * header/footer adapter. onCreate runs initViews before initListener because the listener is
 * attached to the adapter created in initViews. initListener then starts a refresh; onRefresh
 * calls the presenter's hideProgress, and results arrive in onResult, which stops the refresh and
 * feeds the adapter. A row tap opens OrderDetailActivity for that row's id, and the cancel and pay
 * buttons in a row go to the presenter, with cancel going through a confirm dialog first.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.TenementAdapter;
import com.welvitro.qingkegongyu.beans.TenementBean;
import com.welvitro.qingkegongyu.contracts.TenantContracts;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.TenementPresenterImpl;

import java.util.List;

public class TenementActivity extends BaseActivity implements BaseFragment.FragmentCallback, TenantContracts.TenantModel {

    @Bind(R.id.title_tenement)
    TitleLayout mTitleLayout;
    @Bind(R.id.items_tenement)
    RecyclerView mItemsTenement;
    private TenantContracts.TenantView presenter18;
    /**
     * Rows from the last TenementBean result; the row-tap handler indexes into it, so it must be
     * set before any row can be tapped.
     */
    private List<TenementBean.DataBean> dataList;
    private TenementAdapter adapter;
    private RecyclerAdapterWithHF headerFooterAdapter;
    private QuitDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenement);
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListener() {
       // Buttons inside a row are told apart by view ID; a click on any other ID is ignored.
       adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
           @Override
           public void onItemClick2(View view, int position) {
               switch (view.getId()){
                   case R.id.tenementItem_cancel:
                       showCancelConfirm(position);
                       break;

                   case R.id.tenementItem_pay:
                        presenter18.deleteTenant(position);
                       break;
               }
           }
       });
        // Started only after the adapter and its listener exist, so the first result has somewhere
        // to go.
        startRefresh();
    }

    //弹出对话框，提示用户是否要取消当前订单
    private void showCancelConfirm(final int position) {
        // A new dialog is built for each request and kept in confirmDialog so the yes and no
        // callbacks can dismiss it; position is final so the yes callback can use it.
        confirmDialog = new QuitDialog(this);
        confirmDialog.setTitleText("");
        confirmDialog.setMessageText("您确定取消当前订单?");
        confirmDialog.setYesButton("", new QuitDialog.YesListener() {
            @Override
            public void onYes() {
              presenter18.selectTenant(position);
                confirmDialog.dismiss();
            }
        });

        confirmDialog.setNoButton("", new QuitDialog.NoListener() {
            @Override
            public void onNo() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void initViews() {

        initRefreshView(R.id.PullToRefreshView);

        mTitleLayout.setCenterContent("");

        presenter18 = new TenementPresenterImpl(this);
        adapter = new TenementAdapter(this);
        mItemsTenement.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list adapter is wrapped, and the wrapper, not the TenementAdapter, is what the
        // RecyclerView shows; an inflated layout_bottom_footer view is passed to the wrapper's c
        // method.
        headerFooterAdapter = new RecyclerAdapterWithHF(adapter);
        headerFooterAdapter.c(LayoutInflater.from(this).inflate(R.layout.layout_bottom_footer, null));
        mItemsTenement.setAdapter(headerFooterAdapter);
        headerFooterAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.c() {
            @Override
            public void a(RecyclerAdapterWithHF vhAdapter, RecyclerView.ViewHolder vh, int position) {
                // The position reported by the wrapper is used directly as an index into dataList,
                // so a tap on position 2 opens the order whose id is dataList.get(2).getId().
                int id= dataList.get(position).getId();
                OrderDetailActivity.start(TenementActivity.this, id);
            }
        });
    }

    @Override
    public void onResult(Object result) {
        // The refresh indicator is stopped for every result, null or not; only a TenementBean
        // replaces dataList and the adapter's data, and exceptions here are caught and dropped.
        stopRefresh();
        if (result != null) {
            try {
                if (result instanceof TenementBean) {
                    dataList = ((TenementBean) result).getData();
                    adapter.setData(dataList);
                    if (dataList != null) {
                        dataList.size();
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter18.hideProgress();
    }

    @Override
    public void onLogin() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        onRefreshFinished();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, TenementActivity.class);
        context.startActivity(intent);
    }
}
