/*
 * Shows a pageable list of coupons in a RecyclerView with a load-more footer, and sends a tapped
 * coupon to the screen that redeems it by category. The type and state arguments are exposed to
 * SecurityListPresenterImpl through showError2 and getLastReading. Results arrive in onSuccess,
 * which hands them to the adapter and advances page. onRefresh restarts from page 1, while onLogin
 * requests the current page. setEnabled toggles LoginResultView, and when true it replaces the
 * list with a single placeholder row whose ID is -1.
 */
package com.welvitro.qingkegongyu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.welvitro.qingkegongyu.BaseFragment;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.MainActivity;
import com.welvitro.qingkegongyu.activities.my.BuyElectActivity;
import com.welvitro.qingkegongyu.activities.my.SecurityActivity;
import com.welvitro.qingkegongyu.adapters.BaseRecyclerViewAdapter;
import com.welvitro.qingkegongyu.adapters.SecurityFAdapter;
import com.welvitro.qingkegongyu.contracts.MeterReadingContracts;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.beans.SecurityBean;
import com.welvitro.qingkegongyu.editViews.ChooseRoomDialog;
import com.welvitro.qingkegongyu.editViews.LoginResultView;
import com.welvitro.qingkegongyu.presenter.SecurityListPresenterImpl;
import com.welvitro.qingkegongyu.tools.AppManager2;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.welvitro.qingkegongyu.ui.activity.WashClothActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SecurityFragment extends BaseFragment implements BaseFragment.FragmentCallback,
        BaseRecyclerViewAdapter.OnItemClickListener, MeterReadingContracts.MeterReadingModel {
    private static final String TAG = "SecurityFragment";
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.LoginResultView)
    LoginResultView mLoginResultView;

    private SecurityFAdapter securityAdapter;
    private RecyclerAdapterWithHF hfAdapter;
    private List<SecurityBean.DataBean.ListBean> dataList;
    private MeterReadingContracts.MeterReadingView presenter;

    private String type;
    private int state;
    /**
     * Next page to request. It is reset to 1 on refresh and increased after each non-null result
     * that arrives while the list view is bound.
     */
    private int page = 1;

    private ArrayList<OrderRoomsBean> orderRooms; //已入住多个房间ID集合
    private OrderRoomsBean selectedRoom;// 记录入住时被选中的ID

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_use, container, false);
        super.initRefreshView(view, R.id.PullToRefreshView, this);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Arguments are required: with none, getArguments returns null and this line throws.
        type = bundle.getString("type");
        state = bundle.getInt("state");
        initRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a refresh.
        startRefresh();
    }

    private void initRecyclerView() {
        presenter = new SecurityListPresenterImpl(getContext(), this);
        securityAdapter = new SecurityFAdapter(getContext());
        // dataList has not been loaded yet at this point; rows come later through onSuccess.
        securityAdapter.setData(dataList);
        View mLoadMore = LayoutInflater.from(getContext()).inflate(R.layout.load_more, null);
        initLoginAnimation(true, mLoadMore);
        securityAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hfAdapter = new RecyclerAdapterWithHF(securityAdapter);
        hfAdapter.c(mLoadMore);
        mRecyclerView.setAdapter(hfAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 0 only at the top of the list or when it is empty; the refresh view's flag is
                // set false in that case and true otherwise.
                int nCurrentScrollY = recyclerView != null && recyclerView.getChildCount() != 0 ? recyclerView.getChildAt(0).getTop() : 0;
                if (refreshView != null) {
                    //nCurrentScrollY == 0 在顶部
                    if (nCurrentScrollY == 0) {
                        refreshView.setIsRefresh(false);
                    } else {
                        refreshView.setIsRefresh(true);
                    }
                }
            }
        });

        // The "Explain" flag defaults to true. On the first run it is saved as false, and if the
        // host is SecurityActivity, that activity's close is called. Later runs skip this block.
        boolean isNewDevice = (boolean) SpUtils.get(getActivity(), "Explain", true);
        if (isNewDevice) {
            SpUtils.put(getActivity(), "Explain", false);
            if (getActivity() instanceof SecurityActivity) {
                ((SecurityActivity) getActivity()).close();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick2(View view, int pos) {
        switch (view.getId()) {
            case R.id.relative:
                MobclickAgent.onEvent(SecurityFragment.this.getActivity(), "coupon_use"); // = 使用（优惠券标记使用）
                // pos indexes dataList, which holds the most recent result passed to onSuccess.
                SecurityBean.DataBean.ListBean bean = dataList.get(pos);
                int type = bean.getCategory();
                int articleValue = bean.getArticleValue();
                int id = bean.getID();
                int minout = bean.getMinimumConsumption();
                if (type == 1) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("name", "juan");
                    AppManager2 manager2 = AppManager2.getInstance();
                    manager2.setMinimumConsumption(minout);
                    manager2.setCouponId(id);
                    manager2.setArticleValue(articleValue);
                    startActivity(intent);
                } else if (type == 2) {
                    // Both the room list and the selected room are read through SpUtils with empty
                    // defaults. Several saved rooms open the picker. Otherwise a saved room with
                    // both an id and a name is needed before BuyElectActivity opens, and without
                    // one the not_ruzhu message is shown.
                    orderRooms = (ArrayList<OrderRoomsBean>) SpUtils.get(getActivity(), "order_room_bean", new ArrayList<OrderRoomsBean>());
                    selectedRoom = (OrderRoomsBean) SpUtils.get(getActivity(), "order_room_id", new OrderRoomsBean());
                    if (orderRooms.size() > 0) {
                        showRoomPicker(articleValue, minout, id);
                    } else if (selectedRoom == null || TextUtils.isEmpty(selectedRoom.getRoomId()) || TextUtils.isEmpty(selectedRoom.getRoomName())) {
                        ToastUtils.show(getActivity(), getString(R.string.not_ruzhu));

                    } else {
                        Intent i = new Intent(getContext(), BuyElectActivity.class);
                        i.putExtra("money", articleValue);
                        i.putExtra("getId", id);
                        i.putExtra("mini", minout);
                        startActivity(i);
                    }

                } else {
                    WashClothActivity.start(getActivity());
                }
                break;
        }
    }

    private void showRoomPicker(final int articleValue, final int minout, final int id) {
        // Names are listed in orderRooms order, so the picker's pos maps straight back to
        // orderRooms.
        String strRoomName[] = new String[orderRooms.size()];
        for (int i = 0; i < orderRooms.size(); i++) {
            strRoomName[i] = orderRooms.get(i).getRoomName();
        }
        final ChooseRoomDialog roomDialog = new ChooseRoomDialog(getActivity(), strRoomName);
        roomDialog.show();
        roomDialog.setYesOnclickListener(new ChooseRoomDialog.OnRoomSelectedListener() {
            @Override
            public void onRoomSelected(int pos) {
                OrderRoomsBean room = orderRooms.get(pos);
                // The chosen room is saved under order_room_id, the same key that onItemClick2
                // reads when no room list is saved.
                SpUtils.put(getActivity(), "order_room_id", room);
                roomDialog.dismiss();
                Intent intent = new Intent(getContext(), BuyElectActivity.class);
                intent.putExtra("money", articleValue);
                intent.putExtra("getId", id);
                intent.putExtra("mini", minout);
                // Unlike the direct BuyElectActivity path in onItemClick2, this intent also
                // carries the name extra.
                intent.putExtra("name", "juan");
                startActivity(intent);
            }
        });
    }


    private void clearItems() {

    }

    @Override
    public void onSuccess(Object data) {
        if (data != null) {
            dataList = (List<SecurityBean.DataBean.ListBean>) data;
            if (mRecyclerView != null) {
                page++;
                securityAdapter.setData(data);
            }
        }
    }

    @Override
    public void onLogin() {
        // Requests page without resetting it, so after a successful load this asks for the next
        // page.
        presenter.selectMonth(page);
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes a refresh always load the first page; a successful
        // result then moves page to 2.
        page = 1;
        presenter.selectMonth(page);
    }


    public void setLoginResultVisible(boolean bool) {
        if (mLoginResultView != null) {
            mLoginResultView.setResultDisplay(bool);
        }
    }

    @Override
    public String showError2() {
        return type;
    }

    @Override
    public int getLastReading() {
        return state;
    }

    @Override
    public int getCurrentReading() {
        return 0;
    }

    @Override
    public String getUnit() {
        return "0";
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // true shows LoginResultView and swaps the list for one bean with ID -1. false only hides
        // the result view and leaves the rows as they are.
        setLoginResultVisible(isEnabled);
        if (isEnabled) {
            List<SecurityBean.DataBean.ListBean> datas = new ArrayList<>();
            SecurityBean.DataBean.ListBean bean = new SecurityBean.DataBean.ListBean();
            bean.setID(-1);
            datas.add(bean);
            securityAdapter.setData(datas);
        }
    }
}
