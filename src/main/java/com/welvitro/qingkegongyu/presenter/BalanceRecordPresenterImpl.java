/*
 * Loads a paged list of balance consumption records through MeterDayListApi and pushes the growing
 * list to a CountView. Each call to loadRecords first tells the view loading has started, may
 * reset paging, and sends one request whose callback parses the body with Gson. Each successful
 * page is appended to records, and the next request's offset is the number of records held so far.
 * setEmptyVisible ends the refresh and toggles the count view, so the empty, error and failure
 * paths also stop the refresh.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.api.MeterDayListApi;
import com.welvitro.qingkegongyu.beans.BalanceRecordBean;
import com.welvitro.qingkegongyu.contracts.ListContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 余额消费记录
 */

public class BalanceRecordPresenterImpl implements
    ListContract.BalanceRecordPresenter {
  private Context context;
  private ListContract.CountView view;
  private MeterDayListApi model;
  /**
   * Holds records from every page loaded so far; loadRecords with action 1 clears it before the
   * first page is requested.
   */
  List<BalanceRecordBean.DataBean> records;

  /**
   * Offset sent as the page parameter; after each non-empty page it becomes records.size(), e.g. 0
   * at first, then 20 after a first page of 20 items.
   */
  private int pageCount = 0;

  /**
   * 构建器
   */
  public BalanceRecordPresenterImpl(Context context,
      ListContract.CountView view) {
    this.context = context;
    this.view = view;
    model = new MeterDayListApi(this.context);
    records = new ArrayList<>();
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  /**
   * 作用：加载消费记录
   */
  public void loadRecords(String beginTime, final int action) {
    view.onNoMoreData();
    // Action 1 is a fresh load: start again at offset 0 and drop earlier records so the new first
    // page is not appended to old data.
    if (action == 1) {
      pageCount = 0;
      records.clear();
    }
    model.getDayOfMeterList(beginTime, pageCount + "", new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody bean = response.body();
        if (bean == null) {
          setEmptyVisible(false);
          return;
        }
        try {
          String string = bean.string();
          BalanceRecordBean balanceRecordBean =
              new Gson().fromJson(string, BalanceRecordBean.class);
          int code = balanceRecordBean.getCode();
          if (code == 1) {
            setEmptyVisible(true);
            List<BalanceRecordBean.DataBean> data = balanceRecordBean.getData();

            // An empty page at offset 0 means there are no records at all, so the empty state is
            // shown; at a later offset it only means the end was reached.
            if (data.size() == 0) {
              if (pageCount == 0) {
                setEmptyVisible(false);
              } else {
                ToastUtils.show(context, "暂无更多数据");
              }
            } else {
              records.addAll(data);
              pageCount = records.size();
              view.onSuccess(records);
            }
          } else {
            setEmptyVisible(false);
          }
        } catch (IOException | JsonSyntaxException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        setEmptyVisible(false);
      }
    });
  }

  /**
   * 隐藏布局
   */
  private void setEmptyVisible(boolean isVisible) {
    view.onRefreshFinished();
    if (isVisible) {
      view.setCount(View.GONE);
    } else {
      view.setCount(View.VISIBLE);
    }
  }
}
