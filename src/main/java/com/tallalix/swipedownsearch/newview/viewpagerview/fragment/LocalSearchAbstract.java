package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import androidx.fragment.app.Fragment;

import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.staticweakpeference.HideAppStatic;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Holds per-category search results, which a background task rebuilds on every search.
 */
public abstract class LocalSearchAbstract extends Fragment {
    /**
     * Each search replaces these lists, so they stay null until the first search task has run.
     */
    public List<Object> localFiles;
    public List<Object> settings;
    public List<Object> smsList;
    public List<Object> contacts;
    public List<Object> localApps;
    public List<Object> themes;
    public List<Object> secureGuards;
    public List<Object> notes;
    public List<Object> photos;

    public static void filterHiddenApps(LocalSearchAbstract fragment) {
        fragment.removeHiddenApps();
    }

    // removes the apps the user has hidden from the app results
    public final void removeHiddenApps() {
        // Iterating a copy keeps index-based removal from localApps from skipping entries.
        ArrayList<Object> appsCopyTmp = new ArrayList<>();
        appsCopyTmp.addAll(localApps);
        HashSet<String> hiddenApps = HideAppStatic.get().getHideApp();
        if (hiddenApps.isEmpty()) {
            return;
        }
        for (int i = 0; i < appsCopyTmp.size(); i++) {
            // Every element of localApps must be a LocalApp, or this cast throws.
            LocalApp localApp = (LocalApp) appsCopyTmp.get(i);
            if (hiddenApps.contains(localApp.getPackageName())) {
                // remove(Object) drops only the first matching element.
                localApps.remove(localApp);
            }
        }
    }

    public void search(final String keyword, final SearchHelper helper) {
        // Runs on a worker thread. Results reach updateResults later, on the main thread.
        ThreadManagerFactory.execute(new LocalSearchAbstract$1(this, keyword, helper));
    }

    public abstract void updateResults(String keyword);
}
