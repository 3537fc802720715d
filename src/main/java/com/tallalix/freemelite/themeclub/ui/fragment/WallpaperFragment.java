/*
 * Shows the wallpaper tab: a three-column topic grid and a three-column recommended grid, under a
 * header whose top padding follows the status bar height. onCreate gets the view model and the
 * lifecycle object returned by bindLifecycle. onCreateView then builds the binding, the loading
 * controller, both lists and the LiveData observers, in that order, because the observers and the
 * retry handler use the controller and the binding. Loading-state values show the loading or error
 * view, and each delivery of the wallpaper list hides the loading view and reveals the
 * recommendation title.
 */
package com.tallalix.freemelite.themeclub.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.databinding.FragmentWallpaperBinding;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.loading.LoadingInterface;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.adapter.RecommendWallpaperAdapter;
import com.tallalix.freemelite.themeclub.ui.adapter.WallpaperTopicAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperFragmentViewModel;

import java.util.List;

public class WallpaperFragment extends ViewPagerFragment {
    public String className = WallpaperFragment.class.getSimpleName();

    /**
     * Set in onCreate from viewModel.bindLifecycle; the retry button and onResume call into it.
     */
    public WallpaperFragmentViewModel.WallpaperFragmentLifecycle lifecycle;
    public FragmentWallpaperBinding binding;
    public WallpaperFragmentViewModel viewModel;
    /**
     * Rebuilt on every onCreateView over wallpaperMainLiner, before the observers that call it are
     * registered.
     */
    public LoadingController mLoadingController;

    /**
     * 将状态栏的高度作为顶部 padding 设置到主布局上
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        // The listener is attached to wallpaperMainLiner, so view is that same layout, and only
        // its top padding changes, to the status bar inset. For example, padding 16/0/16/0 with a
        // 72 px status bar becomes 16/72/16/0. The insets are returned as received, without
        // consuming them.
        binding.wallpaperMainLiner.setPadding(view.getPaddingLeft(),
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    /**
     * 监听ViewModel LiveData 的更新所作的行为
     *     显示LoadingView和推荐的数据
     */
    public final void observeViewModel() {
        // Both observers are tied to the view lifecycle owner, so they stop with the view and a
        // new pair is registered each time onCreateView runs.
        viewModel.mWallpaperUpdataLoadingView.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                DebugUtil.debugTheme(className, ">>>>>WallpaperFragment LoadingView onChanged : integer = " + integer);
                // Only the loading and error tags act here; any other value leaves the controller
                // unchanged, and hiding is left to the list observer below.
                if (integer == ThemeClubConfig.LoadingTag.DATA_LOADINGING) {
                    mLoadingController.showLoading();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR) {
                    // 加载失败，显示错误界面
                    mLoadingController.showError();
                }
            }
        });

        // hide the loadingview
        viewModel.mWallpaperModelsWrapper.observe(getViewLifecycleOwner(), new Observer<List<WallpaperBean>>() {
            @Override
            public void onChanged(@Nullable List<WallpaperBean> wallpaperModels) {
                DebugUtil.debugTheme(className, ">>>>>WallpaperFragment LoadingView  dismissLoading !!! ");

                // Any delivery, empty list included, reveals the title and hides the loading view;
                // until then onCreateView keeps the title INVISIBLE, so it holds its space without
                // showing.
                binding.wallpaperRecommednTitle.setVisibility(View.VISIBLE);
                mLoadingController.dismissLoading();
            }
        });
    }

    /**
     * 初始化 推荐的壁纸列表
     */
    public final void initRecommendList() {
        // Glide.with(this) ties image loading to this fragment's lifecycle; the grid puts three
        // items per row, so seven wallpapers fill rows of 3, 3 and 1.
        RecommendWallpaperAdapter recommendWallpaperAdapter = new RecommendWallpaperAdapter(Glide.with(this), viewModel, this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.wallpaperRecommendRecyclerView.setLayoutManager(manager);
        binding.wallpaperRecommendRecyclerView.setAdapter(recommendWallpaperAdapter);
    }

    /**
     * 初始化 Topic 壁纸列表
     */
    public final void initTopicList() {
        WallpaperTopicAdapter wallpaperTopicAdapter = new WallpaperTopicAdapter(viewModel, this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.wallpaperTopicsRecyclerView.setLayoutManager(manager);
        binding.wallpaperTopicsRecyclerView.setAdapter(wallpaperTopicAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(WallpaperFragmentViewModel.class);

        lifecycle = (WallpaperFragmentViewModel.WallpaperFragmentLifecycle) viewModel.bindLifecycle(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only when rootView is null; otherwise the existing view is bound
        // again and returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        }

        binding = DataBindingUtil.bind(rootView);

        binding.wallpaperRecommednTitle.setVisibility(View.INVISIBLE);

        // Set the LoadingView handler
        mLoadingController = new LoadingController.Builder(this.getContext(), binding.wallpaperMainLiner)
                .setLoadingImageResource(R.drawable.loading_frame_anim)
                .setLoadingMessage(getString(R.string.LoadingController_loading_message))
                .setErrorMessage(getString(R.string.LoadingController_error_message))
                .setErrorImageResoruce(R.mipmap.theme_club_error_drawable)
                .setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() { // 错误界面的重试按钮点击监听
                    @Override
                    public void onClick() {
                        // Retry goes back through the lifecycle object obtained in onCreate.
                        lifecycle.loadWallpaperData();
                    }
                }).build();

        initTopicList();
        initRecommendList();
        // Runs last because the observer callbacks need mLoadingController and the binding already
        // set.
        observeViewModel();      // LoadingView 就在observeViewModel() 会判断是否开始显示了。

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check covers bindLifecycle having returned null.
        if (lifecycle != null) {
            lifecycle.setUserVisibleHint();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置带有回调函数的监听器,当 window 中的Insets变化时，这个回调函数就会被执行
        ViewCompat.setOnApplyWindowInsetsListener(binding.wallpaperMainLiner, (v, insets) -> applyWindowInsets(v, insets));
    }
}
