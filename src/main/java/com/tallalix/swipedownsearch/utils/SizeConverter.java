package com.tallalix.swipedownsearch.utils;

import java.util.Locale;

/**
 * Turns a size counted in this unit into readable text, e.g. B.convert(1536) gives "1.5KB".
 */
public enum SizeConverter {
    B(0), KB(1), MB(2), GB(3);

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
    private final int level;

    SizeConverter(int level) {
        this.level = level;
    }

    public String convert(float size) {
        int unit = level;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%d%s", (int) size, UNITS[unit])
                : String.format(Locale.US, "%.1f%s", size, UNITS[unit]);
    }
}
