/*
 * Binds the three views of the history screen. bind looks each one up by id in the source and
 * stores it in the matching field of the target activity, and unbind sets those same fields back
 * to null.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.editViews.TitleLayout;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, so activity_history must
    // contain all three ids.
    target.mTitleHistory = finder.castView((View) finder.findRequiredView(source, R.id.title_history, "field 'mTitleHistory'"), R.id.title_history, "field 'mTitleHistory'");
    target.mRvDatas = finder.castView((View) finder.findRequiredView(source, R.id.rv_datas, "field 'mRvDatas'"), R.id.rv_datas, "field 'mRvDatas'");
    target.mRlNoDate = finder.castView((View) finder.findRequiredView(source, R.id.rl_no_date, "field 'mRlNoDate'"), R.id.rl_no_date, "field 'mRlNoDate'");
  }

  @Override public void unbind(T target) {
    target.mTitleHistory = null;
    target.mRvDatas = null;
    target.mRlNoDate = null;
  }
}
