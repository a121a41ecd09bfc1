/*
 * Shows the score entries for one log. getFragment stores the log id, onActivityCreated reads it
 * back and builds the list with a drawable divider and a placeholder, and initData requests the
 * scores once, 500 ms later, on a timer. A LogDetailsFragmentEvent with a positive id requests the
 * scores for that id instead. onSuccess replaces the list or clears it. onError does nothing, so a
 * failed request leaves the list unchanged.
 */
package com.dy.module_everything.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseFragment;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.FragmentScoreAdapter;
import com.dy.module_everything.bean.ScoreListItem;
import com.dy.module_everything.bean.ScoreListresultBean;
import com.dy.module_everything.eventbus.LogDetailsFragmentEvent;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.NodataView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FragmentScore extends BaseFragment implements OnLogResultCallBack {

    private RecyclerView recyclerView;
    private NodataView nodataView;
    private FragmentScoreAdapter adapter;
    private ArrayList<ScoreListItem> data;
    /**
     * -1 means no log id. It is also the fallback when the argument is missing.
     */
    private long logId=-1;
    private final String TagLogScore="LogLogScore";
    public static FragmentScore getFragment(long id){
        FragmentScore score=new FragmentScore();
        Bundle bundle=new Bundle();
        bundle.putLong("logId",id);
        score.setArguments(bundle);
        return score;
    }

    @Override
    public void initListener() {

    }

    /**
     * The placeholder is built once and reused. Its button only shows a toast and starts no
     * scoring flow.
     */
    private void initNodataView() {
        if (nodataView==null){
            nodataView=new NodataView(getActivity());
            nodataView.setData(-1,"快来发表你的评分吧",false,"评分");
            nodataView.setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(getActivity(),"评分");
                }
            });
        }
        adapter.setEmptyView(nodataView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                logList(logId);
            }
        };
        // Each call creates a new one-shot Timer that is not stored. The request then runs on that
        // timer's background thread.
        Timer  timer=new Timer();
        timer.schedule(task,500);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_zan,null);
    }


    /**
     * Issues a GET for the given log id, tagged TagLogScore, with this fragment receiving the
     * result.
     */
    void logList(long blogId){
        MyLogService.get(getActivity(),"com-example-office-eblog-everythingservice/blogScore/"+blogId,TagLogScore,false,null,this);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logId=getArguments().getLong("logId",-1);
        recyclerView=getView().findViewById(R.id.recView);
        // The adapter starts with no data, so the placeholder shows until onSuccess supplies
        // scores.
        adapter=new FragmentScoreAdapter(null);
        DividerItemDecoration decoration=new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.divider_score_bg));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initNodataView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogDetailsFragmentEvent(LogDetailsFragmentEvent event){
        // A null event or an id of zero or less clears the list at once and makes no request.
        if (event==null|| event.id<=0){
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            return;
        }
        logList(event.id);
    }


    @Override
    public void onSuccess(String TAG, String responseString) {
        ScoreListresultBean bean= GsonProvider.fromJson(responseString,ScoreListresultBean.class);
        // A null parse result, a false result flag, null data or an empty list all clear the list.
        if (bean==null|| !bean.isResult()||bean.data==null||bean.data.size()<=0){
            adapter.setNewData(null);
        }else {
            // Kept in the field, and the same list is handed to the adapter.
            data= bean.data;
            adapter.setNewData(data);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String TAG, String error) {

    }
}
