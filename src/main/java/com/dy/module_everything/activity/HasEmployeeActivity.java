/*
 * Shows the chosen employees, lets the user delete entries by tapping, and hands the edited list
 * back. mBeans arrives through sticky events: HasEmployeeEvent, removed after use, and
 * EmployeeEvent, taken only when the intent's "flag" extra equals "flag". initData builds the
 * adapter from mBeans and the title from its size, and shows the confirm text only for type 0.
 * Back passes the adapter's list to the confirm callback held by EmployeeUitls. Confirm either
 * reopens EmployeeActivity with a sticky EmployeeBeansEvent or posts HasEmployeeFreshEvent.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.HasEmployeeAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.databinding.ActivityHasEmployeeBinding;
import com.dy.module_everything.eventbus.EmployeeBeansEvent;
import com.dy.module_everything.eventbus.EmployeeEvent;
import com.dy.module_everything.eventbus.HasEmployeeEvent;
import com.dy.module_everything.eventbus.HasEmployeeFreshEvent;
import com.dy.module_everything.utils.EmployeeUitls;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HasEmployeeActivity extends BaseActivity implements RecyclerViewItemListener {

    ActivityHasEmployeeBinding mBinding;
    /**
     * Filled only by the sticky event subscribers; initData reads it once when building the title
     * and the adapter.
     */
    private List<EmployeeBean.DataBean> mBeans;
    private int type;
    HasEmployeeAdapter adapter;
    /**
     * Also sent as the "title" extra to EmployeeActivity when confirming in flag mode.
     */
    private String title;

    /**
     * 已选人员页面
     */
    public static void startAct(Context context, int type) {
        Intent t = new Intent(context, HasEmployeeActivity.class);
        t.putExtra("type", type);
        context.startActivity(t);
    }


    @Override
    public void initData() {
        // Only type 0 shows the confirm text; any other value, including an absent extra that
        // defaults to 0 and so still shows it, follows the rule in the branch below.
        type = getIntent().getIntExtra("type", 0);
        title = "已选人员";
        if (mBeans != null && mBeans.size() > 0) {
            SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + mBeans.size() + ")", "\\(" + mBeans.size() + "\\)");
            mBinding.mytoolbar.getTitleTv().setText(spannableString);
        } else {
            mBinding.mytoolbar.getTitleTv().setText("已选人员");
        }
        if (type == 0) {
            mBinding.sureTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.sureTv.setVisibility(View.GONE);
        }


        mBinding.orgRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.orgRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
        adapter = new HasEmployeeAdapter(this);
        adapter.setDatas(mBeans);
        adapter.setType(type);
        mBinding.orgRcy.setAdapter(adapter);
        // The activity receives item taps through onItemClick, which deletes the tapped row.
        adapter.setItemListener(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void shareClick() {

            }

            @Override
            public void rightTvClick() {

            }

            @Override
            public void backClick() {
                // Toolbar back goes through onBackPressed so that the list is handed to the
                // confirm callback before the screen closes.
                onBackPressed();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // The adapter's current list goes to the EmployeeUitls confirm callback only when the
        // adapter, its list and that callback all exist; the normal back handling then closes the
        // screen.
        if (adapter != null && adapter.getDatas() != null && EmployeeUitls.getInstance().getSureBtn() != null) {
            EmployeeUitls.getInstance().getSureBtn().selEmployee(adapter.getDatas());
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_employee);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_has_employee);
        mBinding.setHasEmployee(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasEmployeeEvent employeeEvent) {
        if (employeeEvent != null) {
            mBeans = employeeEvent.getBeans();
        }
        EventBus.getDefault().removeStickyEvent(employeeEvent);
    }

    public void onHasEmployeeView(View view) {
        int id = view.getId();
        // Either the confirm text or its container starts the confirm step.
        if (id == R.id.sureTv || id == R.id.sureLin) {
            if ("flag".equals(getIntent().getStringExtra("flag"))) {
                // In flag mode the list is posted as a sticky event so EmployeeActivity, started
                // next, can still receive it once it subscribes; this screen then closes.
                EventBus.getDefault().postSticky(new EmployeeBeansEvent(mBeans));
                Intent tt = new Intent(this, EmployeeActivity.class);
                tt.putExtra("title", title);
                startActivity(tt);
                finish();
            } else {
                // Otherwise a non-sticky HasEmployeeFreshEvent reaches only subscribers registered
                // at this moment, carrying the adapter's edited list.
                EventBus.getDefault().post(new HasEmployeeFreshEvent(adapter.getDatas()));
                finish();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must be a valid index, or remove throws IndexOutOfBoundsException. The
        // title is then rebuilt: 3 entries minus one gives 已选人员(2), and deleting the last entry
        // restores the plain title.
        adapter.getDatas().remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.getDatas() != null) {
            int num = adapter.getDatas().size();
            if (num > 0) {
                SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), "已选人员(" + num + ")", "\\(" + num + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spannableString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText("已选人员");
            }
        }
    }

    /**
     * This sticky event is not removed here, so it stays stored for later subscribers. It is taken
     * only when the screen was opened with the "flag" extra; otherwise the HasEmployeeEvent decides
     * mBeans. A null list is ignored and keeps the previous mBeans.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//sticky 表示取出来，之前发出的，eventbus都存起来了
    public void onEventMainThread(EmployeeEvent dataBeans) {
        if (dataBeans != null && dataBeans.beans != null && "flag".equals(getIntent().getStringExtra("flag"))) {
            mBeans = dataBeans.beans;
        }
    }

}
