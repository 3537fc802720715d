/*
 * Registers, through AutoService, a launcher IconCacheSupplier that returns a fresh empty map for
 * any set of icon packs. It themes drawables by passing them to the theme icon factory of the
 * ThemeManager built from the application context.
 */
package com.tallalix.launcher.autoserviceimp;

import android.graphics.drawable.Drawable;

import com.tallalix.freemelite.common.CommonSdk;
import com.tallalix.launcher.icons.theme.ThemeManager;
import com.tallalix.launcher.plugin.CacheEntry;
import com.tallalix.launcher.plugin.IconCacheSupplier;
import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@AutoService(IconCacheSupplier.class)
public class LauncherIconCacheSupplier implements IconCacheSupplier {

    @Override
    public Map<String, CacheEntry> getIconCache(Set<String> iconPacks) {
        return new HashMap<>();
    }

    @Override
    public Drawable applyTheme(Drawable d) {
        // Any exception from the theme lookup or conversion is printed and swallowed, so the
        // original drawable is returned unchanged instead of failing the caller.
        try {
            d = ThemeManager.getInstance(CommonSdk.getApplicationContext())
                    .getThemeIconFactory()
                    .mackThemeIconDrawable(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }
}
