/*
 * Builds a date and time picker on top of PickerDialog, lazily on the first show. It adds a wheel
 * for each of the six calendar fields whose type flag is on, fills each with a numeric range and
 * positions it at the start value, which is setDate or the current time pulled inside the range
 * when the range is valid. The year and month wheels re-run fitDays on every change, so the day
 * wheel's maximum follows the length of the chosen month. On submit, selected rebuilds a Calendar
 * from the start value and the wheel values and clamps it to the range.
 */
package com.dy.lib_common_view.pickview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker as a bottom dialog: one wheel for each of year, month, day, hour, minute,
 * second that setType turns on, starting at setDate (default now). Submit reports the chosen
 * moment (fields without a wheel keep the start date's values), kept inside setRangDate when
 * that range is in order. Cancel reports to the cancel listener.
 */
public class TimePickerView {

    /**
     * Index i here lines up with index i in the type flags, labels, bounds and wheels arrays.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private PickerDialog frame;
    /**
     * An entry stays null when its field's flag is off; fitDays and selected check for null before
     * reading a wheel.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];

    protected TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface OnCancelListener {
        void onCancel(View v);
    }

    /**
     * The range is used only when both ends are set and start is not after end; a half-set or
     * reversed range is ignored everywhere.
     */
    private boolean rangeValid() {
        return builder.startDate != null && builder.endDate != null
                && !builder.startDate.after(builder.endDate);
    }

    /**
     * Returns a fresh Calendar on each call, so callers may change it freely; for example a date
     * before the range start comes back as the start moment.
     */
    private Calendar startValue() {
        Calendar value = Calendar.getInstance();
        if (builder.date != null) {
            value.setTimeInMillis(builder.date.getTimeInMillis());
        }
        if (rangeValid()) {
            if (value.before(builder.startDate)) {
                value.setTimeInMillis(builder.startDate.getTimeInMillis());
            } else if (value.after(builder.endDate)) {
                value.setTimeInMillis(builder.endDate.getTimeInMillis());
            }
        }
        return value;
    }

    private void buildFrame() {
        frame = new PickerDialog(builder.context, builder.cancelText, builder.submitColor, builder.textColorCenter,
                builder.contentSize, true);
        final Calendar value = startValue();
        // With no type set, only year, month and day get wheels.
        boolean[] type = builder.type == null ? new boolean[]{true, true, true, false, false, false} : builder.type;
        // The year wheel spans the range's years, else 1900 to 2100; a range from March 2020 to
        // June 2022 gives 2020..2022 while months stay 1..12, so finer out-of-range picks are only
        // clamped on submit.
        int minYear = rangeValid() ? builder.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = rangeValid() ? builder.endDate.get(Calendar.YEAR) : 2100;
        // Days start at 1..31 here; fitDays narrows them to the real month length once all wheels
        // exist.
        int[][] bounds = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            // A type array shorter than six treats the missing flags as off.
            if (i >= type.length || !type[i]) {
                continue;
            }
            OnItemSelectedListener listener = null;
            // Only the year and month wheels need a listener, as they are the only ones that
            // change how many days the month has.
            if (i < 2) {
                listener = new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        fitDays();
                    }
                };
            }
            wheels[i] = frame.addWheel(listener);
            // Calendar.MONTH counts from 0 while the wheel shows 1..12, so January's 0 is shown as
            // 1.
            int current = value.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            PickerDialog.fillRange(wheels[i], bounds[i][0], bounds[i][1], current);
            // The label is added right after its wheel, so it appears to the wheel's right.
            if (builder.labels != null && i < builder.labels.length) {
                frame.addLabel(builder.labels[i]);
            }
        }
        // Needed once after the loop because the day wheel was filled with 1..31 whatever the
        // start month is.
        fitDays();
        frame.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, on both cancel and submit.
                frame.dialog.dismiss();
                if (builder.cancelListener != null) {
                    builder.cancelListener.onCancel(v);
                }
            }
        });
        frame.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame.dialog.dismiss();
                if (builder.timeSelectListener != null) {
                    builder.timeSelectListener.onTimeSelect(selected(), v);
                }
            }
        });
    }

    /** Limits the day wheel to the days of the chosen month. */
    private void fitDays() {
        if (wheels[2] == null) {
            return;
        }
        // Day 1 is set before year and month change so a start day such as 31 cannot roll a
        // lenient Calendar into the next month when February is chosen.
        Calendar month = startValue();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            month.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            month.set(Calendar.MONTH, wheels[1].getValue() - 1);
        }
        // For year 2024 and month 2 this gives 29, and fillRange then clamps a current day of 31
        // down to 29.
        int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        PickerDialog.fillRange(wheels[2], 1, max, wheels[2].getValue());
    }

    private Date selected() {
        // Starts from the start value so fields without a wheel keep its values; day 1 again keeps
        // month changes from overflowing.
        Calendar result = startValue();
        result.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                // The day is skipped here and set last, once year and month are final.
                result.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        // Without a day wheel the start value's day is used, capped to the chosen month; 31
        // January with February picked in 2024 gives 29.
        int day = wheels[2] != null ? wheels[2].getValue() : startValue().get(Calendar.DAY_OF_MONTH);
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // An out-of-range result is replaced by the range end itself, dropping the wheel values
        // entirely.
        if (rangeValid()) {
            if (result.before(builder.startDate)) {
                return builder.startDate.getTime();
            }
            if (result.after(builder.endDate)) {
                return builder.endDate.getTime();
            }
        }
        return result.getTime();
    }

    /**
     * The frame is built once and reused, so later shows keep the wheels where the user left them.
     */
    public void show() {
        if (frame == null) {
            buildFrame();
        }
        frame.dialog.show();
    }

    public static class Builder {
        Context context;
        OnTimeSelectListener timeSelectListener;
        OnCancelListener cancelListener;
        /**
         * Not copied here; startValue copies only its millisecond value.
         */
        Calendar date;
        Calendar startDate;
        Calendar endDate;
        boolean[] type;
        String[] labels;
        int[] textXOffset;
        boolean centerLabel;
        /**
         * Read as sp and converted through scaledDensity when each wheel is added; 0 keeps the
         * default size.
         */
        int contentSize;
        int submitColor;
        float lineSpacingMultiplier;
        int dividerColor;
        int textColorCenter;
        String cancelText;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder(Context context, OnTimeSelectListener listener, OnCancelListener cancelListener) {
            this(context, listener);
            this.cancelListener = cancelListener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Both are stored as given; the range has effect only when both are non-null and start is
         * not after end.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * Six flags in the order year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            textXOffset = new int[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
