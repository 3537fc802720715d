/*
 * Loads the lists for the "mine" theme and wallpaper tabs and signals the views when to refresh.
 * The owner must call setFragmentTag and setActivity before ON_CREATE, since onCreate reads both.
 * On ON_CREATE the observer from bindLifecycle posts a theme or a wallpaper load, chosen by the
 * tag. It also registers with a MineWallpaperSubject and watches the launcher.theme_package
 * setting; ON_DESTROY undoes both registrations. Theme rows arrive from the DAO as LiveData and
 * are split by flag into system and downloaded lists. Wallpapers get a scroll flag from their
 * image size and are posted as two lists.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.database.ContentObserver;
import android.graphics.BitmapFactory;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.dao.ThemeDao;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.observer.MineWallpaperObserver;
import com.tallalix.freemelite.themeclub.subject.MineWallpaperSubject;
import com.tallalix.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class MineChildFragmentViewModel extends BaseViewModel {
    public static final String TAG = "MineChildFragment";
    /**
     * Compared with ThemeClubConfig.FragmentTag values; any other value makes onCreate start no
     * load.
     */
    public int fragmentTag;
    public Activity activity;

    public MutableLiveData<List<WallpaperBean>> mMineDownloadWallpaperList = new MutableLiveData<>();
    public MutableLiveData<List<WallpaperBean>> mMineSystemWallpaperList = new MutableLiveData<>();

    // Default value: LiveData<> VS MutableLiveData<>
    public LiveData<List<ThemeEntity>> mThemeEntityListLive = new MutableLiveData<>();
    public ThemeDao themeDao;

    public MutableLiveData<List<ThemeEntity>> mDownloadThemeEntityListValue = new MutableLiveData<>();
    public MutableLiveData<List<ThemeEntity>> mSystemThemeEntityListValue = new MutableLiveData<>();

    public MutableLiveData<Boolean> mUpdataThemeAdapter = new MutableLiveData<>();
    public MutableLiveData<Boolean> mUpdataWallpaperAdapter = new MutableLiveData<>();

    public class MineChildFragmentLifecycle implements LifecycleObserver, MineWallpaperObserver {
        public LifecycleOwner lifecycleOwner;
        public List<WallpaperBean> downloadWallpapers;
        public List<WallpaperBean> systemWallpapers;
        public MineWallpaperSubject wallpaperSubject;

        /**
         * new Handler() binds to the Looper of the thread that creates this object, so onChange
         * runs there; postValue still delivers the flag to observers on the main thread.
         */
        public ContentObserver themeObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                mUpdataThemeAdapter.postValue(selfChange);
            }
        };

        public MineChildFragmentLifecycle(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            lifecycleOwner.getLifecycle().addObserver(this);

            // If the database can't be opened, the error is logged and themeDao stays null, which
            // turns loadThemesTask into a no-op.
            try {
                themeDao = (ThemeClubDatabase.getInstance(
                        ThemeClubApplication.getGlobalContext())).themeDao();
            } catch (java.lang.Exception e) {
                DebugUtil.debugThemeE(TAG, ">>>>>>>MineChildFragmentLifecycle err = " + e);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            // 10: theme tab, 11: wallpaper tab
            if (fragmentTag == ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT) {
                AsyncHandler.removeTask(loadThemesTask);
                AsyncHandler.post(loadThemesTask);
            } else if (fragmentTag == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {
                AsyncHandler.removeTask(loadWallpapersTask);
                AsyncHandler.post(loadWallpapersTask);
            }

            if (wallpaperSubject == null) {
                wallpaperSubject = new MineWallpaperSubject();
            }
            DebugUtil.debugTheme(TAG, ">>>>>MineChildFragmentViewModel onCreate MineWallpaperSubject register !!! ");

            // Pairs with unregister in onDestroy; the subject is kept in a field so that the same
            // instance is used there.
            wallpaperSubject.register(this);
            // false: only changes to this exact setting URI, not to descendant URIs, trigger
            // onChange.
            activity.getContentResolver().registerContentObserver(
                    TallalixSettings.getUriFor("launcher.theme_package"), false, themeObserver);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            DebugUtil.debugTheme(TAG, ">>>>>MineChildFragmentViewModel onDestroy MineWallpaperSubject unregister !!! ");
            // Relies on onCreate having run, since wallpaperSubject is created there.
            wallpaperSubject.unregister(this);

            activity.getContentResolver().unregisterContentObserver(themeObserver);
        }

        /**
         * Reads both wallpaper sources and then publishes them; the two prepare methods iterate
         * the lists fetched here, so they must run after both loads.
         */
        public Runnable loadWallpapersTask = new Runnable() {
            @Override
            public void run() {
                downloadWallpapers = WallpaperUtils.loadDownloadedWallpaper();
                systemWallpapers = WallpaperUtils.loadSystemWallpapers();

                prepareDownloadWallpapers();
                prepareSystemWallpapers();
            }
        };

        public Runnable loadThemesTask = new Runnable() {
            @Override
            public void run() {
                if (themeDao != null) {
                    // Reassigns the view model's field to the DAO's LiveData, passing 1 as is.
                    // LiveData.observe must be called on the main thread, so the observe step is
                    // handed to runOnUiThread.
                    mThemeEntityListLive = themeDao.getAllTheme(1);
                    AsyncHandler.runOnUiThread(observeThemesTask);
                }
            }
        };

        public Runnable observeThemesTask = new Runnable() {
            @Override
            public void run() {
                // Observes the field as it stands when this runs, with the fragment's owner, so
                // updates stop when that owner is destroyed; each emission rebuilds both lists
                // from scratch.
                MineChildFragmentViewModel.this.mThemeEntityListLive.observe(lifecycleOwner, new Observer<List<ThemeEntity>>() {
                    @Override
                    public void onChanged(@Nullable List<ThemeEntity> themeEntityList) {
                        if (themeEntityList != null) {
                            List<ThemeEntity> systemThemeList = new ArrayList<>();
                            List<ThemeEntity> downloadThemeList = new ArrayList<>();

                            for (ThemeEntity themeEntity : themeEntityList) {
                                // Flag 1 rows go to the system list, with the default theme
                                // package moved to the front; flag 2 rows go to the download list;
                                // rows with any other flag are dropped. Example: [A(1), D(1,
                                // default), B(2), C(3)] gives system [D, A] and download [B].
                                if (themeEntity.getFlag() == 1) {
                                    if (themeEntity.getPackageName().equals(ThemeUtils.getDefaultThemePkg(
                                            ThemeClubApplication.getGlobalContext()))) {
                                        systemThemeList.add(0, themeEntity);
                                    } else {
                                        systemThemeList.add(themeEntity);
                                    }
                                } else if (themeEntity.getFlag() == 2) {
                                    downloadThemeList.add(themeEntity);
                                }
                            }

                            mDownloadThemeEntityListValue.setValue(downloadThemeList);
                            mSystemThemeEntityListValue.setValue(systemThemeList);
                        }
                    }
                });
            }
        };

        public final void prepareDownloadWallpapers() {
            List<WallpaperBean> downloadWallpaperBeans = new ArrayList<>();
            for (int i = 0; i < downloadWallpapers.size(); i++) {
                WallpaperBean wallpaperBean = downloadWallpapers.get(i);

                // inJustDecodeBounds reads only the image dimensions into outWidth/outHeight,
                // without allocating pixels. The bean's download URL is used as a local file path
                // here.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(wallpaperBean.getBigImage().getDownloadUrl(), options);

                if (WallpaperUtils.isScrollWallpaper(options.outWidth, options.outHeight)) {
                    wallpaperBean.setScrollFlag(true);
                } else {
                    wallpaperBean.setScrollFlag(false);
                }

                // Downloaded beans get false; prepareSystemWallpapers sets true on system beans.
                wallpaperBean.setSystemWallpaper(false);

                downloadWallpaperBeans.add(wallpaperBean);
            }

            // postValue lets the list be published from whichever thread runs loadWallpapersTask.
            mMineDownloadWallpaperList.postValue(downloadWallpaperBeans);
        }

        public final void prepareSystemWallpapers() {
            List<WallpaperBean> systemWallpaperBeans = new ArrayList<>();
            for (int i = 0; i < systemWallpapers.size(); i++) {
                WallpaperBean wallpaperBean = systemWallpapers.get(i);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(wallpaperBean.getBigImage().getDownloadUrl(), options);

                if (WallpaperUtils.isScrollWallpaper(options.outWidth, options.outHeight)) {
                    wallpaperBean.setScrollFlag(true);
                } else {
                    wallpaperBean.setScrollFlag(false);
                }

                wallpaperBean.setSystemWallpaper(true);

                systemWallpaperBeans.add(wallpaperBean);
            }

            mMineSystemWallpaperList.postValue(systemWallpaperBeans);
        }

        @Override
        public void updataMineWallpaper() {
            DebugUtil.debugTheme(TAG, ">>>>>MineChildFragmentViewModel updataMineWallpaper mFragmentTag = " + fragmentTag);
            // Wallpaper-change notifications trigger a reload only when this instance backs the
            // wallpaper tab; the theme tab ignores them.
            if (fragmentTag == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {
                AsyncHandler.removeTask(loadWallpapersTask);
                AsyncHandler.post(loadWallpapersTask);
            }
        }

        @Override
        public void updataMineWallpaperView(boolean update) {
            DebugUtil.debugTheme(TAG, ">>>>>MineChildFragmentViewModel updataMineWallpaperView update = " + update);
            // Passes the flag through postValue, so this works when called off the main thread.
            mUpdataWallpaperAdapter.postValue(update);
        }
    }

    /**
     * Must be called before ON_CREATE; onCreate reads the value, and so does updataMineWallpaper.
     */
    public void setFragmentTag(int fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    /**
     * Must be set before ON_CREATE and kept until ON_DESTROY, because its ContentResolver
     * registers themeObserver in onCreate and unregisters it in onDestroy.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner lifecycleOwner) {
        return new MineChildFragmentLifecycle(lifecycleOwner);
    }
}
