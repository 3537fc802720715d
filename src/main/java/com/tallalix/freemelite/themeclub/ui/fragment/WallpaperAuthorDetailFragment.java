/*
 * Shows an author's wallpapers in a three-column grid inside a refresh layout that can load more
 * pages but cannot be pulled to refresh. onCreate gets the view model and a lifecycle helper from
 * it. onCreateView then wires the view: a loading controller for the overlay, the grid adapter,
 * two LiveData observers and the load-more listeners. The view model publishes integer states that
 * the observers turn into loading, error or footer changes. Visibility hints are cached in
 * userVisible and forwarded to the helper once it exists, and replayed in onActivityCreated.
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
import com.tallalix.freemelite.themeclub.ui.adapter.WallpaperAuthorDetailAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperAuthorFragmentViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class WallpaperAuthorDetailFragment extends Fragment {

    public FragmentAuthorDetailBinding binding;
    public WallpaperAuthorFragmentViewModel viewModel;
    public WallpaperAuthorFragmentViewModel.WallpaperAuthorFragmentLifecycle lifecycle;
    public LoadingController loadingController;
    /**
     * Holds the last visibility hint, because setUserVisibleHint can run before onCreate, while
     * lifecycle is still null.
     */
    public boolean userVisible;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replays the cached hint, since any hint given before onCreate skipped the helper.
        lifecycle.setUserVisibleHint(userVisible);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WallpaperAuthorFragmentViewModel.class);
        // The result of bindLifecycle is cast to the author-specific helper, so a different
        // returned type fails here with ClassCastException.
        lifecycle = (WallpaperAuthorFragmentViewModel.WallpaperAuthorFragmentLifecycle) viewModel.bindLifecycle(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_author_detail, container, false);
        binding = DataBindingUtil.bind(view);

        // initLoadingController must run before initRecyclerView, because the adapter is built
        // with loadingController and would otherwise get null. Both need binding, set just above.
        initLoadingController();
        initRecyclerView();
        // Observers use getViewLifecycleOwner, which is only valid from onCreateView onward, so
        // they stop with the view rather than the fragment.
        observeStates();
        initRefresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        if (lifecycle != null) {
            lifecycle.setUserVisibleHint(isVisibleToUser);
        }
    }

    public final void initLoadingController() {
        loadingController = new LoadingController.Builder(getContext(), binding.authorRefresh)
                .setLoadingImageResource(R.drawable.loading_frame_anim)
                .setLoadingMessage(getString(R.string.LoadingController_loading_message))
                .setErrorMessage(getString(R.string.LoadingController_error_message))
                .setErrorImageResoruce(R.mipmap.theme_club_error_drawable)
                .setOnNetworkErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Both the network-error and the generic-error retry reload the first
                        // page, not the next one.
                        lifecycle.loadAuthorWallpaperData();
                    }
                }).setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        lifecycle.loadAuthorWallpaperData();
                    }
                }).build();
    }

    public final void observeStates() {
        viewModel.mAuthorDetailLoadingState.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // intValue() unboxes, so a null state throws NullPointerException. A value
                // matching none of the three tags leaves the overlay unchanged.
                if (integer.intValue() == ThemeClubConfig.LoadingTag.DATA_LOADINGING) {
                    loadingController.showLoading();
                } else if (integer.intValue() == ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT) {
                    loadingController.showNetworkError();
                } else if (integer.intValue() == ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR) {
                    loadingController.showError();
                }
            }
        });

        viewModel.mRefreshDataState.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only success ends the layout's load-more animation. No-data and failure change
                // the footer view instead.
                if (integer.intValue() == ThemeClubConfig.RefreshTag.REFRESH_SUCCESS) {
                    binding.authorRefresh.finishLoadMore();
                } else if (integer.intValue() == ThemeClubConfig.RefreshTag.REFRESH_NO_DATA) {
                    binding.authorFooterview.loadFinsh();
                } else if (integer.intValue() == ThemeClubConfig.RefreshTag.REFRESH_FAILURE) {
                    binding.authorFooterview.loadFail();
                } else if (integer.intValue() == ThemeClubConfig.RefreshTag.REFRESH_CAN_NOT_LOADMORE) {
                    // Stops load-more from firing when the grid is too short to fill the screen.
                    binding.authorRefresh.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
        });
    }

    public final void initRefresh() {
        binding.authorRefresh.setEnableFooterFollowWhenNoMoreData(true);
        // Pull-down refresh is off, so paging only happens through load-more at the bottom.
        binding.authorRefresh.setEnableRefresh(false);
        binding.authorRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer switches to its loading look before the request, so the observer
                // below can later switch it to finished or failed.
                binding.authorFooterview.loadMore();
                lifecycle.loadAuthorWallpaperMoreData();
            }
        });

        binding.authorFooterview.getLoadFailedView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the failed footer retries the next page directly, without going through
                // onLoadMore.
                lifecycle.loadAuthorWallpaperMoreData();
            }
        });
    }

    public final void initRecyclerView() {
        WallpaperAuthorDetailAdapter adapter = new WallpaperAuthorDetailAdapter(loadingController, viewModel, getViewLifecycleOwner());
        // Three items per row, so for example seven wallpapers fill two full rows and one cell of
        // a third.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.authorDetailRecyclerview.setLayoutManager(manager);
        binding.authorDetailRecyclerview.setAdapter(adapter);
    }
}
