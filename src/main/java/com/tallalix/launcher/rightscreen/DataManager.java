/*
 * Keeps an app-center database of installed launcher apps in sync with the device and exposes
 * category views of it to the right-screen UI. Nearly every public operation wraps a repository
 * call in an RxJava Observable or Completable that runs on an io thread. Results come back on the
 * main thread to the DataListener, OnlyInstallSuccessListener or a per-call listener. init must
 * run first, because it sets the context, UserManager, repository and disposable container that
 * the other methods read. After that, firstInitData fills the database once, and queryData reads
 * it back as a map from category key to AppInfo list. newInstall, deleteApp, pkgChange and the
 * hidden-app methods apply incremental changes.
 */
package com.tallalix.launcher.rightscreen;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.icons.IconCache;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.pm.UserCache;
import com.android.launcher3.util.Executors;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.PackageUtil;
import com.tallalix.launcher.UnisocUtils;
import com.tallalix.launcher.appcategroy.AppCategoryProvider;
import com.tallalix.launcher.appcategroy.CategoryFolder;
import com.tallalix.launcher.freezer.FreezerAppBean;
import com.tallalix.launcher.freezer.FreezerUtils;
import com.tallalix.launcher.rightscreen.bean.RightFolderInfo;
import com.tallalix.launcher.rightscreen.callback.MyItemTouchHelperCallBack;
import com.tallalix.launcher.rightscreen.db.AppCenterBean;
import com.tallalix.launcher.rightscreen.db.AppRepository;
import com.tallalix.launcher.rightscreen.db.HidenAppBean;
import com.tallalix.launcher.rightscreen.utils.RightUtils;
import com.tallalix.launcher.utils.TallalixHideAppUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Process-wide singleton; the public methods work on the database tables reached through
 * AppRepository, one for app rows (AppCenterBean) and one for hidden apps (HidenAppBean).
 */
public class DataManager {
    private static final String TAG = "wfh";

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile DataManager instance;
    private Context context;
    private AppRepository repository;
    private CompositeDisposable disposables;

    private static long weekMillis = 7 * 24 * 60 * 60 * 1000;

    private UserManager userManager;

    private DataListener dataListener;
    private OnlyInstallSuccessListener onlyInstallSuccessListener;

    /**
     * Only creates the object; the fields stay null until init is called, so any repository method
     * called before init fails with a NullPointerException.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the application context rather than the caller's, so an Activity passed here is not
     * retained by the singleton. Calling init again replaces the disposable container and starts
     * another sync pass against the installed apps.
     */
    public DataManager init(Context context) {
        this.context = context.getApplicationContext();
        disposables = new CompositeDisposable();
        userManager = UserCache.INSTANCE.get(context).getmUserManager();
        repository = AppRepository.getInstance(context.getApplicationContext());
        runAppCheckTask();
        return this;
    }

    /**
     * 检查应用列表，和已安装的同步数据库
     */
    private void runAppCheckTask() {
        // The sync is skipped depending on the first-setup flag in RightUtils; when it does run it
        // reconciles the database with the apps currently installed.
        if (RightUtils.isFirstSetUp()) {
            DebugUtil.debugAppCenterD(TAG, "doAppCheckTask isFirstSetUp false return");
            return;
        }
        // The sync runs on an io thread and only the completion log is posted to the main thread;
        // an exception thrown inside syncInstalledApps reaches onSyncAppsError.
        Observable.create(emitter -> syncInstalledApps(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                                                                                                                                                      @Override
                                                                                                                                                      public void accept(Object o) throws Throwable {
                                                                                                                                                          DebugUtil.debugAppCenterD(TAG, "doAppCheckTask complete");
                                                                                                                                                      }
                                                                                                                                                  }, e -> onSyncAppsError(e)
                );
    }

    /**
     * 检查 数据
     */
    private void syncInstalledApps(ObservableEmitter emitter) throws Throwable {
        // Builds the list of (package, user serial) pairs for every launchable activity across all
        // user profiles, skipping components rejected by RightUtils.filterLoadApp and packages in
        // the hide-app set. Two launcher activities of one package yield two equal-looking beans.
        LauncherApps mLauncherApps = context.getSystemService(LauncherApps.class);
        Set<String> hideApps = TallalixHideAppUtil.getHideApps();
        List<AppCenterBean> list = new ArrayList<>();
        UserCache userCache = UserCache.INSTANCE.get(context);
        UserManager mUserManager = userCache.getmUserManager();
        final List<UserHandle> profiles = userCache.getUserProfiles();
        // Profiles with no launchable activities are skipped entirely, so their rows in the
        // database end up in needDel below.
        for (UserHandle user : profiles) {
            final List<LauncherActivityInfo> apps = mLauncherApps.getActivityList(null, user);
            if (apps == null || apps.isEmpty()) {
                continue;
            }

            final int count = apps.size();
            for (int i = 0; i < count; ++i) {
                LauncherActivityInfo info = apps.get(i);
                if (RightUtils.filterLoadApp(context, info.getComponentName())) {
                    continue;
                }
                String packageName = info.getComponentName().getPackageName();
                if (hideApps != null && hideApps.contains(packageName)) {
                    continue;
                }
                // The AppInfo is built only to read back the component's package and user; the
                // bean carries just pkgName and userSerialNumber, so the contains checks below
                // compare those beans through AppCenterBean's equals.
                AppInfo one = new AppInfo(context, info, user);
                AppCenterBean item = new AppCenterBean();
                item.pkgName = one.componentName.getPackageName();
                item.userSerialNumber = mUserManager.getSerialNumberForUser(one.user);
                list.add(item);
            }
        }
        // needAdd holds installed pairs missing from the database, and needDel holds database rows
        // whose pair is no longer installed.
        List<AppCenterBean> dbList = repository.getAllList();
        //需要添加
        List<AppCenterBean> needAdd = list.stream().filter(temp -> isAbsentFromList(dbList, temp)).collect(Collectors.toList());

        //需要删除
        List<AppCenterBean> needDel = dbList.stream().filter(temp -> isMissingFromList(list, temp)).collect(Collectors.toList());
        // Rows are deleted before new ones are added.
        DebugUtil.debugAppCenterD(TAG, "needDel:" + needDel);
        // Deletion is per package and user serial number, so one stale bean removes every row
        // stored for that pair.
        for (AppCenterBean dbbean : needDel) {
            repository.deleteByPkgNameAndUseNum(dbbean.pkgName, dbbean.userSerialNumber);
        }
        DebugUtil.debugAppCenterD(TAG, "needAdd:" + needAdd);
        // Each added bean stores only a serial number, so it is mapped back to a UserHandle before
        // the insert.
        for (AppCenterBean bean : needAdd) {
            UserHandle handle = mUserManager.getUserForSerialNumber(bean.userSerialNumber);
            // needDealHideTable is false, so apps found during a sync are never put into or taken
            // out of the hidden table.
            newInstallCurrentThread(bean.pkgName, handle, false, false);
        }
        // Emits a single empty string only so the subscriber's success callback fires; the value
        // itself is not used.
        emitter.onNext("");
    }

