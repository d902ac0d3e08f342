/*
 * Collects a checkout date, a reason and a remark of at most 150 characters, then hands them with
 * a room record to the presenter's saveAgreement. The date and the reason come from two dialog
 * fragments, which report back through onPicked using the tag given to setListener. room starts as
 * the serializable "data" extra and is replaced by showAgreementDetail or by a pick in
 * showAgreementInfo's list dialog. The remark field trims input past 150 characters as it is
 * typed, and submit checks date, reason and remark in that order, showing a toast and stopping at
 * the first failure.
 */
package com.welvitro.qingkegongyu.activities.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contracts.AgreementContracts;
import com.welvitro.qingkegongyu.editViews.DrawableUtils;
import com.welvitro.qingkegongyu.editViews.TitleLayout;
import com.welvitro.qingkegongyu.fragments.CalendarChooseFragment;
import com.welvitro.qingkegongyu.fragments.CancelReasonFragment;
import com.welvitro.qingkegongyu.presenter.AgreementPresenterImpl;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.util.List;

/**
 * The AgreementModel methods are the presenter's callbacks; the two listener interfaces receive
 * picks from the date and reason fragments.
 */
public class QuiteRoomActivity extends BaseActivity implements AgreementContracts.AgreementModel, CalendarChooseFragment.OnDateChosenListener, CancelReasonFragment.OnReasonChosenListener {
    @Bind(R.id.title_quite)
    TitleLayout mTitleQuite;
    @Bind(R.id.rl_date)
    RelativeLayout mRlDate;
    @Bind(R.id.rl_reason)
    RelativeLayout mRlReason;
    @Bind(R.id.tv_order)
    MultiAutoCompleteTextView mTvOrder;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    /**
     * date and reason stay null until onPicked receives a non-empty value, and submit is refused
     * until both are set.
     */
    private String date;
    private String reason;
    private CalendarChooseFragment calendarFragment;
    private CancelReasonFragment reasonFragment;
    /**
     * Each tag is passed to both show and setListener, and onPicked switches on it, so these
     * values must match the case labels there.
     */
    private final String calendarTag = "calender_view";
    private final String reasonTag = "reason_view";

    private AgreementContracts.AgreementView presenter15;
    /**
     * getSerializableExtra returns null when the activity was started without a "data" extra.
     */
    private AgreementId.DataBean room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quite_room);
        ButterKnife.bind(this);
        readIntentData();
        showError2();
    }

    public static void launch(Context context, AgreementId.DataBean data) {
        Intent intent = new Intent(context, QuiteRoomActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    private void showError2() {
        mTitleQuite.setCenterContent("申请退房");

        // Both fragments are created once here and reused on every tap.
        calendarFragment = new CalendarChooseFragment();
        reasonFragment = new CancelReasonFragment();

        Drawable buttonBg = DrawableUtils.createAlphaSelector(this, R.drawable.btn_green_background2, 0.7f);
        mBtnSubmit.setBackground(buttonBg);

        mTvOrder.addTextChangedListener(new TextWatcher() {
            // temp holds the latest text from onTextChanged so that afterTextChanged can read its
            // length.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = temp.length();
                int indexStart = mTvOrder.getSelectionStart();
                int indexEnd = mTvOrder.getSelectionEnd();
                // Past 150 characters, the extra characters before the cursor are removed and the
                // cursor moves to the end; with the cursor at 151 of 151 characters, the text goes
                // back to 150.
                if (number > 150) {
                    ToastUtils.showToast(QuiteRoomActivity.this, getString(R.string.over_text__number));
                    // Example: with 155 characters and the cursor at 100, excess is 5 and end is
                    // 100, so indices 95 to 100, the five characters just before the cursor, are
                    // deleted; with the cursor at 3, end falls back to 155 and the last five
                    // characters go.
                    int excess = number - 150;
                    int end = indexEnd >= excess ? indexEnd : number;
                    s.delete(end - excess, end);
                    // setText fires this watcher again, but the text is now 150 characters long,
                    // so nothing more is trimmed.
                    mTvOrder.setText(s);
                    mTvOrder.setSelection(s.length());
                }
            }
        });

    }

    private void readIntentData() {
        room = (AgreementId.DataBean) getIntent().getSerializableExtra("data");
        presenter15 = new AgreementPresenterImpl(this, this);
    }

    @OnClick({R.id.rl_date, R.id.rl_reason, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                // setListener runs after show, which hands the fragment this listener and the tag
                // that onPicked will receive.
                calendarFragment.show(getFragmentManager(), calendarTag);
                calendarFragment.setListener(this, calendarTag);
                break;
            case R.id.rl_reason:
                // As with the calendar, the listener and the tag are set after show.
                reasonFragment.show(getFragmentManager(), reasonTag);
                reasonFragment.setListener(this, reasonTag);
                break;
            case R.id.btn_submit:

                // Checks run as date, reason, remark present, remark length; the first failure
                // shows its toast and returns without saving.
                if (TextUtils.isEmpty(date)) {
                    ToastUtils.showToast(this, "请选择退房日期");
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast(this, "请选择退房原因");
                    return;
                }
                String orders = mTvOrder.getText().toString();
                if (TextUtils.isEmpty(orders)) {
                    ToastUtils.showToast(this, "请填写备注");
                    return;
                }
                // This is the same 150-character limit the text watcher keeps while typing.
                if (orders.length() > 150) {
                    ToastUtils.showToast(this, "备注内容不能多于150个字");
                    return;
                }

                // room is whichever came last: the intent extra, the detail callback or the dialog
                // pick.
                presenter15.saveAgreement(date, reason, orders, room);
                break;
        }
    }

    @Override
    public void onPicked(String tag, String value) {
        switch (tag) {
            case calendarTag:
                // An empty pick is ignored, so the earlier date and its label stay.
                if (TextUtils.isEmpty(value)) return;
                this.date = value;
                mTvDate.setText(date);
                break;
            // This literal must stay equal to reasonTag, or reason picks will fall through
            // unhandled.
            case "reason_view":
                if (TextUtils.isEmpty(value)) return;
                this.reason = value;
                mTvReason.setText(reason);
                break;
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showAgreementInfo(AgreementId info) {
        final List<AgreementId.DataBean> rooms = info.getData();
        // The array keeps the list's order, so the dialog's index which maps straight back to
        // rooms.get(which).
        String[] roomCodes = new String[rooms.size()];
        for (int i = 0; i < rooms.size(); i++) {
            roomCodes[i] = rooms.get(i).getRoomNo();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        builder.setTitle("请选择房间");
        builder.setItems(roomCodes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a room only replaces room; nothing is submitted until the button is
                // pressed.
                room = rooms.get(which);
            }
        });

        AlertDialog dialog = builder.create();
        // The window feature is requested on the created dialog before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    @Override
    public void showAgreementDetail(AgreementId.DataBean info) {
        room = info;
    }
}
