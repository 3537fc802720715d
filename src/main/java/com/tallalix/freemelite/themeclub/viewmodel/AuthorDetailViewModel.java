/*
 * Holds the data for an author's detail screen: the author string, a starting page index and a
 * two-tab list (theme, wallpaper), all exposed as LiveData. The observer from bindLifecycle
 * registers itself on the owner and captures the Activity's Intent when it is built. On ON_CREATE
 * it unpacks the "AuthorData" bundle and builds the tabs. On ON_DESTROY it empties its tab list.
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

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.model.TabModel;

import java.util.ArrayList;
import java.util.List;

public class AuthorDetailViewModel extends BaseViewModel {
    public MutableLiveData<List<TabModel>> mTabModelsAuthor = new MutableLiveData<>();
    public MutableLiveData<Integer> mCurrentPage = new MutableLiveData<>();
    public MutableLiveData<String> mAuthorData = new MutableLiveData<>();

    public class AuthorDetailLifecycle implements LifecycleObserver {
        public Intent intent;
        /**
         * This is the same list object that loadTabs puts into mTabModelsAuthor, so clearing it in
         * onDestroy also empties the list its observers hold.
         */
        public ArrayList<TabModel> tabModels;
        public String authorThem;

        public AuthorDetailLifecycle(LifecycleOwner lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);
            // Only an Activity owner supplies an Intent; for any other owner, intent stays null
            // and onCreate does nothing.
            if (lifecycleOwner instanceof Activity) {
                Activity activity = (Activity) lifecycleOwner;
                intent = activity.getIntent();
            }
        }

        /**
         * Appends rather than replaces, so an existing list grows by two entries on each call. The
         * second TabModel argument, which MainViewModel fills with a drawable id, is -1 for both
         * tabs here.
         */
        public final void loadTabs() {
            if (tabModels == null) {
                tabModels = new ArrayList<>();
            }

            tabModels.add(new TabModel(
                    ThemeClubApplication.getGlobalContext().getString(R.string.theme_club_bottom_tab_name_theme),
                    -1, ThemeClubConfig.FragmentTag.AUTHOR_THEME_FRAGMENT));
            tabModels.add(new TabModel(
                    ThemeClubApplication.getGlobalContext().getString(R.string.theme_club_bottom_tab_name_wallpaper),
                    -1, ThemeClubConfig.FragmentTag.AUTHOR_WALLPAPER_FRAGMENT));
            mTabModelsAuthor.setValue(tabModels);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            if (intent != null) {
                Bundle data = intent.getBundleExtra("AuthorData");
                authorThem = data.getString("AuthorThem");
                // Falls back to 0 when the bundle has no "authorType" key.
                mCurrentPage.setValue(data.getInt("authorType", 0));
                mAuthorData.setValue(authorThem);
                loadTabs();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (tabModels != null) {
                tabModels.clear();
            }
            tabModels = null;
        }
    }

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner lifecycleOwner) {
        return new AuthorDetailLifecycle(lifecycleOwner);
    }
}
