/*
 * Holds one app's launch record and writes it into ContentValues for either of two provider
 * tables, leaving the insert or update itself to AppUsagesModel. onLaunch stamps the current time,
 * increments the count and chooses between insert and update. onLaunchNew only stamps the time and
 * inserts into the second table.
 */
package com.tallalix.freemelite.common.provider;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;

import java.util.Calendar;

class UsageInfo {
    /**
     * Marks an entry whose database id is not yet known; addItemInDatabase replaces it before
     * inserting.
     */
    public static final int NO_ID = -1;


    public long id;
    public String componentName;
    public String appVersionCode;
    public String appVersionName;
    public String appTitle;
    public long launchTimes;
    public long launchLatestTime;

    public UsageInfo(ComponentName componentName) {
        this.id = NO_ID;
        // Stored in the short flattened form, which AppUsagesModel parses back with
        // unflattenFromString when loading.
        this.componentName = componentName.flattenToShortString();
    }

    public long getLaunchTimes() {
        return launchTimes;
    }

    public long getLaunchLatestTime() {
        return launchLatestTime;
    }

    public void putUsageValues(ContentValues values) {
        values.put("_id", id);
        values.put("componentName", componentName);
        values.put("launchTimes", launchTimes);
        values.put("launchLatestTime", launchLatestTime);
    }


    /**
     * Leaves out _id and launchTimes, so the model sets no id for rows in this table.
     */
    public void putNewUsageValues(ContentValues values) {
        values.put("componentName", componentName);
        values.put("appVersionCode", appVersionCode);
        values.put("appVersionName", appVersionName);
        values.put("appTitle", appTitle);
        values.put("launchLatestTime", launchLatestTime);
    }
    public void setId(long id) {
        this.id = id;
    }

    public void setLaunchLatestTime(long launchLatestTime) {
        this.launchLatestTime = launchLatestTime;
    }

    public void setLaunchTimes(long launchTimes) {
        this.launchTimes = launchTimes;
    }

    public void onLaunch(Context context, boolean insert) {
        // Wall-clock milliseconds; sortRecent orders components by this value, newest first.
        launchLatestTime = Calendar.getInstance().getTimeInMillis();
        ++launchTimes;
        // The caller passes true only for an entry it has just created in the map.
        if (insert) {
            AppUsagesModel.addItemInDatabase(context, this);
        } else {
            AppUsagesModel.updateItemInDatabase(context, this);
        }
    }

    public void onLaunchNew(Context context) {
        launchLatestTime = Calendar.getInstance().getTimeInMillis();
        AppUsagesModel.addItemInNewDatabase(context, this);
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setVersions(String appVersionName, String appVersionCode) {
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
    }

    @Override
    public String toString() {
        return "UsageInfo{" +
                "id=" + id +
                ", mComponentName='" + componentName + '\'' +
                ", mVersionCode='" + appVersionCode + '\'' +
                ", mVersionName='" + appVersionName + '\'' +
                ", mAppTitle='" + appTitle + '\'' +
                ", mLaunchTimes=" + launchTimes +
                ", mLaunchLastestTime=" + launchLatestTime +
                '}';
    }
}
