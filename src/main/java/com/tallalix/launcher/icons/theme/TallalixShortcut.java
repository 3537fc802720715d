package com.tallalix.launcher.icons.theme;

import android.content.ComponentName;

/**
 * The launcher's own shortcut activities (the theme and wallpaper icons) and the names of their
 * icons in a theme package.
 */
public class TallalixShortcut {
    public static final String ICON_THEME = "lite_rom_theme";
    public static final String ICON_WALLPAPER = "lite_rom_wallpaper";

    /** The theme icon name of one of the launcher's own shortcuts, else null. */
    public static String getIconResName(ComponentName cn) {
        if ("com.tallalix.launcher.shortcut.Theme".equals(cn.getClassName())) {
            return ICON_THEME;
        }
        if ("com.tallalix.launcher.shortcut.Wallpaper".equals(cn.getClassName())) {
            return ICON_WALLPAPER;
        }
        return null;
    }
}
