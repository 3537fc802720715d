/*
 * Wraps the three DAOs of one AppDatabase behind a single process-wide object. Apart from
 * deleteAll, which may make two calls, each public method forwards exactly one DAO call and adds
 * no caching, threading or checks of its own. getInstance builds the object on first use with
 * double-checked locking, and the constructor pulls the DAO references once, so every caller
 * shares the same DAO objects. getAll is the only method that returns LiveData; all others return
 * their result directly on the calling thread.
 */
package com.tallalix.launcher.rightscreen.db;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

public class AppRepository {
    public final AppDatabase database;
    public AppCenterDao appCenterDao;
    public final HidenAppDao hidenAppDao ;
    public final RankAppDao rankAppDao;

    //获取数据库对象
    public AppRepository(Context application){
        // All three DAOs come from this same database object, so their reads and writes go to one
        // database.
        database=AppDatabase.getDatabase(application);
        appCenterDao = database.appCenterDao();
        hidenAppDao = database.hidenAppDao();
        rankAppDao = database.rankAppDao();
    }

    /**
     * Being volatile lets threads on the unlocked check see a fully constructed repository.
     */
    public static volatile AppRepository instance = null;
    public static AppRepository getInstance(Context application){
        // Only the first call's context is used; once the instance exists, later context arguments
        // are ignored.
        if (instance == null){
            synchronized (AppRepository.class){
                if (instance==null){
                    instance = new AppRepository(application);
                }
            }
        }
        return instance;
    }
    /**
     * With notDeleteHide true only appsourcecenter is cleared; with false, hidenapps is cleared
     * too. rankapps is never touched here, since deleteAllRankApp clears it.
     */
    public void deleteAll(boolean notDeleteHide) {
        appCenterDao.deleteAll();
        if(!notDeleteHide) {
            hidenAppDao.deleteAll();
        }
    }

    public void deleteAllHidenApp() {
        hidenAppDao.deleteAll();
    }

    public void deleteAllRankApp() {
        rankAppDao.deleteAll();
    }

    public Integer deleteByCategroyType(int categroyType) {
        return appCenterDao.deleteByCategroyType(categroyType);
    }

    public Integer deleteByPkgNameAndUseNum(String  packageName,  long  userSerialNumber){
        return  appCenterDao.deleteByPkgNameAndUseNum(packageName,  userSerialNumber);
    }

    /**
     * This returns the number of hidenapps rows removed; because the package and user pair is the
     * primary key, the count is 0 or 1.
     */
    public Integer deleteHidenApp(String packageName, long userSerialNumber) {
        return hidenAppDao.deleteByPkgNameAndUseNum(packageName,  userSerialNumber);
    }
    /**
     * Only rows whose addFrom is 0 are removed; rows with any other addFrom survive.
     */
    public int deleteHidenAppsComeFromAutoCollect() {
        return hidenAppDao.deleteHidenAppsComeFromAutoCollect();
    }

    public List<AppCenterBean> findByPkgNameAndUserId(String  packageName,  long  userSerialNumber){
        return  appCenterDao.findByPkgNameAndUserId(packageName,  userSerialNumber);
    }

    public List<Integer> findCateRankByType(int  categroyType){
        return appCenterDao. getCategoryRankByType(categroyType);
    }

	public LiveData<List<AppCenterBean>> getAll() {
	        return appCenterDao.getAllApps();
    }

    public List<AppCenterBean> getAllList(){
        return appCenterDao.getAllAppsList();
    }

    public List<Integer> getAllRankForFolder(){
        return appCenterDao.getAllRank();
    }

    public void insert(AppCenterBean appCenterBean) {
        appCenterDao.insert(appCenterBean);
    }

    /**
     * Because the DAO uses REPLACE on conflict, a bean whose package and user already exist
     * overwrites that row, including its addFrom.
     */
    public void insertHidenApp(HidenAppBean hidenApp) {
        hidenAppDao.insert(hidenApp);
    }

    /**
     * Entries sharing a package and user replace each other in list order, so the last one is
     * kept.
     */
    public void insertHidenApps(List<HidenAppBean> hidenApps) {
        hidenAppDao.insert(hidenApps);
    }

    public void insertRankApp(RankAppBean rankAppBean) {
        rankAppDao.insert(rankAppBean);
    }

    public void insertRankAppList(List<RankAppBean> rankAppBeans) {
        rankAppDao.insert(rankAppBeans);
    }

    public void insetList(List<AppCenterBean> appCenterBeans){
        appCenterDao.insert(appCenterBeans);
    }

    public List<HidenAppBean> queryAllHidenApp() {
        return hidenAppDao.queryAllHidenApp();
    }

    public List<String> queryAllRank() {
        return rankAppDao.queryAllRankApp();
    }

    public List<Integer> queryCateCount(){
        return appCenterDao.getCategoryType();
    }

    public List<HidenAppBean> queryHideAppsByAutoCollect() {
        return hidenAppDao.queryHideAppsByAutoCollect();
    }

    /**
     * Because (pkgName, userSerialNumber) is the hidenapps primary key, the list holds at most one
     * bean, and it is empty when no row exists for that pair.
     */
    public List<HidenAppBean> queryHidenApp(String packageName, long userSerialNumber) {
        return hidenAppDao.queryHidenApp(packageName, userSerialNumber);
    }

    public List<AppCenterBean> queryInstallList() {
        return appCenterDao.getLeastInstallList();
    }

    public List<AppCenterBean> queryListByCate(int cateType) {
        return appCenterDao.getCategoryByType(cateType);
    }

    public List<AppCenterBean> queryListByPkg(String packageName, long userSerialNumber) {
        return appCenterDao.queryListByPkg(packageName, userSerialNumber);
    }

    public List<RankAppBean> queryRankApp(String packageName) {
        return rankAppDao.queryRankApp(packageName);
    }

    public List<AppCenterBean> queryRecentNoUseApps(long beforeTime) {
        return appCenterDao.getRecentNoUseApps(beforeTime);
    }

    public List<AppCenterBean> queryUseList(){
        return appCenterDao.getLeastUseList();
    }

    public Integer updateInstallTime(String packageName, long userSerialNumber, long installTime){
        return appCenterDao.updateInstallTime(packageName, userSerialNumber, installTime);
    }

    public Integer updateLeastUseTime(String packageName, long userSerialNumber, long useTime){
        return appCenterDao.updateLeastUseTime(packageName, userSerialNumber, useTime);
    }

    public Integer updateRank(int rank, int categroyType) {
        return appCenterDao.updateRank(rank, categroyType);
    }
}
