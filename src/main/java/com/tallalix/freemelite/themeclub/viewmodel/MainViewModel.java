/*
 * Supplies the bottom-tab list for the main screen. The observer from bindLifecycle registers
 * itself on the owner. On ON_CREATE it initializes the app's startup component through
 * AppInitializer, then appends a single tab and publishes the list. On ON_DESTROY it clears and
 * drops that list.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.startup.AppInitializer;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.model.TabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AndroidViewModel rather than BaseViewModel so that getApplication() is available for
 * AppInitializer; bindLifecycle here overrides nothing.
 */
public class MainViewModel extends AndroidViewModel {
    public MutableLiveData<List<TabModel>> mTabInfosWrapper = new MutableLiveData<>();

    public class MainActivityLifecycle implements LifecycleObserver {
        public List<TabModel> tabModels;

        public MainActivityLifecycle(LifecycleOwner lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }

        public final void loadTabs() {
            if (tabModels == null) {
                tabModels = new ArrayList<>();
            }

            AppInitializer appInitializer = AppInitializer.getInstance(getApplication());
            // AppInitializer runs a component's initializer once and caches the result, so a
            // repeated ON_CREATE does not run it again.
            appInitializer.initializeComponent(ThemeClubApplication.ThemeClubInitializer.class);

            tabModels.add(new TabModel(
                    ThemeClubApplication.getGlobalContext().getString(R.string.theme_club_bottom_tab_name_mine),
                    R.drawable.theme_club_tab_mine_icon, ThemeClubConfig.FragmentTag.MINE_FRAGMENT));

            mTabInfosWrapper.setValue(tabModels);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCrate() {
            loadTabs();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // clear() empties the same list object that mTabInfosWrapper holds as its value.
            tabModels.clear();
            tabModels = null;
        }
    }

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public LifecycleObserver bindLifecycle(LifecycleOwner lifecycleOwner) {
        return new MainActivityLifecycle(lifecycleOwner);
    }
}
