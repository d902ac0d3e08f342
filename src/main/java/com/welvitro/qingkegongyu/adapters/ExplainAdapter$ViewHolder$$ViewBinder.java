/*
 * Finds the key and value text views of an explain_layout row by id and stores them in
 * ExplainAdapter.ViewHolder. unbind clears both fields.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

public class ExplainAdapter$ViewHolder$$ViewBinder<T extends ExplainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails with an error naming the quoted field if either id is absent from the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.key, "field 'mKey'");
    target.mKey = finder.castView(view, R.id.key, "field 'mKey'");
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
  }

  @Override public void unbind(T target) {
    target.mKey = null;
    target.mValue = null;
  }
}
