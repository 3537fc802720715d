/*
 * Shows the wallpapers of one subject in a three-column grid and follows the same pattern as the
 * theme subject screen. The SubjectWallpaperLifecycle returned by bindLifecycle loads the data.
 * LiveData observers drive the toolbar title, the load-more footer and a LoadingController placed
 * over the refresh layout. First-page loads and retries go through loadWallpaperSubjectData, and
 * next pages go through loadWallpaperSubjectMoreData. The adapter itself receives the
 * LoadingController, so the controller must be built before setupRecyclerView runs.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.databinding.ActivitySubjectWallpaperBinding;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.loading.LoadingInterface;
import com.tallalix.freemelite.themeclub.ui.adapter.SubjectWallpaperAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.SubjectWallpaplerViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SubjectWallpaperActivity extends BaseAppCompatActivity {

    public SubjectWallpaplerViewModel viewModel;
    /**
     * Comes from casting the value returned by bindLifecycle, so that ViewModel must return a
     * SubjectWallpaperLifecycle or onCreate throws ClassCastException.
     */
    public SubjectWallpaplerViewModel.SubjectWallpaperLifecycle subjectLifecycle;
    public ActivitySubjectWallpaperBinding binding;

    public LoadingController loadingController;
    /**
     * Created lazily by setupRecyclerView and kept for the life of the activity.
     */
    public SubjectWallpaperAdapter adapter;

    public final void setupLoadingController() {
        // Both retry listeners call loadWallpaperSubjectData, the first-page load, not the
        // load-more path.
        loadingController = new LoadingController.Builder(this, binding.subjectWallpaperRefresh)
                .setLoadingImageResource(R.drawable.loading_frame_anim)
                .setLoadingMessage(getString(R.string.LoadingController_loading_message))
                .setErrorMessage(getString(R.string.LoadingController_error_message))
                .setErrorImageResoruce(R.mipmap.theme_club_error_drawable)
                .setOnNetworkErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        subjectLifecycle.loadWallpaperSubjectData();
                    }
                }).setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        subjectLifecycle.loadWallpaperSubjectData();
                    }
                }).build();
    }

    public final void observeViewModel() {
        /** 主题专题的名字 */
        viewModel.mSubjectNameList.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                binding.subjectTopToolbar.tvSubjectName.setText(s);
            }
        });
        /** 控制加载更多的状态 */
        viewModel.mWallpaperLoadMore.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only success stops the layout's load-more animation. The no-data and failure
                // tags act on wallpaperFooterview instead, and the failed view can be clicked to
                // retry.
                if (integer == ThemeClubConfig.RefreshTag.REFRESH_SUCCESS) {
                    binding.subjectWallpaperRefresh.finishLoadMore();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_NO_DATA) {
                    binding.wallpaperFooterview.loadFinsh();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_FAILURE) {
                    binding.wallpaperFooterview.loadFail();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_CAN_NOT_LOADMORE) {
                    /** 设置不启用加载更多 */
                    binding.subjectWallpaperRefresh.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
        });
        /** 加载视图的状态 */
        viewModel.mSubjectWallpaperUpdataLoadingView.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Unboxed comparisons against LoadingTag constants; unmatched values are ignored,
                // and NO_NETWORK_TIP only shows a toast without touching the loading view.
                if (integer == ThemeClubConfig.LoadingTag.DATA_LOADINGING) {
                    loadingController.showLoading();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT) {
                    loadingController.showNetworkError();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR) {
                    loadingController.showError();
                } else if (integer == ThemeClubConfig.LoadingTag.NO_NETWORK_TIP) {
                    Toast.makeText(SubjectWallpaperActivity.this,
                            getString(R.string.themeclub_no_network), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void setupRefresh() {
        // The footer does not follow the content once no more data remains, unlike the theme
        // subject screen. Pull-to-refresh is off, so only load-more fetches pages.
        binding.subjectWallpaperRefresh.setEnableFooterFollowWhenNoMoreData(false);
        binding.subjectWallpaperRefresh.setEnableRefresh(false);
        binding.subjectWallpaperRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is put into its loading state before the next page is requested.
                binding.wallpaperFooterview.loadMore();
                subjectLifecycle.loadWallpaperSubjectMoreData();
            }
        });

        //底部加载更多 加载失败时点击重新加载
        binding.wallpaperFooterview.getLoadFailedView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the next page directly and leaves the footer state to the
                // mWallpaperLoadMore observer.
                subjectLifecycle.loadWallpaperSubjectMoreData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_subject_wallpaper);
        viewModel = new ViewModelProvider(this).get(SubjectWallpaplerViewModel.class);
        subjectLifecycle = (SubjectWallpaplerViewModel.SubjectWallpaperLifecycle) viewModel.bindLifecycle(this);

        StatusBarUtil.StatusBarLightMode(this, true);

        setupToolbar();
        // The observers are registered before loadingController exists; LiveData dispatches only
        // once the activity is started, and by then the controller is set.
        observeViewModel();
        // Must run before setupRecyclerView, which passes loadingController into the adapter; in
        // the reverse order the adapter would receive null.
        setupLoadingController();
        setupRefresh();

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // The null check makes repeat calls reuse the existing adapter and layout manager and only
        // reattach the adapter.
        if (adapter == null) {
            adapter = new SubjectWallpaperAdapter(loadingController, viewModel, this);
            // Three spans means three wallpapers per row.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            binding.subjectWallpaperRecyclerview.setLayoutManager(manager);
        }
        binding.subjectWallpaperRecyclerview.setAdapter(adapter);
    }

    public final void setupToolbar() {
        binding.subjectTopToolbar.setSubjectEvent(new SubjectEventHandler());
    }
}
