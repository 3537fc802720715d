/*
 * Hosts a ViewPager over a list of child fragments given at construction, or an empty list when
 * the no-argument constructor is used. onCreateView inflates the binding and builds the pager
 * adapter on the child fragment manager. setCurrentposition and setPageChangeListener go through
 * binding, so they work only after onCreateView has run.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.databinding.WallpaperCommonFragmentBinding;
import com.tallalix.freemelite.themeclub.ui.adapter.WallpaperViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WallpaperCommonFragment extends Fragment {
    public WallpaperCommonFragmentBinding binding;
    public List<Fragment> fragments;
    public Fragment currentFragment;
    public int currentPosition;
    public WallpaperViewPagerAdapter pagerAdapter;

    /**
     * The list is kept by reference, not copied, so the adapter sees the caller's list.
     */
    public WallpaperCommonFragment(List<Fragment> scaleFragmentList) {
        initScaleFragment(scaleFragmentList);
    }

    //带构造函数的fragment必须要求有个默认的构造函数
    public WallpaperCommonFragment() {
        // Starts with an empty list so that fragments is never null when the adapter is built.
        initScaleFragment(new ArrayList<Fragment>());
    }

    public void setupViewPager() {
        pagerAdapter = new WallpaperViewPagerAdapter(getChildFragmentManager(),fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so near pages are not rebuilt
        // while swiping.
        binding.viewpager.setOffscreenPageLimit(2);
    }

    public void initScaleFragment(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WallpaperCommonFragmentBinding.inflate(inflater);
        setupViewPager();
        return binding.getRoot();
    }

    public void setCurrentposition(int position){
        // binding is null before onCreateView, so an earlier call throws NullPointerException.
        binding.viewpager.setCurrentItem(position);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener){
        // This setter keeps a single listener, so each call replaces the one set before.
        binding.viewpager.setOnPageChangeListener(listener);
    }
}
