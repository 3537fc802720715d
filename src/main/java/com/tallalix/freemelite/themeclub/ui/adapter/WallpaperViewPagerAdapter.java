/*
 * Feeds a caller-supplied list of fragments to a ViewPager as its pages; setFragments swaps in a
 * new list at runtime and refreshes the pager.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public class WallpaperViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public WallpaperViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a failure.
        return null == fragments ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager discard and re-request every page on
        // notifyDataSetChanged, so a list swapped in by setFragments really replaces the old
        // pages.
        return POSITION_NONE;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
