/*
 * Renders a form described by JSON inside this FrameLayout, using a RecyclerView whose layout
 * manager refuses vertical scrolling, and turns the form's state back into JSON. setData parses a
 * schema array of field descriptors (component, name, label, options, arrayForm for tables) and an
 * optional values object into a flat list of DynamicFormBean rows, then hands that list to
 * DynamicFormsAdapter. getData and getValidators later read the same list back through
 * mAdapter.getDatas(). Table fields become either holder beans carrying a subList of column beans,
 * or flat column beans linked through parent and lineNum, and getData with getJsonObjByBean
 * regroups both shapes into arrays of row objects. The isShow flag changes how setData builds
 * table rows, so setShow has to be called before setData to affect the rows.
 */
package com.dy.module_everything.view.dynamicforms;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.dy.module_everything.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in the adapter's row list; the view itself keeps only the adapter and the
 * isShow flag, so anything read back out reflects what setData built plus any later changes made
 * to those same bean objects.
 */
public class DynamicFormsView  extends FrameLayout {

    /**
     * Created in the three-argument constructor, which both other constructors reach, so it is set
     * before any public method can run; getData, getValidators and getJsonObjByBean all iterate
     * getDatas() of this adapter.
     */
    private DynamicFormsAdapter mAdapter;

    /**
     * Chains to the two-argument form with no attributes, so every color and the show flag fall
     * back to the defaults read in the three-argument constructor.
     */
    public DynamicFormsView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Read by setData when building tables from a values object: when true, table rows with no
     * value are skipped and each row of an addButton table is preceded by a type 31 row; when
     * false, every row is kept and each addButton row is followed by a type 30 row.
     */
    private boolean isShow;

    /**
     * Passes defStyleAttr 0, so only attributes written in the layout are read.
     */
    public DynamicFormsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here: attributes are read first, then the adapter is built, then the
     * RecyclerView is inflated and given that adapter.
     */
    public DynamicFormsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each color falls back to the given ARGB value when the attribute is absent from the
        // layout; the colors reach the adapter only through setDefault below and are not kept in
        // fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DynamicFormsView);
        int topColor = typedArray.getColor(R.styleable.DynamicFormsView_top_color, 0xff333333);
        int subTitleColor = typedArray.getColor(R.styleable.DynamicFormsView_sub_title_color, 0x99333333);
        int textColor = typedArray.getColor(R.styleable.DynamicFormsView_text_color, 0xff333333);
        int hintColor = typedArray.getColor(R.styleable.DynamicFormsView_hint_color, 0x4D333333);
        // The layout attribute sets the isShow field that setData reads, and also reaches the
        // adapter. setShow can still change it later.
        isShow = typedArray.getBoolean(R.styleable.DynamicFormsView_show,false);

        // Recycled once all five values are copied into locals; the TypedArray must not be read
        // after this point.
        typedArray.recycle();

        mAdapter = new DynamicFormsAdapter(context);
        // Colors and the initial show flag are passed before the adapter is attached to the
        // RecyclerView.
        mAdapter.setDefault(topColor,subTitleColor,textColor,hintColor,isShow);

