/*
 * Lets the user pick items from a server list, which can be searched by keyword, and hands the
 * selection back through EventBus. The selection lives in two places: the selected flag on each
 * bean in the adapter, and dataBeanList, which holds picks that came in through bus events or were
 * made before the list was last reloaded. getGoods merges the two. Every reload first folds the
 * merged selection into dataBeanList, clears the adapter and fetches the list. huiXianDdata then
 * re-checks rows with matching ids and refreshes the title count. Confirm posts the merged
 * selection and closes, and tapping the title opens a screen of the current picks.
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
import com.dy.module_everything.adapter.AddShiShiAdapter;
import com.dy.module_everything.bean.ShiShiListBean;
import com.dy.module_everything.databinding.ActivityAddShishiBinding;
import com.dy.module_everything.eventbus.AddShiShiEvent;
import com.dy.module_everything.eventbus.HasShiShiEvent;
import com.dy.module_everything.eventbus.HasShiShiFinshEvent;
import com.dy.module_everything.eventbus.HasShiShiFreshEvent;
import com.dy.module_everything.view.SearchEdit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 添加事项
 */
public class AddShiShiActivity extends BaseActivity implements RecyclerViewItemListener {

   ActivityAddShishiBinding mBinding;
    /**
     * Passed to NetManage as the request tag for both the unfiltered and the keyword list queries.
     */
    private String TAG = "AddShiShiActivity";
    /**
     * Base toolbar title. When anything is selected, the count in parentheses is appended to it,
     * and the plain text is restored when the count drops to zero.
     */
    private String title = "添加事项";
    private AddShiShiAdapter mAdapter;
    /**
     * Selection handed in from other screens through the bus. Each load first stores the whole
     * current selection here, and it is used to pre-check items whenever the list is loaded.
     */
    private List<ShiShiListBean.DataBean> dataBeanList;
    private List<ShiShiListBean.DataBean> mBeans;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mBinding.mytoolbar.setTitleStr(title);
        mBinding.shiRcy.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter is created on every call. When the finish event reruns this method, the
        // old rows and their flags are dropped and only dataBeanList carries the selection
        // forward.
        mAdapter = new AddShiShiAdapter(this);
        mBinding.shiRcy.setAdapter(mAdapter);
        mAdapter.setItemListener(this);
        // The first load runs with an empty adapter, so getGoods returns only the stored picks and
        // they become the starting selection.
        selectMenuData();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasShiShiFreshEvent dataBeans) {
        // Only replaces the stored selection and reloads nothing. The change reaches getGoods and
        // the title count on the next load or tap, and rows already checked on screen stay
        // checked.
        if (dataBeans != null) {
            dataBeanList = dataBeans.getBeans();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasShiShiFinshEvent dataBeans) {
        // Replaces the stored selection and rebuilds the screen. Because initData makes an empty
        // adapter, getGoods then returns exactly this list, so it becomes the whole selection.
        if (dataBeans != null) {
            dataBeanList = dataBeans.getBeans();
            initData();
        }
    }

    /**
     * 回显
     */
    private void huiXianDdata() {
        //判断是否有数据，有的话头部显示数据共几条，item选择
        if (dataBeanList != null) {
            // Marks each row whose id appears in the stored selection, then counts. Example:
            // stored ids A and B, server returns A and C. Row A is checked, and getGoods yields A
            // from the list plus B as a pick that is not shown, so the title becomes 添加事项(2). C
            // stays unchecked.
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                ShiShiListBean.DataBean bean = mAdapter.getDatas().get(i);
                for (int i1 = 0; i1 < dataBeanList.size(); i1++) {
                    String id = dataBeanList.get(i1).getId();
                    String id1 = bean.getId();

                    // Matching uses equals, so only an identical id marks the item.
                    if (id.equals(id1)) {
                        bean.setSelected(true);
                        break;
                    }
                }
            }
            // Counted through getGoods, so stored picks hidden by a keyword search still count
            // toward the title.
            int count = getGoods().size();
            if (count > 0) {
                String wanzheng = "添加事项" + "(" + count + ")";
                // The count wrapped in regex-escaped parentheses, e.g. \(2\) for a count of 2,
                // names the part of the title to tint.
                String searchStr = "\\(" + count + "\\)";
                SpannableString mSpannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), wanzheng, searchStr);
                mBinding.mytoolbar.getTitleTv().setText(mSpannableString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText(title);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 事项列表
     */
    private void selectMenuData() {
        // Folding the current picks into dataBeanList must happen before the clear below. After
        // the clear the adapter is empty, and any flags set by taps would be lost.
        dataBeanList = getGoods();
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
        String craeteDetailUrl = "com-dyrs-office-eblog-everythingservice/thing";
        // An empty JSON object is sent, so the full list is requested without a keyword. Errors
        // only show a toast and leave the now-empty list on screen.
        NetManage.getInstance().postTran(TAG, this, craeteDetailUrl, "GET", new JSONObject(), new NetManage.OnRequestCallBack() {


            @Override
            public void onError(String error) {
                ToastUtils.showError(AddShiShiActivity.this, error);
            }

            @Override
            public void onSuccess(String result) {
                ShiShiListBean bean = GsonProvider.fromJson(result, ShiShiListBean.class);

                // A null parse result is ignored without a message, and a false result flag shows
                // the server message instead.
                if (bean != null) {
                    if (bean.isResult()) {
                        if (bean.getData() != null) {
                            // An empty list is still applied here; only a null list is skipped.
                            // This path shows the list and confirm bar and hides the no-data view.
                            mBinding.shiRcy.setVisibility(View.VISIBLE);
                            mBinding.noDataView.setVisibility(View.GONE);
                            mBinding.sureLin.setVisibility(View.VISIBLE);
                            mAdapter.setDatas(bean.getData());
                            // Re-checking runs after setDatas so it compares the stored ids
                            // against the newly loaded rows rather than the cleared ones.
                            huiXianDdata();
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.showError(AddShiShiActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取选中的事项
     */
    public List<ShiShiListBean.DataBean> getGoods() {
        // Returns a new list every call, never null: the selected items in adapter order, then the
        // items of dataBeanList that the current list does not show.
        List<ShiShiListBean.DataBean> goodss = new ArrayList<>();
        List<ShiShiListBean.DataBean> datas = mAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected()) {
                goodss.add(datas.get(i));
            }
        }
        if (dataBeanList != null) {
            // A stored pick is added only when no current row has the same id, so a shown row
            // decides by its own flag. Unchecking a row drops it even if it was in the stored
            // selection, and no id is counted twice.
            for (ShiShiListBean.DataBean kept : dataBeanList) {
                boolean shown = false;
                for (ShiShiListBean.DataBean bean : datas) {
                    shown |= kept.getId().equals(bean.getId());
                }
                if (!shown) {
                    goodss.add(kept);
                }
            }
        }
        return goodss;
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

        // Each text change issues a keyword query, and clearing the box reloads the unfiltered
        // list. Both paths keep the selection, because each load first folds it into dataBeanList.
        mBinding.searchView.setTextChange(new SearchEdit.TextChangeImpl() {
            @Override
            public void onTextChanged(String s) {
                selectMenuData(s);
            }

            @Override
            public void onTextClearn() {
                selectMenuData();
            }
        });


        // Opens the selected-items screen only when at least one item is picked. The selection is
        // posted sticky, so that screen can still read it after it subscribes.
        mBinding.mytoolbar.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getGoods()!=null&&getGoods().size()>0) {
                    EventBus.getDefault().postSticky(new HasShiShiEvent(getGoods()));
                    Intent mIntent = new Intent(AddShiShiActivity.this, HasShiShiActivity.class);
                    startActivity(mIntent);
                }

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shishi);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_shishi);
        // Hands this activity to the binding so the layout can reference it.
        mBinding.setShishi(this);

        StatusBarUtils.setStatusBar(this, false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(AddShiShiEvent dataBeans) {
        if (dataBeans != null && dataBeans.getDataBeanList() != null) {
            dataBeanList = dataBeans.getDataBeanList();
        }

    }

    @Override
    public void onItemClick(View view, int position) {

        // Toggles the tapped row and recomputes the title count from getGoods, which also includes
        // stored picks not in the current list. With one hidden stored pick, checking a row shows
        // (2) and unchecking it shows (1).
        ShiShiListBean.DataBean bean = mAdapter.getDatas().get(position);
        if (bean != null) {
            if (bean.isSelected()) {
                bean.setSelected(false);
                if (getGoods()!=null&&getGoods().size()>0) {

                    String wanzheng = title + "(" + getGoods().size() + ")";
                    String searchStr = "\\(" + getGoods().size() + "\\)";
                    SpannableString mSpannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), wanzheng, searchStr);
                    mBinding.mytoolbar.getTitleTv().setText(mSpannableString);
                } else {
                    mBinding.mytoolbar.getTitleTv().setText(title);
                }
            } else {
                bean.setSelected(true);
                if (getGoods()!=null&&getGoods().size()>0) {
                    String wanzheng = title + "(" + getGoods().size() + ")";
                    String searchStr = "\\(" + getGoods().size() + "\\)";
                    SpannableString mSpannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), wanzheng, searchStr);
                    mBinding.mytoolbar.getTitleTv().setText(mSpannableString);

                } else {
                    mBinding.mytoolbar.getTitleTv().setText(title);
                }

            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Click handler for views bound in the layout. Confirm posts the merged selection as a plain,
     * non-sticky event and closes, while back closes without posting anything.
     */
    public void onShiView(View onclick) {
        int id = onclick.getId();
        if (id == R.id.backIv) {
            finish();
        } else if (id == R.id.sureLin || id == R.id.sureTv) {
            EventBus.getDefault().post(new AddShiShiEvent(getGoods()));
            finish();
        }
    }

    /**
     * 事项列表--带搜索
     */
    private void selectMenuData(String s) {
        // Same fold-then-clear order as the unfiltered load. The search text goes into the request
        // JSON under the key keyword.
        dataBeanList = getGoods();
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
        String craeteDetailUrl = "com-dyrs-office-eblog-everythingservice/thing";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("keyword", s);
        JSONObject serverString = new JSONObject(paramsMap);
        NetManage.getInstance().postTran(TAG, this, craeteDetailUrl, "GET", serverString, new NetManage.OnRequestCallBack() {

            @Override
            public void onError(String error) {
                ToastUtils.showError(AddShiShiActivity.this, error);
            }

            @Override
            public void onSuccess(String result) {
                ShiShiListBean bean = GsonProvider.fromJson(result, ShiShiListBean.class);

                if (bean != null) {
                    if (bean.isResult()) {
                        // A null or empty result swaps the list for the no-data view and hides the
                        // confirm bar. The stored selection stays in dataBeanList and returns with
                        // the next non-empty result.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            mBinding.shiRcy.setVisibility(View.VISIBLE);
                            mBinding.noDataView.setVisibility(View.GONE);
                            mBinding.sureLin.setVisibility(View.VISIBLE);
                            mAdapter.setDatas(bean.getData());
                            huiXianDdata();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.shiRcy.setVisibility(View.GONE);
                            mBinding.noDataView.setVisibility(View.VISIBLE);
                            mBinding.sureLin.setVisibility(View.GONE);

                        }

                    } else {
                        ToastUtils.showError(AddShiShiActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }
}
