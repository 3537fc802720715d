/*
 * Loads one author's wallpapers page by page and publishes the pages and loading states through
 * three LiveData fields for a fragment to observe. bindLifecycle creates an inner observer
 * attached to the fragment's lifecycle. On create, that observer reads the author name, builds an
 * AuthorSubject and a ThemeHttpService, and registers itself, so results come back through
 * onAcuthorThemeLoadSuccessful and onAuthorFailure. loadedCount and pageSize are shared by the
 * request methods and the success callback. They set the offset of the next request and decide
 * whether more pages may exist.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.NetWorkUtils;
import com.tallalix.freemelite.themeclub.httpservice.ThemeHttpService;
import com.tallalix.freemelite.themeclub.model.AuthorListModel;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.observer.AuthorObserver;
import com.tallalix.freemelite.themeclub.subject.AuthorSubject;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 描述：壁纸作家的ViewModel
 * 功能:
 * 1.作者壁纸列表数据加载
 */

public class WallpaperAuthorFragmentViewModel extends BaseViewModel {

    public static final String TAG = "WallpaperAuthor";

    /**
     * Holds only the page from the latest successful response, not an accumulated list. It stays
     * null until the first non-empty page arrives, and setUserVisibleHint uses that to decide
     * whether an initial load is needed.
     */
    public MutableLiveData<List<WallpaperBean>> mAuthorWallpaperData = new MutableLiveData<>();
    /**
     * Carries the states of the first load (loading, network error, load error, no-network tip),
     * kept apart from the refresh states of later pages.
     */
    public MutableLiveData<Integer> mAuthorDetailLoadingState = new MutableLiveData<>();
    public MutableLiveData<Integer> mRefreshDataState = new MutableLiveData<>();

    /**
     * pageSize is the number of items requested per page. loadedCount is the offset sent with the
     * next request and grows by each page's size, except when the first page is already short.
     */
    public int pageSize = 9;
    public int loadedCount = 0;


    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner fragment) {
        // The observer attaches itself to the owner's lifecycle in its constructor, so the
        // returned object is already active.
        return new WallpaperAuthorFragmentLifecycle(fragment);
    }

    /**
     * Ties loading to the owner's lifecycle and receives the author request results as an
     * AuthorObserver. Each instance creates and owns its own subject and http service in onCreate.
     */
    public class WallpaperAuthorFragmentLifecycle implements LifecycleObserver, AuthorObserver {

        public WeakReference<AuthorObserver> observer;
        public AuthorSubject subject;

        public String authorName;
        public Bundle arguments;
        public ThemeHttpService httpService;
        public boolean isThemeShowReloadView = true;
        public boolean isFirstLoad = true;

        /**
         * Arguments are read only when the owner is a Fragment; otherwise authorName stays null.
         */
        public WallpaperAuthorFragmentLifecycle(LifecycleOwner fragment) {
            fragment.getLifecycle().addObserver(this);
            if (fragment instanceof Fragment) {
                arguments = ((Fragment) fragment).getArguments();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            // authorName must be set before any request, because the load methods pass it as it
            // is, null included.
            if (arguments != null) {
                authorName = arguments.getString("author");
            }

            if (subject == null) {
                subject = new AuthorSubject();
            }
            if (httpService == null) {
                httpService = new ThemeHttpService();
            }
            // Registering here and unregistering in onDestroy bounds the period in which callbacks
            // can arrive. The load methods need onCreate to have run first, since httpService is
            // null before it.
            subject.register(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (subject != null) {
                subject.unregister(this);
            }
        }

        public void setUserVisibleHint(boolean isVisibleToUser) {
            if (isVisibleToUser) {
                // Loads only when the page becomes visible with nothing published yet, so later
                // visibility changes keep the existing data.
                if (mAuthorWallpaperData.getValue() == null) {
                    loadAuthorWallpaperData();
                }
            }
        }

        public void loadAuthorWallpaperData() {
            // The loading state is posted before the network check, so without a connection the UI
            // moves from loading straight to the network-error state.
            mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.DATA_LOADINGING);
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                // The second argument is the request type that onAuthorFailure checks for. The
                // offset is loadedCount, so a first call sends 0.
                httpService.requestAuthorThemeData(authorName, 1,
                        loadedCount, pageSize);
            } else {
                mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT);
            }
        }

        public void loadAuthorWallpaperMoreData() {
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                // With pageSize 9, loadedCount reaches 9 or more only after a full first page: for
                // example 9 after one full page, then 13 after a page of 4. A short first page
                // leaves it at 0, so no further request is made.
                if (loadedCount >= pageSize) {
                    httpService.requestAuthorThemeData(authorName, 1,
                            loadedCount, pageSize);
                } else {
                    mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_NO_DATA);
                }
            } else {
                mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.NO_NETWORK_TIP);
            }
        }

        @Override
        public void onAcuthorThemeLoadSuccessful(final AuthorListModel data) {
            if (null != data) {
                List<WallpaperBean> wallpaperList = data.getWallPapers();
                Log.e(TAG, ">>>>>>>>>>>>>onAcuthorThemeLoadSuccessful = " + wallpaperList);
                Log.e(TAG, ">>>>>>>>>>>>>onAcuthorThemeLoadSuccessful mIsThemeShowReloadView = " + isThemeShowReloadView);
                if (null != wallpaperList) {
                    if (wallpaperList.size() > 0) {
                        isFirstLoad = false;
                        mAuthorWallpaperData.postValue(data.getWallPapers());
                        // A first page shorter than pageSize (for example 5 of 9 at offset 0)
                        // means everything is loaded, so loadedCount stays 0 and load-more is
                        // switched off. Otherwise the offset advances by the page size.
                        if (data.getWallPapers().size() < pageSize && loadedCount == 0) {
                            mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_CAN_NOT_LOADMORE);
                        } else {
                            loadedCount += data.getWallPapers().size();
                            mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_SUCCESS);
                        }
                    } else if (isFirstLoad) {
                        mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                    } else {
                        mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_NO_DATA);
                    }
                }
            }
        }

        @Override
        public void onAuthorFailure(Exception e, int requestType) {
            Log.e(TAG, ">>>>>>>>>>>>>onAuthorFailure = " + requestType + "  Exception = " + e);
            // Only failures with requestType 1 are handled; any other requestType is only logged.
            if (requestType == 1) {
                Log.e(TAG, ">>>>>>>>>>>>>mIsThemeShowReloadView = " + isThemeShowReloadView);
                // isFirstLoad becomes false only after a non-empty page, so failures before that
                // show the full error state and later failures only a refresh failure.
                if (isFirstLoad) {
                    mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                } else {
                    mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_FAILURE);
                }
            }
        }
    }
}
