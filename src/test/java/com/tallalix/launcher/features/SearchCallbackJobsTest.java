package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.launcher.autoserviceimp.SwipeSearchLibraryCallBack;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ServiceLoader;

/** F15: the search module's ServiceLoader lookup finds the launcher's callback. */
@RunWith(RobolectricTestRunner.class)
public class SearchCallbackJobsTest {

    @Test
    public void f15_searchModuleLookupFindsLauncherCallback() {
        SearchLibraryCallBack host = null;
        // the lookup BaseSearchView and SearchLibraryActivity make
        for (SearchLibraryCallBack found : ServiceLoader.load(SearchLibraryCallBack.class,
                BaseSearchView.class.getClassLoader())) {
            if (found instanceof SwipeSearchLibraryCallBack) {
                host = found;
            }
        }
        assertTrue("the launcher's callback is not registered", host != null);
        CommonPreferences.get().put("privacy_url", "https://privacy.example/f15");
        assertEquals("https://privacy.example/f15", host.privacyUrl());
    }
}
