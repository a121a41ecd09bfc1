/*
 * Searches places with AMap PoiSearch as the user types and lists the returned PoiItem rows in
 * souRcy through MapSearchAdapter; picking a row posts a MapEvent with that PoiItem and closes the
 * screen. Every search goes through mapSearchData, which replaces the shared query field with a
 * new PoiSearch.Query. Results come back asynchronously in onPoiSearched, which compares the
 * result's query by identity with query, tagQuery and souQuery. Depending on which ones match, it
 * refreshes the list, posts the rows as a sticky event, or posts a MapAllDataEvent and closes. The
 * order matters: tagQuery and souQuery are copied from query right after mapSearchData returns, so
 * they hold the query just built.
 */
package dy.com.lib_map;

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
import app.common.util.KeyboardUtils;
import app.common.util.SpecialCharFilter;
import app.util.StatusBarUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_db.DBUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import dy.com.lib_map.adapter.MapSearchAdapter;
import dy.com.lib_map.databinding.SearchMapBinding;
import dy.com.lib_map.event.MapAllDataEvent;
import dy.com.lib_map.event.MapEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Place search backed by the AMap POI search, limited to the ctgr categories and the city given in
 * the "cityName" extra. Search history is kept as in the building search, keyed by TAG, but a word
 * is saved only when it is searched with Enter or 搜索, tapped as a history tag, or a place is
 * picked for it, not at each change of the text.
 */
public class SearchMapActivity extends BaseActivity implements RecyclerViewItemListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {
    SearchMapBinding mBinding;
    /**
     * Copy of the stored history words; tag positions index into it and each getHistory call
     * rebuilds it.
     */
    private List<String> list;
    private String TAG = "SearchMapActivity";
    /**
     * Sent as the page number of every query: the first page.
     */
    private int currentPage;
    /**
     * The search started by the 搜索 button and its text; its answer is sent to the map.
     */
    private PoiSearch.Query souQuery;
    private String souStr;
    /**
     * The search started by tapping a history tag; its rows are posted as a sticky event.
     */
    private PoiSearch.Query tagQuery;
    /**
     * Category string passed unchanged as the second argument of every PoiSearch.Query.
     */
    private String ctgr = "商务住宅 | 商务住宅相关 | 产业园区 | 楼宇 | 住宅区 | 商务住宅相关 | 产业园区 | 楼宇相关 | 商务写字楼 | 工业大厦建筑物 | 商住两用楼宇 | 住宅小区 | 别墅 | 宿舍 | 社区中心";


    /**
     * A new PoiSearch is made per search; earlier ones are not stopped, so several answers can be
     * pending at once.
     */
    private PoiSearch poiSearch;
    /**
     * The most recent query; only answers for this exact object refresh the list. If the answer
     * for "a" arrives after "ab" was typed, query already points at "ab", so the "a" rows are not
     * shown.
     */
    private PoiSearch.Query query;

    /**
     * Hands the trimmed text to the adapter, then redraws; it runs on every non-blank change.
     */
    private void doChangeColor(String str) {
        mAdapter.setText(str);
        refreshUI();
    }

    private MapSearchAdapter mAdapter;

