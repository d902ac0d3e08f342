/*
 * Shows a dialog calendar for picking a date no earlier than tomorrow and reports the choice as a
 * yyyy-MM-dd string. onCreate works out tomorrow and makes it the default. onCreateView preselects
 * that date and listens for taps, and onDateSelected either keeps the tapped date or resets the
 * choice to tomorrow. Whenever the dialog is dismissed, by the submit button or by cancelling,
 * onDismiss passes the caller's key and the current choice to the listener given in setListener.
 */
package com.welvitro.qingkegongyu.fragments;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.tools.Logger;
import com.welvitro.qingkegongyu.tools.ToastUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarChooseFragment extends DialogFragment implements OnDateSelectedListener {
    private static final String TAG = "CalendarChooseFragment";
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    @Bind(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @Bind(R.id.ib_submit)
    Button mIbSubmit;

    private OnDateChosenListener listener;
    private Date today;
    /**
     * Computed once in onCreate, so a dialog left open past midnight still treats the earlier
     * "tomorrow" as the earliest allowed date.
     */
    private Calendar tomorrow;
    private String selectedDate;
    /**
     * 调用方传入的 key，关闭时与所选日期一起回传
     */
    String requestKey;

    public CalendarChooseFragment() {
    }

    /**
     * Must be called before the dialog closes, because onDismiss uses listener without a null
     * check.
     */
    public void setListener(OnDateChosenListener listener,String requestKey) {
        this.listener = listener;
        this.requestKey = requestKey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        today = new Date();
        tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE,1);
        // Until the user taps a day, this default is the value the listener receives.
        selectedDate = DATE_FORMAT.format(tomorrow.getTime());
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.calender_choose_dialog, container);
        ButterKnife.bind(this, view );
        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setSelectedDate(tomorrow);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        selectedDate = DATE_FORMAT.format(date.getDate());
        String format = DATE_FORMAT.format(tomorrow.getTime());
        Logger.log(TAG, "onDateSelected: " + selectedDate + "-today-" + format + "-selected-" + selected);
        // A string compare works because yyyy-MM-dd is zero-padded and ordered from year down to
        // day. A date before tomorrow triggers a toast and the choice is reset to tomorrow.
        if (format.compareTo(selectedDate) > 0) {
            ToastUtils.show(getActivity(),"退房日期最早为明天");
            selectedDate = format;
            // Moving the calendar back to tomorrow keeps the shown selection in step with
            // selectedDate.
            mCalendarView.setSelectedDate(tomorrow);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.log(TAG, "onDismiss: ");
        // Cancelling with back or a tap outside also reaches this method, since
        // setCancelable(true) allows it, so the listener gets a value either way.
        listener.onPicked(requestKey,selectedDate);
    }

    @OnClick(R.id.ib_submit)
    public void onClick() {
        dismiss();
    }

    public interface OnDateChosenListener{
        void onPicked(String requestKey,String selectedDate);
    }
}
