/*
 * Lets the user search people by name within the organization code held in Datas.dataBean, and
 * keeps earlier search terms as a tag list. The @BindView fields are filled by ButterKnife in
 * onCreate, and initData and initListener use them to set up the result list, the history panel,
 * the emoji filter and the enter-key and clear-icon handlers. Every search path (enter key, the
 * souTv button, or tapping a history tag) hides the history panel and calls showMoHuData, which
 * saves the term and posts it to the server. The reply either fills the adapter or shows the
 * noData view. Clearing the text or the history calls getHistory, which rebuilds the tags and
 * empties and hides the results.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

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
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.listener.EmojiInputFilter;
import com.dy.com.dyapp.mainapp.adapter.addressbook.SearchTeamAdapter;
import com.dy.com.dyapp.mainapp.bean.addressbook.TeamBean;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.HistoryManager;
import app.common.util.KeyboardUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.lib_common_view.DivItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchTeamActivity extends BaseActivity  {
    private static final String TAG = "SearchTeamActivity";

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
     * Snapshot of the stored history terms shown as tags; the tag click handler reads terms from
     * it by position, so it must stay in step with the list given to the tag adapter.
     */
    List<String> list;
    /**
     * Holds the search results; it is created in initData, and getHistory and the network callback
     * both expect it to be non-null.
     */
    private SearchTeamAdapter searchAdapter;

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // Vertical, non-reversed list for the search results.
        topContactsRcy.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        DivItemDecoration divItemDecoration = new DivItemDecoration(0,20,0,0,false);
        topContactsRcy.addItemDecoration(divItemDecoration);
        searchAdapter = new SearchTeamAdapter(this);
        topContactsRcy.setAdapter(searchAdapter);
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows the clear icon when there is text; hiding it on empty text is done by
                // the watcher added in initListener.
                if (!AppUtils.isEmpty(searchEdt.getText().toString())) {
                    clearIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts on the history panel, with the result list emptied and hidden.
        getHistory();
    }

    @Override
    public void initListener() {
        // setFilters replaces any filters already on the editor, so the emoji filter becomes the
        // only one.
        searchEdt.setFilters(new InputFilter[]{new EmojiInputFilter(this)});
        searchEdt.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Perform action on key press
                    KeyboardUtils.hideKeyboard(SearchTeamActivity.this,searchEdt);
                    // The trimmed text is used both for the check and for the query, so input made
                    // only of spaces starts no search.
                    if(!AppUtils.isEmpty(searchEdt.getText().toString().trim())){
                        ll_history_content.setVisibility(View.GONE);
                        topContactsRcy.setVisibility(View.VISIBLE);
                        clearIv.setVisibility(View.VISIBLE);
                        showMoHuData(searchEdt.getText().toString().trim());
                    }
                    // The enter key-down is consumed even when nothing is searched, so the editor
                    // does not also handle it.
                    return true;
                }
                // Other keys, and the key-up of enter, fall through to default handling.
                return false;
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher runs alongside the one from initData; it also hides the icon once
                // the text becomes empty.
                if (!AppUtils.isEmpty(s.toString())){
                    clearIv.setVisibility(View.VISIBLE);
                }else{
                    clearIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be shown when the window gets focus; with requestFocus
        // below, the user can type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_search_contact);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; any @BindView field read before this is null.
        ButterKnife.bind(this);
        searchEdt.setFocusable(true); //设置输入框可聚集
        searchEdt.requestFocus();//获取焦点 光标出现
        StatusBarUtils.setStatusBar(this,true,false);
    }

    /**
     * One click handler for five views, wired up by the binding class; it branches on the view id.
     */
    @OnClick({R.id.backIv, R.id.clearIv, R.id.souTv, R.id.searchEdt, R.id.clear_all_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.clearIv:
                // Clears the query, hides the empty view and returns to the history panel;
                // getHistory also empties and hides the results.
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
                // The text is not trimmed here, unlike the enter-key path, so leading or trailing
                // spaces reach both the history and the request.
                String sou = searchEdt.getText().toString();
                if(!AppUtils.isEmpty(sou)){
                    ll_history_content.setVisibility(View.GONE);
                    topContactsRcy.setVisibility(View.VISIBLE);
                    clearIv.setVisibility(View.VISIBLE);
                    showMoHuData(sou);
                }else{
                    // With empty input, history shows again and results are hidden, but the tags
                    // are not reloaded.
                    searchEdt.setText("");
                    ll_history_content.setVisibility(View.VISIBLE);
                    topContactsRcy.setVisibility(View.GONE);
                    linBg.setBackgroundColor(getResources().getColor(R.color.progress_bg));
                }
                break;
            case R.id.clear_all_records:
                // Clears the list stored under the same key that getHistory reads and showMoHuData
                // writes, then redraws, so the history panel is hidden.
                HistoryManager.getInstance().clearHistory("SearchTeamActivity");
                getHistory();
                break;
            default:
                break;
        }
    }

    private void doChangeColor(String keyWord) {}

    /**
     * Creates and attaches an adapter if none exists; otherwise it redraws the current rows.
     */
    private void refreshUI() {
        if (searchAdapter == null) {
            searchAdapter = new SearchTeamAdapter(this);
            topContactsRcy.setAdapter(searchAdapter);
        } else {
            searchAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 显示搜索历史
     */
    private void getHistory(){
        // History is kept under the key "SearchTeamActivity"; saving and clearing must use the
        // same string.
        List<String> history = HistoryManager.getInstance().getHistory("SearchTeamActivity");
        if (history != null && history.size()>0){
            ll_history_content.setVisibility(View.VISIBLE);
            linBg.setBackgroundColor(getResources().getColor(R.color.progress_bg));
            // A new list is built on each call, so the tag adapter and the click handler index the
            // same snapshot.
            list = new ArrayList<>();
            for (int i = 0; i <history.size(); i++) {
                list.add( history.get(i));
            }
            final LayoutInflater mInflater = LayoutInflater.from(this);
            historyRcy.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated from item_history, whose root must be a TextView for
                    // this cast to hold.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_history, historyRcy, false);
                    tv.setText(s);
                    return tv;
                }
            });
            historyRcy.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tapping a tag puts the term in the box and searches it at once, which also
                    // saves the term to history again.
                    searchEdt.setText(list.get(position));
                    ll_history_content.setVisibility(View.GONE);
                    topContactsRcy.setVisibility(View.VISIBLE);
                    clearIv.setVisibility(View.VISIBLE);
                    showMoHuData(list.get(position));
                    return true;
                }
            });
        }else{
            ll_history_content.setVisibility(View.GONE);
            linBg.setBackgroundColor(getResources().getColor(R.color.progress_bg));
        }
        // Runs in both branches: earlier results are dropped and the list is hidden, so only the
        // history panel (or nothing) remains.
        searchAdapter.getDatas().clear();
        searchAdapter.notifyDataSetChanged();
        topContactsRcy.setVisibility(View.GONE);
    }
    /**
     * 好友模糊查找
     */
    private void showMoHuData(String data) {
        // The term is saved before the request, so it enters history even when the request fails.
        HistoryManager.getInstance().saveHistory("SearchTeamActivity",data);
        Map<String, Object> params = new HashMap<>();
        // The JSON body holds orgCodes and the typed name; Datas.dataBean and its data must be
        // non-null at this point.
        params.put("orgCodes",Datas.dataBean.getData().getOrgCode());
        params.put("name", data);
        JSONObject jsonObject = new JSONObject(params);
        HttpHelper.getInstance().postJson(this,
                "https://api.saas.example/com-app-mtsp-mopbackendservice/mopbackendservice/organization/findUserListByOrgCodes/api",
                "SearchTeamActivity",jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.showLong(SearchTeamActivity.this, error);
            }

            @Override
            public void onSuccess(String backResult) {
                // If parsing returns null the reply is ignored; a false result shows the server
                // message; an empty or null data list switches to the noData view.
                TeamBean teamBean = GsonUtils.fromJson2(backResult, TeamBean.class);
                if (teamBean != null){
                    if (teamBean.isResult()){
                        if (teamBean.getData() != null &&teamBean.getData().size()>0){
                            noData.setVisibility(View.GONE);
                            topContactsRcy.setVisibility(View.VISIBLE);
                            // Replaces the adapter rows with the list from this reply.
                            searchAdapter.setDatas(teamBean.getData());
                            searchAdapter.notifyDataSetChanged();
                        }else{
                            topContactsRcy.setVisibility(View.GONE);
                            ll_history_content.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                    }else{//请求失败
                        ToastUtils.showLong(SearchTeamActivity.this, teamBean.getMsg());
                    }
                }
            }
        });
    }
}
