/*
 * Submits a viewing request for a room type. bindRoom builds a form with cmd AddRoomLookByTypesid,
 * the type id, the name and the mobile number, and passes it to the RoomLookModelImpl created in
 * the constructor. The view is notified before the request is sent and again when it ends. On a
 * reply code of 1, the entered name is saved in SpUtils under "name" and view.close() is called.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.api.RoomLookModelImpl;
import com.welvitro.qingkegongyu.beans.NormalBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.contracts.RoomBindContracts;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRoomLookPresenterImpl implements RoomBindContracts.RoomBindView {

    private Context context;
    private RoomBindContracts.RoomBindModel view;
    private RoomBindContracts.RoomBindPresenter model;

    public AddRoomLookPresenterImpl(Context context, RoomBindContracts.RoomBindModel view) {
        this.context = context;
        this.view = view;
        this.model = new RoomLookModelImpl(this.context);
    }

    @Override
    public void bindRoom(final String name, final String phone, RentRoomBean.RentRoom bean) {
        view.onSubmitSuccess();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("cmd", "AddRoomLookByTypesid");
        arrayMap.put("typesid", bean.getId() + "");
        arrayMap.put("name", name);
        arrayMap.put("mobile", phone);
        model.submitForm(arrayMap, new Callback<NormalBean>() {
            @Override
            public void onResponse(Call<NormalBean> call, Response<NormalBean> response) {
                // This runs first on every response, before the status is checked. The view leaves
                // its submitting state even for an HTTP error or an empty body, and neither case
                // shows anything else.
                view.onSubmitFailure();
                NormalBean result = response.body();
                if (response.isSuccessful()) {
                    if (null != result) {
                        // Any code other than 1 shows the server's message and leaves the screen
                        // open.
                        if (result.getCode() == 1) {
                            SpUtils.put(context, "name", name);
                            view.close();
                        } else
                            ToastUtils.showMessage(context, result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NormalBean> call, Throwable t) {
                // A network failure only ends the submitting state; no message is shown.
                view.onSubmitFailure();
            }
        });
    }
}
