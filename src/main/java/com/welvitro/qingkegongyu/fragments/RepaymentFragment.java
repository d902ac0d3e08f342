/*
 * Shows repayment groups, each as its own RecyclerView page inside a popup list view, and a bottom
 * bar that slides up with the amount to pay. Data arrives through onSuccess from
 * RepaymentListPresenterImpl. The first delivery builds one page and one adapter per group and
 * stores them in RepaymentDataHolder; later deliveries only refresh those adapters. Item taps and
 * group selections go to the presenter, and totals come back through showAmount, which drives the
 * bar's show and hide animations. The animating flag blocks item taps while either animation runs,
 * and the coupon getters read shared values from AppManager2.
 */
package com.welvitro.qingkegongyu.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.RepaymentAdapter;
import com.welvitro.qingkegongyu.contracts.RepaymentContracts;
import com.welvitro.qingkegongyu.beans.RepaymentBean;
import com.welvitro.qingkegongyu.editViews.PopupListView;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.editViews.RepaymentCodePopup;
import com.welvitro.qingkegongyu.presenter.RepaymentListPresenterImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.RepaymentDataHolder;
import com.welvitro.qingkegongyu.tools.AppManager2;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RepaymentFragment extends BaseFragment implements BaseFragment.FragmentCallback,
        BaseRecyclerViewAdapter.OnItemClickListener, RepaymentContracts.RepaymentModel,
        PopupListView.PopupActionListener, RepaymentCodePopup.PopupActionListener {

    public static final int REQUEST_CODE = 456;
    private RepaymentListPresenterImpl repaymentPresenter;
    private RepaymentDataHolder repaymentData;
    /**
     * Translation of the bottom bar before any animation. Showing the bar animates back to this
     * value, and hiding it animates to this value plus bottomLayoutHeight.
     */
    private float bottomLayoutTranslationY;
    /**
     * bottomLayoutHeight is the bar's measured height. currentPosition is the selected group
     * index, used to pick its adapter, view and data bean. animDuration is the show and hide
     * length in milliseconds.
     */
    private int bottomLayoutHeight,
            currentPosition,
            animDuration = 200;
    /**
     * Set from the start of a show or hide animation until its end callback; onItemClick2 ignores
     * taps while it is true.
     */
    private boolean animating = false;
    /**
     * SFT status of the selected group, copied in onItemSelected and returned by getPeriod; it
     * stays 0 until a group is selected.
     */
    private int sftStatus;

    @Bind(R.id.TitleLayout)
    TitleLayout mTitleLayout;
    @Bind(R.id.main_load)
    RelativeLayout mLoad;
    @Bind(R.id.repayment_external)
    RelativeLayout mExternalLayout;
    @Bind(R.id.repayment_bottom_money)
    TextView mRepaymentBottomMoney;
    @Bind(R.id.popup_list)
    PopupListView mPopupListView;
    @Bind(R.id.bottom_click)
    LinearLayout mLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_repayment, container, false);
        super.initRefreshView(view, R.id.PullToRefreshView, RepaymentFragment.this);
        // Binding has to come before initViews, because initViews and initBottomLayout use
        // mPopupListView and mLayout.
        ButterKnife.bind(RepaymentFragment.this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Calls clear on the shared AppManager2 instance, whose values back getOverdueDays,
        // getRepaymentId and getMonths.
        AppManager2.getInstance().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the presenter reports not agreed, the mLoad overlay is shown and refreshing stops
        // instead of data being loaded; otherwise a refresh is started.
        if (!repaymentPresenter.isAgreed()) {
            setPaid(true);
            stopRefresh();
        } else {
            this.startRefresh();
        }
    }

    /**
     * Runs after binding. It creates the presenter with this fragment as its view, passes this
     * fragment to the popup list through setCurrentRoom, and hides the bottom bar straight away.
     */
    private void initViews() {
        repaymentData = new RepaymentDataHolder();
        repaymentPresenter = new RepaymentListPresenterImpl(getActivity(), this);
        mPopupListView.setCurrentRoom(this);
        initBottomLayout();
    }

    @Override
    public void onSuccess(Object o) {
        if (o != null) {
            try {
                List<RepaymentBean.DataBean> dataBeen = (List<RepaymentBean.DataBean>) o;
                repaymentData.setDataBeans(dataBeen);
                mPopupListView.setItemDatas(repaymentData.getDataBeans());
                List<View> viewList = this.repaymentData.getViews();
                // Pages are built only when the holder has none yet. On later calls the existing
                // adapters keep their pages and only receive the new rows.
                if (viewList == null || viewList.size() == 0) {
                    List<View> mViewList = new ArrayList<>();
                    List<RepaymentAdapter> mRepayments = new ArrayList<>();
                    LayoutInflater mInflater = LayoutInflater.from(getContext());
                    for (int i = 0; i < dataBeen.size(); i++) {
                        final RepaymentAdapter mAdapter = new RepaymentAdapter(getContext(), dataBeen.get(i).getRepaymentData());
                        // Each group gets a freshly inflated page with its own RecyclerView and
                        // adapter. Views and adapters are added in dataBeen order, so index i
                        // means the same group in all three lists.
                        View convertView = mInflater.inflate(R.layout.frist_bottom, null);

                        RecyclerView mRecycler = (RecyclerView) convertView.findViewById(R.id.recyclerView);
                        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                        mRecycler.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(this);
                        mRepayments.add(mAdapter);
                        mViewList.add(convertView);
                        //注册自定义滚动监听
                        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // Top of the first visible child: 0 at the top of the list or when
                                // it is empty, negative once the list is scrolled down.
                                int nCurrentScrollY = recyclerView != null && recyclerView.getChildCount() != 0 ? recyclerView.getChildAt(0).getTop() : 0;
                                if (refreshView != null) {
                                    //nCurrentScrollY == 0 在顶部
                                    if (nCurrentScrollY == 0) {
                                        // The refresh view's flag is set false when the list is at
                                        // the top and true at any other scroll position.
                                        refreshView.setIsRefresh(false);
                                    } else {
                                        refreshView.setIsRefresh(true);
                                    }
                                }
                            }
                        });
                    }
                    this.repaymentData.setViews(mViewList);
                    this.repaymentData.setAdapters(mRepayments);
                } else {
                    List<RepaymentAdapter> mAdapters = this.repaymentData.getAdapters();
                    List<RepaymentBean.DataBean> mDataBeans = this.repaymentData.getDataBeans();
                    // Pairs adapter i with group i of the new data, relying on the index order
                    // fixed when the pages were built.
                    for (int i = 0; i < mAdapters.size(); i++) {
                        mAdapters.get(i).setData(mDataBeans.get(i).getRepaymentData());
                    }
                    // A zero total hides the bottom bar, and its amount text is reset once the
                    // hide animation ends.
                    showAmount(0);
                }
                // The popup list receives the page views on every call, including refreshes where
                // the pages are unchanged.
                mPopupListView.setItemViews(this.repaymentData.getViews());

            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs once, from initViews. It measures the bar, records its starting translation and slides
     * it down by its own height. No duration is set, so the animator's default length applies, and
     * the bar is already GONE from the start of that animation.
     */
    private void initBottomLayout() {
        measureBottomLayout();
        //记录mLayout原始TranslationY
        bottomLayoutTranslationY = mLayout.getTranslationY();
        //使用ObjectAnimator隐藏mLayout
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLayout, "translationY",
                new float[]{bottomLayoutTranslationY, bottomLayoutTranslationY + bottomLayoutHeight});
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    @Override
    public void onItemClick2(View view, int postion) {
        // Taps are ignored while the bottom bar is animating. Only the repayment_left view passes
        // the tapped row and the current group index to the presenter.
        if (!animating) {
            switch (view.getId()) {
                case R.id.repayment_left:
                    repaymentPresenter.setProgress(postion, this.currentPosition);
                    break;
            }
        }
    }


    @Override
    public void showLoading() {
        // Redraws only the selected group's adapter. showAmount calls this first, so the list
        // reflects the latest selection before the bar updates.
        RepaymentAdapter adapter = repaymentData.getAdapters().get(currentPosition);
        adapter.notifyDataSetChanged();
    }


    // 显示mLayout
    private void showBottomLayout() {
        //如果此时显示的话就返回
        if (mLayout.getVisibility() == View.VISIBLE) {
            // Returning early when the bar is already visible means repeated positive totals only
            // update the amount text.
            return;
        }
        //使用ObjectAnimator显示mLayout
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLayout, "translationY",
                new float[]{bottomLayoutTranslationY});
        // With a single target value, the animator starts from the bar's current translation
        // (bottomLayoutTranslationY plus bottomLayoutHeight after a hide) and slides the bar back
        // up.
        animator.setDuration(animDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mLayout.setVisibility(View.VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPopupListView != null) {
                    // Once the bar is fully up, bottom padding equal to its height keeps the popup
                    // list's last rows from sitting under it; hideBottomLayout removes this
                    // padding.
                    mPopupListView.setPadding(0, 0, 0, bottomLayoutHeight);
                    mPopupListView.requestLayout();
                }
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Mirrors showBottomLayout, but the padding is removed at the start, and the amount text is
     * reset to ￥0 only after the bar has slid out and become GONE.
     */
    private void hideBottomLayout() {
        //如果mLayout还没有显示，或者已经隐藏，就返回
        if (mLayout == null || mLayout.getVisibility() == View.GONE) {
            return;
        }

        //使用ObjectAnimator隐藏底部栏
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLayout, "translationY",
                new float[]{bottomLayoutTranslationY, bottomLayoutTranslationY + bottomLayoutHeight});
        animator.setDuration(animDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mPopupListView.setPadding(0, 0, 0, 0);
                mPopupListView.requestLayout();
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mLayout != null) {
                    //隐藏mLayout
                    mLayout.setVisibility(View.GONE);
                    mRepaymentBottomMoney.setText("￥0");
                    animating = false;
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }

    public void measureBottomLayout() {
        // measure(0, 0) passes UNSPECIFIED specs for width and height, so bottomLayoutHeight is
        // the bar's natural height even before layout.
        mLayout.measure(0, 0);
        bottomLayoutHeight = mLayout.getMeasuredHeight();
    }

    @Override
    public void setPaid(boolean b) {
        if (mLoad != null) {
            if (b) {
                mLoad.setVisibility(View.VISIBLE);
            } else {
                mLoad.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Only ever makes mExternalLayout visible; this method never hides it.
        if (mExternalLayout != null && mExternalLayout.getVisibility() != View.VISIBLE) {
            mExternalLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isRepaying() {
        return mLoad != null && mLoad.getVisibility() == View.VISIBLE;
    }

    @Override
    public RepaymentFragment getFragment() {
        return RepaymentFragment.this;
    }


    @OnClick(R.id.repayment_pay)
    public void onClick() {
        // isFastClick filters rapid taps on top of the debouncing listener. onNoMoreData runs
        // before the analytics event and before the presenter's goToPay.
        if (!CommonTools.isFastClick()) {
            onNoMoreData();
            MobclickAgent.onEvent(RepaymentFragment.this.getActivity(), "repay");  // = 支付按钮点击量
            repaymentPresenter.goToPay(getContext(), this);
        }
    }


    @Override
    public int getPeriod() {
        // Returns the SFT status of the group last picked in onItemSelected, or 0 before any pick.
        return sftStatus;
    }

    /**
     * getOverdueDays, getRepaymentId and getMonths return the minimum consumption, coupon ID and
     * article value held by AppManager2. SecurityFragment sets these values when a category-1
     * coupon is used.
     */
    @Override
    public int getOverdueDays() {
        return AppManager2.getInstance().getMinimumConsumption();
    }

    @Override
    public int getRepaymentId() {
        return AppManager2.getInstance().getCouponId();
    }

    @Override
    public int getMonths() {
        return AppManager2.getInstance().getArticleValue();
    }

    @Override
    public void showAmount(double amount) {
        showLoading();
        if (mRepaymentBottomMoney != null) {
            if (amount > 0) {
                String amountString = CommonTools.formatAmount(amount);
                DecimalFormat df = new DecimalFormat("#.00");
                mRepaymentBottomMoney.setText(CommonTools.highlightText(getContext(),
                        "待支付" + df.format(amount) + "元", amountString, R.color.c_ff5353));
                showBottomLayout();
            } else {
                hideBottomLayout();
            }
        }
    }

    @Override
    public void obtainCode() {

    }

    @Override
    public void pay() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears animating so the flag does not stay set if a bar animation never reached its end
        // callback.
        animating = false;
    }

    @Override
    public void onItemSelected(int postion) {
        this.currentPosition = postion;
        RecyclerView mRecycler = (RecyclerView) repaymentData.getViews().get(this.currentPosition).findViewById(R.id.recyclerView);
        mRecycler.smoothScrollToPosition(0);
        this.sftStatus = repaymentData.getDataBeans().get(this.currentPosition).getSFTstatus();
    }

    @Override
    public void onClose() {
        // When the popup closes, the presenter clears the selection in the current group.
        this.repaymentPresenter.clearSelection(currentPosition);
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh only calls the presenter's hideProgress; new rows reach the fragment
        // through onSuccess.
        repaymentPresenter.hideProgress();
    }

}
