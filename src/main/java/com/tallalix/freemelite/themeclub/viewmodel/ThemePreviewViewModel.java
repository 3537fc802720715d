/*
 * Backs a preview screen of theme images. On start, the lifecycle observer reads the image list,
 * start position and package name from the launching Activity's intent and publishes them through
 * LiveData; getThemePreBitmap then loads a named image from that package.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;

import java.util.ArrayList;

public class ThemePreviewViewModel extends BaseViewModel {
    /**
     * Stays null until the intent is read; onStart uses that to read the extras only once.
     */
    public MutableLiveData<ArrayList<String>> mImagePathList = new MutableLiveData<>();
    public MutableLiveData<Integer> mPositionLive = new MutableLiveData<>();
    public MutableLiveData<String> mPackageValue = new MutableLiveData<>();
    public Intent mPreviewIntent;
    public ArrayList<String> mImagePaths;
    public String mPreviewPackage;
    public int mPreviewPosition;

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner owner) {
        return new ThemePreviewLifecycle(owner);
    }

    /**
     * mPreviewPackage is null until onStart has read the "themepackage" extra.
     */
    public Bitmap getThemePreBitmap(String imageName) {
        return ThemeInitUtils.getThemePreview(ThemeClubApplication.getGlobalContext(), mPreviewPackage, imageName);
    }

    public class ThemePreviewLifecycle implements LifecycleObserver {
        /**
         * Only Activity owners provide an intent; for any other owner onStart publishes nothing.
         */
        public ThemePreviewLifecycle(LifecycleOwner owner) {
            owner.getLifecycle().addObserver(this);
            if (owner instanceof Activity) {
                mPreviewIntent = ((Activity) owner).getIntent();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            // The position defaults to 0. If "themeList" is absent, nothing is published, so the
            // extras are read again on the next start.
            if (mPreviewIntent != null && mImagePathList.getValue() == null) {
                mPreviewPosition = mPreviewIntent.getIntExtra("themeposition", 0);
                mImagePaths = mPreviewIntent.getStringArrayListExtra("themeList");
                mPreviewPackage = mPreviewIntent.getStringExtra("themepackage");
                if (mImagePaths != null) {
                    mImagePathList.setValue(mImagePaths);
                    mPositionLive.setValue(mPreviewPosition);
                    mPackageValue.setValue(mPreviewPackage);
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
        }
    }
}
