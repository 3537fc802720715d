/*
 * Holds the state behind a theme detail screen and hands it to the UI through LiveData fields: the
 * shown theme, random same-subject suggestions, download progress and completion, install state
 * and loading status. bindLifecycle creates the inner ThemeDetailLifecycle. On create it registers
 * with the download, theme-apply and apk-install subjects, and it takes the theme from a
 * "ThemeDetail" bundle extra or from the "pkg" query parameter of a scheme intent. On start it
 * requests detail data if nothing is shown yet. Network results return through its observer
 * callbacks, which store mThemeListModel or mThemePackageListModel, update mCurrentThemesBean and
 * mCurrentThemeId, and post the suggestions. Download events are matched to the shown theme
 * through ThemeClubConfig.DownloadTaskId, keyed by the theme id as a string.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.NetWorkUtils;
import com.tallalix.freemelite.themeclub.common.util.PreferencesUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.download.DownloadConfig;
import com.tallalix.freemelite.themeclub.download.DownloadModel;
import com.tallalix.freemelite.themeclub.download.DownloadObserver;
import com.tallalix.freemelite.themeclub.download.DownloadSubject;
import com.tallalix.freemelite.themeclub.httpservice.ThemeHttpService;
import com.tallalix.freemelite.themeclub.model.ThemeListModel;
import com.tallalix.freemelite.themeclub.model.ThemeModel;
import com.tallalix.freemelite.themeclub.model.ThemePackageListModel;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.observer.ApkInstallObserver;
import com.tallalix.freemelite.themeclub.observer.ThemeApplyObserver;
import com.tallalix.freemelite.themeclub.observer.ThemeObserver;
import com.tallalix.freemelite.themeclub.subject.ApkInstallSubject;
import com.tallalix.freemelite.themeclub.subject.MineWallpaperSubject;
import com.tallalix.freemelite.themeclub.subject.ThemeApplySubject;
import com.tallalix.freemelite.themeclub.subject.ThemeSubject;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeDetailViewModel extends BaseViewModel {
    public static final int RANDOM_THEME_COUNT = 3;
    public static final String TAG = "ThemeDetail";

    /**
     * The theme currently shown, set through postCurrentTheme; onStart treats a null value as
     * "detail not loaded yet".
     */
    public MutableLiveData<ThemesBean> mThemesBeanWrapper = new MutableLiveData<>();
    /**
     * Posted with the current bean whenever only local data can be shown (offline, request failure
     * or no single theme returned); when mMineSource is 1, onStart also checks it before
     * reloading.
     */
    public MutableLiveData<ThemesBean> mThemeNoMoreList = new MutableLiveData<>();
    public MutableLiveData<List<ThemesBean>> mSameSubjectShowThemesWrapper = new MutableLiveData<>();
    public MutableLiveData<Boolean> mScrollToTop = new MutableLiveData<>();
    public MutableLiveData<DownloadModel> mDownloadCompleted = new MutableLiveData<>();
    public MutableLiveData<Integer> mDownLoadProgressSize = new MutableLiveData<>();
    public MutableLiveData<Integer> mDownLoadStart = new MutableLiveData<>();
    public MutableLiveData<HashMap<String, Object>> mApkInstallSuccess = new MutableLiveData<>();
    public MutableLiveData<ArrayList<String>> mPreViewDataList = new MutableLiveData<>();
    /**
     * Loading state as one of the ThemeClubConfig.LoadingTag values.
     */
    public MutableLiveData<Integer> mThemeDetailUpdataLoadingView = new MutableLiveData<>();
    /**
     * Mirrors mMineSource once it is read from the bundle's "MineThemeFlag"; stays -1 when there
     * is no bundle.
     */
    public MutableLiveData<Integer> mMineSourceFlag = new MutableLiveData<>(-1);

    /**
     * Full same-subject list, current theme included, rebuilt on every getRandomSameSubjectThemes
     * call.
     */
    public List<ThemesBean> mSameSubjectThemes;
    public ThemesBean mCurrentThemesBean;
    public ThemeListModel mThemeListModel;
    public ThemePackageListModel mThemePackageListModel;
    /**
     * Set only by postCurrentTheme; used to leave the shown theme out of suggestions and as the
     * key into ThemeClubConfig.DownloadTaskId.
     */
    public int mCurrentThemeId;
    public int mCurrentDownloadId;
    /**
     * A value of 1 makes offline and failure paths show local previews through mThemeNoMoreList
     * instead of an error state.
     */
    public int mMineSource = -1;

    /**
     * Queued on AsyncHandler when a download completes; stores an entity built from whatever
     * mCurrentThemesBean is at the time it runs.
     */
    public Runnable mSaveThemeTask = new Runnable() {
        @Override
        public void run() {
            ThemeClubDatabase.getInstance(ThemeClubApplication.getGlobalContext()).themeDao().inster(ThemeInitUtils.getThemeEntity(mCurrentThemesBean));

        }
    };

    /**
     * Loads the locally available preview picture list for the current package; postValue is used,
     * which LiveData allows from any thread.
     */
    public Runnable mLoadPreviewTask = new Runnable() {
        public void run() {
            if (mCurrentThemesBean != null) {
                ArrayList<String> localDataList = ThemeInitUtils.getPicList(ThemeClubApplication.getGlobalContext(), mCurrentThemesBean.getPackageName());
                mPreViewDataList.postValue(localDataList);
            }
        }
    };

    /**
     * Requires mCurrentThemesBean to be set, since its package name selects where the preview
     * image is read from.
     */
    public Bitmap getThemePreBitmap(String imageName) {
        return ThemeInitUtils.getThemePreview(ThemeClubApplication.getGlobalContext(), mCurrentThemesBean.getPackageName(), imageName);
    }

    public ThemesBean getThemesBean() {
        return mCurrentThemesBean;
    }

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner owner) {
        return new ThemeDetailLifecycle(owner);
    }

    /**
     * Uses setValue, so it must run on the main thread. The full list in mSameSubjectThemes is
     * written back into whichever model is held, so the model keeps every theme, including the new
     * current one.
     */
    public void onNewIntent(ThemesBean themesBean) {
        mCurrentThemesBean = themesBean;
        postCurrentTheme(mCurrentThemesBean);
        List<ThemesBean> sameThemes = getRandomSameSubjectThemes();
        if (mThemeListModel != null) {
            mThemeListModel.setThemes(mSameSubjectThemes);
        } else if (mThemePackageListModel != null) {
            mThemePackageListModel.setSameSubjectThemes(mSameSubjectThemes);
        }
        mSameSubjectShowThemesWrapper.setValue(sameThemes);
    }

    /**
     * The list source is mThemeListModel first, then mThemePackageListModel, else empty. Example:
     * ids [5, 7, 9, 11] with mCurrentThemeId 7 gives index 1 removed, leaving [5, 9, 11] for the
     * random pick of RANDOM_THEME_COUNT. With duplicates only the first match is removed. indexOf
     * returns an index, so remove(int) deletes by position.
     */
    public final List<ThemesBean> getRandomSameSubjectThemes() {
        List<Integer> sameSubjectThemeIds = new ArrayList<>();
        List<ThemesBean> sameSubjectThemes = new ArrayList<>();
        if (mThemeListModel != null) {
            sameSubjectThemes = mThemeListModel.getThemes();
        } else if (mThemePackageListModel != null) {
            sameSubjectThemes = mThemePackageListModel.getSameSubjectThemes();
        }
        // The copies are taken before the current theme is removed below, so mSameSubjectThemes and
        // the model keep the full list.
        mSameSubjectThemes = new ArrayList<>();
        mSameSubjectThemes.addAll(sameSubjectThemes);
        sameSubjectThemes = new ArrayList<>(mSameSubjectThemes);
        for (ThemesBean theme : sameSubjectThemes) {
            sameSubjectThemeIds.add(theme.getId());
        }
        // Leave the currently shown theme out of the suggestions
        if (sameSubjectThemeIds.contains(mCurrentThemeId))
            sameSubjectThemes.remove(sameSubjectThemeIds.indexOf(mCurrentThemeId));
        return ThemeClubUtil.getRandomList(sameSubjectThemes, RANDOM_THEME_COUNT);
    }

    /**
     * theme must be non-null. mCurrentThemeId changes at once, while the LiveData value reaches
     * observers later on the main thread.
     */
    public final void postCurrentTheme(ThemesBean theme) {
        mThemesBeanWrapper.postValue(theme);
        mCurrentThemeId = theme.getId();
    }

    public void reportThemeDownloadData(int id) {
        ThemeHttpService themeHttpService = new ThemeHttpService();
        themeHttpService.reportThemeAndWallpaperDownloadData(id, 2);
    }

    public class ThemeDetailLifecycle implements LifecycleObserver, ThemeObserver, DownloadObserver, ThemeApplyObserver, ApkInstallObserver {
        public DownloadSubject mDownloadSubject;
        public WeakReference<DownloadObserver> mDownloadObserverRef;
        public ThemeApplySubject mThemeApplySubject;
        public ThemeSubject mThemeSubject;
        public ApkInstallSubject mApkInstallSubject;

        public Intent mIntent;

        /**
         * Registering with the owner's lifecycle is what makes the annotated methods below run.
         * The intent is captured only for Activity owners; otherwise mIntent stays null and
         * onCreate stops after registering the subjects.
         */
        public ThemeDetailLifecycle(LifecycleOwner owner) {
            owner.getLifecycle().addObserver(this);
            if (owner instanceof Activity) {
                mIntent = ((Activity) owner).getIntent();
            }
        }

        /**
         * The model is stored even when null; then no suggestions are posted, and later suggestion
         * lists fall back to mThemePackageListModel.
         */
        public final void handleSameSubjectThemes(ThemeListModel themeListModel) {
            mThemeListModel = themeListModel;
            if (themeListModel != null) {
                List<ThemesBean> themesBeanList = getRandomSameSubjectThemes();
                mSameSubjectShowThemesWrapper.postValue(themesBeanList);
            }
        }

        /**
         * Registration here pairs with the unregister in onPause, so theme callbacks arrive only
         * between start and pause. A reload happens only when a bean is known and nothing has been
         * shown yet. This keeps returns to the screen from issuing new requests. With no bean
         * (scheme launch), onCreate has already started the request.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            if (mThemeSubject == null) {
                mThemeSubject = new ThemeSubject();
            }
            mThemeSubject.register(this);
            if (mCurrentThemesBean != null) {
                if (mMineSource == 1) {
                    if (mThemeNoMoreList.getValue() == null && mThemesBeanWrapper.getValue() == null) loadThemeDetailData();
                } else if (mThemesBeanWrapper.getValue() == null) {
                    loadThemeDetailData();
                }
            }
        }

        /**
         * ON_CREATE runs before ON_START, so a bean read here is available to onStart. The bundle
         * is read only while no bean is held. Any other launch without a URI scheme ends in the
         * network-error loading state.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            mDownloadSubject = new DownloadSubject();
            mDownloadObserverRef = mDownloadSubject.register(this);
            mThemeApplySubject = ThemeApplySubject.getInstance();
            mThemeApplySubject.register(this);
            mApkInstallSubject = new ApkInstallSubject();
            mApkInstallSubject.register(this);
            DebugUtil.debugTheme(TAG, ">>>>>>>>mIntent ==" + mIntent);
            if (mIntent == null) {
                return;
            }
            Bundle bundle = mIntent.getBundleExtra("ThemeDetail");
            if (bundle != null && mCurrentThemesBean == null) {
                mCurrentThemesBean = (ThemesBean) bundle.getSerializable("ThemesBean");
                mMineSource = bundle.getInt("MineThemeFlag", -1);
                mMineSourceFlag.setValue(mMineSource);
            } else if (!TextUtils.isEmpty(mIntent.getScheme())) {
                DebugUtil.debugTheme(TAG, ">>>>>>>>getData ==" + mIntent.getData());
                // A scheme launch needs network access and at least one "pkg" query value; only
                // the first value is requested.
                if (!NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext()) || mIntent.getData() == null || mIntent.getData().getQueryParameters("pkg") == null || mIntent.getData().getQueryParameters("pkg").size() <= 0) {
                    mThemeDetailUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT);
                    return;
                }
                DebugUtil.debugTheme(TAG, ">>>>>>>>getQueryParameters ==" + mIntent.getData().getQueryParameters("pkg").get(0));
                ThemeHttpService themeHttpService = new ThemeHttpService();
                themeHttpService.requestThemeDataByPackageName(mIntent.getData().getQueryParameters("pkg").get(0));
            } else {
                mThemeDetailUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT);
            }
        }

        /**
         * A bean with id 0 carries only a package name. With no suggestions yet it is fetched by
         * package when online, or shown from local previews when offline. If suggestions already
         * exist, only the loading state is posted. For other ids the theme is posted and the whole
         * same-subject list is requested (offset 0, count Integer.MAX_VALUE). Once suggestions
         * exist this happens even offline. Offline with none, it falls back as mMineSource
         * decides.
         */
        public void loadThemeDetailData() {
            mThemeDetailUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADINGING);
            if (mCurrentThemesBean != null) {
                if (mCurrentThemesBean.getId() == 0) {
                    if (mSameSubjectShowThemesWrapper.getValue() == null) {
                        if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                            ThemeHttpService themeHttpService = new ThemeHttpService();
                            themeHttpService.requestThemeDataByPackageName(mCurrentThemesBean.getPackageName());
                        } else {
                            mThemeNoMoreList.postValue(mCurrentThemesBean);
                            AsyncHandler.post(mLoadPreviewTask);
                        }
                    }
                } else {
                    if (mSameSubjectShowThemesWrapper.getValue() == null) {
                        if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                            postCurrentTheme(mCurrentThemesBean);
                            ThemeHttpService themeHttpService = new ThemeHttpService();
                            themeHttpService.requestSameSubjectTheme(mCurrentThemesBean.getSubjectId(), 0, Integer.MAX_VALUE, ThemeClubConfig.ThemeTag.SAME_SUBJECT_THEME_FAILURE);
                        } else {
                            if (mMineSource == 1) {
                                mThemeNoMoreList.postValue(mCurrentThemesBean);
                                AsyncHandler.post(mLoadPreviewTask);
                            } else {
                                mThemeDetailUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT);
                            }
                        }
                    } else {
                        postCurrentTheme(mCurrentThemesBean);
                        ThemeHttpService themeHttpService = new ThemeHttpService();
                        themeHttpService.requestSameSubjectTheme(mCurrentThemesBean.getSubjectId(), 0, Integer.MAX_VALUE, ThemeClubConfig.ThemeTag.SAME_SUBJECT_THEME_FAILURE);

                    }
                }
            } else {
                // Reached with no bean, which requires mIntent with data carrying a "pkg" query
                // parameter; the first value is used.
                DebugUtil.debugTheme(TAG, ">>>>>>>>getData ==" + mIntent.getData());
                DebugUtil.debugTheme(TAG, ">>>>>>>>getQueryParameters ==" + mIntent.getData().getQueryParameters("pkg").get(0));
                if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                    ThemeHttpService themeHttpService = new ThemeHttpService();
                    themeHttpService.requestThemeDataByPackageName(mIntent.getData().getQueryParameters("pkg").get(0));
                } else {
                    mThemeDetailUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT);
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
        }

        /**
         * Re-registered on the next onStart.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            if (mThemeSubject != null) {
                mThemeSubject.unregister(this);
            }
        }

        @Override
        public void onMainThemeLoadSuccessful(ThemeModel themeModel) {
        }

        @Override
        public void onSameSubjectThemeLoadSuccessful(ThemeListModel themeListModel) {
            handleSameSubjectThemes(themeListModel);
        }

        /**
         * Opens the chosen theme, stores an empty string as the saved wallpaper path, and tells
         * the mine-wallpaper view to refresh.
         */
        @Override
        public void onThemeConfirm(String packageName) {
            DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailViewModel onThemeConfirm !!! ");
            ThemeClubRouter.launchToNewTheme(ThemeClubApplication.getGlobalContext(), packageName);
            PreferencesUtils.putString(ThemeClubApplication.getGlobalContext(), "pre_wallpaper_use_path", "");
            MineWallpaperSubject mineWallpaperSubject = new MineWallpaperSubject();
            mineWallpaperSubject.handleUpdataMineWallpaperView(true);
        }

        /**
         * themeModel must be non-null. It is stored before getRandomSameSubjectThemes runs, yet an
         * already held mThemeListModel still takes precedence as the suggestion source.
         */
        @Override
        public void onPackNameThemeLoadSuccessful(ThemePackageListModel themeModel) {
            DebugUtil.debugTheme(TAG, ">>>>model = " + themeModel.getSingleTheme());
            mThemePackageListModel = themeModel;
            if (themeModel.getSingleTheme() != null) {
                mCurrentThemesBean = themeModel.getSingleTheme();
                postCurrentTheme(themeModel.getSingleTheme());
                List<ThemesBean> sameThemes = getRandomSameSubjectThemes();
                mSameSubjectShowThemesWrapper.postValue(sameThemes);
            } else {
                mThemeNoMoreList.postValue(mCurrentThemesBean);
                AsyncHandler.post(mLoadPreviewTask);
            }
        }

        /**
         * Both known failure types are handled the same way; any other erroType is ignored.
         */
        @Override
        public void onThemeFailure(int erroType, Exception exception) {
            if (erroType == ThemeClubConfig.ThemeTag.SAME_SUBJECT_THEME_FAILURE) {
                if (mMineSource == 1) {
                    mThemeNoMoreList.postValue(mCurrentThemesBean);
                    AsyncHandler.post(mLoadPreviewTask);
                } else {
                    mThemeDetailUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                }
            } else if (erroType == ThemeClubConfig.ThemeTag.THEME_DETAIL_PACKAGE) {
                if (mMineSource == 1) {
                    mThemeNoMoreList.postValue(mCurrentThemesBean);
                    AsyncHandler.post(mLoadPreviewTask);
                } else {
                    mThemeDetailUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                }
            }
        }

        /**
         * The callback is moved to the UI thread so setValue is legal. Progress is reported only
         * when the task id stored for the shown theme matches.
         */
        @Override
        public void progress(final int id, final long soFarBytes, final long totalBytes) {
            AsyncHandler.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == ThemeClubConfig.DownloadTaskId.get(String.valueOf(mCurrentThemeId))) {
                        return;
                    } else {
                        mCurrentDownloadId = ThemeClubConfig.DownloadTaskId.get(String.valueOf(mCurrentThemeId));
                        // Only report progress of the download belonging to the shown theme
                        if (mCurrentDownloadId == id) {
                            // Example: 1234 of 10000 bytes gives 0.1234, rounded half-up to 0.12,
                            // then 12. The 1.0 forces double division. A totalBytes of 0 yields
                            // infinity or NaN, which the BigDecimal constructor rejects with
                            // NumberFormatException.
                            BigDecimal decimal = new BigDecimal(soFarBytes * 1.0 / totalBytes);
                            int progress = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
                            mDownLoadProgressSize.setValue(progress);
                        }
                    }
                }
            });
        }

        @Override
        public void started(int id) {
            if (mCurrentThemesBean != null) {
                mCurrentThemesBean.setThemeState(1);
                ThemeClubConfig.DownloadTaskId.put(String.valueOf(mCurrentThemeId), id);
                mDownLoadStart.postValue(id);
            }
        }

        @Override
        public void completed(DownloadModel downloadModel) {
            DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailViewModel download completed");
            mDownloadCompleted.postValue(downloadModel);
            AsyncHandler.removeTask(mSaveThemeTask);
            AsyncHandler.post(mSaveThemeTask);
            String apkFilePath = DownloadConfig.getSaveDownloadPath() + ThemeApplyUtils.getThemeFilePath(mCurrentThemesBean);
            PreferencesUtils.putString(ThemeClubApplication.getGlobalContext(), "pre_theme_club_apk_path" + mCurrentThemesBean.getPackageName(), apkFilePath);
            reportThemeDownloadData(mCurrentThemeId);
            // Removes by value: one entry whose task id equals the finished download's id is
            // dropped from the map.
            ThemeClubConfig.DownloadTaskId.values().remove(downloadModel.getId());
        }

        @Override
        public void paused(int id, int soFarBytes, int totalBytes) {
        }

        @Override
        public void error(int id) {
        }

        @Override
        public void apkInstallState(String packageName, boolean isInstall) {
            DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailViewModel apkInstallState" + " install =" + isInstall);
            HashMap<String, Object> preInstallState = new HashMap<>();
            preInstallState.put("packageName", packageName);
            preInstallState.put("install", isInstall);
            mApkInstallSuccess.postValue(preInstallState);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            DebugUtil.debugTheme(TAG, ">>>>>ThemeDetailViewModel download completed");
            mDownloadSubject.unregister(mDownloadObserverRef);
            mThemeApplySubject.unregister();
            mApkInstallSubject.unregister(this);
        }
    }
}
