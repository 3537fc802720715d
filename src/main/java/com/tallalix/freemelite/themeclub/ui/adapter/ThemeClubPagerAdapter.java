/*
 * Supplies the pages of a ViewPager, one per TabModel. Each page's fragment is built by
 * FragmentFactory from that tab's tag. The tab list is copied in through setTabModels, and only
 * the page on screen is resumed.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tallalix.freemelite.themeclub.model.TabModel;
import com.tallalix.freemelite.themeclub.ui.fragment.factory.FragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class ThemeClubPagerAdapter extends FragmentPagerAdapter {

    public List<TabModel> tabModels;

    public ThemeClubPagerAdapter(FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible fragment reach RESUMED; the
        // others stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        tabModels = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return tabModels == null ? 0 : tabModels.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Stays -1 when no tabs are held, and that value is passed to the factory unchanged.
        int tabTag = -1;

        if (tabModels != null && tabModels.size() != 0) {
            tabTag = tabModels.get(position).getTabTag();
        }

        return FragmentFactory.createFragment(tabTag);
    }

    /**
     * Copies the contents into the adapter's own list, so the field stays non-null and later
     * changes to the caller's list do not affect it.
     */
    public void setTabModels(List<TabModel> tabModels) {
        this.tabModels.clear();
        this.tabModels.addAll(tabModels);
    }
}
