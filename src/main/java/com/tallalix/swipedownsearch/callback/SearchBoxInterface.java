/*
 * Host hook that receives a search keyword and returns a boolean result.
 */
package com.tallalix.swipedownsearch.callback;

public interface SearchBoxInterface {
    boolean startSearch(String keyword);
}
