/*
 * Lets the user tick several work forms of one organisation and hands the selection back. The
 * orgCode intent extra decides what is loaded. Each load first saves the current selection from
 * getGoods into dataBeanList, then replaces the list with the server's forms. huiXianDdata then
 * re-ticks every item whose id is in that saved selection and shows the count in the title.
 * dataBeanList can also be replaced from outside by AddWorkMenuEvent, HasWorkMenuFreshEvent and
 * HasWorkMenuFinshEvent, all handled on the main thread. Tapping the title passes the selection to
 * HasWorkMenuActivity through a sticky event, and the confirm bar posts AddWorkMenuFinishEvent
 * with the selection and closes.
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

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.SelecMenuAdapter;
import com.dy.module_everything.bean.AddWorkMenuBean;
import com.dy.module_everything.databinding.ActivitySelectMenuBinding;
import com.dy.module_everything.eventbus.AddWorkMenuEvent;
import com.dy.module_everything.eventbus.AddWorkMenuFinishEvent;
import com.dy.module_everything.eventbus.HasWorkMenuEvent;
import com.dy.module_everything.eventbus.HasWorkMenuFinshEvent;
import com.dy.module_everything.eventbus.HasWorkMenuFreshEvent;
import com.dy.module_everything.view.SearchEdit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 选择工作表单
 */
public class SelectWorkMenuActivity extends BaseActivity implements RecyclerViewItemListener {

    private String TAG = "SelectWorkMenuActivity";
    private SelecMenuAdapter mAdapter;
    /**
     * Base title. While something is selected, the count is appended in parentheses, for example
     * the title followed by (3).
     */
    private String title = "新增工作表单";
    ActivitySelectMenuBinding mBinding;
    /**
     * Forms chosen earlier. This arrives through the EventBus handlers below, and each load first
     * stores the whole current selection here. It stays null until one of these happens.
     */
    private List<AddWorkMenuBean.DataBean> dataBeanList;
    /**
     * Read from the intent in initData and reused by the search and by the reload after the search
     * box is cleared.
     */
    private String orgCode;

