/*
 * Host hook that supplies a set of strings naming apps to hide.
 */
package com.tallalix.swipedownsearch.callback;

import java.util.HashSet;

public interface HideAppInterface {
    HashSet<String> getHideApp();
}
