/*
 * Base fragment for local search. search runs the keyword through a SearchHelper on a background
 * thread and sorts the returned items into per-category lists of converted results. It then drops
 * hidden apps and posts back to the main thread, where a subclass draws the results in
 * updateResults. The nine public lists are shared state: each search replaces all of them while
 * holding the fragment's monitor. Each item is converted through ClassChangeUtil, chosen by its
 * class-type string and, for TN_Suggestion items, by its type key.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tallalix.swipedownsearch.ClassChangeUtil;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.entities.data.BaseItem;
import com.tallalix.swipedownsearch.entities.data.SettingsAppCard;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.AppItem;
import com.tallalix.swipedownsearch.entities.data.item.ContactItem;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.entities.data.item.SmsItem;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.staticweakpeference.HideAppStatic;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class LocalSearchAbstract extends Fragment {
    /**
     * Result lists, one per category. Each is typed as Object because it holds whatever
     * ClassChangeUtil returns for that category. All are null until the first search runs.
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

    /**
     * Static entry point that only delegates to removeHiddenApps on the given fragment.
     */
    public static void filterHiddenApps(LocalSearchAbstract fragment) {
        fragment.removeHiddenApps();
    }

    // removes the apps the user has hidden from the app results
    public final void removeHiddenApps() {
        // Looping over a copy lets items be removed from localApps without shifting the loop's
        // indices. remove(Object) drops the first equal element. Every element must be a LocalApp,
        // or the cast throws.
        ArrayList<Object> appsCopyTmp = new ArrayList<>();
        appsCopyTmp.addAll(localApps);
        HashSet<String> hiddenApps = HideAppStatic.get().getHideApp();
        // With no hidden packages there is nothing to remove, so the loop is skipped.
        if (hiddenApps.isEmpty()) {
            return;
        }
        for (int i = 0; i < appsCopyTmp.size(); i++) {
            LocalApp localApp = (LocalApp) appsCopyTmp.get(i);
            if (hiddenApps.contains(localApp.getPackageName())) {
                localApps.remove(localApp);
            }
        }
    }

    /**
     * Returns at once; results are delivered only through updateResults on the main thread.
     */
    public void search(final String keyword, final SearchHelper helper) {
        ThreadManagerFactory.execute(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                // the fragment is no longer attached
                if (context != null) {
                    // The lock stops overlapping searches from replacing and filling the shared
                    // lists at the same time, so each set of lists is built by a single search.
                    synchronized (LocalSearchAbstract.this) {
                        // Fresh lists rather than cleared ones, so a list taken from an earlier
                        // search is not changed by this one.
                        localFiles = new ArrayList();
                        settings = new ArrayList<>();
                        smsList = new ArrayList<>();
                        contacts = new ArrayList<>();
                        localApps = new ArrayList<>();
                        themes = new ArrayList<>();
                        secureGuards = new ArrayList<>();
                        notes = new ArrayList<>();
                        photos = new ArrayList<>();
                        // An empty or null keyword skips the helper call. Every list stays empty,
                        // and updateResults is still posted.
                        if (!TextUtils.isEmpty(keyword)) {
                            List<BaseItem> allList = helper.searchKeyword(context.getApplicationContext(), keyword);

                            for(int i = 0; i < allList.size(); ++i) {
                                BaseItem baseItem = allList.get(i);
                                TN_Suggestion item = null;
                                // Items are dispatched on their class-type string; an item whose
                                // type matches no case is dropped.
                                switch(baseItem.getClassType()) {
                                    case "AppItem":
                                        localApps.add(ClassChangeUtil.classChangeLocalApp((AppItem)baseItem));
                                        break;
                                    case "ContactItem":
                                        contacts.add(ClassChangeUtil.classChangeContact((ContactItem)baseItem, context));
                                        break;
                                    case "FileItem":
                                        localFiles.add(ClassChangeUtil.classChangeLocalFile((FileItem)baseItem, context));
                                        break;
                                    case "SmsItem":
                                        smsList.add(ClassChangeUtil.classChangeSms((SmsItem)baseItem, context));
                                        break;
                                    case "TN_Suggestion":
                                        item = (TN_Suggestion) baseItem;
                                        // Suggestions are split further by type key, so a
                                        // suggestion can land in files, SMS or contacts next to
                                        // the direct matches. A key with no case is dropped.
                                        switch(item.getType()) {
                                            case SettingsAppCard.KEY_SETTINGS:
                                                settings.add(ClassChangeUtil.classChangeSettings(item));
                                                break;
                                            case SettingsAppCard.KEY_FILEMANAGER:
                                                localFiles.add(ClassChangeUtil.classChangeLocalFile(item));
                                                break;
                                            case SettingsAppCard.KEY_SMS:
                                                smsList.add(ClassChangeUtil.classChangeSms(item));
                                                break;
                                            case SettingsAppCard.KEY_CONTACTS:
                                                contacts.add(ClassChangeUtil.classChangeContact(item));
                                                break;
                                            case SettingsAppCard.KEY_THEME:
                                                themes.add(ClassChangeUtil.classChangeTheme(context, item));
                                                break;
                                            case SettingsAppCard.KEY_SECUREGUARD:
                                                secureGuards.add(ClassChangeUtil.classChangeSecureguard(context, item));
                                                break;
                                            case SettingsAppCard.KEY_GALLERY:
                                                photos.add(ClassChangeUtil.classChangePhotos(item));
                                                break;
                                            case SettingsAppCard.KEY_NOTE:
                                                notes.add(ClassChangeUtil.classChangeNote(context, item));
                                        }
                                }
                            }
                        }

                        // Hidden apps are filtered only after every item is sorted, and only when
                        // some apps were found.
                        if (!localApps.isEmpty()) {
                            filterHiddenApps(LocalSearchAbstract.this);
                        }

                        // Views may only be touched on the main thread, so the UI update is posted
                        // there.
                        ThreadManagerFactory.MAIN_HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                // The view may have been destroyed while the search ran; in that
                                // case no update is made.
                                if (getView() != null) {
                                    updateResults(keyword);
                                }

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Called on the main thread with the searched keyword once the lists are filled, and only
     * while the fragment's view exists.
     */
    public abstract void updateResults(String keyword);
}
