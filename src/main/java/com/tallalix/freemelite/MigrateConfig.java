package com.tallalix.freemelite;

/**
 * Which package generation this build is. The app moved from an old package (whose companion apps
 * and server keys carried the old names) to com.DDU.launcher; this build is the new one.
 */
public class MigrateConfig {
    public static final boolean OLD_PKG = false;

    public static boolean isOldPkg() {
        return OLD_PKG;
    }
}
