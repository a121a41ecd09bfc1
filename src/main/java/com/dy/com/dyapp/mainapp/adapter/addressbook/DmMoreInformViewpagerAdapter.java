/*
 * Feeds a ViewPager with fragments from listFrag and tab titles from list, letting
 * FragmentStatePagerAdapter save and restore the state of pages that leave the screen.
 */
package com.dy.com.dyapp.mainapp.adapter.addressbook;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class DmMoreInformViewpagerAdapter extends FragmentStatePagerAdapter {
    private List<String> list;
    private List<Fragment> listFrag;

    public DmMoreInformViewpagerAdapter(FragmentManager fm, List<String> list, List<Fragment> listFrag) {
        super(fm);
        this.list = list;
        this.listFrag = listFrag;
    }

    @Override
    public int getCount() {
        if (list == null) {
            // built without titles: count the fragments
            return listFrag != null ? listFrag.size() : 0;
        }
        // When titles are given, the page count follows the title list, so list and listFrag must
        // have the same length or getItem goes out of range.
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return listFrag != null ? listFrag.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list != null ? list.get(position) : null;
    }

    /**
     * In this form list stays null, so getPageTitle returns null for every page.
     */
    public DmMoreInformViewpagerAdapter(FragmentManager fm, List<Fragment> listFrag) {
        super(fm);
        this.listFrag = listFrag;
    }
}
