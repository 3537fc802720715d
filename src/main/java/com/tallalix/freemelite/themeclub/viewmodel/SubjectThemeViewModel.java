/*
 * Loads the themes that belong to one subject from the network a page at a time. The results are
 * exposed as LiveData: the theme page, the title, an optional image URL, the state of the
 * full-page loading view and the pull-to-refresh state. bindLifecycle returns an inner observer
 * with these steps: ON_CREATE reads the subject from the Activity intent; ON_RESUME registers with
 * a ThemeSubject and makes the first request if no list exists yet; ON_PAUSE unregisters.
 * Responses come back through the ThemeObserver callbacks. loadedThemeCount is the offset for the
 * next request, and isShowReloadView decides whether an error replaces the page or only ends a
 * refresh.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
import com.tallalix.freemelite.themeclub.model.ThemeListModel;
import com.tallalix.freemelite.themeclub.model.ThemeModel;
import com.tallalix.freemelite.themeclub.model.ThemePackageListModel;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.observer.ThemeObserver;
import com.tallalix.freemelite.themeclub.subject.ThemeSubject;

import java.util.List;

public class SubjectThemeViewModel extends BaseViewModel {
    public MutableLiveData<List<ThemesBean>> mSubjectBeanThemeList = new MutableLiveData<>();
    public MutableLiveData<String> mSubjectNameList = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsOtherSubject = new MutableLiveData<>();
    public MutableLiveData<String> mImageUrl = new MutableLiveData<>();
    public MutableLiveData<Integer> mSubjectThemeUpdataLoadingView = new MutableLiveData<>();
    public MutableLiveData<Integer> mThemeRefreshState = new MutableLiveData<>();
    public static final String TAG = "SubjectThemeViewModel";
    public int mSubjectId;
    public String mSubjectName;
    /**
     * Stays true until the first non-empty page arrives. Until then, empty results and failures
     * show the full-page error; after that, they only change mThemeRefreshState.
     */
    private boolean isShowReloadView = true;
    /**
     * Offset passed to requestSameSubjectTheme; it grows only when a page is reported as
     * REFRESH_SUCCESS.
     */
    private int loadedThemeCount = 0;
    private int pageSize = 9;

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner owner) {

        return new SubjectThemeLifecycle(owner);
    }

    public class SubjectThemeLifecycle implements LifecycleObserver, ThemeObserver {
        public Intent intent;
        public ThemeSubject themeSubject;

        public SubjectThemeLifecycle(LifecycleOwner lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);
            if ((lifecycleOwner instanceof Activity)) {
                intent = ((Activity) lifecycleOwner).getIntent();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            if (intent != null) {
                Bundle bundle = intent.getBundleExtra("SubjectTheme");
                // The Activity must have been started with a "SubjectTheme" bundle extra; the
                // subject id is read again on every ON_CREATE.
                mSubjectId = bundle.getInt("SubjectThemeId");
                boolean isOtherSubject = bundle.getBoolean("isOtherSubject");
                if (isOtherSubject) {
                    String url = bundle.getString("SubjectUrl");
                    mImageUrl.setValue(url);
                }
                mIsOtherSubject.setValue(isOtherSubject);
                // Only an ON_CREATE that finds no stored name reads and publishes one, so a name
                // already held by this view model is kept.
                if (mSubjectName == null) {
                    mSubjectName = bundle.getString("SubjectThemeName");
                    postSubjectName(mSubjectName);
                }
            }
        }

        public final void postSubjectName(String subjectsName) {
            // Uses setValue, so callers must be on the main thread, as ON_CREATE callbacks are.
            mSubjectNameList.setValue(subjectsName);
        }

        public void loadMoreData() {
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                // Example: a first page of 9 leaves loadedThemeCount at 9, so the next request
                // starts at offset 9. A first page of 5 leaves it at 0, and REFRESH_NO_DATA is
                // posted without any request.
                if (loadedThemeCount >= pageSize) {
                    new ThemeHttpService().requestSameSubjectTheme(mSubjectId, loadedThemeCount, pageSize, ThemeClubConfig.ThemeTag.SUBJECT_THEME_FAILURE);
                } else {
                    mThemeRefreshState.postValue(ThemeClubConfig.RefreshTag.REFRESH_NO_DATA);
                }
            } else {
                mSubjectThemeUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.NO_NETWORK_TIP);
                mThemeRefreshState.postValue(ThemeClubConfig.RefreshTag.REFRESH_FAILURE);
            }
        }

        public void loadSubjectThemeData() {
            // The loading state is posted before the network check, so without a connection it is
            // replaced at once by the network-error state.
            mSubjectThemeUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADINGING);
            if (NetWorkUtils.isNetworkConnected(ThemeClubApplication.getGlobalContext())) {
                ThemeHttpService themeHttpService = new ThemeHttpService();
                themeHttpService.requestSameSubjectTheme(mSubjectId, loadedThemeCount, pageSize, ThemeClubConfig.ThemeTag.SUBJECT_THEME_FAILURE);
            } else {
                mSubjectThemeUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_NETWORK_ERROT);
            }
        }


        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            DebugUtil.debugTheme(TAG, ">>>>>>>>>>>>>theme onResume =========");
            if (themeSubject == null) {
                themeSubject = new ThemeSubject();
            }

            // Registration is repeated on every resume and undone in onPause, so callbacks arrive
            // only while the screen is resumed.
            themeSubject.register(this);
            // Only a resume that finds no list yet starts a request; coming back to a screen that
            // already has data does not reload it.
            if (mSubjectBeanThemeList.getValue() == null) {


                loadSubjectThemeData();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            DebugUtil.debugTheme(TAG, ">>>>>>>>>>>>>theme onPause =========");
            themeSubject.unregister(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {

        }


        @Override
        public void onMainThemeLoadSuccessful(ThemeModel themes) {

        }

        @Override
        public void onPackNameThemeLoadSuccessful(ThemePackageListModel packNameThemes) {

        }

        @Override
        public void onSameSubjectThemeLoadSuccessful(ThemeListModel subjectThemes) {

            if (subjectThemes != null) {
                if (subjectThemes.getThemes() != null && subjectThemes.getThemes().size() > 0) {
                    isShowReloadView = false;
                    // Posts only the themes of this response; nothing in this class merges them
                    // with earlier pages.
                    mSubjectBeanThemeList.postValue(subjectThemes.getThemes());

                    // Example: a first response of 6 gives CAN_NOT_LOADMORE and leaves the count
                    // at 0. A response of 9 gives SUCCESS and a count of 9, and a later 4 gives
                    // SUCCESS and a count of 13.
                    if (subjectThemes.getThemes().size() < pageSize && loadedThemeCount == 0) {
                        mThemeRefreshState.postValue(ThemeClubConfig.RefreshTag.REFRESH_CAN_NOT_LOADMORE);
                    } else {
                        mThemeRefreshState.postValue(ThemeClubConfig.RefreshTag.REFRESH_SUCCESS);
                        loadedThemeCount += subjectThemes.getThemes().size();
                    }
                } else {
                    // Reached for a null or empty theme list; a null model is ignored entirely.
                    if (isShowReloadView) {


                        mSubjectThemeUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                    } else {
                        mThemeRefreshState.postValue(ThemeClubConfig.RefreshTag.REFRESH_NO_DATA);
                    }

                }
            }
        }


        @Override
        public void onThemeFailure(int requestType, Exception e) {
            DebugUtil.debugTheme(TAG, ">>>>>>>>>>>>>onThemeFailure = " + requestType + "  Exception = " + e);

            // Only request type 2 is handled, the value this class passes to requestSameSubjectTheme.
            if (requestType == ThemeClubConfig.ThemeTag.SUBJECT_THEME_FAILURE) {
                DebugUtil.debugTheme(TAG, ">>>>>>>>>>>>>mIsShowReloadView = " + isShowReloadView);

                // Uses the same split as the success path: before any data, the error replaces the
                // page; after data, it only ends the refresh as failed.
                if (isShowReloadView) {

                    mSubjectThemeUpdataLoadingView.postValue(ThemeClubConfig.LoadingTag.DATA_LOADING_ERROR);
                } else {

                    mThemeRefreshState.postValue(ThemeClubConfig.RefreshTag.REFRESH_FAILURE);
                }
            }
        }
    }//end of inner class

}//end of class
