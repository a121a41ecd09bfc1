/*
 * Screen for searching people and organisations by a free-text term, with a panel of past search
 * terms shown as tags. A search starts from the Enter key, the search button or a tapped history
 * tag. Each search saves the term through HistoryManager under TAG, posts the term as JSON, and
 * fills either the result list or the no-data view from the reply. getHistory rebuilds the tag
 * panel and empties and hides the results, so the screen returns to its idle state when the text
 * is cleared or history is wiped. Visibility of the history panel, result list, no-data view and
 * clear icon is switched by hand at each step.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.listener.EmojiInputFilter;
import com.dy.com.dyapp.listener.ItemClickListener;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.HistoryManager;
import app.common.util.KeyboardUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.activity.message.PersonalinfoActivity;
import com.dy.com.dyapp.mainapp.adapter.addressbook.SearchAddressBookAndOrgAdapter;
import com.dy.com.dyapp.mainapp.bean.addressbook.SearchAddressAndOrgBean;
import com.dy.lib_common_view.DivItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 搜索人和机构
 */
public class SearchAddressBookAndOrgActivity extends BaseActivity implements ItemClickListener {
    /**
     * TAG is passed as the key to every HistoryManager call and also to the HTTP request, so
     * editing it changes both uses together.
     */
    private static final String TAG = "SearchAddressBookAndOrgActivity";
    @BindView(R.id.searchEdt)
    EditText searchEdt;
    @BindView(R.id.clearIv)
    ImageView clearIv;
    @BindView(R.id.topContactsRcy)
    RecyclerView topContactsRcy;
    @BindView(R.id.ll_history_content)
    LinearLayout ll_history_content;
    @BindView(R.id.historyRcy)
    TagFlowLayout historyRcy;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.linBg)
    LinearLayout linBg;
    /**
     * Rows from the last successful reply, which may be null or empty; onItemClick reads rows from
     * the adapter rather than from this field.
     */
    private List<SearchAddressAndOrgBean.DataBean.ListBean> listBeans;
    private SearchAddressBookAndOrgAdapter orgAdapter;
    /**
     * Snapshot of the saved terms shown as tags; tag clicks index into it, so it must match the
     * adapter built in getHistory. It stays null until history is first non-empty.
     */
    private List<String> list;

    @Override
    public void initView() {

    }

    /**
     * Sets up the result list with a vertical layout, a divider decoration and this activity as
     * item listener, then shows the history panel. It uses the views bound in onCreate, so it must
     * run after ButterKnife.bind.
     */
    @Override
    public void initData() {
        topContactsRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DivItemDecoration divItemDecoration = new DivItemDecoration(0, 20, 0, 0, false);
        topContactsRcy.addItemDecoration(divItemDecoration);
        orgAdapter = new SearchAddressBookAndOrgAdapter(this);
        topContactsRcy.setAdapter(orgAdapter);
        orgAdapter.setItemListener(this);
        getHistory();
    }

    /**
     * Rebuilds the history tag panel and resets the result list to empty and hidden. With a
     * non-empty history the panel becomes visible with one tag per term; with null or empty
     * history the panel is hidden. Either way the background colour is the same and any previous
     * results are cleared.
     */
    private void getHistory() {
        final List<String> history = HistoryManager.getInstance().getHistory(TAG);
        if (history != null && history.size() > 0) {
            ll_history_content.setVisibility(View.VISIBLE);
            linBg.setBackgroundColor(getResources().getColor(R.color.progress_bg));
            // A fresh list is made on each call, so the tag adapter and the click handler below
            // see the same snapshot; for example, with history [a, b], tapping position 1 searches
            // b.
            list = new ArrayList<>();
            for (int i = 0; i < history.size(); i++) {
                list.add(history.get(i));
            }
            final LayoutInflater mInflater = LayoutInflater.from(this);
            historyRcy.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_history,
                            historyRcy, false);
                    tv.setText(s);
                    return tv;
                }
            });
            historyRcy.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Puts the term in the box and switches from the history panel to the results
                    // before the search runs, the same steps the Enter key and search button take.
                    searchEdt.setText(list.get(position));
                    ll_history_content.setVisibility(View.GONE);
                    topContactsRcy.setVisibility(View.VISIBLE);
                    clearIv.setVisibility(View.VISIBLE);
                    showMoHuData(list.get(position));
                    return true;
                }
            });
        } else {
            ll_history_content.setVisibility(View.GONE);
            linBg.setBackgroundColor(getResources().getColor(R.color.progress_bg));
        }
        // Results are cleared even when history exists, so returning to the idle view never leaves
        // old rows behind.
        orgAdapter.getDatas().clear();
        orgAdapter.notifyDataSetChanged();
        topContactsRcy.setVisibility(View.GONE);
    }

    /**
     * Saves searchText to history, posts it as {"orgUserLike": searchText}, and updates the views
     * in the callback. The term is saved before the request, so it is kept even when the request
     * fails. A null parse changes nothing, a false result shows the server message, and a null or
     * empty list hides both the list and the history panel and shows the no-data view.
     */
    private void showMoHuData(final String searchText) {
        HistoryManager.getInstance().saveHistory(TAG, searchText);
        Map<String, String> map = new HashMap<>();
        map.put("orgUserLike", searchText);
        JSONObject jb = new JSONObject(map);
        HttpHelper.getInstance().postJson(SearchAddressBookAndOrgActivity.this, "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/user/userList/api", TAG, jb, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(SearchAddressBookAndOrgActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                SearchAddressAndOrgBean searchAddressBookBean = GsonUtils.fromJson2(response, SearchAddressAndOrgBean.class);
                if (searchAddressBookBean != null) {
                    if (searchAddressBookBean.isResult()) {
                        // Reply rows go to the adapter, whose data onItemClick later reads by
                        // position.
                        listBeans = searchAddressBookBean.getData().getList();
                        if (listBeans != null && listBeans.size() > 0) {
                            topContactsRcy.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            orgAdapter.setDatas(listBeans);
                            orgAdapter.notifyDataSetChanged();
                        } else {
                            topContactsRcy.setVisibility(View.GONE);
                            ll_history_content.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showToast(SearchAddressBookAndOrgActivity.this, searchAddressBookBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Asks for the soft keyboard and focuses the search box so typing can start at once.
     * ButterKnife.bind must follow setContentView, because the binding looks up views in the
     * window's decor view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //打开输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_search_contact);
        ButterKnife.bind(this);
        searchEdt.setFocusable(true);
        searchEdt.requestFocus();
        StatusBarUtils.setStatusBar(this,true,false);
    }

    /**
     * Wires input handling on the search box: an emoji filter, Enter to search, and a watcher that
     * shows the clear icon only while there is text.
     */
    @Override
    public void initListener() {
        searchEdt.setFilters(new InputFilter[]{new EmojiInputFilter(this)});
        searchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN triggers the search, so one press of Enter searches once; the
                // matching ACTION_UP falls through and returns false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    KeyboardUtils.hideKeyboard(SearchAddressBookAndOrgActivity.this, searchEdt);
                    // Input that trims to nothing starts no search, yet Enter is still consumed by
                    // the return true below.
                    String s = searchEdt.getText().toString().trim();
                    if (!AppUtils.isEmpty(s)) {
                        ll_history_content.setVisibility(View.GONE);
                        topContactsRcy.setVisibility(View.VISIBLE);
                        clearIv.setVisibility(View.VISIBLE);
                        showMoHuData(searchEdt.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!AppUtils.isEmpty(s.toString())) {
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    clearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Opens the personal info screen for the tapped row, passing its code as the "userCode" extra.
     * The row is read by position from the adapter's current data, so that list must still hold
     * the clicked item.
     */
    @Override
    public void onItemClick(View view, int position) {
        SearchAddressAndOrgBean.DataBean.ListBean listBean = (SearchAddressAndOrgBean.DataBean.ListBean) orgAdapter.getDatas().get(position);
        Intent intent = new Intent(context, PersonalinfoActivity.class);
        intent.putExtra("userCode", listBean.getCode()); //用户code
        context.startActivity(intent);
    }

    /**
     * Single handler for every click bound through ButterKnife; each case matches one id listed in
     * the annotation.
     */
    @OnClick({R.id.backIv, R.id.clearIv, R.id.searchEdt, R.id.souTv, R.id.clear_all_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            // Clearing empties the box and hides the clear icon and the no-data view; getHistory
            // then restores the history panel with empty, hidden results.
            case R.id.clearIv:
                searchEdt.setText("");
                clearIv.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                linBg.setBackgroundColor(getResources().getColor(R.color.progress_bg));
                getHistory();
                break;
            case R.id.searchEdt:
                searchEdt.requestFocus();
                break;
            case R.id.souTv:
                // Unlike the Enter path, this text is not trimmed, so leading or trailing spaces
                // are sent and saved as typed.
                String string = searchEdt.getText().toString();
                if (!AppUtils.isEmpty(string)) {
                    ll_history_content.setVisibility(View.GONE);
                    topContactsRcy.setVisibility(View.VISIBLE);
                    clearIv.setVisibility(View.VISIBLE);
                    showMoHuData(string);
                } else {
                    // The history is reloaded, so the panel shows only the records still saved.
                    searchEdt.setText("");
                    getHistory();
                    topContactsRcy.setVisibility(View.GONE);
                    linBg.setBackgroundColor(getResources().getColor(R.color.progress_bg));
                }
                break;
            // Wipes the stored terms for TAG, then rebuilds the panel from whatever HistoryManager
            // returns afterwards.
            case R.id.clear_all_records:
                HistoryManager.getInstance().clearHistory(TAG);
                getHistory();
                break;
        }
    }


}
