/*
 * Loads the team members for the current user's organization code and shows them in a RecyclerView
 * with section title decorations and a side IndexBar. initData runs once, when both BaseFragment
 * flags are set. It creates the LinearLayoutManager before showData sends the POST, because the
 * success callback hands that same manager to the IndexBar. The decoration, the adapter and the
 * IndexBar are all rebuilt together from the one response list.
 */
package com.dy.com.dyapp.mainapp.fragment.bookfragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseFragment;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.adapter.addressbook.MyTeamAdapter;
import com.dy.com.dyapp.mainapp.bean.addressbook.TeamBean;
import com.dy.lib_common_view.indexBar.bean.TitleItemDecoration;
import com.dy.lib_common_view.indexBar.widget.IndexBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyTeamFragment extends BaseFragment {
    private static final String TAG = "zxt";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    /**
     * Assigned in initData before the request starts. The IndexBar uses it to move the list, so it
     * must be set before the callback runs.
     */
    private LinearLayoutManager mManager;
    private MyTeamAdapter mAdapter;
    /**
     * Kept so that a later load can remove the previous decoration instead of stacking a second
     * set of title headers.
     */
    private TitleItemDecoration mDecoration;
    private List<TeamBean.DataBean> data;


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_my_team, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initListener() {

    }

    //拿数据
    private void showData() {
        // The request body carries a single key, orgCodes, read from the org code held in
        // Datas.dataBean.
        Map<String, Object> maps = new HashMap<String, Object>();

        maps.put("orgCodes", Datas.dataBean.getData().getOrgCode());
        JSONObject jsonObject = new JSONObject(maps);

        HttpHelper.getInstance().postJson(getActivity(), "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/organization/findUserListByOrgCodes/api", TAG, jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                TeamBean teamBean = GsonUtils.fromJson2(response, TeamBean.class);
                if (teamBean != null) {
                    if (teamBean.isResult()) {
                        data = teamBean.getData();
                        if (data!=null) {
                            // Removing the old decoration first keeps exactly one
                            // TitleItemDecoration on the list when the data is reloaded.
                            if (mDecoration != null) rv.removeItemDecoration(mDecoration);
                            rv.addItemDecoration(mDecoration = new TitleItemDecoration(getActivity(), data));
                            mAdapter = new MyTeamAdapter(getActivity());
                            rv.setAdapter(mAdapter);
                            mAdapter.setDatas(data);

                            // The IndexBar gets the same list as the adapter and the decoration,
                            // so its entries and the list headers come from one source.
                            indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                                    .setNeedRealIndex(false)//不需要真实的索引
                                    .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                                    .setmSourceDatas(data);//设置数据
                        }

                    } else {
                        // A parsed response with a false result shows the server's message. A
                        // response that parses to null shows nothing.
                        ToastUtils.showToast(getActivity(), teamBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showToast(getActivity(), err);
            }

        });
    }

    @Override
    public void initData() {
        if (isPrepared && isUIVisible) {

            rv.setLayoutManager(mManager = new LinearLayoutManager(getActivity()));
            showData();

            // Clearing both flags turns later initData calls into no-ops, so the layout manager is
            // set and the request is sent only once.
            isPrepared = false;
            isUIVisible = false;
        }
    }
}
