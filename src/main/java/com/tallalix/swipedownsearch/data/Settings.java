/*
 * Holds one settings search result: a display name, an icon Drawable and the TN_Suggestion it came
 * from, each null until set.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;

public class Settings {
    /**
     * The icon is held as a ready Drawable, so a result needs no further lookup to draw it.
     */
    private Drawable icon;
    private String settingName;
    private TN_Suggestion tn_suggestion;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public TN_Suggestion getTn_suggestion() {
        return tn_suggestion;
    }

    public void setTn_suggestion(TN_Suggestion tn_suggestion) {
        this.tn_suggestion = tn_suggestion;
    }
}
