/*
 * Shows the themes of one subject in a three-column grid, with paged load-more and a full-screen
 * loading or error state. onCreate binds the layout and gets the ViewModel together with the
 * SubjectThemeLifecycle returned by bindLifecycle, which performs the loads. The activity itself
 * only registers observers and forwards user actions. The observers turn loading-tag and
 * refresh-tag integers into LoadingController and footer calls. Retry buttons call
 * loadSubjectThemeData and load-more requests go through loadMoreData. onResume switches between a
 * banner header and a plain header based on mIsOtherSubject.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.databinding.ActivitySubjectThemeBinding;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.loading.LoadingInterface;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.ui.adapter.SubjectThemeAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.SubjectThemeViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class SubjectThemeActivity extends BaseAppCompatActivity {

    public SubjectThemeViewModel viewModel;
    /**
     * Obtained by casting the return value of bindLifecycle, so that ViewModel must hand back a
     * SubjectThemeLifecycle or onCreate throws ClassCastException.
     */
    public SubjectThemeViewModel.SubjectThemeLifecycle lifecycle;
    public ActivitySubjectThemeBinding binding;

    public SubjectThemeAdapter adapter;
    public LoadingController loadingController;

    /**
     * Shared by the load-more listener and the failed-footer click, so both paths request the next
     * page the same way.
     */
    public final void loadMoreData() {
        lifecycle.loadMoreData();
    }

    public final void setupLoadingController() {
        // Built around binding.subjectThemeRefresh, so binding must exist first. Both the
        // network-error retry and the generic-error retry call loadSubjectThemeData, not
        // loadMoreData.
        loadingController = new LoadingController.Builder(this, binding.subjectThemeRefresh)
                .setLoadingImageResource(R.drawable.loading_frame_anim)
                .setLoadingMessage(getString(R.string.LoadingController_loading_message))
                .setErrorMessage(getString(R.string.LoadingController_error_message))
                .setErrorImageResoruce(R.mipmap.theme_club_error_drawable)
                .setOnNetworkErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        lifecycle.loadSubjectThemeData();
                    }
                }).setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        lifecycle.loadSubjectThemeData();
                    }
                }).build();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_subject_theme);
        viewModel = new ViewModelProvider(this).get(SubjectThemeViewModel.class);
        lifecycle = (SubjectThemeViewModel.SubjectThemeLifecycle) viewModel.bindLifecycle(this);
        StatusBarUtil.StatusBarLightMode(this, true);
        setupToolbar();

        // The observers are registered before loadingController is built. This works because
        // LiveData dispatches only once the activity reaches STARTED, after all of onCreate has
        // run.
        observeData();
        setupLoadingController();
        setupRecyclerView();
        setupRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Evaluated on every resume, so the header style follows the current mIsOtherSubject value
        // rather than the one seen at creation.
        if (viewModel.mIsOtherSubject.getValue()) {
            binding.subjectBannerImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(viewModel.mImageUrl.getValue())
                    .placeholder(R.mipmap.theme_club_recommend_topic_default)
                    .transform(new CenterCrop())
                    .into(binding.subjectBannerImage);
            // With the banner shown, the grid gets a top padding dimension, and the toolbar
            // switches to white title text and the white back selector.
            int paddingLeft = getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_left);
            int paddingTop = getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_top);
            int paddingRight = getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_right);
            binding.subjectRecyclerview.setPadding(paddingLeft, paddingTop, paddingRight, 0);
            binding.subjectTopToolbar.tvSubjectThemeName.setTextColor(Color.WHITE);
            binding.subjectTopToolbar.ivSubjectThemeLeftBack.setBackgroundResource(
                    R.drawable.theme_club_left_back_white_selector);
        }else{
            // Without the banner the top padding is 0, and the toolbar reverts to the normal title
            // color and back selector, undoing anything an earlier resume set.
            binding.subjectBannerImage.setVisibility(View.GONE);
            int paddingLeft = getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_left);
            int paddingRight = getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_right);
            binding.subjectRecyclerview.setPadding(paddingLeft, 0, paddingRight, 0);
            binding.subjectTopToolbar.tvSubjectThemeName.setTextColor(
                    getResources().getColor(R.color.theme_club_subject_title_color));
            binding.subjectTopToolbar.ivSubjectThemeLeftBack.setBackgroundResource(
                    R.drawable.theme_club_left_back_selector);
        }
    }

    public final void observeData() {
        /** 加载视图的状态 */
        viewModel.mSubjectThemeUpdataLoadingView.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Each branch compares the unboxed Integer with a LoadingTag constant; values that
                // match no tag are ignored.
                if (integer == ThemeClubConfig.LoadingTag.DATA_LOADINGING) {
                    loadingController.showLoading();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT) {
                    loadingController.showNetworkError();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR) {
                    loadingController.showError();
                } else if (integer == ThemeClubConfig.LoadingTag.NO_NETWORK_TIP) {
                    // This tag only shows a toast and leaves the current loading view as it is.
                    Toast.makeText(SubjectThemeActivity.this,
                            getString(R.string.themeclub_no_network),Toast.LENGTH_SHORT).show();
                }
            }
        });

        /** 主题专题的名字 */
        viewModel.mSubjectNameList.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                binding.subjectTopToolbar.tvSubjectThemeName.setText(s);
            }
        });

        viewModel.mSubjectBeanThemeList.observe(this, new Observer<List<ThemesBean>>() {
            @Override
            public void onChanged(@Nullable List<ThemesBean> themesBeans) {
                // Any emission of the theme list, empty or not, ends the full-screen loading
                // state.
                loadingController.dismissLoading();
            }
        });

        /** 控制加载更多的状态 */
        viewModel.mThemeRefreshState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Success only stops the layout's load-more animation; NO_DATA and FAILURE instead
                // switch the custom footer to its finished or failed view.
                if (integer == ThemeClubConfig.RefreshTag.REFRESH_SUCCESS) {
                    binding.subjectThemeRefresh.finishLoadMore();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_NO_DATA) {
                    binding.footerview.loadFinsh();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_FAILURE) {
                    binding.footerview.loadFail();
                } else if (integer == ThemeClubConfig.RefreshTag.REFRESH_CAN_NOT_LOADMORE) {
                    /** 设置不启用加载更多 */
                    binding.subjectThemeRefresh.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
        });
    }

    public final void setupRefresh() {
        // The footer stays attached below the last item once no more data remains. Pull-to-refresh
        // is disabled, so paging happens only through load-more.
        binding.subjectThemeRefresh.setEnableFooterFollowWhenNoMoreData(true);
        binding.subjectThemeRefresh.setEnableRefresh(false);
        binding.subjectThemeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer switches to its loading look before the request is made.
                binding.footerview.loadMore();
                loadMoreData();
            }
        });

        //底部加载更多 加载失败时点击重新加载
        binding.footerview.getLoadFailedView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the failed view requests the page again without first calling
                // footerview.loadMore, unlike the load-more listener.
                loadMoreData();
            }
        });
    }

    public final void setupRecyclerView() {
        adapter = new SubjectThemeAdapter(viewModel, this);
        // Three spans means three themes per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.subjectRecyclerview.setLayoutManager(manager);
        binding.subjectRecyclerview.setAdapter(adapter);
    }

    public final void setupToolbar() {
        binding.subjectTopToolbar.setSubjectEvent(new SubjectEventHandler());
    }

}
