/*
 * Validates a new lock password typed twice in the view and uploads it for the room stored in
 * preferences. The constructor casts the context to SettingFunctionActivity and takes the view
 * from that activity's fragment container, so it must be built after that fragment is attached.
 * upload() runs judge(), which also sets mPwd, and then sends mPwd with the room id. A code of 1
 * closes the view; any other code shows the server message.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.SettingFunctionActivity;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contract.ChangePwdContract;
import com.welvitro.qingkegongyu.model.ChangePwdModelImpl;
import com.welvitro.qingkegongyu.tools.SPutils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwdPresenterImpl implements ChangePwdContract.Presenter {


    private Context mContext;
    private ChangePwdContract.Model mModel;
    private ChangePwdContract.View mView;
    /**
     * Written by judge() from the first entry and read by upload(); it keeps the last checked
     * value even when the check fails.
     */
    private String mPwd;

    public ChangePwdPresenterImpl(Context context) {
        mContext = context;
        // Throws ClassCastException if the context is not that activity or the fragment does not
        // implement the view; if no fragment is attached, mView is null and the later getPwd()
        // call fails.
        mView = (ChangePwdContract.View) ((SettingFunctionActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.settingFunction_fragments);
        mModel = new ChangePwdModelImpl(mContext, this);
        init();
    }

    @Override
    public void init() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void upload() {
        if (judge()) {
            OrderRoomsBean selectRoom = (OrderRoomsBean) SPutils.get(mContext, "order_room_id", new OrderRoomsBean());
            mModel.upload(mPwd, selectRoom.getRoomId(), new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mView.stopLoginAnim();
                    // A null body, as Retrofit returns for an HTTP error response, ends here
                    // silently once the animation has stopped.
                    if (response.body() == null) {
                        return;
                    }
                    try {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("Code");
                        String message = jsonObject.getString("Message");
                        if (1 == code) {
                            mView.finishSelf();
                        } else {
                            ToastUtils.showTextLongToast(mContext, message);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.stopLoginAnim();
                }
            });

        }
    }

    /**
     * Checks that both entries are present, equal and six characters long.
     */
    private boolean judge() {
        boolean result = true;
        Map<String, String> pwd = mView.getPwd();
        mPwd = pwd.get("first_pwd");
        String second_pwd = pwd.get("second_pwd");
        // Checks run in order (empty, then mismatch, then length), and only the first failing rule
        // is toasted; for example, "12345" typed twice fails only the length rule.
        if (TextUtils.isEmpty(mPwd) || TextUtils.isEmpty(second_pwd)) {
            result = false;
            ToastUtils.showTextShortToast(mContext, "密码不能为空！");
        } else {
            if (!mPwd.equals(second_pwd)) {
                result = false;
                ToastUtils.showTextShortToast(mContext, "输入的密码不同！");
            } else {
                // The length counts chars, not digits, so any six characters pass.
                char[] chars = mPwd.toCharArray();
                if (chars.length != 6) {
                    result = false;
                    ToastUtils.showTextShortToast(mContext, "门锁密码为六位！");
                }
            }
        }
        return result;
    }

    /**
     * Model callback entry; it finishes the hosting activity whatever data is passed.
     */
    @Override
    public void callback(Object data) {
        ((SettingFunctionActivity) mContext).finish();
    }
}
