/*
 * Shows a three-column grid of an author's themes with a load-more footer and a loading or error
 * overlay. The view model and its AuthorDetailFragmentLifecycle are created in onCreate, before
 * the view exists. The user-visible hint is forwarded to that lifecycle object, even when the hint
 * arrives early. Loading-state and refresh-state LiveData drive the overlay and the footer. Retry
 * taps and load-more requests call back into the lifecycle object to fetch the first page or the
 * next one.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.databinding.FragmentAuthorDetailBinding;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.loading.LoadingInterface;
import com.tallalix.freemelite.themeclub.ui.adapter.ThemeAuthorDetailAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeAuthorFragmentViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * The fragment used to show the author-detail in author page.
 */

public class ThemeAuthorDetailFragment extends Fragment {
    public FragmentAuthorDetailBinding binding;
    public ThemeAuthorFragmentViewModel viewModel;
    public LoadingController loadingController;

    public ThemeAuthorFragmentViewModel.AuthorDetailFragmentLifecycle detailLifecycle;

    /**
     * Holds the latest hint because setUserVisibleHint can run before onCreate, when
     * detailLifecycle is still null.
     */
    public boolean userVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ThemeAuthorFragmentViewModel.class);
        // The cast assumes bindLifecycle returns an AuthorDetailFragmentLifecycle for this
        // fragment; any other type throws ClassCastException here.
        detailLifecycle = (ThemeAuthorFragmentViewModel.AuthorDetailFragmentLifecycle) viewModel.bindLifecycle(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replays the stored hint once detailLifecycle exists, so a hint that arrived before
        // onCreate is not lost.
        detailLifecycle.setUserVisibleHint(userVisible);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_author_detail, container, false);
        binding = DataBindingUtil.bind(view);
        // The loading controller is built first because the adapter and the loading-state observer
        // both use it.
        setupLoadingController();
        setupRecyclerView();
        observeStates();
        setupRefresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        if (detailLifecycle != null) {
            detailLifecycle.setUserVisibleHint(isVisibleToUser);
        }
    }

    public final void setupLoadingController() {
        // The controller wraps authorRefresh, so loading and error screens cover the whole
        // refreshable area.
        loadingController = new LoadingController.Builder(getContext(), binding.authorRefresh)
                .setLoadingImageResource(R.drawable.loading_frame_anim)
                .setLoadingMessage(getString(R.string.LoadingController_loading_message))
                .setErrorMessage(getString(R.string.LoadingController_error_message))
                .setErrorImageResoruce(R.mipmap.theme_club_error_drawable)
                .setOnNetworkErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Both the network-error retry and the general-error retry reload the
                        // first page of the author's themes.
                        detailLifecycle.loadAuthorThemeData();
                    }
                }).setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        detailLifecycle.loadAuthorThemeData();
                    }
                })
                .build();
    }

    public final void setupRecyclerView() {
        ThemeAuthorDetailAdapter themeAuthorAdapter = new ThemeAuthorDetailAdapter(loadingController, viewModel, getViewLifecycleOwner());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.authorDetailRecyclerview.setLayoutManager(gridLayoutManager);
        binding.authorDetailRecyclerview.setAdapter(themeAuthorAdapter);
    }

    public final void observeStates() {
        viewModel.mAuthorDetailLoadingState.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Values other than these three are ignored, so no branch here hides the overlay.
                if (integer == ThemeClubConfig.LoadingTag.DATA_LOADINGING) {
                    loadingController.showLoading();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT) {
                    loadingController.showNetworkError();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR) {
                    loadingController.showError();
                }
            }
        });

        viewModel.mRefreshDataState.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == ThemeClubConfig.RefreshTag.REFRESH_SUCCESS) {
                    // Success only ends the refresh layout's load-more animation; the footer is
                    // not changed.
                    binding.authorRefresh.finishLoadMore();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_NO_DATA) {
                    binding.authorFooterview.loadFinsh();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_FAILURE) {
                    binding.authorFooterview.loadFail();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_CAN_NOT_LOADMORE) {
                    // Turns off load-more while the list is shorter than the screen.
                    binding.authorRefresh.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
        });
    }

    public final void setupRefresh() {
        binding.authorRefresh.setEnableFooterFollowWhenNoMoreData(true);
        // Pull-to-refresh is off, so loading more at the bottom is the only gesture that fetches
        // data.
        binding.authorRefresh.setEnableRefresh(false);
        binding.authorRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is put into its loading state before the request, so the next
                // refresh-state value can switch it to finished or failed.
                binding.authorFooterview.loadMore();
                detailLifecycle.loadAuthorThemeMoreData();
            }
        });

        binding.authorFooterview.getLoadFailedView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the failed footer retries the next-page request without calling loadMore
                // on the footer.
                detailLifecycle.loadAuthorThemeMoreData();
            }
        });
    }
}
