/*
 * Binds employee search results into rows with a selection marker, and keeps the adapter's own
 * list of selected employees, mBeans, in step with taps. Each bind recomputes an item's selected
 * flag by matching its code against mBeans, so the row shows the selection held there rather than
 * whatever the bean held before. A tap flips the flag, adds or removes that employee in mBeans by
 * code, then reports the single-item change through the ISelectData callback. Binding reads mBeans
 * and taps write into the same list object passed to setBeans, so that list should be set before
 * rows are bound.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.EmployeeActivity;
import com.dy.module_everything.bean.EmployeeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择员工
 */
public class SearchEmplyeeAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    /**
     * Current selection, matched by getCode(); may be null until setBeans or the first tap, when
     * getEmployeesByBeanAndSel creates an empty list.
     */
    private List<EmployeeBean.DataBean> mBeans;
    /**
     * Receives each tap's change; skipped when null.
     */
    private EmployeeActivity.ISelectData  iSelectData;

    public SearchEmplyeeAdapter(Context context, EmployeeActivity.ISelectData iSelectData) {
        mContext = context;
        this.iSelectData=iSelectData;
    }

    @Override
    public int getItemCount() {
        // datas is dereferenced directly, so it must not be null when the RecyclerView asks for
        // the count.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowHolder){
            final EmployeeBean.DataBean bean=(EmployeeBean.DataBean) datas.get(position);
            // Overwrites the bean's stored flag on every bind, so a recycled or re-fetched bean
            // shows the state held in mBeans; e.g. a bean with code "A" shows selected only if
            // some entry in mBeans also has code "A".
            bean.setSeleted(hasEmployeeBean(bean));
            ((FollowHolder)holder).nameTv.setText(bean.getFullName());
            ((FollowHolder)holder).postTv.setText(bean.getPositionStatus());
            ((FollowHolder)holder).deptTv.setText(bean.getOrgName());
            // Loads the user's icon URL into the round avatar view, passing the default head
            // mipmap for both drawable arguments.
            LibImageUtils.getInstance().initCircleImage(mContext,bean.getUserIconUrl(), R.mipmap.thing_defaut_head,
                    R.mipmap.thing_defaut_head,((FollowHolder)holder).iconIv);
            ((FollowHolder)holder).selectedImg.setSelected(bean.isSeleted());
            ((FollowHolder)holder).selectedImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped first so the marker, mBeans and the callback all see the
                    // new state.
                    bean.setSeleted(!bean.isSeleted());
                    ((FollowHolder)holder).selectedImg.setSelected(bean.isSeleted());
                    // Wraps the one bean in a fresh list because both the selection helper and
                    // ISelectData take lists; e.g. tapping an unselected employee passes [bean]
                    // with true, adding it to mBeans and reporting it as selected.
                    List<EmployeeBean.DataBean> mlist=new ArrayList<>();
                    mlist.add(bean);
                    getEmployeesByBeanAndSel(mlist,bean.isSeleted());
                    if (iSelectData!=null)iSelectData.selectEmployee(mlist,bean.isSeleted());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_employee_search_user,null,false);

        return new FollowHolder(view);
    }

    /**
     * Stores the list reference itself; later taps add to and remove from this same list.
     */
    public void setBeans(List<EmployeeBean.DataBean> mBeans) {
        this.mBeans = mBeans;
    }
    public class FollowHolder extends RecyclerView.ViewHolder {
        ImageView iconIv,selectedImg;

        TextView  nameTv;
        TextView  postTv;

        TextView  deptTv;

        public FollowHolder(@NonNull View itemView) {
            super(itemView);
            iconIv=itemView.findViewById(R.id.iconIv);
            nameTv=itemView.findViewById(R.id.nameTv);
            postTv=itemView.findViewById(R.id.postTv);
            deptTv=itemView.findViewById(R.id.deptTv);
            selectedImg=itemView.findViewById(R.id.selected_img);
        }
    }

    /**
     * Linear scan by code that returns false when mBeans is null or empty; the bean's code must be
     * non-null because equals is called on it.
     */
    public boolean hasEmployeeBean(EmployeeBean.DataBean bean){
        boolean has=false;
        if (mBeans!=null&&mBeans.size()>0){
            for (int i=0;i<mBeans.size();i++){
                if (bean.getCode().equals(mBeans.get(i).getCode())){
                    has=true;
                    break;
                }
            }
        }

        return has;
    }

    //按选中状态把列表中的员工添加到或移出当前选中人员
    private void  getEmployeesByBeanAndSel(List<EmployeeBean.DataBean>beans,boolean isSel){
        // Creates the selection on first use so add and delete, which dereference mBeans without a
        // check, work even if setBeans was never called.
        if (mBeans==null)mBeans=new ArrayList<>();
        if (beans!=null&&beans.size()>0){
            // Each bean is added or removed according to isSel; null or empty input changes
            // nothing.
            for (int i=0;i<beans.size();i++){
                if(isSel){//如果是选中
                    addEmployeeBean(beans.get(i));
                }else {//取消选中
                    deleteEmployeeBean(beans.get(i));
                }
            }
        }

    }
    /**
     * 添加选中员工
     * @param bean
     */
    private void addEmployeeBean(EmployeeBean.DataBean bean){
        boolean has=false;
        if (mBeans.size()>0){
            for (int i=0;i<mBeans.size();i++){
                if (bean.getCode().equals(mBeans.get(i).getCode())){
                    has=true;
                    break;
                }
            }
        }
        // Appends only when no entry shares the code, so mBeans holds at most one entry per code;
        // selecting code "A" twice leaves one "A".
        if(!has){
            mBeans.add(bean);
        }
    }
    /**
     * 删除选中员工
     * @param bean
     */
    private void deleteEmployeeBean(EmployeeBean.DataBean bean){

        if (mBeans.size()>0){
            for (int i=0;i<mBeans.size();i++){
                // Removes the first entry with a matching code, which is the only one given that
                // add keeps codes unique; the break stops the loop right after the removal shifts
                // later indices.
                if(bean.getCode().equals(mBeans.get(i).getCode())){
                    mBeans.remove(i);
                    break;
                }
            }
        }
    }

}
