/*
 * Lets the user pick responsible people from an employee list that arrives as a sticky EventBus
 * event. The list is shown with section headers and a side index bar, and search filters it by
 * substring of full name. Picks are kept as the isSeleted flag on each bean. getGoods collects the
 * flagged beans for the title count, for the HasResponsibleActivity preview and for the
 * AddLeaderEvent posted on confirm. The preview screen echoes its list back through
 * HasResponseFreshEvent or HasResponseFinshEvent. initData then re-marks the beans whose userCode
 * appears in that list.
 */
package com.dy.module_everything.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.indexBar.bean.TitleItemDecoration;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.AddResponsibleLeaderAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.databinding.ActivityAddResponsibleLeaderBinding;
import com.dy.module_everything.eventbus.AddLeaderEvent;
import com.dy.module_everything.eventbus.HasResponseEvent;
import com.dy.module_everything.eventbus.HasResponseFinshEvent;
import com.dy.module_everything.eventbus.HasResponseFreshEvent;
import com.dy.module_everything.eventbus.ResponsAllEmployeeEvent;
import com.dy.module_everything.eventbus.ResponsEmployeeEvent;
import com.dy.module_everything.view.SearchEdit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddResponsibleLeaderActivity extends BaseActivity implements RecyclerViewItemListener {
    ActivityAddResponsibleLeaderBinding mBinding;
    private LinearLayoutManager mManager;
    private String TAG = "AddResponsibleLeaderActivity";
    private TitleItemDecoration mDecoration;
    private AddResponsibleLeaderAdapter mAdapter;
    /**
     * The full employee list, taken from either employee event with every flag cleared. It is the
     * source for getData, for search and for getGoods.
     */
    private List<EmployeeBean.DataBean> dataBeanList;
    /**
     * Selections echoed back from HasResponsibleActivity. Beans are matched against it by
     * userCode.
     */
    private List<EmployeeBean.DataBean> datanList;
    private String title = "添加责任人";

    @Override
    public void initView() {

    }

    /**
     * 显示人员列表及索引栏
     */
    private void getData() {
       /*
         人员选择列表的数据
       */
        if (dataBeanList != null) {
            // The old decoration is removed before the new one is added, so repeated rebuilds do
            // not stack section headers.
            if (mDecoration != null) {
                mBinding.addLeaderRcy.removeItemDecoration(mDecoration);
            }
            mBinding.addLeaderRcy.addItemDecoration(mDecoration = new TitleItemDecoration(this, dataBeanList));
            // A fresh adapter is built on every call, so mAdapter always refers to the list
            // currently displayed.
            mAdapter = new AddResponsibleLeaderAdapter(this);
            mAdapter.setItemListener(this);
            mAdapter.setDatas(dataBeanList);
            mBinding.addLeaderRcy.setAdapter(mAdapter);

            mBinding.indexBar.setmPressedShowTextView(mBinding.tvSideBarHint)//设置HintTextView
                    .setNeedRealIndex(false)//不需要真实的索引
                    .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                    .setmSourceDatas(dataBeanList);//设置数据
        }

    }

    /**
     * 得到搜索到数据列表
     *
     * @param key
     */
    private List<EmployeeBean.DataBean> getListByStr(String key, List<EmployeeBean.DataBean> dataBeans) {
        // The match is a plain substring test on full name, so an empty key keeps every bean. For
        // example, the key "Li" keeps both "Li Ming" and "Ali".
        List<EmployeeBean.DataBean> beanList = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            EmployeeBean.DataBean bean = dataBeans.get(i);
            if (bean.getFullName().contains(key)) {
                beanList.add(bean);
            }
        }
        return beanList;
    }

    private void huiXianData() {
        /*
        回显的数据
        */
        if (datanList != null) {

            // With three echoed entries the title becomes title + "(3)", and the highlighted part
            // is passed as \(3\).
            if (datanList != null && datanList.size() > 0) {
                SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + datanList.size() + ")", "\\(" + datanList.size() + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spannableString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText(title);
            }

            // A shown bean is marked selected when any echoed entry's userCode equals its
            // userCode. When datanList is empty, the inner loop never runs and existing flags stay
            // as they are.
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {

                EmployeeBean.DataBean bean = (EmployeeBean.DataBean) mAdapter.getDatas().get(i);

                for (int j = 0; j < datanList.size(); j++) {
                    if (datanList.get(j).getUserCode().equals(bean.getUserCode())) {
                        bean.setSeleted(true);
                        break;
                    }else {
                        bean.setSeleted(false);
                    }
                }


            }

            // The refresh runs after the flags are updated, so the rows show the echoed marks.
            mAdapter.notifyDataSetChanged();
        }

    }

    private void searGetData(String s) {
        // This filters the full dataBeanList, not the list currently shown.
        List<EmployeeBean.DataBean> dataBeans = getListByStr(s,dataBeanList);
        /*
         人员选择列表的数据
       */
        if (dataBeans != null&&dataBeans.size()>0) {
            // At least one match shows the list frame and hides the empty view; no match does the
            // reverse.
            mBinding.noDataView.setVisibility(View.GONE);
            mBinding.frame.setVisibility(View.VISIBLE);
            if (mDecoration != null) {
                mBinding.addLeaderRcy.removeItemDecoration(mDecoration);
            }
            mBinding.addLeaderRcy.addItemDecoration(mDecoration = new TitleItemDecoration(this, dataBeans));
            // The filtered list holds the same bean objects as dataBeanList. A flag set while
            // searching is therefore still seen by getGoods.
            mAdapter = new AddResponsibleLeaderAdapter(this);
            mAdapter.setItemListener(this);
            mAdapter.setDatas(dataBeans);
            mBinding.addLeaderRcy.setAdapter(mAdapter);

            mBinding.indexBar.setmPressedShowTextView(mBinding.tvSideBarHint)//设置HintTextView
                    .setNeedRealIndex(false)//不需要真实的索引
                    .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                    .setmSourceDatas(dataBeans);//设置数据
        }else {
            mBinding.noDataView.setVisibility(View.VISIBLE);
            mBinding.frame.setVisibility(View.GONE);
        }
    }

    public List<EmployeeBean.DataBean> getGoods() {
        // All beans in dataBeanList are counted, so beans filtered out by a search are still
        // returned if they were selected.
        List<EmployeeBean.DataBean> beans = new ArrayList<>();
        // A new list is built on every call, and callers invoke this several times in a row.
        List<EmployeeBean.DataBean> list = dataBeanList;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSeleted()) {
                beans.add(list.get(i));
            }
        }
        return beans;
    }

    @Override
    public void initData() {
        // initData runs again after HasResponseFinshEvent. It resets the title, sets a new layout
        // manager and rebuilds the adapter before the echo is applied.
        mBinding.mytoolbar.setTitleStr(title);
        mManager = new LinearLayoutManager(this);
        mBinding.addLeaderRcy.setLayoutManager(mManager);
        getData();

        huiXianData();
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

        mBinding.mytoolbar.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview opens only when at least one bean is flagged. The picks go to it as
                // a sticky HasResponseEvent.
                if (getGoods() != null && getGoods().size() > 0) {
                    EventBus.getDefault().postSticky(new HasResponseEvent(getGoods()));
                    Log.e("ss", getGoods().size() + "");
                    Intent intent = new Intent(AddResponsibleLeaderActivity.this, HasResponsibleActivity.class);
                    startActivity(intent);
                }
            }
        });

        mBinding.searchView.setTextChange(new SearchEdit.TextChangeImpl() {
            @Override
            public void onTextChanged(String s) {
                searGetData(s);
            }

            @Override
            public void onTextClearn() {
                // Clearing the search text rebuilds the adapter from the full dataBeanList.
                mAdapter.getDatas().clear();
                getData();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_responsible_leader);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_responsible_leader);
        mBinding.setAddLeader(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }


    public void onAddView(View view) {
        int id = view.getId();
        // The back icon only closes the screen. sureTv and sureLin post AddLeaderEvent with an
        // empty first argument and the flagged beans; when nothing is flagged the list is empty,
        // not null.
        if (id == R.id.backIv) {
            finish();
        } else if (id == R.id.sureTv || id == R.id.sureLin) {
            // 添加责任人
            EventBus.getDefault().post(new AddLeaderEvent("", getGoods()));
            finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResponsEmployeeEvent event) {
        if (event != null) {
            if (event.beans != null) {

                // Flags are cleared so that picks left on these bean objects by an earlier screen
                // do not carry over.
                for (int i = 0; i < event.beans.size(); i++) {
                    event.beans.get(i).setSeleted(false);
                }

                dataBeanList = event.beans;
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResponsAllEmployeeEvent event) {
        if (event != null) {
            if (event.beans != null) {

                // This subscriber handles its event exactly as the ResponsEmployeeEvent one does.
                // Whichever event arrives last decides dataBeanList.
                for (int i = 0; i < event.beans.size(); i++) {
                    event.beans.get(i).setSeleted(false);
                }

                dataBeanList = event.beans;
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes the adapter's current data, which during a search is the filtered list,
        // not dataBeanList.
        EmployeeBean.DataBean bean = (EmployeeBean.DataBean) mAdapter.getDatas().get(position);
        if (bean != null) {
            if (bean.isSeleted()) {
                bean.setSeleted(false);
            } else {
                bean.setSeleted(true);

            }

            // The title shows the new count. For example, two flagged beans give title + "(2)",
            // and none restores the plain title.
            if (getGoods() != null && getGoods().size() > 0) {
                SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + getGoods().size() + ")", "\\(" + getGoods().size() + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spannableString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText(title);
            }


            mAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasResponseFreshEvent event) {
        if (event != null) {
            // The sticky refresh only stores the echoed list. It takes effect at the next
            // initData.
            datanList = event.getBeans();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasResponseFinshEvent event) {
        if (event != null) {

            // The non-sticky finish event stores the echoed list and reruns initData at once, so
            // the marks are applied immediately.
            datanList = event.getBeans();
            initData();
        }
    }


}
