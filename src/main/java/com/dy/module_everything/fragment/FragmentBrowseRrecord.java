/*
 * Shows who has viewed a log entry. getFragment stores the log id in the arguments, and
 * onActivityCreated reads it back and builds the list, its divider and the placeholder. initData
 * requests the viewer list once, half a second later, on a timer. A LogDetailsFragmentEvent with a
 * positive id triggers a new request for that id. onSuccess either fills the list and shows the
 * header row or clears the list and hides the header row.
 */
package com.dy.module_everything.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.GsonProvider;

import com.dy.lib_base.BaseFragment;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.PopuLookAdapter;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.eventbus.LogDetailsFragmentEvent;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.MyDecoration;
import com.dy.module_everything.view.NodataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FragmentBrowseRrecord extends BaseFragment implements OnLogResultCallBack {

    private RecyclerView recyclerView;
    private NodataView nodataView;
    private PopuLookAdapter adapter;
    private List<LogLookResultBean.LookItemBean> data;
    /**
     * -1 means no log id. It is also the fallback when the argument is missing.
     */
    private long logId=-1;
    private View browse_record_top;
    /**
     * Kept so that a pending delayed request can be cancelled by initData and onDestroy.
     */
    private Timer timer;

    final private String TagLogLookList="LogLookList";
    public static FragmentBrowseRrecord getFragment(long id){
        FragmentBrowseRrecord fragment=new FragmentBrowseRrecord();
        Bundle bundle=new Bundle();
        bundle.putLong("logId",id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initListener() {

    }

    /**
     * The header row stays hidden until a response with data arrives. The placeholder is built
     * only once and is then reused as the adapter's empty view.
     */
    private void initNodataView() {
        browse_record_top.setVisibility(View.GONE);
        if (nodataView==null){
            nodataView=new NodataView(getActivity());
            nodataView.setData(-1,"暂无人观看",false,"评分");
        }
        adapter.setEmptyView(nodataView);
    }

    @Override
    public void initData() {
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                logLookList(logId);
            }
        };
        // Cancelling the previous timer means repeated calls leave at most one delayed request
        // pending.
        if (timer!=null){
            timer.cancel();
        }
        timer=new Timer();
        // Runs once after 500 ms on the Timer's own background thread, not on the main thread.
        timer.schedule(task,500);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_browse_record,null);
    }

    /**
     * Issues a GET for the given log id, tagged TagLogLookList, with this fragment receiving
     * onSuccess or onError.
     */
    void logLookList(long blogId){
        MyLogService.get(getActivity(),"com-example-office-eblog-everythingservice/blogView/"+blogId,TagLogLookList,false,null,this);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logId=getArguments().getLong("logId",-1);
        recyclerView=getView().findViewById(R.id.recView);
        browse_record_top=getView().findViewById(R.id.browse_record_top);
        adapter=new PopuLookAdapter();
        MyDecoration decoration=new MyDecoration();
        decoration.setColor(ContextCompat.getColor(getContext(),R.color.linecolor)).setMargin(DensityUtils.dp2px(getContext(),15)).setDividerHeight(1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        initNodataView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Drops any delayed request that has not fired yet.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        super.onDestroy();
    }

    /**
     * A null event or an id of zero or less clears the list and hides the header without making a
     * request. For example, id 42 requests the viewers of log 42.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogDetailsFragmentEvent(LogDetailsFragmentEvent event){
        if (event==null|| event.id<=0){
            adapter.setData(null);
            browse_record_top.setVisibility(View.GONE);
            adapter.setData(null);
            return;
        }

        logLookList(event.id);
    }

    @Override
    public void onSuccess(String TAG, String responseString) {
        LogLookResultBean bean= GsonProvider.fromJson(responseString,LogLookResultBean.class);
        // A null parse result, a false result flag, null data or an empty list all count as no
        // viewers and hide the header row.
        if (bean==null|| !bean.isResult()||bean.data==null||bean.data.size()<=0){
            browse_record_top.setVisibility(View.GONE);
            adapter.setData(null);
        }else {
            browse_record_top.setVisibility(View.VISIBLE);
            data= bean.data;
            adapter.setData((ArrayList<LogLookResultBean.LookItemBean>) data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String TAG, String error) {

    }
}
