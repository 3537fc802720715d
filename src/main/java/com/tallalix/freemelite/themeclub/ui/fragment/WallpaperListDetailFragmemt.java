package com.tallalix.freemelite.themeclub.ui.fragment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListDetailFragmemt extends WallpaperCommonFragment {

    public List<Fragment> pendingPages;

    /**
     * Until the parent creates pagerAdapter, the list is only stored in pendingPages and the adapter
     * is not updated.
     */
    public void updateViewPager(List<Fragment> pages) {
        this.pendingPages = pages;

        if (pagerAdapter != null) {
            pagerAdapter.setFragments(pages);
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
