/*
 * Shows the detail screen for one theme. First use is gated behind a consent dialog, and the view
 * model's LiveData streams then drive what the layout shows: loading state, theme info, preview
 * lists, download progress and install results. The data observers store the current bean in
 * themeBean, and a full load also derives themeFilePath. updateDownloadState reads both to label
 * the action button as use, install or download. A finished download starts installation of the
 * saved file, and back navigation reopens the theme club list when the screen was started from a
 * URI scheme.
 */
package com.tallalix.freemelite.themeclub.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.XySharePreference;
import com.tallalix.commonxy.dialog.XyMainDialog;
import com.tallalix.commonxy.view.XyMainView;
import com.tallalix.freemelite.common.Router;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.common.util.Utilities;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeProtoManger;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.StatusBarUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ActivityThemeDetailBinding;
import com.tallalix.freemelite.themeclub.download.DownloadConfig;
import com.tallalix.freemelite.themeclub.download.DownloadModel;
import com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.loading.LoadingInterface;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.ui.SpaceItemDecoration;
import com.tallalix.freemelite.themeclub.ui.adapter.ThemeDetailPreviewAdapter;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;
import com.tallalix.launcher.googlead.GoogleAdUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener itself; initView registers it on the download area and the toolbar
 * back area.
 */
public class ThemeDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public static final String TAG = "ThemeDetailActivity";
    public ActivityThemeDetailBinding binding;
    public ThemeDetailEventHandler eventHandler;
    public ThemeDetailViewModel viewModel;
    /**
     * Returned by bindLifecycle and cast to the view model's inner type; both retry handlers of
     * the loading controller reload through it.
     */
    public ThemeDetailViewModel.ThemeDetailLifecycle mThemeLifecycle;
    /**
     * Kept in a field because the agree and cancel callbacks, built inside the dialog's own
     * constructor call, must reach the dialog to close it.
     */
    public XyMainDialog dialog;
    /**
     * Set by the install result observer, so onResume can restore the use label when the screen
     * comes back to the foreground after an install.
     */
    public boolean installed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme_detail);
        StatusBarUtil.StatusBarLightMode(this,true);
        viewModel = new ViewModelProvider(this).get(ThemeDetailViewModel.class);
        mThemeLifecycle = (ThemeDetailViewModel.ThemeDetailLifecycle) viewModel.bindLifecycle(this);

        // Until the consent flag is stored, views are not wired here; the dialog's agree callback
        // calls initView instead, so no observer is attached before consent.
        if (!ThemeClubUtil.getFirstProtocolIsOK(this)) {
            DebugUtil.debugTheme("jdoe",">>>>>>>>mIntent111 ==" +getIntent());
            showProtocolDialog();
        } else {
            // Consent was already stored, so the proto manager is notified at once, matching what
            // setXyValue does when the dialog saves an accepted flag.
            ThemeProtoManger.getInstance().protoOk(getApplicationContext());
            initView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad banner tied to this activity after the base teardown.
        GoogleAdUtils.releseBanner(ThemeDetailActivity.this);
    }

    /**
     * Order matters: the bindings get the view model first, and the loading controller must exist
     * before observeViewModel because its observers call it. The three horizontal lists are
     * attached last.
     */
    public final void initView() {
        setupBinding();
        // Builds the overlay on the detail container. A network error and a generic error both
        // retry the same way, by reloading the theme detail data.
        loadingController = new LoadingController.Builder(this, binding.themeDetailRelative)
                .setLoadingImageResource(R.drawable.loading_frame_anim)
                .setLoadingMessage(getString(R.string.LoadingController_loading_message))
                .setErrorMessage(getString(R.string.LoadingController_error_message))
                .setErrorImageResoruce(R.mipmap.theme_club_error_drawable)
                .setOnNetworkErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        mThemeLifecycle.loadThemeDetailData();
                    }
                }).setOnErrorRetryClickListener(new LoadingInterface.OnClickListener() {
                    @Override
                    public void onClick() {
                        mThemeLifecycle.loadThemeDetailData();
                    }
                }).build();
        observeViewModel();
        setupThemePreviews();
        setupSimilarThemes();

        binding.themeDetailDownloadRelative.setOnClickListener(this);
        binding.themeDetailTopToolbar.backLayout.setOnClickListener(this);
    }

    /**
     * Each call builds a fresh adapter with the given sort constant, so one adapter class serves
     * the preview, similar-theme and no-data lists. Items are spaced by a dimension resource and
     * scroll horizontally.
     */
    public final void setupPreviewList(RecyclerView recyclerView, int from) {
        ThemeDetailPreviewAdapter adapter = new ThemeDetailPreviewAdapter(ThemeDetailActivity.this, viewModel);
        adapter.setAdapterSort(from);
        recyclerView.setAdapter(adapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom));
        recyclerView.addItemDecoration(spaceItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * One event handler instance is shared by the main layout and the included toolbar, so both
     * dispatch to the same object.
     */
    public final void setupBinding() {
        binding.themeDetailTopToolbar.setThemeDetailViewModel(viewModel);
        binding.setContext(this);
        binding.setThemeDetailViewModel(viewModel);
        eventHandler = new ThemeDetailEventHandler();
        binding.setThemeDetailEvent(eventHandler);
        binding.themeDetailTopToolbar.setThemeDetailEvent(eventHandler);
    }

    public LoadingController loadingController;

    public final void observeViewModel() {
        viewModel.mThemeDetailUpdataLoadingView.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailActivity LoadingView onChanged : integer = " + integer);
                // Maps the three loading tags onto the controller; any other value leaves the
                // overlay unchanged.
                if (integer == ThemeClubConfig.LoadingTag.DATA_LOADINGING) {
                    loadingController.showLoading();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT) {
                    loadingController.showNetworkError();
                } else if (integer == ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR) {
                    loadingController.showError();
                }
            }
        });

        // Whatever its content, the arrival of the similar-themes list is taken as the end of
        // loading, and the overlay is dismissed.
        viewModel.mSameSubjectShowThemesWrapper.observe(this, new Observer<List<ThemesBean>>() {
            @Override
            public void onChanged(@Nullable List<ThemesBean> themesBeans) {
                DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailActivity LoadingView dismissLoading!!! ");
                loadingController.dismissLoading();
            }
        });
        viewModel.mDownloadCompleted.observe(this, (m) -> onDownloadCompleted(m));
        viewModel.mDownLoadProgressSize.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The first progress update swaps the button for the progress bar if no start
                // event has done so already; later updates only move the bar.
                if (binding.themeDetailProgressbarId.getVisibility() == View.GONE) {
                    binding.themeDetailDownload.setVisibility(View.GONE);
                    binding.themeDetailProgressbarId.setVisibility(View.VISIBLE);
                }
                binding.themeDetailProgressbarId.setProgress(integer);
            }
        });
        viewModel.mDownLoadStart.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                binding.themeDetailDownload.setVisibility(View.GONE);
                binding.themeDetailProgressbarId.setVisibility(View.VISIBLE);
            }
        });

        // Fires when the theme has no full detail. The scroll content is replaced by the no-data
        // layout.
        viewModel.mThemeNoMoreList.observe(this, new Observer<ThemesBean>() {
            @Override
            public void onChanged(@Nullable ThemesBean bean) {
                if (bean == null)
                    return;
                // Cleared before updateDownloadState, so that call closes the screen unless the
                // theme's package is already installed.
                mThemeLoaded = false;
                binding.themeDetailScrollView.setVisibility(View.GONE);
                binding.llThemeNoData.setVisibility(View.VISIBLE);
                loadingController.dismissLoading();
                themeBean = bean;

                binding.setThemesBean(bean);
                binding.themeDetailTopToolbar.setThemesBean(bean);
                bindTitle(bean);

                // Only the title is bound here, not author, size or count, and the no-data preview
                // list is attached each time this fires.
                setupNoDataPreviewList();
                updateDownloadState();

                // The flag limits the native ad to one insertion per activity instance, even if
                // this observer fires again.
                if (!mAdShown) {
                    GoogleAdUtils.addNativeAd(ThemeDetailActivity.this,"theme_detail_native_adslot", binding.adContainer);
                    mAdShown = true;
                }
            }
        });

        //加载主题数据
        viewModel.mThemesBeanWrapper.observe(this, new Observer<ThemesBean>() {
            @Override
            public void onChanged(@Nullable ThemesBean themesBean) {
                // Set before updateDownloadState so it takes the MD5 check branch rather than
                // finishing.
                mThemeLoaded = true;
                binding.llThemeNoData.setVisibility(View.GONE);
                binding.themeDetailScrollView.setVisibility(View.VISIBLE);
                themeBean = themesBean;
                bindThemeInfo(themesBean);
                binding.setThemesBean(themesBean);
                // Download directory plus the bean's relative file path. It is assigned only on
                // this full-data path, and the MD5 check and the installer both read it.
                themeFilePath = DownloadConfig.getSaveDownloadPath() + ThemeApplyUtils.getThemeFilePath(themesBean);
                // Hidden by default; updateDownloadState shows it again if the package turns out
                // to be installed.
                binding.themeDetailTopToolbar.rlThemeDetailUninstall.setVisibility(View.GONE);
                binding.themeDetailTopToolbar.setThemesBean(themesBean);
                updateDownloadState();
            }
        });

    }

    public ThemesBean themeBean;
    public boolean mThemeLoaded;
    public boolean mAdShown = false;
    /**
     * Writes the name to both the toolbar title and the no-data title, so either layout shows it.
     */
    public final void bindTitle(ThemesBean themes) {
        binding.themeDetailTopToolbar.tvThemeDetailThemeName.setText(themes.getName());
        binding.tvThemeNoDataTitle.setText(themes.getName());
    }

    public final void bindThemeInfo(ThemesBean data) {
        binding.themeDetailTopToolbar.tvThemeDetailThemeName.setText(data.getName());
        binding.tvThemeDetailAuthor.setText(String.format(getResources().getString(R.string.theme_club_theme_author), data.getAuthor()));
        // The file size arrives as a string and is parsed with Long.valueOf before formatting; a
        // non-numeric value would throw NumberFormatException.
        binding.tvThemeDetailFileSize.setText(String.format(getResources().getString(R.string.theme_club_file_size), ThemeClubUtil.formatFileSize(Long.valueOf(data.getFileSize()))));
        binding.tvThemeDetailDownloadCount.setText(String.format(getResources().getString(R.string.theme_club_download_count), data.getDownloadNumber()));
    }

    public String themeFilePath;

    /**
     * Always resets to the button first, hiding any progress bar even when there is no bean yet.
     * An installed package then gives the use label and shows uninstall. Otherwise, a saved file
     * whose MD5 matches gives the install label. Otherwise the download label is shown.
     */
    public final void updateDownloadState() {
        binding.themeDetailProgressbarId.setVisibility(View.GONE);
        binding.themeDetailDownload.setVisibility(View.VISIBLE);
        if (themeBean == null)
            return;


        if (Utilities.checkInstalled(this, themeBean.getPackageName())) {    //使用
            binding.themeDetailDownload.setText(getString(R.string.theme_club_use_text));
            binding.themeDetailTopToolbar.rlThemeDetailUninstall.setVisibility(View.VISIBLE);
        } else {
            if (mThemeLoaded) {
                // Compares the bean's expected MD5 with the file at themeFilePath, which the
                // full-data observer set just before.
                boolean result = AppUtils.checkIfDownSuccessByMD5(themeBean.getFileMD5(), new File(themeFilePath));

                if (result) {    //安装
                    binding.themeDetailDownload.setText(getString(R.string.theme_club_install_text));
                } else {        //下载

                    boolean showAdFalg = CommonPreferences.get().getBoolean("themeclub_rewardvideo_ad_key", false);
                    DebugUtil.debugAds(TAG, "startDownload getShowAd==" + themeBean.getShowAd() + ">>> flag==" + showAdFalg);
                    // The ad variant of the download text needs both showAd == 1 and the
                    // preference flag true. For example, showAd 1 with the flag false gives the
                    // plain download text.
                    binding.themeDetailDownload.setText(getString((themeBean.getShowAd() == 1) && showAdFalg ? R.string.theme_club_download_showad_text : R.string.theme_club_download_text));
                    binding.themeDetailTopToolbar.rlThemeDetailUninstall.setVisibility(View.GONE);
                }
            } else {
                // Reached when only the no-data bean was shown and the package is not installed,
                // so the screen closes.
                finish();
            }
        }
    }

    public final void setupNoDataPreviewList() {
        setupPreviewList(binding.rvThemeNoDataPreview, ThemeDetailPreviewAdapter.PREVIEW_SORT_NO_DATA);
    }
    public final void setupThemePreviews() {
        setupPreviewList(binding.rvThemePreview, ThemeDetailPreviewAdapter.PREVIEW_SORT);
    }

    public final void setupSimilarThemes() {
        setupPreviewList(binding.rvSimilarTheme, ThemeDetailPreviewAdapter.SAME_SUBJECT_THEME_SORT);
    }

    /**
     * Builds the consent dialog from three text resources, the app icon and a styled span. The
     * preferences interface lets the dialog read and write the stored consent flag through
     * ThemeClubUtil.
     */
    public final void showProtocolDialog() {
        SpannableStringBuilder style = ThemeClubUtil.getSpannableStringBuilder(this);
        dialog = new XyMainDialog(this, new XyMainUtil.Builder()
                .content1(getResources().getString(R.string.themeclub_protocol_greet_text))
                .content2(getResources().getString(R.string.theme_club_app_name))
                .content3(getResources().getString(R.string.themeclub_protocol_introduction_text))
                .icon(this.getDrawable(R.drawable.ic_app_theme))
                .spann(style)
                .viewInterface(new XyMainView.XyMainViewInterface() {
                    @Override
                    public void agree() {
                        // Continues with initView, the same setup onCreate runs when consent was
                        // already stored.
                        dialog.cancel();
                        initView();
                    }

                    @Override
                    public void cancel() {
                        // Declining closes the screen, skipping finish if it is already finishing.
                        dialog.cancel();
                        if (!isFinishing())
                            finish();
                    }
                })
                .preferencesInterface(new XySharePreference.SharedPreferencesInterface() {
                    @Override
                    public boolean getXyValue() {
                        return ThemeClubUtil.getFirstProtocolIsOK(ThemeDetailActivity.this);
                    }

                    @Override
                    public void setXyValue(boolean xyValue) {
                        ThemeClubUtil.setFirstProtocolIsOK(ThemeDetailActivity.this,xyValue);
                        // Only an accepted value notifies the proto manager; storing false just
                        // records the flag.
                        if (xyValue) ThemeProtoManger.getInstance().protoOk(getApplicationContext()); }
                })
                .build());
        // Button labels are replaced after build by looking up the cancel and agree views inside
        // the dialog's main view.
        TextView cancel = dialog.getXyMainView().findViewById(R.id.cancel);
        TextView agree = dialog.getXyMainView().findViewById(R.id.agree);
        cancel.setText(getResources().getString(R.string.discovery_cancel));
        agree.setText(getResources().getString(R.string.discovery_agree));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is treated like declining. Returning false does not mark the event
                // consumed.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dialog.cancel();
                    if (!isFinishing())finish();
                }
                return false;
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, a cancelled result restores the install label; other results
        // leave the text as it is.
        if (requestCode == 2019) {
            if (resultCode == RESULT_CANCELED) {
                binding.themeDetailDownload.setText(getString(R.string.theme_club_install_text));

            }
        }
    }

    @Override
    public void onBackPressed() {
        // A non-null scheme marks a launch from a URI. The theme club list is opened and this
        // screen finished, instead of the default back behaviour.
        if (getIntent() != null && getIntent().getScheme() != null) {
            openThemeClub();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public final void openThemeClub() {
        // Falls back to type 0 when there is no intent or the extra is missing.
        int themeType = 0;
        if (getIntent() != null) {
            themeType = getIntent().getIntExtra("themeclubtype", 0);
        }
        Router.startThemeClubActivity(this, themeType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_layout) {
            // Unlike onBackPressed, finish runs here whether or not the theme club list was
            // opened.
            if (getIntent() != null && getIntent().getScheme() != null) {
                openThemeClub();
            }
            finish();
        }
    }

    private void onDownloadCompleted(DownloadModel downloadModel) {
        if (themeBean==null) return;
        DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailActivity State = " + themeBean.getThemeState());
        // Acts only when the bean's state is 1, and resets it to 0 first, so a repeated completion
        // event does not start a second install.
        if (themeBean.getThemeState() == 1) {
            themeBean.setThemeState(0);
            binding.themeDetailDownload.setVisibility(View.VISIBLE);
            binding.themeDetailProgressbarId.setVisibility(View.GONE);
            binding.themeDetailDownload.setText(getString(R.string.theme_club_installing_text));
            // Hands the file at themeFilePath to the installer while the button shows the
            // installing label.
            AppUtils.installTheme(this, themeFilePath);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later scheme and extra checks in back handling read the
        // newest launch.
        setIntent(intent);
        if(intent != null){
            Bundle bundle = intent.getBundleExtra("ThemeDetail");
            if (bundle != null) {
                ThemesBean detailBean = (ThemesBean)bundle.getSerializable("ThemesBean");
                // A missing bean or id 0 means there is no theme to show, and the new intent is
                // ignored.
                if (detailBean != null && detailBean.getId() != 0) {
                    viewModel.onNewIntent(detailBean);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the use label after returning from an install, since the result may have
        // arrived while the screen was not visible.
        if (installed) {
            binding.themeDetailDownload.setText(getString(R.string.theme_club_use_text));
            binding.themeDetailTopToolbar.rlThemeDetailUninstall.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns early when the view model is absent, so the observers below are never attached
        // without one.
        if (viewModel == null)
            return;

        viewModel.mScrollToTop.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    // Resets the value to false after scrolling, so a redelivered true does not
                    // scroll again.
                    binding.themeDetailScrollView.smoothScrollTo(0, 0);
                    // release
                    viewModel.mScrollToTop.setValue(false);
                }
            }
        });

        // The map carries a package name and an install flag. The result is applied only when the
        // package matches the current theme.
        viewModel.mApkInstallSuccess.observe(this, new Observer<HashMap<String, Object>>() {
            @Override
            public void onChanged(@Nullable HashMap<String, Object> map) {
                String pkgName = (String) map.get("packageName");
                Boolean install = ((Boolean) map.get("install")).booleanValue();
                DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailActivity packageName = " + pkgName);
                DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailActivity install = " + install);

                if (pkgName.equals(themeBean.getPackageName())) {
                    installed = install != null && install;

                    applyInstallResult(installed);
                }
            }
        });
        // Refreshes the button each time the screen starts, for example after returning from the
        // system installer.
        updateDownloadState();
    }

    /**
     * A successful install shows the use label and the uninstall control.
     */
    public final void applyInstallResult(boolean install) {
        if(install) {
            binding.themeDetailDownload.setText(getString(R.string.theme_club_use_text));
            binding.themeDetailTopToolbar.rlThemeDetailUninstall.setVisibility(View.VISIBLE);
        } else {
            // If the view model's source flag is 1, a failed install closes the screen. Otherwise
            // the download label is restored by the same showAd and preference rule as
            // updateDownloadState.
            if (viewModel.mMineSourceFlag.getValue() == 1) {
                finish();
            } else {

                boolean flag = CommonPreferences.get().getBoolean("themeclub_rewardvideo_ad_key", false);

                DebugUtil.debugAds(TAG,"startDownload getShowAd==" + themeBean.getShowAd() + ">>> flag==" + flag);
                binding.themeDetailDownload.setText(getString((themeBean.getShowAd() == 1) && flag ? R.string.theme_club_download_showad_text : R.string.theme_club_download_text));
                binding.themeDetailTopToolbar.rlThemeDetailUninstall.setVisibility(View.GONE);
            }
        }
    }
}
