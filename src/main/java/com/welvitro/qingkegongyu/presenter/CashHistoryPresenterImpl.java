/*
 * Loads pages of withdrawal history and serves as its own Retrofit callback for every request.
 * showProgress, called from the constructor, creates the model and an empty record list, so it
 * must run before the other methods. hideProgress requests the next page, starting at the number
 * of records already held, while onSelect clears the list and requests a given page. onResponse
 * appends any returned records, shows them, and toggles the empty-result view.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.api.WithdrawRecordModelImpl;
import com.welvitro.qingkegongyu.beans.CashHistoryBean;
import com.welvitro.qingkegongyu.contracts.FeedbackContract;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 零钱提现历史记录的实现类
 */
public class CashHistoryPresenterImpl implements FeedbackContract.Presenter, Callback<ResponseBody> {
  private Context context;
  private FeedbackContract.View2 view;
  private FeedbackContract.Model model;

  private List<CashHistoryBean.DataBean> records;
  // 用于作为翻页的标识
  private int page;

  public CashHistoryPresenterImpl(Context context, FeedbackContract.View2 view) {
    this.context = context;
    this.view = view;
    showProgress(); // 创建model
  }

  @Override
  public void showProgress() {
    model = new WithdrawRecordModelImpl(context);
    records = new ArrayList<>();
  }

  @Override
  public void hideProgress() {
    view.onNoMoreData(); // @1
    page = records.size(); // 下一页从已加载的条数开始
    model.postRepair(page, this);
  }

  /**
   * 加载某一页的数据
   */
  @Override
  public void onSelect(int page) {
    // Clearing before the request makes the response replace the list rather than extend it.
    records.clear(); // 数据清空
    view.onNoMoreData(); // @2
    this.page = page;
    model.postRepair(this.page, this);
  }

  /**
   * Note：response.body()不一定返回对象
   * 成功的回调
   */
  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    view.onRefreshFinished(); // 结束@1和@2的进度
    ResponseBody bean = response.body();
    if (bean != null) {
      try {
        String string = bean.string();
        CashHistoryBean bean1 = new Gson().fromJson(string, CashHistoryBean.class);
        List<CashHistoryBean.DataBean> data = bean1.getData();
        int code = bean1.getCode();
        if (code == 1) {
          // An empty page with no records held shows the empty-result view; with records already
          // held it only reports that there are no more.
          if (data.size() == 0) {
            if (records.size() == 0) {
              view.showResult(View.VISIBLE);
            } else {
              ToastUtils.show(context, "无更多记录");
            }
          } else {
            records.addAll(data);
            view.onResult(records);
            view.showResult(View.GONE);
          }
        } else {
          // A code other than 1 is treated like no data and shows the empty-result view.
          view.showResult(View.VISIBLE);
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
    // A network failure shows the empty-result view even if records were loaded earlier.
    view.showResult(View.VISIBLE);
  }

}
