/*
 * Shows the likes on a log without any network request of its own. The list comes from the
 * fragment arguments at creation and from LogDetailsFragmentEvent afterwards. onActivityCreated
 * builds the adapter from the argument list and then calls initNodataView, which sets that list
 * again and attaches the placeholder. A later event replaces the displayed likes or clears them,
 * but never touches the likesList field.
 */
package com.dy.module_everything.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseFragment;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.FragmentZanAdapter;
import com.dy.module_everything.bean.DayLogLikesBean;
import com.dy.module_everything.eventbus.LogDetailsFragmentEvent;
import com.dy.module_everything.view.NodataView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FragmentZan extends BaseFragment {

    private RecyclerView recyclerView;
    private NodataView nodataView;
    private FragmentZanAdapter adapter;
    /**
     * Read from the arguments and can be null. It is passed to the adapter as is.
     */
    private ArrayList<DayLogLikesBean> likesList;

    public static FragmentZan getFragment(ArrayList<DayLogLikesBean> likes){
        FragmentZan zan=new FragmentZan();
        Bundle bundle=new Bundle();
        bundle.putSerializable("likesdata",likes);
        zan.setArguments(bundle);
        return zan;
    }

    @Override
    public void initListener() {

    }

    /**
     * Called after the adapter is built from likesList, and starts with setNewData(likesList). The
     * placeholder is created once and reused.
     */
    private void initNodataView() {
        adapter.setNewData(likesList);
        if (nodataView==null){
            nodataView=new NodataView(getActivity());
            // The placeholder button's click handler is empty, so tapping it does nothing.
            nodataView.setData(-1,"暂无点赞",false,"点赞");
            nodataView.setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        adapter.setEmptyView(nodataView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_zan,null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        likesList=(ArrayList<DayLogLikesBean>) getArguments().getSerializable("likesdata");
        recyclerView=getView().findViewById(R.id.recView);
        adapter=new FragmentZanAdapter(likesList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initNodataView();
        // initNodataView has already notified once. This second refresh happens only when the list
        // has at least one like.
        if (likesList!=null&& likesList.size()>0){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogDetailsFragmentEvent(LogDetailsFragmentEvent event){
        // A null event or an empty list clears the adapter. Otherwise all header views are removed
        // before event.likes is shown. likesList keeps the list from the arguments either way.
        if (event==null||event.likes==null||event.likes.size()<=0){
            adapter.setNewData(null);
        }else {
            adapter.removeAllHeaderView();
            adapter.setNewData(event.likes);
        }
        adapter.notifyDataSetChanged();
    }

}
