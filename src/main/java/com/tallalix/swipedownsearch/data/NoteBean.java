/*
 * Pairs a TN_Suggestion with a title for a note result; both are plain fields that stay null until
 * set.
 */
package com.tallalix.swipedownsearch.data;

import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;

public class NoteBean {
    private TN_Suggestion tn_suggestion;
    private String title;

    public TN_Suggestion getTn_suggestion() {
        return tn_suggestion;
    }

    public void setTn_suggestion(TN_Suggestion tn_suggestion) {
        this.tn_suggestion = tn_suggestion;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
