/*
 * Builds a theme home page from a banner, a horizontal topic list and a two-column recommended
 * grid. Each part is fed by view model LiveData. The view model and its lifecycle object are
 * created in onCreate, and every onResume asks that object to load data. The loading overlay
 * follows the loading-state value and is dismissed when a recommended list arrives. Banner clicks
 * open a theme detail screen for the matching ThemesBean. The root view is cached across view
 * recreation and detached from its old parent in onDestroyView.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.databinding.FragmentThemeBinding;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.loading.LoadingInterface;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.ui.GlideImageLoader;
import com.tallalix.freemelite.themeclub.ui.adapter.RecommendThemeAdapter;
import com.tallalix.freemelite.themeclub.ui.adapter.ThemeTopicAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeFragmentViewModel;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends ViewPagerFragment {
    public FragmentThemeBinding binding;
    public ThemeFragmentViewModel viewModel;
    public ThemeFragmentViewModel.ThemeFragmenLifecycle themeLifecycle;
    public RecommendThemeAdapter recommendAdapter;
    public LoadingController loadingController;

    /**
     * A separate tag is used because the inherited logTag is set to the ViewPagerFragment class
     * name.
     */
    public String logTag2 = ThemeFragment.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ThemeFragmentViewModel.class);
        themeLifecycle = (ThemeFragmentViewModel.ThemeFragmenLifecycle) viewModel.bindLifecycle(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (themeLifecycle != null) {
            // Runs on every resume, not only the first, so returning to this fragment triggers the
            // load request again.
            themeLifecycle.fragmentVisibleAndLoadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view kept from an earlier onCreateView; onDestroyView detaches it so it can
        // be attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_theme, container, false);
        }
        binding = DataBindingUtil.bind(rootView);

        // The title stays hidden until the first recommended list arrives.
        binding.themeRecommendTitle.setVisibility(View.INVISIBLE);
        // The overlay covers themeMainRelative, and tapping retry after an error reloads the theme
        // data.
        loadingController = new LoadingController.Builder(getContext(), binding.themeMainRelative)
                .setLoadingImageResource(R.drawable.loading_frame_anim)
                .setLoadingMessage(getString(R.string.LoadingController_loading_message))
                .setErrorMessage(getString(R.string.LoadingController_error_message))
                .setErrorImageResoruce(R.mipmap.theme_club_error_drawable)
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        themeLifecycle.loadThemeData();
                    }
                }).build();

        setupTopicList();
        observeViewModel();
        return rootView;
    }

    public final void observeViewModel() {
        viewModel.mThemeUpdataLoadingView.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                DebugUtil.debugTheme(logTag2, ">>>>>ThemeFragment LoadingView onChanged : integer = " + integer);
                // Other values are ignored; the overlay only goes away when a recommended list is
                // delivered.
                if (integer == ThemeClubConfig.LoadingTag.DATA_LOADINGING) {
                    loadingController.showLoading();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR) {
                    loadingController.showError();
                }
            }
        });

        viewModel.mRecommendThemeWrapper.observe(getViewLifecycleOwner(), new Observer<List<ThemesBean>>() {
            @Override
            public void onChanged(@Nullable List<ThemesBean> themesBeans) {
                DebugUtil.debugTheme(logTag2, ">>>>>ThemeFragment LoadingController dismissLoading !!!!");

                // The delivered list is not read here; the adapter is given the view model
                // instead.
                binding.themeRecommendTitle.setVisibility(View.VISIBLE);
                loadingController.dismissLoading();
                setupRecommendList();
            }
        });

        viewModel.mThemeBannerWrapper.observe(getViewLifecycleOwner(), themesBeans -> bindBannerImages(themesBeans));
    }

    public final void bindBannerImages(final List<ThemesBean> themesBeanList) {
        // URLs are added in list order, so a banner position indexes the same entry in
        // themesBeanList. A null list gives an empty image list.
        List<String> list = new ArrayList<>();
        if (themesBeanList != null) {
            for (ThemesBean themesBean : themesBeanList) {
                list.add(themesBean.getPreview().getDownloadUrl());
            }
        }

        binding.themeBanner.setImageLoader(new GlideImageLoader());
        binding.themeBanner.setImages(list);
        binding.themeBanner.start();
        binding.themeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position maps straight back to the bean whose preview image was
                // shown.
                ThemesBean themesBean = themesBeanList.get(position);
                Bundle data = new Bundle();
                // The cast assumes ThemesBean is Serializable; if it is not, it throws
                // ClassCastException.
                data.putSerializable("ThemesBean", (Serializable) themesBean);
                ThemeClubRouter.startThemeDetailActivity(getContext(), data);
            }
        });
    }

    public final void setupRecommendList() {
        // The adapter and grid are created only on the first delivery; later deliveries reuse
        // them.
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendThemeAdapter(Glide.with(this), viewModel, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            binding.themeRecommendRecyclerview.setLayoutManager(gridLayoutManager);
        }
        // The adapter is set again on every delivery, which makes the RecyclerView rebind its
        // items.
        binding.themeRecommendRecyclerview.setAdapter(recommendAdapter);
        // Keeps up to 21 off-screen item views ready without rebinding them.
        binding.themeRecommendRecyclerview.setItemViewCacheSize(21);
    }

    public final void setupTopicList() {
        ThemeTopicAdapter themeTopicAdapter = new ThemeTopicAdapter(getContext(), viewModel, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                // Always reports that it can scroll horizontally, matching the horizontal
                // orientation set below.
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.themeTopicsRecyclerview.setLayoutManager(linearLayoutManager);
        binding.themeTopicsRecyclerview.setAdapter(themeTopicAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach the cached root view so it can be re-added on the next onCreateView
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
