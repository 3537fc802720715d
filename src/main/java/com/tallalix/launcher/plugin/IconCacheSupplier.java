/*
 * Contract that maps a set of package names to cache entries, with optional icon theming.
 */
package com.tallalix.launcher.plugin;

import android.graphics.drawable.Drawable;

import java.util.Map;
import java.util.Set;

public interface IconCacheSupplier {

    Map<String, CacheEntry> getIconCache(Set<String> packageSet);

    default Drawable applyTheme(Drawable icon) { return icon; }
}
