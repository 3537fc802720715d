/*
 * Turns ViewPager visibility hints into onFragmentVisibleChange calls for subclasses. Subclasses
 * store their root view in rootView, and hints that arrive while it is null are ignored.
 * visibilityInitialized records that a hint was handled after the view existed. fragmentVisible
 * makes sure "hidden" is reported only after "visible". onCreate clears both flags.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.debug.DebugUtil;

public class ViewPagerFragment extends Fragment {
    public boolean visibilityInitialized;
    public boolean fragmentVisible;

    public String logTag = ViewPagerFragment.class.getSimpleName();

    public View rootView;

    public final void resetVisibilityState() {
        visibilityInitialized = false;
        fragmentVisible = false;
    }

    public void onFragmentVisibleChange(boolean isVisible) {
        DebugUtil.debugTheme(logTag, "onFragmentVisibleChange -> isVisible: = " + isVisible);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetVisibilityState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a page that was already visible before its view existed: that earlier hint was
        // ignored, so visibility is reported here instead.
        if (!visibilityInitialized && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            fragmentVisible = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugUtil.debugTheme(logTag, "setUserVisibleHint() -> isVisibleToUser = " + isVisibleToUser + "," + rootView);
        // Hints received before the subclass has set rootView do nothing apart from being logged.
        if (rootView == null) {
            return;
        }

        visibilityInitialized = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            fragmentVisible = true;
        } else if (fragmentVisible) {
            onFragmentVisibleChange(false);
            fragmentVisible = false;
        }
    }
}
