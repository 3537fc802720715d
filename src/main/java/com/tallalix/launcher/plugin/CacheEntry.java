/*
 * Holds the cached icon bitmap, title, content description and low-resolution flag for one entry,
 * exposed both as public fields and through getters and setters that read and write those same
 * fields.
 */
package com.tallalix.launcher.plugin;

import android.graphics.Bitmap;

public class CacheEntry {
    public Bitmap icon;
    /**
     * Text fields start empty rather than null.
     */
    public CharSequence title = "";
    public CharSequence contentDescription = "";
    public boolean isLowResIcon;

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
    }

    public boolean isLowResIcon() {
        return isLowResIcon;
    }

    public void setLowResIcon(boolean lowResIcon) {
        isLowResIcon = lowResIcon;
    }

}