        // attachToRoot is true, so the layout's children are added to this FrameLayout and the
        // returned view is this view itself; the RecyclerView is then found among those children.
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_forms_view, this, true);

        RecyclerView mRecyclerView = view.findViewById(R.id.dynamicRc);
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView does not
        // scroll its rows itself; how much of a long form is visible depends on the height the
        // surrounding layout gives this view.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }


    /**
     * Builds the bean for one field name by scanning the schema array in order. At each index, if
     * the item is a table (component mapping to 17), its arrayForm columns are searched first and
     * the first column named key returns with sort set to the table's index and subSort to the
     * column's index; otherwise a top-level item named key returns with sort set to its index.
     * With no match the bean carries only its key. Malformed JSON, or a listed entry of the wrong
     * JSON type, throws JSONException to the caller.
     */
    private DynamicFormBean getBeanByKey(String key, String jsonStr) throws JSONException {
        DynamicFormBean bean = new DynamicFormBean();
        bean.setKey(key);
        JSONArray jsonArray = new JSONArray(jsonStr);
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Because the column search runs before the name test of the same item, a key used
                // both as a column in an earlier table and as a later top-level field resolves to
                // the column, and the first table listing it wins over later tables.
                if (jsonObject.has("component") && getTypeByComponent(jsonObject.getString("component")) == 17) {
                    // If arrayForm exists but is not an array, getJSONArray throws JSONException
                    // and the lookup ends there instead of skipping the item.
                    if (jsonObject.has("arrayForm") && jsonObject.getJSONArray("arrayForm") != null) {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("arrayForm");
                        for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i1);
                            if (jsonObject1.has("name") && key.equals(jsonObject1.getString("name"))) {
                                if (jsonObject1.has("component")) {
                                    bean.setType(getTypeByComponent(jsonObject1.getString("component")));
                                }
                                if (jsonObject1.has("label") && !CommonUtils.isBlank(jsonObject1.getString("label"))) {
                                    bean.setTitle(jsonObject1.getString("label"));
                                }
                                if (jsonObject1.has("maxlength") && !CommonUtils.isBlank(jsonObject1.getString("maxlength"))) {
                                    bean.setMaxLength(jsonObject1.getString("maxlength"));
                                }
                                // prefix and suffix are objects whose text entry is kept only when
                                // not blank, e.g. {"text":"kg"} as suffix stores kg; a prefix
                                // given as a plain string makes getJSONObject throw.
                                if (jsonObject1.has("prefix") && jsonObject1.getJSONObject("prefix") != null && jsonObject1
                                        .getJSONObject("prefix").has("text") && !CommonUtils.isBlank(jsonObject1.getJSONObject("prefix").getString("text"))) {
                                    bean.setPrefix(jsonObject1.getJSONObject("prefix").getString("text"));
                                }
                                if (jsonObject1.has("suffix") && jsonObject1.getJSONObject("suffix") != null && jsonObject1
                                        .getJSONObject("suffix").has("text") && !CommonUtils.isBlank(jsonObject1.getJSONObject("suffix").getString("text"))) {
                                    bean.setSuffix(jsonObject1.getJSONObject("suffix").getString("text"));
                                }
                                if (jsonObject1.has("control") && !CommonUtils.isBlank(jsonObject1.getString("control"))) {
                                    bean.setControl(jsonObject1.getString("control"));
                                }
                                // isCompany is stored as a three-way int: 1 for JSON true, 2 for
                                // false, and 0 when the key is missing or holds anything but a
                                // boolean, so the string "true" gives 0.
                                if (jsonObject1.has("isCompany") && jsonObject1.get("isCompany") instanceof Boolean) {
                                    if (jsonObject1.getBoolean("isCompany")) {
                                        bean.setIsCompany(1);
                                    } else {
                                        bean.setIsCompany(2);
                                    }
                                } else {
                                    bean.setIsCompany(0);
                                }
                                // Column validators are expected as a JSON array and joined with
                                // CommonUtils.joinComma into checkType, e.g. ["required","int"];
                                // if the value is not an array the exception is swallowed here,
                                // checkType stays unset, and the remaining keys are still read.
                                try {
                                    if (jsonObject1.has("validators")) {
                                        JSONArray jsonArray2 = jsonObject1.getJSONArray("validators");
                                        List<String> list = new ArrayList<>();
                                        for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                            list.add(jsonArray2.getString(i2));
                                        }
                                        bean.setCheckType(CommonUtils.joinComma(list));
                                    }
                                } catch (Exception e) {

                                }
                                // Only columns take a defaultValue here, filling both value and
                                // valueShow with the same string; the top-level branch below never
                                // reads defaultValue.
                                if (jsonObject1.has("defaultValue") && !CommonUtils.isBlank(jsonObject1.getString("defaultValue"))) {
                                    bean.setValueShow(jsonObject1.getString("defaultValue"));
                                    bean.setValue(jsonObject1.getString("defaultValue"));
                                }
                                // Every option object needs both label and value, or getString
                                // throws and the whole lookup fails; an empty options array leaves
                                // options unset.
                                if (jsonObject1.has("options") && jsonObject1.getJSONArray("options") != null && jsonObject1
                                        .getJSONArray("options").length() > 0) {
                                    List<OptionBean> optionBeans = new ArrayList<>();
                                    JSONArray jsonArray2 = jsonObject1.getJSONArray("options");
                                    for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                        OptionBean optionBean = new OptionBean();
                                        JSONObject jsonObject2 = jsonArray2.getJSONObject(i2);
                                        optionBean.setLabel(jsonObject2.getString("label"));
                                        optionBean.setValue(jsonObject2.getString("value"));
                                        optionBeans.add(optionBean);
                                    }
                                    bean.setOptions(optionBeans);
                                }
                                // subSort records the column's position inside arrayForm; setData
                                // sorts each table row's columns by it, so schema order decides
                                // column order whatever order the row's keys came in.
                                bean.setSort(i);
                                bean.setSubSort(i1);
                                return bean;
                            }
                        }
                    }
                }
                // Top-level match. Unlike columns, validators here is read as one string and
                // stored unchanged; getValidators only checks whether that text contains the rule
                // names, so either form works.
                if (jsonObject.has("name") && key.equals(jsonObject.getString("name"))) {
                    if (jsonObject.has("component")) {
                        bean.setType(getTypeByComponent(jsonObject.getString("component")));
                    }
                    if (jsonObject.has("label") && !CommonUtils.isBlank(jsonObject.getString("label"))) {
                        bean.setTitle(jsonObject.getString("label"));
                    }
                    if (jsonObject.has("maxlength") && !CommonUtils.isBlank(jsonObject.getString("maxlength"))) {
                        bean.setMaxLength(jsonObject.getString("maxlength"));
                    }
                    if (jsonObject.has("validators") && !CommonUtils.isBlank(jsonObject.getString("validators"))) {
                        bean.setCheckType(jsonObject.getString("validators"));
                    }
                    if (jsonObject.has("control") && !CommonUtils.isBlank(jsonObject.getString("control"))) {
                        bean.setControl(jsonObject.getString("control"));
                    }
                    if (jsonObject.has("isCompany") && jsonObject.get("isCompany") instanceof Boolean) {
                        if (jsonObject.getBoolean("isCompany")) {
                            bean.setIsCompany(1);
                        } else {
                            bean.setIsCompany(2);
                        }
                    } else {
                        bean.setIsCompany(0);
                    }
                    if (jsonObject.has("prefix") && jsonObject.getJSONObject("prefix") != null && jsonObject.getJSONObject
                            ("prefix").has("text") && !CommonUtils.isBlank(jsonObject.getJSONObject("prefix").getString("text"))) {
                        bean.setPrefix(jsonObject.getJSONObject("prefix").getString("text"));
                    }
                    if (jsonObject.has("suffix") && jsonObject.getJSONObject("suffix") != null && jsonObject.getJSONObject
                            ("suffix").has("text") && !CommonUtils.isBlank(jsonObject.getJSONObject("suffix").getString("text"))) {
                        bean.setSuffix(jsonObject.getJSONObject("suffix").getString("text"));
                    }
                    // Any non-blank addButton marks the field hasAdd, which sends a table down
                    // setData's flat-row path (header bean, separate column beans, type 30 rows)
                    // instead of the holder-bean path.
                    if (jsonObject.has("addButton") && !CommonUtils.isBlank(jsonObject.getString("addButton"))) {
                        bean.setHasAdd(true);
                    }
                    if (jsonObject.has("options") && jsonObject.getJSONArray("options") != null && jsonObject.getJSONArray
                            ("options").length() > 0) {
                        List<OptionBean> optionBeans = new ArrayList<>();
                        JSONArray jsonArray1 = jsonObject.getJSONArray("options");
                        for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                            OptionBean optionBean = new OptionBean();
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i1);
                            optionBean.setLabel(jsonObject1.getString("label"));
                            optionBean.setValue(jsonObject1.getString("value"));
                            optionBeans.add(optionBean);
                        }
                        bean.setOptions(optionBeans);
                    }
                    // Top-level matches set only sort; subSort is left as the bean had it.
                    bean.setSort(i);
                    return bean;
                }
            }
        }
        // No match: the bean has only its key and therefore no title, which is what setData's
        // blank-title filter uses to drop table columns the schema doesn't know.
        return bean;
    }

    /**
     * Same field extraction as getBeanByKey, except the column search is limited to the table
     * whose name equals tablekey, so columns of other tables are skipped. With a blank tablekey no
     * column can match and only top-level items named key are found. If the named table lacks the
     * column, a top-level item with the same name can still match.
     */
    private DynamicFormBean getBeanByTableAndKey(String key, String tablekey, String jsonStr) throws JSONException {
        DynamicFormBean bean = new DynamicFormBean();
        bean.setKey(key);
        JSONArray jsonArray = new JSONArray(jsonStr);
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("component") && getTypeByComponent(jsonObject.getString("component")) == 17) {
                    // Both the table's name and the column's name must match; e.g. key qty with
                    // tablekey orders ignores a qty column listed under any other table.
                    if (jsonObject.has("name") && !CommonUtils.isBlank(tablekey) && tablekey.equals(jsonObject.getString("name"))) {
                        if (jsonObject.has("arrayForm") && jsonObject.getJSONArray("arrayForm") != null) {
                            JSONArray jsonArray1 = jsonObject.getJSONArray("arrayForm");
                            for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(i1);
                                if (jsonObject1.has("name") && key.equals(jsonObject1.getString("name"))) {
                                    if (jsonObject1.has("component")) {
                                        bean.setType(getTypeByComponent(jsonObject1.getString("component")));
                                    }
                                    if (jsonObject1.has("label") && !CommonUtils.isBlank(jsonObject1.getString("label"))) {
                                        bean.setTitle(jsonObject1.getString("label"));
                                    }
                                    if (jsonObject1.has("maxlength") && !CommonUtils.isBlank(jsonObject1.getString("maxlength"))) {
                                        bean.setMaxLength(jsonObject1.getString("maxlength"));
                                    }
                                    if (jsonObject1.has("prefix") && jsonObject1.getJSONObject("prefix") != null && jsonObject1
                                            .getJSONObject("prefix").has("text") && !CommonUtils.isBlank(jsonObject1
                                            .getJSONObject("prefix").getString("text"))) {
                                        bean.setPrefix(jsonObject1.getJSONObject("prefix").getString("text"));
                                    }
                                    if (jsonObject1.has("suffix") && jsonObject1.getJSONObject("suffix") != null && jsonObject1
                                            .getJSONObject("suffix").has("text") && !CommonUtils.isBlank(jsonObject1
                                            .getJSONObject("suffix").getString("text"))) {
                                        bean.setSuffix(jsonObject1.getJSONObject("suffix").getString("text"));
                                    }
                                    if (jsonObject1.has("control") && !CommonUtils.isBlank(jsonObject1.getString("control"))) {
                                        bean.setControl(jsonObject1.getString("control"));
                                    }
                                    if (jsonObject1.has("isCompany") && jsonObject1.get("isCompany") instanceof Boolean) {
                                        if (jsonObject1.getBoolean("isCompany")) {
                                            bean.setIsCompany(1);
                                        } else {
                                            bean.setIsCompany(2);
                                        }
                                    } else {
                                        bean.setIsCompany(0);
                                    }
                                    try {
                                        if (jsonObject1.has("validators")) {
                                            JSONArray jsonArray2 = jsonObject1.getJSONArray("validators");
                                            List<String> list = new ArrayList<>();
                                            for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                                list.add(jsonArray2.getString(i2));
                                            }
                                            bean.setCheckType(CommonUtils.joinComma(list));
                                        }
                                    } catch (Exception e) {

                                    }
                                    if (jsonObject1.has("defaultValue") && !CommonUtils.isBlank(jsonObject1.getString("defaultValue"))) {
                                        bean.setValueShow(jsonObject1.getString("defaultValue"));
                                        bean.setValue(jsonObject1.getString("defaultValue"));
                                    }
                                    if (jsonObject1.has("options") && jsonObject1.getJSONArray("options") != null && jsonObject1
                                            .getJSONArray("options").length() > 0) {
                                        List<OptionBean> optionBeans = new ArrayList<>();
                                        JSONArray jsonArray2 = jsonObject1.getJSONArray("options");
                                        for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                            OptionBean optionBean = new OptionBean();
                                            JSONObject jsonObject2 = jsonArray2.getJSONObject(i2);
                                            optionBean.setLabel(jsonObject2.getString("label"));
                                            optionBean.setValue(jsonObject2.getString("value"));
                                            optionBeans.add(optionBean);
                                        }
                                        bean.setOptions(optionBeans);
                                    }
                                    bean.setSort(i);
                                    bean.setSubSort(i1);
                                    return bean;
                                }
                            }
                        }
                    }
                }
                if (jsonObject.has("name") && key.equals(jsonObject.getString("name"))) {
                    if (jsonObject.has("component")) {
                        bean.setType(getTypeByComponent(jsonObject.getString("component")));
                    }
                    if (jsonObject.has("label") && !CommonUtils.isBlank(jsonObject.getString("label"))) {
                        bean.setTitle(jsonObject.getString("label"));
                    }
                    if (jsonObject.has("maxlength") && !CommonUtils.isBlank(jsonObject.getString("maxlength"))) {
                        bean.setMaxLength(jsonObject.getString("maxlength"));
                    }
                    if (jsonObject.has("validators") && !CommonUtils.isBlank(jsonObject.getString("validators"))) {
                        bean.setCheckType(jsonObject.getString("validators"));
                    }
                    if (jsonObject.has("control") && !CommonUtils.isBlank(jsonObject.getString("control"))) {
                        bean.setControl(jsonObject.getString("control"));
                    }
                    if (jsonObject.has("isCompany") && jsonObject.get("isCompany") instanceof Boolean) {
                        if (jsonObject.getBoolean("isCompany")) {
                            bean.setIsCompany(1);
                        } else {
                            bean.setIsCompany(2);
                        }
                    } else {
                        bean.setIsCompany(0);
                    }
                    if (jsonObject.has("prefix") && jsonObject.getJSONObject("prefix") != null && jsonObject.getJSONObject
                            ("prefix").has("text") && !CommonUtils.isBlank(jsonObject.getJSONObject("prefix").getString("text"))) {
                        bean.setPrefix(jsonObject.getJSONObject("prefix").getString("text"));
                    }
                    if (jsonObject.has("suffix") && jsonObject.getJSONObject("suffix") != null && jsonObject.getJSONObject
                            ("suffix").has("text") && !CommonUtils.isBlank(jsonObject.getJSONObject("suffix").getString("text"))) {
                        bean.setSuffix(jsonObject.getJSONObject("suffix").getString("text"));
                    }
                    if (jsonObject.has("addButton") && !CommonUtils.isBlank(jsonObject.getString("addButton"))) {
                        bean.setHasAdd(true);
                    }
                    if (jsonObject.has("options") && jsonObject.getJSONArray("options") != null && jsonObject.getJSONArray
                            ("options").length() > 0) {
                        List<OptionBean> optionBeans = new ArrayList<>();
                        JSONArray jsonArray1 = jsonObject.getJSONArray("options");
                        for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                            OptionBean optionBean = new OptionBean();
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i1);
                            optionBean.setLabel(jsonObject1.getString("label"));
                            optionBean.setValue(jsonObject1.getString("value"));
                            optionBeans.add(optionBean);
                        }
                        bean.setOptions(optionBeans);
                    }
                    bean.setSort(i);
                    return bean;
                }
            }
        }
        return bean;
    }

    private JSONArray getJsonObjByBean(DynamicFormBean dynamicFormBean) {
        List<Integer> indexs = new ArrayList<>();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            DynamicFormBean subBean = mAdapter.getDatas().get(i);
            if(subBean.getType() != 30) {
                // indexs holds line numbers already emitted, so only the first bean of each line
                // in list order starts an object; the others of that line are picked up by the
                // forward scan below.
                if (dynamicFormBean.getParent() != null && subBean.getParent() != null && !indexs.contains(subBean.getLineNum()) && !CommonUtils
                        .isBlank(dynamicFormBean.getParent().getKey()) && dynamicFormBean.getParent().getKey().equals(subBean.getParent().getKey())) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put(subBean.getKey(), subBean.getValue() != null ? subBean.getValue() : JSONObject.NULL);
                    indexs.add(subBean.getLineNum());
                    for (int i1 = i + 1; i1 < mAdapter.getDatas().size(); i1++) {
                        DynamicFormBean subBean1 = mAdapter.getDatas().get(i1);
                        if(subBean1.getType() != 30){
                            // A starter with lineNum 0 collects nothing further, because this test
                            // excludes 0, so its object holds only its own key.
                            if (subBean1.getLineNum() == subBean.getLineNum() && subBean1.getLineNum() != 0 && !CommonUtils.isBlank
                                    (subBean.getParent().getKey()) && subBean1.getParent() != null && subBean.getParent().getKey().equals
                                    (subBean1.getParent().getKey())) {
                                map.put(subBean1.getKey(), subBean1.getValue() != null ? subBean1.getValue() : JSONObject.NULL);
                            }
                        }
                    }
                    // A single entry means no sibling rows shared the line; this is the shape
                    // setData makes when it promotes a table's first column into a holder whose
                    // subList carries the other columns, so those children supply the remaining
                    // keys.
                    if (map.size() == 1) {
                        if (subBean.getSubList() != null && subBean.getSubList().size() > 0) {
                            for (int i1 = 0; i1 < subBean.getSubList().size(); i1++) {
                                DynamicFormBean subItemBean = subBean.getSubList().get(i1);
                                map.put(subItemBean.getKey(), subItemBean.getValue() != null ? subItemBean.getValue() : JSONObject.NULL);
                            }
                        }
                    }
                    // LinkedHashMap keeps insertion order, so each object lists the starter's key
                    // first, then the others in adapter order.
                    jsonArray.put(new JSONObject(map));
                }
            }
        }
        return jsonArray;
    }

    /**
     * Translates a schema component string into the integer type used throughout; unknown strings
     * give -1, and a null component makes the switch throw NullPointerException. Types 30 and 31
     * are never returned here; setData assigns them only to rows it creates itself.
     */
    private int getTypeByComponent(String component) {
        int type;
        switch (component) {
            case "buttontoggle":
                type = 12;
                break;
            case "radio":
                type = 5;
                break;
            case "input":
                type = 1;
                break;
            case "select":
                type = 9;
                break;
            case "date":
                type = 10;
                break;
            case "location":
                type = 21;
                break;
            case "textare":
                type = 3;
                break;
            case "autocomplete":
                type = 4;
                break;
            case "slider":
                type = 8;
                break;
            case "toggle":
                type = 7;
                break;
            case "time":
                type = 22;
                break;
            case "inputarray":
                type = 2;
                break;
            case "checkbox":
                type = 6;
                break;
            case "divider":
                type = 13;
                break;
            case "subtitle":
                type = 14;
                break;
            case "content":
                type = 11;
                break;
            case "image":
                type = 15;
                break;
            case "files":
                type = 16;
                break;
            case "table":
                // 17 is the table type that getBeanByKey, getBeanByTableAndKey, setData and
                // getData all branch on.
                type = 17;
                break;
            case "tableFiles":
                type = 18;
                break;
            case "org":
                type = 20;
                break;
            case "employee":
                type = 19;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    /**
     * Reports whether a table row holds any entered value: it returns true at the first bean whose
     * value is non-null with non-blank text, or at the first subList child with such a value. A
     * type 11 bean never counts, and a type 17 holder counts only through its children. Example:
     * [type 31 row, column with "", column with "5"] gives true; a list whose values are all null
     * or blank gives false, as does a null or empty list.
     */
    private boolean isHasValue(List<DynamicFormBean> subList) {
        boolean isHasValue = false;
        if (subList != null && subList.size() > 0) {
            for (int i = 0; i < subList.size(); i++) {
                DynamicFormBean dynamicFormBean = subList.get(i);
                if (dynamicFormBean.getSubList() != null && dynamicFormBean.getSubList().size() > 0) {
                    for (int i1 = 0; i1 < dynamicFormBean.getSubList().size(); i1++) {
                        DynamicFormBean subDynamicFormBean = dynamicFormBean.getSubList().get(i1);
                        // The type test here is on the holder, not the child, so every child of a
                        // type 11 holder is ignored.
                        if (subDynamicFormBean.getValue() != null && !CommonUtils.isBlank(subDynamicFormBean.getValue().toString()) &&
                                dynamicFormBean.getType() != 11)
                            return true;
                    }
                }
                if (dynamicFormBean.getValue() != null && !CommonUtils.isBlank(dynamicFormBean.getValue().toString()) &&
                        dynamicFormBean.getType() != 11 && dynamicFormBean.getType() != 17) {
                    return true;
                }
            }
        }
        return isHasValue;
    }


    /**
     * Serializes the adapter rows into one JSON object string with keys in adapter order, or
     * returns an empty string when there are no rows. Beans with a parent are grouped per parent
     * key into one array through getJsonObjByBean, built once per key; unparented type 17 holders
     * with a subList each add one row object under their own key; any other bean maps key to
     * value, a later duplicate key overwriting the earlier value.
     */
    public String getData() {
        List<String> tmpValue = new ArrayList<>();
        String jsonData = "";
        if (mAdapter != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
            Map<String, Object> finalMap = new LinkedHashMap<>();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                DynamicFormBean dynamicFormBean = mAdapter.getDatas().get(i);
                if (dynamicFormBean.getParent() != null) {
                    if (!tmpValue.contains(dynamicFormBean.getParent().getKey())) {
                        // A flat table's header bean has the same key as its rows' parent and
                        // comes earlier in the list, so its plain entry is overwritten here by the
                        // rows array while keeping the header's position; e.g. header items
                        // followed by its rows gives {"items":[...]}.
                        finalMap.put(dynamicFormBean.getParent().getKey(), getJsonObjByBean(dynamicFormBean));
                        tmpValue.add(dynamicFormBean.getParent().getKey());
                    }
                } else if (dynamicFormBean.getType() == 17 && dynamicFormBean.getSubList() != null
                        && dynamicFormBean.getSubList().size() > 0) {
                    Map<String, Object> rowMap = new LinkedHashMap<>();
                    for (DynamicFormBean subItemBean : dynamicFormBean.getSubList()) {
                        rowMap.put(subItemBean.getKey(), subItemBean.getValue() != null ? subItemBean.getValue() : JSONObject.NULL);
                    }
                    // The first holder for a key replaces any non-array entry with a new array,
                    // and each further holder with that key appends another row, e.g. two holders
                    // for items give {"items":[{...},{...}]}.
                    if (!(finalMap.get(dynamicFormBean.getKey()) instanceof JSONArray)) {
                        finalMap.put(dynamicFormBean.getKey(), new JSONArray());
                    }
                    ((JSONArray) finalMap.get(dynamicFormBean.getKey())).put(new JSONObject(rowMap));
                } else {
                    finalMap.put(dynamicFormBean.getKey(), dynamicFormBean.getValue());
                }
            }
            // The JSONArray values placed by the branches above are nested as arrays in the
            // resulting object.
            jsonData = new JSONObject(finalMap).toString();
        }
        return jsonData;
    }

    /**
     * Checks rows in adapter order and returns the message for the first failure, or an empty
     * string when every rule passes; each bean's own checkType is tested first, then its subList
     * children. The rules are substring tests on checkType: required fails on a null or blank
     * value; int alone needs isNumeric; float_2, with or without int, accepts either isNumeric or
     * isNumericDouble. Blank values skip the number rules, so an empty optional number passes.
     */
    public String getValidators() {
        String result = "";
        if (mAdapter != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                DynamicFormBean dynamicFormBean = mAdapter.getDatas().get(i);
                if (!CommonUtils.isBlank(dynamicFormBean.getCheckType())) {
                    if (dynamicFormBean.getCheckType().contains("required") &&
                            (dynamicFormBean.getValue() == null || CommonUtils.isBlank(dynamicFormBean.getValue()
                                    .toString()))) {
                        return "必填项" + dynamicFormBean.getTitle() + "未填写!";
                    }
                    // Worked cases: 3.5 passes int with float_2 and float_2 alone, but fails int
                    // alone with the integer message; 12 passes all three; -1 fails all three,
                    // since neither pattern allows a sign.
                    if(dynamicFormBean.getCheckType().contains("int") && dynamicFormBean.getCheckType().contains
                            ("float_2")  && dynamicFormBean.getValue() != null && !CommonUtils.isBlank(dynamicFormBean
                            .getValue().toString()) && !isNumericDouble(dynamicFormBean
                            .getValue().toString()) && !isNumeric(dynamicFormBean
                            .getValue().toString())){
                        return dynamicFormBean.getTitle() + "输入格式不正确!";
                    }
                    if(dynamicFormBean.getCheckType().contains("int") && !dynamicFormBean.getCheckType().contains
                            ("float_2")  && dynamicFormBean.getValue() != null && !CommonUtils.isBlank(dynamicFormBean
                            .getValue().toString()) && !isNumeric(dynamicFormBean.getValue().toString())){
                        return dynamicFormBean.getTitle() + "输入格式不正确,请输入整数!";
                    }
                    if(!dynamicFormBean.getCheckType().contains("int") && dynamicFormBean.getCheckType().contains
                            ("float_2")  && dynamicFormBean.getValue() != null && !CommonUtils.isBlank(dynamicFormBean
                            .getValue().toString()) && !isNumericDouble(dynamicFormBean.getValue().toString())
                            && !isNumeric(dynamicFormBean.getValue().toString())){
                        return dynamicFormBean.getTitle() + "输入格式不正确!";
                    }
                }
                // Children of holder beans are checked with the same four rules; flat table
                // columns are already top-level rows and were checked above.
                if(dynamicFormBean.getSubList() != null && dynamicFormBean.getSubList().size()>0){
                    for (int i1 = 0; i1 < dynamicFormBean.getSubList().size(); i1++) {
                        DynamicFormBean dynamicFormBean1 = dynamicFormBean.getSubList().get(i1);
                        if (!CommonUtils.isBlank(dynamicFormBean1.getCheckType())) {
                            if (dynamicFormBean1.getCheckType().contains("required") &&
                                    (dynamicFormBean1.getValue() == null || CommonUtils.isBlank(dynamicFormBean1
                                            .getValue().toString()))) {
                                return "必填项" + dynamicFormBean1.getTitle() + "未填写!";
                            }
                            if(dynamicFormBean1.getCheckType().contains("int") && dynamicFormBean1.getCheckType().contains
                                    ("float_2")  && dynamicFormBean1.getValue() != null && !CommonUtils.isBlank(dynamicFormBean1
                                    .getValue().toString()) && !isNumericDouble(dynamicFormBean1
                                    .getValue().toString()) && !isNumeric(dynamicFormBean1
                                    .getValue().toString())){
                                return dynamicFormBean1.getTitle() + "输入格式不正确!";
                            }
                            if(dynamicFormBean1.getCheckType().contains("int") && !dynamicFormBean1.getCheckType().contains
                                    ("float_2")  && dynamicFormBean1.getValue() != null && !CommonUtils.isBlank(dynamicFormBean1
                                    .getValue().toString()) && !isNumeric(dynamicFormBean1.getValue().toString())){
                                return dynamicFormBean1.getTitle() + "输入格式不正确,请输入整数!";
                            }
                            if(!dynamicFormBean1.getCheckType().contains("int") && dynamicFormBean1.getCheckType().contains
                                    ("float_2")  && dynamicFormBean1.getValue() != null && !CommonUtils.isBlank(dynamicFormBean1
                                    .getValue().toString()) && !isNumericDouble(dynamicFormBean1.getValue().toString())
                                    && !isNumeric(dynamicFormBean1.getValue().toString())){
                                return dynamicFormBean1.getTitle() + "输入格式不正确!";
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Accepts digits only, with no sign, dot or spaces; because of the * the empty string also
     * matches, which is why callers test for blank first. 12 gives true, 1.2 and -3 give false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    /**
     * Needs at least two digits with at most one dot between them: 1.5, 15 and 1.234 match, while
     * 5, 1., .5 and 1.2.3 do not. A single digit passes only through isNumeric, which
     * getValidators tries alongside this in each rule that uses it.
     */
    public boolean isNumericDouble(String str) {
        Pattern pattern = Pattern.compile("[0-9]+\\.?[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    /**
     * Only asks the adapter to rebind; the row list is not rebuilt, so a new schema or values
     * object needs setData.
     */
    public void notifyDataSetChanged(){
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the row list from a schema array (data) and an optional values object (dataValue).
     * With values, each key of the values object is looked up in the schema and turned into rows
     * in the values' key order, with no sorting across fields; without values, the schema is
     * walked in order and rows start from table defaults or empty. The list goes to the adapter at
     * the end even if parsing stopped on a JSONException, so a partly built form is shown rather
     * than nothing.
     */
    public void setData(String data,String dataValue) {
        String data1 = data;
        String dataValue1 = dataValue;
        // keep JSON nulls as the string "null"
        if(!CommonUtils.isBlank(data1)){
            // The pattern matches only ':null' with no space after the colon, so a null written as
            // ': null' stays a JSON null; rewritten nulls then reach the String branches below and
            // display as that text.
            data1 = data1.replaceAll(":null", ":\"null\"");
        }
        if(!CommonUtils.isBlank(dataValue1)){
            dataValue1 = dataValue1.replaceAll(":null",":\"null\"");

        }
        List<DynamicFormBean> datas = new ArrayList<>();
        if (!CommonUtils.isBlank(dataValue1)) {
            try {
                JSONObject jsonObject = new JSONObject(dataValue1);
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // Each values key is resolved against the whole schema, so a key that is a
                    // column name of some table resolves to that column's bean.
                    DynamicFormBean bean = getBeanByKey(key, data1);
                    if (bean.getType() == 17) {
                        // Tables without addButton: each element of the values array becomes one
                        // holder bean whose subList holds that row's column beans.
                        if(!bean.isHasAdd()){
                            bean.setType(17);
                            Object value = jsonObject.get(key);
                            // A table key whose value is not an array produces no rows at all.
                            if (value instanceof JSONArray) {
                                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                                    List<DynamicFormBean> subList = new ArrayList<>();
                                    JSONObject jsonObject1 = ((JSONArray) value).getJSONObject(i);
                                    Iterator it1 = jsonObject1.keys();
                                    while (it1.hasNext()) {
                                        String subkey = (String) it1.next();
                                        DynamicFormBean subBean = getBeanByTableAndKey(subkey, bean.getKey(), data1);
                                        subBean.setLineNum(i + 1);
                                        subBean.setParent(bean);
                                        Object subValue = jsonObject1.get(subkey);
                                        // Value and display text are set by type: label text for
                                        // objects, 是 or 否 for booleans, String.valueOf for
                                        // numbers, the text itself for strings, and the elements
                                        // joined with CommonUtils.joinSlash for arrays. Anything
                                        // else, JSONObject.NULL among them, is kept with no value.
                                        if (subValue == null) {
                                            subList.add(subBean);
                                        } else if (subValue instanceof JSONObject) {
                                            subBean.setValue(subValue);
                                            if (((JSONObject) subValue).has("label") && !CommonUtils.isBlank(((JSONObject) subValue).getString("label"))) {
                                                subBean.setValueShow(((JSONObject) subValue).getString("label"));
                                            }
                                            subList.add(subBean);
                                        } else if (subValue instanceof Boolean) {
                                            subBean.setValue(subValue);
                                            subBean.setValueShow((Boolean) subValue ? "是" : "否");
                                            subList.add(subBean);
                                        } else if (subValue instanceof Double) {
                                            subBean.setValue(subValue);
                                            subBean.setValueShow(String.valueOf(subValue));
                                            subList.add(subBean);
                                        } else if (subValue instanceof String) {
                                            subBean.setValue(subValue);
                                            subBean.setValueShow((String) subValue);
                                            subList.add(subBean);
                                        } else if (subValue instanceof JSONArray) {
                                            subBean.setValue(subValue);
                                            JSONArray jsonArray = (JSONArray) subValue;
                                            List<String> valuesList = new ArrayList<>();
                                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                                valuesList.add(jsonArray.getString(i1));
                                            }
                                            subBean.setValueShow(CommonUtils.joinSlash(valuesList));
                                            subList.add(subBean);
                                        } else if (subValue instanceof Number) {
                                            subBean.setValue(subValue);
                                            subBean.setValueShow(String.valueOf(subValue));
                                            subList.add(subBean);
                                        } else {
                                            subList.add(subBean);
                                        }
                                    }
                                    if (subList.size() > 0) {
                                        // Columns with no title, such as a key in the row object
                                        // that this table's arrayForm doesn't list, or one with a
                                        // blank label, are removed before sorting.
                                        for (Iterator<DynamicFormBean> iterator = subList.iterator(); iterator.hasNext(); ) {
                                            DynamicFormBean next = iterator.next();
                                            if (CommonUtils.isBlank(next.getTitle())) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                    if (subList.size() > 0) {
                                        // Sorts columns by subSort, their arrayForm position, so
                                        // key order inside the row object doesn't matter.
                                        Collections.sort(subList, new Comparator<DynamicFormBean>() {
                                            @Override
                                            public int compare(DynamicFormBean dynamicFormBean, DynamicFormBean t1) {
                                                return dynamicFormBean.getSubSort() - t1.getSubSort();
                                            }
                                        });
                                        // With isShow on, a row whose columns all lack values is
                                        // dropped; with it off every row is kept.
                                        if (!isShow || isHasValue(subList)) {
                                            // If the first column is type 11 at arrayForm position
                                            // 0 and more columns follow, that column is promoted
                                            // to holder: its type becomes 17 and the rest become
                                            // its subList, a view sharing subList's storage. It
                                            // keeps its parent, so getData handles it through
                                            // getJsonObjByBean rather than the holder branch.
                                            if (subList.get(0).getType() == 11 && subList.get(0).getSubSort() == 0 && subList
                                                    .size() > 1) {
                                                subList.get(0).setType(17);
                                                subList.get(0).setSubList(subList.subList(1, subList.size()));
                                                datas.add(subList.get(0));
                                            } else {
                                                // Otherwise a fresh holder is parsed for the table
                                                // key; it has no parent, so getData appends its
                                                // subList as one row object under the table key.
                                                DynamicFormBean rowBean = getBeanByKey(key, data1);
                                                rowBean.setType(17);
                                                rowBean.setLineNum(i + 1);
                                                rowBean.setSubList(subList);
                                                datas.add(rowBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            // Tables with addButton: one header bean, then each row's columns as
                            // separate top-level beans tied together by parent and lineNum.
                            Object value = jsonObject.get(key);
                            if (value instanceof JSONArray) {
                                bean.setType(17);
                                datas.add(bean);
                                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                                    List<DynamicFormBean> subList = new ArrayList<>();
                                    // With isShow on, a type 31 row starts each row; its lineNum
                                    // is i, one less than the data columns' i + 1, and its key
                                    // carries the current time in milliseconds as suffix.
                                    if(isShow){
                                        DynamicFormBean tmpBean = new DynamicFormBean();
                                        tmpBean.setKey("addTableTitle_"+ System.currentTimeMillis());
                                        tmpBean.setParent(bean);
                                        tmpBean.setSort(bean.getSort());
                                        tmpBean.setLineNum(i);
                                        tmpBean.setType(31);
                                        subList.add(tmpBean);
                                    }
                                    JSONObject jsonObject1 = ((JSONArray) value).getJSONObject(i);
                                    Iterator it1 = jsonObject1.keys();
                                    while (it1.hasNext()) {
                                        String subkey = (String) it1.next();
                                        DynamicFormBean subBean = getBeanByTableAndKey(subkey, bean.getKey(), data1);
                                        subBean.setParent(bean);
                                        subBean.setLineNum(i + 1);
                                        Object subValue = jsonObject1.get(subkey);
                                        // Same conversion as the holder path, except that
                                        // unmatched types keep their raw value here and columns
                                        // are not filtered by title.
                                        if (subValue == null) {
                                            subList.add(subBean);
                                        } else if (subValue instanceof JSONObject) {
                                            subBean.setValue(subValue);
                                            if (((JSONObject) subValue).has("label") && !CommonUtils.isBlank(((JSONObject) subValue).getString("label"))) {
                                                subBean.setValueShow(((JSONObject) subValue).getString("label"));
                                            }
                                            subList.add(subBean);
                                        } else if (subValue instanceof Boolean) {
                                            subBean.setValue(subValue);
                                            subBean.setValueShow((Boolean) subValue ? "是" : "否");
                                            subList.add(subBean);
                                        } else if (subValue instanceof Double) {
                                            subBean.setValue(subValue);
                                            subBean.setValueShow(String.valueOf(subValue));
                                            subList.add(subBean);
                                        } else if (subValue instanceof String) {
                                            subBean.setValue(subValue);
                                            subBean.setValueShow((String) subValue);
                                            subList.add(subBean);
                                        } else if (subValue instanceof JSONArray) {
                                            subBean.setValue(subValue);
                                            JSONArray jsonArray = (JSONArray) subValue;
                                            List<String> valuesList = new ArrayList<>();
                                            for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                                valuesList.add(jsonArray.getString(i1));
                                            }
                                            subBean.setValueShow(CommonUtils.joinSlash(valuesList));
                                            subList.add(subBean);
                                        } else {
                                            subBean.setValue(subValue);
                                            subList.add(subBean);
                                        }
                                    }
                                    // With isShow off, a type 30 row follows each row's columns
                                    // with the same lineNum; getJsonObjByBean skips type 30, so it
                                    // never reaches the JSON.
                                    if(!isShow){
                                        DynamicFormBean tmpBean = new DynamicFormBean();
                                        tmpBean.setKey("addDeleteBtn_"+System.currentTimeMillis());
                                        tmpBean.setParent(bean);
                                        tmpBean.setSort(bean.getSort());
                                        tmpBean.setLineNum(i + 1);
                                        tmpBean.setType(30);
                                        subList.add(tmpBean);
                                    }

                                    // The type 31 row has no value and does not count in
                                    // isHasValue, so a line of empty columns is dropped with
                                    // isShow on; the header bean was already added above
                                    // regardless.
                                    if (!isShow || isHasValue(subList)) {
                                        datas.addAll(subList);
                                    }

                                }
                            }
                        }
                    } else {
                        // Plain fields: value and display text are set as in the table paths, but
                        // a value of any other type, JSONObject.NULL among them, adds no row for
                        // this key.
                        Object value = jsonObject.get(key);
                        if (value == null) {
                            datas.add(bean);
                        } else if (value instanceof JSONArray) {
                            bean.setValue(value);
                            JSONArray jsonArray = (JSONArray) value;
                            List<String> valuesList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                valuesList.add(jsonArray.getString(i));
                            }
                            bean.setValueShow(CommonUtils.joinSlash(valuesList));
                            datas.add(bean);
                        } else if (value instanceof JSONObject) {
                            bean.setValue(value);
                            if (((JSONObject) value).has("label") && !CommonUtils.isBlank(((JSONObject) value).getString("label"))) {
                                bean.setValueShow(((JSONObject) value).getString("label"));
                            }
                            datas.add(bean);
                        } else if (value instanceof Boolean) {
                            bean.setValue(value);
                            bean.setValueShow((Boolean) value ? "是" : "否");
                            datas.add(bean);
                        } else if (value instanceof Number) {
                            bean.setValue(value);
                            bean.setValueShow(String.valueOf(value));
                            datas.add(bean);
                        } else if (value instanceof String) {
                            bean.setValue(value);
                            bean.setValueShow((String) value);
                            datas.add(bean);
                        }
                    }
                }
            } catch (JSONException e) {
                // Parsing stops at the first JSONException; rows gathered so far stay in datas and
                // still reach the adapter below.
                e.printStackTrace();
            }
        } else {
            // No values object: rows come from the schema alone, in schema order, with tables
            // filled from their defaultValue rows when present.
            try {
                JSONArray jsonArray = new JSONArray(data1);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("component") && getTypeByComponent(jsonObject.getString("component")) == 17) {
                            // Each schema item needs a name; an item without one makes getString
                            // throw and ends the parse.
                            DynamicFormBean bean = getBeanByKey(jsonObject.getString("name"), data1);
                            if(!bean.isHasAdd()){
                                // Defaults are used only when defaultValue is a non-empty array
                                // whose first object has at least one entry; a defaultValue that
                                // isn't an array throws and ends the parse.
                                if (jsonObject.has("defaultValue") && jsonObject.getJSONArray("defaultValue") != null && jsonObject
                                        .getJSONArray("defaultValue").length() > 0 && jsonObject.getJSONArray("defaultValue").getJSONObject(0).length
                                        () > 0) {
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("defaultValue");
                                    for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                                        // Each default row gets its own holder, parsed again from
                                        // the schema, with lineNum i1 + 1 and subSort -1.
                                        DynamicFormBean tmpBean = getBeanByKey(jsonObject.getString("name"), data1);
                                        tmpBean.setType(17);
                                        tmpBean.setLineNum(i1 + 1);
                                        tmpBean.setSubSort(-1);
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(i1);
                                        if (jsonObject.has("arrayForm") && jsonObject.getJSONArray("arrayForm") != null) {
                                            JSONArray jsonArray2 = jsonObject.getJSONArray("arrayForm");
                                            List<DynamicFormBean> subList = new ArrayList<>();
                                            for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                                JSONObject jsonObject2 = jsonArray2.getJSONObject(i2);
                                                if (jsonObject2.has("name") && !CommonUtils.isBlank(jsonObject2.getString("name"))) {
                                                    // Columns are built from arrayForm in its order and
                                                    // filled from the default row by name; a column
                                                    // absent from the row is still added, with no value.
                                                    DynamicFormBean subBean = getBeanByTableAndKey(jsonObject2.getString("name"), tmpBean
                                                            .getKey(), data1);
                                                    subBean.setLineNum(i1 + 1);
                                                    subBean.setParent(tmpBean);
                                                    if (jsonObject1.has(jsonObject2.getString("name"))) {
                                                        Object value = jsonObject1.get(jsonObject2.getString("name"));
                                                        if (value == null) {
                                                            subBean.setValue(value);
                                                        } else if (value instanceof JSONObject) {
                                                            subBean.setValue(value);
                                                            if (((JSONObject) value).has("label") && !CommonUtils.isBlank(((JSONObject) value)
                                                                    .getString("label"))) {
                                                                subBean.setValueShow(((JSONObject) value).getString("label"));
                                                            }
                                                        } else if (value instanceof Boolean) {
                                                            subBean.setValue(value);
                                                            subBean.setValueShow((Boolean) value ? "是" : "否");
                                                        } else if (value instanceof Double) {
                                                            subBean.setValue(value);
                                                            subBean.setValueShow(String.valueOf(value));
                                                        } else if (value instanceof String) {
                                                            subBean.setValue(value);
                                                            subBean.setValueShow((String) value);
                                                        } else if (value instanceof JSONArray) {
                                                            subBean.setValue(value);
                                                            JSONArray jsonArray3 = (JSONArray) value;
                                                            List<String> valuesList = new ArrayList<>();
                                                            for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                                                                valuesList.add(jsonArray3.getString(i3));
                                                            }
                                                            subBean.setValueShow(CommonUtils.joinSlash(valuesList));
                                                        }
                                                    }
                                                    subList.add(subBean);
                                                }
                                            }
                                            if (subList.size() > 0) {
                                                Collections.sort(subList, new Comparator<DynamicFormBean>() {
                                                    @Override
                                                    public int compare(DynamicFormBean dynamicFormBean, DynamicFormBean t1) {
                                                        return dynamicFormBean.getSubSort() - t1.getSubSort();
                                                    }
                                                });
                                                // Same promotion rule as in the values path: a
                                                // leading type 11 column at position 0 with others
                                                // after it becomes the holder.
                                                if (subList.get(0).getType() == 11 && subList.get(0).getSubSort() == 0 && subList
                                                        .size() > 1) {
                                                    subList.get(0).setType(17);
                                                    subList.get(0).setSubList(subList.subList(1, subList.size()));
                                                    datas.add(subList.get(0));
                                                } else {
                                                    // No promotion: the holder carries the columns and
                                                    // has no parent, so getData writes the row through
                                                    // its type 17 holder branch.
                                                    tmpBean.setSubList(subList);
                                                    datas.add(tmpBean);
                                                }
                                            }
                                        }
                                    }
                                } else if (jsonObject.has("arrayForm") && jsonObject.getJSONArray("arrayForm") != null) {
                                    DynamicFormBean tmpBean = getBeanByKey(jsonObject.getString("name"), data1);
                                    tmpBean.setType(17);
                                    tmpBean.setLineNum(1);
                                    tmpBean.setSubSort(-1);
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("arrayForm");
                                    List<DynamicFormBean> subList = new ArrayList<>();
                                    for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(i1);
                                        if (jsonObject1.has("name") && !CommonUtils.isBlank(jsonObject1.getString("name"))) {
                                            DynamicFormBean subBean = getBeanByTableAndKey(jsonObject1.getString("name"), tmpBean
                                                    .getKey(), data1);
                                            subBean.setLineNum(1);
                                            subBean.setParent(tmpBean);
                                            subList.add(subBean);
                                        }
                                    }
                                    if (subList.size() > 0) {
                                        Collections.sort(subList, new Comparator<DynamicFormBean>() {
                                            @Override
                                            public int compare(DynamicFormBean dynamicFormBean, DynamicFormBean t1) {
                                                return dynamicFormBean.getSubSort() - t1.getSubSort();
                                            }
                                        });
                                        if (subList.get(0).getType() == 11 && subList.get(0).getSubSort() == 0 && subList.size() > 1) {
                                            subList.get(0).setType(17);
                                            subList.get(0).setSubList(subList.subList(1, subList.size()));
                                            datas.add(subList.get(0));
                                        } else {
                                            tmpBean.setSubList(subList);
                                            datas.add(tmpBean);
                                        }
                                    }
                                }
                            }else{
                                // addButton tables with defaults: a header bean, then for each
                                // default row its sorted columns as top-level beans, then a type
                                // 30 row when isShow is off; this path adds no type 31 row and
                                // drops no empty rows.
                                if (jsonObject.has("defaultValue") && jsonObject.getJSONArray("defaultValue") != null && jsonObject
                                        .getJSONArray("defaultValue").length() > 0 && jsonObject.getJSONArray("defaultValue").getJSONObject(0).length()
                                        > 0) {
                                    DynamicFormBean tmpBean = getBeanByKey(jsonObject.getString("name"), data1);
                                    tmpBean.setType(17);
                                    datas.add(tmpBean);
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("defaultValue");
                                    for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(i1);
                                        if (jsonObject.has("arrayForm") && jsonObject.getJSONArray("arrayForm") != null) {
                                            JSONArray jsonArray2 = jsonObject.getJSONArray("arrayForm");
                                            List<DynamicFormBean> subList = new ArrayList<>();
                                            for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                                JSONObject jsonObject2 = jsonArray2.getJSONObject(i2);
                                                if (jsonObject2.has("name") && !CommonUtils.isBlank(jsonObject2.getString("name"))) {
                                                    DynamicFormBean subBean = getBeanByTableAndKey(jsonObject2.getString("name"), tmpBean.getKey(), data1);
                                                    subBean.setLineNum(i1 + 1);
                                                    // Parent is the table bean from the schema lookup
                                                    // rather than the header; both carry the table's
                                                    // name as key, so getData groups these columns under
                                                    // the header's entry.
                                                    subBean.setParent(bean);
                                                    if(jsonObject1.has(jsonObject2.getString("name"))){
                                                        Object value = jsonObject1.get(jsonObject2.getString("name"));
                                                        if(value == null){
                                                            subBean.setValue(value);
                                                        }else if (value instanceof JSONObject) {
                                                            subBean.setValue(value);
                                                            if (((JSONObject) value).has("label") && !CommonUtils.isBlank(((JSONObject) value).getString("label"))) {
                                                                subBean.setValueShow(((JSONObject) value).getString("label"));
                                                            }
                                                        } else if (value instanceof Boolean) {
                                                            subBean.setValue(value);
                                                            subBean.setValueShow((Boolean) value ? "是" : "否");
                                                        } else if (value instanceof Double) {
                                                            subBean.setValue(value);
                                                            subBean.setValueShow(String.valueOf(value));
                                                        } else if (value instanceof String) {
                                                            subBean.setValue(value);
                                                            subBean.setValueShow((String) value);
                                                        } else if (value instanceof JSONArray) {
                                                            subBean.setValue(value);
                                                            JSONArray jsonArray3 = (JSONArray) value;
                                                            List<String> valuesList = new ArrayList<>();
                                                            for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                                                                valuesList.add(jsonArray3.getString(i3));
                                                            }
                                                            subBean.setValueShow(CommonUtils.joinSlash(valuesList));
                                                        }
                                                    }
                                                    subList.add(subBean);
                                                }
                                            }
                                            if (subList.size() > 0) {
                                                Collections.sort(subList, new Comparator<DynamicFormBean>() {
                                                    @Override
                                                    public int compare(DynamicFormBean dynamicFormBean, DynamicFormBean t1) {
                                                        return dynamicFormBean.getSubSort() - t1.getSubSort();
                                                    }
                                                });
                                                datas.addAll(subList);
                                            }
                                        }
                                        if (!isShow){
                                            DynamicFormBean tmpBean1 = new DynamicFormBean();
                                            tmpBean1.setKey("addDeleteBtn_"+System.currentTimeMillis());
                                            tmpBean1.setParent(bean);
                                            tmpBean1.setSort(bean.getSort());
                                            tmpBean1.setLineNum(i1+1);
                                            tmpBean1.setType(30);
                                            datas.add(tmpBean1);
                                        }
                                    }
                                }else if (jsonObject.has("arrayForm") && jsonObject.getJSONArray("arrayForm") != null) {
                                    DynamicFormBean tmpBean1 = getBeanByKey(jsonObject.getString("name"), data1);
                                    tmpBean1.setType(17);
                                    datas.add(tmpBean1);
                                    JSONArray jsonArray2 = jsonObject.getJSONArray("arrayForm");
                                    new ArrayList<>();
                                    for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                        JSONObject jsonObject2 = jsonArray2.getJSONObject(i2);
                                        if (jsonObject2.has("name") && !CommonUtils.isBlank(jsonObject2.getString("name"))) {
                                            DynamicFormBean subBean = getBeanByTableAndKey(jsonObject2.getString("name"), tmpBean1.getKey(), data1);
                                            subBean.setLineNum(1);
                                            subBean.setParent(bean);
                                            datas.add(subBean);
                                        }
                                    }
                                    if (!isShow){
                                        DynamicFormBean tmpBean = new DynamicFormBean();
                                        tmpBean.setKey("addDeleteBtn_"+System.currentTimeMillis());
                                        tmpBean.setParent(bean);
                                        tmpBean.setSort(bean.getSort());
                                        tmpBean.setLineNum(1);
                                        tmpBean.setType(30);
                                        datas.add(tmpBean);
                                    }

                                }
                            }
                        } else {
                            // Any other schema item becomes one bean from getBeanByKey; top-level
                            // defaultValue isn't read there, so these fields start with no value.
                            DynamicFormBean bean = getBeanByKey(jsonObject.getString("name"), data1);
                            datas.add(bean);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Replaces the adapter's list in every case, including after a parse error or with an
        // empty list.
        mAdapter.setDatas(datas);
    }

    /**
     * Updates both the flag read by setData and the adapter, but doesn't rebuild rows; row shapes
     * that depend on isShow (type 30 and 31 rows, dropped empty rows) change only on the next
     * setData call.
     */
    public void setShow(boolean show) {
        isShow = show;
        mAdapter.setShow(show);
    }
}
