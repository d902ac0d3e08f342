/*
 * Binds a CancelReasonFragment's five reason buttons, their group and the submit button by id, and
 * sends submit clicks to the fragment's onClick. bind fails through findRequiredView if any of the
 * seven ids is missing from the layout. unbind sets all seven fields back to null.
 */
package com.welvitro.qingkegongyu.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;

public class CancelReasonFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.fragments.CancelReasonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_reason_1, "field 'mRbReason1'");
    target.mRbReason1 = finder.<RadioButton>castView(view, R.id.rb_reason_1, "field 'mRbReason1'");
    view = finder.findRequiredView(source, R.id.rb_reason_2, "field 'mRbReason2'");
    target.mRbReason2 = finder.<RadioButton>castView(view, R.id.rb_reason_2, "field 'mRbReason2'");
    view = finder.findRequiredView(source, R.id.rb_reason_3, "field 'mRbReason3'");
    target.mRbReason3 = finder.<RadioButton>castView(view, R.id.rb_reason_3, "field 'mRbReason3'");
    view = finder.findRequiredView(source, R.id.rb_reason_4, "field 'mRbReason4'");
    target.mRbReason4 = finder.<RadioButton>castView(view, R.id.rb_reason_4, "field 'mRbReason4'");
    view = finder.findRequiredView(source, R.id.rb_reason_5, "field 'mRbReason5'");
    target.mRbReason5 = finder.<RadioButton>castView(view, R.id.rb_reason_5, "field 'mRbReason5'");
    // The group is bound as well as its buttons, because the fragment listens on the group to
    // learn which reason is checked.
    view = finder.findRequiredView(source, R.id.rg_reason, "field 'mRgReason'");
    target.mRgReason = finder.<RadioGroup>castView(view, R.id.rg_reason, "field 'mRgReason'");
    view = finder.findRequiredView(source, R.id.ib_submit, "field 'mIbSubmit' and method 'onClick'");
    target.mIbSubmit = finder.<Button>castView(view, R.id.ib_submit, "field 'mIbSubmit'");
    // The debouncing listener ignores a tap that comes right after one it has handled, so a quick
    // double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the listener set on the submit button stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.mRbReason1 = null;
    target.mRbReason2 = null;
    target.mRbReason3 = null;
    target.mRbReason4 = null;
    target.mRbReason5 = null;
    target.mRgReason = null;
    target.mIbSubmit = null;
  }
}
