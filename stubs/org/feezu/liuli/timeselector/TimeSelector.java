// Stand-in for TimeSelector of the timeselector library (org.feezu.liuli.timeselector), which no
// registry serves: a date picker between a start and an end time that hands the chosen time,
// as "yyyy-MM-dd HH:mm", to its ResultHandler.
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * YMD picks the day only; the time of day in the result is then 00:00.
     */
    public enum MODE {
        YMD
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            start.setTime(format.parse(startDate));
            end.setTime(format.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The mode is ignored: this picker always picks the day only, while the library's default mode
     * also picks hour and minute.
     */
    public void setMode(MODE mode) {
    }

    public void show() {
        final Calendar shown = Calendar.getInstance();
        if (shown.before(start) || shown.after(end)) {
            shown.setTime(start.getTime());
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.set(year, month, dayOfMonth, 0, 0);
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(chosen.getTime()));
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }
}
