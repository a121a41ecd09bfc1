/*
 * Renders a form described by a flat list of DynamicFormBean rows in a RecyclerView, picking a
 * view holder from each row's type and letting the user edit each field or, in read-only mode,
 * only view it. onBindViewHolder fills a holder from its bean and writes user input back into that
 * same bean through text watchers, popups and picker activities, so the bean list itself holds the
 * form's state. Subtables live in the same list: header rows expand or collapse their subList, and
 * add/delete rows copy or remove a whole line. After each of these changes sort() reorders the
 * list by sort, lineNum and subSort, and the adapter refreshes. Private JSON helpers convert
 * files, employees and departments between beans and the JSONArray or JSONObject values stored in
 * the rows.
 */
package com.dy.module_everything.view.dynamicforms;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.amap.api.services.core.PoiItem;
import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_common_view.pickview.PickTimeUtil;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.EmployeeActivity;
import com.dy.module_everything.activity.HasDepeActivity;
import com.dy.module_everything.activity.HasEmployeeActivity;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.eventbus.HasDeptEvent;
import com.dy.module_everything.eventbus.HasEmployeeEvent;
import com.dy.module_everything.utils.EmployeeUitls;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every row lives in the base adapter's datas list. Binding and the subtable expand, add and
 * delete logic all read that list and change it in place, so each structural change must be
 * followed by sort() and a refresh, as the click handlers below do.
 */
public class DynamicFormsAdapter extends BaseRecyclerViewAdapter<DynamicFormBean, RecyclerView.ViewHolder> {
    /**
     * Applied only to detail-name rows and subtable headers; it is set through setDefault.
     */
    private int titleColor;//标题颜色
    private int subTitleColor;//副标题颜色
    /**
     * Colors the value text of every editable field kind: inputs, pickers, files, employees,
     * departments and locations.
     */
    private int textColor;//字体颜色
    private int hintColor;//提示字体颜色
    /**
     * Every popup, picker and activity is opened from this context inside click listeners;
     * inflation uses the parent view's context instead.
     */
    private Context mContext;
    /**
     * True puts every row into read-only display: edit layouts are hidden, display layouts are
     * shown and most rows lose their click listener. Do not confuse it with
     * DynamicFormBean.isShow, which records whether a subtable header is expanded.
     */
    private boolean isShow;//是否展示状态

    /**
     * 默认值
     */
    public void setDefault(int titleColor, int subTitleColor, int textColor, int hintColor, boolean isShow) {
        // Must run before rows are bound. Until then every color is the int default 0, which as an
        // ARGB color is fully transparent, so the text would not be visible.
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.isShow = isShow;
    }

    /**
     * Changes only the flag and notifies nothing, so rows that are already bound keep the old mode
     * until the caller refreshes the adapter.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public DynamicFormsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The row count tracks datas directly, so expanding a header or adding a line makes the
        // list longer as soon as the adapter is notified.
        return datas.size();
    }

    /**
     * 根据datas某个位置的数据获取item视图的type
     */
    @Override
    public int getItemViewType(int i) {
        // The bean's type is used as the view type. The numbers handled in onCreateViewHolder (1,
        // 3, 5, 6, 9, 10, 11, 15 to 22, 30 and 31) are therefore the known field kinds, and any
        // other value falls to the default branch there.
        return ((DynamicFormBean) datas.get(i)).getType();
    }

