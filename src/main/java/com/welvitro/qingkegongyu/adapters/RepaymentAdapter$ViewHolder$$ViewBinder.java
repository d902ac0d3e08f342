/*
 * Fills each view field of RepaymentAdapter.ViewHolder from one row layout, and later clears those
 * fields. In bind, each field gets two steps. First, findRequiredView looks up the child view by
 * resource id. Then castView converts that view to the field's declared type. The quoted field
 * name is passed along so a failed lookup or cast can name the field. unbind sets the same 28
 * fields back to null. ButterKnife.bind in the ViewHolder constructor calls bind, so the fields
 * are set before the adapter touches them.
 */
package com.welvitro.qingkegongyu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitro.qingkegongyu.R;

/**
 * Bound to RepaymentAdapter.ViewHolder or a subtype, so the package-private fields of the holder
 * can be written directly from this class in the same package.
 */
public class RepaymentAdapter$ViewHolder$$ViewBinder<T extends RepaymentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view, and finder searches inside it. Each id must exist in the inflated
   * item_repayment layout. The lookups run one after another, so the first missing id stops
   * binding and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The assignment to view is reused for every field. The view is found first and cast in the
    // next statement, so a cast failure is reported separately from a missing view.
    view = finder.findRequiredView(source, R.id.repayment_choose, "field 'mRepaymentChoose'");
    // castView infers the target type from the field, so ImageView, TextView and LinearLayout
    // fields all share the same call form.
    target.mRepaymentChoose = finder.castView(view, R.id.repayment_choose, "field 'mRepaymentChoose'");
    view = finder.findRequiredView(source, R.id.repayment_money, "field 'mRepaymentMoney'");
    target.mRepaymentMoney = finder.castView(view, R.id.repayment_money, "field 'mRepaymentMoney'");
    view = finder.findRequiredView(source, R.id.repayment_table, "field 'mRepaymentTable'");
    target.mRepaymentTable = finder.castView(view, R.id.repayment_table, "field 'mRepaymentTable'");
    view = finder.findRequiredView(source, R.id.repayment_date, "field 'mRepaymentDate'");
    target.mRepaymentDate = finder.castView(view, R.id.repayment_date, "field 'mRepaymentDate'");
    view = finder.findRequiredView(source, R.id.repayment_details, "field 'mRepaymentDetails'");
    target.mRepaymentDetails = finder.castView(view, R.id.repayment_details, "field 'mRepaymentDetails'");
    // Ids open_key0..open_key8 and open_value0..open_value8 are bound in key/value pairs. Each
    // pair is a label and its value inside the expandable detail area.
    view = finder.findRequiredView(source, R.id.open_key0, "field 'mOpenKey0'");
    target.mOpenKey0 = finder.castView(view, R.id.open_key0, "field 'mOpenKey0'");
    view = finder.findRequiredView(source, R.id.open_value0, "field 'mOpenValue0'");
    target.mOpenValue0 = finder.castView(view, R.id.open_value0, "field 'mOpenValue0'");
    view = finder.findRequiredView(source, R.id.open_key1, "field 'mOpenKey1'");
    target.mOpenKey1 = finder.castView(view, R.id.open_key1, "field 'mOpenKey1'");
    view = finder.findRequiredView(source, R.id.open_value1, "field 'mOpenValue1'");
    target.mOpenValue1 = finder.castView(view, R.id.open_value1, "field 'mOpenValue1'");
    view = finder.findRequiredView(source, R.id.open_key2, "field 'mOpenKey2'");
    target.mOpenKey2 = finder.castView(view, R.id.open_key2, "field 'mOpenKey2'");
    view = finder.findRequiredView(source, R.id.open_value2, "field 'mOpenValue2'");
    target.mOpenValue2 = finder.castView(view, R.id.open_value2, "field 'mOpenValue2'");
    view = finder.findRequiredView(source, R.id.open_key3, "field 'mOpenKey3'");
    target.mOpenKey3 = finder.castView(view, R.id.open_key3, "field 'mOpenKey3'");
    view = finder.findRequiredView(source, R.id.open_value3, "field 'mOpenValue3'");
    target.mOpenValue3 = finder.castView(view, R.id.open_value3, "field 'mOpenValue3'");
    view = finder.findRequiredView(source, R.id.open_key4, "field 'mOpenKey4'");
    target.mOpenKey4 = finder.castView(view, R.id.open_key4, "field 'mOpenKey4'");
    view = finder.findRequiredView(source, R.id.open_value4, "field 'mOpenValue4'");
    target.mOpenValue4 = finder.castView(view, R.id.open_value4, "field 'mOpenValue4'");
    view = finder.findRequiredView(source, R.id.open_key5, "field 'mOpenKey5'");
    target.mOpenKey5 = finder.castView(view, R.id.open_key5, "field 'mOpenKey5'");
    view = finder.findRequiredView(source, R.id.open_value5, "field 'mOpenValue5'");
    target.mOpenValue5 = finder.castView(view, R.id.open_value5, "field 'mOpenValue5'");
    view = finder.findRequiredView(source, R.id.open_key6, "field 'mOpenKey6'");
    target.mOpenKey6 = finder.castView(view, R.id.open_key6, "field 'mOpenKey6'");
    view = finder.findRequiredView(source, R.id.open_value6, "field 'mOpenValue6'");
    target.mOpenValue6 = finder.castView(view, R.id.open_value6, "field 'mOpenValue6'");
    view = finder.findRequiredView(source, R.id.open_key7, "field 'mOpenKey7'");
    target.mOpenKey7 = finder.castView(view, R.id.open_key7, "field 'mOpenKey7'");
    view = finder.findRequiredView(source, R.id.open_value7, "field 'mOpenValue7'");
    target.mOpenValue7 = finder.castView(view, R.id.open_value7, "field 'mOpenValue7'");
    view = finder.findRequiredView(source, R.id.open_key8, "field 'mOpenKey8'");
    target.mOpenKey8 = finder.castView(view, R.id.open_key8, "field 'mOpenKey8'");
    view = finder.findRequiredView(source, R.id.open_value8, "field 'mOpenValue8'");
    target.mOpenValue8 = finder.castView(view, R.id.open_value8, "field 'mOpenValue8'");
    // For index 9 the value is bound before the key, unlike the pairs above. Order does not change
    // the result because each lookup is independent.
    view = finder.findRequiredView(source, R.id.open_value9, "field 'mOpenValue9'");
    target.mOpenValue9 = finder.castView(view, R.id.open_value9, "field 'mOpenValue9'");
    view = finder.findRequiredView(source, R.id.open_key9, "field 'mOpenKey9'");
    target.mOpenKey9 = finder.castView(view, R.id.open_key9, "field 'mOpenKey9'");
    view = finder.findRequiredView(source, R.id.repayment_detail, "field 'mRepaymentDetail'");
    target.mRepaymentDetail = finder.castView(view, R.id.repayment_detail, "field 'mRepaymentDetail'");
    // The id repayment_left is stored in mLayoutLeft, and repayment_right in mLayoutRight. The
    // field names do not follow the id names here.
    view = finder.findRequiredView(source, R.id.repayment_left, "field 'mLayoutLeft'");
    target.mLayoutLeft = finder.castView(view, R.id.repayment_left, "field 'mLayoutLeft'");
    view = finder.findRequiredView(source, R.id.repayment_right, "field 'mLayoutRight'");
    target.mLayoutRight = finder.castView(view, R.id.repayment_right, "field 'mLayoutRight'");
  }

  /**
   * Clears every field set by bind so the holder no longer references the row views. Any use of a
   * field after this call sees null.
   */
  @Override public void unbind(T target) {
    target.mRepaymentChoose = null;
    target.mRepaymentMoney = null;
    target.mRepaymentTable = null;
    target.mRepaymentDate = null;
    target.mRepaymentDetails = null;
    target.mOpenKey0 = null;
    target.mOpenValue0 = null;
    target.mOpenKey1 = null;
    target.mOpenValue1 = null;
    target.mOpenKey2 = null;
    target.mOpenValue2 = null;
    target.mOpenKey3 = null;
    target.mOpenValue3 = null;
    target.mOpenKey4 = null;
    target.mOpenValue4 = null;
    target.mOpenKey5 = null;
    target.mOpenValue5 = null;
    target.mOpenKey6 = null;
    target.mOpenValue6 = null;
    target.mOpenKey7 = null;
    target.mOpenValue7 = null;
    target.mOpenKey8 = null;
    target.mOpenValue8 = null;
    target.mOpenValue9 = null;
    target.mOpenKey9 = null;
    target.mRepaymentDetail = null;
    target.mLayoutLeft = null;
    target.mLayoutRight = null;
  }
}