    /**
     * Predicate used to build needAdd; it relies on List.contains, so a match means an element
     * that AppCenterBean.equals considers equal.
     */
    public static boolean isAbsentFromList(List<AppCenterBean> dbList, AppCenterBean tempBean) {
        return !dbList.contains(tempBean);
    }

    /**
     * Mirror of isAbsentFromList with the arguments swapped, used to build needDel.
     */
    public static boolean isMissingFromList(List<AppCenterBean> list, AppCenterBean dbbean) {
        return !list.contains(dbbean);
    }

    /**
     * 收集不经常使用的非系统app，存放在隐藏表中
     */
    private Observable<List<HidenAppBean>> collectNoUseHidenApps(Context context) {
        // Produces the hidden-app rows that were newly inserted, not every hidden app. An empty
        // list is emitted when nothing qualifies.
        Observable<List<HidenAppBean>> observable = Observable.create(new ObservableOnSubscribe<List<HidenAppBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HidenAppBean>> emitter) throws Exception {
                // The cutoff is the time seven days back; the repository returns the apps it
                // counts as unused since then.
                long timeBefore = RightUtils.getTimeBeforeDays(7);
                List<AppCenterBean> noUseHidenAppBeans = getRepository(DataManager.this).queryRecentNoUseApps(timeBefore);
                DebugUtil.debugAppCenterD(TAG, "addHidenApps  queryRecentNoUseApps :" + noUseHidenAppBeans.size());

                if (noUseHidenAppBeans.isEmpty()) {
                    emitter.onNext(new ArrayList<>());
                    return;
                }

                //查询下隐藏表，看看有没有数据了
                List<HidenAppBean> topData = new ArrayList<>();
                for (AppCenterBean bean : noUseHidenAppBeans) {
                    // System apps (isSystem == 1) are never added to the hidden table by this
                    // collector.
                    if (bean.isSystem == 1) {
                        continue;
                    }
                    // An app that already has a hidden-table row for the same package and user
                    // serial is left alone, so running the collector twice adds no duplicates.
                    List<HidenAppBean> needCheckHidenAppBeans = getRepository(DataManager.this).queryHidenApp(bean.pkgName, bean.userSerialNumber);
                    if (needCheckHidenAppBeans != null && needCheckHidenAppBeans.size() > 0) {
                        //隐藏表已存在数据，不需要任何操作
                    } else {
                        // New hidden rows are created with 0 as their third value;
                        // newInstallCurrentThread uses 1 for rows it adds on install.
                        topData.add(new HidenAppBean(bean.userSerialNumber, bean.pkgName, 0));
                    }
                }
                DebugUtil.debugAppCenterD(TAG, "addHidenApps hiden table need add newapplist ： " + topData);
                // All new rows are inserted in one call, and the same list is then emitted to the
                // listener.
                getRepository(DataManager.this).insertHidenApps(topData);
                emitter.onNext(topData);
            }
        });
        return observable;
    }

    /**
     * 查询隐藏表的所有数据
     */
    public List<HidenAppBean> queryAllHidenAppsInCurrentThread() {
        // Runs the query on the caller's thread, so it must not be called on the main thread.
        return repository.queryAllHidenApp();
    }

    /**
     * 查询 应用信息 展示分类
     */
    public void queryData() {
        // queryStart is sent synchronously on the caller's thread, before any work is scheduled.
        if (dataListener != null) {
            dataListener.queryStart();
        }
        Observable<LinkedHashMap<Integer, List<AppInfo>>> observable = loadAppsByCategory();
        DisposableObserver<LinkedHashMap<Integer, List<AppInfo>>> observer = new DisposableObserver<LinkedHashMap<Integer, List<AppInfo>>>() {
            @Override
            public void onNext(LinkedHashMap<Integer, List<AppInfo>> data) {
                if (dataListener != null) {
                    dataListener.queryDataSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.debugAppCenterE(TAG, "queryData error : " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // Three stages: loadAppsByCategory reads the database on an io thread, titles and icons
        // are filled on the launcher's model executor, and the finished map is delivered on the
        // main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(Executors.MODEL_EXECUTOR)).map(new Function<LinkedHashMap<Integer, List<AppInfo>>, LinkedHashMap<Integer, List<AppInfo>>>() {
            @Override
            public LinkedHashMap<Integer, List<AppInfo>> apply(LinkedHashMap<Integer, List<AppInfo>> data) throws Throwable {
                // getTitleAndIcon fills each AppInfo in place, so the same map is passed on after
                // the loop.
                IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
                Iterator<Map.Entry<Integer, List<AppInfo>>> it = data.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, List<AppInfo>> categoryEntry = it.next();
                    List<AppInfo> value = categoryEntry.getValue();
                    for (int i = 0; i < value.size(); i++) {
                        AppInfo appInfo = value.get(i);
                        iconCache.getTitleAndIcon(appInfo, false);
                    }
                }
                return data;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Registering the observer lets release cancel a query that is still running, so
        // queryDataSuccess is not called afterwards.
        disposables.add(observer);
    }

    private Observable<LinkedHashMap<Integer, List<AppInfo>>> loadAppsByCategory() {
        return Observable.create(new ObservableOnSubscribe<LinkedHashMap<Integer, List<AppInfo>>>() {
            @Override
            public void subscribe(ObservableEmitter<LinkedHashMap<Integer, List<AppInfo>>> emitter) throws Exception {
                // A LinkedHashMap keeps insertion order, which is the order the UI gets. Key -2
                // (queryUseList) comes first, then -1 (queryInstallList), then each category in
                // the order queryCateCount returns them.
                LinkedHashMap<Integer, List<AppCenterBean>> linkedHashMap = new LinkedHashMap<>();
                List<AppCenterBean> useBeans = getRepository(DataManager.this).queryUseList();
                List<AppCenterBean> installBeans = getRepository(DataManager.this).queryInstallList();
                // These two keys are added even when their lists are empty, so the result always
                // has entries for -2 and -1.
                linkedHashMap.put(-2, useBeans);
                linkedHashMap.put(-1, installBeans);

                // Categories with no rows are skipped here, so they never reach the conversion
                // step.
                List<Integer> categoryTypes = getRepository(DataManager.this).queryCateCount();
                for (int i : categoryTypes) {
                    List<AppCenterBean> dbBeans = getRepository(DataManager.this).queryListByCate(i);
                    if (dbBeans == null || dbBeans.size() <= 0) {
                        continue;
                    }
                    linkedHashMap.put(i, dbBeans);
                }
                LinkedHashMap<Integer, List<AppInfo>> map = new LinkedHashMap<Integer, List<AppInfo>>();
                // Converts database beans into AppInfo objects. A bean whose package and user no
                // longer resolve to a launchable activity is dropped. A category left with no
                // AppInfo is omitted from the result, while -2 and -1 are kept even when empty.
                for (Map.Entry<Integer, List<AppCenterBean>> item : linkedHashMap.entrySet()) {
                    List<AppCenterBean> dbBeans = item.getValue();
                    List<AppInfo> result = new ArrayList<>();
                    for (AppCenterBean bean : dbBeans) {
                        // The lookup goes through the user serial number, so a row whose user
                        // profile has been removed resolves to null and is skipped.
                        AppInfo one = getAppInfoByPkgAndUser(context, bean.pkgName, bean.userSerialNumber, null);
                        if (one == null) {
                            continue;
                        }
                        // The category type and folder title are copied from the bean, so AppInfos
                        // in the -2 and -1 lists still show their real category.
                        one.categoryType = bean.categoryType;
                        one.folderTitle = CategoryFolder.getFolerNameForType(context, one.categoryType);
                        result.add(one);
                    }
                    //如果不是最近使用和最近安装，同时数据是空，就不要
                    if (result.size() == 0 && item.getKey() != -1 && item.getKey() != -2) {
                        map.remove(item.getKey());
                    } else {
                        map.put(item.getKey(), result);
                    }
                }
                // The map is emitted once and then the stream completes.
                emitter.onNext(map);
                emitter.onComplete();
            }
        });
    }

    /**
     * Routes a package-changed event. An installed package whose first launchable activity belongs
     * to an enabled application is recorded if missing. Otherwise, whether it is disabled, has no
     * launchable activity or is no longer installed, it is deleted for this user.
     */
    public void pkgChange(String pkgName, UserHandle userHandle) {
        if (!RightUtils.isOpenSwitch()) {
            return;
        }
        if (context == null) {
            return;
        }
        // isEnable stays false when getActivityList returns nothing, so an installed package
        // without a launchable activity is treated as disabled and deleted.
        if (PackageUtil.isAppInstalled(context, pkgName)) {
            List<LauncherActivityInfo> apps = context.getSystemService(LauncherApps.class).getActivityList(pkgName, userHandle);
            boolean isEnable = false;
            if (apps != null && apps.size() > 0) {
                DebugUtil.debugAppCenterD(TAG, "pkgChange getActivityList has :" + pkgName);
                isEnable = apps.get(0).getApplicationInfo().enabled;
            }
            DebugUtil.debugAppCenterD(TAG, "pkgChange isEnable:" + isEnable + ",pkgName:" + pkgName);
            if (isEnable) {
                freezeAppChange(pkgName, userHandle);
            } else {
                List<String> delList = new ArrayList<>();
                delList.add(pkgName);
                deleteApp(delList, userHandle);
            }
        } else {
            List<String> delList = new ArrayList<>();
            delList.add(pkgName);
            deleteApp(delList, userHandle);
        }
    }

    /**
     * 初始化应用库数据
     */
    public void firstInitData(Launcher launcher) {
        // Runs the full initial fill and, on success, marks first setup done, tells the
        // DataListener and reloads through queryData.
        Observable<Object> observable = initAppData(launcher);
        DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // Skips the success steps if release has disposed this observer before the result
                // arrived.
                if (isDisposed()) {
                    return;
                }
                // The first-setup flag is set only after the database fill succeeded; on error it
                // stays unset.
                RightUtils.setFirstSetUpSuccess();
                if (dataListener != null) {
                    dataListener.firstInitSuccess();
                }
                // queryData is started from the main thread right after the fill.
                queryData();
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.debugAppCenterE(TAG, "firstInitData error : " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }

    /**
     * This observer is not added to disposables, so release() does not cancel it. The parameter
     * firstInitListener receives firstInitSuccess.
     */
    public void firstInitData(Launcher launcher, FirstInitListener firstInitListener) {
        // Same fill as the other overload but without the follow-up queryData.
        Observable<Object> observable = initAppData(launcher);
        DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                if (isDisposed()) {
                    return;
                }
                RightUtils.setFirstSetUpSuccess();
                if (firstInitListener != null) {
                    firstInitListener.firstInitSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.debugAppCenterE(TAG, "firstInitData error : " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Builds the whole database in one pass: one row per launchable activity, one marker row per
     * category, then recent-use and install times for the top few apps. It finishes by clearing
     * the reload flag and recording the auto-collect date.
     */
    private Observable<Object> initAppData(Launcher launcher) {
        Observable<Object> observable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // deleteAll(true) empties the database before refilling, but only while the
                // user-change reload flag is false.
                if (!RightUtils.isUserChangeShouldReload()) {
                    Log.e(TAG, "UserChangeShouldReload not delet right db");
                    getRepository(DataManager.this).deleteAll(true);
                }
                LauncherApps mLauncherApps = context.getSystemService(LauncherApps.class);
                // The UserCache comes from the launcher, while LauncherApps and the category
                // lookups use the stored application context.
                UserCache userCache = UserCache.INSTANCE.get(launcher);
                UserManager mUserManager = userCache.getmUserManager();
                List<UserHandle> profiles = userCache.getUserProfiles();
                Set<String> hideApps = TallalixHideAppUtil.getHideApps();
                AppCategoryProvider mAppCategory = AppCategoryProvider.getInstance();
                List<AppCenterBean> list = new ArrayList<>();
                // cateTypes collects each category type once, in the order the first app of that
                // type is met; this order becomes the category rank below.
                List<Integer> cateTypes = Collections.synchronizedList(new ArrayList<>());
                for (UserHandle user : profiles) {
                    final List<LauncherActivityInfo> apps = mLauncherApps.getActivityList(null, user);
                    if (apps == null || apps.isEmpty()) {
                        continue;
                    }
                    // 针对unisoc克隆用户，只加载支持克隆的应用
                    if (UnisocUtils.isSupportUnisocClone() && UnisocUtils.isUserTypeProfile(launcher, user, "android.os.usertype.profile.CLONE")) {
                        // Iterates backwards so removing index i does not shift the entries not
                        // yet checked. In a clone profile only packages in the supported clone
                        // list stay.
                        for (int i = apps.size() - 1; i >= 0; i--) {
                            String pkgName = apps.get(i).getActivityInfo().packageName;
                            if (!UnisocUtils.getSupportCloneAppList().contains(pkgName)) {
                                apps.remove(i);
                            }
                        }
                    }
                    final boolean quietModeEnabled = mUserManager.isQuietModeEnabled(user);
                    final int count = apps.size();
                    for (int i = 0; i < count; ++i) {
                        LauncherActivityInfo info = apps.get(i);
                        if (RightUtils.filterLoadApp(context, info.getComponentName())) {
                            continue;
                        }
                        String packageName = info.getComponentName().getPackageName();
                        if (hideApps != null && hideApps.contains(packageName)) {
                            continue;
                        }
                        // Every new row starts with lastUseTime and installTime at 0 and the three
                        // other timestamps at now; the recent-use and install passes after the
                        // insert then mark a few apps.
                        AppInfo one = new AppInfo(context, info, user);
                        AppCenterBean item = new AppCenterBean();
                        long currentTime = System.currentTimeMillis();
                        item.createTime = currentTime;
                        item.updateTime = currentTime;
                        item.lastUseTime = 0;
                        item.recentUseTime = currentTime;
                        item.installTime = 0;
                        item.pkgName = one.componentName.getPackageName();
                        item.userSerialNumber = mUserManager.getSerialNumberForUser(one.user);
                        // The category comes from the component, so two activities of one package
                        // could fall into different categories.
                        int categoryType = mAppCategory.getCatTypeForComp(one.componentName);
                        item.categoryType = categoryType;
                        if (!cateTypes.contains(item.categoryType)) {
                            cateTypes.add(item.categoryType);
                        }
                        // Either flag marks the app as system, so an updated system app still
                        // counts as system and is kept out of the no-use hidden collector.
                        if ((info.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) > 0 || (info.getApplicationInfo().flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {
                            item.isSystem = 1;
                        } else {
                            item.isSystem = 0;
                        }
                        item.folderTitle = CategoryFolder.getFolerNameForType(context, categoryType);
                        // "0" marks an app row; category marker rows below use "1".
                        item.isCategroyType = "0";
                        list.add(item);
                    }
                }
                DebugUtil.debugAppCenterD(TAG, "init cateTypes count:" + cateTypes.size());
                // 分类 99 放到最后
                int utilIndex = cateTypes.indexOf(99);
                // Category 99 is moved to the end so it gets the highest rank. remove takes an int
                // here, so it removes by position; passing an Integer would remove by value
                // instead.
                if (utilIndex >= 0) {
                    cateTypes.remove(utilIndex);
                    cateTypes.add(99);
                }

                // typified guards against adding a second marker row for the same category.
                List<Integer> typified = Collections.synchronizedList(new ArrayList<>());
                for (Integer cate : cateTypes) {
                    if (typified.contains(cate)) {
                        continue;
                    }
                    typified.add(cate);
                    // Marker rows use user serial -1 and a package name made from "specialfor"
                    // plus the type, for example "specialfor5" for type 5.
                    AppCenterBean item = new AppCenterBean();
                    item.userSerialNumber = -1;
                    item.pkgName = "specialfor" + cate;
                    item.isSystem = 0;
                    item.categoryType = cate;
                    // The rank is the category's position after 99 was moved. For example, [3, 99,
                    // 5] becomes [3, 5, 99], giving ranks 0, 1 and 2.
                    item.categoryRank = cateTypes.indexOf(cate);
                    item.folderTitle = CategoryFolder.getFolerNameForType(context, cate);
                    item.isCategroyType = "1";
                    list.add(item);
                }

                // App rows and category marker rows are inserted together in one call.
                repository.insetList(list);
                //处理最近使用
                List<AppCenterBean> recent = RightUtils.getRecentApp(context, 4);
                // Each of up to 4 recent apps from RightUtils gets its use time set to now.
                for (AppCenterBean bean : recent) {
                    repository.updateLeastUseTime(bean.pkgName, bean.userSerialNumber, System.currentTimeMillis());
                }
                DebugUtil.debugAppCenterD(TAG, "init RecentApp complete :" + recent.size());
                //处理安装的时间
                List<AppCenterBean> newestApps = RightUtils.getNewInstallPkgs(context, 4);
                // Each of up to 4 newest installs gets its install time set to now.
                for (AppCenterBean bean : newestApps) {
                    repository.updateInstallTime(bean.pkgName, bean.userSerialNumber, System.currentTimeMillis());
                }

                DebugUtil.debugAppCenterD(TAG, "init NewInstallPkgs complete: " + newestApps.size());
                // Flags are updated only after all inserts succeeded; an exception earlier leaves
                // them unchanged and goes to onError.
                RightUtils.setUserChangeShouldReload(false);
                RightUtils.setAutoCollectTaskDate();
                // The emitted value 1 is ignored; it only triggers the observer's onNext.
                emitter.onNext(1);
            }
        });
        return observable;
    }

    /**
     * Does nothing while the right-screen switch is off. Otherwise it deletes the listed packages
     * for one user and then tells the DataListener to refresh.
     */
    public void deleteApp(List<String> pkgs, UserHandle userHandle) {
        if (!RightUtils.isOpenSwitch()) {
            return;
        }
        // uninstallApk is sent on the main thread even when none of the packages had a row.
        Observable.create(emitter -> deleteAppsInternal(pkgs, userHandle, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                                                                                                                                                                    @Override
                                                                                                                                                                    public void accept(Object o) throws Throwable {
                                                                                                                                                                        if (dataListener != null) {
                                                                                                                                                                            dataListener.uninstallApk();
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }, e -> onDeleteAppError(e)
                );
    }

    /**
     * Each package is handled on its own: one without rows is skipped, and for the others the
     * hidden-table entry is removed along with the app row.
     */
    private void deleteAppsInternal(List<String> pkgs, UserHandle userHandle, ObservableEmitter emitter) throws Throwable {
        for (String pkg : pkgs) {
            // The user handle is turned into a serial number because rows are keyed by serial, not
            // by handle.
            List<AppCenterBean> deleteBean = repository.queryListByPkg(pkg, userManager.getSerialNumberForUser(userHandle));
            if (deleteBean == null || deleteBean.size() <= 0) {
                continue;
            }
            repository.deleteHidenApp(pkg, userManager.getSerialNumberForUser(userHandle));
            // The category is taken from the first matching row, so a package stored under several
            // categories is checked only against the first.
            List<AppCenterBean> cateDatas = repository.queryListByCate(deleteBean.get(0).categoryType);
            // When queryListByCate returns exactly one row for the category, the whole category is
            // deleted with deleteByCategroyType; otherwise only this package's row is deleted.
            if (cateDatas != null && cateDatas.size() == 1) {
                repository.deleteByCategroyType(deleteBean.get(0).categoryType);
                DebugUtil.debugAppCenterD(TAG, "deleteApp rightscreen categroy");
            } else {
                repository.deleteByPkgNameAndUseNum(pkg, userManager.getSerialNumberForUser(userHandle));
                DebugUtil.debugAppCenterD(TAG, "deleteApp rightscreen app");
            }
        }
        emitter.onNext(1);
    }


    /**
     * There is no observeOn, so exchangeRankFinish is called on an io thread rather than the main
     * thread.
     */
    public void exchangeRank(List<RightFolderInfo> folders, MyItemTouchHelperCallBack.ExChangeRankListener listener) {
        Observable.create(emitter -> updateRanks(folders, emitter)).subscribeOn(Schedulers.io()).subscribe(o -> onExchangeRankSuccess(listener, o), e -> onExchangeRankError(e));
    }

    /**
     * Ranks follow list order: the folder at index 0 gets rank 0, the next rank 1 and so on, keyed
     * by cateType.
     */
    private void updateRanks(List<RightFolderInfo> folders, ObservableEmitter emitter) throws Throwable {
        for (int i = 0; i < folders.size(); i++) {
            RightFolderInfo info = folders.get(i);
            repository.updateRank(i, info.cateType);
        }
        emitter.onNext(1);
    }

    //删除隐藏表中特定包名
    public void deleteHidenApp(String pkg, UserHandle userHandle) {
        // Runs on an io thread; the only main-thread effect is a debug log, so no listener learns
        // about completion.
        Observable.create(emitter -> deleteHidenAppInternal(userHandle, pkg, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                                                                                                                                                                         @Override
                                                                                                                                                                         public void accept(Object o) throws Throwable {
                                                                                                                                                                             DebugUtil.debugAppCenterD(TAG, "deleteHidenApp because use drag exit to launcher");
                                                                                                                                                                         }
                                                                                                                                                                     }, e -> onDeleteHidenAppError(e)
                );
    }

    //增加到隐藏应用表中
    public void addHidenAppSigle(HidenAppBean hidenAppBean) {
        // Ignored while the right-screen switch is off.
        if (!RightUtils.isOpenSwitch()) {
            return;
        }
        Observable.create(emitter -> addHidenApp(hidenAppBean, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                                                                                                                                                               @Override
                                                                                                                                                               public void accept(Object o) throws Throwable {
                                                                                                                                                                   DebugUtil.debugAppCenterD(TAG, "addToHidenApp from remove icon");
                                                                                                                                                               }
                                                                                                                                                           }, e -> onAddHidenAppError(e)
                );
    }

    /**
     * Checks before inserting so the same package and user never gets a second hidden row through
     * this path.
     */
    private void addHidenApp(HidenAppBean hidenAppBean, ObservableEmitter emitter) throws Throwable {
        DebugUtil.debugAppCenterD(TAG, "addToHidenApp HidenAppBean：" + hidenAppBean);
        // The stored serial number is turned back into a handle only so queryIsHidenInCurrent can
        // turn it into a serial again.
        if (!queryIsHidenInCurrent(hidenAppBean.pkgName, userManager.getUserForSerialNumber(hidenAppBean.userSerialNumber))) {
            repository.insertHidenApp(hidenAppBean);
        }
        emitter.onNext("");
    }

    /**
     * deleteAll(false) runs on an io thread and the listener is called on the main thread; errors
     * are only logged and the listener is not called.
     */
    public void closeFunction(DeleteHidenApps listener) {
        Completable.fromAction(() -> deleteAllRecords()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> onCloseSwitchSuccess(listener), e -> onCloseSwitchError(e));
    }

    private void deleteAllRecords() throws Throwable {
        repository.deleteAll(false);
    }

    // 删除隐藏表中的所有数据
    public void deleteAllHidenApps(DeleteHidenApps listener) {
        // Clears the whole hidden table and then calls deleteHidenAppsSuccess on the main thread;
        // on failure the listener is not called.
        Observable.create(emitter -> deleteAllHidenAppRecords(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                                                                                                                                                           @Override
                                                                                                                                                           public void accept(Object o) throws Throwable {
                                                                                                                                                               DebugUtil.debugAppCenterD(TAG, "deleteAllHidenApps because user close switch");
                                                                                                                                                               if (listener != null) {
                                                                                                                                                                   listener.deleteHidenAppsSuccess();
                                                                                                                                                               }
                                                                                                                                                           }
                                                                                                                                                       }, e -> onDeleteAllHidenAppsError(e)
                );
    }

    private void deleteAllHidenAppRecords(ObservableEmitter emitter) throws Throwable {
        repository.deleteAllHidenApp();
        emitter.onNext(1);
    }

    /**
     * Ignored while the right-screen switch is off. Otherwise it records the package on an io
     * thread and notifies both listeners on the main thread with the emitted package name.
     */
    public void newInstall(String pkg, UserHandle user, boolean isUpdate) {
        if (!RightUtils.isOpenSwitch()) {
            return;
        }
        DebugUtil.debugAppCenterE(TAG, "newInstall:" + pkg);
        Observable.create(emitter -> newInstallInternal(pkg, user, isUpdate, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                                                                                                                                                                         @Override
                                                                                                                                                                         public void accept(Object o) throws Throwable {
                                                                                                                                                                             if (dataListener != null) {
                                                                                                                                                                                 // o is the package name, or an empty string when
                                                                                                                                                                                 // newInstallInternal skipped it, so listeners can be
                                                                                                                                                                                 // called with "".
                                                                                                                                                                                 dataListener.installApk(o.toString(), isUpdate);
                                                                                                                                                                             }
                                                                                                                                                                             if (onlyInstallSuccessListener != null) {
                                                                                                                                                                                 onlyInstallSuccessListener.installApk(o.toString(), isUpdate);
                                                                                                                                                                             }
                                                                                                                                                                         }
                                                                                                                                                                     }, e -> onNewInstallError(e)
                );
    }

    private void newInstallInternal(String pkg, UserHandle user, boolean isUpdate, ObservableEmitter emitter) throws Throwable {
        // Packages that RightUtils.someAppNotDoTask rejects still emit, so the success callback
        // runs with an empty package name.
        if (RightUtils.someAppNotDoTask(pkg)) {
            DebugUtil.debugAppCenterD(TAG, "someAppNotDoTask:" + pkg);
            emitter.onNext("");
            return;
        }
        newInstallCurrentThread(pkg, user, isUpdate);
        emitter.onNext(pkg);
    }

    /**
     * Ignored while the right-screen switch is off. The completion and error callbacks only log
     * and run on the io thread, since there is no observeOn.
     */
    public void freezeAppChange(String packageName, UserHandle userHandle) {
        if (!RightUtils.isOpenSwitch()) {
            return;
        }
        DebugUtil.debugAppCenterD(TAG, "freezeAppChange:" + packageName);
        Completable.fromAction(() -> ensureAppRecorded(packageName, userHandle)).subscribeOn(Schedulers.io()).subscribe(() -> onFreezeAppChangeComplete(), e -> onFreezeAppChangeError(e));
    }

    private void ensureAppRecorded(String packageName, UserHandle userHandle) throws Throwable {
        // Stops when the package is rejected by someAppNotDoTask, the context is not set, or the
        // package is not installed.
        if (RightUtils.someAppNotDoTask(packageName) || context == null || !PackageUtil.isAppInstalled(context, packageName)) {
            DebugUtil.debugAppCenterD(TAG, "someAppNotDoTask:" + packageName + ",or not install");
            return;
        }
        //检查app中是否存在
        List<AppCenterBean> list = repository.findByPkgNameAndUserId(packageName, userManager.getSerialNumberForUser(userHandle));
        //没有就添加
        if (list == null || list.size() == 0) {
            // A row is added only when none exists, so an existing row keeps its times and
            // category.
            DebugUtil.debugAppCenterD(TAG, "freezeAppChange need add db");
            newInstallCurrentThread(packageName, userHandle, false);
        }
    }

    /**
     * Runs on the caller's thread.
     */
    public void deleteHideAppInCurrentThread(String pkg, UserHandle userHandle) {
        long userId = userManager.getSerialNumberForUser(userHandle);
        repository.deleteHidenApp(pkg, userId);
    }

    public boolean queryIsHidenInCurrent(String pkgName, UserHandle userHandle) {
        // An empty or null package name returns false without querying the repository.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        // True when at least one hidden row exists for this package and user serial.
        List<HidenAppBean> list = repository.queryHidenApp(pkgName, userManager.getSerialNumberForUser(userHandle));
        return list != null && list.size() > 0;
    }

    /**
     * Removes only the hidden-table row; the app row stays.
     */
    private void deleteHidenAppInternal(UserHandle userHandle, String pkg, ObservableEmitter emitter) throws Throwable {
        long userId = userManager.getSerialNumberForUser(userHandle);
        repository.deleteHidenApp(pkg, userId);
        emitter.onNext(1);
    }

    /**
     * The context argument is passed on but not read by collectNoUseHidenApps, which uses the
     * repository directly. Errors are dropped, so the listener hears only about success.
     */
    public void addCommonNoUseAppToDb(Context context, HidenAppListener listener) {
        Observable<List<HidenAppBean>> observable = collectNoUseHidenApps(context);
        DisposableObserver<List<HidenAppBean>> observer = new DisposableObserver<List<HidenAppBean>>() {
            @Override
            public void onNext(List<HidenAppBean> list) {
                if (listener != null) {
                    listener.hidenSuccess(list);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        // Tracked in disposables, so release stops the listener from being called.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Returns an AppInfo for the first launchable activity of the package in that user, or null
     * when the serial maps to no user or the package has no launchable activity.
     */
    public AppInfo getAppInfoByPkgAndUser(Context context, String pkgName, long userId, IconCache iconCache) {
        UserHandle userHandle = userManager.getUserForSerialNumber(userId);
        if (userHandle == null) {
            return null;
        }
        final LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        List<LauncherActivityInfo> matches = launcherApps.getActivityList(pkgName, userHandle);
        AppInfo appInfo = null;
        // The loop exits after the first match, so only the first activity returned by
        // LauncherApps is used.
        for (LauncherActivityInfo info : matches) {
            appInfo = new AppInfo(context, info, userHandle);
            break;
        }
        return appInfo;
    }

    /**
     * Ignored while the right-screen switch is off; runs on an io thread with logging only.
     */
    public void updateUseTime(String pkgname, long userNum, long pkgLastUsedTime) {
        if (!RightUtils.isOpenSwitch()) {
            return;
        }
        Observable.create(emitter -> updateLeastUseTimeInternal(pkgname, userNum, pkgLastUsedTime, emitter)).subscribeOn(Schedulers.io()).subscribe(o -> onUpdateUseTimeSuccess(o), e -> onUpdateUseTimeError(e));
    }

    private void updateLeastUseTimeInternal(String pkgname, long userNum, long pkgLastUsedTime, ObservableEmitter emitter) throws Throwable {
        repository.updateLeastUseTime(pkgname, userNum, pkgLastUsedTime);
        emitter.onNext(1);
    }

    private void onUpdateUseTimeSuccess(Object o) throws Throwable {
        DebugUtil.debugAppCenterD(TAG, "updateUseTime");
    }

    private void onUpdateUseTimeError(Throwable e) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "updateUseTime throwable" + e.getMessage());
    }

    /**
     * Static accessor used by the anonymous subscribers above to reach the repository of the given
     * instance.
     */
    public static AppRepository getRepository(DataManager dataManager) {
        return dataManager.repository;
    }

    private void onCloseSwitchError(Throwable throwable) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "deleteAllHidenApps because user close switch throwable" + throwable.getMessage());
    }

    private void onCloseSwitchSuccess(DeleteHidenApps listener) throws Throwable {
        DebugUtil.debugAppCenterD(TAG, "deleteAllHidenApps because user close switch");
        if (listener != null) {
            listener.deleteHidenAppsSuccess();
        }
    }

    private void onNewInstallError(Throwable e) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "newInstall throwable" + e.getMessage());
    }

    private void onFreezeAppChangeError(Throwable e) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "newInstall throwable" + e.getMessage());
    }

    private void onFreezeAppChangeComplete() throws Throwable {
        DebugUtil.debugAppCenterD(TAG, "freezeAppChange complete");
    }

    /**
     * Same as the four-argument form with needDealHideTable set to true, so a new non-system
     * install also updates the hidden table.
     */
    public void newInstallCurrentThread(String pkg, UserHandle user, boolean isUpdate) {
        newInstallCurrentThread(pkg, user, isUpdate, true);
    }

    /**
     * Writes or overwrites the app row for one package and user, creates the category marker row
     * when the category has none, and then applies the new-install hidden setting. Runs on the
     * caller's thread.
     */
    public void newInstallCurrentThread(String pkg, UserHandle user, boolean isUpdate, boolean needDealHideTable) {
        FreezerAppBean freezerAppBean = new FreezerAppBean(pkg, user);
        // Apps that FreezerUtils reports as freezing are not recorded.
        if (FreezerUtils.isFreezingApp(context, freezerAppBean)) {
            return;
        }
        // In a clone profile only packages in the supported clone list are recorded, matching the
        // filter in initAppData.
        if (UnisocUtils.isSupportUnisocClone()
                && UnisocUtils.isUserTypeProfile(context, user, "android.os.usertype.profile.CLONE")
                && !UnisocUtils.getSupportCloneAppList().contains(pkg)) {
            DebugUtil.debugAppCenterD(TAG, "newInstallCurrentThread unisoc clone app not show" + pkg);
            return;
        }
        // An existing row is reused; its times are then overwritten, so an update resets
        // lastUseTime to 0 and the install times to now.
        List<AppCenterBean> list = repository.findByPkgNameAndUserId(pkg, userManager.getSerialNumberForUser(user));
        AppCenterBean item = null;
        if (list == null || list.size() <= 0) {
            item = new AppCenterBean();
        } else {
            item = list.get(0);
        }
        long currentTime = System.currentTimeMillis();
        AppCategoryProvider category = AppCategoryProvider.getInstance();
        item.createTime = currentTime;
        item.updateTime = currentTime;
        item.lastUseTime = 0;
        item.installTime = currentTime;
        item.firstInstallTime = currentTime;
        item.recentUseTime = currentTime;
        item.pkgName = pkg;
        item.userSerialNumber = userManager.getSerialNumberForUser(user);
        // Here the category is looked up by package name, whereas initAppData looks it up by
        // component.
        int cateType = category.getCatTypeByPkgName(pkg);
        item.categoryType = cateType;
        item.folderTitle = CategoryFolder.getFolerNameForType(context, cateType);
        item.isCategroyType = "0";
        // System status comes from RightUtils.isSystemApp, not from the application flags used
        // during the initial fill.
        if (RightUtils.isSystemApp(context, pkg)) {
            item.isSystem = 1;
        } else {
            item.isSystem = 0;
        }
        //分类还不存在时，在最后一个分类之后新建分类
        List<Integer> cates = repository.findCateRankByType(cateType);
        // When the category has no ranked row yet, a marker row is added after the last rank in
        // the list from getAllRankForFolder.
        if (cates == null || cates.size() <= 0) {
            List<Integer> ranks = repository.getAllRankForFolder();
            // For example, ranks [0, 1, 2] give a last rank of 2 and the new category gets 3,
            // while an empty list leaves rank at 0 and gives 1.
            Integer rank = 0;
            if (cates != null) {
                if (ranks.isEmpty()) {
                    rank = rank + 0;
                } else {
                    // The last element is taken as the highest rank, which holds only if
                    // getAllRankForFolder returns ranks in ascending order.
                    rank = ranks.get(ranks.size() - 1);
                }
                AppCenterBean cateBean = new AppCenterBean();
                cateBean.userSerialNumber = -1;
                cateBean.pkgName = "specialfor" + cateType;
                cateBean.categoryType = cateType;
                cateBean.categoryRank = rank + 1;
                cateBean.folderTitle = CategoryFolder.getFolerNameForType(context, cateType);
                cateBean.isCategroyType = "1";
                cateBean.isSystem = 0;
                repository.insert(cateBean);
            }
        }
        // The app row is inserted after its category row, so the category exists when the app row
        // is added.
        repository.insert(item);
        //安装不是系统，也不是更新，按新安装设置处理隐藏表相关数据
        if (needDealHideTable && item.isSystem == 0 && !isUpdate) {
            // With setting 3, a new non-system install is added to the hidden table with 1 as its
            // third value; any other setting removes it from the hidden table.
            int useSetting = RightUtils.getNewInstallSetting();
            if (useSetting == 3) {
                DebugUtil.debugAppCenterD(TAG, "new install app , should insert hiden table");
                repository.insertHidenApp(new HidenAppBean(userManager.getSerialNumberForUser(user), pkg, 1));
            } else {
                DebugUtil.debugAppCenterD(TAG, "new install app  should delete from hiden table");
                repository.deleteHidenApp(pkg, userManager.getSerialNumberForUser(user));
            }
        }
    }

    /**
     * Disposes the observers tracked in disposables (queryData, the first firstInitData overload
     * and addCommonNoUseAppToDb). Other subscriptions keep running.
     */
    public void release() {
        if (disposables != null) {
            // clear disposes the tracked observers but leaves the container usable, so later
            // queryData calls can still register.
            disposables.clear();
        }
    }

    /**
     * Called on the main thread after newInstall, with the same arguments as
     * DataListener.installApk.
     */
    public interface OnlyInstallSuccessListener {
        void installApk(String pkgName, boolean isUpdate);
    }

    /**
     * Only one listener is kept; setting a new one replaces the previous one.
     */
    public void setOnlyInstallSuccessListener(OnlyInstallSuccessListener listener) {
        this.onlyInstallSuccessListener = listener;
    }

    /**
     * Receives only the hidden rows inserted by addCommonNoUseAppToDb, which may be an empty list.
     */
    public interface HidenAppListener {
        void hidenSuccess(List<HidenAppBean> result);
    }

    /**
     * Shared by closeFunction and deleteAllHidenApps, which both call it on the main thread after
     * their delete succeeds.
     */
    public interface DeleteHidenApps {
        void deleteHidenAppsSuccess();
    }

    private void onDeleteHidenAppError(Throwable t) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "deleteHidenApp throwable" + t.getMessage());
    }

    private void onExchangeRankError(Throwable t) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "exchangeRank throwable" + t.getMessage());
    }

    private void onExchangeRankSuccess(MyItemTouchHelperCallBack.ExChangeRankListener listener, Object o) throws Throwable {
        DebugUtil.debugAppCenterD(TAG, "exchangeRank complete");
        if (listener != null) {
            listener.exchangeRankFinish();
        }
    }

    private void onDeleteAppError(Throwable t) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "deleteApp rightscreen app throwable" + t.getMessage());
    }

    private void onDeleteAllHidenAppsError(Throwable t) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "deleteAllHidenApps because user close switch throwable" + t.getMessage());
    }

    private void onAddHidenAppError(Throwable throwable) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "addToHidenApp from remove icon throwable" + throwable.getMessage());
    }

    private void onSyncAppsError(Throwable t) throws Throwable {
        DebugUtil.debugAppCenterE(TAG, "doAppCheckTask error:" + t.getMessage());
    }

    /**
     * Only one listener is kept; passing null stops the callbacks, since every call site checks
     * for null.
     */
    public void setDataListener(DataListener listener) {
        this.dataListener = listener;
    }

    /**
     * Receives the main-thread callbacks from queryData, the first firstInitData overload,
     * deleteApp and newInstall; queryStart comes on whichever thread called queryData.
     */
    public interface DataListener {
        void queryStart();

        void queryDataSuccess(LinkedHashMap<Integer, List<AppInfo>> linkedHashMap);

        void queryDataFail();

        void uninstallApk();

        void installApk(String pkg, boolean isUpdate);

        void firstInitSuccess();

        void firstInitFail();
    }

    /**
     * Used only by the firstInitData overload that takes it, on the main thread after the initial
     * fill.
     */
    public interface FirstInitListener {

        void firstInitSuccess();

    }
}
