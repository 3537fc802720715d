/*
 * Builds the set of package names the launcher hides, choosing among a simple-mode list, a partner
 * list and a default resource list, plus a fixed entry when the power saver is on. getHideApps is
 * the entry point. With power saver on, it merges the power-saver set and the custom list into
 * customHideApps; otherwise it returns getCustomHideApps directly. Each list is stored in a static
 * set after its first non-empty load, and later calls return that set without reading resources
 * again.
 */
package com.tallalix.launcher.utils;

import android.content.Context;

import com.DDU.launcher.R;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Partner;
import com.tallalix.launcher.config.TallalixPartner;
import com.tallalix.launcher.powersaver.SuperPowerSaver;
import com.tallalix.launcher.simple.SimpleLauncher;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class TallalixHideAppUtil {

    public static final Set<String> customHideApps = new HashSet<>();
    public static final Set<String> powerSaverHideApps = new HashSet<>();
    public static Set<String> partnerHideApps = new HashSet<>();
    public static Set<String> simpleHideApps = new HashSet<>();

    /**
     * Order of choice: the simple-mode list when that mode is on and the list is non-empty, then
     * the cached partner set, then the partner's array or the default resource array, which is
     * cached. Returns null only when the chosen array is null.
     */
    public static Set<String> getCustomHideApps() {
        Context ctx = LauncherAppState.getInstanceNoCreate().getContext();

        if (SimpleLauncher.isEnabled(ctx)) {
            Set<String> value = getSimpleHideApps();
            if (!value.isEmpty()) {
                return value;
            }
        }

        if (partnerHideApps != null && partnerHideApps.size() > 0) {
            return partnerHideApps;
        }

        Partner partner = Partner.get(ctx.getPackageManager());
        String[] customHideApps;
        if (partner instanceof TallalixPartner) {
            customHideApps = ((TallalixPartner) partner).getHideAppArray();
        } else {
            customHideApps = ctx.getResources().getStringArray(R.array.def_custom_hide_app_list);
        }
        if (customHideApps != null) {
            partnerHideApps = Arrays.stream(customHideApps).collect(Collectors.toSet());
            return partnerHideApps;
        }

        return null;
    }

    /**
     * An empty resource array leaves the cache empty, so the resources are read again on the next
     * call.
     */
    public static Set<String> getSimpleHideApps() {
        if (simpleHideApps != null && simpleHideApps.size() > 0) {
            return simpleHideApps;
        }

        String[] hideApps = LauncherAppState.getInstanceNoCreate()
                .getContext()
                .getResources()
                .getStringArray(R.array.def_custom_hide_app_list_for_simple);
        if (hideApps != null) {
            simpleHideApps = Arrays.stream(hideApps).collect(Collectors.toSet());
        }

        return simpleHideApps;
    }

    /**
     * A null result means power saver is off, and getHideApps uses that to choose its path.
     */
    public static Set<String> getPowerSaverHideApps() {
        if (SuperPowerSaver.isEnabled(LauncherAppState.getInstanceNoCreate().getContext())) {
            if (powerSaverHideApps != null && powerSaverHideApps.size() > 0) {
                return powerSaverHideApps;
            }
            powerSaverHideApps.add("com.android.settings");
            return powerSaverHideApps;
        }
        return null;
    }

    public static Set<String> getHideApps() {
        Set<String> powerSaverHideApps = TallalixHideAppUtil.getPowerSaverHideApps();
        if (powerSaverHideApps != null) {
            // Once filled, the merged set is returned unchanged, without looking at the custom
            // lists again.
            if (customHideApps != null && customHideApps.size() > 0) {
                return customHideApps;
            }
            customHideApps.addAll(powerSaverHideApps);
            // This local shadows the static field, so the static set is named through the class on
            // the following lines.
            Set<String> customHideApps = getCustomHideApps();
            if (customHideApps != null) {
                TallalixHideAppUtil.customHideApps.addAll(customHideApps);
            }
            return TallalixHideAppUtil.customHideApps;
        }
        return getCustomHideApps();
    }
}
