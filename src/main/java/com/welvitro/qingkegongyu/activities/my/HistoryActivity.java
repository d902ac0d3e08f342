/*
 * Shows a list of history records with pull-to-refresh. onCreate first sets up the refresh view,
 * then creates the presenter and the RecyclerView, whose item adapter is wrapped so it can carry a
 * footer, and starts a refresh. Refresh requests go to the presenter. Records come back through
 * showHistory, the HistoryContract.View2 callback, which replaces the shared list, feeds it to the
 * adapter and switches the empty-state view. Tapping a row launches PingJiaAcitvity with that
 * record's id.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.HistoryAdapter;
import com.welvitro.qingkegongyu.beans.HistoryBean;
import com.welvitro.qingkegongyu.contracts.HistoryContract;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.HistoryPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements BaseFragment.FragmentCallback,HistoryContract.View2 {
    @Bind(R.id.title_history)
    TitleLayout mTitleHistory;
    @Bind(R.id.rv_datas)
    RecyclerView mRvDatas;
    @Bind(R.id.rl_no_date)
    RelativeLayout mRlNoDate;

    private HistoryContract.Presenter presenter;


    private HistoryAdapter historyAdapter;
    private RecyclerAdapterWithHF headerAdapter;
    /**
     * Starts empty and is replaced by whatever list showHistory receives; the click listener reads
     * this field at tap time.
     */
    private List<HistoryBean.DataListBean> historyList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        // Runs before close(), so the refresh view is set up before close() ends with
        // startRefresh().
        showError2();

        close();
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void close() {
      mTitleHistory.setCenterContent("历史记录");

      // The presenter is assigned only here, so onRefresh depends on close() having run.
      presenter = new HistoryPresenterImpl(this,this);
      historyAdapter=new HistoryAdapter(historyList,this);
      mRvDatas.setLayoutManager(new LinearLayoutManager(getBaseContext()));
      historyAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
          @Override
          public void onItemClick2(View v, int  position) {
              // Reads historyList when the tap happens, so it indexes the list most recently
              // stored by showHistory, not the empty one the adapter was built with.
              PingJiaAcitvity.launch(historyList.get(position).getId(),HistoryActivity.this);
          }
      });
      // The RecyclerView gets the wrapper, not historyAdapter itself, so the footer inflated below
      // appears after the rows.
      headerAdapter=new RecyclerAdapterWithHF(historyAdapter);
      View footer = LayoutInflater.from(this).inflate(R.layout.layout_bottom_footer, null);
      headerAdapter.c(footer);
      mRvDatas.setAdapter(headerAdapter);
      startRefresh();
    }
    @Override
    public void onLogin() {

    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }
    private void showError2() {

        initRefreshView(R.id.PullToRefreshView);



    }

    @Override
    public void showHistory(List<HistoryBean.DataListBean> data) {
        // Keeps the passed list itself, without copying it. A null or empty list shows mRlNoDate,
        // and any other list hides it, so the empty view always matches the latest data.
        historyList=data;
        historyAdapter.setData(historyList);
        if(historyList==null||historyList.size()==0){
            mRlNoDate.setVisibility(View.VISIBLE);
        }else {
            mRlNoDate.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the refresh state from BaseActivity when the screen goes away.
        onRefreshFinished();


    }




}
