/*
 * Supplies the "mine" screen with either a filtered list of locally stored themes or a list of
 * wallpapers, depending on the source flag. bindLifecycle saves the owner, gets the theme DAO and
 * builds a lifecycle observer that captures the owning Activity's intent. On ON_CREATE with an
 * intent, the theme flag queues loadThemesTask on AsyncHandler; that task takes a LiveData from
 * the DAO and hands observing over to updateSystemThemeList on the UI thread. The wallpaper flag
 * instead reads the list straight from the intent. setSourceFlag and bindLifecycle must both be
 * called before ON_CREATE is dispatched.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.dao.ThemeDao;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreMineSourceViewModel extends BaseViewModel {

    private int sourceFlag;
    private Intent sourceIntent;
    public MutableLiveData<List<ThemeEntity>> mSystemThemeList = new MutableLiveData<>();
    public MutableLiveData<List<WallpaperBean>> mSystemWallpaper = new MutableLiveData<>();
    private ThemeDao themeDao;
    /**
     * Saved by bindLifecycle and used by updateSystemThemeList to observe the DAO's LiveData, so
     * bindLifecycle has to run before any theme load.
     */
    private LifecycleOwner lifecycleOwner;

    public MoreMineSourceViewModel() {
        super();
    }

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;

        try {
            // Any exception from opening the database is swallowed and leaves themeDao null, in
            // which case loadThemesTask does nothing and mSystemThemeList never receives a value.
            themeDao = ThemeClubDatabase.getInstance(ThemeClubApplication.getGlobalContext()).themeDao();
        } catch (Exception e) {

        }

        return new MoreMineSourceLifecycle(owner);
    }

    /**
     * Read only in MoreMineSourceLifecycle.onCreate, so a flag set after ON_CREATE has no effect;
     * a value matching neither fragment tag loads nothing.
     */
    public void setSourceFlag(int flag) {
        sourceFlag = flag;
    }

    /**
     * loadThemesTask replaces this field with the DAO's own LiveData; the initial instance never
     * holds a value.
     */
    public LiveData<List<ThemeEntity>> mThemeEntityListLive = new MutableLiveData<>();
    public Runnable loadThemesTask = new Runnable() {
        @Override
        public void run() {
            if (themeDao != null) {
                mThemeEntityListLive = themeDao.getAllTheme(1);
                // LiveData.observe must be called on the main thread, so observing is moved off
                // the AsyncHandler task and onto the UI thread.
                AsyncHandler.runOnUiThread(updateSystemThemeList);
            }


        }
    };


    public Runnable updateSystemThemeList = new Runnable() {
        @Override
        public void run() {
            // Each run adds one more observer, which stays registered until lifecycleOwner is
            // destroyed, and each DAO emission rebuilds the whole list.
            mThemeEntityListLive.observe(lifecycleOwner, new Observer<List<ThemeEntity>>() {
                @Override
                public void onChanged(@Nullable List<ThemeEntity> themeEntities) {

                    if (themeEntities != null) {
                        List<ThemeEntity> resultThemeEntity = new ArrayList<>();

                        for (ThemeEntity mLocalThemeEntity : themeEntities) {

                            if (mLocalThemeEntity.getFlag() == 1) {


                                /**
                                 * The default theme is shown as the first item, the others follow in list order
                                 *  */
                                if (mLocalThemeEntity.getPackageName().equals(ThemeUtils.getDefaultThemePkg(ThemeClubApplication.getGlobalContext()))) {

                                    // Example: matching entries A, D, B with D as the default
                                    // package give [D, A, B]. If several entries match, each later
                                    // one is inserted in front of the earlier ones.
                                    resultThemeEntity.add(0, mLocalThemeEntity);
                                } else {
                                    resultThemeEntity.add(mLocalThemeEntity);

                                }
                            }
                        }

                        // setValue is allowed here because onChanged is delivered on the main
                        // thread.
                        mSystemThemeList.setValue(resultThemeEntity);

                    }
                }
            });

        }


    };


    public class MoreMineSourceLifecycle implements LifecycleObserver {


        public MoreMineSourceLifecycle(LifecycleOwner lifecycleOwner) {
            // Registering inside the constructor means this observer receives ON_CREATE from the
            // owner, including when the owner has already reached that state.
            lifecycleOwner.getLifecycle().addObserver(this);
            // For an owner that is not an Activity, sourceIntent stays null and onCreate loads
            // nothing.
            if ((lifecycleOwner instanceof Activity)) {
                sourceIntent = ((Activity) lifecycleOwner).getIntent();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {

            if (sourceIntent != null) {

                if (sourceFlag == ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT) {

                    // Removing the task before posting it means a still-pending earlier run is not
                    // queued alongside the new one.
                    AsyncHandler.removeTask(loadThemesTask);
                    AsyncHandler.post(loadThemesTask);
                } else if (sourceFlag == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {
                    // The extra is cast without checking to a serializable List; if the extra is
                    // absent, getSerializableExtra returns null and null is posted.
                    List<WallpaperBean> mSystemWallpaperSource = (List<WallpaperBean>) sourceIntent.getSerializableExtra("moreminebean");
                    mSystemWallpaper.postValue(mSystemWallpaperSource);
                }

            }


        }


        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {

        }


    }
}
