/*
 * Opens the start-chat screen: it lists the viewer's regular contacts and offers entries to the
 * organization tree, the team screen and a contact search. initData sets the title, attaches an
 * AddressBookAdapter to the list and requests the regular contacts; a non-empty response replaces
 * the adapter data, while an empty one shows the no-data view. The response also sets orgCode,
 * which a later team tap passes to MyTeamActivity, so tapping team before it arrives sends null.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.activity.addressbook.MyTeamActivity;
import com.dy.com.dyapp.mainapp.activity.addressbook.OrganizationActivity;
import com.dy.com.dyapp.mainapp.activity.addressbook.SearchAddressBookAndOrgActivity;
import com.dy.com.dyapp.mainapp.adapter.addressbook.AddressBookAdapter;
import com.dy.com.dyapp.mainapp.bean.addressbook.AddressBookBean;
import com.dy.com.dyapp.mainapp.fragment.AddressBookFragment;
import com.dy.com.dyapp.untils.message.ClearEditText;

import java.util.List;

import org.json.JSONObject;

/**
 * 发起群聊
 */
public class StartGroupChatActivity extends BaseActivity {

    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.organizationOvalIv)
    ImageView organizationOvalIv;
    @BindView(R.id.teamOvalIv)
    ImageView teamOvalIv;
    private AddressBookAdapter adapter;
    @BindView(R.id.clear)
    ClearEditText clear;
    @BindView(R.id.noData)
    LinearLayout noData;
    /**
     * Set from the last contact in the regular-contacts response and null until then.
     */
    private String orgCode;
    @BindView(R.id.topContactsRcy)
    RecyclerView topContactsRcy;
    /**
     * Request tag given to HttpHelper, taken from the AddressBookFragment class name.
     */
    private String TAG = AddressBookFragment.class.getSimpleName();

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("发起聊天");
        leftIv.setVisibility(View.VISIBLE);
        // Drops focus from the search box on entry; a tap on it opens the search screen instead of
        // typing here.
        clear.clearFocus();
        topContactsRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AddressBookAdapter(this);
        topContactsRcy.setAdapter(adapter);
        showData();
    }

    /**
     * 常用联系人展示
     */
    private void showData() {
        // No parameters are sent; the body is an empty JSON object.
        HttpHelper.getInstance().postJson(this, "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/regularUse/listByUserCode/api", TAG, new JSONObject(), new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showMessage(StartGroupChatActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                AddressBookBean bean = GsonUtils.fromJson2(result, AddressBookBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        // Both a null list and an empty list take the else branch, which shows
                        // noData in place of the list.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            noData.setVisibility(View.GONE);
                            topContactsRcy.setVisibility(View.VISIBLE);
                            List<AddressBookBean.DataBean> list = bean.getData();
                            // Each pass overwrites orgCode, so only the last contact's code is
                            // kept: with contacts whose codes are A, B and C, orgCode ends as C.
                            for (int i = 0; i < list.size(); i++) {
                                orgCode = list.get(i).getOrgCode();
                            }
                            // The adapter gets the whole list and redraws all rows.
                            adapter.setDatas(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            topContactsRcy.setVisibility(View.GONE);
                        }
                    } else {
                        // A false result shows the server's message; a null bean from an
                        // unparsable response shows nothing.
                        ToastUtils.showMessage(StartGroupChatActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_group_chat);
        // Bind after setContentView so the layout's views exist when the fields are filled.
        ButterKnife.bind(this);
        //设置状态栏
        StatusBarUtils.setStatusBar(this, true, false);
    }

    /**
     * organizationLl and teamLl are only click targets here and have no fields.
     */
    @OnClick({R.id.leftIv, R.id.organizationLl, R.id.teamLl, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.organizationLl:
                startActivity(new Intent(StartGroupChatActivity.this, OrganizationActivity.class));
                break;
            case R.id.teamLl:
                //我的团队
                Intent myTeamIntent = new Intent(StartGroupChatActivity.this, MyTeamActivity.class);
                // Sent under the key orgCodes, which is null if the contacts have not loaded or
                // the list was empty.
                myTeamIntent.putExtra("orgCodes", orgCode);
                startActivity(myTeamIntent);
                break;
            case R.id.clear:
                startActivity(new Intent(StartGroupChatActivity.this, SearchAddressBookAndOrgActivity.class));
                break;
        }
    }
}
