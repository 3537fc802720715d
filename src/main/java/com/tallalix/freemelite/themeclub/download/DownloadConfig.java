package com.tallalix.freemelite.themeclub.download;

import android.content.Context;

import java.io.File;

/** Where downloaded theme APKs and wallpapers are kept. */
public class DownloadConfig {
    public static final String DOWNLOAD_DIR = "themeclub";
    private static String sSaveDownloadPath;

    /** The app's external files folder (its internal one when there is no external storage). */
    public static void setDownLoadPath(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, DOWNLOAD_DIR);
        dir.mkdirs();
        sSaveDownloadPath = dir.getAbsolutePath() + File.separator;
    }

    /** The download folder, ending with a separator. */
    public static String getSaveDownloadPath() {
        return sSaveDownloadPath;
    }
}
