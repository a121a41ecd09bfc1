/*
 * Lists the work forms the user has selected, lets them drop entries, and passes the result back
 * over EventBus. A sticky HasWorkMenuEvent or AddWorkMenuEvent supplies dataBeans before initData
 * shows the count in the title and binds the list to the adapter. With the "flag" extra, back
 * posts AddWorkMenuFinishEvent, and confirm posts a sticky HasWorkMenuFreshEvent and reopens
 * SelectWorkMenuActivity with the incoming orgCode. Without it, confirm posts
 * HasWorkMenuFinshEvent and closes.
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
import com.dy.module_everything.adapter.HasWorkMenuAdapter;
import com.dy.module_everything.bean.AddWorkMenuBean;
import com.dy.module_everything.databinding.ActivityHasWorkMenuBinding;
import com.dy.module_everything.eventbus.AddWorkMenuEvent;
import com.dy.module_everything.eventbus.AddWorkMenuFinishEvent;
import com.dy.module_everything.eventbus.HasWorkMenuEvent;
import com.dy.module_everything.eventbus.HasWorkMenuFinshEvent;
import com.dy.module_everything.eventbus.HasWorkMenuFreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HasWorkMenuActivity extends BaseActivity implements RecyclerViewItemListener {
    ActivityHasWorkMenuBinding mBinding;
    /**
     * Set only by the two sticky event handlers; initData reads it once, so it has to arrive
     * before that call to affect the title and the rows.
     */
    private List<AddWorkMenuBean.DataBean> dataBeans;
    private HasWorkMenuAdapter adapter;
    @Override
    public void initData() {
        // For example, 4 forms give the label followed by (4), with the keyword's parentheses
        // escaped so that just the count is highlighted. An empty or null list shows the bare
        // label.
        if(dataBeans!=null&&dataBeans.size()>0){
            //##高亮数字
            SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"),
                    "已选工作表单("+dataBeans.size()+")", "\\(" + dataBeans.size() + "\\)");
            mBinding.mytoolbar.getTitleTv().setText(spannableString);
        }else{
            mBinding.mytoolbar.getTitleTv().setText("已选工作表单");
        }
        mBinding.workRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.workRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
         adapter = new HasWorkMenuAdapter(this);
        adapter.setDatas(dataBeans);
        mBinding.workRcy.setAdapter(adapter);
        // Registers this activity as the row listener, so onItemClick handles removal.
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
        // Only when opened from the selection flow ("flag") is the edited list sent back as
        // AddWorkMenuFinishEvent; otherwise back just closes.
        if("flag".equals(getIntent().getStringExtra("flag"))){
            EventBus.getDefault().post(new AddWorkMenuFinishEvent(adapter.getDatas()));
            finish();
        }else{
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_work_menu);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_has_work_menu);
        mBinding.setHasWork(this);
        StatusBarUtils.setStatusBar(this,false,false);
    }
    /**
     * Sticky delivery lets a list posted before this activity subscribes still reach it. A null
     * list keeps the old value, and the sticky event is cleared so it is handled once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventMainThread(HasWorkMenuEvent event) {
        if (event != null) {
            if (event.getBeans() != null) {
                dataBeans=event.getBeans();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
    /**
     * Click handler for the bound layout; only sureTv acts, and it posts the adapter's list
     * including any removals.
     */
    public void onHasMenuView(View view){
        if(view.getId()==R.id.sureTv){//确定(通知选择工作表单页面)
            if("flag".equals(getIntent().getStringExtra("flag"))){
                // Posted sticky, not plain, so SelectWorkMenuActivity, which is started just
                // after, can still receive it once it subscribes.
                EventBus.getDefault().postSticky(new HasWorkMenuFreshEvent(adapter.getDatas()));
                Intent intent = new Intent(this, SelectWorkMenuActivity.class);
                // orgCode is forwarded unchanged from this activity's own intent; it is null if
                // the caller did not supply it.
                intent.putExtra("orgCode",getIntent().getStringExtra("orgCode"));
                startActivity(intent);
                finish();
            }else{
                EventBus.getDefault().post(new HasWorkMenuFinshEvent(adapter.getDatas()));
                finish();
            }

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Removes the tapped row from the adapter's list and recounts. For example, 4 becomes (3),
        // and removing the last one shows the plain label.
        adapter.getDatas().remove(position);
        adapter.notifyDataSetChanged();
        if(adapter.getDatas()!=null){
            int size=adapter.getDatas().size();
            if(size>0){
                //##高亮数字
                SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"),
                        "已选工作表单("+size+")", "\\(" + size + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spannableString);
            }else{
                mBinding.mytoolbar.getTitleTv().setText("已选工作表单");
            }
        }
    }
    /**
     * Same handling as the HasWorkMenuEvent handler: it takes a non-null list and clears the
     * sticky copy afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventMainThread(AddWorkMenuEvent event) {
        if (event != null) {
            if (event.getDataBeanList() != null) {
                dataBeans=event.getDataBeanList();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }
}
