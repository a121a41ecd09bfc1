/*
 * Each setPicker or setNPicker call dismisses any dialog still showing and builds a new
 * PickerDialog, adding one wheel for each non-null list. buildFrame resets the wheel fields, so a
 * column that was not added reads as null. In linked mode, listeners on the first and second
 * wheels refill the dependent wheels from the nested lists, indexed by the current values. Builder
 * collects the colours, size, cancel behaviour and listener the dialog is built with. show builds
 * an empty dialog if neither setter was called first.
 */
package com.dy.lib_common_view.pickview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of up to three columns of items, as a bottom dialog. setPicker links the columns (the
 * second shows the children of the first's choice, and so on); setNPicker shows independent
 * columns. Submit reports the chosen positions; an absent column reports 0.
 */
public class OptionsPickerView<T> {

    private final Builder builder;
    private PickerDialog frame;
    private NumberPicker wheel1, wheel2, wheel3;
    /**
     * The data behind the wheels: linked2.get(i) holds column two's items for column one's item i,
     * and linked3.get(i).get(j) holds column three's items for i and j. Both are null in
     * setNPicker mode.
     */
    private List<T> options1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;

    protected OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.linked2 = options2Items;
        this.linked3 = options3Items;
        // Must run before any wheel is added: it clears the wheel fields and replaces the dialog,
        // so wheels added afterwards belong to the new dialog.
        buildFrame();
        wheel1 = frame.addWheel(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillLinked2();
            }
        });
        // wheel1 is filled before fillLinked2 reads its value.
        PickerDialog.fill(wheel1, texts(options1Items));
        if (options2Items != null) {
            wheel2 = frame.addWheel(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fillLinked3();
                }
            });
        }
        if (options3Items != null) {
            // The last column needs no listener, because no other column depends on it.
            wheel3 = frame.addWheel(null);
        }
        // Fills columns two and three for column one's starting value.
        fillLinked2();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.options1 = options1Items;
        this.linked2 = null;
        this.linked3 = null;
        buildFrame();
        // Independent columns get no listeners, so moving one wheel never changes the others.
        wheel1 = frame.addWheel(null);
        PickerDialog.fill(wheel1, texts(options1Items));
        if (options2Items != null) {
            wheel2 = frame.addWheel(null);
            PickerDialog.fill(wheel2, texts(options2Items));
        }
        if (options3Items != null) {
            wheel3 = frame.addWheel(null);
            PickerDialog.fill(wheel3, texts(options3Items));
        }
    }

    public void show() {
        // Without a prior setter call there is no dialog yet, so an empty one is built to show.
        if (frame == null) {
            buildFrame();
        }
        frame.dialog.show();
    }

    /** The text a wheel shows for an item. */
    protected String itemText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    /**
     * A null list gives an empty list of texts.
     */
    private List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(itemText(item));
            }
        }
        return texts;
    }

    private void fillLinked2() {
        if (wheel2 == null || linked2 == null) {
            return;
        }
        int i1 = wheel1.getValue();
        // A first-column value with no matching inner list gives column two no items. For example,
        // with three items in column one and only two inner lists, choosing index 2 empties column
        // two.
        PickerDialog.fill(wheel2, texts(i1 < linked2.size() ? linked2.get(i1) : null));
        // Column three depends on both earlier columns, so it is refreshed after column two
        // changes.
        fillLinked3();
    }

    private void fillLinked3() {
        if (wheel3 == null || linked3 == null) {
            return;
        }
        int i1 = wheel1.getValue();
        // Without a second wheel, the third column is indexed with 0.
        int i2 = wheel2 == null ? 0 : wheel2.getValue();
        List<T> items = null;
        // Each level is checked, so a missing or short inner list gives column three no items
        // instead of an index error.
        if (i1 < linked3.size() && linked3.get(i1) != null && i2 < linked3.get(i1).size()) {
            items = linked3.get(i1).get(i2);
        }
        PickerDialog.fill(wheel3, texts(items));
    }

    private void buildFrame() {
        // A dialog still on screen is dismissed before its replacement is built.
        if (frame != null && frame.dialog.isShowing()) {
            frame.dialog.dismiss();
        }
        wheel1 = wheel2 = wheel3 = null;
        frame = new PickerDialog(builder.context, null, builder.submitColor, builder.textColorCenter,
                builder.contentTextSize, builder.outSideCancelable);
        frame.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame.dialog.dismiss();
            }
        });
        frame.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the wheels are read as they stand at the
                // moment of the tap.
                frame.dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(value(wheel1), value(wheel2), value(wheel3), v);
                }
            }
        });
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    public static class Builder {
        Context context;
        OnOptionsSelectListener listener;
        int textColorCenter;
        int contentTextSize;
        /**
         * Tapping outside the dialog cancels it unless this is set to false.
         */
        boolean outSideCancelable = true;
        int[] textXOffset;
        float lineSpacingMultiplier;
        int submitColor;
        int dividerColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setTextXOffset(int first, int second, int third) {
            textXOffset = new int[]{first, second, third};
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
