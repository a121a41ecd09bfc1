/*
 * Lets the user pick people to @-mention and returns the picks to the caller. The candidates come
 * either from the member list of one item, with the current user excluded, or from the list of
 * people who follow the current user. The caller's previous picks arrive in the Intent and seed a
 * userCode-to-userName map. Each item tap adds or removes one entry in that map and flips the
 * bean's flag. okBtn posts the map in an AtEvent over EventBus and closes the screen. initListener
 * attaches to atRemindAdapter, so initView must have created the adapter first.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.ATRemindAdapter;
import com.dy.module_everything.bean.ATeverybodyBean;
import com.dy.module_everything.bean.RemindSomeBodyResult;
import com.dy.module_everything.databinding.AtRemindLayoutBinding;
import com.dy.module_everything.eventbus.AtEvent;
import com.dy.module_everything.params.SerializableHashMap;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;

import java.util.HashMap;

import org.json.JSONObject;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ATRemindLookActivity extends BaseActivity {
     AtRemindLayoutBinding mBinding;

    ATRemindAdapter atRemindAdapter;

    private boolean isShishi;
    private String shishId;

    /**
     * Maps userCode to userName for every picked person. onCreate swaps null for an empty map, so
     * the click and confirm paths can put and remove without a null check.
     */
    HashMap<String, String> selected = null;

    /**
     * Holds the data from the last successful response. Item clicks index into it, so it must stay
     * the same list that was handed to the adapter.
     */
    List<ATeverybodyBean> list;

    /**
     * The bundle keys "selectedMap", "isShishi" and "shishiId" must match the keys that onCreate
     * reads back. The map travels wrapped in a SerializableHashMap.
     */
    public static void startActivity(Context context, HashMap<String, String> hashMap, boolean isShishi, String shishiID) {
        Intent intent = new Intent(context, ATRemindLookActivity.class);
        SerializableHashMap sMap = new SerializableHashMap();
        sMap.setMap(hashMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedMap", sMap);
        bundle.putBoolean("isShishi", isShishi);
        bundle.putString("shishiId", shishiID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {


        // The adapter starts with no data and is filled only by setAdatperdata once the request
        // succeeds.
        atRemindAdapter = new ATRemindAdapter(null);
        mBinding.atRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.atRecycleview.setAdapter(atRemindAdapter);

    }

    @Override
    public void initData() {

        String path = "";
        JSONObject request = null;
        // isShishi picks the member list of item shishId with excludeMe=1; otherwise the followMe
        // list is fetched. Both requests send a null body.
        if (isShishi) {

            path = "com-dyrs-office-eblog-everythingservice/thing/member/" + shishId + "?excludeMe=1";

        } else {
            //路径
            path = "com-dyrs-office-eblog-everythingservice/follow/followMe";

        }

        MyLogService.get(this, path, "atsomebody", request, new OnLogResultCallBack() {
            @Override
            public void onSuccess(String tag, String result) {

                RemindSomeBodyResult remindSomeBodyResult = GsonProvider.fromJson(result, RemindSomeBodyResult.class);

                // The list changes only when the response parses and reports success. onError does
                // nothing, so a failed call leaves the screen as it was.
                if (remindSomeBodyResult != null && remindSomeBodyResult.isResult()) {

                    list = remindSomeBodyResult.data;
                    setAdatperdata(list);
                }
            }

            @Override
            public void onError(String tag, String msg) {
            }
        });

    }

    @Override
    public void initListener() {

        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void shareClick() {

            }

            @Override
            public void rightTvClick() {

            }
        });

        atRemindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position serves directly as an index into list. This holds because
                // setAdatperdata handed that same list to the adapter.
                if (list != null && list.size() != 0) {
                    ATeverybodyBean atEverybodyBean = list.get(position);

                    // The map is updated from the flag before the flag flips. For example, tapping
                    // user A once adds A's code and name; tapping A again removes it, and A ends
                    // unflagged.
                    if (!atEverybodyBean.selected) {

                        selected.put(atEverybodyBean.userCode, atEverybodyBean.userName);

                    } else {

                        selected.remove(atEverybodyBean.userCode);
                    }

                    atEverybodyBean.selected = !atEverybodyBean.selected;

                    atRemindAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * A confirm with an empty map posts nothing and only shows a toast asking the user to choose
     * people.
     */
    public void okBtn(View view) {

        //确定
        if (selected != null && selected.size() > 0) {

            EventBus.getDefault().post(new AtEvent(selected));
            finish();
        } else {
            ToastUtils.showToast(this, "请选择人员");
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_remind_layout);
        mBinding = DataBindingUtil.setContentView(this,R.layout.at_remind_layout);


        // The activity is stored in the binding so layout expressions can call its public methods,
        // such as okBtn.
        mBinding.setATRemindLook(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isShishi = bundle.getBoolean("isShishi");
            shishId = bundle.getString("shishiId");
            SerializableHashMap hashMap1 = (SerializableHashMap) bundle.getSerializable("selectedMap");
            if (hashMap1 != null) {
                selected = hashMap1.getMap();
            }

        }
        // A missing bundle or map still leaves selected non-null.
        if (selected == null) {
            selected = new HashMap<>();
        }
        StatusBarUtils.setStatusBar(this,false,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        list = null;
    }

    /**
     * Null or empty data leaves the adapter untouched. The adapter receives the same selected map,
     * so people the caller had already picked can appear marked.
     */
    public void setAdatperdata(List<ATeverybodyBean> data) {
        if (data != null && data.size() > 0) {

            atRemindAdapter.setSelected(selected);
            atRemindAdapter.setNewData(data);
            atRemindAdapter.notifyDataSetChanged();
        }

    }
}
