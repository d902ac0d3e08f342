/*
 * Binds a CalendarChooseFragment's calendar and submit button by id and sends submit clicks to the
 * fragment's onClick. unbind clears both fields.
 */
package com.welvitro.qingkegongyu.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitro.qingkegongyu.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarChooseFragment$$ViewBinder<T extends com.welvitro.qingkegongyu.fragments.CalendarChooseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.<MaterialCalendarView>castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.ib_submit, "field 'mIbSubmit' and method 'onClick'");
    target.mIbSubmit = finder.<Button>castView(view, R.id.ib_submit, "field 'mIbSubmit'");
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set on the button stays on that view.
   */
  @Override public void unbind(T target) {
    target.mCalendarView = null;
    target.mIbSubmit = null;
  }
}
