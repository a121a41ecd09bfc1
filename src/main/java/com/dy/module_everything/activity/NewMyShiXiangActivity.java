/*
 * Lets the user create or edit an important-item record: a name, a type that is either 1 for items
 * (事项) or 2 for publishers (发布人), and a list of related target codes. The type comes from a bottom
 * popup, while items and employees are picked on other screens and returned through an EventBus
 * event or an EmployeeUitls callback. Whenever the selection changes, the shared field relateList
 * is rebuilt from the chips currently shown, and that list is what gets sent to the server. On
 * confirm, the form is checked, then newData sends a POST or getUpdateData sends a PUT for
 * thingId; on success a refresh event is posted and the screen closes. Update mode applies when
 * the intent extra "flag" equals "update", and the record to edit arrives through a sticky
 * ImportDetailEvent.
 */
package com.dy.module_everything.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.WorkBottomRecPopupWindow;
import com.dy.lib_db.dao.DictionarieDao;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.ImportDetailFlowAdapter;
import com.dy.module_everything.adapter.PublishFlowAdapter;
import com.dy.module_everything.adapter.ShiFlowAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.bean.ImpotDetailBean;
import com.dy.module_everything.bean.ShiShiListBean;
import com.dy.module_everything.bean.TargetCodeBean;
import com.dy.module_everything.databinding.ActivityNewImportantShiBinding;
import com.dy.module_everything.eventbus.AddShiShiEvent;
import com.dy.module_everything.eventbus.EmployeeEvent;
import com.dy.module_everything.eventbus.FreshtOkEvent;
import com.dy.module_everything.eventbus.ImportDetailEvent;
import com.dy.module_everything.eventbus.NewImportantOkEvent;
import com.dy.module_everything.utils.EmployeeUitls;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *修改事项
 */
public class NewMyShiXiangActivity extends BaseActivity implements RecyclerViewItemListener , ShiFlowAdapter.OnCloseClickListener{
    /**
     * Passed to NetManage.postTran as the request tag for both the create and the update request.
     */
    private String TAG = "NewImportantShiActivity";

