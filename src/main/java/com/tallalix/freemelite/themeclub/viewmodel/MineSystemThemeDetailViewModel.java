/*
 * Loads one theme for a detail screen from the launching Activity's Intent and fetches its list of
 * preview images. The observer from bindLifecycle captures the Intent when it is created. On
 * ON_START it reads a serialized ThemeEntity from the "MineSystemTheme" bundle, publishes it, and
 * posts loadPreviewTask to fetch the preview paths for its package.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;

import java.util.ArrayList;

public class MineSystemThemeDetailViewModel extends BaseViewModel {
    public Intent intent;
    public MutableLiveData<ThemeEntity> mSystemThemeBean = new MutableLiveData<>();
    /**
     * Set once from the Intent in onStart; getThemeEntity, getThemePreBitmap and loadPreviewTask
     * all read it.
     */
    public ThemeEntity themeEntity;
    public MutableLiveData<ArrayList<String>> mThemePreDataList = new MutableLiveData<>();

    public class MineSystemThemeDetailLifecycle implements LifecycleObserver {
        public MineSystemThemeDetailLifecycle(LifecycleOwner lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);

            if (lifecycleOwner instanceof Activity) {
                Activity activity = (Activity) lifecycleOwner;
                intent = activity.getIntent();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            // Both null checks make the read happen once: after the first ON_START sets the value,
            // later starts skip it.
            if (intent != null && mSystemThemeBean.getValue() == null) {
                Bundle data = intent.getBundleExtra("MineSystemTheme");

                if (themeEntity == null) {
                    themeEntity = (ThemeEntity) data.getSerializable("MineSystemThemeBean");

                    if (themeEntity != null) {
                        mSystemThemeBean.setValue(themeEntity);
                        AsyncHandler.post(loadPreviewTask);
                    }
                }
            }
        }
    }

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner lifecycleOwner) {
        return new MineSystemThemeDetailLifecycle(lifecycleOwner);
    }

    /**
     * Reads themeEntity, so it is posted only after onStart has set a non-null entity; postValue
     * publishes the list from the thread this runs on.
     */
    public Runnable loadPreviewTask = new Runnable() {
        @Override
        public void run() {
            ArrayList<String> picList = ThemeInitUtils.getPicList(
                    ThemeClubApplication.getGlobalContext(), themeEntity.getPackageName());
            mThemePreDataList.postValue(picList);
        }
    };

    public ThemeEntity getThemeEntity () {
        return themeEntity;
    }

    /**
     * Needs themeEntity already loaded by onStart, since its package name selects the theme whose
     * preview at themePath is read.
     */
    public Bitmap getThemePreBitmap(String themePath) {
        return ThemeInitUtils
                .getThemePreview(ThemeClubApplication.getGlobalContext(), themeEntity.getPackageName(), themePath);
    }
}
