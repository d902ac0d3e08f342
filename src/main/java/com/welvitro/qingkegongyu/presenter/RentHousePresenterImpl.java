/*
 * Loads the list of rent houses through a RentHouseModelImpl, keeps the latest successful list in
 * houses, and opens a house's detail screen when the user selects it. reload clears the
 * no-more-data state, requests the list asynchronously, and pushes the result to the view.
 * selectPosition reads from that cached list, so it does nothing until one load has succeeded.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.net.Uri;

import com.welvitro.qingkegongyu.activities.HouseDetailActivity;
import com.welvitro.qingkegongyu.api.RentHouseModelImpl;
import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.contracts.RentHouseContracts;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RentHousePresenterImpl implements RentHouseContracts.RentHouseView {
    private static final String TAG = "RentHousePresenterImpl";
private List<RentHousesBean.RentHouse> houses;
    private Context context;
    private RentHouseContracts.RentHouseModel view;
    private RentHouseContracts.RentHousePresenter model;
    private Uri uri;
    Call<ResponseBody> call;
    public RentHousePresenterImpl(RentHouseContracts.RentHouseModel view, Context context) {
        this.view = view;
        this.context = context;
        model = new RentHouseModelImpl(this.context);
    }

    @Override
    public void selectPosition(int pos) {
        // Before the first successful load the list is null, and any index outside 0 to size-1 is
        // ignored; with 3 houses, a pos of 3 returns at once.
        if (houses == null || pos<0 || pos>=houses.size()){
            return;
        }
        RentHousesBean.RentHouse rentHouse = houses.get(pos);
        // 跳转到房源详情
        HouseDetailActivity.start(context,rentHouse);
    }

    @Override
    public void reload() {
        view.onNoMoreData();
        model.loadRentHouses(new Callback<RentHousesBean>() {
            @Override
            public void onResponse(Call<RentHousesBean> call, Response<RentHousesBean> response) {
                // The refresh is ended for every HTTP response, before the result is checked.
                view.onRefreshFinished();
                RentHousesBean result = response.body();
                // A non-2xx status, a null body or a code other than 1 all set loading to true and
                // keep the previous houses list.
                if (!response.isSuccessful() || response.body() == null || result.getCode() != 1) {
                    view.setLoading(true);
                    return;
                }
                // The cached list is replaced as a whole, not appended to, so selectPosition
                // indexes match the list just shown.
                houses = result.getDataList();
                view.showRentHouses(houses);
                view.setLoading(false);
            }

            @Override
            public void onFailure(Call<RentHousesBean> call, Throwable t) {
                // A transport failure takes the same loading state as a failed response, though
                // here it is set before the refresh ends.
                view.setLoading(true);
                view.onRefreshFinished();
            }
        });
    }
}
