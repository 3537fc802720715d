/*
 * Feeds the wallpaper tab through three LiveData fields: recommended wallpapers, subjects and a
 * loading-view state. bindLifecycle ties a WallpaperFragmentLifecycle to the owner. Its ON_CREATE
 * registers it with a WallpaperSubject and creates the ThemeHttpService, and its ON_DESTROY
 * unregisters it. A load starts from setUserVisibleHint or loadWallpaperData, which posts the
 * loading state and sends the request. The answer or failure comes back through the
 * WallpaperObserver callbacks and is posted into the LiveData.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.NetWorkUtils;
import com.tallalix.freemelite.themeclub.httpservice.ThemeHttpService;
import com.tallalix.freemelite.themeclub.model.SubjectsBean;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.model.WallpaperListModel;
import com.tallalix.freemelite.themeclub.model.WallpaperModel;
import com.tallalix.freemelite.themeclub.observer.WallpaperObserver;
import com.tallalix.freemelite.themeclub.subject.WallpaperSubject;

import java.util.List;

/**
 * The wallpaper tab: recommended wallpapers and wallpaper subjects from the store.
 */
public class WallpaperFragmentViewModel extends BaseViewModel {
    public static final String LOG_TAG = "WallpaperFragment";
    public static final int RECOMMEND_SUBJECT_TYPE = 2;
    /**
     * These two values are passed unchanged as the arguments of requestMainWallpaperData.
     */
    public static final int RECOMMEND_WALLPAPER_SIZE = 21;

    /**
     * Stays null until the first answer that carries recommended wallpapers; setUserVisibleHint
     * uses that null to decide whether to load.
     */
    public MutableLiveData<List<WallpaperBean>> mWallpaperModelsWrapper = new MutableLiveData<>();
    /**
     * Only updated when an answer carries subjects; a null list leaves the last value in place.
     */
    public MutableLiveData<List<SubjectsBean>> mTopicModelWrapper = new MutableLiveData<>();

    /** 1 loading, 2 error. */
    public MutableLiveData<Integer> mWallpaperUpdataLoadingView = new MutableLiveData<>();

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner owner) {
        // Each call adds another observer to the owner's lifecycle.
        return new WallpaperFragmentLifecycle(owner);
    }

    public class WallpaperFragmentLifecycle implements LifecycleObserver, WallpaperObserver {
        public ThemeHttpService httpService;
        public WallpaperSubject wallpaperSubject;

        public WallpaperFragmentLifecycle(LifecycleOwner owner) {
            // Adding the observer to the lifecycle is what later runs onCreate and onDestroy. If
            // the owner is already past CREATED, ON_CREATE is delivered to it at once.
            owner.getLifecycle().addObserver(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            // The null checks keep a repeated ON_CREATE from replacing the subject or the service.
            if (null == wallpaperSubject) {
                wallpaperSubject = new WallpaperSubject();
            }
            wallpaperSubject.register(this);
            if (null == httpService) {
                httpService = new ThemeHttpService();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            wallpaperSubject.unregister(this);
        }

        @Override
        public void onMainWallpaperLoadSuccessful(WallpaperModel wallpaperModel) {
            DebugUtil.debugTheme(LOG_TAG, ">>>>>WallpaperFragmentModel onMainWallpaperLoadSuccessful");
            // postValue hands each value to the main thread, so this callback may run on any
            // thread.
            if (wallpaperModel.getSubjects() != null) {
                mTopicModelWrapper.postValue(wallpaperModel.getSubjects());
            }
            if (wallpaperModel.getRecommendWallPapers() != null) {
                mWallpaperModelsWrapper.postValue(wallpaperModel.getRecommendWallPapers());
            } else {
                mWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
            }
        }

        @Override
        public void onSameSubjectWallpaperLoadSuccessful(int requestType, WallpaperListModel wallpaperListModel) {
        }

        @Override
        public void onWallpaperFailure(int code, Exception e) {
            DebugUtil.debugTheme(LOG_TAG, ">>>>>WallpaperFragmentModel onWallpaperFailure code = " + code + " e = " + e);
            // Only the main request's failure changes the loading view; any other code is just
            // logged.
            if (ThemeClubConfig.WallpaperTag.MAIN_WALLPAPER_FAILURE == code) {
                mWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
            }
        }

        /** Loads once, when the tab is shown and holds no data yet. */
        public void setUserVisibleHint() {
            // After a failed load the value is still null, so showing the tab again retries.
            // getValue also stays null while a postValue is still pending, so a call in that gap
            // loads again.
            if (null == mWallpaperModelsWrapper.getValue()) {
                loadWallpaperData();
            }
        }

        /**
         * Must run after ON_CREATE, because httpService is created there.
         */
        public void loadWallpaperData() {
            // When several values are posted before the main thread runs, postValue delivers only
            // the latest one. So with no network the view may get the error state alone, without
            // the loading state.
            mWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADINGING);
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                // Nothing is returned here; the answer arrives later through the WallpaperObserver
                // callbacks registered in onCreate.
                httpService.requestMainWallpaperData(RECOMMEND_SUBJECT_TYPE, RECOMMEND_WALLPAPER_SIZE);
            } else {
                mWallpaperUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                // The toast uses the application context, so it does not depend on the fragment
                // still being attached.
                ToastUtil.show(ThemeClubApplication.getGlobalContext(), ThemeClubApplication.getGlobalContext().getResources().getString(R.string.themeclub_no_network), Toast.LENGTH_SHORT);
            }
        }
    }
}
