/*
 * Does the same paged subject loading as the theme screen, but for wallpapers. ON_CREATE reads the
 * subject id and name from the Activity's "WallpaperSubject" bundle. ON_RESUME registers with a
 * WallpaperSubject and makes the first request while no list exists, and ON_PAUSE unregisters.
 * Responses arrive through WallpaperObserver callbacks, which post the page, the loading-view
 * state and the load-more state. loadedWallpaperCount is the offset for each request, and
 * isShowReloadView routes errors either to the full-page view or to the load-more state.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.NetWorkUtils;
import com.tallalix.freemelite.themeclub.httpservice.ThemeHttpService;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.model.WallpaperListModel;
import com.tallalix.freemelite.themeclub.model.WallpaperModel;
import com.tallalix.freemelite.themeclub.observer.WallpaperObserver;
import com.tallalix.freemelite.themeclub.subject.WallpaperSubject;

import java.util.List;

/**
 * @note 订阅壁纸viewModel
 */
public class SubjectWallpaplerViewModel extends BaseViewModel {
    public MutableLiveData<List<WallpaperBean>> mSubjectWallpaperListWrapper = new MutableLiveData<>();
    public MutableLiveData<String> mSubjectNameList = new MutableLiveData<>();
    public MutableLiveData<Integer> mSubjectWallpaperUpdataLoadingView = new MutableLiveData<>();
    public MutableLiveData<Integer> mWallpaperLoadMore = new MutableLiveData<>();
    public int mSubjectId;
    public String mSubjectName;
    public static final String TAG = "SubjectWallpapler";
    /**
     * Offset for requestSameSubjectWallpaper; it increases only on the REFRESH_SUCCESS branch of
     * the success callback.
     */
    private int loadedWallpaperCount = 0;
    private int pageSize = 9;
    /**
     * Cleared by the first non-empty page; from then on, errors are reported through
     * mWallpaperLoadMore instead of the loading view.
     */
    private boolean isShowReloadView = true;

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner owner) {
        return new SubjectWallpaperLifecycle(owner);
    }

    public class SubjectWallpaperLifecycle implements LifecycleObserver, WallpaperObserver {
        public Intent intent;
        public WallpaperSubject wallpaperSubject;

        public SubjectWallpaperLifecycle(LifecycleOwner lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);
            if ((lifecycleOwner instanceof Activity)) {
                intent = ((Activity) lifecycleOwner).getIntent();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            if (intent != null) {
                Bundle bundle = intent.getBundleExtra("WallpaperSubject");
                // Requires the intent to carry a "WallpaperSubject" bundle; the id is read on
                // every ON_CREATE, but the name only while none is stored.
                mSubjectId = bundle.getInt("WallpaperSubjectId");
                if (mSubjectName == null) {
                    mSubjectName = bundle.getString("WallpaperSubjectName");
                    publishSubjectName(mSubjectName);
                }
            }
        }


        public void loadWallpaperSubjectData() {
            // Posted before the connectivity check, so an offline start switches straight from
            // loading to the network-error state.
            mSubjectWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADINGING);
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                ThemeHttpService themeHttpService = new ThemeHttpService();
                themeHttpService.requestSameSubjectWallpaper(mSubjectId, loadedWallpaperCount, pageSize, ThemeClubConfig.WallpaperTag.SUBJECT_WALLPAPER_FAILURE);
            } else {
                mSubjectWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT);
            }
        }

        public void loadWallpaperSubjectMoreData() {
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                // Example: after a first page of 9, the next request uses offset 9. A first page
                // shorter than 9 leaves the offset at 0, so REFRESH_NO_DATA is posted and nothing
                // is requested.
                if (loadedWallpaperCount >= pageSize) {
                    ThemeHttpService themeHttpService = new ThemeHttpService();
                    themeHttpService.requestSameSubjectWallpaper(mSubjectId, loadedWallpaperCount, pageSize, ThemeClubConfig.WallpaperTag.SUBJECT_WALLPAPER_FAILURE);
                } else {
                    mWallpaperLoadMore.postValue(ThemeClubConfig.RefreshTag.REFRESH_NO_DATA);
                }
            } else {
                // When offline, both the loading view and the load-more state are updated, so the
                // footer stops waiting as well as showing the tip.
                mSubjectWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.NO_NETWORK_TIP);
                mWallpaperLoadMore.postValue(ThemeClubConfig.RefreshTag.REFRESH_FAILURE);
            }

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            DebugUtil.debugTheme(TAG, ">>>>>>>>>>>>>wallpaper onResume =========");
            if (wallpaperSubject == null) {
                wallpaperSubject = new WallpaperSubject();
            }
            // Registered again on each resume and paired with the unregister in onPause; the
            // subject object is created once and reused.
            wallpaperSubject.register(this);
            // Only the first resume without a list triggers a load, so returning to the screen
            // keeps the wallpapers already shown.
            if (mSubjectWallpaperListWrapper.getValue() == null) {
                loadWallpaperSubjectData();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            DebugUtil.debugTheme(TAG, ">>>>>>>>>>>>>wallpaper onPause =========");
            // ON_PAUSE always follows an ON_RESUME, which has already created wallpaperSubject.
            wallpaperSubject.unregister(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {

        }

        @Override
        public void onMainWallpaperLoadSuccessful(WallpaperModel wallpaperModel) {

        }

        @Override
        public void onSameSubjectWallpaperLoadSuccessful(int requestType, WallpaperListModel subjectWallpapers) {

            // Only responses tagged with the same constant this class sends as the request type
            // are handled; other types and a null model are ignored.
            if (requestType == ThemeClubConfig.WallpaperTag.SUBJECT_WALLPAPER_FAILURE && subjectWallpapers != null) {
                DebugUtil.debugThemeE(TAG, ">>>>>>>>>>>>>onSameSubjectWallpaperLoadSuccessful = " + subjectWallpapers.getWallPapers());
                DebugUtil.debugThemeE(TAG, ">>>>>>>>>>>>>onSameSubjectWallpaperLoadSuccessful mIsShowReloadView = " + isShowReloadView);
                if (subjectWallpapers.getWallPapers().size() > 0) {
                    isShowReloadView = false;
                    // Posts only this response's wallpapers rather than a list accumulated across
                    // pages.
                    mSubjectWallpaperListWrapper.postValue(subjectWallpapers.getWallPapers());

                    // Example: a first page of 5 with the offset at 0 posts CAN_NOT_LOADMORE and
                    // leaves the offset at 0. A page of 9 posts SUCCESS and moves the offset to 9,
                    // and a following page of 3 moves it to 12.
                    if (subjectWallpapers.getWallPapers().size() < pageSize && loadedWallpaperCount == 0) {
                        mWallpaperLoadMore.postValue(ThemeClubConfig.RefreshTag.REFRESH_CAN_NOT_LOADMORE);
                    } else {
                        mWallpaperLoadMore.postValue(ThemeClubConfig.RefreshTag.REFRESH_SUCCESS);
                        loadedWallpaperCount += subjectWallpapers.getWallPapers().size();

                    }
                } else {
                    // Before any data has been shown, an empty page is treated as a load error;
                    // after that, it means there is nothing more to load.
                    if (isShowReloadView) {

                        mSubjectWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                    } else {
                        mWallpaperLoadMore.postValue(ThemeClubConfig.RefreshTag.REFRESH_NO_DATA);
                    }
                }
            }
        }

        @Override
        public void onWallpaperFailure(int requestType, Exception e) {
            Log.e(TAG, ">>>>>>>>>>>>>onWallpaperFailure = " + requestType + "  Exception = " + e);
            if (requestType == ThemeClubConfig.WallpaperTag.SUBJECT_WALLPAPER_FAILURE) {
                Log.e(TAG, ">>>>>>>>>>>>>mIsShowReloadView = " + isShowReloadView);
                // Uses the same routing as the empty-page case: the full-page error before any
                // data, otherwise a failed load-more.
                if (isShowReloadView) {
                    mSubjectWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                } else {
                    mWallpaperLoadMore.postValue(ThemeClubConfig.RefreshTag.REFRESH_FAILURE);
                }
            }
        }
    }


    /**
     * Uses setValue, so it relies on being called from onCreate on the main thread.
     */
    private void publishSubjectName(String subjectsName) {
        mSubjectNameList.setValue(subjectsName);
    }
}
