/** Stand-in for AndroidPicker (not served for this API): year, month and day wheels within a range; the confirmed date goes to the listener as zero-padded text. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        /** year as four digits, month and day as two, e.g. "2019", "08", "05". */
        void onDatePicked(String year, String month, String day);
    }

    /** Only year-month-day wheels are made, whatever the mode. */
    private final int mode;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2099, endMonth = 12, endDay = 31;
    private OnYearMonthDayPickListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        monthWheel.setFormatter(TWO_DIGITS);
        dayWheel.setFormatter(TWO_DIGITS);
        row.addView(yearWheel, weighted());
        row.addView(monthWheel, weighted());
        row.addView(dayWheel, weighted());

        // Opens on today, or the nearest end of the range.
        Calendar today = Calendar.getInstance();
        int[] start = {startYear, startMonth, startDay};
        int[] end = {endYear, endMonth, endDay};
        int[] now = {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        // There is no setSelectedItem here for choosing the opening date, which the library
        // offers. For example, with the range ending 2020, 12, 31 and today later than that,
        // compare(now, end) > 0, so the wheels open on 2020, 12 and 31.
        int[] first = compare(now, start) < 0 ? start : compare(now, end) > 0 ? end : now;
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(first[0]);
        yearWheel.setWrapSelectorWheel(!cycleDisable);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(first[1]);
        dayWheel.setMaxValue(31);
        dayWheel.setValue(first[2]);
        updateRanges();

        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearWheel.setOnValueChangedListener(onChange);
        monthWheel.setOnValueChangedListener(onChange);
        return row;
    }

    /** Months and days offered follow the chosen year and month and the range ends. */
    private void updateRanges() {
        int year = yearWheel.getValue();
        setRange(monthWheel, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? Math.min(endDay, daysInMonth) : daysInMonth;
        setRange(dayWheel, minDay, maxDay);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
        }
        return 0;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(yearWheel.getValue()), pad(monthWheel.getValue()), pad(dayWheel.getValue()));
        }
    }
}
