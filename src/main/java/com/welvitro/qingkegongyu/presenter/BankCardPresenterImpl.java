/*
 * Loads the user's bound bank cards and unbinds a card, reporting to a BankCardContract.View2.
 * Each request is preceded by onNoMoreData, and both its success and failure callbacks call
 * onRefreshFinished. loadBankCards passes the parsed BankCardRecordBean to showRecords, or null
 * when the response is unsuccessful or has no body; a failed call leaves the shown list unchanged.
 * onDelete reads the raw JSON reply and, when Code is 1, calls loadBankCards again so the list
 * reflects the removal.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.BankTiedStatusApi;
import com.welvitro.qingkegongyu.beans.BankCardRecordBean;
import com.welvitro.qingkegongyu.contracts.BankCardContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankCardPresenterImpl implements BankCardContract.Presenter {
  private Object tag;

  private Context context;
  private BankCardContract.View2 view;
  private BankCardContract.Model model;

  public BankCardPresenterImpl(Context context,
                               BankCardContract.View2 view) {
    this.context = context;
    this.view = view;
    model = new BankTiedStatusApi(this.context);
  }

  /**
   * 加载用户绑定的银行卡
   */
  public void loadBankCards() {
    view.onNoMoreData();
    model.getRecords(new Callback<BankCardRecordBean>() {
      @Override
      public void onResponse(Call<BankCardRecordBean> call, Response<BankCardRecordBean> response) {
        view.onRefreshFinished();
        // An HTTP error and an empty body both lead to showRecords(null), so the view must accept
        // null.
        if (response.isSuccessful() && response.body() != null) {
          BankCardRecordBean bean = response.body();
          view.showRecords(bean);
        } else {
          view.showRecords(null);
        }
      }

      @Override
      public void onFailure(Call<BankCardRecordBean> call, Throwable t) {
        view.onRefreshFinished();
        // 这里不处理，数据不变化
      }
    });
  }

  @Override
  public void onRefresh() {
    // Only delegates to the model; no view callbacks are made here.
    model.refresh();
  }

  /**
   * 解除绑定
   */
  @Override
  public void onDelete(int id) {
    view.onNoMoreData();
    model.deleteRecord(id, new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        view.onRefreshFinished();
        ResponseBody bean = response.body();
        // A missing body is ignored; the refresh has already been ended above.
        if (bean == null) {

        } else {
          try {
            String string = bean.string();
            JSONObject jsonObject = new JSONObject(string);
            int code = jsonObject.getInt("Code");

            // Code 1 means the unbind succeeded; any other code shows the server's Message text
            // instead.
            if (code == 1) {
              loadBankCards(); // 刷新
            } else {
              String message = jsonObject.getString("Message");
              ToastUtils.show(context, message);
            }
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
      }
    });
  }
}
