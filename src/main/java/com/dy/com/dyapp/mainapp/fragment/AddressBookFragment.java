/*
 * Shows an address book as three tabbed pages in a ViewPager, pairing titles from list() with
 * fragments from fragmentList() by index in DmMoreInformViewpagerAdapter. initView inflates and
 * binds the views, and initData then builds the pager. A SwitchJobFrechEvent reruns initData,
 * which replaces the adapter with new page fragments.
 */
package com.dy.com.dyapp.mainapp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseFragment;
import com.dy.com.dyapp.mainapp.activity.addressbook.SearchAddressBookAndOrgActivity;
import com.dy.com.dyapp.mainapp.adapter.addressbook.DmMoreInformViewpagerAdapter;
import com.dy.com.dyapp.mainapp.event.SwitchJobFrechEvent;
import com.dy.com.dyapp.mainapp.fragment.bookfragment.MyTeamFragment;
import com.dy.com.dyapp.mainapp.fragment.bookfragment.OrganizationFragment;
import com.dy.com.dyapp.mainapp.fragment.bookfragment.TopFragment;
import com.dy.com.dyapp.views.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressBookFragment extends BaseFragment {

    private String TAG = AddressBookFragment.class.getSimpleName();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.searchIv)
    ImageView searchIv;



  /**
   * Tab titles in page order: entry i must match fragment i from fragmentList.
   */
  protected   List<String> list(){
        List<String> list=new ArrayList<>();
        list.add("常用");
        list.add("组织");
        list.add("我的团队");
        return list;
    }

    /**
     * Creates new fragments on every call, so each initData run gives the adapter new pages.
     */
    protected  List<Fragment> fragmentList(){
        List<Fragment> list=new ArrayList<>();
        list.add(new TopFragment());
        list.add(new OrganizationFragment());
        list.add(new MyTeamFragment());
        return list;
    }

    @Override
    public void initListener() {
        
    }

    @Override
    public void initData() {



        //视图加载
        // The pages live in this fragment's own child manager: the activity's manager is still
        // busy adding this fragment here, and the pager's commit into it would throw.
        viewPager.setAdapter(new DmMoreInformViewpagerAdapter(getChildFragmentManager(),list(), fragmentList()));
        // The limit is 3 because list() has three entries, so all pages stay alive instead of
        // being rebuilt while the user swipes.
        viewPager.setOffscreenPageLimit(list().size());


        tab.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);

    }

    @Override
    public void refreshData() {
        
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // ButterKnife must bind here, before initData touches viewPager or tab.
        View view = inflater.inflate(R.layout.fragment_address_book, null, false);
       ButterKnife.bind(this,view);
        return view;
    }



    /**
     * Rebuilds the whole pager on the main thread and returns to the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchJobFrechEvent event) {
        if (event!=null){
            initData();
        }

    }
    @OnClick(R.id.searchIv)
    public void onViewClicked(View view) {
      switch (view.getId()){
          case R.id.searchIv:
              startActivity(new Intent(getActivity(), SearchAddressBookAndOrgActivity.class));
              break;
      }
    }
}
