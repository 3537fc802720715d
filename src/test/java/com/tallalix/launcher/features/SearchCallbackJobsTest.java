package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.launcher.autoserviceimp.SwipeSearchLibraryCallBack;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.activity.SearchLibraryActivity;
import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ServiceLoader;

/** F15: the search module's ServiceLoader lookup finds the launcher's callback (the search jobs' tests run on it). */
@RunWith(RobolectricTestRunner.class)
public class SearchCallbackJobsTest {

    @Test
    public void f15_searchModuleLookupFindsLauncherCallback() throws Exception {
        // the lookup BaseSearchView and SearchLibraryActivity make: the first one found
        SearchLibraryCallBack host = ServiceLoader.load(SearchLibraryCallBack.class,
                BaseSearchView.class.getClassLoader()).iterator().next();
        assertTrue(String.valueOf(host), host instanceof SwipeSearchLibraryCallBack);
        CommonPreferences.get().put("privacy_url", "https://privacy.example/f15");
        assertEquals("https://privacy.example/f15", host.privacyUrl());

        // the search screen's start-up puts it into the module's holders
        Class.forName(SearchLibraryActivity.class.getName(), true, SearchLibraryActivity.class.getClassLoader());
        assertTrue(String.valueOf(OverseaStatic.reference), OverseaStatic.reference instanceof SwipeSearchLibraryCallBack);
    }
}
