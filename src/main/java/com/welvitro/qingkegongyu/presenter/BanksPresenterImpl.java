/*
 * Fetches the bank list for a given type and hands it to a BankCardFragment. onRetry tells the
 * fragment loading has begun, requests the list, and ends the refresh in both callbacks. The body
 * is read as a JSON array, and each element is turned back into a string and mapped to a BanksBean
 * with Gson, keeping server order. An empty body or any read or parse error ends in
 * showBanks(null).
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.api.BankListApi;
import com.welvitro.qingkegongyu.beans.BanksBean;
import com.welvitro.qingkegongyu.contracts.BanksContract;
import com.welvitro.qingkegongyu.fragments.BankCardFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BanksPresenterImpl implements BanksContract.Presenter {
  private BankCardFragment fragment;
  private Context context;
  private BanksContract.Model model;

  public BanksPresenterImpl(BankCardFragment fragment, Context context, int type) {
    this.fragment = fragment;
    this.context = context;
    // The type goes only to BankListApi, where it selects which bank list the model requests.
    model = new BankListApi(this.context, type);
  }

  @Override
  public void onRetry() {
    fragment.onNoMoreData();
    model.getBanks(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.onRefreshFinished();
        // An unsuccessful or empty response only ends the refresh; showBanks is not called.
        if (response.isSuccessful() && response.body() != null) {
          ResponseBody body = response.body();
          try {
            String string = body.string();
            if (TextUtils.isEmpty(string)) {
              fragment.showBanks(null);

            } else {
              List<BanksBean> banks = new ArrayList<>();
              JSONArray array = new JSONArray(string);
              // Each element is parsed separately, so one malformed element throws and the whole
              // result becomes null.
              for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String s = jsonObject.toString();
                BanksBean banksBean = new Gson().fromJson(s, BanksBean.class);
                banks.add(banksBean);
              }
              fragment.showBanks(banks);
            }
          } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            fragment.showBanks(null);
          } catch (JSONException e) {
            e.printStackTrace();
            fragment.showBanks(null);
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.onRefreshFinished();
      }
    });
  }
}
