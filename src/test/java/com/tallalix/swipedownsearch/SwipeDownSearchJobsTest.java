package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.tallalix.lite.ui.dialog.PrivacyDialog;
import com.tallalix.swipedownsearch.activity.SearchLibraryActivity;
import com.tallalix.swipedownsearch.newview.SearchEditText;
import com.tallalix.swipedownsearch.sql.SQLUtil;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelProvider;

@RunWith(RobolectricTestRunner.class)
public class SwipeDownSearchJobsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start();
    }

    private static Intent fromIndicator(Context context) {
        return new Intent(context, SearchLibraryActivity.class)
                .putExtra(SearchLibraryActivity.SEARCH_V2_INTENT_EXTRA_SOURCE, SearchLibraryActivity.SEARCH_V2_SOURCE_INDICATOR);
    }

    /** The search screen with the privacy terms already accepted. */
    private SearchLibraryActivity open() {
        PreferenceStatic.setSearchFirstProtocolIsOK(context, true);
        return Robolectric.buildActivity(SearchLibraryActivity.class, fromIndicator(context)).setup().get();
    }

    /** Idles the main looper until the condition holds (background work posts back to it). */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static SearchViewModel model(SearchLibraryActivity activity) {
        return new ViewModelProvider(activity).get(SearchViewModel.class);
    }

    private static TextView searchField(SearchLibraryActivity activity) {
        return ((SearchEditText) activity.findViewById(R.id.search_edit)).binding.searchEdit;
    }

    @Test
    public void q1_privacyDialogFirstAgreeShowsPanelDisagreeCloses() {
        ActivityController<SearchLibraryActivity> agreeing =
                Robolectric.buildActivity(SearchLibraryActivity.class, fromIndicator(context)).setup();
        SearchLibraryActivity activity = agreeing.get();
        assertNull("no panel before the terms are accepted", activity.findViewById(R.id.root));
        PrivacyDialog dialog = dialog(activity);
        dialog.getDialog().findViewById(com.tallalix.lite.privacy.R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = activity.findViewById(R.id.root);
        assertTrue(panel instanceof SwipeSearchNewView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(PreferenceStatic.getSearchFirstProtocolIsOK(context));

        PreferenceStatic.setSearchFirstProtocolIsOK(context, false);
        SearchLibraryActivity refusing = Robolectric.buildActivity(SearchLibraryActivity.class, fromIndicator(context)).setup().get();
        dialog(refusing).getDialog().findViewById(com.tallalix.lite.privacy.R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refusing.isFinishing());
    }

    private static PrivacyDialog dialog(SearchLibraryActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyDialog) return (PrivacyDialog) f;
        }
        throw new AssertionError("no privacy dialog");
    }

    @Test
    public void q2_typingSearchesAfterDebounceAndKeepsHistoryClearingReturnsToFirstPage() {
        SearchLibraryActivity activity = open();
        TextView field = searchField(activity);
        field.setText("weather");
        assertEquals("nothing searched before the debounce", "", model(activity).searchText.getValue());
        waitFor(() -> "weather".equals(model(activity).searchText.getValue()));
        assertTrue(SQLUtil.getHistory(context).toString().contains("weather"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_second).getVisibility());

        field.setText("");
        waitFor(() -> activity.findViewById(R.id.content_first).isShown());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.content_second).getVisibility());
    }
}
