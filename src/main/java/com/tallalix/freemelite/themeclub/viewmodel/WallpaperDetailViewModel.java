/*
 * Backs the wallpaper detail screen by publishing the wallpaper being shown and a small random set
 * of other wallpapers of the same subject. While the page is visible, the inner observer registers
 * with a WallpaperSubject and requests the whole same-subject list. The result is stored in
 * listModel and filtered by buildSameSubjectList against wallpaperId, the id last set by
 * applyWallpaper. onNewIntent swaps the shown wallpaper and rebuilds the set from the full list
 * kept in sameSubjectWallpapers. setWallpaper may first load the big image through Glide to set
 * the scroll flag.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.httpservice.ThemeHttpService;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.model.WallpaperListModel;
import com.tallalix.freemelite.themeclub.model.WallpaperModel;
import com.tallalix.freemelite.themeclub.observer.WallpaperObserver;
import com.tallalix.freemelite.themeclub.subject.WallpaperSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：
 * 1.主要对壁纸开始数据处理，比如开文时加载的推荐和获取列表数据
 */

public class WallpaperDetailViewModel extends BaseViewModel {

    public static final String TAG = "WallpaperDetail";
    /**
     * Number of same-subject wallpapers shown.
     */
    public static final int SAME_SUBJECT_COUNT = 3; //想同题材的壁纸数量

    public ArrayList<WallpaperBean> cachedWallpapers;
    /**
     * Last same-subject response. After each build, its list no longer contains the current
     * wallpaper.
     */
    public WallpaperListModel listModel;
    /**
     * Copy of the full fetched list, taken before the current wallpaper is removed; onNewIntent
     * uses it to restore listModel.
     */
    public List<WallpaperBean> sameSubjectWallpapers;
    public WeakReference<WallpaperObserver> observer;

    public boolean userVisible;

    /**
     * Id of the wallpaper being shown, set by applyWallpaper and excluded from the same-subject
     * set.
     */
    public int wallpaperId;

    public MutableLiveData<WallpaperBean> mWallpaperBeanWrapper = new MutableLiveData<>();
    public MutableLiveData<List<WallpaperBean>> mSameSubjectShowWallpaper = new MutableLiveData<>();

