/*
 * Shows the current selection of items as a list the user can remove rows from, then hands the
 * edited selection back over EventBus. The list arrives beforehand as a sticky HasShiShiEvent or
 * AddShiShiEvent that fills dataBeans. initData then puts the count in the toolbar title and binds
 * the same list to the adapter. Leaving depends on the "flag" intent extra: with it, back posts
 * AddShiShiEvent and confirm posts HasShiShiFreshEvent and opens AddShiShiActivity; without it,
 * confirm posts HasShiShiFinshEvent.
 */
package com.dy.module_everything.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.HasShiShiAdapter;
import com.dy.module_everything.bean.ShiShiListBean;
import com.dy.module_everything.databinding.ActivityHasShiShiBinding;
import com.dy.module_everything.eventbus.AddShiShiEvent;
import com.dy.module_everything.eventbus.HasShiShiEvent;
import com.dy.module_everything.eventbus.HasShiShiFinshEvent;
import com.dy.module_everything.eventbus.HasShiShiFreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HasShiShiActivity extends BaseActivity implements RecyclerViewItemListener {
    ActivityHasShiShiBinding mBinding;
    /**
     * Filled only by the sticky event handlers and must be set before initData runs; if it is
     * still null, the title has no count and the adapter is given null.
     */
    private List<ShiShiListBean.DataBean> dataBeans;
    private HasShiShiAdapter adapter;
    @Override
    public void initData() {
        // Only a non-empty list gets a highlighted count. For example, 3 items give the label
        // followed by (3), and the keyword passed is that same (3) with backslash-escaped
        // parentheses, so only the count part is marked.
        if(dataBeans!=null&&dataBeans.size()>0){
            //##高亮数字
            SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"),
                    "已选事项("+dataBeans.size()+")", "\\(" + dataBeans.size() + "\\)");
            mBinding.mytoolbar.getTitleTv().setText(spannableString);
        }else{
            mBinding.mytoolbar.getTitleTv().setText("已选事项");
        }
         mBinding.shiRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.shiRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
         adapter = new HasShiShiAdapter(this);
        adapter.setDatas(dataBeans);
        mBinding.shiRcy.setAdapter(adapter);
        // Row clicks are routed to onItemClick on this activity, which is what makes a tap remove
        // an entry.
        adapter.setItemListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                onBackPressed();
            }

            @Override
            public void rightTvClick() {

            }

            @Override
            public void shareClick() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The "flag" extra marks an entry from the add flow; only then is the adapter's current
        // list posted back as an AddShiShiEvent before closing.
        if("flag".equals(getIntent().getStringExtra("flag"))){
            EventBus.getDefault().post(new AddShiShiEvent(adapter.getDatas()));
            finish();
        }else{
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_shi_shi);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_has_shi_shi);
        mBinding.setHasShi(this);
        StatusBarUtils.setStatusBar(this,false,false);
    }
    /**
     * Sticky, so a HasShiShiEvent posted before this subscriber exists is still delivered. A null
     * list keeps the previous dataBeans, and the sticky copy is then removed so it is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventMainThread(HasShiShiEvent event) {
        if (event != null) {
            if (event.getBeans() != null) {
                dataBeans=event.getBeans();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
    /**
     * Click handler for the bound layout; only sureTv acts. Both branches post the adapter's list
     * as it stands after any removals.
     */
    public void onHasShiView(View view){
        if(view.getId()==R.id.sureTv){//确定(通知添加事项页面)
            if("flag".equals(getIntent().getStringExtra("flag"))){
                EventBus.getDefault().post(new HasShiShiFreshEvent(adapter.getDatas()));
                startActivity(new Intent(this,AddShiShiActivity.class));
                finish();
            }else{
                EventBus.getDefault().post(new HasShiShiFinshEvent(adapter.getDatas()));
                finish();
            }

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Removes the tapped entry from the adapter's own list and then rebuilds the title. For
        // example, removing one of 3 leaves (2) highlighted, and removing the last one falls back
        // to the plain label.
        adapter.getDatas().remove(position);
        adapter.notifyDataSetChanged();
        if(adapter.getDatas()!=null){
            int size=adapter.getDatas().size();
            if(size>0){
                //##高亮数字
                SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"),
                        "已选事项("+size+")", "\\(" + size + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spannableString);
            }else{
                mBinding.mytoolbar.getTitleTv().setText("已选事项");
            }
        }
    }
    /**
     * Fills dataBeans from an AddShiShiEvent in the same way as the handler above, but it leaves
     * the sticky event in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventMainThread(AddShiShiEvent event) {
        if (event != null) {
            if (event.getDataBeanList() != null) {
                dataBeans=event.getDataBeanList();
            }
        }

    }
}
