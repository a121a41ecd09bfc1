/*
 * Shows the comments on a log and lets the user reply to one of them. The comment list comes first
 * from the fragment arguments and later from LogDetailsFragmentEvent. The adapter reports expand
 * toggles and reply taps through a callback. A reply opens a comment popup and posts the text with
 * the tapped comment's id as its parent. On success it posts RefreshLogDetailsEvent and does not
 * change the list itself.
 */
package com.dy.module_everything.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseFragment;
import com.dy.lib_base.Basebean;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.CommentAdapter;
import com.dy.module_everything.bean.DayLogCommentsBean;
import com.dy.module_everything.eventbus.LogDetailsFragmentEvent;
import com.dy.module_everything.eventbus.NoDataViewToComments;
import com.dy.module_everything.eventbus.RefreshLogDetailsEvent;
import com.dy.module_everything.popupwindow.PopupComments;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.CommentAdpItemView;
import com.dy.module_everything.view.NodataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class FragmentComments extends BaseFragment{

    private RecyclerView recyclerView;
    private NodataView nodataView;
    private CommentAdapter adapter;
    /**
     * Read by the adapter callback's moreBtn handler, which indexes into it by row position. It
     * has to stay the same list the adapter was last given, both in onActivityCreated and in
     * onLogDetailsFragmentEvent.
     */
    ArrayList<DayLogCommentsBean> comments;
    final private String TagLogCommentsReply="LogCommentsReply";
    public static FragmentComments getFragment(ArrayList<DayLogCommentsBean> comments0){
        FragmentComments comments=new FragmentComments();
        Bundle bundle=new Bundle();
        bundle.putSerializable("commentdata",comments0);
        comments.setArguments(bundle);
        return comments;
    }


    /**
     * A new placeholder is built on every call. Its button posts NoDataViewToComments instead of
     * opening a comment box here.
     */
    private void initNodataView() {
        nodataView=new NodataView(getActivity());
        nodataView.setData(-1,"快来发表你的评论吧",false,"发表评论");
        nodataView.setBtnListener(v -> EventBus.getDefault().post(new NoDataViewToComments()));
        adapter.setEmptyView(nodataView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public View initView( LayoutInflater inflater) {
        return inflater.inflate(R.layout.details_frag_1,null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Can be null when the fragment was created without a list, which is why the size check
        // further down guards against null.
        comments= (ArrayList<DayLogCommentsBean> )getArguments().getSerializable("commentdata");
        recyclerView=getView().findViewById(R.id.recView);
        adapter=new CommentAdapter(comments, new CommentAdpItemView.CommentReplyImpl() {
            @Override
            public void moreBtn(int position,boolean isOpen) {
                // isOpen is the row's current state, so storing its negation flips the row. The
                // notifyItemChanged call with a payload then redraws only that row.
                comments.get(position).isChildOpen=!isOpen;
                adapter.notifyItemChanged(position,1);
            }
            @Override
            public void reply(String blogId, String selfId, String parentId, String repeatUserName) {
                // This local popup shadows the comments field inside the reply handler.
                PopupComments comments=new PopupComments(getContext());
                comments.setEditTextHintStr(repeatUserName);
                comments.setCommentimpl(new PopupComments.CommentImpl() {
                    @Override
                    public void toComment(String edit) {
                        // Empty text leaves the popup open and shows a toast. Otherwise the popup
                        // closes before the request is sent.
                        if (!TextUtils.isEmpty(edit)){
                            comments.dismiss();
                            logComments(blogId,edit,selfId); //子评论的ID 是自身
                        }else {
                            ToastUtils.show(getContext(),"请输入评论内容");
                        }
                    }
                });
                comments.showPopupWindow();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initNodataView();
        if (comments!=null&& comments.size()>=1){
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogDetailsFragmentEvent(LogDetailsFragmentEvent event){
        // A null event or an empty list clears the adapter. A non-empty list also replaces the
        // field, so later moreBtn taps index into the new list.
        if (event==null||event.comments==null||event.comments.size()<=0){
            adapter.setNewData(null);
        }else {
            comments=event.comments;
            adapter.setNewData(comments);
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Posts content and parentId as JSON to the comment endpoint for blogId. On success it shows
     * the server message, and on failure it shows the error text.
     */
    private void logComments(String blogId,String content,String parentId){
        Map params=new HashMap();
        params.put("content",content);
        params.put("parentId",parentId);
        MyLogService.post(getActivity(), "com-example-office-eblog-everythingservice/blogComment/"+blogId, TagLogCommentsReply, new JSONObject(params), new OnLogResultCallBack() {
            @Override
            public void onSuccess(String TAG, String responseString) {
                Basebean basebean=GsonProvider.fromJson(responseString,Basebean.class);
                if (basebean!=null&&basebean.isResult()) {//评论成功，刷新列表
                    ToastUtils.show(getContext(), basebean.getMsg());
                    // Nothing in this class adds the new reply to the list. The list changes only
                    // when a LogDetailsFragmentEvent arrives.
                    EventBus.getDefault().post(new RefreshLogDetailsEvent());
                }
            }

            @Override
            public void onError(String TAG, String error) {
                ToastUtils.show(getContext(),""+error);
            }
        });
    }
}
