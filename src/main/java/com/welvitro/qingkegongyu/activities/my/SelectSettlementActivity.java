/*
 * Shows a single-choice list of SecurityBean list items loaded page by page by a presenter, and
 * returns the chosen item's ID and article value to the caller as the activity result. The "type"
 * and "beforeMoney" intent extras are exposed through the MeterReadingModel getters. The presenter
 * reports back through onSuccess, which supplies list data, and setEnabled, which sets the display
 * state. mSelectedId and mSelectedValue are written by onSuccess and by item clicks, and onClick
 * reads them. mPage moves forward on each non-empty result and returns to 1 in onRefresh.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.SecurityFAdapter;
import com.welvitro.qingkegongyu.beans.SecurityBean;
import com.welvitro.qingkegongyu.contracts.MeterReadingContracts;
import com.welvitro.qingkegongyu.editViews.ExplainDialogFragment;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.presenter.SecurityListPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSettlementActivity extends BaseActivity implements BaseFragment.FragmentCallback, BaseRecyclerViewAdapter.OnItemClickListener, MeterReadingContracts.MeterReadingModel {

    /**
     * Key for mSelectedId in the result intent; the value travels beside it under "money".
     */
    public static final String EXTRA_ID = "getId";
    /**
     * Result code passed to setResult by onClick.
     */
    public static final int RESULT_SELECT = 0x00de;
    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.LoginResultView)
    LoginResultView mLoginResultView;
    private SecurityFAdapter mAdapter;
    private RecyclerAdapterWithHF mHeaderAdapter;
    /**
     * The list from the latest onSuccess; it stays null until the first result arrives.
     */
    private List<SecurityBean.DataBean.ListBean> mListBeans;
    private String mType;
    private int mBeforeMoney;
    /**
     * 0 in both selection fields means nothing is selected, as set when a selected row is tapped
     * again.
     */
    private int mSelectedId;
    private int mSelectedValue;
    private MeterReadingContracts.MeterReadingView mPresenter;
    private ExplainDialogFragment mExplainDialog;
    private final String TAG_EXPLAIN = "explain";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_settlement);
        ButterKnife.bind(this);
        initView();

    }

    private void setLoginResultDisplay(boolean result) {
        if (mLoginResultView != null) {
            mLoginResultView.setResultDisplay(result);
        }
    }

    private void initView() {
        // The adapter has to exist before initHeader, because initHeader wraps it in
        // mHeaderAdapter.
        mAdapter = new SecurityFAdapter(this);
        initHeader();
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        // Falls back to 0 when the caller passes no "beforeMoney" extra; getCurrentReading returns
        // this value.
        mBeforeMoney = intent.getIntExtra("beforeMoney", 0);
        // mType and mBeforeMoney are read first, so from here on the model getters return the
        // intent values.
        mPresenter = new SecurityListPresenterImpl(this, this);
        mAdapter.setViewMode(1);
        mAdapter.setSelectMode(true);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView shows the wrapping mHeaderAdapter rather than mAdapter, so the
        // wrapper's extra view appears along with the rows.
        mRecyclerView.setAdapter(mHeaderAdapter);
        startRefresh();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first visible child's top is 0 only when the list is scrolled to its start.
                // Pull-to-refresh is allowed there and forbidden otherwise.
                int top = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                if (refreshView != null) {
                    if (0 == top) {
                        refreshView.setIsRefresh(false);
                    } else {
                        refreshView.setIsRefresh(true);
                    }
                }
            }
        });
        mExplainDialog = new ExplainDialogFragment();
        mExplainDialog.setStyle(R.style.MyDialog, R.style.MyDialog);

        // "Explain" defaults to true, so the explanation dialog opens by itself on the first visit
        // only; the flag is stored as false before it is shown.
        boolean explain = (boolean) SpUtils.get(SelectSettlementActivity.this, "Explain", true);
        if (explain) {
            SpUtils.put(SelectSettlementActivity.this, "Explain", false);
            close();
        }
        // The title's right icon reopens the same explanation dialog on every tap.
        mTitleLayout.setRightImage(R.drawable.explain);
        mTitleLayout.setRightOnClick(new TitleLayout.OnRightClickListener() {
            @Override
            public void onRightClick() {
                close();
            }
        });
    }

    /**
     * Shows the explanation dialog under TAG_EXPLAIN; the null check covers any call made before
     * initView creates the dialog.
     */
    public void close() {
        if (mExplainDialog != null) {
            mExplainDialog.show(getSupportFragmentManager(), TAG_EXPLAIN);
        }
    }

    private void initHeader() {
        initRefreshView(R.id.PullToRefreshView);
        // The load_more layout is inflated without a parent and then handed to both
        // initLoginAnimation and the wrapping adapter.
        View loadMode = LayoutInflater.from(this).inflate(R.layout.load_more, null);
        initLoginAnimation(true, loadMode);
        mHeaderAdapter = new RecyclerAdapterWithHF(mAdapter);
        mHeaderAdapter.c(loadMode);
    }

    @Override
    public void onItemClick2(View view, int position) {
        // Only taps on the select view change the choice, which behaves as a single-choice toggle.
        // Example: rows A (ID 5, value 30) and B (ID 7, value 50); tapping unselected B sets 7/50,
        // marks B and clears A; tapping B again sets 0/0 and clears every row.
        if (view.getId() == R.id.select) {
            int size = mListBeans.size();
            for (int i = 0; i < size; i++) {
                SecurityBean.DataBean.ListBean bean = mListBeans.get(i);
                if (i == position) {
                    boolean isSelect = bean.getIsSelect();
                    if (!isSelect) {
                        mSelectedId = bean.getID();
                        mSelectedValue = bean.getArticleValue();
                    } else {
                        mSelectedId = 0;
                        mSelectedValue = 0;
                    }
                    bean.setIsSelect(!isSelect);
                } else {
                    bean.setIsSelect(false);
                }
            }
            // The whole list is redrawn because any other row may have lost its selection.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String showError2() {
        return mType;
    }

    @Override
    public int getLastReading() {
        // The last reading is fixed at 0, while the current reading is the beforeMoney extra.
        return 0;
    }

    @Override
    public int getCurrentReading() {
        return mBeforeMoney;
    }

    @Override
    public String getUnit() {
        // Maps type "0" to "0" and every other type to "1". This requires the "type" extra: when
        // it is absent, mType is null and equals throws.
        return mType.equals("0") ?
                "0" : "1";
    }

    @Override
    public void setEnabled(boolean enabled) {
        // When enabled, the rows are replaced by one placeholder item with ID -1; mListBeans and
        // the current selection are left unchanged.
        setLoginResultDisplay(enabled);
        if (enabled) {
            List<SecurityBean.DataBean.ListBean> list = new ArrayList<>();
            SecurityBean.DataBean.ListBean bean = new SecurityBean.DataBean.ListBean();
            bean.setID(-1);
            list.add(bean);
            mAdapter.setData(list);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Null results and calls made before the adapter and list exist are ignored.
        if (object != null && mAdapter != null && mRecyclerView != null) {
            // Unchecked cast, so the presenter must deliver a List of
            // SecurityBean.DataBean.ListBean.
            mListBeans = (List<SecurityBean.DataBean.ListBean>) object;
            mAdapter.setData(mListBeans);
            // A non-empty page advances mPage and preselects the first item, replacing any earlier
            // choice, without setting that row's isSelect flag. An empty page leaves the page
            // number and the selection as they were.
            if (mListBeans.size() != 0) {
                mPage++;
                SecurityBean.DataBean.ListBean bean = mListBeans.get(0);
                mSelectedId = bean.getID();
                mSelectedValue = bean.getArticleValue();
            }
        }

    }

    @OnClick(R.id.ok)
    public void onClick() {
        // isFastClick drops repeated taps. With nothing selected, the result carries ID 0 and
        // money 0.
        if (!CommonTools.isFastClick()) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ID, mSelectedId);
            intent.putExtra("money", mSelectedValue);
            setResult(RESULT_SELECT, intent);
            finish();
        }
    }

    /**
     * Page number that onLogin asks for next; it starts at 1.
     */
    int mPage = 1;

    @Override
    public void onLogin() {
        // Requests the current mPage. Because onSuccess increments it after each non-empty page,
        // repeated calls ask for pages 1, 2, 3 in turn.
        mPresenter.selectMonth(mPage);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page before requesting, so later onLogin calls count up from there
        // again.
        mPage = 1;
        mPresenter.selectMonth(mPage);
    }
}
