/*
 * Supplies the two tabs of the "mine" screen (theme and wallpaper) and the tab to switch to on
 * resume. The observer from bindLifecycle builds and publishes the tab list on ON_CREATE and
 * clears it on ON_DESTROY. On ON_RESUME it compares the static defaultTab with the last value it
 * posted and posts defaultTab only when the two differ.
 */
package com.tallalix.freemelite.themeclub.viewmodel;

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

public class MineFragmentViewModel extends BaseViewModel {
    public MutableLiveData<List<TabModel>> mTabModelsWrapper = new MutableLiveData<>();

    /**
     * Static, so every instance shares it; a change takes effect at the next ON_RESUME.
     */
    public static int defaultTab = 0;

    public MutableLiveData<Integer> tab = new MutableLiveData<>();

    /**
     * Holds the last tab index posted. It starts at 0, equal to the initial defaultTab, so nothing
     * is posted until defaultTab changes.
     */
    public int oldTab = 0;

    public class MineFragmentLifecycle implements LifecycleObserver {
        public ArrayList<TabModel> tabModels;

        public MineFragmentLifecycle(LifecycleOwner lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }

        public final void loadTabs() {
            if (tabModels == null) {
                tabModels = new ArrayList<>();
            }

            tabModels.add(new TabModel(
                    ThemeClubApplication.getGlobalContext().getString(R.string.theme_club_bottom_tab_name_theme),
                    -1, ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT));
            tabModels.add(new TabModel(
                    ThemeClubApplication.getGlobalContext().getString(R.string.theme_club_bottom_tab_name_wallpaper),
                    -1, ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT));

            mTabModelsWrapper.setValue(tabModels);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            loadTabs();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            tabModels.clear();
            tabModels = null;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Example: with defaultTab set to 1 and oldTab 0, this posts 1 and stores it; later
            // resumes post nothing until defaultTab changes again.
            if (defaultTab != oldTab) {
                tab.postValue(defaultTab);
                oldTab = defaultTab;
            }
        }
    }

    @Override
    public LifecycleObserver bindLifecycle(LifecycleOwner lifecycleOwner) {
        return new MineFragmentLifecycle(lifecycleOwner);
    }
}
