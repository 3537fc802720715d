/*
 * Listens for shared-preference changes and acts only on pref_enable_common_folder. Its new value,
 * defaulting to true, is copied into CommonPreferences, and a VerifyCustomFolderTask carrying that
 * value is posted to the launcher's model executor. Any other key leaves spFlag empty and is
 * ignored.
 */
package com.tallalix.launcher.folder.cloudfolder;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.launcher3.Launcher;
import com.android.launcher3.util.Executors;
import com.tallalix.freemelite.common.util.CommonPreferences;

public class RecommendSharedPreListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Launcher launcher;
    public RecommendSharedPreListener(Launcher launcher){
        this.launcher = launcher;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        String spFlag = "";
        switch (key){
            case "pref_enable_common_folder":
                spFlag = "pref_enable_common_folder";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(spFlag)) {//run in launcher background
            boolean newOpen = sharedPreferences.getBoolean(spFlag, true);
            CommonPreferences.get().put(spFlag, newOpen);
            Log.e("jdoe", " RecommendSharedPreListener onSharedPreferenceChanged spFlag: " + spFlag + ",value:" + newOpen);
            // Preference listeners are called on the main thread, so the folder check is handed to
            // MODEL_EXECUTOR.
            Executors.MODEL_EXECUTOR.post(new VerifyCustomFolderTask(launcher, launcher.getModel(), newOpen, false,
                    false));
        }

    }
}
