/** Stand-in for AndroidPicker (not served for this API): hour and minute wheels (24-hour) within a range; the confirmed time goes to the listener as two-digit text. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class TimePicker extends WheelPicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    /** Only 24-hour wheels are made, whatever the mode. */
    private final int mode;
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private OnTimePickListener listener;
    private NumberPicker hourWheel, minuteWheel;

    public TimePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        hourWheel = newWheel();
        minuteWheel = newWheel();
        hourWheel.setFormatter(TWO_DIGITS);
        minuteWheel.setFormatter(TWO_DIGITS);
        row.addView(hourWheel, weighted());
        row.addView(minuteWheel, weighted());

        // Opens on the current time, or the nearest end of the range.
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // There is no setSelectedItem here for choosing the opening time, unlike the library. For
        // example, at 22:40 with the range 00:00 to 18:30, first is min(max(1360, 0), 1110) =
        // 1110, so the wheels open on 18 and 30.
        int first = Math.min(Math.max(current, startHour * 60 + startMinute), endHour * 60 + endMinute);
        hourWheel.setMinValue(startHour);
        hourWheel.setMaxValue(endHour);
        hourWheel.setValue(first / 60);
        hourWheel.setWrapSelectorWheel(!cycleDisable);
        minuteWheel.setMaxValue(59);
        minuteWheel.setValue(first % 60);
        updateMinutes();
        hourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMinutes();
            }
        });
        return row;
    }

    private void updateMinutes() {
        int hour = hourWheel.getValue();
        setRange(minuteWheel, hour == startHour ? startMinute : 0, hour == endHour ? endMinute : 59);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onTimePicked(pad(hourWheel.getValue()), pad(minuteWheel.getValue()));
    }
}
