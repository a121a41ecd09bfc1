/*
 * Lets the user look up a building by name: each search sends the text to Url.BULIDSEARCHLIST and
 * lists the returned BuildNameBean.DataBean rows in souRcy, and picking a row posts a
 * BuildDataEvent and closes the screen. Typing, Enter, the 搜索 button and tapping a history tag all
 * make the same visibility changes and then call showMoHuData, which also stores the word through
 * DBUtils under TAG. When the box is empty, getHistory shows the stored words as tags in
 * historyRcy. getHistory and the text listener both use mAdapter, so initData must create it
 * before they run.
 */
package dy.com.lib_map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.common.util.KeyboardUtils;
import app.common.util.SpecialCharFilter;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_db.DBUtils;
import com.dy.lib_global.Url;
import com.dy.lib_net.NetManage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import dy.com.lib_map.adapter.BulidNameAdapter;
import dy.com.lib_map.bean.BuildNameBean;
import dy.com.lib_map.databinding.SearchBuildNameBinding;
import dy.com.lib_map.event.BuildDataEvent;
import dy.com.lib_map.event.MapEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SearchBulidNameActivity extends BaseActivity implements RecyclerViewItemListener {
    SearchBuildNameBinding mBinding;
    /**
     * Copy of the stored history words shown as tags; a tag's position indexes into it, and each
     * getHistory call rebuilds it.
     */
    private List<String> list;
    /**
     * Also the key for this screen's history in DBUtils and the tag passed with each NetManage
     * request.
     */
    private String TAG = "SearchBulidNameActivity";
    /**
     * When true, the search paths never make selectMapLin visible; it is set only in initData.
     */
    private boolean isNotMapSel = false;

    /**
     * Hands the trimmed text to the adapter, then redraws the list; it runs on every non-blank
     * change of the text.
     */
    private void doChangeColor(String str) {
        mAdapter.setText(str);
        refreshUI();
    }

    private BulidNameAdapter mAdapter;

    //获取历史记录
    private void getHistory() {
        // A null or empty result takes the else branch and hides the whole history block.
        List<String> strs = DBUtils.getInstance().getHistoryStrs(TAG);
        if (strs != null && strs.size() > 0) {
            mBinding.historyContent.setVisibility(View.VISIBLE);
            mBinding.selectMapLin.setVisibility(View.GONE);
            // A fresh list each call, so the tag adapter and the click listener below both index
            // the words just read.
            list = new ArrayList<>();
            for (int i = 0; i < strs.size(); i++) {
                list.add(strs.get(i));
            }
            final LayoutInflater mInflater = LayoutInflater.from(this);
            mBinding.historyRcy.setAdapter(new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.view_item_history, mBinding.historyRcy, false);
                    tv.setText(o);
                    return tv;
                }
            });

            mBinding.historyRcy.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Setting the text fires onTextChanged, which also calls showMoHuData for the
                    // same word before the call below.
                    mBinding.searchEdt.setText(list.get(position));
                    mBinding.historyContent.setVisibility(View.GONE);
                    if (!isNotMapSel) {
                        mBinding.selectMapLin.setVisibility(View.VISIBLE);
                    }
                    mBinding.souRcy.setVisibility(View.VISIBLE);
                    mBinding.clearIv.setVisibility(View.VISIBLE);
                    showMoHuData(list.get(position));
                    return true;
                }
            });
        } else {
            mBinding.historyContent.setVisibility(View.GONE);
        }
        // Drops rows from the last search so no stale results remain behind the history view.
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
        mBinding.souRcy.setVisibility(View.GONE);
    }

    /**
     * After initData mAdapter is never null, so in practice only the notifyDataSetChanged branch
     * runs.
     */
    private void refreshUI() {
        if (mAdapter == null) {
            mAdapter = new BulidNameAdapter(this);
            mBinding.souRcy.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showMoHuData(String name) {
        // The word is stored before the request is sent, so it enters history even if the request
        // fails; because onTextChanged calls this, typing "abc" one letter at a time calls
        // putHistoryStr with "a", "ab" and "abc".
        DBUtils.getInstance().putHistoryStr(TAG, name);
        // The request body is a JSON object with a single "name" key, e.g. {"name":"abc"}.
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        JSONObject jsonObject = new JSONObject(param);
        NetManage.getInstance().post(this, Url.BULIDSEARCHLIST, TAG, jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(SearchBulidNameActivity.this, msg);
            }

            @Override
            public void onSuccess(String result) {
                //解析数据
                BuildNameBean buildNameBean = GsonProvider.fromJson(result, BuildNameBean.class);
                // An unparsable reply is dropped without a message, leaving the list as it was.
                if (buildNameBean == null) return;
                if (buildNameBean.isResult()) {
                    // Non-empty data replaces the adapter's rows; null or empty data hides both
                    // the list and history and shows noData instead.
                    if (buildNameBean.getData() != null && buildNameBean.getData().size() > 0) {
                        mBinding.souRcy.setVisibility(View.VISIBLE);
                        mBinding.noData.setVisibility(View.GONE);
                        mAdapter.setDatas(buildNameBean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.souRcy.setVisibility(View.GONE);
                        mBinding.historyContent.setVisibility(View.GONE);
                        mBinding.noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A reply whose result flag is false shows the server's msg as a toast and
                    // leaves the list unchanged.
                    ToastUtils.showToast(SearchBulidNameActivity.this, buildNameBean.getMsg());
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Defaults to false, so selectMapLin can be shown unless the caller passes true.
        isNotMapSel = getIntent().getBooleanExtra("isNotMapSel", false);
        mBinding.souRcy.setLayoutManager(new LinearLayoutManager(this));
        DivItemDecoration itemDecoration = new DivItemDecoration(0, 0, 0, 20, true);
        mBinding.souRcy.addItemDecoration(itemDecoration);

        mAdapter = new BulidNameAdapter(this);
        mBinding.souRcy.setAdapter(mAdapter);
        mAdapter.setItemListener(this);
        getHistory();
    }

    @Override
    public void initListener() {
        // setFilters replaces any filters set in the layout, so SpecialCharFilter is the only one
        // applied.
        mBinding.searchEdt.setFilters(new InputFilter[]{new SpecialCharFilter(this)});
        //edittext点击事件
        mBinding.searchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's down event starts a search and is consumed; Enter's up event and
                // all other keys return false and pass on to the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideKeyboard(SearchBulidNameActivity.this, mBinding.searchEdt);
                    // Text that is blank after trimming only hides the keyboard.
                    if (!CommonUtils.isBlank(mBinding.searchEdt.getText().toString().trim())) {
                        mBinding.historyContent.setVisibility(View.GONE);
                        if (!isNotMapSel) {
                            mBinding.selectMapLin.setVisibility(View.VISIBLE);
                        }
                        mBinding.souRcy.setVisibility(View.VISIBLE);
                        mBinding.clearIv.setVisibility(View.VISIBLE);
                        showMoHuData(mBinding.searchEdt.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        mBinding.searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and sends the untrimmed text, while the highlight
                // gets the trimmed text.
                final String str = mBinding.searchEdt.getText().toString();
                if (!CommonUtils.isBlank(str)) {
                    mBinding.historyContent.setVisibility(View.GONE);
                    if (!isNotMapSel) {
                        mBinding.selectMapLin.setVisibility(View.VISIBLE);
                    }
                    mBinding.souRcy.setVisibility(View.VISIBLE);
                    mBinding.clearIv.setVisibility(View.VISIBLE);
                    showMoHuData(str);
                    doChangeColor(str.trim());
                    // Keeps the cursor at the end, including after setText from a history tag.
                    mBinding.searchEdt.setSelection(mBinding.searchEdt.getText().length());
                } else {
                    // An empty field brings history back and hides selectMapLin and noData; souRcy
                    // is left as it was.
                    mBinding.historyContent.setVisibility(View.VISIBLE);
                    mBinding.selectMapLin.setVisibility(View.GONE);
                    mBinding.noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One click handler for the screen's views, dispatching on the view id.
     */
    public void onClickHistory(View v) {
        int id = v.getId();
        if (id == R.id.backIv) {//返回
            finish();
        } else if (id == R.id.searchEdt) {
            mBinding.searchEdt.requestFocus();
        } else if (id == R.id.clearIv) {//清空输入框
            // Emptying the text runs onTextChanged's empty branch; getHistory then reloads the
            // tags and clears the result rows.
            mBinding.searchEdt.setText("");
            getHistory();
        } else if (id == R.id.souTv) {//搜索
            // Sends the untrimmed text; blank input is reset to empty and history is shown again.
            String inputStr = mBinding.searchEdt.getText().toString();
            if (!CommonUtils.isBlank(inputStr)) {//如果搜索文字不为空
                mBinding.historyContent.setVisibility(View.GONE);//有搜索到结果 则不需要显示 历史记录
                if (!isNotMapSel) {
                    mBinding.selectMapLin.setVisibility(View.VISIBLE);
                }
                mBinding.souRcy.setVisibility(View.VISIBLE);
                mBinding.clearIv.setVisibility(View.VISIBLE);
                showMoHuData(inputStr);
            } else {
                mBinding.searchEdt.setText("");
                mBinding.historyContent.setVisibility(View.VISIBLE);
                mBinding.selectMapLin.setVisibility(View.GONE);
                mBinding.souRcy.setVisibility(View.GONE);
            }
        } else if (id == R.id.clearAllRecords) {//清除所有搜索记录
            // With no words left, getHistory hides the history block.
            DBUtils.getInstance().clearHistoryStrs(TAG);
            getHistory();
        } else if (id == R.id.selectMapLin) {
            // Opens MapSelectActivity without finishing this screen; a MapEvent arriving later
            // closes it in onEventMainThread.
            startActivity(new Intent(this, MapSelectActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.search_build_name);
        // The binding is given this activity as nameAct, which gives the layout a reference to it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.search_build_name);
        mBinding.setNameAct(this);
        mBinding.searchEdt.setFocusable(true);
        //聚焦edit:
        mBinding.searchEdt.requestFocus();
        StatusBarUtils.setStatusBar(this, true, false);
    }

    /**
     * As a sticky subscriber it also receives the last MapEvent posted sticky before it
     * subscribed; any non-null MapEvent closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(MapEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast relies on the adapter holding the DataBean rows set in showMoHuData.
        BuildNameBean.DataBean item = (BuildNameBean.DataBean) mAdapter.getDatas().get(position);//获取改点所对应的数据
        if (item != null) {
            // A plain post: only subscribers registered at this moment receive the picked row.
            EventBus.getDefault().post(new BuildDataEvent(item));
            finish();
        }
    }
}
