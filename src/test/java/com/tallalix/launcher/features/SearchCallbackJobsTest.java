package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.launcher.autoserviceimp.SwipeSearchLibraryCallBack;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.SwipeSearchNewView;
import com.tallalix.swipedownsearch.activity.SearchLibraryActivity;
import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;
import com.tallalix.swipedownsearch.repository.SearchLibraryRepository;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ServiceLoader;

/** F15: the search module's ServiceLoader lookup finds the launcher's callback, and searches with it. */
@RunWith(RobolectricTestRunner.class)
public class SearchCallbackJobsTest {

    @Test
    public void f15_searchModuleLookupFindsLauncherCallback() throws Exception {
        SearchLibraryCallBack host = null;
        // the lookup BaseSearchView and SearchLibraryActivity make (the tests register a host of their own too)
        for (SearchLibraryCallBack found : ServiceLoader.load(SearchLibraryCallBack.class,
                BaseSearchView.class.getClassLoader())) {
            if (found instanceof SwipeSearchLibraryCallBack) {
                host = found;
            }
        }
        assertTrue("the launcher's callback is not registered", host != null);
        CommonPreferences.get().put("privacy_url", "https://privacy.example/f15");
        assertEquals("https://privacy.example/f15", host.privacyUrl());

        // the search screen runs on it
        standin.StandInServer.start();
        Context context = ApplicationProvider.getApplicationContext();
        // the module's own lookup runs first (class start-up), then the launcher's callback is put in
        Class.forName(SearchLibraryActivity.class.getName(), true, SearchLibraryActivity.class.getClassLoader());
        Class.forName(BaseSearchView.class.getName(), true, BaseSearchView.class.getClassLoader());
        SearchLibraryCallBack before = (SearchLibraryCallBack) OverseaStatic.reference;
        SearchLibraryRepository.setSearchLibraryCallBack(host);
        try {
            PreferenceStatic.setSearchFirstProtocolIsOK(context, true);
            SearchLibraryActivity activity = Robolectric.buildActivity(SearchLibraryActivity.class,
                    new Intent(context, SearchLibraryActivity.class)
                            .putExtra(SearchLibraryActivity.SEARCH_V2_INTENT_EXTRA_SOURCE,
                                    SearchLibraryActivity.SEARCH_V2_SOURCE_INDICATOR)).setup().get();
            assertTrue(OverseaStatic.reference == host);
            View panel = activity.findViewById(R.id.root);
            assertTrue(String.valueOf(panel), panel instanceof SwipeSearchNewView);
            assertEquals(View.VISIBLE, panel.getVisibility());
        } finally {
            SearchLibraryRepository.setSearchLibraryCallBack(before);
        }
    }
}