    ActivityNewImportantShiBinding mBinding;
    private ShiFlowAdapter shiFlowAdapter;//事项
    private PublishFlowAdapter flowAdapter;//发布人
    private ImportDetailFlowAdapter flowDetailAdapter;
    private WorkBottomRecPopupWindow window;
    /**
     * Holds the two type options built by listData; their order must match the pos checks in
     * setData, where 0 means type 1 and 1 means type 2.
     */
    private List<DictionarieDao> dictionarieDaos;
    /**
     * Selected items: posted sticky before an item picker opens, replaced by AddShiShiEvent, and
     * seeded from the saved relations in update mode.
     */
    private List<ShiShiListBean.DataBean> datShiShiList;//事项集合
    /**
     * Selected employees: posted as an EmployeeEvent before the employee picker opens and replaced
     * by the picker callback; whether it is empty decides which picker screen opens.
     */
    List<EmployeeBean.DataBean> beans = new ArrayList<>();//发布人集合
    /**
     * Target codes sent as "relateList"; while it is null the request body has no relateList key.
     */
    List<TargetCodeBean> relateList ;
    /**
     * Record being edited, set by the sticky ImportDetailEvent handler and read only in update
     * mode.
     */
    private ImpotDetailBean.DataBean dataBeans;
    /**
     * Sent as "type"; it stays 0 until update data or the popup sets it, and each of those also
     * sets the label in typeTv.
     */
    private int type;//重要事项类型
    /**
     * Appended to the PUT path in getUpdateData.
     */
    private String thingId;//重要事项id


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_important_shi);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_new_important_shi);
        // Gives the bound layout a reference to this activity as its "important" variable.
        mBinding.setImportant(this);

        StatusBarUtils.setStatusBar(this,false,false);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {



       // listData fills the two type options and setData builds the popup that shows them; both
       // must be ready before a type click reaches onImportantClick.
       listData();//数据
       setData();

        //事项适配器
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //方向 主轴为水平方向，起点在左端
        layoutManager.setFlexDirection(FlexDirection.ROW);
       // 左对齐
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // All three lists below use a row-direction, start-justified flex layout, so chips fill a
        // line from the left and then wrap; nested scrolling is turned off so the outer page does
        // the scrolling.
        mBinding.shishiRc.setLayoutManager(layoutManager);
        shiFlowAdapter = new ShiFlowAdapter(context);
        mBinding.shishiRc.setAdapter(shiFlowAdapter);
        mBinding.shishiRc.setNestedScrollingEnabled(false);
        mBinding.shishiRc.setHasFixedSize(true);
        // Tapping close on an item chip calls setOnCloseClick.
        shiFlowAdapter.setOnCloseClickListener(this);


        //发布人适配器
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(context);
        //方向 主轴为水平方向，起点在左端
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        // 左对齐
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        mBinding.publishRc.setLayoutManager(layoutManager1);
        flowAdapter = new PublishFlowAdapter(context);
        mBinding.publishRc.setAdapter(flowAdapter);
        mBinding.publishRc.setNestedScrollingEnabled(false);
        mBinding.publishRc.setHasFixedSize(true);
        // Tapping a publisher chip calls onItemClick, which removes that chip.
        flowAdapter.setItemListener(this);


        //详情
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(context);
        //方向 主轴为水平方向，起点在左端
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        // 左对齐
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        mBinding.rcy.setLayoutManager(layoutManager2);
        // Shows the saved relations in update mode; it is cleared and hidden once the user makes a
        // new selection.
        flowDetailAdapter = new ImportDetailFlowAdapter(context);
        mBinding.rcy.setAdapter(flowDetailAdapter);
        mBinding.rcy.setNestedScrollingEnabled(false);
        mBinding.rcy.setHasFixedSize(true);


        // Fills the form from dataBeans; if no record has arrived yet, the form stays empty and
        // thingId stays null.
        if("update".equals(getIntent().getStringExtra("flag"))){//修改
            if(dataBeans!=null){

                thingId = dataBeans.getId();

                if (!CommonUtils.isBlank(dataBeans.getName())) {
                    mBinding.importEt.setText(dataBeans.getName());
                } else {
                    mBinding.importEt.setText( "");
                }

                if (!CommonUtils.isBlank(dataBeans.getType())) {
                    mBinding.rcy.setVisibility(View.VISIBLE);

                    // The type string "1" selects item mode, and any other non-blank value, for
                    // example "2", selects publisher mode.
                    if("1".equals(dataBeans.getType())){
                        type = 1;
                        mBinding.typeTv.setText("事项");
                        mBinding.shishiLin.setVisibility(View.VISIBLE);
                    }else{
                        type = 2;
                        mBinding.typeTv.setText("发布人");
                        mBinding.publishLin.setVisibility(View.VISIBLE);
                    }

                    // Seeds all three selections from the saved relations: each entry gives one
                    // code in relateList, one item in datShiShiList and one employee in beans, all
                    // built from the same targetCode and targetName. For example, two saved
                    // relations give two codes, two items and two employees, so either picker
                    // opens with the saved choices.
                    if(dataBeans.getRelateList()!=null && dataBeans.getRelateList().size()>0){
                        flowDetailAdapter.setDatas(dataBeans.getRelateList());
                        flowDetailAdapter.notifyDataSetChanged();


                        datShiShiList = new ArrayList<>();
                        relateList = new ArrayList<>();
                        for(int i = 0 ; i< dataBeans.getRelateList().size();i++){
                            TargetCodeBean bean = new TargetCodeBean();
                            bean.setTargetCode(dataBeans.getRelateList().get(i).getTargetCode());
                            relateList.add(bean);

                            ShiShiListBean.DataBean bean1 = new ShiShiListBean.DataBean();
                            bean1.setTitle(dataBeans.getRelateList().get(i).getTargetName());
                            bean1.setId(dataBeans.getRelateList().get(i).getTargetCode());
                            datShiShiList.add(bean1);//事项

                            EmployeeBean.DataBean bean2 = new EmployeeBean.DataBean();
                            bean2.setFullName(dataBeans.getRelateList().get(i).getTargetName());
                            bean2.setUserCode(dataBeans.getRelateList().get(i).getTargetCode());
                            bean2.setPositionStatus(dataBeans.getRelateList().get(i).getTargetName());
                            beans.add(bean2);//人员

                        }
                    }


                } else {
                    // With a blank type the label stays empty, so confirm stops with "请添加类型" until
                    // a type is picked.
                    mBinding.typeTv.setText("");
                }
            }

        }

    }

    @Override
    public void initListener() {
        // The back arrow closes the screen; the right-text and share actions do nothing here.
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void rightTvClick() {

            }

            @Override
            public void shareClick() {

            }
        });
    }

    //事件总线接受消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddShiShiEvent event){

        // Receives the item picker's result: it replaces datShiShiList, shows it in the item list
        // and rebuilds relateList from each item's id, so items with ids a and b give the codes a
        // and b.
        if(event!=null && event.getDataBeanList()!=null){
            if(flowDetailAdapter!=null || flowDetailAdapter.getDatas()!=null|| flowDetailAdapter.getDatas().size()>0){
                // A new pick replaces the saved relations, so the detail list is emptied and
                // hidden.
                flowDetailAdapter.getDatas().clear();
                mBinding.rcy.setVisibility(View.GONE);
            }
            datShiShiList = event.getDataBeanList();
            mBinding.shishiRc.setVisibility(View.VISIBLE);
            shiFlowAdapter.setDatas(datShiShiList);
            shiFlowAdapter.notifyDataSetChanged();


            relateList = new ArrayList<>();
            for(int i = 0 ; i< datShiShiList.size();i++){
                TargetCodeBean bean = new TargetCodeBean();
                bean.setTargetCode(datShiShiList.get(i).getId());
                relateList.add(bean);
            }

        }

    }

    //==============点击事件===================
    public void onImportantClick(View v){

        // Dispatches on the clicked view id; each branch accepts either the container or its text
        // view.
        int id = v.getId();

        //类型
        if (id == R.id.typeLin || id == R.id.typeTv) {
            // The popup gets the two type options each time it opens and is anchored to typeLin.
            window.setDatas(dictionarieDaos);
            window.showPopupWindow(this,mBinding.typeLin);
        }
        //事项
        else if (id == R.id.shishiLin || id == R.id.shiNameTv) {

            //无论怎么都把数据带到下一页
            EventBus.getDefault().postSticky(new AddShiShiEvent(datShiShiList));
            // In update mode HasShiShiActivity always opens with flag "flag"; when creating, an
            // empty item list opens AddShiShiActivity instead.
            if("update".equals(getIntent().getStringExtra("flag"))){
                Intent intent = new Intent(this, HasShiShiActivity.class);
                intent.putExtra("flag","flag");
                startActivity(intent);
            }else{

                //数据是否为空
                if(shiFlowAdapter.getDatas() == null || shiFlowAdapter.getDatas().size()<=0){
                    startActivity(new Intent(this, AddShiShiActivity.class));
                }else{
                    Intent intent = new Intent(this, HasShiShiActivity.class);
                    intent.putExtra("flag","flag");
                    startActivity(intent);
                }
            }

        }
        //发布人
        else if (id == R.id.publishLin || id == R.id.publishTv) {

           // Opens the employee picker and registers the callback that handles its result.
           getPublishData();
        }
        //确定
        else if (id == R.id.sureLin || id == R.id.sureTv) {

            // Checks run in order: name, then type label, then, only when creating, that at least
            // one target is chosen. Each failure shows a toast and returns before any request is
            // made.
            if(CommonUtils.isBlank(mBinding.importEt.getText().toString())) {
                ToastUtils.show(this, "请输入事项名称");
                return;
            }
            if(CommonUtils.isBlank(mBinding.typeTv.getText().toString())){
                ToastUtils.show(this, "请添加类型");
                return;
            }
            // Branches on the label text rather than the type field; both are set together, so
            // "事项" goes with type 1 and "发布人" with type 2.
            if("事项".equals(mBinding.typeTv.getText().toString())){
                if("update".equals(getIntent().getStringExtra("flag"))){//修改
                    // Editing skips the selection check, so an update may send an empty
                    // relateList, or none at all while relateList is null.
                    getUpdateData(type,relateList);
                }else{//新建
                    if(shiFlowAdapter.getDatas() == null || shiFlowAdapter.getDatas().size() ==0){
                        ToastUtils.show(this, "请选择事项");
                        return;
                    }
                    newData(type,relateList);
                }
            }else if("发布人".equals(mBinding.typeTv.getText().toString())){
                if("update".equals(getIntent().getStringExtra("flag"))){//修改
                    getUpdateData(type,relateList);
                }else{//新建
                    if(flowAdapter.getDatas() == null || flowAdapter.getDatas().size()==0){
                        ToastUtils.show(this, "请选择发布人");
                        return;
                    }
                    newData(type,relateList);
                }
            }

        }


    }

    /**
     * Builds the popup options; list position 0 or 1 becomes type 1 or 2 in setData, matching the
     * trailing comments.
     */
    private void listData(){
        dictionarieDaos = new ArrayList<>();
        DictionarieDao dictionarieDao = new DictionarieDao();
        dictionarieDao.setName("事项");//1
        dictionarieDaos.add(dictionarieDao);
        DictionarieDao dictionarieDao1 = new DictionarieDao();
        dictionarieDao1.setName("发布人");//2
        dictionarieDaos.add(dictionarieDao1);


    }

    //发布人
    private void getPublishData(){
        /**需要，已选的events*/
        EventBus.getDefault().postSticky(new EmployeeEvent(beans));

        // The callback is registered on the shared EmployeeUitls instance before either picker
        // starts. beans is replaced by whatever comes back, even null or empty, but the chips and
        // relateList change only on a non-empty selection.
        EmployeeUitls.getInstance().setSureBtn(new EmployeeUitls.ISureBtn() {
            @Override
            public void selEmployee(List<EmployeeBean.DataBean> beanList) {

                beans = beanList;
                if(beans!=null&&beans.size()>0){
                    // A new employee pick replaces the saved relations, so the detail list is
                    // emptied and hidden.
                    if(flowDetailAdapter!=null || flowDetailAdapter.getDatas()!=null|| flowDetailAdapter.getDatas().size()>0){
                        flowDetailAdapter.getDatas().clear();
                        mBinding.rcy.setVisibility(View.GONE);
                    }
                    // One code per chosen employee's userCode, in the order the picker returned
                    // them.
                    relateList = new ArrayList<>();
                    for(int i = 0 ; i < beanList.size();i++){
                        TargetCodeBean bean = new TargetCodeBean();
                        bean.setTargetCode(beanList.get(i).getUserCode());
                        relateList.add(bean);
                    }

                    mBinding.publishRc.setVisibility(View.VISIBLE);
                    flowAdapter.setDatas(beanList);
                    flowAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void selOrganizationBean(List<EmployeeTreeBean.CompanyBeans> lists) {
                // A department choice only shows a toast; nothing is stored.
                ToastUtils.show(NewMyShiXiangActivity.this,"选择部门");
            }
        });
        // An existing selection opens HasEmployeeActivity with flag "flag"; otherwise
        // EmployeeActivity opens with the title "添加参与人".
        if(beans!=null && beans.size()>0){
            Intent intent = new Intent(this, HasEmployeeActivity.class);
            intent.putExtra("flag","flag");
            startActivity(intent);
        }else{

            //基本上都是第一次新建,还没数据的时候传0
            EmployeeActivity.startAct(NewMyShiXiangActivity.this,"添加参与人",0,beans,null,null);
        }

    }

    //弹框
    private void setData() {
        window = new WorkBottomRecPopupWindow(this);
        // Sets the label from the chosen option. Switching to a different type rebuilds relateList
        // from that type's chips and clears the other type's chips; picking the same type again
        // keeps relateList as it is. For example, going from type 2 with two employees to 事项
        // rebuilds the codes from the item chips, which may give an empty list, and removes the
        // employee chips.
        window.getAdapter().setItemListener(new RecyclerViewItemListener() {
            @Override
            public void onItemClick(View view, int pos) {
                window.dismiss();
                mBinding.typeTv.setText(dictionarieDaos.get(pos).getName());
                if(pos == 0){//事项
                    if(type != 1){
                        relateList = shiRelateList();
                    }
                    type = 1;
                    //显示事项
                    mBinding.shishiLin.setVisibility(View.VISIBLE);
                    mBinding.publishLin.setVisibility(View.GONE);

                    if(flowAdapter.getDatas()!=null && flowAdapter.getDatas().size()>0){
                        flowAdapter.getDatas().clear();
                        flowAdapter.notifyDataSetChanged();
                    }

                }else if(pos == 1){//发布人
                    if(type != 2){
                        relateList = publishRelateList();
                    }
                    type = 2;
                    //显示发布人
                    mBinding.publishLin.setVisibility(View.VISIBLE);
                    mBinding.shishiLin.setVisibility(View.GONE);

                    if(shiFlowAdapter.getDatas()!=null && shiFlowAdapter.getDatas().size()>0){
                        shiFlowAdapter.getDatas().clear();
                        shiFlowAdapter.notifyDataSetChanged();
                    }
                }

                // After any choice, including the same type, the saved-relations list is emptied
                // and hidden.
                if(flowDetailAdapter!=null || flowDetailAdapter.getDatas()!=null|| flowDetailAdapter.getDatas().size()>0){
                    flowDetailAdapter.getDatas().clear();
                    mBinding.rcy.setVisibility(View.GONE);
                }


            }
        });
    }

    //新建重要事项
    private void newData(int type,List<TargetCodeBean> lists){

        // The body is {name, type, relateList}. The list is turned into JSON by Gson and wrapped
        // in a JSONArray, so JSONObject nests it as an array rather than a string. A null list
        // leaves the key out, and a JSONException is only logged, so the request is still sent
        // without relateList.
        Map<String, Object> map = new HashMap<>();
        map.put("name",mBinding.importEt.getText().toString());
        map.put("type",type);//类型 1:事项 2：发布人
        if(lists!=null){
            try {
                map.put("relateList", new JSONArray(GsonProvider.getGson().toJson(lists)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject obj = new JSONObject(map);
        // The loading dialog is hidden on error and on success; a null parse result skips the
        // toast and the finish. A true result posts NewImportantOkEvent and closes the screen,
        // while a false result shows the server's msg.
        NetManage.getInstance().postTran(TAG, NewMyShiXiangActivity.this, "com-dyrs-office-eblog-everythingservice/thingPoint", "POST", obj, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String message) {
                ((BaseActivity)context).hideDialog();
                ToastUtils.show(NewMyShiXiangActivity.this, message);
            }

            @Override
            public void onSuccess(String message) {

                Basebean basebean = GsonProvider.fromJson(message, Basebean.class);
                if (basebean != null) {
                    if (basebean.isResult()) {
                        EventBus.getDefault().post(new NewImportantOkEvent());
                        ToastUtils.show(NewMyShiXiangActivity.this,"新建成功");
                        finish();
                    } else {
                        ToastUtils.show(NewMyShiXiangActivity.this, basebean.getMsg());
                    }
                }

                ((BaseActivity)context).hideDialog();
            }
        });
    }
    //修改重要事项
    private void getUpdateData(int type,List<TargetCodeBean> lists){
        // Builds the same body as newData.
        Map<String, Object> map = new HashMap<>();
        map.put("name",mBinding.importEt.getText().toString());
        map.put("type",type);//类型 1:事项 2：发布人
        if(lists!=null){
            try {
                map.put("relateList", new JSONArray(GsonProvider.getGson().toJson(lists)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject obj = new JSONObject(map);

        // Sends a PUT to the path ending in thingId. On success it posts FreshtOkEvent and shows
        // the server's msg instead of a fixed text.
        NetManage.getInstance().postTran(TAG, NewMyShiXiangActivity.this, "com-dyrs-office-eblog-everythingservice/thingPoint/" + thingId, "PUT", obj, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String message) {
                ((BaseActivity)context).hideDialog();
                ToastUtils.show(NewMyShiXiangActivity.this, message);
            }

            @Override
            public void onSuccess(String message) {
                Basebean basebean = GsonProvider.fromJson(message, Basebean.class);
                if (basebean != null) {
                    if (basebean.isResult()) {
                        EventBus.getDefault().post(new FreshtOkEvent());
                        ToastUtils.show(NewMyShiXiangActivity.this, basebean.getMsg());
                        finish();
                    } else {
                        ToastUtils.show(NewMyShiXiangActivity.this, basebean.getMsg());
                    }
                }
                ((BaseActivity)context).hideDialog();
            }
        });
    }

    //=======================他人的点击==========================
    @Override
    public void onItemClick(View view, int pos) {
        // Removes the tapped employee chip and rebuilds relateList from the chips that remain.
        flowAdapter.getDatas().remove(pos);
        flowAdapter.notifyDataSetChanged();
        relateList = publishRelateList();
    }

    @Override
    public void setOnCloseClick(View view, int pos) {
        // Removes the item at pos, sets datShiShiList back on the adapter, refreshes the list and
        // rebuilds relateList from the adapter's data.
        shiFlowAdapter.getDatas().remove(pos);
        shiFlowAdapter.setDatas(datShiShiList);
        shiFlowAdapter.notifyDataSetChanged();
        relateList = shiRelateList();
    }

    /**
     * Gives one code per item id, in adapter order, or an empty list when the adapter has no data;
     * every entry is cast to ShiShiListBean.DataBean.
     */
    private List<TargetCodeBean> shiRelateList(){
        List<TargetCodeBean> list = new ArrayList<>();
        if(shiFlowAdapter.getDatas()!=null){
            for(Object data : shiFlowAdapter.getDatas()){
                TargetCodeBean bean = new TargetCodeBean();
                bean.setTargetCode(((ShiShiListBean.DataBean) data).getId());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Gives one code per employee userCode, in adapter order, or an empty list when the adapter
     * has no data; every entry is cast to EmployeeBean.DataBean.
     */
    private List<TargetCodeBean> publishRelateList(){
        List<TargetCodeBean> list = new ArrayList<>();
        if(flowAdapter.getDatas()!=null){
            for(Object data : flowAdapter.getDatas()){
                TargetCodeBean bean = new TargetCodeBean();
                bean.setTargetCode(((EmployeeBean.DataBean) data).getUserCode());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Sticky, so a record posted before this activity subscribes is still delivered. A null event
     * or null payload leaves dataBeans unchanged, and initData's update branch reads whichever
     * record was stored last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventMainThread(ImportDetailEvent event){
        if(event!=null && event.getDataBeans()!=null){
            dataBeans = event.getDataBeans();
        }
    }

}
