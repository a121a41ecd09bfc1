/*
 * Builds and shows picker dialogs: a three-level area picker fed from DBUtils, several date or
 * time pickers that write the formatted pick into a caller's TextView, and one- and two-column
 * pickers over DictionarieDao lists. The area picker is built once in the constructor.
 * showPickerView fills the three nested area lists from the database when any of them is empty,
 * and the selection callback resolves the chosen indices through those lists for SetTextlistener.
 * Each date, time and dictionary picker is built anew on every call. dateCur, set through setData,
 * lets the year-based date picker refuse some picks, and that picker also reports to
 * SetTimeTextlistener.
 */
package com.dy.lib_common_view.pickview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_common_view.R;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DBAreaDao;
import com.dy.lib_db.dao.DictionarieDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class PickTimeUtil {
    /**
     * Top-level areas; options2Items and options3Items are index-aligned with this list.
     */
    private List<DBAreaDao> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the level-2 children of options1Items.get(i).
     */
    private List<List<DBAreaDao>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(j) holds the level-3 children of options2Items.get(i).get(j).
     */
    private List<List<List<DBAreaDao>>> options3Items = new ArrayList<>();

    /**
     * Built once in the constructor and reused by every showPickerView call; the dictionary
     * pickers use their own local instances.
     */
    private OptionsPickerView pvOptions;
    private SetTextlistener setTextlistener;
    private SetTimeTextlistener setTimeTextlistener;
    private Context context;
    /**
     * Empty means the year-based date picker skips its comparison against this value.
     */
    private String dateCur = "";

    public PickTimeUtil(Context context) {
        this.context = context;
        // The three indices from the picker are looked up in the same nested lists passed to
        // setPicker, so those lists must not change while the dialog is open.
        pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getArea_name()
                        + " "
                        + options2Items.get(options1).get(options2).getArea_name()
                        + " "
                        + options3Items.get(options1).get(options2).get(options3).getArea_name();
                // With no listener set, a selection has no effect outside this class.
                if (setTextlistener != null) {
                    // Arguments are the three area names, followed by the three area codes in the
                    // same order.
                    setTextlistener.setText(options1Items.get(options1).getArea_name(), options2Items.get(options1).get(options2).getArea_name(),
                            options3Items.get(options1).get(options2).get(options3).getArea_name(),
                            options1Items.get(options1).getArea_code(), options2Items.get(options1).get(options2).getArea_code(),
                            options3Items.get(options1).get(options2).get(options3).getArea_code());

                }
            }
        })
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
                .setTextXOffset(120, 0, -120)
                .setLineSpacingMultiplier(3)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .build();


    }

    /**
     * Issues one query for level "1" with an empty parent code, then one per top-level area for
     * level "2", then one per level-2 area for level "3", so the number of queries grows with the
     * number of areas.
     */
    private void initJsonData() {
        options1Items = DBUtils.getInstance().getAreaByCode("", "1");
        for (int i = 0; i < options1Items.size(); i++) {
            List<DBAreaDao> options2 = DBUtils.getInstance().getAreaByCode(options1Items.get(i).getArea_code(), "2");
            List<List<DBAreaDao>> options2_3 = new ArrayList<>();
            for (int j = 0; j < options2.size(); j++) {
                List<DBAreaDao> options3 = DBUtils.getInstance().getAreaByCode(options2.get(j).getArea_code(), "3");
                options2_3.add(options3);
            }
            // Lists are appended in the same order as options1Items, which keeps each index
            // pointing at the right parent.
            options2Items.add(options2);
            options3Items.add(options2_3);
        }
    }

    /**
     * Shows a year and month picker that starts at the month written in textView and writes the
     * picked month back into it.
     */
    public void customTimePicker(final TextView textView) {

        Calendar selectedDate_mouth;
        // Text that is empty or has no "-" falls back to the current month. Otherwise the first
        // two "-" parts must be integers, or parseInt throws.
        if (textView.getText().toString().equals("") || !textView.getText().toString().contains("-")) {
            selectedDate_mouth = Calendar.getInstance();
        } else {

            String sCom = textView.getText().toString().trim();
            selectedDate_mouth = Calendar.getInstance();
            // The text month is 1-based and Calendar months are 0-based, so a text month of 7
            // becomes index 6, and the day is pinned to 1.
            selectedDate_mouth.set(Integer.parseInt(sCom.split("-")[0]), Integer.parseInt(sCom.split("-")[1]) - 1, 1);
        }
        //起始时间
        Calendar startDate_mouth = Calendar.getInstance();
        // Sets the start to today's year, month and date, keeping the current time of day.
        startDate_mouth.set(startDate_mouth.get(Calendar.YEAR), startDate_mouth.get(Calendar.MONTH), startDate_mouth.get(Calendar.DATE));

        //终止时间
        Calendar endDate_mouth = Calendar.getInstance();
        // Month 11 is December in Calendar's 0-based months, so the range ends on the last day of
        // the current year.
        endDate_mouth.set(endDate_mouth.get(Calendar.YEAR), 11, 31);


        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(CommonUtils.formatYearMonth(date));
            }
        })
                .setDate(selectedDate_mouth)
                .setContentSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setLineSpacingMultiplier(3)
                .setRangDate(startDate_mouth, endDate_mouth)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(-120, 0, 120, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate_mouth)
                .build().show();

    }

    public SetTextlistener getSetTextlistener() {
        return setTextlistener;
    }

    public SetTimeTextlistener getSetTimeTextlistener() {
        return setTimeTextlistener;
    }

    /**
     * Shows a picker with hour, minute and second columns, starting at now. Confirming writes
     * CommonUtils.formatTimeOfDay into textView, and the cancel button, labelled "清空", empties it.
     */
    public void initCustomCancelTimePicker(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();

        Date date = new Date();

        System.out.println(date.toString());//输出时间
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(date);
        // The end of the range is one month after now.
        calendar1.add(Calendar.MONTH, 1);//把日期往后增加一个月.整数往后推,负数往前移动
        // endDate is the same object as calendar1, not a copy.
        Calendar endDate = calendar1;


        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(CommonUtils.formatTimeOfDay(date));
            }
        }, new TimePickerView.OnCancelListener() {
            @Override
            public void onCancel(View v) {
                // Cancelling clears the field instead of leaving the previous value.
                textView.setText("");
            }
        })
                .setDate(selectedDate)
                .setContentSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setLineSpacingMultiplier(3)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .setCancelText("清空")
                .build().show();

    }

    /**
     * Shows a year, month and day picker that starts at the date in textView and writes
     * CommonUtils.formatDate of the pick back into it.
     */
    public void initCustomTimePicker(final TextView textView, int year, int mouth, int day) {

        // 系统Calendar的月份是从0-11的
        Calendar selectedDate;
        if (textView.getText().toString().equals("")) {
            selectedDate = Calendar.getInstance();
        } else {
            String sCom = textView.getText().toString().trim();
            selectedDate = Calendar.getInstance();
            // Non-empty text must split on "-" into at least three integer parts, year, 1-based
            // month and day, or this line throws.
            selectedDate.set(Integer.parseInt(sCom.split("-")[0]), Integer.parseInt(sCom.split("-")[1]) - 1, Integer.parseInt(sCom.split("-")[2]));

        }
        Calendar startDate = Calendar.getInstance();
        // mouth is passed straight to Calendar, so callers must give a 0-based month.
        startDate.set(year, mouth, day);
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();

        endDate.setTime(date);
        // The end is the same month and day one year after the current year.
        endDate.set(endDate.get(Calendar.YEAR) + 1, mouth, day);

        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(CommonUtils.formatDate(date));
            }
        })
                .setDate(selectedDate)
                .setContentSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setLineSpacingMultiplier(2)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .build().show();

    }

    /**
     * Builds a separate single-column picker on every call; the caller's listener receives the
     * chosen index.
     */
    public void initOnePicker(List<DictionarieDao> option, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setTextXOffset(0, 0, 0)
                .setLineSpacingMultiplier(3)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .build();

        // The second and third columns are passed as null, so only one column is set.
        pvOptions.setNPicker(option, null, null);
        pvOptions.show();
    }

    public void initPickerView() {
        initJsonData();
    }

    /**
     * Like initOnePicker, but gives setNPicker two lists and a null third column.
     */
    public void initTwoPicker(List<DictionarieDao> option1, List<DictionarieDao> option2, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setTextXOffset(0, 0, 0)
                .setLineSpacingMultiplier(3)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .build();

        pvOptions.setNPicker(option1, option2, null);
        pvOptions.show();

    }

    /**
     * Receives the area names and codes picked in showPickerView.
     */
    public void onSetTextListener(SetTextlistener setTextlistener) {
        this.setTextlistener = setTextlistener;
    }

    /**
     * Receives the date picked in the year-based date picker.
     */
    public void onSetTimeTextListener(SetTimeTextlistener setTimeTextListener) {
        this.setTimeTextlistener = setTimeTextListener;
    }

    /**
     * Stored as the reference date that the year-based date picker compares each pick against.
     */
    public void setData(String data) {
        dateCur = data;
    }

    /**
     * Loads the area data when any list is still empty, so an empty database result makes every
     * call query again.
     */
    public void showPickerView() {// 弹出选择器
        if (pvOptions == null || options1Items.size() <= 0 || options2Items.size() <= 0 || options3Items.size() <= 0) {
            initPickerView();
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            pvOptions.show();
            return;
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Year, month and day picker whose range runs from 1 January of the given year to 31 December
     * of the current year.
     */
    public void initCustomTimePicker(final TextView textView, int year) {

        Calendar selectedDate;
        if (textView.getText().toString().equals("")) {
            selectedDate = Calendar.getInstance();
        } else {
            String sCom = textView.getText().toString().trim();
            selectedDate = Calendar.getInstance();
            // Non-empty text must hold at least three integer parts separated by "-", or parsing
            // throws.
            selectedDate.set(Integer.parseInt(sCom.split("-")[0]), Integer.parseInt(sCom.split("-")[1]) - 1, Integer.parseInt(sCom.split("-")[2]));

        }

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January in Calendar's 0-based months.
        startDate.set(year, 0 , 1);

        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);

        TimePickerView build = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // When dateCur is set and CommonUtils.daysBetweenDates(picked, dateCur) is
                // negative, a toast is shown and the method returns before textView or the
                // listener are updated.
                if (!CommonUtils.isBlank(dateCur)) {
                    if(CommonUtils.daysBetweenDates(CommonUtils.formatDate(date),dateCur)<0){
                        ToastUtils.showToast(context,"选择日期不能大于当前日期");
                        return;
                    }
                }
                textView.setText(CommonUtils.formatDate(date));
                if (setTimeTextlistener != null) {
                    // Only the first argument carries the formatted date; the other three are
                    // empty strings.
                    setTimeTextlistener.setText(CommonUtils.formatDate(date), "", "", "");

                }
            }
        }).setDate(selectedDate)
                .setContentSize(18)
                .setLineSpacingMultiplier(3)
                .setRangDate(startDate, endDate)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(-120, 0, 120, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .build();
        build.show();

    }

    /**
     * Shows a picker with date, hour and minute columns, from now to one month later.
     */
    public void initCustomTimePicker(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();

        Date date = new Date();

        System.out.println(date.toString());//输出时间
        // 可选范围：从当前时间起一个月内
        Calendar endDate = new GregorianCalendar();
        endDate.setTime(date);
        endDate.add(Calendar.MONTH, 1);

        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Seconds are not selectable, so ":00" is appended to the minute-precision text.
                textView.setText(CommonUtils.formatDateTimeToMinute(date) + ":00");
            }
        })
                .setDate(selectedDate)
                .setContentSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setLineSpacingMultiplier(3)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .build().show();

    }

    /**
     * Receives three area names, then their three codes.
     */
    public interface SetTextlistener {
        void setText(String prov, String city, String area, String prov_id, String city_id, String area_id);
    }

    /**
     * Only the first argument is filled by this class, with the formatted date.
     */
    public interface SetTimeTextlistener {
        void setText(String prov, String city, String area, String prov_id);
    }
}