    //获取历史记录
    private void getHistory() {
        List<String> strs = DBUtils.getInstance().getHistoryStrs(TAG);
        if (strs != null && strs.size() > 0) {
            mBinding.historyContent.setVisibility(View.VISIBLE);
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
                    // Setting the text fires onTextChanged, which calls mapSearchData first. The
                    // call below then builds a second Query, and tagQuery and query both point at
                    // that second one, so its rows are both listed and posted sticky.
                    mBinding.searchEdt.setText(list.get(position));
                    mBinding.historyContent.setVisibility(View.GONE);
                    mBinding.souRcy.setVisibility(View.VISIBLE);
                    mBinding.clearIv.setVisibility(View.VISIBLE);
                    DBUtils.getInstance().putHistoryStr(TAG, list.get(position));
                    mapSearchData(list.get(position));
                    // The search above is asynchronous; onPoiSearched posts its rows as a sticky
                    // event.
                    tagQuery = query;
                    return true;
                }
            });
        } else {
            mBinding.historyContent.setVisibility(View.GONE);
        }
        // Empties the rows from the last search so none remain behind the history view.
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
        mBinding.souRcy.setVisibility(View.GONE);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mBinding.souRcy.setLayoutManager(new LinearLayoutManager(this));
        DivItemDecoration itemDecoration = new DivItemDecoration(0, 0, 0, 20, true);
        mBinding.souRcy.addItemDecoration(itemDecoration);

        mAdapter = new MapSearchAdapter(this);
        mBinding.souRcy.setAdapter(mAdapter);
        mAdapter.setItemListener(this);
        getHistory();
    }

    @Override
    public void initListener() {
        mBinding.searchEdt.setFilters(new InputFilter[]{new SpecialCharFilter(this)});
        //edittext点击事件
        mBinding.searchEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's down event searches and is consumed; the up event and other keys
                // return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideKeyboard(SearchMapActivity.this, mBinding.searchEdt);
                    if (!CommonUtils.isBlank(mBinding.searchEdt.getText().toString().trim())) {
                        mBinding.historyContent.setVisibility(View.GONE);
                        mBinding.souRcy.setVisibility(View.VISIBLE);
                        mBinding.clearIv.setVisibility(View.VISIBLE);
                        // Enter stores and searches the trimmed text; blank text only hides the
                        // keyboard.
                        DBUtils.getInstance().putHistoryStr(TAG, mBinding.searchEdt.getText().toString().trim());
                        mapSearchData(mBinding.searchEdt.getText().toString().trim());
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
                // Each non-blank change searches the untrimmed text, so typing "abc" sends three
                // queries and only the last one's answer can reach the list.
                if (!CommonUtils.isBlank(s.toString())) {
                    mBinding.historyContent.setVisibility(View.GONE);
                    mBinding.souRcy.setVisibility(View.VISIBLE);
                    mBinding.clearIv.setVisibility(View.VISIBLE);
                    doChangeColor(s.toString().trim());
                    mapSearchData(s.toString());
                    // Keeps the cursor at the end, including after setText from a history tag.
                    mBinding.searchEdt.setSelection(mBinding.searchEdt.getText().length());
                } else {
                    // An empty field shows history again and hides the result list.
                    mBinding.historyContent.setVisibility(View.VISIBLE);
                    mBinding.souRcy.setVisibility(View.GONE);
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
    public void onSearMap(View v) {
        int id = v.getId();
        if (id == R.id.backIv) {//返回
            finish();
        } else if (id == R.id.searchEdt) {
            mBinding.searchEdt.requestFocus();
        } else if (id == R.id.clearIv) {//清空输入框
            // Emptying the text runs onTextChanged's empty branch; getHistory then reloads the
            // tags and clears the rows.
            mBinding.searchEdt.setText("");
            getHistory();
        } else if (id == R.id.souTv) {//搜索
            String inputStr = mBinding.searchEdt.getText().toString();
            if (!CommonUtils.isBlank(inputStr)) {//如果搜索文字不为空
                mBinding.historyContent.setVisibility(View.GONE);//有搜索到结果 则不需要显示 历史记录
                mBinding.souRcy.setVisibility(View.VISIBLE);
                mBinding.clearIv.setVisibility(View.VISIBLE);
                // mapSearchData only starts an asynchronous search; onPoiSearched sends its rows
                // and closes the screen.
                DBUtils.getInstance().putHistoryStr(TAG, inputStr);
                mapSearchData(inputStr);
                // Read after mapSearchData returns, so souQuery is the query just built and souStr
                // the untrimmed text sent with MapAllDataEvent.
                souQuery = query;
                souStr = inputStr;
            } else {
                // Blank input is reset to empty and history shown; no search starts.
                mBinding.searchEdt.setText("");
                mBinding.historyContent.setVisibility(View.VISIBLE);
                mBinding.souRcy.setVisibility(View.GONE);
            }
        } else if (id == R.id.clearAllRecords) {//清除所有搜索记录
            // With no words left, getHistory hides the history block.
            DBUtils.getInstance().clearHistoryStrs(TAG);
            getHistory();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be shown when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.search_map);
        // The binding is given this activity as searAct, which gives the layout a reference to it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.search_map);
        mBinding.setSearAct(this);
        mBinding.searchEdt.setFocusable(true);
        //聚焦edit:
        mBinding.searchEdt.requestFocus();
        StatusBarUtils.setStatusBar(this, true, false);
    }


    @Override
    public void onGetInputtips(List<Tip> list, int code) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast relies on the adapter holding the PoiItem rows set in onPoiSearched; the
        // history entry is the current trimmed text.
        PoiItem item = (PoiItem) mAdapter.getDatas().get(position);//获取改点所对应的数据
        DBUtils.getInstance().putHistoryStr(TAG, mBinding.searchEdt.getText().toString().trim());
        //将poi传回去
        EventBus.getDefault().post(new MapEvent(item));
        finish();
    }

    //接收到内容
    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // A failed or empty answer returns early; the list stays as it was and tagQuery and
        // souQuery remain set.
        if (code != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        ArrayList<PoiItem> poiItems = poiResult.getPois();
        // Identity check; an answer for an older query is not shown even if it arrives last.
        if (poiResult.getQuery() == query) {
            mAdapter.setDatas(poiItems);
            mAdapter.notifyDataSetChanged();
        }
        if (tagQuery != null && tagQuery == poiResult.getQuery()) {
            // The rows are posted sticky by their list type, so a subscriber for that type that
            // registers later still gets the most recent list.
            EventBus.getDefault().postSticky(poiItems);
        }
        // One answer can match several checks: if nothing was typed after 搜索, souQuery is also
        // query, so the list is filled and then the screen closes.
        if (souQuery != null && souQuery == poiResult.getQuery()) {
            EventBus.getDefault().post(new MapAllDataEvent(souStr, poiItems));
            finish();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void refreshUI() {
        if (mAdapter == null) {
            mAdapter = new MapSearchAdapter(this);
            mBinding.souRcy.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /***搜索地址**/
    private void mapSearchData(String keyWord) {
        // The city comes from the "cityName" extra; getStringExtra returns null when the caller
        // did not set it.
        query = new PoiSearch.Query(keyWord, ctgr, getIntent().getStringExtra("cityName"));
        //keyWord表示搜索字符串，
        //第二个参数表示poi搜索类型，
        //第三个参数表示poi搜索区域（由上个页面传入的城市名）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);

            poiSearch.searchPOIAsyn();//异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


}
