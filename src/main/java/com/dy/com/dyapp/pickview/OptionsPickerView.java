/*
 * Extends the shared options picker so that its builder and item text work with this package's
 * types. The builder's setters return this package's Builder, so a chain of calls ends in this
 * package's build, and the picker it makes shows items through the itemText override.
 */
package com.dy.com.dyapp.pickview;

import android.content.Context;

/**
 * The options picker under this package's name: the picker of com.dy.lib_common_view.pickview,
 * also showing this package's IPickerViewData items by their picker text.
 */
public class OptionsPickerView<T> extends com.dy.lib_common_view.pickview.OptionsPickerView<T> {

    /**
     * Protected, so instances come from Builder.build.
     */
    protected OptionsPickerView(Builder builder) {
        super(builder);
    }

    @Override
    protected String itemText(Object item) {
        // Items that implement this package's IPickerViewData show their own picker text; anything
        // else falls back to the library's text.
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return super.itemText(item);
    }

    /**
     * Each setter forwards to the library and returns this package's Builder, so a chained call
     * keeps this static type through to build.
     */
    public static class Builder extends com.dy.lib_common_view.pickview.OptionsPickerView.Builder {

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context, listener);
        }

        @Override
        public Builder setTextColorCenter(int color) {
            super.setTextColorCenter(color);
            return this;
        }

        @Override
        public Builder setContentTextSize(int size) {
            super.setContentTextSize(size);
            return this;
        }

        @Override
        public Builder setOutSideCancelable(boolean cancelable) {
            super.setOutSideCancelable(cancelable);
            return this;
        }

        @Override
        public Builder setTextXOffset(int first, int second, int third) {
            super.setTextXOffset(first, second, third);
            return this;
        }

        @Override
        public Builder setLineSpacingMultiplier(float multiplier) {
            super.setLineSpacingMultiplier(multiplier);
            return this;
        }

        @Override
        public Builder setSubmitColor(int color) {
            super.setSubmitColor(color);
            return this;
        }

        @Override
        public Builder setDividerColor(int color) {
            super.setDividerColor(color);
            return this;
        }

        /**
         * Creates this package's picker, not the library's, so the itemText override takes effect.
         */
        @Override
        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
