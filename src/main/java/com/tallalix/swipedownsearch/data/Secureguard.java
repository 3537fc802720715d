/*
 * Pairs a TN_Suggestion with a title for a security result; both stay null until their setters
 * run.
 */
package com.tallalix.swipedownsearch.data;

import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;

public class Secureguard {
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
