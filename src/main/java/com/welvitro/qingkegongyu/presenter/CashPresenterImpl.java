/*
 * Drives the cash withdrawal screen: it loads the user's default bank card, compares amounts, and
 * submits the withdrawal. hideProgress requests the card list and sets hasBankCard from whether
 * any card came back, passing the first card or null to the view. onLoginClick reads the account
 * and password from the view and will not submit until that load has found a card, or when the
 * password is shorter than six characters. A reply with Code 1 stores amount through AccountInfo
 * and opens CashResultActivity; the other handled codes only show a message.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.my.CashResultActivity;
import com.welvitro.qingkegongyu.api.WithdrawCardModelImpl;
import com.welvitro.qingkegongyu.beans.CashInitBean;
import com.welvitro.qingkegongyu.contracts.AccountContract;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashPresenterImpl implements AccountContract.Presenter {
  private Context context;
  private AccountContract.View2 view;
  private AccountContract.Model model;

  /**
   * Set only by the card load in hideProgress; it stays false until that reply arrives, which
   * blocks withdrawal.
   */
  private boolean hasBankCard;
  /**
   * Written only by isAmountEnough, and only when it returns false; it keeps the last such value
   * and is saved after a successful withdrawal.
   */
  private double amount;

  public CashPresenterImpl(Context context, AccountContract.View2 view) {
    this.context = context;
    this.view = view;
    showProgress(); // 创建model
  }

  @Override
  public void showProgress() {
    model = new WithdrawCardModelImpl(context);
  }

  @Override
  public void hideProgress() {
    view.onNoMoreData();
    model.requestCode(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        view.onRefreshFinished();
        ResponseBody bean = response.body();
        if (bean != null) {
          try {
            String string = bean.string();
            CashInitBean bean1 = new Gson().fromJson(string, CashInitBean.class);
            int code = bean1.getCode();
            if (code == 1) {
              List<CashInitBean.DataBean> data = bean1.getData();
              // An empty list means no card is bound; the view receives null.
              if (data.size() == 0) {// 未绑定银行卡
                hasBankCard = false;
                view.onResult(null);
              } else { // 该用户默认绑定了一张银行卡
                // Only the first card returned is used for withdrawal.
                CashInitBean.DataBean dataBean = data.get(0);
                hasBankCard = true;
                view.onResult(dataBean);
              }
            } else {
              String message = bean1.getMessage();
              ToastUtils.show(context, message);
            }
          } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        view.onRefreshFinished();
        ToastUtils.show(context, context.getString(R.string.InternetError));
      }
    });
  }

  /**
   * 描述：比较当前可提现的金钱额和提取的金钱数，当前金额大于提取的金额时返回 true
   */
  public boolean isAmountEnough(double valivable, double cash) {
    boolean isEnough;
    if (valivable > cash) {
      isEnough = true;
    } else {
      isEnough = false;
      amount = cash - valivable;
    }
    return isEnough;
  }

  @Override
  public void onLoginClick() {
    if (!hasBankCard) {
      ToastUtils.show(context, "请先绑卡");
    } else {
      String accountName = view.getAccount();
      String accountPwd = view.getPassword();
      // Only the length is checked, so any password of six or more characters passes.
      if(accountPwd.length() < 6){
        ToastUtils.show(context, "密码格式错误");
      } else {
        view.onNoMoreData();
        // onSubmitSuccess is called as the request starts, and both callbacks call onSubmitFailure
        // whatever the result.
        view.onSubmitSuccess();
        model.login(accountName, accountPwd, new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            view.onRefreshFinished();
            view.onSubmitFailure();
            ResponseBody body = response.body();
            if (body != null) {
              try {
                String message = "";
                String string = body.string();
                JSONObject jsonObject = new JSONObject(string);
                int code = jsonObject.getInt("Code");
                // Data is read for every code because codes -2, -3 and -99 show it as the message;
                // a reply without Data throws JSONException before any toast.
                String data = jsonObject.getString("Data");
                switch (code) {
                  case 1:
                    message = "提现成功";
                    // 更新金额
                    AccountInfo.saveAmount(amount);
                    Intent intent = new Intent(context, CashResultActivity.class);
                    context.startActivity(intent);
                    break;
                  case -1:
                    message = "操作失败";
                    break;
                  case -2:
                  case -3:
                  case -99:
                    message = data;
                    break;
                }
                // A code not listed above leaves message as an empty string, which is still shown.
                ToastUtils.show(context, message);
              } catch (IOException e) {
                e.printStackTrace();
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            view.onRefreshFinished();
            view.onSubmitFailure();
            ToastUtils.show(context, context.getString(R.string.InternetError));
          }
        });
      }
    }
  }
}
