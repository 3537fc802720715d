/*
 * Keeps per-app launch statistics in a content provider and mirrors them in a static in-memory
 * map, from which a most-recent-first list of components is derived. loadUsages reads every usage
 * row once on an RxJava io thread. Only after that load does onLaunch record launches, also on an
 * io thread. Each launch bumps the count and timestamp, inserts or updates the usage row,
 * re-sorts, and may add a row with version and title to a second table. A change of the list's
 * head reaches the registered Callbacks through a Handler after a delay.
 */
package com.tallalix.freemelite.common.provider;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonUtilities;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class AppUsagesModel {
    public static final String ACTION_RESET_NEW_USAGES = "action_reset_launcher_newUsages";
    public static final String ACTION_RESET_USAGES = "action_reset_launcher_usages";

    public static final boolean DEBUG = false;
    public static final String TAG = "AppUsagesModel";

    /**
     * Static and shared by every instance; the load, record and sort steps synchronize on it
     * before touching usages or recentComponents.
     */
    public static final Object LOCK = new Object();
    /**
     * Keyed by the ComponentName parsed from each row, while UsageInfo keeps the same name as a
     * flattened string.
     */
    public static final HashMap<ComponentName, UsageInfo> usages = new HashMap<>();
    public static final ArrayList<ComponentName> recentComponents = new ArrayList<>();

    public static Callbacks callbacksOf(AppUsagesModel model) {
        return model.getCallbacks();
    }
    /**
     * Takes the largest id in the in-memory map plus one, so ids 3 and 7 give 8 and an empty map
     * gives 1; rows not loaded into the map are not considered.
     */
    public static long getNextId() {
        long maxId = 0;
        for (UsageInfo item : usages.values()) {
            if (maxId < item.id) {
                maxId = item.id;
            }
        }
        return maxId + 1;
    }

    public static void addItemInDatabase(Context context, UsageInfo info) {
        ContentValues values = new ContentValues();
        ContentResolver contentResolver = context.getContentResolver();
        // The id is set here so the inserted row carries an explicit _id; an entry just added to
        // the map still holds NO_ID (-1), so it does not raise the maximum.
        info.setId(getNextId());
        info.putUsageValues(values);
        contentResolver.insert(AppUsagesProvider.Usages.getContentUri(), values);
        contentResolver.notifyChange(AppUsagesProvider.Usages.getContentUri(), null);
    }

    public static void updateItemInDatabase(Context context, UsageInfo info) {
        ContentValues values = new ContentValues();
        info.putUsageValues(values);
        // The row is addressed by the id read at load or assigned at insert, so only that row is
        // updated.
        Uri uri = AppUsagesProvider.Usages.getContentUri(info.id);
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.update(uri, values, null, null);

        contentResolver.notifyChange(uri, null);
    }

    public static void addItemInNewDatabase(Context context, UsageInfo info) {
        try {
            ContentValues values = new ContentValues();
            ContentResolver contentResolver = context.getContentResolver();
            // No id is set, so this row carries only name, versions, title and time.
            info.putNewUsageValues(values);
            contentResolver.insert(AppUsagesProvider.NewUsages.getContentUri(), values);
            contentResolver.notifyChange(AppUsagesProvider.NewUsages.getContentUri(), null);
        } catch (Exception e) {
            DebugUtil.debugLaunchE(TAG, "addItemInNewDatabase err:" + e);
        }
    }

    public final Context context;
    /**
     * Created without a Looper argument, so tasks run on the looper of the thread that constructs
     * the model.
     */
    public final Handler handler = new Handler();
    public boolean usagesLoaded;
    /**
     * Set before the background work starts so a second loadUsages call does not start another
     * load.
     */
    public boolean usagesLoading;

    /**
     * Weak so the model does not keep the listener alive; getCallbacks returns null once it is
     * collected or before initialize.
     */
    public WeakReference<Callbacks> callbacks;

    public AppUsagesModel(final Context context) {
        this.context = context;
    }

    public final Callbacks getCallbacks() {
        return callbacks != null ? callbacks.get() : null;
    }

    public final void loadFromDatabase() {
        // Clearing first makes this a full reload, so rows deleted from the table drop out of the
        // map.
        usages.clear();

        Cursor cursor = context.getContentResolver().query(
            AppUsagesProvider.Usages.getContentUri(), null, null, null, null);

        try {
            final int idIndex = cursor.getColumnIndexOrThrow("_id");
            final int componentNameIndex = cursor.getColumnIndexOrThrow("componentName");
            final int launchTimesIndex = cursor.getColumnIndexOrThrow("launchTimes");
            final int launchLatestTimeIndex = cursor.getColumnIndexOrThrow("launchLatestTime");

            while (cursor.moveToNext()) {
                String name = cursor.getString(componentNameIndex);
                long times = cursor.getLong(launchTimesIndex);
                long lastest = cursor.getLong(launchLatestTimeIndex);
                long id = cursor.getLong(idIndex);

                ComponentName componentName = ComponentName.unflattenFromString(name);
                UsageInfo info = new UsageInfo(componentName);

                info.setLaunchTimes(times);
                info.setLaunchLatestTime(lastest);
                info.setId(id);

                // A name stored in several rows keeps only the last row read.
                usages.put(componentName, info);
            }
        } catch (Exception e) {
            // Any failure ends the loop early; entries already put in the map stay there.
            Log.e(TAG, "loading interrupted", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void loadUsagesInBackground(ObservableEmitter e) throws Throwable {
        DebugUtil.debugLaunchD(TAG, "onLaunch loadUsages  Thread = " + Thread.currentThread().getName());

        // Held across load and sort so a concurrent launch cannot see a half-filled map.
        synchronized (LOCK) {
            loadFromDatabase();
            sortRecent();

            // The flags change only after the map and recent list are ready, which is what lets
            // onLaunch start recording.
            usagesLoading = false;
            usagesLoaded = true;
        }
    }

    private void recordLaunch(ComponentName componentName, Context context, String title,
                              ObservableEmitter e) throws Throwable {
        synchronized (LOCK) {
            DebugUtil.debugLaunchD(TAG, "onLaunch subscribe  Thread = " + Thread.currentThread().getName());
            UsageInfo usageInfo = usages.get(componentName);
            // A first launch creates the map entry and inserts a row; later launches update the
            // existing row with the new count and time.
            if (usageInfo == null) {
                usageInfo = new UsageInfo(componentName);
                usages.put(componentName, usageInfo);
                usageInfo.onLaunch(context, true);
            } else {
                usageInfo.onLaunch(context, false);
            }

            sortRecent();
            // A separate UsageInfo is used so version and title go only to the second table and
            // leave the map entry unchanged.
            if (componentName != null) {
                UsageInfo usageInfoNew = new UsageInfo(componentName);
                String version = AppUtils.getAppVersionName(componentName.getPackageName());
                int code = AppUtils.getAppVersionCode(componentName.getPackageName());
                // Written when the version name is non-empty or the code is not -1; the code is
                // stored as its decimal string.
                if (!TextUtils.isEmpty(version) || code != -1) {
                    usageInfoNew.setVersions(version, String.valueOf(code));
                    DebugUtil.debugLaunchD(TAG, "version = " + version + ", " + code + ", " + title + ", " + componentName);
                    usageInfoNew.setAppTitle(title);

                    DebugUtil.debugLaunchE(TAG, "" + usageInfoNew);
                    usageInfoNew.onLaunchNew(context);
                }
            }
        }
    }

    public final void sortRecent() {
        synchronized (LOCK) {
            ArrayList<ComponentName> sorted = new ArrayList<>();
            sorted.addAll(usages.keySet());
            // With both lists empty there is nothing to sort or clear, so no callback is posted.
            if (sorted.isEmpty() && recentComponents.isEmpty()) {
                return;
            }

            // Most recently launched first
            Collections.sort(sorted, new Comparator<ComponentName>() {
                @Override
                public int compare(ComponentName lhs, ComponentName rhs) {
                    return CommonUtilities.compare(usages.get(rhs).getLaunchLatestTime(),
                        usages.get(lhs).getLaunchLatestTime());
                }
            });

            // The list is replaced and listeners are told only when it or the sorted order is
            // empty or its head changes. Reorders below the head go unreported.
            if (recentComponents.isEmpty() || sorted.isEmpty() || recentComponents.get(0) != sorted.get(0)) {
                recentComponents.clear();
                recentComponents.addAll(sorted);

                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        Callbacks callbacks = callbacksOf(AppUsagesModel.this);
                        if (callbacks != null) {
                            // The clone is made when the task runs, so listeners get the list as
                            // it is after the delay, not as it was when the task was posted.
                            callbacks.onRecentChange((ArrayList<ComponentName>) recentComponents.clone());
                        }
                    }
                };

                // Each qualifying change posts its own task, so two head changes within 1500 ms
                // both reach the listener.
                handler.postDelayed(task, 1500);
            }
        }
    }

    public void initialize(Callbacks callbacks) {
        this.callbacks = new WeakReference<Callbacks>(callbacks);
    }

    public void loadUsages() {
        // Repeated calls do nothing while a load runs or after it has finished; resetUsages clears
        // both flags to allow a reload.
        if (!usagesLoaded && !usagesLoading) {
            usagesLoading = true;
            Observable.create(this::loadUsagesInBackground)
                .subscribeOn(Schedulers.io())
                .subscribe();
        }
    }

    public void onLaunch(Context context, ComponentName componentName, String title) {
        // Launches that arrive before the load finishes, or that have no component, are dropped,
        // not queued.
        if (usagesLoaded && componentName != null) {
            Observable.create((emitter) ->
                recordLaunch(componentName, context, title, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        }
    }

    public void resetNewUsages() {
        ContentResolver resolver = context.getContentResolver();
        // Deletes every row of the second table; no in-memory state mirrors it.
        resolver.delete(AppUsagesProvider.NewUsages.getContentUri(), null, null);
        DebugUtil.debugLaunchD(TAG, "reset newUsages");
    }

    public void resetUsages() {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(AppUsagesProvider.Usages.getContentUri(), null, null);

        // The map keeps its old entries until the reload started below runs loadFromDatabase,
        // which clears it.
        usagesLoaded = false;
        usagesLoading = false;
        loadUsages();
        Log.d(TAG, "reset usages");
    }

    public interface Callbacks {
        public void onRecentChange(ArrayList<ComponentName> recentComponents);
    }
}