    /**
     * 创建view
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Several types share a layout. Types 5, 6, 9, 10 and 22 inflate the same checkbox-style
        // row and differ only in holder class and bind logic. Types 15, 16 and 18 all become
        // FileHolder, and types 19, 20 and 21 share the employee layout. Each inflate call passes
        // attachToRoot false because RecyclerView attaches the row itself.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_input, viewGroup, false);
                return new InputHolder(view);//单行文本
            case 3:
                View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_textare, viewGroup, false);
                return new TextareHolder(view1); //多行文本
            case 5:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_checkbox, viewGroup, false);
                return new RadioHolder(view2);  //单选
            case 6:
                View view3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_checkbox, viewGroup, false);
                return new CheckboxHolder(view3);//多选
            case 9:
                View view5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_checkbox, viewGroup, false);
                return new SelectHolder(view5); //下拉选择
            case 10:
                View view6 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_checkbox, viewGroup, false);
                return new DateHolder(view6);//日期
            case 11:
                View view7 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_text, viewGroup, false);
                return new TextHolder(view7);  //明细名称
            case 15:
                View view20 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_files, viewGroup, false);
                return new FileHolder(view20); //文件
            case 16:
                View view201 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_files, viewGroup, false);
                return new FileHolder(view201);  //文件
            case 17:
                View view21 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_table, viewGroup, false);
                return new TableHolder(view21); //明细
            case 18:
                View view22 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_files, viewGroup, false);
                return new FileHolder(view22); //文件
            case 19:
                View view23 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_employee, viewGroup, false);
                return new EmployeeHolder(view23); //人员
            case 20:
                View view24 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_employee, viewGroup, false);
                return new DeptHolder(view24); //部门
            case 21:
                View view25 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_employee, viewGroup, false);
                return new LocationHolder(view25); //位置
            case 22:
                View view27 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_checkbox, viewGroup, false);
                return new TimeHolder(view27);//时间
            case 30:
                View view30 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_add_delete, viewGroup, false);
                return new AddDeleteHolder(view30);//增加删除
            case 31:
                View view31 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_add_table_title, viewGroup, false);
                return new AddTableTitleHolder(view31);//加子表标题
            // An unrecognised type is shown as a plain text row with the bean's title or
            // valueShow, so it still gets a holder.
            default:
                View viewDef = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_forms_text, viewGroup, false);
                return new TextHolder(viewDef);  //明细名称
        }
    }

    /**
     * 绑定view
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Turns off recycling for this holder. Each bind below adds a TextWatcher that captures
        // this row's bean and is never removed. If the view were handed to another position, the
        // old watcher would keep writing typed text into the wrong bean.
        holder.setIsRecyclable(false);
        // bean is final, so every watcher and listener created below closes over this exact row
        // object and writes its results into it.
        final DynamicFormBean bean = datas.get(position);
        SpannableString spannableString;
        // Builds the title used by picker-style rows. In edit mode a required field gets a red
        // asterisk: the title "Age" becomes "Age*", with the span running from index 3 to 4.
        // Read-only mode and a non-required field get the plain title, and a blank title gives an
        // empty string.
        if (!CommonUtils.isBlank(bean.getTitle())) {
            // checkType is tested with contains, so "required" counts wherever it appears in the
            // string, and the same applies to the "int" and "float_2" checks below.
            if (!CommonUtils.isBlank(bean.getCheckType()) && bean.getCheckType().contains("required") && !isShow) {
                spannableString = new SpannableString(bean.getTitle() + "*");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                spannableString.setSpan(redSpan, bean.getTitle().length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString(bean.getTitle());
            }
        } else {
            spannableString = new SpannableString("");
        }
        // The instanceof chain picks the bind branch. Because onCreateViewHolder chose the holder
        // class from the view type, each branch serves exactly the types mapped to its holder.
        if (holder instanceof InputHolder) {   //单行文本
            // Input rows show the requirement in the floating hint instead of an asterisk. For
            // example, prefix "CNY", title "Fee", suffix "yuan" and a required checkType give
            // "(CNY)Fee(必填)(yuan)", where 必填 means required. A blank prefix or suffix adds
            // nothing.
            if (!CommonUtils.isBlank(bean.getCheckType()) && bean.getCheckType().contains("required")) {
                ((InputHolder) holder).inputLayout.setHint((CommonUtils.isBlank(bean.getPrefix()) ? "" : "(" + bean.getPrefix() + ")") + bean.getTitle() + "(必填)" + (CommonUtils.isBlank(bean.getSuffix()) ? "" : "(" + bean.getSuffix() + ")"));
            } else {
                ((InputHolder) holder).inputLayout.setHint((CommonUtils.isBlank(bean.getPrefix()) ? "" : "(" + bean.getPrefix() + ")") + bean.getTitle() + (CommonUtils.isBlank(bean.getSuffix()) ? "" : "(" + bean.getSuffix() + ")"));
            }
            ((InputHolder) holder).inputEt.setText(bean.getValueShow());
            ((InputHolder) holder).inputEt.setTextColor(textColor);
            // The keyboard follows checkType. The float_2 check runs second, so a checkType that
            // contains both "int" and "float_2" ends with the decimal keyboard. If neither
            // matches, the layout's own input type stays.
            if (!CommonUtils.isBlank(bean.getCheckType()) && bean.getCheckType().contains("int")) {
                ((InputHolder) holder).inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (!CommonUtils.isBlank(bean.getCheckType()) && bean.getCheckType().contains("float_2")) {
                ((InputHolder) holder).inputEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            ((InputHolder) holder).inputEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke stores the raw text as both value and valueShow, so the bean
                    // always matches the screen. The watcher is added after setText, so filling in
                    // the existing value does not echo back into the bean.
                    bean.setValueShow(s.toString());
                    bean.setValue(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Read-only swaps to the display layout and disables the edit text. valueTv wraps the
            // value in the same bracketed prefix and suffix as the hint, so value "120" with
            // prefix "CNY" and suffix "yuan" shows "(CNY)120(yuan)".
            if (isShow) {
                ((InputHolder) holder).editRL.setVisibility(View.GONE);
                ((InputHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((InputHolder) holder).inputEt.setFocusable(false);
                ((InputHolder) holder).inputEt.setEnabled(false);
                ((InputHolder) holder).titleTv.setText(bean.getTitle());
                ((InputHolder) holder).valueTv.setText((CommonUtils.isBlank(bean.getPrefix()) ? "" : "(" + bean.getPrefix() + ")") + bean.getValueShow() + (CommonUtils.isBlank(bean.getSuffix()) ? "" : "(" + bean.getSuffix() + ")"));
            } else {
                ((InputHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((InputHolder) holder).showLl.setVisibility(View.GONE);
            }
        } else if (holder instanceof TextHolder) {  //明细
            // Detail-name rows prefer valueShow over the title, so a row's value can replace its
            // label. Read-only mode shows the same choice of text in valueTv.
            if (!CommonUtils.isBlank(bean.getValueShow())) {
                ((TextHolder) holder).titleText.setText(bean.getValueShow());
            } else {
                ((TextHolder) holder).titleText.setText(bean.getTitle());
            }
            ((TextHolder) holder).titleText.setTextColor(titleColor);
            if (isShow) {
                ((TextHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((TextHolder) holder).editRL.setVisibility(View.GONE);
                if (!CommonUtils.isBlank(bean.getValueShow())) {
                    ((TextHolder) holder).valueTv.setText(bean.getValueShow());
                } else {
                    ((TextHolder) holder).valueTv.setText(bean.getTitle());
                }
            } else {
                ((TextHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((TextHolder) holder).showLl.setVisibility(View.GONE);
            }

        } else if (holder instanceof TextareHolder) {  //多行文本
            // The multi-line row builds its hint exactly like the single-line row, with the
            // bracketed prefix and suffix and the 必填 marker for required fields.
            if (!CommonUtils.isBlank(bean.getCheckType()) && bean.getCheckType().contains("required")) {
                ((TextareHolder) holder).inputLayout.setHint((CommonUtils.isBlank(bean.getPrefix()) ? "" : "(" + bean.getPrefix() + ")") + bean.getTitle() + "(必填)" + (CommonUtils.isBlank(bean.getSuffix()) ? "" : "(" + bean.getSuffix() + ")"));
            } else {
                ((TextareHolder) holder).inputLayout.setHint((CommonUtils.isBlank(bean.getPrefix()) ? "" : "(" + bean.getPrefix() + ")") + bean.getTitle() + (CommonUtils.isBlank(bean.getSuffix()) ? "" : "(" + bean.getSuffix() + ")"));
            }
            ((TextareHolder) holder).desEt.setTextColor(textColor);
            ((TextareHolder) holder).desEt.setText(bean.getValueShow());
            // The same keyboard rule as the single-line row applies: float_2 wins over int when
            // both appear.
            if (!CommonUtils.isBlank(bean.getCheckType()) && bean.getCheckType().contains("int")) {
                ((TextareHolder) holder).desEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (!CommonUtils.isBlank(bean.getCheckType()) && bean.getCheckType().contains("float_2")) {
                ((TextareHolder) holder).desEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            ((TextareHolder) holder).desEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes back exactly like the single-line watcher, and it is also attached
                    // only after the initial setText.
                    bean.setValueShow(s.toString());
                    bean.setValue(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Read-only also clears the edit text's hint and disables it, so only titleTv and
            // valueTv carry the content.
            if (isShow) {
                ((TextareHolder) holder).editRL.setVisibility(View.GONE);
                ((TextareHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((TextareHolder) holder).desEt.setHint("");
                ((TextareHolder) holder).desEt.setFocusable(false);
                ((TextareHolder) holder).desEt.setEnabled(false);
                ((TextareHolder) holder).titleTv.setText(bean.getTitle());
                ((TextareHolder) holder).valueTv.setText((CommonUtils.isBlank(bean.getPrefix()) ? "" : "(" + bean.getPrefix() + ")") + bean.getValueShow() + (CommonUtils.isBlank(bean.getSuffix()) ? "" : "(" + bean.getSuffix() + ")"));
            } else {
                ((TextareHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((TextareHolder) holder).showLl.setVisibility(View.GONE);
            }
        } else if (holder instanceof CheckboxHolder) {  //多选
            ((CheckboxHolder) holder).titleText.setText(spannableString);
            ((CheckboxHolder) holder).descText.setText(bean.getValueShow());
            ((CheckboxHolder) holder).descText.setTextColor(textColor);
            // Read-only hides the arrow and sets the click listener to null. The row can then no
            // longer open the picker, even if an earlier edit-mode bind had set a listener on it.
            if (isShow) {
                ((CheckboxHolder) holder).editRL.setVisibility(View.GONE);
                ((CheckboxHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((CheckboxHolder) holder).rightArrowIv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                ((CheckboxHolder) holder).descText.setHint("");
                ((CheckboxHolder) holder).titleTv.setText(spannableString);
                ((CheckboxHolder) holder).valueTv.setText(bean.getValueShow());
            } else {
                ((CheckboxHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((CheckboxHolder) holder).showLl.setVisibility(View.GONE);
                ((CheckboxHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
                // Each tap builds a new multi-select popup. Its title is "请选择" (please select)
                // plus the field title, and it is filled with the bean's options.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicRcyMorePopupWindow dynamicRcyMorePopupWindow = new DynamicRcyMorePopupWindow(mContext, "请选择" + bean.getTitle());
                        dynamicRcyMorePopupWindow.setDatas(bean.getOptions());
                        dynamicRcyMorePopupWindow.setClick(new DynamicRcyMorePopupWindow.IClick() {
                            @Override
                            public void iclick(List<OptionBean> beanList) {
                                // The popup result replaces the whole selection. value becomes a
                                // JSONArray of the option values in the returned order, and
                                // valueShow becomes the labels joined by CommonUtils.joinSlash.
                                // Picking options with values v1 and v2 stores [v1, v2]; an empty
                                // result stores an empty array.
                                JSONArray array = new JSONArray();
                                List<String> titleList = new ArrayList<>();
                                for (int i = 0; i < beanList.size(); i++) {
                                    titleList.add(beanList.get(i).getLabel());
                                    array.put(beanList.get(i).getValue());
                                }
                                bean.setValue(array);
                                bean.setValueShow(CommonUtils.joinSlash(titleList));
                                ((CheckboxHolder) holder).descText.setText(bean.getValueShow());
                            }
                        });
                        // The popup is anchored on the row's own itemView.
                        dynamicRcyMorePopupWindow.showPopupWindow(mContext, holder.itemView);
                    }
                });
            }

        } else if (holder instanceof RadioHolder) {    //单选
            // In read-only mode the radio row fills only titleTv and valueTv. titleText, descText
            // and their color are set only in the edit branch, unlike the multi-select and select
            // rows, which set them before branching.
            if (isShow) {
                ((RadioHolder) holder).editRL.setVisibility(View.GONE);
                ((RadioHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((RadioHolder) holder).rightArrowIv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                ((RadioHolder) holder).descText.setHint("");
                ((RadioHolder) holder).titleTv.setText(spannableString);
                ((RadioHolder) holder).valueTv.setText(bean.getValueShow());
            } else {
                ((RadioHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((RadioHolder) holder).showLl.setVisibility(View.GONE);
                ((RadioHolder) holder).titleText.setText(spannableString);
                ((RadioHolder) holder).descText.setText(bean.getValueShow());
                ((RadioHolder) holder).descText.setTextColor(textColor);
                ((RadioHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup opens only when the bean has an options list. With null
                        // options a tap does nothing.
                        if (bean != null && bean.getOptions() != null) {
                            DynamicRcySingleePopupWindow dynamicRcySingleePopupWindow = new DynamicRcySingleePopupWindow(mContext, "请选择" + bean.getTitle());
                            dynamicRcySingleePopupWindow.setDatas(bean.getOptions());
                            dynamicRcySingleePopupWindow.setClick(new DynamicRcySingleePopupWindow.IClick() {
                                @Override
                                public void iclick(OptionBean bean1) {
                                    ((RadioHolder) holder).descText.setText(bean1.getLabel());
                                    // A single choice stores the option's raw value, not a JSON
                                    // object, and keeps its label as valueShow.
                                    bean.setValueShow(bean1.getLabel());
                                    bean.setValue(bean1.getValue());
                                }
                            });
                            dynamicRcySingleePopupWindow.showPopupWindow(mContext, holder.itemView);
                        }

                    }
                });
            }

        } else if (holder instanceof SelectHolder) { //下拉选择
            ((SelectHolder) holder).titleText.setText(spannableString);
            ((SelectHolder) holder).descText.setText(bean.getValueShow());
            ((SelectHolder) holder).descText.setTextColor(textColor);
            if (isShow) {
                ((SelectHolder) holder).editRL.setVisibility(View.GONE);
                ((SelectHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((SelectHolder) holder).rightArrowIv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                ((SelectHolder) holder).descText.setHint("");
                ((SelectHolder) holder).titleTv.setText(spannableString);
                ((SelectHolder) holder).valueTv.setText(bean.getValueShow());
            } else {
                ((SelectHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((SelectHolder) holder).showLl.setVisibility(View.GONE);
                ((SelectHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicRcySingleePopupWindow dynamicRcySingleePopupWindow = new DynamicRcySingleePopupWindow(mContext, "请选择" + bean.getTitle());
                        dynamicRcySingleePopupWindow.setDatas(bean.getOptions());
                        dynamicRcySingleePopupWindow.setClick(new DynamicRcySingleePopupWindow.IClick() {
                            @Override
                            public void iclick(OptionBean bean1) {
                                ((SelectHolder) holder).descText.setText(bean1.getLabel());
                                bean.setValueShow(bean1.getLabel());
                                // Select rows store a JSONObject that holds both label and value,
                                // while radio rows store only the value. Code that reads the form
                                // data must expect this object shape for type 9.
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("label", bean1.getLabel());
                                    object.put("value", bean1.getValue());
                                } catch (JSONException e) {
                                    // If a put throws, the trace is printed and the partly filled
                                    // object is still stored as the value.
                                    e.printStackTrace();
                                }
                                bean.setValue(object);
                            }
                        });
                        dynamicRcySingleePopupWindow.showPopupWindow(mContext, holder.itemView);
                    }
                });
            }
        } else if (holder instanceof DateHolder) {   //选择日期
            ((DateHolder) holder).titleText.setText(spannableString);
            ((DateHolder) holder).descText.setText(CommonUtils.isoUtcToDate(bean.getValueShow()));
            ((DateHolder) holder).descText.setTextColor(textColor);
            ((DateHolder) holder).descText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The date is stored in the form returned by CommonUtils.formatDateToIso, in
                    // both value and valueShow. Binding turns it back for display with
                    // isoUtcToDate. The watcher is attached after setText, so showing the stored
                    // date does not rewrite it.
                    bean.setValue(CommonUtils.formatDateToIso(s.toString()));
                    bean.setValueShow(CommonUtils.formatDateToIso(s.toString()));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Read-only clears the hint, hides the arrow, removes the listener and shows the
            // converted date in valueTv.
            if (isShow) {
                ((DateHolder) holder).editRL.setVisibility(View.GONE);
                ((DateHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((DateHolder) holder).descText.setHint("");
                ((DateHolder) holder).rightArrowIv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                ((DateHolder) holder).titleTv.setText(spannableString);
                ((DateHolder) holder).valueTv.setText(CommonUtils.isoUtcToDate(bean.getValueShow()));
            } else {
                ((DateHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((DateHolder) holder).showLl.setVisibility(View.GONE);
                ((DateHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap creates a new PickTimeUtil and hands it descText. Any text
                        // written there reaches the bean through the watcher above. The three
                        // numeric arguments are passed through unchanged.
                        PickTimeUtil pickTime = new PickTimeUtil(mContext);
                        pickTime.initCustomTimePicker(((DateHolder) holder).descText, 2019, 12, 12);
                    }
                });
            }

        } else if (holder instanceof TimeHolder) {   //选择时间
            ((TimeHolder) holder).titleText.setText(spannableString);
            ((TimeHolder) holder).descText.setText(bean.getValueShow());
            ((TimeHolder) holder).descText.setTextColor(textColor);
            ((TimeHolder) holder).descText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Time values are stored exactly as shown, with no format conversion, unlike
                    // date rows.
                    bean.setValue(s.toString());
                    bean.setValueShow(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            if (isShow) {
                ((TimeHolder) holder).editRL.setVisibility(View.GONE);
                ((TimeHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((TimeHolder) holder).descText.setHint("");
                ((TimeHolder) holder).rightArrowIv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                ((TimeHolder) holder).titleTv.setText(spannableString);
                ((TimeHolder) holder).valueTv.setText(bean.getValueShow());
            } else {
                ((TimeHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((TimeHolder) holder).showLl.setVisibility(View.GONE);
                ((TimeHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like the date row, the picker is handed descText, and the watcher above
                        // copies whatever lands there into value and valueShow.
                        PickTimeUtil pickTime = new PickTimeUtil(mContext);
                        pickTime.initCustomCancelTimePicker(((TimeHolder) holder).descText);
                    }
                });
            }


        } else if (holder instanceof FileHolder) {   //上传文件
            ((FileHolder) holder).titleText.setText(spannableString);
            // File rows keep a click listener in both modes. Read-only changes only the labels to
            // "查看图片"/"查看" (view images/view) and tells the popup through setShow, so the stored
            // files can still be opened.
            if (isShow) {
                ((FileHolder) holder).editRL.setVisibility(View.GONE);
                ((FileHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((FileHolder) holder).descText.setText("查看图片");
                ((FileHolder) holder).titleTv.setText(spannableString);
                ((FileHolder) holder).valueTv.setText("查看");
            } else {
                ((FileHolder) holder).descText.setText("上传图片");
                ((FileHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((FileHolder) holder).showLl.setVisibility(View.GONE);
            }
            // The count appears only when value is a non-empty JSONArray of file objects; three
            // files show "(3)". Any other value type, or an empty array, hides descSumText.
            if (bean.getValue() != null && bean.getValue() instanceof JSONArray) {
                JSONArray array = (JSONArray) bean.getValue();
                if (array.length() > 0) {
                    ((FileHolder) holder).descSumText.setVisibility(View.VISIBLE);
                    ((FileHolder) holder).descSumText.setText("(" + array.length() + ")");
                    ((FileHolder) holder).valueSumTv.setText("(" + array.length() + ")");
                } else {
                    ((FileHolder) holder).descSumText.setVisibility(View.GONE);
                }
            } else {
                ((FileHolder) holder).descSumText.setVisibility(View.GONE);
            }
            ((FileHolder) holder).descText.setTextColor(textColor);
            ((FileHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is rebuilt on each tap with the current mode and the bean's
                    // control value. Existing files are parsed from the stored array; an element
                    // that throws while parsing is printed and skipped.
                    DynamicRcyFilesPopupWindow filesPopupWindow = new DynamicRcyFilesPopupWindow(mContext);
                    filesPopupWindow.setShow(isShow);
                    filesPopupWindow.setControl(bean.getControl());
                    if (bean.getValue() != null && bean.getValue() instanceof JSONArray) {
                        List<FilesBean> beans = new ArrayList<>();
                        JSONArray array = (JSONArray) bean.getValue();
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                beans.add(getBeanByJson(array.getJSONObject(i)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        filesPopupWindow.setDatas(beans);
                    }
                    // On dismissal the returned list replaces value entirely. A null or empty list
                    // stores an empty JSONArray and hides the count, and a file whose conversion
                    // throws is left out.
                    filesPopupWindow.setWindosDiss(new DynamicRcyFilesPopupWindow.IPopWindosDiss() {
                        @Override
                        public void dissPop(List<FilesBean> beans) {
                            JSONArray array1 = new JSONArray();
                            if (beans != null && beans.size() > 0) {
                                for (int i = 0; i < beans.size(); i++) {
                                    try {
                                        array1.put(getJSONObjectByBean(beans.get(i)));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            bean.setValue(array1);
                            if (array1.length() > 0) {
                                ((FileHolder) holder).descSumText.setVisibility(View.VISIBLE);
                                ((FileHolder) holder).descSumText.setText("(" + array1.length() + ")");
                            } else {
                                ((FileHolder) holder).descSumText.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Anchored on descText rather than on the whole row.
                    filesPopupWindow.showPopupWindow(mContext, ((FileHolder) holder).descText);
                }
            });

        } else if (holder instanceof EmployeeHolder) {   //人员
            ((EmployeeHolder) holder).titleText.setText(spannableString);
            // Edit mode puts "选择人员" (select personnel) as the hint; read-only clears it.
            if (isShow) {
                ((EmployeeHolder) holder).editRL.setVisibility(View.GONE);
                ((EmployeeHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((EmployeeHolder) holder).descText.setHint("");
                ((EmployeeHolder) holder).titleTv.setText(spannableString);
            } else {
                ((EmployeeHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((EmployeeHolder) holder).showLl.setVisibility(View.GONE);
                ((EmployeeHolder) holder).descText.setHint("选择人员");
            }
            // Employee values are a JSONArray of employee objects. The count shows when the array
            // is not empty. Names come from fullName, skipping elements that fail to parse or have
            // a blank fullName. Two stored employees, one without fullName, show "(2)" but only
            // one name.
            if (bean.getValue() != null && bean.getValue() instanceof JSONArray) {
                JSONArray array = (JSONArray) bean.getValue();
                if (array.length() > 0) {
                    ((EmployeeHolder) holder).descSumText.setVisibility(View.VISIBLE);
                    ((EmployeeHolder) holder).descSumText.setText("(" + array.length() + ")");
                    ((EmployeeHolder) holder).valueSumTv.setText("(" + array.length() + ")");
                } else {
                    ((EmployeeHolder) holder).descSumText.setVisibility(View.GONE);
                    ((EmployeeHolder) holder).valueSumTv.setText("");
                }
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    try {
                        EmployeeBean.DataBean bean1 = getEmployeeBeanByJson(array.getJSONObject(i));
                        if (bean1 != null && !CommonUtils.isBlank(bean1.getFullName())) {
                            titles.add(bean1.getFullName());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((EmployeeHolder) holder).descText.setText(CommonUtils.joinSlash(titles));
                ((EmployeeHolder) holder).valueTv.setText(CommonUtils.joinSlash(titles));
            } else {
                ((EmployeeHolder) holder).descSumText.setVisibility(View.GONE);
            }
            ((EmployeeHolder) holder).descText.setTextColor(textColor);
            ((EmployeeHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current selection is rebuilt from value on every tap, so both the
                    // read-only list and the picker start from what the bean holds now.
                    List<EmployeeBean.DataBean> beans = new ArrayList<>();
                    if (bean.getValue() != null && bean.getValue() instanceof JSONArray) {
                        JSONArray array = (JSONArray) bean.getValue();
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                beans.add(getEmployeeBeanByJson(array.getJSONObject(i)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // In read-only mode, a tap opens the list only when there is at least one
                    // employee. The list is kept (sticky) on the default EventBus for the activity,
                    // which starts after it.
                    if (isShow) {
                        if (beans.size() > 0) {
                            EventBus.getDefault().postSticky(new HasEmployeeEvent(beans));
                            HasEmployeeActivity.startAct(mContext, 1);
                        }
                    } else {
                        // Edit mode opens the picker with the current selection. Only selEmployee
                        // updates the row: it rebuilds value from the returned beans and refreshes
                        // the names and the count. An organization result only shows a toast
                        // asking the user to select personnel and leaves value unchanged.
                        EmployeeActivity.startAct(mContext, "选择人员", 0, beans, null, new EmployeeUitls.ISureBtn() {
                            @Override
                            public void selEmployee(List<EmployeeBean.DataBean> beans) {
                                JSONArray array = new JSONArray();
                                List<String> titles = new ArrayList<>();
                                if (beans != null && beans.size() > 0) {
                                    for (int i = 0; i < beans.size(); i++) {
                                        try {
                                            titles.add(beans.get(i).getFullName());
                                            array.put(getJSONObjectByBean(beans.get(i)));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                bean.setValue(array);
                                ((EmployeeHolder) holder).descText.setText(CommonUtils.joinSlash(titles));
                                if (array.length() > 0) {
                                    ((EmployeeHolder) holder).descSumText.setVisibility(View.VISIBLE);
                                    ((EmployeeHolder) holder).descSumText.setText("(" + array.length() + ")");
                                } else {
                                    ((EmployeeHolder) holder).descSumText.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void selOrganizationBean(List<EmployeeTreeBean.CompanyBeans> organizationBeans) {
                                ToastUtils.show(mContext, "请选择人员！");
                            }
                        });
                    }
                }
            });
        } else if (holder instanceof DeptHolder) {//部门
            ((DeptHolder) holder).titleText.setText(spannableString);
            // Edit mode puts "选择部门" (select department) as the hint; read-only clears it.
            if (isShow) {
                ((DeptHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((DeptHolder) holder).editRL.setVisibility(View.GONE);
                ((DeptHolder) holder).descText.setHint("");
                ((DeptHolder) holder).titleTv.setText(spannableString);
            } else {
                ((DeptHolder) holder).showLl.setVisibility(View.GONE);
                ((DeptHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((DeptHolder) holder).descText.setHint("选择部门");
            }
            // Department values come in two shapes. A JSONArray of {code, label} objects shows its
            // labels and a count. A single JSONObject is shown only when it has both code and
            // label, and never shows a count. Any other value hides the count and leaves the text
            // unchanged.
            if (bean.getValue() != null && bean.getValue() instanceof JSONArray) {
                JSONArray array = (JSONArray) bean.getValue();
                if (array.length() > 0) {
                    ((DeptHolder) holder).descSumText.setVisibility(View.VISIBLE);
                    ((DeptHolder) holder).descSumText.setText("(" + array.length() + ")");
                    ((DeptHolder) holder).valueSumTv.setText("(" + array.length() + ")");
                } else {
                    ((DeptHolder) holder).descSumText.setVisibility(View.GONE);
                }
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    try {
                        EmployeeTreeBean.CompanyBeans bean1 = getCompanyBeanByJson(array.getJSONObject(i));
                        if (bean1 != null && !CommonUtils.isBlank(bean1.getLabel())) {
                            titles.add(bean1.getLabel());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((DeptHolder) holder).descText.setText(CommonUtils.joinSlash(titles));
                ((DeptHolder) holder).valueTv.setText(CommonUtils.joinSlash(titles));
            } else if (bean.getValue() != null && bean.getValue() instanceof JSONObject) {
                JSONObject object = (JSONObject) bean.getValue();
                // An object that lacks either key leaves descText and valueTv as they were.
                if (object.has("code") && object.has("label")) {
                    try {
                        ((DeptHolder) holder).descText.setText(object.getString("label"));
                        ((DeptHolder) holder).valueTv.setText(object.getString("label"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((DeptHolder) holder).descSumText.setVisibility(View.GONE);
            } else {
                ((DeptHolder) holder).descSumText.setVisibility(View.GONE);
            }
            ((DeptHolder) holder).descText.setTextColor(textColor);
            ((DeptHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list handed to the picker mirrors the two stored shapes, so a single
                    // department object becomes a one-element list.
                    List<EmployeeTreeBean.CompanyBeans> beans = new ArrayList<>();
                    if (bean.getValue() != null && bean.getValue() instanceof JSONArray) {
                        JSONArray array = (JSONArray) bean.getValue();
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                beans.add(getCompanyBeanByJson(array.getJSONObject(i)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (bean.getValue() != null && bean.getValue() instanceof JSONObject) {
                        JSONObject object = (JSONObject) bean.getValue();
                        if (object.has("code") && object.has("label")) {
                            try {
                                beans.add(getCompanyBeanByJson(object));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Read-only behaves like the employee row. It posts the list sticky on the
                    // default EventBus and opens HasDepeActivity, but only when there is at least
                    // one department.
                    if (isShow) {
                        if (beans.size() > 0) {
                            EventBus.getDefault().postSticky(new HasDeptEvent(beans));
                            HasDepeActivity.startAct(mContext, 1);
                        }
                    } else {
                        // Edit mode passes bean.getIsCompany() and the current departments to the
                        // picker. Whatever shape value had before, a confirmed selection is saved
                        // as a JSONArray of {code, label} objects. An employee result only shows a
                        // toast asking the user to select a department.
                        EmployeeActivity.startAct(mContext, "选择部门", 1, bean.getIsCompany(), null, beans, new EmployeeUitls.ISureBtn() {
                            @Override
                            public void selEmployee(List<EmployeeBean.DataBean> beans) {
                                ToastUtils.show(mContext, "请选择部门！");
                            }

                            @Override
                            public void selOrganizationBean(List<EmployeeTreeBean.CompanyBeans> organizationBeans) {
                                JSONArray array = new JSONArray();
                                List<String> titles = new ArrayList<>();
                                if (organizationBeans != null && organizationBeans.size() > 0) {
                                    for (int i = 0; i < organizationBeans.size(); i++) {
                                        try {
                                            titles.add(organizationBeans.get(i).getLabel());
                                            array.put(getJSONObjectByBean(organizationBeans.get(i)));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                bean.setValue(array);
                                ((DeptHolder) holder).descText.setText(CommonUtils.joinSlash(titles));
                                if (array.length() > 0) {
                                    ((DeptHolder) holder).descSumText.setVisibility(View.VISIBLE);
                                    ((DeptHolder) holder).descSumText.setText("(" + array.length() + ")");
                                } else {
                                    ((DeptHolder) holder).descSumText.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
        } else if (holder instanceof LocationHolder) {//位置
            ((LocationHolder) holder).titleText.setText(spannableString);
            ((LocationHolder) holder).descText.setTextColor(textColor);
            // Location values are a JSONObject, and only its formattedAddress is displayed. A
            // value without that key, or of another type, leaves descText and valueTv untouched.
            if (bean.getValue() != null && bean.getValue() instanceof JSONObject) {
                JSONObject object = (JSONObject) bean.getValue();
                if (object.has("formattedAddress")) {
                    try {
                        ((LocationHolder) holder).descText.setText(object.getString("formattedAddress"));
                        ((LocationHolder) holder).valueTv.setText(object.getString("formattedAddress"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (isShow) {
                ((LocationHolder) holder).descText.setHint("");
                ((LocationHolder) holder).editRL.setVisibility(View.GONE);
                ((LocationHolder) holder).showLl.setVisibility(View.VISIBLE);
                ((LocationHolder) holder).rightArrowIv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                ((LocationHolder) holder).descText.setHint("");
                ((LocationHolder) holder).titleTv.setText(spannableString);
            } else {
                ((LocationHolder) holder).descText.setHint("选择位置");
                ((LocationHolder) holder).editRL.setVisibility(View.VISIBLE);
                ((LocationHolder) holder).showLl.setVisibility(View.GONE);
                ((LocationHolder) holder).rightArrowIv.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is titled with the field's title, and each tap creates a new
                        // one.
                        final DynamicRcySingleLocationPopupWindow locationPopupWindow = new DynamicRcySingleLocationPopupWindow(mContext, bean.getTitle());
                        locationPopupWindow.setClick(new DynamicRcySingleLocationPopupWindow.IClick() {
                            @Override
                            public void iclick(PoiItem poiItem) {
                                // The stored shape is {position: {lat, lng}, formattedAddress}.
                                // formattedAddress is the city name, ad name and snippet joined
                                // with no separator. value is replaced only if every put succeeds,
                                // while descText is updated either way.
                                JSONObject object = new JSONObject();
                                JSONObject object1 = new JSONObject();
                                try {
                                    object1.put("lat", poiItem.getLatLonPoint().getLatitude());
                                    object1.put("lng", poiItem.getLatLonPoint().getLongitude());
                                    object.put("position", object1);
                                    object.put("formattedAddress", poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                                    bean.setValue(object);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ((LocationHolder) holder).descText.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                            }
                        });
                        // Anchored on titleText, the row's label view.
                        locationPopupWindow.showPopupWindow(mContext, ((LocationHolder) holder).titleText);
                    }
                });
            }
        } else if (holder instanceof TableHolder) {  //明细表标题
            // The header's line view shows only in edit mode.
            if (isShow) {
                ((TableHolder) holder).tableLineV.setVisibility(View.GONE);
            } else {
                ((TableHolder) holder).tableLineV.setVisibility(View.VISIBLE);
            }
            // The header text is valueShow when it is present; otherwise it is the title with its
            // required marker. tvBottomV copies whatever titleText ends up showing.
            if (!CommonUtils.isBlank(bean.getValueShow())) {
                ((TableHolder) holder).titleText.setText(bean.getValueShow());
            } else {
                ((TableHolder) holder).titleText.setText(spannableString);
            }
            ((TableHolder) holder).titleText.setTextColor(titleColor);
            ((TableHolder) holder).tvBottomV.setText(((TableHolder) holder).titleText.getText());
            // A header without hasAdd is collapsible: its arrow follows the bean's own isShow
            // (expanded) flag, and a tap toggles the subList in or out. A header with hasAdd is
            // bold, shows no arrow and gets no click listener.
            if (!bean.isHasAdd()) {
                ((TableHolder) holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TableHolder) holder).tvBottomV.setVisibility(View.GONE);
                ((TableHolder) holder).tableTitleIv.setVisibility(View.VISIBLE);
                if (bean.isShow()) {
                    ((TableHolder) holder).dynamicUpIv.setImageResource(R.mipmap.dynamic_form_up);
                } else {
                    ((TableHolder) holder).dynamicUpIv.setImageResource(R.mipmap.dynamic_form_down);
                }
                ((TableHolder) holder).dynamicUpIv.setVisibility(View.VISIBLE);
                ((TableHolder) holder).tableTitleLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null subList makes the tap do nothing. After getDatasByBean changes
                        // datas, sort() restores the order and notifyDataSetChanged rebinds the
                        // rows, so the listeners pick up the new positions.
                        if (bean.getSubList() != null) {
                            datas = getDatasByBean(position);
                            sort();
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                ((TableHolder) holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TableHolder) holder).tvBottomV.setVisibility(View.VISIBLE);
                ((TableHolder) holder).tableTitleIv.setVisibility(View.VISIBLE);
                ((TableHolder) holder).dynamicUpIv.setVisibility(View.GONE);
                ((TableHolder) holder).tableTitleLl.setOnClickListener(null);
            }
        } else if (holder instanceof AddDeleteHolder) {  //新增删除
            ((AddDeleteHolder) holder).addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts a copy of this subtable line right after the tapped row. sort() then
                    // moves each copied field into place by its sort, lineNum and subSort, and the
                    // refresh updates the "事项" line titles.
                    datas = getDatasByAddBean(position, true);
                    sort();
                    notifyDataSetChanged();
                }
            });
            ((AddDeleteHolder) holder).deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes every row of the tapped line and moves later lines down by one
                    // before the list is reordered and refreshed.
                    datas = getDatasByAddBean(position, false);
                    sort();
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof AddTableTitleHolder) {  //加子表标题
            ((AddTableTitleHolder) holder).tableTieltTv.setText("事项" + (bean.getLineNum() + 1));
        }
    }

    /**
     * Writes a department as {code, label}, the same shape that getCompanyBeanByJson reads back
     * and that the department row's single-object branch checks for.
     */
    private JSONObject getJSONObjectByBean(EmployeeTreeBean.CompanyBeans bean) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("code", bean.getCode());
        object.put("label", bean.getLabel());
        return object;
    }

    /**
     * Toggles a subtable header. When it is expanded (isShow true), its subList rows are removed
     * from datas with removeAll, which drops every element equal to one in that list. When it is
     * collapsed, the rows are inserted right after the header. The flag is flipped afterwards, and
     * the same list instance is returned.
     */
    private List<DynamicFormBean> getDatasByBean(int position) {
        DynamicFormBean bean = datas.get(position);
        if (bean.isShow()) {
            datas.removeAll(bean.getSubList());
        } else {
            datas.addAll(position + 1, bean.getSubList());
        }
        bean.setShow(!bean.isShow());
        return datas;
    }

    /**
     * Writes a file as {uid, fileCode, filePath, name, url}. getBeanByJson reads the same five
     * keys, so a file survives the round trip through the popup.
     */
    private JSONObject getJSONObjectByBean(FilesBean bean) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("uid", bean.getUid());
        object.put("fileCode", bean.getFileCode());
        object.put("filePath", bean.getFilePath());
        object.put("name", bean.getName());
        object.put("url", bean.getUrl());
        return object;
    }

    /**
     * A missing key leaves that field unset instead of throwing, so partial file objects still
     * load. Only a getString failure reaches the caller as a JSONException, and the caller then
     * skips that element.
     */
    private FilesBean getBeanByJson(JSONObject jsonObject) throws JSONException {
        FilesBean filesBean = new FilesBean();
        if (jsonObject.has("uid")) {
            filesBean.setUid(jsonObject.getString("uid"));
        }
        if (jsonObject.has("fileCode")) {
            filesBean.setFileCode(jsonObject.getString("fileCode"));
        }
        if (jsonObject.has("filePath")) {
            filesBean.setFilePath(jsonObject.getString("filePath"));
        }
        if (jsonObject.has("name")) {
            filesBean.setName(jsonObject.getString("name"));
        }
        if (jsonObject.has("url")) {
            filesBean.setUrl(jsonObject.getString("url"));
        }
        return filesBean;
    }

    /**
     * Each employee key is read only if present. hasManage goes through getBoolean, so a value
     * that org.json cannot read as a boolean throws, and the caller drops the whole element.
     */
    private EmployeeBean.DataBean getEmployeeBeanByJson(JSONObject jsonObject) throws JSONException {
        EmployeeBean.DataBean dataBean = new EmployeeBean.DataBean();
        if (jsonObject.has("sex")) {
            dataBean.setSex(jsonObject.getString("sex"));
        }
        if (jsonObject.has("code")) {
            dataBean.setCode(jsonObject.getString("code"));
        }
        if (jsonObject.has("mail")) {
            dataBean.setMail(jsonObject.getString("mail"));
        }
        if (jsonObject.has("name")) {
            dataBean.setName(jsonObject.getString("name"));
        }
        if (jsonObject.has("mobile")) {
            dataBean.setMobile(jsonObject.getString("mobile"));
        }
        if (jsonObject.has("orgCode")) {
            dataBean.setOrgCode(jsonObject.getString("orgCode"));
        }
        if (jsonObject.has("orgName")) {
            dataBean.setOrgName(jsonObject.getString("orgName"));
        }
        if (jsonObject.has("sexName")) {
            dataBean.setSexName(jsonObject.getString("sexName"));
        }
        if (jsonObject.has("fullName")) {
            dataBean.setFullName(jsonObject.getString("fullName"));
        }
        if (jsonObject.has("userCode")) {
            dataBean.setUserCode(jsonObject.getString("userCode"));
        }
        if (jsonObject.has("userName")) {
            dataBean.setUserName(jsonObject.getString("userName"));
        }
        if (jsonObject.has("hasManage")) {
            dataBean.setHasManage(jsonObject.getBoolean("hasManage"));
        }
        if (jsonObject.has("workNumber")) {
            dataBean.setWorkNumber(jsonObject.getString("workNumber"));
        }
        if (jsonObject.has("userIconUrl")) {
            dataBean.setUserIconUrl(jsonObject.getString("userIconUrl"));
        }
        if (jsonObject.has("specialPlane")) {
            dataBean.setSpecialPlane(jsonObject.getString("specialPlane"));
        }
        if (jsonObject.has("userFullName")) {
            dataBean.setUserFullName(jsonObject.getString("userFullName"));
        }
        if (jsonObject.has("positionStatus")) {
            dataBean.setPositionStatus(jsonObject.getString("positionStatus"));
        }
        if (jsonObject.has("superiorEmployeeCode")) {
            dataBean.setSuperiorEmployeeCode(jsonObject.getString("superiorEmployeeCode"));
        }
        if (jsonObject.has("superiorEmployeeName")) {
            dataBean.setSuperiorEmployeeName(jsonObject.getString("superiorEmployeeName"));
        }
        return dataBean;
    }

    /**
     * Writes the employee fields back under the same keys that getEmployeeBeanByJson reads.
     * JSONObject.put with a null value removes the key, so null fields are simply absent, which
     * the reader handles through its has() checks.
     */
    private JSONObject getJSONObjectByBean(EmployeeBean.DataBean bean) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("sex", bean.getSex());
        object.put("code", bean.getCode());
        object.put("mail", bean.getMail());
        object.put("name", bean.getName());
        object.put("mobile", bean.getMobile());
        object.put("orgCode", bean.getOrgCode());
        object.put("orgName", bean.getOrgName());
        object.put("sexName", bean.getSexName());
        object.put("fullName", bean.getFullName());
        object.put("userCode", bean.getUserCode());
        object.put("userName", bean.getUserName());
        object.put("hasManage", bean.isHasManage());
        object.put("mobile", bean.getMobile());
        object.put("hasManage", bean.isHasManage());
        object.put("workNumber", bean.getWorkNumber());
        object.put("userIconUrl", bean.getUserIconUrl());
        object.put("specialPlane", bean.getSpecialPlane());
        object.put("userFullName", bean.getUserFullName());
        object.put("positionStatus", bean.getPositionStatus());
        object.put("superiorEmployeeCode", bean.getSuperiorEmployeeCode());
        object.put("superiorEmployeeName", bean.getSuperiorEmployeeName());
        return object;
    }

    /**
     * Builds a department from code and label only; either key may be missing, leaving that field
     * unset.
     */
    private EmployeeTreeBean.CompanyBeans getCompanyBeanByJson(JSONObject jsonObject) throws JSONException {
        EmployeeTreeBean.CompanyBeans bean = new EmployeeTreeBean.CompanyBeans();
        if (jsonObject.has("code")) {
            bean.setCode(jsonObject.getString("code"));
        }
        if (jsonObject.has("label")) {
            bean.setLabel(jsonObject.getString("label"));
        }
        return bean;
    }

    /**
     * 获取要删除的子集合
     */
    private List<DynamicFormBean> getDelDatasBy(DynamicFormBean bean) {
        // Collects the other rows of bean's subtable line: rows with the same parent key and the
        // same non-zero lineNum, minus any row whose key equals bean's. Copies keep their key, so
        // same-key rows on other lines are skipped too. Nothing is renumbered. bean must have a
        // parent.
        List<DynamicFormBean> addList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            DynamicFormBean bean1 = datas.get(i);
            if (bean1.getKey().equals(bean.getKey())) {
            } else {
                if (bean1.getParent() != null && bean1.getParent().getKey().equals(bean.getParent().getKey())) {
                    if (bean1.getLineNum() == bean.getLineNum() && bean1.getLineNum() != 0) {
                        addList.add(bean1);
                    }
                }
            }
        }
        // The collected rows replace bean's subList before they are returned.
        bean.setSubList(addList);
        return bean.getSubList();
    }

    /**
     * 子表新增或删除一行
     *
     * @param b true 新增，false 删除
     */
    private List<DynamicFormBean> getDatasByAddBean(int position, boolean b) {
        // position is the tapped add/delete row, whose parent and lineNum pick the subtable line.
        // Deletion removes that line's rows; addition inserts the copies just after the tapped row
        // and leaves the final order to sort().
        DynamicFormBean bean = datas.get(position);
        if (!b) {
            datas.removeAll(getAddDelDatasBy(bean));
        } else {
            datas.addAll(position + 1, getAddDatasBy(bean));
        }
        return datas;
    }

    /**
     * 根据参数获取要添加的子集合
     */
    private List<DynamicFormBean> getAddDatasBy(DynamicFormBean bean) {
        List<DynamicFormBean> addList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            DynamicFormBean bean1 = datas.get(i);
            if (bean1.getParent() != null && bean1.getParent().getKey().equals(bean.getParent().getKey())) {
                if (bean1.getLineNum() == bean.getLineNum() && bean1.getLineNum() != 0) {
                    // The copies are not yet in datas, so the renumbering in this same loop never
                    // touches them.
                    addList.add(getBeanForm(bean1));
                } else if (bean1.getLineNum() > bean.getLineNum()) {
                    bean1.setLineNum(bean1.getLineNum() + 1);
                }
            }
        }
        // bean's subList is replaced by the newest copies on every add.
        bean.setSubList(addList);
        return addList;
    }

    /**
     * 根据参数获取要删除的子集合
     */
    private List<DynamicFormBean> getAddDelDatasBy(DynamicFormBean bean) {
        List<DynamicFormBean> addList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            DynamicFormBean bean1 = datas.get(i);
            if (bean1.getParent() != null && bean1.getParent().getKey().equals(bean.getParent().getKey())) {
                if (bean1.getLineNum() == bean.getLineNum() && bean1.getLineNum() != 0) {
                    addList.add(bean1);
                } else if (bean1.getLineNum() > bean.getLineNum()) {
                    bean1.setLineNum(bean1.getLineNum() - 1);
                }
            }
        }
        bean.setSubList(addList);
        return addList;
    }

    /**
     * 复制为子表下一行的数据
     */
    private DynamicFormBean getBeanForm(DynamicFormBean formBean) {
        // Copies the structural fields onto the next line number. value, valueShow, subList and
        // hasAdd are not copied. key stays the same, so rows on different lines share keys, and
        // only parent plus lineNum tell them apart.
        DynamicFormBean dynamicFormBean = new DynamicFormBean();
        dynamicFormBean.setLineNum(formBean.getLineNum() + 1);
        dynamicFormBean.setParent(formBean.getParent());
        dynamicFormBean.setType(formBean.getType());
        dynamicFormBean.setSubSort(formBean.getSubSort());
        dynamicFormBean.setOptions(formBean.getOptions());
        dynamicFormBean.setKey(formBean.getKey());
        dynamicFormBean.setSort(formBean.getSort());
        dynamicFormBean.setCheckType(formBean.getCheckType());
        dynamicFormBean.setControl(formBean.getControl());
        dynamicFormBean.setIsCompany(formBean.getIsCompany());
        dynamicFormBean.setTitle(formBean.getTitle());
        dynamicFormBean.setMaxLength(formBean.getMaxLength());
        return dynamicFormBean;
    }

    /**
     * 排序
     */
    private void sort() {
        //按sort、lineNum、subSort依次排序
        if (datas != null && datas.size() > 0) {
            Collections.sort(datas, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    DynamicFormBean s1 = (DynamicFormBean) o1;
                    DynamicFormBean s2 = (DynamicFormBean) o2;
                    if (s1.getSort() < s2.getSort()) {
                        return -1;
                    } else if (s1.getSort() > s2.getSort()) {
                        return 1;
                    } else {
                        if (s1.getLineNum() < s2.getLineNum()) {
                            return -1;
                        } else if (s1.getLineNum() > s2.getLineNum()) {
                            return 1;
                        } else {
                            if (s1.getSubSort() < s2.getSubSort()) {
                                return -1;
                            } else if (s1.getSubSort() > s2.getSubSort()) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setDatas(List datas) {
        // Each new list is sorted at once, so binding and the subtable logic can rely on the sort,
        // lineNum and subSort order from the start.
        super.setDatas(datas);
        sort();
    }

    /**
     * 明细名称 11
     */
    public class TextHolder extends RecyclerView.ViewHolder {
        /**
         * editRL holds the edit-mode view and showLl the read-only view; each bind makes exactly
         * one of them visible.
         */
        TextView titleText;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView valueTv;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }

    /**
     * 单行文本类型   1
     */
    public class InputHolder extends RecyclerView.ViewHolder {
        /**
         * inputLayout carries the floating hint built from prefix, title and suffix; inputEt is
         * the editable text the watcher reads from.
         */
        RelativeLayout editRL;
        LinearLayout showLl;
        TextInputLayout inputLayout;
        AppCompatEditText inputEt;
        TextView titleTv;
        TextView valueTv;

        public InputHolder(@NonNull View itemView) {
            super(itemView);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            inputLayout = itemView.findViewById(R.id.inputLayout);
            inputEt = itemView.findViewById(R.id.inputEt);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }

    /**
     * 多行文本 3
     */
    public class TextareHolder extends RecyclerView.ViewHolder {
        /**
         * desEt is looked up by R.id.inputEt, the same id that InputHolder uses, but inside the
         * multi-line layout.
         */
        TextInputLayout inputLayout;
        AppCompatEditText desEt;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;

        public TextareHolder(@NonNull View itemView) {
            super(itemView);
            inputLayout = itemView.findViewById(R.id.inputLayout);
            desEt = itemView.findViewById(R.id.inputEt);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }

    /**
     * 多选   6
     */
    public class CheckboxHolder extends RecyclerView.ViewHolder {
        /**
         * CheckboxHolder, RadioHolder, SelectHolder, DateHolder and TimeHolder read the same seven
         * ids because all five are built from the checkbox layout.
         */
        TextView titleText;
        TextView descText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;

        public CheckboxHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }

    /**
     * 单选   5
     */
    public class RadioHolder extends RecyclerView.ViewHolder {
        /**
         * These are the same fields as CheckboxHolder; only the binding branch differs, and it
         * stores the single chosen value.
         */
        TextView titleText;
        TextView descText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;

        public RadioHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }

    /**
     * 下拉选择 9
     */
    public class SelectHolder extends RecyclerView.ViewHolder {
        /**
         * These are the same fields again; descText shows the chosen label, while the bean keeps a
         * {label, value} object.
         */
        TextView titleText;
        TextView descText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;

        public SelectHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }

    /**
     * 日期  10
     */
    public class DateHolder extends RecyclerView.ViewHolder {
        /**
         * descText is the date picker's target, and its watcher converts what it shows to the ISO
         * form stored in the bean.
         */
        TextView titleText;
        TextView descText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;

        public DateHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }

    /**
     * 时间 22
     */
    public class TimeHolder extends RecyclerView.ViewHolder {
        /**
         * descText receives the picked time, and its watcher stores that text unchanged.
         */
        TextView titleText;
        TextView descText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;

        public TimeHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }

    /**
     * 文件 15、16、18
     */
    public class FileHolder extends RecyclerView.ViewHolder {
        /**
         * descSumText shows the file count as "(n)" next to descText in edit mode; valueSumTv
         * shows it in read-only mode.
         */
        TextView titleText;
        TextView descText;
        TextView descSumText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;
        TextView valueSumTv;

        public FileHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            descSumText = itemView.findViewById(R.id.desc_sum_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
            valueSumTv = itemView.findViewById(R.id.valueSumTv);
        }
    }

    /**
     * 人员  19
     */
    public class EmployeeHolder extends RecyclerView.ViewHolder {
        /**
         * The count fields work as in FileHolder, while descText and valueTv show the slash-joined
         * full names.
         */
        TextView titleText;
        TextView descText;
        TextView descSumText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;
        TextView valueSumTv;

        public EmployeeHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            descSumText = itemView.findViewById(R.id.desc_sum_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
            valueSumTv = itemView.findViewById(R.id.valueSumTv);
        }
    }

    /**
     * 部门   20
     */
    public class DeptHolder extends RecyclerView.ViewHolder {
        /**
         * These are the same fields as EmployeeHolder; the texts show department labels from
         * either stored value shape.
         */
        TextView titleText;
        TextView descText;
        TextView descSumText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;
        TextView valueSumTv;

        public DeptHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            descSumText = itemView.findViewById(R.id.desc_sum_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
            valueSumTv = itemView.findViewById(R.id.valueSumTv);
        }
    }

    /**
     * 位置 21
     */
    public class LocationHolder extends RecyclerView.ViewHolder {
        /**
         * There are no count fields, because a location value is a single JSONObject.
         */
        TextView titleText;
        TextView descText;
        ImageView rightArrowIv;
        RelativeLayout editRL;
        LinearLayout showLl;
        TextView titleTv;
        TextView valueTv;

        public LocationHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            descText = itemView.findViewById(R.id.desc_text);
            rightArrowIv = itemView.findViewById(R.id.right_arrow_iv);
            editRL = itemView.findViewById(R.id.editRL);
            showLl = itemView.findViewById(R.id.showLl);
            titleTv = itemView.findViewById(R.id.titleTv);
            valueTv = itemView.findViewById(R.id.valueTv);
        }
    }


    /**
     * 子表标题  17
     */
    public class TableHolder extends RecyclerView.ViewHolder {
        /**
         * tableTitleLl is the tappable area that collapses the header; dynamicUpIv shows the up or
         * down arrow from the bean's expanded flag; tableLineV is hidden in read-only mode.
         */
        ImageView tableTitleIv;
        TextView titleText;
        TextView tvBottomV;
        RelativeLayout tableTitleLl;
        ImageView dynamicUpIv;
        View tableLineV;

        public TableHolder(@NonNull View itemView) {
            super(itemView);
            tableTitleIv = itemView.findViewById(R.id.tableTitleIv);
            titleText = itemView.findViewById(R.id.title_text);
            tvBottomV = itemView.findViewById(R.id.tvBottomV);
            tableTitleLl = itemView.findViewById(R.id.table_title_ll);
            dynamicUpIv = itemView.findViewById(R.id.dynamic_up_iv);
            tableLineV = itemView.findViewById(R.id.tableLineV);
        }
    }

    /**
     * 新增删除 30
     */
    public class AddDeleteHolder extends RecyclerView.ViewHolder {
        /**
         * addText and deleteText both act on the subtable line of this row's bean; their listeners
         * are set again on each bind with the position current at that time.
         */
        TextView addText;
        TextView deleteText;

        public AddDeleteHolder(@NonNull View itemView) {
            super(itemView);
            addText = itemView.findViewById(R.id.addText);
            deleteText = itemView.findViewById(R.id.deleteText);
        }
    }

    /**
     * 子表标题title 31
     */
    public class AddTableTitleHolder extends RecyclerView.ViewHolder {
        TextView tableTieltTv;

        public AddTableTitleHolder(@NonNull View itemView) {
            super(itemView);
            tableTieltTv = itemView.findViewById(R.id.tableTieltTv);
        }
    }
}
