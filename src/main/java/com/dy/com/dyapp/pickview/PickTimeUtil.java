/*
 * Builds and shows picker dialogs: a three-level province, city and district picker, plus several
 * date and time pickers that write their formatted choice back into a TextView. The area picker is
 * built once in the constructor. The first showPickerView call whose lists are empty fills the
 * three index-aligned lists from PhotoRepository before binding them. Area selections reach the
 * SetTextlistener, and date choices from the year-bounded picker reach the SetTimeTextlistener, so
 * listeners should be registered before the dialogs are shown. setData supplies a limit date that
 * only that year-bounded picker checks.
 */
package com.dy.com.dyapp.pickview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.dao.AreaDao;
import com.dy.com.dyapp.download.PhotoRepository;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.views.Dictionaries;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class PickTimeUtil {

    /**
     * Area picker built once in the constructor and reused by every showPickerView call.
     */
    private OptionsPickerView pvOptions;

    /**
     * Index-aligned with options2Items and options3Items: entry i of each list belongs to the same
     * province. The select callback relies on this to index all three lists with the wheel
     * positions.
     */
    private List<AreaDao> options1Items = new ArrayList<>();
    /**
     * Entry i is the city list of province i.
     */
    private List<List<AreaDao>> options2Items = new ArrayList<>();
    /**
     * Entry i, sub-entry c, is the district list of city c in province i.
     */
    private List<List<List<AreaDao>>> options3Items = new ArrayList<>();

    private Context context;

    /**
     * Limit date checked by initCustomTimePicker(view, year). When AppUtils.isEmpty reports it
     * empty, no limit applies.
     */
    private String dateCur="";

    /**
     * Receives the names and area codes of the chosen province, city and district, in that order.
     */
    public interface SetTextlistener {
        void setText(String provice, String city, String disrict, String proviceCode, String cityCode, String disrictCode);
    }

    private SetTextlistener setTextlistener;

    /**
     * Only initCustomTimePicker(view, year) calls this; it passes the formatted date as the first
     * argument and empty strings for the other three.
     */
    public interface SetTimeTextlistener {

        void setText(String year, String month, String day,String time);
    }

    private SetTimeTextlistener setTimeTextlistener;

    public SetTextlistener getSetTextlistener() {
        return setTextlistener;
    }



    public SetTimeTextlistener getSetTimeTextlistener() {
        return setTimeTextlistener;
    }

    public void onSetTextListener(SetTextlistener setTextlistener) {
        this.setTextlistener = setTextlistener;
    }
    public void onSetTimeTextListener(SetTimeTextlistener setTimeTextlistener) {
        this.setTimeTextlistener = setTimeTextlistener;
    }

    /**
     * Wheel positions from the area picker index straight into the three shared lists, so the
     * lists must still match what was bound in setPicker when the user confirms.
     */
    public PickTimeUtil(Context context) {
        super();
        this.context = context;
        pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + " " +
                        options2Items.get(options1).get(option2).getPickerViewText()
                        + " " +
                        options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                // With no listener registered, a confirmed area choice is passed nowhere.
                if (setTextlistener != null) {
                    setTextlistener.setText(options1Items.get(options1).getPickerViewText(),
                            options2Items.get(options1).get(option2).getPickerViewText(),
                            options3Items.get(options1).get(option2).get(options3).getPickerViewText(),
                            options1Items.get(options1).getArea_code(),
                            options2Items.get(options1).get(option2).getArea_code(),
                            options3Items.get(options1).get(option2).get(options3).getArea_code());
                }

            }
        }).setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setTextXOffset(120, 0, -120)
                .setLineSpacingMultiplier(3.0f)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .build();
    }

    /**
     * Provinces come from getAreas with an empty parent code and "1". Each province's cities are
     * then fetched by its area code, and each city's districts by the city's code. Cities and
     * districts are appended in province order, which keeps entry i of every list on the same
     * province. The load issues one repository call per province and per city.
     */
    private void initJsonData() {//加载省市区数据

        options1Items = PhotoRepository.getInstance().getAreas("", "1");
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            List<AreaDao> cityList = PhotoRepository.getInstance().getAreas(options1Items.get(i).getArea_code(), "");//该省的城市列表（第二级）

            List<List<AreaDao>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < cityList.size(); c++) {//遍历该省份的所有城市
                List<AreaDao> cityAreaList = PhotoRepository.getInstance().getAreas(cityList.get(c).getArea_code(), "");//该城市的所有地区列表
                province_AreaList.add(cityAreaList);//添加该城市所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Stores the limit date later compared against a chosen date in initCustomTimePicker(view,
     * year).
     */
    public void setData(String dateCur) {
        this.dateCur=dateCur;
    }

    /**
     * When all three levels hold data, they are bound and shown. Otherwise area data is loaded
     * first, then bound and shown.
     */
    public void showPickerView() {// 弹出选择器
        // Reuses already loaded lists, so the repository is queried again only while any level is
        // still empty.
        if (pvOptions != null && options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            pvOptions.show();
        } else {
            initPickerView();
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            pvOptions.show();
        }

    }

    /**
     * 月份选择器
     */
    public void customTimePicker(final TextView view) {
        Calendar selectedDate;
        if (view.getText().toString().equals("") || !view.getText().toString().contains("-")) {
            selectedDate = Calendar.getInstance();
        } else {
            String s = view.getText().toString().trim();
            selectedDate = Calendar.getInstance();
            selectedDate.set(Integer.parseInt(s.split("-")[0]), Integer.parseInt(s.split("-")[1]) - 1, 1);
        }

        // The range runs from today to 31 December of the current year, since month 11 is December
        // in zero-based Calendar months.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(AppUtils.formatYearMonth(date));
            }
        }).setDate(selectedDate)
                .setContentSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setLineSpacingMultiplier(3.0f)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(-120, 0, 120, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    public void initPickerView() {
        //加载地区数据
        initJsonData();
    }

    /**
     * 日期时间选择器，可选范围为当前时间起一个月内
     */
    public void initCustomTimePicker(final TextView view) {

        Calendar selectedDate = Calendar.getInstance();
        Date date = new Date();
        System.out.println(date.toString());
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.add clamps the day, so day 31 plus one month lands on the last day of a shorter
        // month.
        calendar.add(Calendar.MONTH, 1);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The seconds wheel is hidden, so ":00" completes the written time.
                view.setText(AppUtils.formatDateMinute(date) + ":00");
            }
        }).setDate(selectedDate)
                .setContentSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setLineSpacingMultiplier(3.0f)
                .setRangDate(selectedDate, calendar)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }


    /**
     * 时间选择器存在清楚功能
     */
    public void initCustomCancelTimePicker(final TextView view) {

        Calendar selectedDate = Calendar.getInstance();
        Date date = new Date();
        System.out.println(date.toString());
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(GregorianCalendar.MONTH, 1);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(AppUtils.formatDateMinute(date) + ":00");
            }
        }, new TimePickerView.OnCancelListener() {
            @Override
            public void onCancel(View v) {//清楚操作
                // Runs on the cancel button, so cancelling empties the field rather than keeping
                // its old value.
                view.setText("");
            }
        }).setDate(selectedDate)
                .setContentSize(18)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setLineSpacingMultiplier(3.0f)
                .setRangDate(selectedDate, calendar)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .setCancelText("清空")
                .build();
        pvTime.show();
    }


    /**
     * 自定义日期选择器
     * view 属性
     * year、mouth、day 日期
     */
    public void initCustomTimePicker(final TextView view, final int year, int mouth, int day) {
        Calendar selectedDate;
        if (view.getText().toString().equals("")) {
            selectedDate = Calendar.getInstance();
        } else {
            String s = view.getText().toString().trim();
            selectedDate = Calendar.getInstance();
            // Non-empty text must have three dash-separated numeric parts. Fewer parts throw
            // ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException, before
            // any dialog appears.
            selectedDate.set(Integer.parseInt(s.split("-")[0]), Integer.parseInt(s.split("-")[1]) - 1, Integer.parseInt(s.split("-")[2]));
        }

        Calendar nowDate = Calendar.getInstance();//现在时间
        nowDate.set(year, mouth, day);
        Calendar startDate = Calendar.getInstance();

        Date date = new Date();
        startDate.setTime(date);
        startDate.set(startDate.get(Calendar.YEAR) + 1, mouth, day);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(AppUtils.formatDate(date));
            }
        }).setDate(selectedDate)
                .setContentSize(18)

                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setLineSpacingMultiplier(2.0f)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    /**
     * 自定义日期选择器
     * view 属性
     * year 可选起始年份
     */
    public void initCustomTimePicker(final TextView view, final int year) {
        Calendar selectedDate;
        if (view.getText().toString().equals("")) {
            selectedDate = Calendar.getInstance();
        } else {
            String s = view.getText().toString().trim();
            selectedDate = Calendar.getInstance();
            selectedDate.set(Integer.parseInt(s.split("-")[0]), Integer.parseInt(s.split("-")[1]) - 1, Integer.parseInt(s.split("-")[2]));
        }

        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the range starts on the first day of the given year.
        startDate.set(year, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), 11, 31);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // When a limit date is set, AppUtils.daysBetween compares the chosen date with it.
                // A negative result rejects the choice with a toast and returns, leaving the view
                // and the listener untouched.
                if(!AppUtils.isEmpty(dateCur)){
                    int dayBetween = AppUtils.daysBetween(AppUtils.formatDate(date),dateCur);//获取迟限天数
                    if(dayBetween<0){
                        //上报时间不能大于当前时间
                        ToastUtils.showToast(context,"选择日期不能大于当前日期");
                        return;
                    }
                }
                // The view is written before the listener is told, so a listener reading the view
                // sees the new date.
                view.setText(AppUtils.formatDate(date));
                if (setTimeTextlistener != null) {
                    setTimeTextlistener.setText(AppUtils.formatDate(date),"","","");
                }

            }
        }).setDate(selectedDate)
                .setContentSize(18)
                .setLineSpacingMultiplier(3.0f)
                .setRangDate(startDate, endDate)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(-120,0,120, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }


    /**
     * 自定义级联选择器
     */
    public void initTwoPicker(List<Dictionaries> list1, List<Dictionaries> list2, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView pvOption = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setTextXOffset(0, 0, 0)
                .setLineSpacingMultiplier(3.0f)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .build();
        pvOption.setNPicker(list1, list2, null);
        pvOption.show();
    }

    /**
     * 自定义一级选择器
     */
    public void initOnePicker(List<Dictionaries> list1, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView pvOption = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setSubmitColor(context.getResources().getColor(R.color.colormainblue))
                .setTextXOffset(0, 0, 0)
                .setLineSpacingMultiplier(3.0f)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTextColorCenter(0x99333333)
                .build();
        pvOption.setNPicker(list1, null, null);
        pvOption.show();
    }
}
