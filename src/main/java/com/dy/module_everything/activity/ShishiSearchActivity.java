/*
 * Searches the user's things by keyword and shows every match in one unpaged list. Pressing the
 * keyboard's search action hides the keyboard and calls loadData, which sends the keyword to
 * MyLogService under TagThingList. onSuccess then either replaces listData and refreshes the
 * adapter or switches to the empty view through showNoData. onResume repeats the search for the
 * text still in the box, so results reload on returning to this screen. Row taps open the same
 * posting and detail screens as the full list.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.common.util.KeyboardUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.ShishiAllAdapter;
import com.dy.module_everything.bean.ShishiItemBean;
import com.dy.module_everything.bean.ShishiSearchBean;
import com.dy.module_everything.databinding.ShishiSearchLayoutBinding;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ShishiSearchActivity extends BaseActivity implements  OnLogResultCallBack {
    private ShishiSearchLayoutBinding mBinding;
    private ShishiAllAdapter shishiAllAdapter;
    /**
     * Holds only the latest search's matches; each successful search replaces it.
     */
    private ArrayList<ShishiItemBean> listData;
    private final String TagThingList = "TagThingList"; //查询我所有事项的结果
    private final String TagThingCategory = "LogThingCategory"; //查询事项的种类

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShishiSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        // Makes the keyboard show a search key, which the listener below turns into a request.
        mBinding.shishiSearch.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.shishiSearch.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(ShishiSearchActivity.this, mBinding.shishiSearch.editText);

                    loadData(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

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


    }

    @Override
    public void initView() {
        ShishiCLick shishiCLick = new ShishiCLick();
        shishiAllAdapter = new ShishiAllAdapter(ShishiSearchActivity.this, shishiCLick);
        // Paging and pull-to-refresh are off because a search sends no page parameters and shows
        // its whole result at once.
        mBinding.myXrecyclerView.setLoadingMoreEnabled(false);
        mBinding.myXrecyclerView.setPullRefreshEnabled(false);
        mBinding.myXrecyclerView.setLayoutManager(new LinearLayoutManager(ShishiSearchActivity.this));
        mBinding.myXrecyclerView.setAdapter(shishiAllAdapter);
    }

    /**
     * Unlike the full list, the keyword goes in a JSON object passed to MyLogService rather than
     * into the URL. Nothing here checks for blank text, so an empty box still sends a request.
     */
    void loadData(String keyword){
        HashMap<String,String> params = new HashMap<>();
        params.put("keyword",keyword);
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/thing",TagThingList,new JSONObject(params),this);
    }

    /**
     * The response arrives under TagThingCategory, which onSuccess has no branch for, so only its
     * failure toast can show.
     */
    void loadShishiCategory() {
        MyLogService.get(this,"com-dyrs-office-eblog-everythingservice/thingCategory",TagThingCategory,null,this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shishi_search_layout);
        mBinding = DataBindingUtil.setContentView(this, R.layout.shishi_search_layout);
        mBinding.setShishiSearch(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    @Override
    public void onError(String tag, String error) {
        ToastUtils.showToast(this, "" + error);
        if (TagThingList.equals(tag)) {

        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        String keyword = mBinding.shishiSearch.editText.getText().toString();
        // Skips blank text so that a first visit with an empty box sends no request.
        if(!CommonUtils.isBlank(keyword)){
            loadData(keyword);
        }
    }

    @Override
    public void onSuccess(String tag, String result) {
        // Any reply marked as failed is toasted before the list handling below.
        Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
        if (basebean != null && !basebean.isResult()) {
            ToastUtils.showToast(ShishiSearchActivity.this, "" + basebean.getMsg());
        }

        if (TagThingList.equals(tag)) {
            ShishiSearchBean thingListBean = GsonProvider.fromJson(result, ShishiSearchBean.class);
            // Here data is the list itself, unlike the paged response, where the items sit under
            // data.list.
            if (thingListBean != null && thingListBean.isResult() && thingListBean.data != null &&  thingListBean.data.size() > 0) {
                mBinding.myXrecyclerView.setVisibility(View.VISIBLE);
                mBinding.noDataView.setVisibility(View.GONE);
                listData = thingListBean.data;
                shishiAllAdapter.setDatas(listData);
                shishiAllAdapter.notifyDataSetChanged();
            }else{
                showNoData();
            }
        }
    }


    void showNoData(){
        // Clears the old matches so that listData never holds results from an earlier keyword
        // while the empty view is showing.
        if (listData != null && listData.size() > 0) {
            listData.clear();
        }
        mBinding.myXrecyclerView.setVisibility(View.GONE);
        mBinding.noDataView.setVisibility(View.VISIBLE);
        // The empty view here offers no button, unlike the full list, which offers a new-thing
        // button.
        mBinding.noDataView.setData(-1,"没有搜到，换一个关键字试试",false,"");
    }


    /**
     * Same row routing as the full list: the button opens ReleaseLog, and the row opens the detail
     * screen for the thing's id.
     */
    private class ShishiCLick implements ShishiAllAdapter.ShishiImpl {
        @Override
        public void btnClick(ShishiItemBean shishiItemBean, int position) {
            ReleaseLog.startActivityForShishi(ShishiSearchActivity.this, ""+shishiItemBean.id);
        }

        @Override
        public void itemClick(ShishiItemBean shishiItemBean, int position) {
            ShishidynamicActivity.startActivity(ShishiSearchActivity.this,""+shishiItemBean.id);
        }
    }


}
