/*
 * Hosts a screen whose layout is attached through data binding, whose form view receives a JSON
 * string describing form fields, and whose text control logs the form view's data when tapped.
 * onCreate creates the binding and stores it in mBinding. initData and initListener both
 * dereference mBinding, so they work only after onCreate has assigned it. Of the JSON string
 * fields, initData passes formData to the form view. The others hold further field-description
 * arrays and value objects in the same schema, where value objects are keyed by the field names
 * declared in a description.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.databinding.DynamicFromActivityBinding;

/**
 * Activity built on BaseActivity that overrides initData, initView, initListener and onCreate, and
 * adds a static launcher. Most of the class body is instance String fields holding JSON literals.
 * A field description is an array of objects, each with a name, a label and a component kind such
 * as input, textare, radio, checkbox, select, date, files, employee or table. A table field lists
 * its columns in arrayForm and its starting rows in defaultValue. A value object maps those same
 * names to entered values, with table rows nested under the table's name.
 */
public class DynamicFormActivity extends BaseActivity{

    /**
     * Generated binding for the dynamic_from_activity layout. It is null until onCreate assigns
     * it, and every use in initData and in the click listener reads it without a null check. A
     * call to either hook before that assignment would therefore throw NullPointerException. The
     * field is package-private and has no other writer in this class.
     */
    DynamicFromActivityBinding mBinding;

    /**
     * Opens this screen with an explicit Intent that names only the target class and carries no
     * extras. The activity therefore receives no arguments and always loads the same built-in
     * formData description. ctx must be non-null, because startActivity is called on it directly.
     * Callers in other classes need nothing but a Context to use it.
     */
    public static void startActivity(Context ctx) {
        // No FLAG_ACTIVITY_NEW_TASK is added to the intent, so the caller should pass an Activity
        // context. The platform expects that flag when startActivity is called from a context that
        // is not an Activity, such as an application context.
        ctx.startActivity(new Intent(ctx, DynamicFormActivity.class));
    }

    /**
     * Configures the bound views in a fixed order: first the toolbar title, then the form
     * description, then the show flag, and last the refresh request. Because notifyDataSetChanged
     * is the final call, it follows both setData and setShow, so the refresh is requested only
     * after both values have been handed to the view. If the calls are reordered so the refresh
     * comes first, the later settings are passed to the view after that refresh request.
     */
    @Override
    public void initData() {
        // The title is a Chinese literal meaning "dynamic form". It is passed inline rather than
        // read from a string resource, so resource qualifiers do not localize it.
        mBinding.mytoolbar.setTitleStr("动态表单");
        // Passes the JSON array in formData as the first argument and null as the second. formData
        // is an instance field initializer, so it already holds its text before onCreate or this
        // hook can run. That text is one table field with four columns and six default rows.
        // formData1 and formData3 through formData6 are arrays in the same shape and could be
        // passed in its place; value objects such as valueData are single objects, not arrays of
        // field descriptors.
        mBinding.dynamicView.setData(formData,null);
        // The show setter receives a boolean literal. This is its only call in the class, so the
        // flag does not change while the screen is open.
        mBinding.dynamicView.setShow(false);
        // Issued last, after setData and setShow, so the refresh comes after both values are in
        // place.
        mBinding.dynamicView.notifyDataSetChanged();
    }

    @Override
    public void initView() {

    }

