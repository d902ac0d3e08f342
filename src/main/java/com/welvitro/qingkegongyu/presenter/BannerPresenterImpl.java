/*
 * Supplies the banner with three fixed image URLs; onAction builds them in display order and hands
 * them to the view in one call, with no network request.
 */
package com.welvitro.qingkegongyu.presenter;

import com.welvitro.qingkegongyu.contracts.SelectContract;

import java.util.ArrayList;
import java.util.List;

public class BannerPresenterImpl implements SelectContract.Presenter {
  private SelectContract.View2 view;

  public BannerPresenterImpl(SelectContract.View2 view) {
    this.view = view;
  }

  @Override
  public void onAction() {
    List<String> list = new ArrayList<>();
    list.add("http://wap.banner.example/img/LunBo/lunbo11@2x.png");
    list.add("http://wap.banner.example/img/LunBo/lunbo22@2x.png");
    list.add("http://wap.banner.example/img/LunBo/lunbo33@2x.png");
    view.showList(list);
  }
}
