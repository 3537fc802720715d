/*
 * Reuses one root view for the "mine" tab pager and ties a TabLayout to a ViewPager whose pages
 * come from the view model's tab models. onCreateView binds the view, obtains the view model,
 * fills the pager adapter, then builds the tabs. setupTabs puts a custom view on each tab and
 * makes the pager follow the view model's tab value. It also writes every page selection back into
 * the view model. onViewCreated moves the tab strip below the status bar.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.databinding.FragmentMineBinding;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMineTabBinding;
import com.tallalix.freemelite.themeclub.model.TabModel;
import com.tallalix.freemelite.themeclub.ui.adapter.ThemeClubPagerAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.MineFragmentViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class MineFragment extends ViewPagerFragment {
    public FragmentMineBinding binding;
    public MineFragmentViewModel viewModel;

    public LayoutInflater inflater;
    public ThemeClubPagerAdapter pagerAdapter;
    /**
     * Kept so a later setupTabs call can detach the listener it added before.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from ViewPagerFragment and outlives the view, so the layout is inflated
        // only once per fragment instance, while binding is redone on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        binding = DataBindingUtil.bind(rootView);

        // Scoped to this fragment, so the same view model instance survives view recreation.
        viewModel = new ViewModelProvider(this).get(MineFragmentViewModel.class);
        // Bind this fragment's lifecycle to viewmodel
        viewModel.bindLifecycle(this);

        pagerAdapter = new ThemeClubPagerAdapter(getChildFragmentManager());
        binding.mineViewpapger.setAdapter(pagerAdapter);
        // The adapter must hold the tab models before setupTabs runs, because setupWithViewPager
        // builds one tab per adapter page; with an empty adapter getTabCount would be 0 and no
        // custom tab views would be set.
        updateTabAdapter(viewModel.mTabModelsWrapper.getValue());

        //setup tab
        setupTabs(viewModel.mTabModelsWrapper.getValue());
        return rootView;
    }

    public final View createTabView(String mineTabText, int i, int n) {
        // Created from the context on the first tab and reused for the others.
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // The tab layout is passed only to resolve layout params; setCustomView attaches the view
        // to its tab.
        View mineTabView = inflater.inflate(R.layout.themeclub_mine_tab, binding.mineTablayout, false);
        ThemeclubMineTabBinding mineTabBinding = DataBindingUtil.bind(mineTabView);
        mineTabBinding.mineTabTextView.setText(mineTabText);
        return mineTabView;
    }

    public final void setupTabs(List<TabModel> tabModels) {
        // Hide the selected tab indicator
        binding.mineTablayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        // Link TabLayout and ViewPager together
        binding.mineTablayout.setupWithViewPager(binding.mineViewpapger);

        if (tabModels != null) {
            // Iterate over all tabs and set the custom view
            for (int i = 0; i < binding.mineTablayout.getTabCount(); i++) {
                TabModel tabModel = tabModels.get(i);
                TabLayout.Tab tab = binding.mineTablayout.getTabAt(i);
                tab.setCustomView(createTabView(tabModel.getTabName(), i, tabModels.size()));
            }
        }

        // Observe the "tab" field in MineFragmentViewModel
        viewModel.tab.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Update the current item of the ViewPager according to the "tab" field
                binding.mineViewpapger.setCurrentItem(integer);
            }
        });
        // Add a listener to the ViewPager to track page changes
        if (pageChangeListener != null) {
            // Removing the old listener first keeps repeated setupTabs calls from stacking
            // listeners that each write the selected page.
            binding.mineViewpapger.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The static field holds one value shared by every instance, while oldTab is per
                // view model.
                MineFragmentViewModel.defaultTab = position;
                viewModel.oldTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        binding.mineViewpapger.addOnPageChangeListener(pageChangeListener);
    }

    public final void updateTabAdapter(List<TabModel> tabModels) {
        if (null != pagerAdapter) {
            pagerAdapter.setTabModels(tabModels);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Push the tab layout below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.mineTablayout, (android.view.View v,
                                                                          androidx.core.view.WindowInsetsCompat windowInsets) -> {
            var sysStatBar = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars());
            var oldLp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // The top margin becomes the status bar height, e.g. a 24 px inset gives topMargin 24.
            // The insets are returned unchanged.
            oldLp.topMargin = sysStatBar.top;
            v.setLayoutParams(oldLp);
            return windowInsets;
        });
    }
}