    /**
     * Registers the only click handler set in this class, on the getDataTv view from the binding.
     * It reads mBinding when it runs, so it also depends on onCreate having created the binding
     * first.
     */
    @Override
    public void initListener() {
        // The anonymous View.OnClickListener holds an implicit reference to this activity. That
        // reference is how onClick reaches mBinding, and it also keeps the activity reachable for
        // as long as the view keeps the listener.
        mBinding.getDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks the form view for its data again and logs the result at error
                // priority under the tag SUBMITDATA:. The result shows up in logcat, but this
                // class neither stores it nor sends it anywhere. Log.e takes a String message, so
                // getData must return a String for this call to compile. Changing the submit
                // behaviour means replacing this line.
                Log.e("SUBMITDATA:",mBinding.dynamicView.getData());
            }
        });
    }

    /**
     * Builds the screen in this order: platform setup, layout and binding, the binding variable,
     * then status-bar styling. mBinding is assigned here and nowhere else in the class, so any
     * hook that reads it must run after this method has reached the binding step.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, as the platform requires of Activity subclasses, before any
        // content view is set or any view is touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_from_activity);
        // DataBindingUtil.setContentView inflates the layout, makes it the activity's content view
        // and returns the generated binding. Storing that return value in mBinding is what lets
        // the other methods reach the views that are actually on screen, including mytoolbar,
        // dynamicView and getDataTv.
        mBinding = DataBindingUtil.setContentView(this,R.layout.dynamic_from_activity);
        // Sets the layout variable declared as dynamicFrom to this activity, so binding
        // expressions in the layout can refer to it. An object-typed binding variable stays null
        // until it is set, so expressions that use it get null without this call.
        mBinding.setDynamicFrom(this);
        // Status-bar styling is applied after the content view is installed, passing this activity
        // and two false flags.
        StatusBarUtils.setStatusBar(this, false, false);

    }

    /**
     * The form description that initData sends to the view. It is a JSON array with one table
     * field, table_157621446712787, whose arrayForm lists four columns in order. They are content,
     * with defaultValue 文本常量; input; textare, the only column whose validators contain "required";
     * and tableFiles, which carries an upload url, readonly false and triggerType files.
     * defaultValue holds six row objects. Each row maps all four column names, fills only the
     * content entry and sets the rest to null. The leading space, newlines and tabs are
     * insignificant whitespace to a JSON parser.
     */
    private String formData = " [{\n" +
            "\t\t\t\"_uid\": \"1drura506ydcpsplu88\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"table_157621446712787\",\n" +
            "\t\t\t\"label\": \"表格\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {},\n" +
            "\t\t\t\"suffix\": {},\n" +
            "\t\t\t\"addButton\": null,\n" +
            "\t\t\t\"arrayForm\": [{\n" +
            "\t\t\t\t\"hint\": {},\n" +
            "\t\t\t\t\"name\": \"content_157621446948410\",\n" +
            "\t\t\t\t\"label\": \"工作内容\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"component\": \"content\",\n" +
            "\t\t\t\t\"defaultValue\": \"文本常量\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"input_157621447119470\",\n" +
            "\t\t\t\t\"label\": \"工作时长\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"input\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"showClear\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"textare_157621447282387\",\n" +
            "\t\t\t\t\"rows\": null,\n" +
            "\t\t\t\t\"label\": \"备注\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"textare\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"validators\": [\"required\"],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"url\": \"http://203.0.113.10:8050/zuul/com-example-fileservice/fileservice/fileDFSSave/api\",\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"tableFiles_157621448015928\",\n" +
            "\t\t\t\t\"label\": \"附件\",\n" +
            "\t\t\t\t\"prefix\": {},\n" +
            "\t\t\t\t\"suffix\": {},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"readonly\": false,\n" +
            "\t\t\t\t\"component\": \"tableFiles\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"triggerType\": \"files\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"component\": \"table\",\n" +
            "\t\t\t\"hideLabel\": null,\n" +
            "\t\t\t\"defaultValue\": [{\n" +
            "\t\t\t\t\"input_157621447119470\": null,\n" +
            "\t\t\t\t\"content_157621446948410\": \"saas项目\",\n" +
            "\t\t\t\t\"textare_157621447282387\": null,\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": null,\n" +
            "\t\t\t\t\"content_157621446948410\": \"事事明项目\",\n" +
            "\t\t\t\t\"textare_157621447282387\": null,\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": null,\n" +
            "\t\t\t\t\"content_157621446948410\": \"真家项目\",\n" +
            "\t\t\t\t\"textare_157621447282387\": null,\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": null,\n" +
            "\t\t\t\t\"content_157621446948410\": \"参加会议\",\n" +
            "\t\t\t\t\"textare_157621447282387\": null,\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": null,\n" +
            "\t\t\t\t\"content_157621446948410\": \"参加培训\",\n" +
            "\t\t\t\t\"textare_157621447282387\": null,\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": null,\n" +
            "\t\t\t\t\"content_157621446948410\": \"其他外出事宜\",\n" +
            "\t\t\t\t\"textare_157621447282387\": null,\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": null\n" +
            "\t\t\t}]\n" +
            "\t\t}]";
    /**
     * Value object that pairs with formData. Its single key equals formData's table name, and its
     * value is an array of six rows whose keys are exactly the four arrayForm names. For example,
     * row one maps input_157621447119470 to the string "8", and its content entry matches the
     * first default row of formData. The input values run from "8" down to "3" and are strings,
     * not numbers. Each tableFiles value is an array of file objects with uid, url, name, fileCode
     * and filePath, where url equals filePath. The six rows hold 1, 1, 1, 2, 2 and 3 files.
     */
    private String valueData = "{\n" +
            "\t\t\t\"table_157621446712787\": [{\n" +
            "\t\t\t\t\"input_157621447119470\": \"8\",\n" +
            "\t\t\t\t\"content_157621446948410\": \"saas项目\",\n" +
            "\t\t\t\t\"textare_157621447282387\": \"这是saas项目\",\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": [{\n" +
            "\t\t\t\t\t\"uid\": \"ptmusf8f1j\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJh6ASjsBAAAAVjvvICE292.txt\",\n" +
            "\t\t\t\t\t\"name\": \"更新说明.txt\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130002\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJh6ASjsBAAAAVjvvICE292.txt\"\n" +
            "\t\t\t\t}]\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": \"7\",\n" +
            "\t\t\t\t\"content_157621446948410\": \"事事明项目\",\n" +
            "\t\t\t\t\"textare_157621447282387\": \"这是事事明项目\",\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": [{\n" +
            "\t\t\t\t\t\"uid\": \"zmeu7ejd2t\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJjeAcEfdACIz8IdULps114.pdf\",\n" +
            "\t\t\t\t\t\"name\": \"商家手册.pdf\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130003\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJjeAcEfdACIz8IdULps114.pdf\"\n" +
            "\t\t\t\t}]\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": \"6\",\n" +
            "\t\t\t\t\"content_157621446948410\": \"真家项目\",\n" +
            "\t\t\t\t\"textare_157621447282387\": \"这是真家项目\",\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": [{\n" +
            "\t\t\t\t\t\"uid\": \"rx3phwkaty\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJlqAWPKnAAO8hQPFFHQ065.jpg\",\n" +
            "\t\t\t\t\t\"name\": \"配套清单列表.jpg\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130004\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJlqAWPKnAAO8hQPFFHQ065.jpg\"\n" +
            "\t\t\t\t}]\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": \"5\",\n" +
            "\t\t\t\t\"content_157621446948410\": \"参加会议\",\n" +
            "\t\t\t\t\"textare_157621447282387\": \"这是参加会议\",\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": [{\n" +
            "\t\t\t\t\t\"uid\": \"djh9fmoukle\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJmGAQBHIAAFFJMA3Pg0154.jpg\",\n" +
            "\t\t\t\t\t\"name\": \"配套清单列表-空.jpg\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130005\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJmGAQBHIAAFFJMA3Pg0154.jpg\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"uid\": \"jnfwiu4xh3d\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJmiAYRvDAADlVxpMPRY759.jpg\",\n" +
            "\t\t\t\t\t\"name\": \"登录.jpg\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130006\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJmiAYRvDAADlVxpMPRY759.jpg\"\n" +
            "\t\t\t\t}]\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": \"4\",\n" +
            "\t\t\t\t\"content_157621446948410\": \"参加培训\",\n" +
            "\t\t\t\t\"textare_157621447282387\": \"这是参加培训\",\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": [{\n" +
            "\t\t\t\t\t\"uid\": \"ar35y4ykei\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJnKANhz4AADiQKFLBXw277.jpg\",\n" +
            "\t\t\t\t\t\"name\": \"登录-验证码.jpg\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130007\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJnKANhz4AADiQKFLBXw277.jpg\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"uid\": \"8mac5g0pc1x\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJnqAbK4fAAKzcH-DZ3E181.jpg\",\n" +
            "\t\t\t\t\t\"name\": \"收货并拍照.jpg\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130008\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJnqAbK4fAAKzcH-DZ3E181.jpg\"\n" +
            "\t\t\t\t}]\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"input_157621447119470\": \"3\",\n" +
            "\t\t\t\t\"content_157621446948410\": \"其他外出事宜\",\n" +
            "\t\t\t\t\"textare_157621447282387\": \"这是其他外出事宜\",\n" +
            "\t\t\t\t\"tableFiles_157621448015928\": [{\n" +
            "\t\t\t\t\t\"uid\": \"oj7le03p8rn\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJoCAQjviAAWU-7pntCw623.jpg\",\n" +
            "\t\t\t\t\t\"name\": \"客户签字确认.jpg\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130009\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJoCAQjviAAWU-7pntCw623.jpg\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"uid\": \"3ta7s089c57\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJoaATv5yAAi8eYBgbxk693.jpg\",\n" +
            "\t\t\t\t\t\"name\": \"客户签字确认-已签字.jpg\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130010\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/68/rB_O113zJoaATv5yAAi8eYBgbxk693.jpg\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"uid\": \"y878742f6vi\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/69/rB_O113zJpSAJ-T_AAAC79hYepo.gradle\",\n" +
            "\t\t\t\t\t\"name\": \"build.gradle\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912130011\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/69/rB_O113zJpSAJ-T_AAAC79hYepo.gradle\"\n" +
            "\t\t\t\t}]\n" +
            "\t\t\t}]\n" +
            "\t\t}";


    /**
     * JSON array with one table field whose arrayForm has seven columns: content, input, textare,
     * radio, checkbox, select and date. The table itself also carries a three-entry options list.
     * radio and checkbox each list three label/value options and set a width string, 250px and
     * 300px. Only radio sets labelPosition, to before. Beside its three options, select has lookup
     * keys (subKey, dataKey, labelKey, multiple) and handler and disabled-option keys, all null
     * here. defaultValue is [{}], a single row object with no keys, unlike formData's six
     * pre-filled rows.
     */
    private String formData1 = "[{\n" +
            "\t\t\t\"_uid\": \"1drndq7u63hvgrqgpa6k\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"table_157596525565636\",\n" +
            "\t\t\t\"label\": \"表格\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {},\n" +
            "\t\t\t\"suffix\": {},\n" +
            "\t\t\t\"options\": [{\n" +
            "\t\t\t\t\"label\": \"选项1\",\n" +
            "\t\t\t\t\"value\": \"选项1\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"label\": \"选项2\",\n" +
            "\t\t\t\t\"value\": \"选项2\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"label\": \"选项3\",\n" +
            "\t\t\t\t\"value\": \"选项3\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"addButton\": null,\n" +
            "\t\t\t\"arrayForm\": [{\n" +
            "\t\t\t\t\"hint\": {},\n" +
            "\t\t\t\t\"name\": \"content_157596526231637\",\n" +
            "\t\t\t\t\"label\": \"型号\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"component\": \"content\",\n" +
            "\t\t\t\t\"defaultValue\": \"文本常量\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"input_157596526377928\",\n" +
            "\t\t\t\t\"label\": \"车牌号\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"input\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"showClear\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"textare_15759652655544\",\n" +
            "\t\t\t\t\"rows\": null,\n" +
            "\t\t\t\t\"label\": \"出车原因\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"textare\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"radio_157596526709185\",\n" +
            "\t\t\t\t\"label\": \"是否故障\",\n" +
            "\t\t\t\t\"width\": \"250px\",\n" +
            "\t\t\t\t\"prefix\": {},\n" +
            "\t\t\t\t\"suffix\": {},\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"选项一\",\n" +
            "\t\t\t\t\t\"value\": \"选项一\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项三\",\n" +
            "\t\t\t\t\t\"value\": \"选项三\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"radio\",\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"labelPosition\": \"before\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"checkbox_157596526924313\",\n" +
            "\t\t\t\t\"label\": \"出车人员\",\n" +
            "\t\t\t\t\"width\": \"300px\",\n" +
            "\t\t\t\t\"prefix\": {},\n" +
            "\t\t\t\t\"suffix\": {},\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"选项一\",\n" +
            "\t\t\t\t\t\"value\": \"选项一\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项三\",\n" +
            "\t\t\t\t\t\"value\": \"选项三\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"checkbox\",\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"labelPosition\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"select_157596527435454\",\n" +
            "\t\t\t\t\"label\": \"目的地\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"subKey\": null,\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"dataKey\": null,\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"选项一\",\n" +
            "\t\t\t\t\t\"value\": \"选项一\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项三\",\n" +
            "\t\t\t\t\t\"value\": \"选项三\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"labelKey\": null,\n" +
            "\t\t\t\t\"multiple\": null,\n" +
            "\t\t\t\t\"component\": \"select\",\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null,\n" +
            "\t\t\t\t\"handleOption\": null,\n" +
            "\t\t\t\t\"handleOptionHtml\": null,\n" +
            "\t\t\t\t\"disabledOptionFun\": null,\n" +
            "\t\t\t\t\"disabledOptionKey\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"date_157596527926692\",\n" +
            "\t\t\t\t\"label\": \"出车日期\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"maxDate\": null,\n" +
            "\t\t\t\t\"minDate\": null,\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"date\",\n" +
            "\t\t\t\t\"dateFilter\": null,\n" +
            "\t\t\t\t\"maxDateKey\": null,\n" +
            "\t\t\t\t\"minDateKey\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"component\": \"table\",\n" +
            "\t\t\t\"hideLabel\": null,\n" +
            "\t\t\t\"defaultValue\": [{}]\n" +
            "\t\t}]";
    /**
     * Value object for formData1. The key table_157596525565636 maps to one row, and every key in
     * that row matches an arrayForm name there. The row shows how each component stores its value.
     * date is a timestamp string ending in Z. radio is the bare option value string. select is a
     * whole {label, value} option object. checkbox is an array of the chosen values, two of three
     * here. content repeats the column's defaultValue text. input and textare hold free strings.
     */
    private String valueData1 = " {\n" +
            "\t\t\t\"table_157596525565636\": [{\n" +
            "\t\t\t\t\"date_157596527926692\": \"2019-12-11T16:00:00.000Z\",\n" +
            "\t\t\t\t\"input_157596526377928\": \"阿斯顿发斯蒂芬\",\n" +
            "\t\t\t\t\"radio_157596526709185\": \"选项二\",\n" +
            "\t\t\t\t\"select_157596527435454\": {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"textare_15759652655544\": \"阿斯顿发斯蒂芬\",\n" +
            "\t\t\t\t\"content_157596526231637\": \"文本常量\",\n" +
            "\t\t\t\t\"checkbox_157596526924313\": [\"选项一\", \"选项二\"]\n" +
            "\t\t\t}]\n" +
            "\t}";

    /**
     * JSON array with two top-level fields, so a matching value object would carry two keys: one
     * for a date field and one for a table field. The table's arrayForm lists six columns in this
     * order: input, textare, input, input, date and radio. The three input columns differ only by
     * name and label, so mapping values to columns has to go by name, not by component kind. The
     * radio column is the sparsest descriptor, with only name, label, options and component, so
     * hint, width, prefix, suffix and validators are absent rather than null. defaultValue is
     * [{}].
     */
    private String formData3 = "[{\n" +
            "\t\t\t\"_uid\": \"1drncri2d5tusuk9zhv9\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"date_157596447781010\",\n" +
            "\t\t\t\"label\": \"创建日期\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"maxDate\": null,\n" +
            "\t\t\t\"minDate\": null,\n" +
            "\t\t\t\"disabled\": null,\n" +
            "\t\t\t\"component\": \"date\",\n" +
            "\t\t\t\"dateFilter\": null,\n" +
            "\t\t\t\"maxDateKey\": null,\n" +
            "\t\t\t\"minDateKey\": null,\n" +
            "\t\t\t\"validators\": [null],\n" +
            "\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\"defaultValue\": null\n" +
            "\t\t}, {\n" +
            "\t\t\t\"_uid\": \"1drnd3nnm9lnvz5dilh\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"table_157596445881431\",\n" +
            "\t\t\t\"label\": \"表格\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {},\n" +
            "\t\t\t\"suffix\": {},\n" +
            "\t\t\t\"addButton\": null,\n" +
            "\t\t\t\"arrayForm\": [{\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"input_157596461506728\",\n" +
            "\t\t\t\t\"label\": \"车牌号\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"input\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"showClear\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"textare_157596462364121\",\n" +
            "\t\t\t\t\"rows\": null,\n" +
            "\t\t\t\t\"label\": \"出车使用\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"textare\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"input_157596463747021\",\n" +
            "\t\t\t\t\"label\": \"出发地\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"input\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"showClear\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"input_157596464656917\",\n" +
            "\t\t\t\t\"label\": \"目的地\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"input\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"showClear\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"date_15759646860005\",\n" +
            "\t\t\t\t\"label\": \"用车日期\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"maxDate\": null,\n" +
            "\t\t\t\t\"minDate\": null,\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"date\",\n" +
            "\t\t\t\t\"dateFilter\": null,\n" +
            "\t\t\t\t\"maxDateKey\": null,\n" +
            "\t\t\t\t\"minDateKey\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"radio_15759647026063\",\n" +
            "\t\t\t\t\"label\": \"单选框组\",\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"选项一\",\n" +
            "\t\t\t\t\t\"value\": \"选项一\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项三\",\n" +
            "\t\t\t\t\t\"value\": \"选项三\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"component\": \"radio\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"component\": \"table\",\n" +
            "\t\t\t\"hideLabel\": null,\n" +
            "\t\t\t\"defaultValue\": [{}]\n" +
            "\t\t}]";
    /**
     * JSON array of seven top-level fields: employee, input, date, textare, files, select and
     * table. The files field carries an upload url and triggerType files at the top level, while
     * the table's tableFiles column carries the same kind of entry for each row. The table sets
     * addButton to a text label, Chinese for "add a row", where every other table in this class
     * has null. Its arrayForm has eight columns: input, textare, radio with two options, checkbox
     * with three, select with three, date, tableFiles and employee. Its defaultValue is [],
     * meaning zero rows.
     */
    private String formData4 = " [{\n" +
            "\t\t\t\"_uid\": \"1drurl4107kogevy53u4\",\n" +
            "\t\t\t\"hint\": {},\n" +
            "\t\t\t\"name\": \"employee_157621469587144\",\n" +
            "\t\t\t\"label\": \"选择人员\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {},\n" +
            "\t\t\t\"suffix\": {},\n" +
            "\t\t\t\"component\": \"employee\",\n" +
            "\t\t\t\"validators\": [null]\n" +
            "\t\t}, {\n" +
            "\t\t\t\"_uid\": \"1drurljf61sakej79p0m\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"input_157621489960881\",\n" +
            "\t\t\t\"label\": \"概述\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"disabled\": null,\n" +
            "\t\t\t\"component\": \"input\",\n" +
            "\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\"showClear\": null,\n" +
            "\t\t\t\"validators\": [null],\n" +
            "\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\"defaultValue\": null\n" +
            "\t\t}, {\n" +
            "\t\t\t\"_uid\": \"1drurms06ob1zrqvm38m\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"date_157621493384747\",\n" +
            "\t\t\t\"label\": \"日期\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"maxDate\": null,\n" +
            "\t\t\t\"minDate\": null,\n" +
            "\t\t\t\"disabled\": null,\n" +
            "\t\t\t\"component\": \"date\",\n" +
            "\t\t\t\"dateFilter\": null,\n" +
            "\t\t\t\"maxDateKey\": null,\n" +
            "\t\t\t\"minDateKey\": null,\n" +
            "\t\t\t\"validators\": [null],\n" +
            "\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\"defaultValue\": null\n" +
            "\t\t}, {\n" +
            "\t\t\t\"_uid\": \"1drurn4dn4q9hexpztz3\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"textare_157621492086643\",\n" +
            "\t\t\t\"rows\": null,\n" +
            "\t\t\t\"label\": \"备注\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"disabled\": null,\n" +
            "\t\t\t\"component\": \"textare\",\n" +
            "\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\"validators\": [null],\n" +
            "\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\"defaultValue\": null\n" +
            "\t\t}, {\n" +
            "\t\t\t\"url\": \"http://203.0.113.10:8050/zuul/com-example-fileservice/fileservice/fileDFSSave/api\",\n" +
            "\t\t\t\"_uid\": \"1drurn93fogkyfah5cxr\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"files_157621494522733\",\n" +
            "\t\t\t\"label\": \"附件\",\n" +
            "\t\t\t\"prefix\": {},\n" +
            "\t\t\t\"suffix\": {},\n" +
            "\t\t\t\"disabled\": null,\n" +
            "\t\t\t\"readonly\": null,\n" +
            "\t\t\t\"component\": \"files\",\n" +
            "\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\"triggerType\": \"files\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"_uid\": \"1drurnjrk0bdwnqxqlpzr\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"select_15762149163486\",\n" +
            "\t\t\t\"label\": \"主要分类\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"subKey\": null,\n" +
            "\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"dataKey\": null,\n" +
            "\t\t\t\"options\": [{\n" +
            "\t\t\t\t\"label\": \"选项1\",\n" +
            "\t\t\t\t\"value\": \"选项1\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"label\": \"选项2\",\n" +
            "\t\t\t\t\"value\": \"选项2\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"label\": \"选项3\",\n" +
            "\t\t\t\t\"value\": \"选项3\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"disabled\": null,\n" +
            "\t\t\t\"labelKey\": null,\n" +
            "\t\t\t\"multiple\": null,\n" +
            "\t\t\t\"component\": \"select\",\n" +
            "\t\t\t\"validators\": [null],\n" +
            "\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\"defaultValue\": null,\n" +
            "\t\t\t\"handleOption\": null,\n" +
            "\t\t\t\"handleOptionHtml\": null,\n" +
            "\t\t\t\"disabledOptionFun\": null,\n" +
            "\t\t\t\"disabledOptionKey\": null\n" +
            "\t\t}, {\n" +
            "\t\t\t\"_uid\": \"1drus2h0i9bgk71reyl\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"table_157621470832882\",\n" +
            "\t\t\t\"label\": \"表格\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {},\n" +
            "\t\t\t\"suffix\": {},\n" +
            "\t\t\t\"addButton\": \"增加一行\",\n" +
            "\t\t\t\"arrayForm\": [{\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"input_157621471469070\",\n" +
            "\t\t\t\t\"label\": \"车牌号\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"input\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"showClear\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"textare_157621471811662\",\n" +
            "\t\t\t\t\"rows\": null,\n" +
            "\t\t\t\t\"label\": \"出车原因\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"textare\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"radio_157621472023460\",\n" +
            "\t\t\t\t\"label\": \"车辆名称\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {},\n" +
            "\t\t\t\t\"suffix\": {},\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"A6L\",\n" +
            "\t\t\t\t\t\"value\": \"A6L\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"宝马\",\n" +
            "\t\t\t\t\t\"value\": \"宝马\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"radio\",\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"labelPosition\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"checkbox_15762147220876\",\n" +
            "\t\t\t\t\"label\": \"人员岗位\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {},\n" +
            "\t\t\t\t\"suffix\": {},\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"老板\",\n" +
            "\t\t\t\t\t\"value\": \"老板\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"总监\",\n" +
            "\t\t\t\t\t\"value\": \"总监\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"经理\",\n" +
            "\t\t\t\t\t\"value\": \"经理\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"checkbox\",\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"labelPosition\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"select_15762147259798\",\n" +
            "\t\t\t\t\"label\": \"其他服务\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"subKey\": null,\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"dataKey\": null,\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"电脑\",\n" +
            "\t\t\t\t\t\"value\": \"电脑\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"笔记本\",\n" +
            "\t\t\t\t\t\"value\": \"笔记本\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"纸笔\",\n" +
            "\t\t\t\t\t\"value\": \"纸笔\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"labelKey\": null,\n" +
            "\t\t\t\t\"multiple\": null,\n" +
            "\t\t\t\t\"component\": \"select\",\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null,\n" +
            "\t\t\t\t\"handleOption\": null,\n" +
            "\t\t\t\t\"handleOptionHtml\": null,\n" +
            "\t\t\t\t\"disabledOptionFun\": null,\n" +
            "\t\t\t\t\"disabledOptionKey\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"date_157621472980956\",\n" +
            "\t\t\t\t\"label\": \"出车日期\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\t\"text\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"maxDate\": null,\n" +
            "\t\t\t\t\"minDate\": null,\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"component\": \"date\",\n" +
            "\t\t\t\t\"dateFilter\": null,\n" +
            "\t\t\t\t\"maxDateKey\": null,\n" +
            "\t\t\t\t\"minDateKey\": null,\n" +
            "\t\t\t\t\"validators\": [null],\n" +
            "\t\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\t\"defaultValue\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"url\": \"http://203.0.113.10:8050/zuul/com-example-fileservice/fileservice/fileDFSSave/api\",\n" +
            "\t\t\t\t\"hint\": {\n" +
            "\t\t\t\t\t\"start\": null\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"name\": \"tableFiles_157621473411817\",\n" +
            "\t\t\t\t\"label\": \"相关附件\",\n" +
            "\t\t\t\t\"prefix\": {},\n" +
            "\t\t\t\t\"suffix\": {},\n" +
            "\t\t\t\t\"disabled\": null,\n" +
            "\t\t\t\t\"readonly\": null,\n" +
            "\t\t\t\t\"component\": \"tableFiles\",\n" +
            "\t\t\t\t\"maxlength\": null,\n" +
            "\t\t\t\t\"triggerType\": \"files\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"hint\": {},\n" +
            "\t\t\t\t\"name\": \"employee_15762147382227\",\n" +
            "\t\t\t\t\"label\": \"出乘人员\",\n" +
            "\t\t\t\t\"width\": null,\n" +
            "\t\t\t\t\"prefix\": {},\n" +
            "\t\t\t\t\"suffix\": {},\n" +
            "\t\t\t\t\"component\": \"employee\",\n" +
            "\t\t\t\t\"validators\": [null]\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"component\": \"table\",\n" +
            "\t\t\t\"hideLabel\": null,\n" +
            "\t\t\t\"defaultValue\": []\n" +
            "\t\t}]";
    /**
     * Value object for formData4. It is keyed by top-level field names, with the table's single
     * row nested under its own key. The key order differs from the description's field order, so
     * values are found by name, not by position. The files value is an empty string, while
     * tableFiles in the row holds an array of file objects, so file-type fields appear both as a
     * string and as an array. employee values are arrays of person objects with code, name,
     * organisation and position keys. select is a {label, value} object, and checkbox is an array
     * with one entry.
     */
    private String valueData4 = " {\n" +
            "\t\t\t\"date_157621493384747\": \"2019-12-19T16:00:00.000Z\",\n" +
            "\t\t\t\"files_157621494522733\": \"\",\n" +
            "\t\t\t\"input_157621489960881\": \"aaaaa\",\n" +
            "\t\t\t\"select_15762149163486\": {\n" +
            "\t\t\t\t\"label\": \"选项2\",\n" +
            "\t\t\t\t\"value\": \"选项2\"\n" +
            "\t\t\t},\n" +
            "\t\t\t\"table_157621470832882\": [{\n" +
            "\t\t\t\t\"date_157621472980956\": \"2019-12-18T16:00:00.000Z\",\n" +
            "\t\t\t\t\"input_157621471469070\": \"AAAA\",\n" +
            "\t\t\t\t\"radio_157621472023460\": \"A6L\",\n" +
            "\t\t\t\t\"select_15762147259798\": {\n" +
            "\t\t\t\t\t\"label\": \"笔记本\",\n" +
            "\t\t\t\t\t\"value\": \"笔记本\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"checkbox_15762147220876\": [\"总监\"],\n" +
            "\t\t\t\t\"employee_15762147382227\": [{\n" +
            "\t\t\t\t\t\"sex\": \"sex_man\",\n" +
            "\t\t\t\t\t\"code\": \"YG1906190060\",\n" +
            "\t\t\t\t\t\"mail\": null,\n" +
            "\t\t\t\t\t\"name\": \"SM_张三\",\n" +
            "\t\t\t\t\t\"mobile\": \"13000000000\",\n" +
            "\t\t\t\t\t\"orgCode\": \"OG1111111111\",\n" +
            "\t\t\t\t\t\"orgName\": \"示例电商公司\",\n" +
            "\t\t\t\t\t\"sexName\": \"男\",\n" +
            "\t\t\t\t\t\"fullName\": \"张三 \",\n" +
            "\t\t\t\t\t\"userCode\": \"User1906190002\",\n" +
            "\t\t\t\t\t\"userName\": \"SM_张三\",\n" +
            "\t\t\t\t\t\"hasManage\": false,\n" +
            "\t\t\t\t\t\"workNumber\": \"\",\n" +
            "\t\t\t\t\t\"userIconUrl\": \"http://saas.example/assets/imgs/headpic/man/head2.png\",\n" +
            "\t\t\t\t\t\"specialPlane\": null,\n" +
            "\t\t\t\t\t\"userFullName\": \"张三 \",\n" +
            "\t\t\t\t\t\"positionStatus\": \"区域管理中心总监\",\n" +
            "\t\t\t\t\t\"superiorEmployeeCode\": null,\n" +
            "\t\t\t\t\t\"superiorEmployeeName\": null\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"textare_157621471811662\": \"ASDFASDF\",\n" +
            "\t\t\t\t\"tableFiles_157621473411817\": [{\n" +
            "\t\t\t\t\t\"uid\": \"ofkkoj0wuzs\",\n" +
            "\t\t\t\t\t\"url\": \"http://203.0.113.20:8887/group1/M00/02/69/rB_O1130RN2AEmKuAAAlZKlUf2Y79.html\",\n" +
            "\t\t\t\t\t\"name\": \"客户端---消息.html\",\n" +
            "\t\t\t\t\t\"fileCode\": \"FILE1912140002\",\n" +
            "\t\t\t\t\t\"filePath\": \"http://203.0.113.20:8887/group1/M00/02/69/rB_O1130RN2AEmKuAAAlZKlUf2Y79.html\"\n" +
            "\t\t\t\t}]\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"textare_157621492086643\": \"aadfasdfaf\",\n" +
            "\t\t\t\"employee_157621469587144\": [{\n" +
            "\t\t\t\t\"sex\": \"sex_man\",\n" +
            "\t\t\t\t\"code\": \"YG1906190060\",\n" +
            "\t\t\t\t\"mail\": null,\n" +
            "\t\t\t\t\"name\": \"SM_张三\",\n" +
            "\t\t\t\t\"mobile\": \"13000000000\",\n" +
            "\t\t\t\t\"orgCode\": \"OG1111111111\",\n" +
            "\t\t\t\t\"orgName\": \"示例电商公司\",\n" +
            "\t\t\t\t\"sexName\": \"男\",\n" +
            "\t\t\t\t\"fullName\": \"张三 \",\n" +
            "\t\t\t\t\"userCode\": \"User1906190002\",\n" +
            "\t\t\t\t\"userName\": \"SM_张三\",\n" +
            "\t\t\t\t\"hasManage\": false,\n" +
            "\t\t\t\t\"workNumber\": \"\",\n" +
            "\t\t\t\t\"userIconUrl\": \"http://saas.example/assets/imgs/headpic/man/head2.png\",\n" +
            "\t\t\t\t\"specialPlane\": null,\n" +
            "\t\t\t\t\"userFullName\": \"张三 \",\n" +
            "\t\t\t\t\"positionStatus\": \"区域管理中心总监\",\n" +
            "\t\t\t\t\"superiorEmployeeCode\": null,\n" +
            "\t\t\t\t\"superiorEmployeeName\": null\n" +
            "\t\t\t}]\n" +
            "\t\t}";
    /**
     * JSON array with one table whose eleven columns are content, input, textare, radio, checkbox,
     * select, date, tableFiles, employee, org and location. The descriptors are minimal. Each has
     * only name, label and component, plus options on the three choice columns, defaultValue on
     * content, and triggerType on tableFiles, which has no url here. There are no hint, prefix,
     * suffix or validators keys. defaultValue has two rows that fill content and set checkbox to
     * [null], an array holding one null rather than null itself, so a null test on the checkbox
     * value alone does not detect an unfilled row.
     */
    private String formData5 = " [{\n" +
            "\t\t\t\"_uid\": \"1dsj1nuh6adklmag9xj\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"table_157689236461863\",\n" +
            "\t\t\t\"label\": \"表格\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"addButton\": null,\n" +
            "\t\t\t\"arrayForm\": [{\n" +
            "\t\t\t\t\"name\": \"content_157689237510544\",\n" +
            "\t\t\t\t\"label\": \"文本\",\n" +
            "\t\t\t\t\"component\": \"content\",\n" +
            "\t\t\t\t\"defaultValue\": \"文本常量\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"input_157689237697178\",\n" +
            "\t\t\t\t\"label\": \"单行文本\",\n" +
            "\t\t\t\t\"component\": \"input\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"textare_157689237894380\",\n" +
            "\t\t\t\t\"label\": \"多行文本\",\n" +
            "\t\t\t\t\"component\": \"textare\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"radio_157689238103755\",\n" +
            "\t\t\t\t\"label\": \"单选框组\",\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"选项一\",\n" +
            "\t\t\t\t\t\"value\": \"选项一\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项三\",\n" +
            "\t\t\t\t\t\"value\": \"选项三\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"component\": \"radio\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"checkbox_157689238358947\",\n" +
            "\t\t\t\t\"label\": \"多选框组\",\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"选项一\",\n" +
            "\t\t\t\t\t\"value\": \"选项一\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项三\",\n" +
            "\t\t\t\t\t\"value\": \"选项三\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"component\": \"checkbox\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"select_157689239095341\",\n" +
            "\t\t\t\t\"label\": \"下拉选择框\",\n" +
            "\t\t\t\t\"options\": [{\n" +
            "\t\t\t\t\t\"label\": \"选项一\",\n" +
            "\t\t\t\t\t\"value\": \"选项一\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"label\": \"选项三\",\n" +
            "\t\t\t\t\t\"value\": \"选项三\"\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"component\": \"select\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"date_157689239521396\",\n" +
            "\t\t\t\t\"label\": \"日期选择器\",\n" +
            "\t\t\t\t\"component\": \"date\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"tableFiles_157689240171050\",\n" +
            "\t\t\t\t\"label\": \"文件\",\n" +
            "\t\t\t\t\"component\": \"tableFiles\",\n" +
            "\t\t\t\t\"triggerType\": \"files\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"employee_157689240672958\",\n" +
            "\t\t\t\t\"label\": \"选择人员\",\n" +
            "\t\t\t\t\"component\": \"employee\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"org_157689241072273\",\n" +
            "\t\t\t\t\"label\": \"选择组织\",\n" +
            "\t\t\t\t\"component\": \"org\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"name\": \"location_157689241526481\",\n" +
            "\t\t\t\t\"label\": \"定位\",\n" +
            "\t\t\t\t\"component\": \"location\"\n" +
            "\t\t\t}],\n" +
            "\t\t\t\"component\": \"table\",\n" +
            "\t\t\t\"hideLabel\": null,\n" +
            "\t\t\t\"defaultValue\": [{\n" +
            "\t\t\t\t\"org_157689241072273\": null,\n" +
            "\t\t\t\t\"date_157689239521396\": null,\n" +
            "\t\t\t\t\"input_157689237697178\": null,\n" +
            "\t\t\t\t\"radio_157689238103755\": null,\n" +
            "\t\t\t\t\"select_157689239095341\": null,\n" +
            "\t\t\t\t\"content_157689237510544\": \"saas项目\",\n" +
            "\t\t\t\t\"textare_157689237894380\": null,\n" +
            "\t\t\t\t\"checkbox_157689238358947\": [null],\n" +
            "\t\t\t\t\"employee_157689240672958\": null,\n" +
            "\t\t\t\t\"location_157689241526481\": null,\n" +
            "\t\t\t\t\"tableFiles_157689240171050\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"org_157689241072273\": null,\n" +
            "\t\t\t\t\"date_157689239521396\": null,\n" +
            "\t\t\t\t\"input_157689237697178\": null,\n" +
            "\t\t\t\t\"radio_157689238103755\": null,\n" +
            "\t\t\t\t\"select_157689239095341\": null,\n" +
            "\t\t\t\t\"content_157689237510544\": \"精装项目\",\n" +
            "\t\t\t\t\"textare_157689237894380\": null,\n" +
            "\t\t\t\t\"checkbox_157689238358947\": [null],\n" +
            "\t\t\t\t\"employee_157689240672958\": null,\n" +
            "\t\t\t\t\"location_157689241526481\": null,\n" +
            "\t\t\t\t\"tableFiles_157689240171050\": null\n" +
            "\t\t\t}]\n" +
            "\t\t}]";
    /**
     * Value object for formData5, with two rows under the key table_157689236461863. org values
     * are {code, label} objects whose codes are strings with leading zeros; parsing them as
     * numbers would drop those zeros. location values nest a position object holding lat and lng
     * numbers beside two further numeric keys, plus a formattedAddress string. employee holds two
     * person objects in each row. tableFiles is null in both rows, which contrasts with the
     * file-object arrays in valueData.
     */
    private String valueData5 = " {\n" +
            "\t\t\t\"table_157689236461863\": [{\n" +
            "\t\t\t\t\"org_157689241072273\": {\n" +
            "\t\t\t\t\t\"code\": \"00000005\",\n" +
            "\t\t\t\t\t\"label\": \"企划管理中心\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"date_157689239521396\": \"2019-12-11T16:00:00.000Z\",\n" +
            "\t\t\t\t\"input_157689237697178\": \"aasasfd\",\n" +
            "\t\t\t\t\"radio_157689238103755\": \"选项二\",\n" +
            "\t\t\t\t\"select_157689239095341\": {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"content_157689237510544\": \"saas项目\",\n" +
            "\t\t\t\t\"textare_157689237894380\": \"asdfasdf\",\n" +
            "\t\t\t\t\"checkbox_157689238358947\": [\"选项一\", \"选项二\"],\n" +
            "\t\t\t\t\"employee_157689240672958\": [{\n" +
            "\t\t\t\t\t\"sex\": \"sex_man\",\n" +
            "\t\t\t\t\t\"code\": \"YG1912135356\",\n" +
            "\t\t\t\t\t\"mail\": null,\n" +
            "\t\t\t\t\t\"name\": \"100001\",\n" +
            "\t\t\t\t\t\"mobile\": null,\n" +
            "\t\t\t\t\t\"orgCode\": \"00000003\",\n" +
            "\t\t\t\t\t\"orgName\": \"高管办公室\",\n" +
            "\t\t\t\t\t\"sexName\": \"男\",\n" +
            "\t\t\t\t\t\"fullName\": \"李四\",\n" +
            "\t\t\t\t\t\"userCode\": \"User1912135352\",\n" +
            "\t\t\t\t\t\"userName\": \"100001\",\n" +
            "\t\t\t\t\t\"hasManage\": false,\n" +
            "\t\t\t\t\t\"workNumber\": \"100001\",\n" +
            "\t\t\t\t\t\"userIconUrl\": \"http://saas.example/assets/imgs/headpic/man/head4.png\",\n" +
            "\t\t\t\t\t\"specialPlane\": null,\n" +
            "\t\t\t\t\t\"userFullName\": \"李四\",\n" +
            "\t\t\t\t\t\"positionStatus\": \"董事\",\n" +
            "\t\t\t\t\t\"superiorEmployeeCode\": null,\n" +
            "\t\t\t\t\t\"superiorEmployeeName\": null\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"sex\": \"sex_man\",\n" +
            "\t\t\t\t\t\"code\": \"YG1912130093\",\n" +
            "\t\t\t\t\t\"mail\": null,\n" +
            "\t\t\t\t\t\"name\": \"100002\",\n" +
            "\t\t\t\t\t\"mobile\": null,\n" +
            "\t\t\t\t\t\"orgCode\": \"00000003\",\n" +
            "\t\t\t\t\t\"orgName\": \"高管办公室\",\n" +
            "\t\t\t\t\t\"sexName\": \"男\",\n" +
            "\t\t\t\t\t\"fullName\": \"赵六\",\n" +
            "\t\t\t\t\t\"userCode\": \"User1912130093\",\n" +
            "\t\t\t\t\t\"userName\": \"100002\",\n" +
            "\t\t\t\t\t\"hasManage\": false,\n" +
            "\t\t\t\t\t\"workNumber\": \"100002\",\n" +
            "\t\t\t\t\t\"userIconUrl\": \"http://saas.example/assets/imgs/headpic/man/head3.png\",\n" +
            "\t\t\t\t\t\"specialPlane\": null,\n" +
            "\t\t\t\t\t\"userFullName\": \"赵六\",\n" +
            "\t\t\t\t\t\"positionStatus\": \"独立董事\",\n" +
            "\t\t\t\t\t\"superiorEmployeeCode\": null,\n" +
            "\t\t\t\t\t\"superiorEmployeeName\": null\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"location_157689241526481\": {\n" +
            "\t\t\t\t\t\"position\": {\n" +
            "\t\t\t\t\t\t\"O\": 116.50767000000002,\n" +
            "\t\t\t\t\t\t\"P\": 39.9857,\n" +
            "\t\t\t\t\t\t\"lat\": 39.9857,\n" +
            "\t\t\t\t\t\t\"lng\": 116.50767\n" +
            "\t\t\t\t\t},\n" +
            "\t\t\t\t\t\"formattedAddress\": \"示例市示例区示例路1号\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"tableFiles_157689240171050\": null\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"org_157689241072273\": {\n" +
            "\t\t\t\t\t\"code\": \"00600003\",\n" +
            "\t\t\t\t\t\"label\": \"移动开发部\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"date_157689239521396\": \"2019-12-25T16:00:00.000Z\",\n" +
            "\t\t\t\t\"input_157689237697178\": \"adfadf\",\n" +
            "\t\t\t\t\"radio_157689238103755\": \"选项二\",\n" +
            "\t\t\t\t\"select_157689239095341\": {\n" +
            "\t\t\t\t\t\"label\": \"选项二\",\n" +
            "\t\t\t\t\t\"value\": \"选项二\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"content_157689237510544\": \"精装项目\",\n" +
            "\t\t\t\t\"textare_157689237894380\": \"asdfasdf\",\n" +
            "\t\t\t\t\"checkbox_157689238358947\": [\"选项一\", \"选项二\"],\n" +
            "\t\t\t\t\"employee_157689240672958\": [{\n" +
            "\t\t\t\t\t\"sex\": \"sex_woman\",\n" +
            "\t\t\t\t\t\"code\": \"YG1912137510\",\n" +
            "\t\t\t\t\t\"mail\": null,\n" +
            "\t\t\t\t\t\"name\": \"100003\",\n" +
            "\t\t\t\t\t\"mobile\": null,\n" +
            "\t\t\t\t\t\"orgCode\": \"100004669\",\n" +
            "\t\t\t\t\t\"orgName\": \"UI设计部\",\n" +
            "\t\t\t\t\t\"sexName\": \"女\",\n" +
            "\t\t\t\t\t\"fullName\": \"孙七\",\n" +
            "\t\t\t\t\t\"userCode\": \"User1912137505\",\n" +
            "\t\t\t\t\t\"userName\": \"100003\",\n" +
            "\t\t\t\t\t\"hasManage\": false,\n" +
            "\t\t\t\t\t\"workNumber\": \"100003\",\n" +
            "\t\t\t\t\t\"userIconUrl\": \"http://saas.example/assets/imgs/headpic/woman/head4.png\",\n" +
            "\t\t\t\t\t\"specialPlane\": null,\n" +
            "\t\t\t\t\t\"userFullName\": \"孙七\",\n" +
            "\t\t\t\t\t\"positionStatus\": \"UI设计师_copy_0\",\n" +
            "\t\t\t\t\t\"superiorEmployeeCode\": null,\n" +
            "\t\t\t\t\t\"superiorEmployeeName\": null\n" +
            "\t\t\t\t}, {\n" +
            "\t\t\t\t\t\"sex\": \"sex_woman\",\n" +
            "\t\t\t\t\t\"code\": \"YG1912137511\",\n" +
            "\t\t\t\t\t\"mail\": null,\n" +
            "\t\t\t\t\t\"name\": \"100004\",\n" +
            "\t\t\t\t\t\"mobile\": null,\n" +
            "\t\t\t\t\t\"orgCode\": \"100004669\",\n" +
            "\t\t\t\t\t\"orgName\": \"UI设计部\",\n" +
            "\t\t\t\t\t\"sexName\": \"女\",\n" +
            "\t\t\t\t\t\"fullName\": \"周八\",\n" +
            "\t\t\t\t\t\"userCode\": \"User1912137506\",\n" +
            "\t\t\t\t\t\"userName\": \"100004\",\n" +
            "\t\t\t\t\t\"hasManage\": false,\n" +
            "\t\t\t\t\t\"workNumber\": \"100004\",\n" +
            "\t\t\t\t\t\"userIconUrl\": \"http://saas.example/assets/imgs/headpic/woman/head2.png\",\n" +
            "\t\t\t\t\t\"specialPlane\": null,\n" +
            "\t\t\t\t\t\"userFullName\": \"周八\",\n" +
            "\t\t\t\t\t\"positionStatus\": \"UI设计师_copy_0\",\n" +
            "\t\t\t\t\t\"superiorEmployeeCode\": null,\n" +
            "\t\t\t\t\t\"superiorEmployeeName\": null\n" +
            "\t\t\t\t}],\n" +
            "\t\t\t\t\"location_157689241526481\": {\n" +
            "\t\t\t\t\t\"position\": {\n" +
            "\t\t\t\t\t\t\"O\": 116.50767000000002,\n" +
            "\t\t\t\t\t\t\"P\": 39.9857,\n" +
            "\t\t\t\t\t\t\"lat\": 39.9857,\n" +
            "\t\t\t\t\t\t\"lng\": 116.50767\n" +
            "\t\t\t\t\t},\n" +
            "\t\t\t\t\t\"formattedAddress\": \"示例市示例区示例路1号\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t\"tableFiles_157689240171050\": null\n" +
            "\t\t\t}]\n" +
            "\t\t}";

    /**
     * The smallest description: a JSON array with a single top-level date field and no table. A
     * matching value object would therefore carry one key, date_157656627043462. The descriptor
     * has the same keys as the date fields in formData3 and formData4, with every setting null and
     * validators set to [null].
     */
    private String formData6 = "[{\n" +
            "\t\t\t\"_uid\": \"1ds9aob3clb8apl4vxii\",\n" +
            "\t\t\t\"hint\": {\n" +
            "\t\t\t\t\"end\": null,\n" +
            "\t\t\t\t\"start\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"name\": \"date_157656627043462\",\n" +
            "\t\t\t\"label\": \"日期选择器\",\n" +
            "\t\t\t\"width\": null,\n" +
            "\t\t\t\"prefix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"suffix\": {\n" +
            "\t\t\t\t\"text\": null\n" +
            "\t\t\t},\n" +
            "\t\t\t\"maxDate\": null,\n" +
            "\t\t\t\"minDate\": null,\n" +
            "\t\t\t\"disabled\": null,\n" +
            "\t\t\t\"component\": \"date\",\n" +
            "\t\t\t\"dateFilter\": null,\n" +
            "\t\t\t\"maxDateKey\": null,\n" +
            "\t\t\t\"minDateKey\": null,\n" +
            "\t\t\t\"validators\": [null],\n" +
            "\t\t\t\"placeholder\": null,\n" +
            "\t\t\t\"defaultValue\": null\n" +
            "\t\t}]";
}
