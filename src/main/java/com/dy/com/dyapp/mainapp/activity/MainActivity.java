package com.dy.com.dyapp.mainapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseFragment;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.activity.login.LoginActivity;
import com.dy.com.dyapp.mainapp.fragment.AddressBookFragment;
import com.dy.com.dyapp.mainapp.fragment.MessageFragment;
import com.dy.com.dyapp.mainapp.fragment.MyFragment;
import com.dy.com.dyapp.mainapp.fragment.application.ApplicationFragment;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.lib_base.FlutterCreateContractEvent;
import com.dy.lib_net.LoginOutBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen, reached after the launcher or a login: it hosts the four main tabs (workbench,
 * messages, address book, my) below each other in one container, showing one at a time; a tab's
 * fragment is made when it is first chosen and kept afterwards. On start it asks for a newer app
 * version. A session that the server ends (LoginOutBean, from HttpHelper, NetManage or the
 * Flutter bridge) clears the saved login and leads back to the login screen with the message.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    /** Index of each tab in tabs and fragments. */
    public static final int TAB_APPLICATION = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_ADDRESS_BOOK = 2;
    public static final int TAB_MY = 3;

    private final TextView[] tabs = new TextView[4];
    private final BaseFragment[] fragments = new BaseFragment[4];
    private int current = -1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        tabs[TAB_APPLICATION] = findViewById(R.id.tabApplication);
        tabs[TAB_MESSAGE] = findViewById(R.id.tabMessage);
        tabs[TAB_ADDRESS_BOOK] = findViewById(R.id.tabAddressBook);
        tabs[TAB_MY] = findViewById(R.id.tabMy);
    }

    @Override
    public void initData() {
        showTab(TAB_APPLICATION);
        ApiClient.getInstance().checkAppVersion(this, TAG, false);
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    /** Shows the tab's fragment (made on first use) and hides the one shown before. */
    public void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            ft.hide(fragments[current]);
        }
        boolean fresh = fragments[index] == null;
        if (fresh) {
            fragments[index] = newFragment(index);
            ft.add(R.id.mainContent, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.colormainblue : R.color.hub_tab_text));
        }
        current = index;
        if (!fresh) {
            fragments[index].refreshData();
        }
    }

    public int getCurrentTab() {
        return current;
    }

    private BaseFragment newFragment(int index) {
        switch (index) {
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_ADDRESS_BOOK:
                return new AddressBookFragment();
            case TAB_MY:
                return new MyFragment();
            default:
                return new ApplicationFragment();
        }
    }

    /**
     * The session has ended (errcode 3105/3106/3107, or the Flutter page logged out): the saved
     * login goes, and the login screen opens alone, showing the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutBean event) {
        if (event == null || isFinishing()) {
            return;
        }
        PreferenceUtils.putValue(this, Datas.LOGGN_KEY, "");
        Datas.TOKEN = null;
        Datas.dataBean = null;
        com.dy.lib_global.Datas.TOKEN = null;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("msg", event.getMsg());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A things screen asks for a Flutter page (newThing, newImport, thingDetail) with its arguments. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlutterCreateContractEvent event) {
        FlutterMainActivity.startActivity(this, event.getRoute(), event.getArguments());
    }
}
