/*
 * Groups eight suggestion lists, one per category. Each list is created empty when the object is
 * built, so callers can add to it or iterate over it without a null check.
 */
package com.tallalix.swipedownsearch.entities.data;

import java.util.ArrayList;
import java.util.List;

public class TN_AllGlodbalData {
    public List<TN_Suggestion> mSettings = new ArrayList<>();
    public List<TN_Suggestion> mFiles = new ArrayList<>();
    public List<TN_Suggestion> mContacts = new ArrayList<>();
    public List<TN_Suggestion> mSmsS = new ArrayList<>();
    public List<TN_Suggestion> mTheme = new ArrayList<>();
    public List<TN_Suggestion> mSecureguard = new ArrayList<>();
    public List<TN_Suggestion> mNote = new ArrayList<>();
    public List<TN_Suggestion> mPhotos = new ArrayList<>();
}
