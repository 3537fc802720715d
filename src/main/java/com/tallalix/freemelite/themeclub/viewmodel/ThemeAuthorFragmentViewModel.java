/*
 * View model for a screen that pages through one author's themes, exposing a theme list, a
 * full-screen loading state and a pull-to-refresh state as LiveData, plus the paging offset and
 * page size. bindLifecycle builds an inner observer that adds itself to the owner's lifecycle and
 * keeps the fragment arguments. On ON_CREATE it reads the author name, creates the subject and
 * HTTP service and registers with the subject; it unregisters on ON_DESTROY. Load methods request
 * a page at offset loadedCount, and the AuthorObserver callbacks turn each result or failure into
 * posted states.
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
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.observer.AuthorObserver;
import com.tallalix.freemelite.themeclub.subject.AuthorSubject;

import java.lang.ref.WeakReference;
import java.util.List;

public class ThemeAuthorFragmentViewModel extends BaseViewModel {
    public static final String TAG = "ThemeAuthorFragment";
    public MutableLiveData<List<ThemesBean>> mAuthorThemeData = new MutableLiveData<>();
    public MutableLiveData<Integer> mAuthorDetailLoadingState = new MutableLiveData<>();
    public MutableLiveData<Integer> mRefreshDataState = new MutableLiveData<>();
    /**
     * Offset for the next request; it grows only in the REFRESH_SUCCESS branch of the success
     * callback.
     */
    public int loadedCount = 0;
    public int pageSize = 9;


    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner owner) {
        // The constructor already adds the observer to the owner's lifecycle, so the caller must
        // not add it again; each call yields a separate observer.
        return new AuthorDetailFragmentLifecycle(owner);
    }

    public class AuthorDetailFragmentLifecycle implements LifecycleObserver, AuthorObserver {
        public String authorName;
        /**
         * Stays true until a non-empty page arrives, and then decides whether an empty result or a
         * failure goes to the loading state or to the refresh state.
         */
        public boolean firstLoad = true;

        public Bundle arguments;
        public AuthorSubject subject;
        public ThemeHttpService httpService;
        public WeakReference<AuthorObserver> observerRef;

        public AuthorDetailFragmentLifecycle(LifecycleOwner owner) {
            owner.getLifecycle().addObserver(this);
            // Arguments are only captured here; the author name is read from them later in
            // onCreate.
            if (owner instanceof Fragment)
                arguments = ((Fragment) owner).getArguments();

        }

        public void loadAuthorThemeData() {
            mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.DATA_LOADINGING);
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                // The literal 2 is the same value onAuthorFailure checks as apiCode.
                httpService.requestAuthorThemeData(authorName, 2, ThemeAuthorFragmentViewModel.this.loadedCount, ThemeAuthorFragmentViewModel.this.pageSize);
            } else {
                mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT);
            }
        }

        public void loadAuthorThemeMoreData() {
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                // With pageSize 9, a loadedCount of 9 requests the page at offset 9, while a
                // loadedCount of 0 posts REFRESH_NO_DATA without a request.
                if (ThemeAuthorFragmentViewModel.this.loadedCount >= ThemeAuthorFragmentViewModel.this.pageSize)
                    httpService.requestAuthorThemeData(authorName, 2, ThemeAuthorFragmentViewModel.this.loadedCount, ThemeAuthorFragmentViewModel.this.pageSize);
                else //没有更多theme
                    mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_NO_DATA);
            } else {
                // Offline load-more reports through the loading state, not the refresh state.
                mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.NO_NETWORK_TIP);
            }
        }

        @Override
        public void onAcuthorThemeLoadSuccessful(AuthorListModel data) {
            // A null model or a null theme list posts nothing, so the loading state stays at
            // DATA_LOADINGING.
            if (null != data) {
                List<ThemesBean> loadData = data.getThemes();
                Log.e("ThemeAuthorFragment", ">>>>>>>>>>>>>onAcuthorThemeLoadSuccessful = " + loadData);
                if (loadData != null) {
                    if (loadData.size() > 0) {//有数据
                        firstLoad = false;
                        // Only the newly loaded page is posted, not the pages before it.
                        mAuthorThemeData.postValue(data.getThemes());
                        // Example: a first page of 5 posts CAN_NOT_LOADMORE and leaves loadedCount
                        // at 0, so later load-more reports no data; a first page of 9 gives
                        // loadedCount 9, and a next page of 4 gives 13.
                        if (data.getThemes().size() < ThemeAuthorFragmentViewModel.this.pageSize &&
                                ThemeAuthorFragmentViewModel.this.loadedCount == 0) {//有数据 数量小于分页 前一次没有加载过数据
                            mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_CAN_NOT_LOADMORE);
                        } else {//有数据 数量大于等于 分页  ||  有数据 前一次已经加载过数据  还有可能有更多
                            mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_SUCCESS);
                            ThemeAuthorFragmentViewModel.this.loadedCount = ThemeAuthorFragmentViewModel.this.loadedCount + data.getThemes().size();
                        }
                    } else {
                        // An empty list before any data counts as a load error; after data it
                        // means the list is exhausted.
                        if (firstLoad) {//无数据 未加载过 数据
                            mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                        } else {//无数据 前一次已经加载过数据  且加载过 没有更多
                            mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_NO_DATA);
                        }
                    }
                }
            }
        }

        @Override
        public void onAuthorFailure(Exception e, int apiCode) {
            Log.e("ThemeAuthorFragment", ">>>>>>>>>>>>>onAuthorFailure = " + apiCode + "  Exception = " + e);
            // Failures with any other apiCode are only logged.
            if (apiCode == 2) {
                Log.e("ThemeAuthorFragment", ">>>>>>>>>>>>>mIsThemeShowReloadView = " + firstLoad);
                if (firstLoad) {//第一次加载失败
                    mAuthorDetailLoadingState.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                } else {
                    mRefreshDataState.postValue(ThemeClubConfig.RefreshTag.REFRESH_FAILURE);
                }
            }
        }

        /**
         * httpService and authorName are set only here, so the load methods must not run before
         * ON_CREATE.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            if (arguments != null) {
                authorName = arguments.getString("author");
            }
            if (subject == null) {
                subject = new AuthorSubject();
            }
            if (httpService == null) {
                httpService = new ThemeHttpService();
            }
            // Pairs with the unregister in onDestroy.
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
            if (subject != null)
                subject.unregister(this);
        }

        public void setUserVisibleHint(boolean isVisibleToUser) {
            // getValue stays null until a posted list is dispatched on the main thread, and an
            // empty page never posts one, so becoming visible again in either case requests the
            // first page again.
            if (isVisibleToUser && mAuthorThemeData.getValue() == null) {
                loadAuthorThemeData();
            }
        }
    }
}
