// Stand-in for the launcher framework's com.android.launcher3.model.LoaderTask: loads the
// installed apps from LauncherApps and the home screen from the favorites table (placing every
// app on the hotseat and workspace pages when the table is empty), then binds them.
package com.android.launcher3.model;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.os.UserHandle;

import com.android.launcher3.AppFilter;
import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.LauncherAppWidgetInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.pm.UserCache;
import com.android.launcher3.util.Executors;
import com.android.launcher3.util.IntArray;
import com.android.launcher3.util.IntSet;
import com.android.launcher3.util.RunnableList;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.tallalix.launcher.singlelayer.VerifyAllAppTask;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class LoaderTask implements Runnable {
    private final LauncherAppState mApp;
    private final LauncherModel mModel;
    private final BgDataModel mBgDataModel;
    private final AllAppsList mBgAllAppsList;
    private volatile boolean mStopped;

    public LoaderTask(LauncherAppState app, LauncherModel model, BgDataModel dataModel,
            AllAppsList allAppsList) {
        mApp = app;
        mModel = model;
        mBgDataModel = dataModel;
        mBgAllAppsList = allAppsList;
    }

    public void stopLocked() {
        mStopped = true;
    }

    @Override
    public void run() {
        Context context = mApp.getContext();
        synchronized (mBgDataModel) {
            mBgDataModel.clear();
            mBgAllAppsList.clear();
            loadAllApps(context);
            if (mStopped) return;
            loadWorkspace(context);
            if (mStopped) return;
            ModelDelegate.newInstance(context, mApp, mModel, mBgDataModel).workspaceLoadComplete();
            // single layer (no all-apps list): every app not yet on the home screen is placed there
            if (TallalixFeatureFlags.SINGLE_LAYER.get()) {
                new VerifyAllAppTask(mBgDataModel, mBgAllAppsList.data).verifyAll();
            }
        }
        if (mStopped) return;
        mModel.onLoaderFinished(this);
        bind();
    }

    private void loadAllApps(Context context) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        AppFilter filter = new AppFilter(context);
        for (UserHandle user : UserCache.INSTANCE.get(context).getUserProfiles()) {
            List<LauncherActivityInfo> activities = launcherApps.getActivityList(null, user);
            if (activities == null) continue;
            for (LauncherActivityInfo lai : activities) {
                if (!filter.shouldShowApp(lai.getComponentName())) continue;
                AppInfo info = new AppInfo(context, lai, user);
                mApp.getIconCache().getTitleAndIcon(info, lai, false);
                mBgAllAppsList.add(info);
            }
        }
    }

    private void loadWorkspace(Context context) {
        ContentResolver cr = context.getContentResolver();
        UserCache userCache = UserCache.INSTANCE.get(context);
        List<Integer> staleIds = new ArrayList<>();
        List<ItemInfo> children = new ArrayList<>();
        try (Cursor c = cr.query(Favorites.CONTENT_URI, null, null, null, null)) {
            // An empty table is filled here by placing every installed app on the hotseat and the
            // pages in list order. The launcher's own loader fills it from a default layout XML
            // instead.
            if (c == null || c.getCount() == 0) {
                populateDefaultWorkspace(context);
                return;
            }
            while (c.moveToNext()) {
                int itemType = c.getInt(c.getColumnIndexOrThrow(Favorites.ITEM_TYPE));
                UserHandle user = userCache.getUserForSerialNumber(
                        c.getLong(c.getColumnIndexOrThrow(Favorites.PROFILE_ID)));
                ItemInfo item;
                switch (itemType) {
                    case Favorites.ITEM_TYPE_APPLICATION:
                    case Favorites.ITEM_TYPE_SHORTCUT:
                    case Favorites.ITEM_TYPE_DEEP_SHORTCUT: {
                        Intent intent = parseIntent(c.getString(c.getColumnIndexOrThrow(Favorites.INTENT)));
                        if (intent == null || user == null) {
                            staleIds.add(c.getInt(c.getColumnIndexOrThrow(Favorites._ID)));
                            continue;
                        }
                        WorkspaceItemInfo wi = new WorkspaceItemInfo();
                        wi.intent = intent;
                        wi.user = user;
                        wi.itemType = itemType;
                        wi.title = c.getString(c.getColumnIndexOrThrow(Favorites.TITLE));
                        if (itemType == Favorites.ITEM_TYPE_APPLICATION) {
                            ComponentName cn = intent.getComponent();
                            AppInfo app = cn == null ? null : mBgAllAppsList.findAppInfo(cn, user);
                            // A row whose app is not in the loaded list is deleted here. The
                            // launcher's own loader can keep rows for packages that are
                            // unavailable or still being restored.
                            if (app == null) {
                                // the app is gone
                                staleIds.add(c.getInt(c.getColumnIndexOrThrow(Favorites._ID)));
                                continue;
                            }
                            wi.title = app.title;
                            wi.contentDescription = app.contentDescription;
                            wi.bitmap = app.bitmap;
                        } else {
                            mApp.getIconCache().getTitleAndIcon(wi, false);
                        }
                        item = wi;
                        break;
                    }
                    case Favorites.ITEM_TYPE_FOLDER: {
                        FolderInfo fi = new FolderInfo();
                        fi.title = c.getString(c.getColumnIndexOrThrow(Favorites.TITLE));
                        fi.options = c.getInt(c.getColumnIndexOrThrow(Favorites.OPTIONS));
                        item = fi;
                        break;
                    }
                    case Favorites.ITEM_TYPE_APPWIDGET:
                    case Favorites.ITEM_TYPE_CUSTOM_APPWIDGET: {
                        String provider = c.getString(c.getColumnIndexOrThrow(Favorites.APPWIDGET_PROVIDER));
                        ComponentName cn = provider == null ? null : ComponentName.unflattenFromString(provider);
                        LauncherAppWidgetInfo wi = new LauncherAppWidgetInfo(
                                c.getInt(c.getColumnIndexOrThrow(Favorites.APPWIDGET_ID)), cn);
                        wi.itemType = itemType;
                        item = wi;
                        break;
                    }
                    default:
                        continue;
                }
                item.id = c.getInt(c.getColumnIndexOrThrow(Favorites._ID));
                item.container = c.getInt(c.getColumnIndexOrThrow(Favorites.CONTAINER));
                item.screenId = c.getInt(c.getColumnIndexOrThrow(Favorites.SCREEN));
                item.cellX = c.getInt(c.getColumnIndexOrThrow(Favorites.CELLX));
                item.cellY = c.getInt(c.getColumnIndexOrThrow(Favorites.CELLY));
                item.spanX = c.getInt(c.getColumnIndexOrThrow(Favorites.SPANX));
                item.spanY = c.getInt(c.getColumnIndexOrThrow(Favorites.SPANY));
                item.rank = c.getInt(c.getColumnIndexOrThrow(Favorites.RANK));
                if (user != null) item.user = user;
                if (item.container > 0) {
                    children.add(item);
                } else {
                    mBgDataModel.addItem(context, item, false);
                }
            }
        }
        // folder contents once their folders are known
        for (ItemInfo child : children) {
            if (mBgDataModel.folders.get(child.container) != null) {
                mBgDataModel.addItem(context, child, false);
            } else {
                staleIds.add(child.id);
            }
        }
        for (int id : staleIds) {
            cr.delete(Favorites.CONTENT_URI, Favorites._ID + "=?", new String[]{String.valueOf(id)});
        }
    }

    /** A new home screen: the first apps by title fill the hotseat, the rest the pages. */
    private void populateDefaultWorkspace(Context context) {
        InvariantDeviceProfile idp = mApp.getInvariantDeviceProfile();
        AppInfo[] apps = mBgAllAppsList.copyData();
        int hotseatCount = Math.min(idp.numDatabaseHotseatIcons, apps.length);
        int perPage = idp.numRows * idp.numColumns;
        UserCache userCache = UserCache.INSTANCE.get(context);
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (int i = 0; i < apps.length; i++) {
            WorkspaceItemInfo item = apps[i].makeWorkspaceItem(context);
            item.id = i + 1;
            if (i < hotseatCount) {
                item.container = Favorites.CONTAINER_HOTSEAT;
                item.screenId = i;
                item.cellX = i;
                item.cellY = 0;
            } else {
                int index = i - hotseatCount;
                item.container = Favorites.CONTAINER_DESKTOP;
                item.screenId = index / perPage;
                item.cellX = (index % perPage) % idp.numColumns;
                item.cellY = (index % perPage) / idp.numColumns;
            }
            mBgDataModel.addItem(context, item, true);
            ContentValues values = new ContentValues();
            item.onAddToDatabase(values);
            values.put(Favorites._ID, item.id);
            values.put(Favorites.PROFILE_ID, userCache.getSerialNumberForUser(item.user));
            rows.add(values);
        }
        context.getContentResolver().bulkInsert(Favorites.CONTENT_URI,
                rows.toArray(new ContentValues[0]));
    }

    private static Intent parseIntent(String uri) {
        if (uri == null) return null;
        try {
            return Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private void bind() {
        IntArray screens;
        ArrayList<ItemInfo> items;
        AppInfo[] apps;
        synchronized (mBgDataModel) {
            screens = mBgDataModel.collectWorkspaceScreens();
            items = new ArrayList<>(mBgDataModel.workspaceItems);
            items.addAll(mBgDataModel.appWidgets);
            apps = mBgAllAppsList.copyData();
        }
        int flags = mBgAllAppsList.getFlags();
        for (BgDataModel.Callbacks cb : mModel.getCallbacks()) {
            // Every page is bound at once, and onInitialBindComplete gets a new, empty
            // RunnableList. The launcher binds the current page first and passes the tasks
            // deferred for the other pages.
            Executors.MAIN_EXECUTOR.execute(() -> {
                if (mStopped) return;
                cb.clearPendingBinds();
                cb.startBinding();
                cb.bindScreens(screens);
                cb.bindItems(items, false);
                cb.bindAllApplications(apps, flags);
                IntSet pages = IntSet.wrap(screens);
                cb.finishBindingItems(pages);
                cb.onInitialBindComplete(pages, new RunnableList());
            });
        }
    }
}
