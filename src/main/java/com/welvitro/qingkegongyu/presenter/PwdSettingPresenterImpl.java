/*
 * Changes the door lock password for the room saved under "order_room_id". The constructor
 * requires the context to be a SettingFunctionActivity and takes its view from the fragment in
 * settingFunction_fragments, so that fragment must already be attached. onSave validates both
 * entered passwords, then sends the first one with the room id; a reply with Code 1 calls
 * onSubmitted, and any other code shows the server message. onData, the model's result callback,
 * closes the hosting activity.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.SettingFunctionActivity;
import com.welvitro.qingkegongyu.api.ChangeLockPasswordModelImpl;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contracts.PasswordContract;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PwdSettingPresenterImpl implements PasswordContract.Presenter {
    private PasswordContract.View2 view;
    private PasswordContract.Model model;

    private Context context;
    /**
     * Set by validatePwd and read by onSave right after it, so validation must run first.
     */
    private String firstPwd;

    public PwdSettingPresenterImpl(Context context) {
        this.context = context;
        view = (PasswordContract.View2) ((SettingFunctionActivity) this.context)
                .getSupportFragmentManager().findFragmentById(R.id.settingFunction_fragments);
        model = new ChangeLockPasswordModelImpl(this.context, this);
        showProgress();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSave() {
        if (validatePwd()) {
            // A new OrderRoomsBean is the default for when no room is stored.
            OrderRoomsBean room = (OrderRoomsBean) SpUtils.get(
                    context, "order_room_id", new OrderRoomsBean());
            model.changePassword(firstPwd, room.getRoomId(), new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    view.onRefreshFinished();
                    ResponseBody bean = response.body();
                    if (bean == null) {
                        return;
                    }

                    String string;
                    try {
                        string = bean.string();
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("Code");
                        // Message is read before Code is checked, so a reply without it throws
                        // JSONException and neither branch runs.
                        String message = jsonObject.getString("Message");
                        if (code == 1) { // 修改成功
                            view.onSubmitted();
                        } else {
                            ToastUtils.show(context, message);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    view.onRefreshFinished();
                }
            });
        }
    }

    /**
     * 密码验证
     * @return  true:密码验证通过：准备修改
     */
    private boolean validatePwd() {
        Map<String, String> params = view.getParams();
        firstPwd = params.get("first_pwd");
        String secondPwd = params.get("second_pwd");
        boolean validated = false; // 验证的结果
        if (TextUtils.isEmpty(firstPwd) || TextUtils.isEmpty(secondPwd)) {
            validated = false;
            ToastUtils.showWarning(context, "密码不能为空！");
        } else {
            if (!firstPwd.equals(secondPwd)) {
                validated = false;
                ToastUtils.showWarning(context, "输入的密码不同！");
            } else {
                // Counts characters, so exactly six are required, not six digits.
                if(firstPwd.toCharArray().length != 6){
                    validated = false;
                    ToastUtils.showWarning(context, "门锁密码为六位！");
                } else  {
                    validated = true;
                }
            }

        }
        return validated;
    }

    /**
     * Called back by the model this presenter was passed to; casts the context to
     * SettingFunctionActivity and closes it.
     */
    @Override
    public void onData(Object data) {
        ((SettingFunctionActivity) context).finish();
    }
}
