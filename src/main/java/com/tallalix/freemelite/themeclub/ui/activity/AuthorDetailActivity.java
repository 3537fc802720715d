/*
 * Author detail screen with a ViewPager of author pages and a TabLayout that uses custom tab
 * views. Two view-model LiveData drive it. The tab list is only stored when it arrives. The pager
 * and tabs are built each time the author name arrives, using whatever tab list is stored at that
 * moment. If the name comes before the tab list, the adapter gets a null list and the tabs keep
 * their default views.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.databinding.ActivityAuthorDetailBinding;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMineTabBinding;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.model.TabModel;
import com.tallalix.freemelite.themeclub.ui.adapter.AuthorDetailPagerAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.AuthorDetailViewModel;

import java.util.List;

public class AuthorDetailActivity extends BaseAppCompatActivity {

    public AuthorDetailViewModel viewModel;
    public ActivityAuthorDetailBinding binding;
    public LayoutInflater inflater;
    /**
     * Result of bindLifecycle cast to the author-specific lifecycle type.
     */
    public AuthorDetailViewModel.AuthorDetailLifecycle lifecycle;
    /**
     * Latest tab list from mTabModelsAuthor; it is read later when the author name is delivered.
     */
    public List<TabModel> tabModels;

    /**
     * Inflates with attachToRoot false, because setCustomView attaches the view to its tab.
     */
    public final View createTabView(String text, int pos, int total){
        if (inflater==null) {
            inflater = LayoutInflater.from(this);
        }
        View tabView = inflater.inflate(R.layout.themeclub_mine_tab, binding.athorDetailTablayout, false);
        ThemeclubMineTabBinding tabItemBinding = DataBindingUtil.bind(tabView);
        tabItemBinding.mineTabTextView.setText(text);
        return tabView;
    }

    public final void observeViewModel(){
        viewModel.mTabModelsAuthor.observe(this, new Observer<List<TabModel>>() {
            @Override
            public void onChanged(@Nullable List<TabModel> tabModels) {
                AuthorDetailActivity.this.tabModels = tabModels;
            }
        });

        viewModel.mAuthorData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String authorName) {
                // The pager adapter must be set before setupTabLayout, because setupWithViewPager
                // creates one tab per adapter page.
                setupViewPager(tabModels, authorName);
                setupTabLayout(tabModels);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and observeViewModel, which both use its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author_detail);
        viewModel = new ViewModelProvider(this).get(AuthorDetailViewModel.class);
        lifecycle = (AuthorDetailViewModel.AuthorDetailLifecycle) viewModel.bindLifecycle(this);

        // Asks for dark status bar content on the bar the base class made transparent.
        StatusBarUtil.StatusBarLightMode(this, true);

        setupToolbar();

        observeViewModel();
    }

    public final void setupToolbar(){
        binding.authotDetailTopToolbar.setSubjectEvent(new SubjectEventHandler());
        binding.authotDetailTopToolbar.tvSubjectName.setText(getResources().getString(R.string.theme_club_theme_author_details));
    }

    public final void setupTabLayout(List<TabModel> tabModelList){
        binding.athorDetailTablayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        binding.athorDetailTablayout.setupWithViewPager(binding.authorDetailViewpapger);
        if(tabModelList != null) {
            // The list is indexed by tab index, so it needs at least as many entries as the
            // adapter has pages.
            for (int i = 0; i < binding.athorDetailTablayout.getTabCount(); i++) {
                TabModel tabModel = tabModelList.get(i);
                binding.athorDetailTablayout.getTabAt(i).setCustomView(createTabView(tabModel.getTabName(), i, tabModelList.size()));
            }
        }
    }

    public final void setupViewPager(List<TabModel> tabModelList, String authorName){
        FragmentManager fragmentManager = getSupportFragmentManager();
        AuthorDetailPagerAdapter adapter = new AuthorDetailPagerAdapter(fragmentManager,tabModelList, authorName);
        binding.authorDetailViewpapger.setAdapter(adapter);
        // Opens the pager on the page index held by the view model.
        binding.authorDetailViewpapger.setCurrentItem(viewModel.mCurrentPage.getValue());
    }
}
