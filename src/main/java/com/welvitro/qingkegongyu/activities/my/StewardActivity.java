/*
 * Shows a vertical list of StewardBean entries with an empty-state layout. onCreate binds the
 * views and then calls close, which builds the presenter and adapter and calls the presenter's
 * hideProgress. Results come back through onResult, which shows or hides the empty-state layout
 * and hands the data to the adapter. Item clicks read the clicked view's tag and pass it to
 * handleTag.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.StewardAdapter;
import com.welvitro.qingkegongyu.beans.StewardBean;
import com.welvitro.qingkegongyu.callback.PlayerControl;
import com.welvitro.qingkegongyu.contracts.StewardContracts;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.StewardPresenterImpl;

import java.util.List;

public class StewardActivity extends BaseActivity implements StewardContracts.StewardModel,PlayerControl{
    private static final String TAG = StewardActivity.class.getSimpleName();

    @Bind(R.id.steward_title)
    TitleLayout mStewardTitle;
    @Bind(R.id.steward_items)
    RecyclerView mStewardItems;
    @Bind(R.id.rl_no_date)
    RelativeLayout mRlNoDate;
    /**
     * Last list received in onResult; cleared in onDestroy.
     */
    private List<StewardBean.DataListBean> dataList;
    private StewardContracts.StewardView presenter;
    private StewardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steward);
        ButterKnife.bind(this);
        close();
    }

    @Override
    public void close() {
        mStewardTitle.setCenterContent("");

        presenter = new StewardPresenterImpl(this);

        adapter = new StewardAdapter(this);
        mStewardItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mStewardItems.setAdapter(adapter);
        presenter.hideProgress();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                // The adapter's item views are expected to carry a String tag; a tag of any other
                // type throws ClassCastException here.
                String id = (String) view.getTag();

                handleTag(id);

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showError2() {

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, StewardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResult(Object object) {
        // A non-null List result sets the empty-state layout: an empty list shows mRlNoDate, and a
        // list of 3 hides it. Whatever its type, the object, null included, still goes to
        // adapter.setData, and any exception is caught and dropped.
        try {
            if (object != null) {
                if (object instanceof List) {
                    dataList = (List<StewardBean.DataListBean>) object;
                    if (dataList == null || dataList.size() == 0) {
                        mRlNoDate.setVisibility(View.VISIBLE);
                    } else {
                        mRlNoDate.setVisibility(View.GONE);
                    }

                }
            }
            adapter.setData(object);
        } catch (Exception e) {
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        onRefreshFinished();
        dataList = null;

    }



}
