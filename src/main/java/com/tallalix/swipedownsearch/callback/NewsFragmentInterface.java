/*
 * Host hook that returns a Fragment for the module to show as news.
 */
package com.tallalix.swipedownsearch.callback;

import androidx.fragment.app.Fragment;

public interface NewsFragmentInterface {
    Fragment getNewsFragment();
}