    /**
     * Re-marks loaded items that were chosen earlier, and puts the count in the title. It returns
     * at once while dataBeanList is null. Marks are only ever set to true here, never
     * cleared. An item is marked when an earlier id is the same as its id.
     */
    private void huiXianDdata() {
        if (dataBeanList == null) {
            return;
        }
        if (dataBeanList != null && dataBeanList.size() > 0) {
            // With 3 saved forms, t is the title followed by (3) and s is \(3\), with the
            // parentheses escaped. Both go to highlightKeyword along with the colour #E4B974, and
            // the result becomes the toolbar title.
            String t = title + "(" + dataBeanList.size() + ")";
            String s = "\\(" + dataBeanList.size() + "\\)";
            SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), t, s);
            mBinding.mytoolbar.getTitleTv().setText(spannableString);
        } else {
            mBinding.mytoolbar.getTitleTv().setText(title);
        }
        // Nested scan by id. Each loaded item is compared against the saved list and the inner
        // loop stops at the first equal id.
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            AddWorkMenuBean.DataBean bean = (AddWorkMenuBean.DataBean) mAdapter.getDatas().get(i);
            for (int j = 0; j < dataBeanList.size(); j++) {
                if (dataBeanList.get(j).getId().equals(bean.getId())) {
                    bean.setSelected(true);
                    break;
                }
            }
        }
        // Redraws the list so the restored ticks become visible.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keyword search within the same orgCode, with unlimit=1. The results replace the adapter's
     * items and are re-marked from the selection kept in dataBeanList. The confirm bar is hidden
     * whenever there are no results.
     */
    private void searSelectMenuData(String searText) {
        // The selection must be saved before the clear, because getGoods reads the ticked flags
        // from the adapter items and those items are dropped next. Items ticked in the old list
        // and saved items that list did not show both carry over.
        dataBeanList = getGoods();
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", searText);
        params.put("orgCode", orgCode);
        params.put("unlimit", 1);
        JSONObject json = new JSONObject(params);
        // Same endpoint as selectMenuData, but with the extra false argument and the keyword added
        // to the body.
        NetManage.getInstance().postTran(TAG, this, "com-dyrs-office-eblog-worktableservice/form", "GET", false, json, new NetManage.OnRequestCallBack() {
            @Override
            public void onSuccess(String s) {
                AddWorkMenuBean bean = GsonProvider.fromJson(s, AddWorkMenuBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            mBinding.menuRcy.setVisibility(View.VISIBLE);
                            mBinding.noDataView.setVisibility(View.GONE);
                            // The confirm bar is shown again here because an earlier empty search
                            // hid it.
                            mBinding.sureLin.setVisibility(View.VISIBLE);
                            mAdapter.setDatas(bean.getData());
                            mAdapter.notifyDataSetChanged();
                            huiXianDdata();
                        } else {
                            mBinding.menuRcy.setVisibility(View.GONE);
                            mBinding.noDataView.setVisibility(View.VISIBLE);
                            mBinding.sureLin.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showMessage(SelectWorkMenuActivity.this, bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String s) {
                ToastUtils.showMessage(SelectWorkMenuActivity.this, s);
            }
        });
    }


    /**
     * Full load of the forms for orgCode with unlimit=1. Unlike the search, it never changes view
     * visibility and accepts an empty list, so an empty result just shows an empty list. For that
     * reason onTextClearn restores the list, the no-data view and the confirm bar before calling
     * it. A failed result or an error shows a toast.
     */
    private void selectMenuData(String orgCode) {
        dataBeanList = getGoods();
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        params.put("orgCode", orgCode);
        params.put("unlimit", 1);
        JSONObject json = new JSONObject(params);
        NetManage.getInstance().postTran(TAG, this, "com-dyrs-office-eblog-worktableservice/form", "GET", json, new NetManage.OnRequestCallBack() {
            @Override
            public void onSuccess(String s) {
                AddWorkMenuBean bean = GsonProvider.fromJson(s, AddWorkMenuBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        // Only null data is skipped here; an empty list is still set, which leaves
                        // the list empty.
                        if (bean.getData() != null) {
                            mAdapter.setDatas(bean.getData());
                            mAdapter.notifyDataSetChanged();
                            huiXianDdata();
                        }
                    } else {
                        ToastUtils.showMessage(SelectWorkMenuActivity.this, bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String s) {
                ToastUtils.showMessage(SelectWorkMenuActivity.this, s);
            }
        });
    }

    /**
     * The selected items of the list currently loaded, then the items of dataBeanList that this
     * list does not show. It returns a new list each call: empty when nothing is selected, never
     * null.
     */
    public List<AddWorkMenuBean.DataBean> getGoods() {
        List<AddWorkMenuBean.DataBean> bestGoodsTypes = new ArrayList<>();
        List<AddWorkMenuBean.DataBean> goods = mAdapter.getDatas();
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).isSelected()) {
                bestGoodsTypes.add(goods.get(i));
            }
        }
        // Worked case: loaded A (ticked) and B (not ticked), with A, B and C saved. The first loop
        // gives A. Here B is skipped because it is shown, and C is added because it is not, so the
        // result is A, C. A saved item that is shown but unticked is dropped from the selection.
        if (dataBeanList != null) {
            for (AddWorkMenuBean.DataBean kept : dataBeanList) {
                boolean shown = false;
                for (AddWorkMenuBean.DataBean bean : goods) {
                    // The |= keeps scanning after a match; shown ends true if any loaded item has
                    // the same id.
                    shown |= kept.getId().equals(bean.getId());
                }
                if (!shown) {
                    bestGoodsTypes.add(kept);
                }
            }
        }
        return bestGoodsTypes;
    }

    @Override
    public void initData() {
        // Resets the toolbar to the plain title. This matters when initData runs again from the
        // HasWorkMenuFinshEvent handler.
        mBinding.mytoolbar.setTitleStr(title);
        mBinding.menuRcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelecMenuAdapter(this);
        mBinding.menuRcy.setAdapter(mAdapter);
        mAdapter.setItemListener(this);
        // A blank or missing orgCode skips the load, which leaves the list empty.
        orgCode = getIntent().getStringExtra("orgCode");
        if (!CommonUtils.isBlank(orgCode)) {
            selectMenuData(orgCode);
        }
    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void rightTvClick() {

            }

            @Override
            public void shareClick() {

            }
        });

        // Acts only when something is selected. It posts a sticky HasWorkMenuEvent with a fresh
        // getGoods list, so HasWorkMenuActivity can receive it once it subscribes, and passes
        // orgCode on to that activity.
        mBinding.mytoolbar.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getGoods() != null && getGoods().size() > 0) {
                    EventBus.getDefault().postSticky(new HasWorkMenuEvent(getGoods()));
                    Intent intent = new Intent(SelectWorkMenuActivity.this, HasWorkMenuActivity.class);
                    intent.putExtra("orgCode", orgCode);
                    startActivity(intent);
                }
            }
        });
        // Each typed change runs a server search, and clearing the box reloads the full list for
        // the same orgCode.
        mBinding.searchView.setTextChange(new SearchEdit.TextChangeImpl() {
            @Override
            public void onTextChanged(String text) {
                searSelectMenuData(text);
            }

            @Override
            public void onTextClearn() {
                mBinding.menuRcy.setVisibility(View.VISIBLE);
                mBinding.noDataView.setVisibility(View.GONE);
                mBinding.sureLin.setVisibility(View.VISIBLE);
                selectMenuData(orgCode);
            }

        });
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_menu);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_menu);
        mBinding.setSelectMenu(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    /**
     * The event is sticky, so a post made before this activity subscribed still arrives. A null
     * list is ignored so it cannot wipe the current selection. The event is then removed so it is
     * not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddWorkMenuEvent event) {
        if (event != null) {
            if (event.getDataBeanList() != null) {
                this.dataBeanList = event.getDataBeanList();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current list; a null item is ignored.
        AddWorkMenuBean.DataBean bean = (AddWorkMenuBean.DataBean) mAdapter.getDatas().get(position);
        if (bean != null) {
            if (bean.isSelected()) {
                // the item is still counted as selected here, hence the minus one
                if (getGoods() != null && getGoods().size() > 0) {
                    int num = getGoods().size() - 1;
                    String t = title + "(" + num + ")";
                    String s = "\\(" + num + "\\)";
                    SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), t, s);
                    mBinding.mytoolbar.getTitleTv().setText(spannableString);
                } else {
                    mBinding.mytoolbar.getTitleTv().setText(title);
                }
                // The flag is cleared only after the count above was taken from getGoods, which is
                // why that count subtracts one.
                bean.setSelected(false);
            } else {
                // Setting the flag first makes getGoods include this item. With 2 already ticked,
                // tapping a third shows the title followed by (3).
                bean.setSelected(true);
                if (getGoods() != null && getGoods().size() > 0) {
                    String t = title + "(" + getGoods().size() + ")";
                    String s = "\\(" + getGoods().size() + "\\)";
                    SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), t, s);
                    mBinding.mytoolbar.getTitleTv().setText(spannableString);
                } else {
                    mBinding.mytoolbar.getTitleTv().setText(title);
                }
            }
            // Redraws the list so the changed tick shows on its row.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The back icon only closes. The confirm bar or its text posts AddWorkMenuFinishEvent with
     * getGoods, which may be an empty list, and then closes.
     */
    public void onMenuView(View view) {
        int id = view.getId();
        if (id == R.id.backIv) {
            finish();
        } else if (id == R.id.sureLin || id == R.id.sureTv) {
            EventBus.getDefault().post(new AddWorkMenuFinishEvent(getGoods()));
            finish();
        }
    }

    /**
     * Unlike the AddWorkMenuEvent handler, this one takes the list even when it is null. The
     * sticky event is removed after it is used.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasWorkMenuFreshEvent event) {
        if (event != null) {
            this.dataBeanList = event.getBeans();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Not sticky, so only posts made while this activity is subscribed reach it. initData builds a
     * new, empty adapter, so the getGoods call in selectMenuData finds nothing loaded and returns
     * every item of this new list. huiXianDdata then re-ticks those items once the reload arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasWorkMenuFinshEvent event) {
        if (event != null) {
            this.dataBeanList = event.getBeans();
            initData();
        }
    }
}