    public MutableLiveData<Boolean> mScrollToTop = new MutableLiveData<>();


    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner fragment) {
        return new WallpaperDetailLifecycle(fragment);
    }

    /**
     * Registration with the subject follows visibility and pause rather than create and destroy,
     * so results arrive only while the page is shown.
     */
    public class WallpaperDetailLifecycle implements LifecycleObserver, WallpaperObserver {

        public WallpaperSubject subject;
        public Bundle arguments;

        public WallpaperDetailLifecycle(LifecycleOwner fragment) {
            fragment.getLifecycle().addObserver(this);
            if (fragment instanceof Fragment) {
                arguments = ((Fragment) fragment).getArguments();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            // After this unregister, results are dropped until setUserVisible(true) registers the
            // observer again.
            if (subject != null) {
                subject.unregister(this);
            }
        }

        /**
         * 详情信息加载成功的回调
         */
        @Override
        public void onMainWallpaperLoadSuccessful(WallpaperModel mainModel) {
        }

        @Override
        public void onWallpaperFailure(int requestType, Exception error) {

        }


        //相同推荐加载成功的回调
        @Override
        public void onSameSubjectWallpaperLoadSuccessful(int requestType, WallpaperListModel list) {
            // Only results with requestType 3 are handled.
            if (requestType == ThemeClubConfig.WallpaperTag.SAME_SUBJECT_WALLPAPER_FAILURE) {
                // requestSameSubject sends this same tag, so only responses to that request reach
                // the handler.
                handleSameSubjectLoaded(list);
            }
        }

        public void setUserVisible(boolean isVisibleToUser, int subjectId) {
            userVisible = isVisibleToUser;
            // Registration happens before the request is sent, so the response cannot arrive with
            // no listener. Each call made while visible sends a new request.
            if (isVisibleToUser) {
                if (subject == null) {
                    subject = new WallpaperSubject();
                }
                subject.register(this);
                requestSameSubject(subjectId);
            } else {
                if (subject != null) {
                    subject.unregister(this);
                }
            }
        }

        public void setWallpaper(WallpaperBean wallpaperBean) {
            if (null != wallpaperBean) {
                // Album wallpapers need their image size checked to set the scroll flag, so they
                // are applied only once Glide delivers the bitmap. Other wallpapers are applied at
                // once with their current flag.
                if (!TextUtils.isEmpty(wallpaperBean.getAlbumFlag())) {
                    loadWallpaperBitmap(wallpaperBean);
                } else {
                    applyWallpaper(wallpaperBean);
                }
            }
        }

        public final void loadWallpaperBitmap(final WallpaperBean wallpaperBean) {
            Glide.with(ThemeClubApplication.getGlobalContext())
                    .asBitmap()
                    .load(wallpaperBean.getBigImage().getDownloadUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The flag depends only on the decoded width and height and is
                            // rewritten on every load.
                            if (WallpaperUtils.isScrollWallpaper(resource.getWidth(), resource.getHeight())) {
                                wallpaperBean.setScrollFlag(true);
                            } else {
                                wallpaperBean.setScrollFlag(false);
                            }
                            // Glide delivers onResourceReady on the main thread, which the
                            // setValue inside applyWallpaper requires.
                            applyWallpaper(wallpaperBean);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

        public final void requestSameSubject(int subjectId) {
            ThemeHttpService httpService = new ThemeHttpService();
            // Offset 0 and a count of Integer.MAX_VALUE ask for the whole list. The tag comes back
            // as requestType in the callback.
            httpService.requestSameSubjectWallpaper(subjectId, 0, Integer.MAX_VALUE, ThemeClubConfig.WallpaperTag.SAME_SUBJECT_WALLPAPER_FAILURE);
        }

        public final void handleSameSubjectLoaded(WallpaperListModel wallpaperListModel) {

            // listModel is stored even when null, so a null response also makes onNewIntent skip
            // its rebuild.
            listModel = wallpaperListModel;
            if (wallpaperListModel != null) {
                List<WallpaperBean> showList = buildSameSubjectList();
                mSameSubjectShowWallpaper.postValue(showList);
            }
        }
    }


    /**
     * Requires listModel to be non-null. It copies the fetched list into sameSubjectWallpapers,
     * removes the current wallpaper from listModel's own list by position, and passes the rest to
     * ThemeClubUtil.getRandomList with SAME_SUBJECT_COUNT. Example: ids [4, 7, 9] with wallpaperId
     * 7 leave [4, 9].
     */
    public final List<WallpaperBean> buildSameSubjectList() {
        List<Integer> sameWallpaperId = new ArrayList<>();
        List<WallpaperBean> fetchedWallpapers = listModel.getWallPapers();
        sameSubjectWallpapers = new ArrayList<>();
        sameSubjectWallpapers.addAll(fetchedWallpapers);
        for (WallpaperBean wallpaper : fetchedWallpapers) {
            sameWallpaperId.add(wallpaper.getId());
        }

        if (sameWallpaperId.contains(wallpaperId)) {
            // remove(int) removes by index, which is found from the parallel id list. Only the
            // first entry with a matching id is removed.
            fetchedWallpapers.remove(sameWallpaperId.indexOf(wallpaperId));
        }

        return ThemeClubUtil.getRandomList(fetchedWallpapers, SAME_SUBJECT_COUNT);
    }

    public void onNewIntent(WallpaperBean wallpaperBean) {

        // Applying first updates wallpaperId, so the rebuild below excludes the new wallpaper
        // rather than the old one.
        applyWallpaper(wallpaperBean);

        // Before the same-subject list has come, there is nothing to rebuild: its arrival
        // builds it for the new wallpaper.
        if (listModel != null) {
            // Restores the full list, because the last build removed the previous wallpaper. For
            // example, [4, 9] left after showing 7 becomes [4, 7, 9] again, and a new wallpaper 9
            // then leaves [4, 7].
            listModel.setWallPapers(sameSubjectWallpapers);

            List<WallpaperBean> sameSubjectList = buildSameSubjectList();
            // setValue, unlike the postValue used in handleSameSubjectLoaded, needs the main
            // thread, so onNewIntent must be called on it.
            mSameSubjectShowWallpaper.setValue(sameSubjectList);
        }

    }


    public final void applyWallpaper(WallpaperBean wallpaperBean) {
        // setValue must run on the main thread, so every caller of applyWallpaper has to be on it.
        mWallpaperBeanWrapper.setValue(wallpaperBean);
        wallpaperId = wallpaperBean.getId();

    }

}
