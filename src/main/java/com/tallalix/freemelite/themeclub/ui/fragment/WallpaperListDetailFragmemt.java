package com.tallalix.freemelite.themeclub.ui.fragment;

import androidx.fragment.app.Fragment;

import com.tallalix.freemelite.themeclub.ui.adapter.WallpaperViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListDetailFragmemt extends WallpaperCommonFragment {

    public List<Fragment> fragments2;

    /**
     * Until the parent creates pagerAdapter, the list is only stored in fragments2 and the adapter
     * is not updated.
     */
    public void updateViewPager(List<Fragment> fragments1) {
        this.fragments2 = fragments1;

        WallpaperViewPagerAdapter adapter = pagerAdapter;
        if (adapter != null) {
            adapter.setmFragments(fragments1);
        }
    }

    public WallpaperListDetailFragmemt(List<Fragment> fragments) {
        initScaleFragment(fragments);
    }

    /**
     * Starts with an empty page list, to be filled later through updateViewPager.
     */
    public WallpaperListDetailFragmemt() {
        initScaleFragment(new ArrayList<Fragment>());
    }
}
