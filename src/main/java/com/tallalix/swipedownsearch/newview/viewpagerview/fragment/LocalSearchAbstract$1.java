package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.tallalix.swipedownsearch.ClassChangeUtil;
import com.tallalix.swipedownsearch.entities.data.BaseItem;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.AppItem;
import com.tallalix.swipedownsearch.entities.data.item.ContactItem;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.entities.data.item.SmsItem;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;

import java.util.ArrayList;
import java.util.List;

class LocalSearchAbstract$1 implements Runnable {
    public final LocalSearchAbstract this$0;
    public final String val$keyword;
    public final SearchHelper val$helper;

    public LocalSearchAbstract$1(LocalSearchAbstract fragment, String keyword, SearchHelper helper) {
        this.this$0 = fragment;
        this.val$keyword = keyword;
        this.val$helper = helper;
    }

    @Override
    public void run() {
        Context context = this.this$0.getContext();
        // the fragment is no longer attached
        if (context != null) {
            // Lists are replaced and filled while holding the fragment's lock. The main-thread
            // update is posted from inside that block.
            synchronized(this.this$0) {
                // Fresh lists on every run keep results of an earlier keyword from mixing in.
                this.this$0.localFiles = new ArrayList();
                this.this$0.settings = new ArrayList<>();
                this.this$0.smsList = new ArrayList<>();
                this.this$0.contacts = new ArrayList<>();
                this.this$0.localApps = new ArrayList<>();
                this.this$0.themes = new ArrayList<>();
                this.this$0.secureGuards = new ArrayList<>();
                this.this$0.notes = new ArrayList<>();
                this.this$0.photos = new ArrayList<>();
                // An empty keyword leaves every list empty, but an update is still posted.
                if (!TextUtils.isEmpty(this.val$keyword)) {
                    List<BaseItem> allList = this.val$helper.searchKeyword(context.getApplicationContext(), this.val$keyword);

                    for(int i = 0; i < allList.size(); ++i) {
                        BaseItem baseItem = allList.get(i);
                        TN_Suggestion item = null;
                        // Items are routed by class type name; unknown names are dropped.
                        switch(baseItem.getClassType()) {
                            case "AppItem":
                                this.this$0.localApps.add(ClassChangeUtil.classChangeLocalApp((AppItem)baseItem));
                                break;
                            case "ContactItem":
                                this.this$0.contacts.add(ClassChangeUtil.classChangeContact((ContactItem)baseItem, context));
                                break;
                            case "FileItem":
                                this.this$0.localFiles.add(ClassChangeUtil.classChangeLocalFile((FileItem)baseItem, context));
                                break;
                            case "SmsItem":
                                this.this$0.smsList.add(ClassChangeUtil.classChangeSms((SmsItem)baseItem, context));
                                break;
                            case "TN_Suggestion":
                                item = (TN_Suggestion) baseItem;
                                // Suggestion types 1 to 8 map to categories, and others are
                                // dropped. Types 2, 3 and 4 share lists with file, SMS and contact
                                // items.
                                switch(item.getType()) {
                                    case 1:
                                        this.this$0.settings.add(ClassChangeUtil.classChangeSettings(item));
                                        break;
                                    case 2:
                                        this.this$0.localFiles.add(ClassChangeUtil.classChangeLocalFile(item));
                                        break;
                                    case 3:
                                        this.this$0.smsList.add(ClassChangeUtil.classChangeSms(item));
                                        break;
                                    case 4:
                                        this.this$0.contacts.add(ClassChangeUtil.classChangeContact(item));
                                        break;
                                    case 5:
                                        this.this$0.themes.add(ClassChangeUtil.classChangeTheme(context, item));
                                        break;
                                    case 6:
                                        this.this$0.secureGuards.add(ClassChangeUtil.classChangeSecureguard(context, item));
                                        break;
                                    case 7:
                                        this.this$0.photos.add(ClassChangeUtil.classChangePhotos(item));
                                        break;
                                    case 8:
                                        this.this$0.notes.add(ClassChangeUtil.classChangeNote(context, item));
                                }
                        }
                    }
                }

                // Hidden apps are filtered only when some apps were found, which also skips the
                // copy for an empty list.
                if (!this.this$0.localApps.isEmpty()) {
                    LocalSearchAbstract.filterHiddenApps(this.this$0);
                }

                // Posting to the main handler makes updateResults run on the main thread.
                ThreadManagerFactory.MAIN_HANDLER.post(new LocalSearchAbstract$1$1(this));
            }
        }
    }
}
