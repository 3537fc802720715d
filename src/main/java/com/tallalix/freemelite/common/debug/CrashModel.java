/*
 * Detects a crash loop from a JSON list of crash timestamps kept in a crash_time file under the
 * app's external files directory, with the cache directory as fallback. checkAndClearData passes
 * the stored times and the current time to isCrashLoop. Below the limit, it appends the current
 * time and saves the list. At or above the limit, it runs "pm clear" for the package through
 * Runtime.exec and passes dataDir to FileUtil.delFolderNew. The constructor loads or creates the
 * list that checkAndClearData relies on.
 */
package com.tallalix.freemelite.common.debug;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

public class CrashModel {

    public static final String TAG = "CrashModel";
    public static final int DEFAULT_MAX_CRASHED_TIMES = 3;
    public static final String crashTimeFileName = "crash_time";
    public String pkgName;
    public int maxCrashedTimes = DEFAULT_MAX_CRASHED_TIMES;
    public ArrayList<Long> crashTimes;
    public Gson gson = new Gson();
    public String dataDir;

    public CrashModel(Context context) {
        pkgName = context.getPackageName();
        try {
            // getExternalFilesDir returns null when external storage is unavailable; the resulting
            // NullPointerException lands in the catch, and the cache directory is used.
            dataDir = context.getExternalFilesDir(null).getAbsolutePath() + "/";
        } catch (Exception e) {
            dataDir = context.getCacheDir().getAbsolutePath() + "/";
        }
        crashTimes = readCrashTimes();
        // A missing or unparsable file makes readCrashTimes return null, which is replaced by an
        // empty list and written straight back.
        if(crashTimes == null) {
            crashTimes = new ArrayList<>();
            saveCrashTimes(crashTimes);
        }
    }

    public static Process clearAppUserData(String pkgName) {
        Process process = null;
        process = execRuntimeProcess("pm clear " + pkgName);
        if (null == process) {
            Log.i(TAG, "Clear app data packageName:" + pkgName + ", FAILED !");
        } else {
            // Only means the process was started; exec does not wait for pm clear to finish or
            // check its exit code.
            Log.i(TAG, "Clear app data packageName:" + pkgName + ", SUCCESS !");
        }
        return process;
    }

    public static Process execRuntimeProcess(String cmd) {
        Runtime runtime = null;
        Process proc = null;
        try {
            runtime = Runtime.getRuntime();
            proc = runtime.exec(cmd);
        } catch (IOException e) {
            Log.i(TAG, "exec Runtime commond:" + cmd + ", IOException" + e);
            e.printStackTrace();
            proc = null;
        }

        Log.i(TAG, "exec Runtime commond:" + cmd + ", Process:" + proc);

        return proc;
    }

    // True when at least maxCrashedTimes crashes happened within five minutes of currentTime.
    public final boolean isCrashLoop(long currentTime, ArrayList<Long> crashedTimes) {
        int count = 0;
        for (Long timestamp : crashedTimes) {
            // Five minutes is 300000 ms. With the default limit 3 and currentTime 500000, times
            // 100000, 250000 and 450000 give differences 400000, 250000 and 50000, so only two
            // count and the result is false. Adding 480000 makes three and returns true.
            if (currentTime - timestamp <= 5 * 60 * 1000) {
                ++count;
                if (count >= maxCrashedTimes) return true;
            }
        }

        return false;
    }

    public final void clearAppData() throws Exception{
        Log.i(TAG, "Loop in crash,clear the data to save myself");
        clearAppUserData(pkgName);
        FileUtil.delFolderNew(dataDir);
    }

    public final ArrayList<Long> readCrashTimes() {
        ArrayList<Long> times = null;

        String content = null;
        try {
            content = FileUtil.readFileContent(dataDir + crashTimeFileName);
            times = gson.fromJson(content, new TypeToken<ArrayList<Long>>(){}.getType());
        } catch (Exception e) {
        }

        return times;
    }

    public void checkAndClearData() {
        long currentTime = System.currentTimeMillis();

        ArrayList<Long> tmpCrashTimes = new ArrayList<>(crashTimes);
        // When a loop is found, the current time is not recorded; data is cleared instead.
        if (isCrashLoop(currentTime, tmpCrashTimes)) {
            try {
                clearAppData();
            } catch (Exception e) {
            }
        } else {
            crashTimes.add(currentTime);
            saveCrashTimes(crashTimes);
        }
    }

    public final void saveCrashTimes(ArrayList<Long> crashTimes) {
        try {
            String content = gson.toJson(crashTimes);
            Log.i(TAG, content);
            FileUtil.writeToFile(dataDir + crashTimeFileName, content);
        } catch (Exception e) {
        }
    }

    public int getMaxCrashedTimes() {
        return maxCrashedTimes;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setMaxCrashedTimes(int maxCrashedTimes) {
        this.maxCrashedTimes = maxCrashedTimes;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
        // Rebuilds dataDir from the new package name, so later reads and saves of crash_time use
        // that path rather than the directory chosen in the constructor.
        dataDir = String.format("/data/data/%s/", pkgName);
    }
}
