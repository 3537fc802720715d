/*
 * Wraps a single TN_Suggestion for a photo result, with no title or other fields of its own.
 */
package com.tallalix.swipedownsearch.data;

import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;

public class Photos {
    private TN_Suggestion tn_suggestion;

    public TN_Suggestion getTn_suggestion() {
        return tn_suggestion;
    }

    public void setTn_suggestion(TN_Suggestion tn_suggestion) {
        this.tn_suggestion = tn_suggestion;
    }
}
