/*
 * Pairs an integer category with a list of TN_Suggestion results; the KEY_ constants give the
 * category values from 1 to 8.
 */
package com.tallalix.swipedownsearch.entities.data;

import java.util.List;

public class SettingsAppCard {
    public static final int KEY_SETTINGS = 1;
    public static final int KEY_FILEMANAGER = 2;
    public static final int KEY_SMS = 3;
    public static final int KEY_CONTACTS = 4;
    public static final int KEY_THEME = 5;
    public static final int KEY_SECUREGUARD = 6;
    public static final int KEY_GALLERY = 7;
    public static final int KEY_NOTE = 8;

    /**
     * Starts at 0, which matches none of the KEY_ constants, so a card reads as uncategorized
     * until setType is called.
     */
    public int type = 0;
    public List<TN_Suggestion> suggestions;

    public List<TN_Suggestion> getSuggestions() {
        return suggestions;
    }

    public int getType() {
        return type;
    }

    public void setSuggestions(List<TN_Suggestion> suggestions) {
        this.suggestions = suggestions;
    }

    public void setType(int type) {
        this.type = type;
    }
}
