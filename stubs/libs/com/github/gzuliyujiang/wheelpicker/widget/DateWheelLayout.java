// Stand-in for AndroidPicker's (com.github.gzuliyujiang.wheelpicker) DateWheelLayout: year, month and day wheels kept
// inside a range; each change of the chosen date goes to the OnDateSelectedListener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker mYearWheel;
    private final NumberPicker mMonthWheel;
    private final NumberPicker mDayWheel;
    private DateEntity mStart;
    private DateEntity mEnd;
    private OnDateSelectedListener mOnDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearWheel = addWheel(context);
        mMonthWheel = addWheel(context);
        mDayWheel = addWheel(context);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            fitWheels(mYearWheel.getValue(), mMonthWheel.getValue(), mDayWheel.getValue());
            if (mOnDateSelectedListener != null) {
                mOnDateSelectedListener.onDateSelected(mYearWheel.getValue(), mMonthWheel.getValue(), mDayWheel.getValue());
            }
        };
        mYearWheel.setOnValueChangedListener(listener);
        mMonthWheel.setOnValueChangedListener(listener);
        mDayWheel.setOnValueChangedListener(listener);
        setRange(DateEntity.today(), DateEntity.yearOnFuture(30), DateEntity.today());
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Limits the wheels to start..end and turns them to defaultValue (kept inside the range). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        mStart = startValue;
        mEnd = endValue;
        DateEntity value = defaultValue;
        if (value == null || toValue(value) < toValue(startValue)) {
            value = startValue;
        } else if (toValue(value) > toValue(endValue)) {
            value = endValue;
        }
        mYearWheel.setMinValue(startValue.getYear());
        mYearWheel.setMaxValue(endValue.getYear());
        fitWheels(value.getYear(), value.getMonth(), value.getDay());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        mOnDateSelectedListener = onDateSelectedListener;
    }

    /** Sets the month and day wheels' bounds for the year (and month) and puts the values inside them. */
    private void fitWheels(int year, int month, int day) {
        year = clamp(year, mStart.getYear(), mEnd.getYear());
        mYearWheel.setValue(year);

        int minMonth = year == mStart.getYear() ? mStart.getMonth() : 1;
        int maxMonth = year == mEnd.getYear() ? mEnd.getMonth() : 12;
        month = clamp(month, minMonth, maxMonth);
        setBounds(mMonthWheel, minMonth, maxMonth);
        mMonthWheel.setValue(month);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == mStart.getYear() && month == mStart.getMonth() ? mStart.getDay() : 1;
        int maxDay = year == mEnd.getYear() && month == mEnd.getMonth()
                ? mEnd.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = clamp(day, minDay, maxDay);
        setBounds(mDayWheel, minDay, maxDay);
        mDayWheel.setValue(day);
    }

    private static void setBounds(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }

    /** yyyymmdd, for ordering dates. */
    private static int toValue(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
