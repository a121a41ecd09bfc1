/*
 * Extends the shared date and time picker so that its builder keeps this package's type. Each
 * setter forwards unchanged to the library and returns this package's Builder, so after any chain
 * the static type of build is this package's TimePickerView. The picker adds no behaviour of its
 * own.
 */
package com.dy.com.dyapp.pickview;

import android.content.Context;

import java.util.Calendar;

/**
 * The date/time picker under this package's name: the picker of
 * com.dy.lib_common_view.pickview with a builder of this package.
 */
public class TimePickerView extends com.dy.lib_common_view.pickview.TimePickerView {

    /**
     * Protected, so instances come from Builder.build.
     */
    protected TimePickerView(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.dy.lib_common_view.pickview.TimePickerView.Builder {

        /**
         * Has no cancel listener; the three-argument form below takes one.
         */
        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }

        /**
         * The cancel listener is passed straight to the library builder.
         */
        public Builder(Context context, OnTimeSelectListener listener, OnCancelListener cancelListener) {
            super(context, listener, cancelListener);
        }

        /**
         * Without these covariant overrides, a chained setter would return the library's Builder,
         * and the chain would end in the library's static picker type.
         */
        @Override
        public Builder setDate(Calendar date) {
            super.setDate(date);
            return this;
        }

        /**
         * Both bounds are forwarded unchanged; any check on their order is left to the library.
         */
        @Override
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            super.setRangDate(startDate, endDate);
            return this;
        }

        /**
         * The array is passed on as given; its length and meaning are the library's to decide.
         */
        @Override
        public Builder setType(boolean[] type) {
            super.setType(type);
            return this;
        }

        /**
         * Six labels, given in order from year to seconds.
         */
        @Override
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            super.setLabel(year, month, day, hours, mins, seconds);
            return this;
        }

        /**
         * The six offsets are given in the same order as the labels.
         */
        @Override
        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            super.setTextXOffset(year, month, day, hours, mins, seconds);
            return this;
        }

        @Override
        public Builder isCenterLabel(boolean centerLabel) {
            super.isCenterLabel(centerLabel);
            return this;
        }

        @Override
        public Builder setContentSize(int size) {
            super.setContentSize(size);
            return this;
        }

        @Override
        public Builder setSubmitColor(int color) {
            super.setSubmitColor(color);
            return this;
        }

        @Override
        public Builder setLineSpacingMultiplier(float multiplier) {
            super.setLineSpacingMultiplier(multiplier);
            return this;
        }

        @Override
        public Builder setDividerColor(int color) {
            super.setDividerColor(color);
            return this;
        }

        @Override
        public Builder setTextColorCenter(int color) {
            super.setTextColorCenter(color);
            return this;
        }

        @Override
        public Builder setCancelText(String text) {
            super.setCancelText(text);
            return this;
        }

        /**
         * Returns this package's subclass.
         */
        @Override
        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
