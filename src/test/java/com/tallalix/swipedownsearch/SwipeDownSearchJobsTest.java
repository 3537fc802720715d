/*
 * Robolectric tests that drive the swipe-down search screen the way a user would. open() installs
 * apps, starts home, marks the privacy terms accepted and builds the activity. Each test then
 * types, taps or feeds data and waits until the view model or the shown views reflect it. waitFor
 * advances the main looper between checks, because background work posts its results back there.
 * texts, find and clickText walk only the views on screen. onTestHost swaps the library's callback
 * for TestSearchHost and restoreHost puts the saved one back after every test. DeviceDataProvider
 * supplies the contacts, SMS and media rows for q4.
 */
package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.aip.asrwakeup3.core.ui.ASRDigitalDialog;
import com.tallalix.lite.ui.dialog.PrivacyDialog;
import com.DDU.launcher.DeviceApps;
import com.DDU.launcher.ScreenTexts;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.swipedownsearch.activity.SearchLibraryActivity;
import com.tallalix.swipedownsearch.activity.SwipeDownSettingsActivity;
import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.helper.SwipeSearchSettings;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchFirstFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ThemeView;
import com.tallalix.swipedownsearch.autowords.AutoCompleteView;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.databinding.SearchEdittextViewBinding;
import com.tallalix.swipedownsearch.data.RecentApp;
import com.tallalix.swipedownsearch.hintanim.HintAnimEditText;
import com.tallalix.swipedownsearch.utils.GsonLocalUtils;
import com.tallalix.swipedownsearch.newview.SearchEditText;
import com.tallalix.swipedownsearch.newview.getdata.HotWordOpUtil;
import com.tallalix.swipedownsearch.repository.SearchLibraryRepository;
import com.tallalix.swipedownsearch.sql.SQLUtil;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import androidx.lifecycle.ViewModelProvider;

@RunWith(RobolectricTestRunner.class)
public class SwipeDownSearchJobsTest {
    /**
     * The application context the helpers write through. The activity later reads these same
     * preferences, clipboard and history database.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Set only by onTestHost. It stays null in tests that never swap the host, so restoreHost then
     * changes nothing.
     */
    private SearchLibraryCallBack launcherHost;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start();
        // the module's lookups (class start-up of the two) put the launcher's callback in, whose
        // preferences the tests then write
        for (Class<?> c : List.of(SearchLibraryActivity.class, BaseSearchView.class)) Class.forName(c.getName(), true, c.getClassLoader());
    }

    /**
     * The library's own paths for a host that is not overseas (the launcher's callback is) run on
     * TestSearchHost; the launcher's comes back after the test.
     */
    private void onTestHost() {
        // The cast fails if reference holds anything other than a SearchLibraryCallBack. The saved
        // value is what restoreHost reinstalls.
        launcherHost = (SearchLibraryCallBack) OverseaStatic.reference;
        // From here on the library reaches TestSearchHost through SearchLibraryRepository. q10
        // checks TestSearchHost.appliedTheme, which is recorded along this route.
        SearchLibraryRepository.setSearchLibraryCallBack(new TestSearchHost());
    }

    @After
    public void restoreHost() {
        // Runs after every test, so one test's host swap never leaks into the next.
        if (launcherHost != null) SearchLibraryRepository.setSearchLibraryCallBack(launcherHost);
    }

    /** The search runs in the launcher's process: the home screen has started, as on a device. */
    private void startHome() {
        // Installs the apps before home starts. Both open() and q1 call this before building the
        // search activity.
        DeviceApps.installAll(context);
        LauncherIdle.startHome(context);
    }

    private static Intent fromIndicator(Context context) {
        // Marks the pull-down indicator as the launch source, so every test opens the screen by
        // the same route.
        return new Intent(context, SearchLibraryActivity.class)
                .putExtra(SearchLibraryActivity.SEARCH_V2_INTENT_EXTRA_SOURCE, SearchLibraryActivity.SEARCH_V2_SOURCE_INDICATOR);
    }

    /** The search screen with the privacy terms already accepted. */
    private SearchLibraryActivity open() {
        startHome();
        // Written before the activity is built, so the privacy dialog that q1 exercises is
        // skipped. setup() then runs the activity through create, start and resume.
        PreferenceStatic.setSearchFirstProtocolIsOK(context, true);
        return Robolectric.buildActivity(SearchLibraryActivity.class, fromIndicator(context)).setup().get();
    }

    /** Idles the main looper until the condition holds (background work posts back to it). */
    private static void waitFor(BooleanSupplier condition) {
        // Passes an empty state, so a failure message ends after the colon.
        waitFor(condition, () -> "");
    }

    /** Like waitFor, naming what was there instead when the condition is not reached. */
    private static void waitFor(BooleanSupplier condition, Supplier<Object> state) {
        // Each round advances the looper clock by 100 ms, then sleeps 50 ms of real time so worker
        // threads can post back. At most 300 rounds, that is up to 30 s of looper time. The
        // condition is checked before and after each idle, so the loop stops as soon as it holds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) { // up to 15 s, for a loaded machine
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs whatever is already queued before the final check. The failure message
        // then shows the caller's description of what was there instead.
        shadowOf(Looper.getMainLooper()).idle();
                assertTrue("condition not reached: " + state.get(), condition.getAsBoolean());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when the view or any ancestor is not visible. Skipping here prunes
        // whole hidden subtrees, so only on-screen text is collected, in depth-first order.
        if (!view.isShown()) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static SearchViewModel model(SearchLibraryActivity activity) {
        // Returns the SearchViewModel stored for this activity, creating it on the first request.
        // Later calls give the same instance.
        return new ViewModelProvider(activity).get(SearchViewModel.class);
    }

    private static TextView searchField(SearchLibraryActivity activity) {
        return fieldViews(activity).searchEdit;
    }

    private static SearchEdittextViewBinding fieldViews(SearchLibraryActivity activity) {
        // The search field, the delete button and the search button all come from this one
        // binding.
        return ((SearchEditText) activity.findViewById(R.id.search_edit)).binding;
    }

    @Test
    public void q1_privacyDialogFirstAgreeShowsPanelDisagreeCloses() {
        startHome();
        ActivityController<SearchLibraryActivity> agreeing =
                Robolectric.buildActivity(SearchLibraryActivity.class, fromIndicator(context)).setup();
        SearchLibraryActivity activity = agreeing.get();
        // Until the terms are accepted the panel's root view does not exist, so findViewById
        // returns null.
        assertNull("no panel before the terms are accepted", activity.findViewById(R.id.root));
        PrivacyDialog dialog = dialog(activity);
        // Agreeing should add the panel, make it visible and save acceptance in preferences, which
        // the next three asserts check.
        dialog.getDialog().findViewById(com.tallalix.lite.privacy.R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = activity.findViewById(R.id.root);
        assertTrue(panel instanceof SwipeSearchNewView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(PreferenceStatic.getSearchFirstProtocolIsOK(context));

        // Clears acceptance so the second activity shows the dialog again, this time to be
        // refused. Refusing finishes the activity.
        PreferenceStatic.setSearchFirstProtocolIsOK(context, false);
        SearchLibraryActivity refusing = Robolectric.buildActivity(SearchLibraryActivity.class, fromIndicator(context)).setup().get();
        dialog(refusing).getDialog().findViewById(com.tallalix.lite.privacy.R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refusing.isFinishing());
    }

    private static PrivacyDialog dialog(SearchLibraryActivity activity) {
        // Idling first commits pending fragment transactions, so the dialog is in the fragment
        // manager. The first PrivacyDialog found is returned.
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
        // Checked right after setText with no looper idle in between, so the debounced search text
        // is still the empty string.
        assertEquals("nothing searched before the debounce", "", model(activity).searchText.getValue());
        waitFor(() -> "weather".equals(model(activity).searchText.getValue()));
        assertTrue(SQLUtil.getHistory(context).toString().contains("weather"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_second).getVisibility());

        // Deleting empties the field. Page one comes back and page two becomes INVISIBLE, not
        // GONE.
        ScreenTexts.tap(fieldViews(activity).delete);
        assertEquals("", field.getText().toString());
        waitFor(() -> activity.findViewById(R.id.content_first).isShown());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.content_second).getVisibility());
    }
    @Test
    public void q3_firstPageShowsRecentPasteHistoryAndHotWordsClearingHistoryEmptiesIt() {
        // Everything the first page reads is prepared before open(): a recent app saved as JSON, a
        // clipboard text and two history words.
        RecentApp recent = new RecentApp();
        recent.setPackageName("com.example.camera");
        PreferenceStatic.putString(context, PreferenceStatic.recentAppSharedPreferences, GsonLocalUtils.toJson(List.of(recent)));
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("copied", "pasted tracking number 42"));
        SQLUtil.insertHistory(context, "marathon");
        SQLUtil.insertHistory(context, "ferry times");

        SearchLibraryActivity activity = open();
        View firstPage = activity.findViewById(R.id.content_first);
        // Words are gathered into a set across polls because the paste card shows its text once
        // and then hides. The condition needs each of the five words to have been seen at some
        // point, not all at once.
        Set<String> seen = new HashSet<>(texts(firstPage)); // the paste card shows a new clipboard text once, then hides on refresh
        searchField(activity).requestFocus();
        waitFor(() -> {
            seen.addAll(texts(firstPage));
            return seen.containsAll(List.of("Camera", "pasted tracking number 42", "marathon", "ferry times", "Spring festival travel"));
        }, () -> seen);
        ScreenTexts.assertApart(firstPage);
        // Keeps the current view object. After the history reloads, find returns a different
        // object, and the wait below detects exactly that.
        View searched = find(firstPage, "marathon");
        clickText(firstPage, "marathon");
        assertEquals("a history word is searched, not deleted", "marathon", model(activity).searchText.getValue());
        searchField(activity).setText("");
        // page one reloads its history words on a worker thread; edit mode starts on the reloaded ones
        waitFor(() -> firstPage.isShown() && find(firstPage, "marathon") != searched);
        // The delete icon turns on edit mode. Tapping a word's row then removes only that word,
        // leaving "marathon" in the history.
        ScreenTexts.tap(activity.findViewById(R.id.delete_icon));
        View ferry = (View) find(firstPage, "ferry times").getParent();
        assertTrue("edit mode marks each word", ferry.findViewById(R.id.delete).isShown());
        ScreenTexts.tap(ferry);
        assertEquals(List.of("marathon"), SQLUtil.getHistory(context));
        // Delete-all asks for confirmation in a dialog. Only its OK button clears the history.
        ScreenTexts.tap(activity.findViewById(R.id.delete_all));
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTexts.assertApart(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SQLUtil.getHistory(context).isEmpty());
        assertFalse(texts(firstPage).contains("marathon"));
    }

    @Test
    public void q3_aGuessWordAlreadyInTheHistoryIsShownOnceAsHistory() {
        SQLUtil.insertHistory(context, "marathon");
        SearchConfig.DataDTO.SearchWordsDTO guess = new SearchConfig.DataDTO.SearchWordsDTO();
        guess.setText("marathon");
        guess.setType(1);
        // Saved before open() so the first page can read this guess word alongside the history.
        HotWordOpUtil.setHotwordOpListSp(List.of(guess), context);

        SearchLibraryActivity activity = open();
        View firstPage = activity.findViewById(R.id.content_first);
        searchField(activity).requestFocus();
        waitFor(() -> texts(firstPage).contains("marathon"), () -> texts(firstPage));
        // One extra second of looper time lets the later guess list arrive. "marathon" must still
        // appear exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the guess list arrives after the history
        assertEquals(1, Collections.frequency(texts(firstPage), "marathon"));
    }

    @Test
    public void q4_queryListsMatchingAppsContactsFilesAndSmsAndClicksOpenThem() {
        // Builds the tables and rows first. All three authorities then share the same static
        // database, and the contacts authority resolves tables by path segment. The query "ca"
        // matches the contact, the SMS body and the PDF title.
        DeviceDataProvider.reset();
        DeviceDataProvider.add("contacts", "_id", 1, "display_name", "Carla Diaz", "lookup", "c1");
        DeviceDataProvider.add("data", "display_name", "Carla Diaz", "data1", "5550101", "contact_id", 1);
        DeviceDataProvider.add("sms", "thread_id", 7, "address", "5550101", "date", 1700000000000L, "body", "the cafe opens at nine");
        DeviceDataProvider.add("files", "_data", "/sdcard/Download/cafe menu.pdf", "title", "cafe menu", "media_type", 0, "mime_type", "application/pdf");
        for (String authority : new String[] {"com.android.contacts", "sms", "media"}) {
            Robolectric.setupContentProvider(DeviceDataProvider.class, authority);
        }
        SearchLibraryActivity activity = open();
        searchField(activity).setText("ca");
        View results = activity.findViewById(R.id.content_second);
        waitFor(() -> texts(results).containsAll(List.of("Camera", "Calendar")), () -> texts(results));
        // Local results start cut short. Tapping more_local expands them, which is why the
        // contact, SMS and file only appear after the tap.
        waitFor(() -> activity.findViewById(R.id.more_local).isShown()); // the web search cut the local results short
        ScreenTexts.tap(activity.findViewById(R.id.more_local));
        waitFor(() -> texts(results).containsAll(List.of("Carla Diaz", "5550101", "cafe menu.pdf"))
                && texts(results).toString().contains("the cafe opens at nine"), () -> texts(results));
        ScreenTexts.assertApart(results);

        clickText(results, "Camera");
        // The app launch is recorded on the activity's shadow, but the file view below is recorded
        // on the application's, so each is read from where it is started.
        assertEquals("com.example.camera", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // The contact card's phone button dials the data1 number, giving tel:5550101.
        results.findViewById(R.id.contact_card).findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550101", dial.getDataString());
        clickText(results, "cafe menu.pdf");
        Intent file = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals("application/pdf", file.getType());
        // The PDF is handed to the viewer through this FileProvider authority, not as a raw path.
        assertEquals("com.DDU.launcher.swipedownsearch.fileprovider", file.getData().getAuthority());
    }

    @Test
    public void q4_chineseAppNameMatchesItsPinyin() {
        // The app's label is only Chinese characters. The query "xiangj" is an incomplete pinyin
        // spelling that must still find it.
        DeviceApps.install(context, new DeviceApps.App("com.example.xiangji", "com.example.xiangji.Main", "相机"));
        SearchLibraryActivity activity = open();
        searchField(activity).setText("xiangj");
        View results = activity.findViewById(R.id.content_second);
        waitFor(() -> texts(results).contains("相机"), () -> texts(results));
    }

    @Test
    public void q5_networkCardsForTheQueryFromTheSearchApi() {
        // Network cards come through TestSearchHost. The final assert also requires that a
        // non-matching entry is filtered out.
        onTestHost();
        SearchLibraryActivity activity = open();
        searchField(activity).setText("new year");
        View results = activity.findViewById(R.id.content_second);
        waitFor(() -> texts(results).containsAll(List.of("New Year Bells", "New Year gift box", "New Year", "New Year Cards")),
                () -> texts(results));
        assertFalse("only entries matching the query", texts(results).contains("Morning Light"));
    }

    @Test
    public void q6_suggestionsWhileTypingAndAClickSearchesIt() {
        onTestHost();
        SearchLibraryActivity activity = open();
        // Gives the window a 900 px IME inset at the bottom, as an open keyboard would, before any
        // text is typed.
        ViewCompat.dispatchApplyWindowInsets(activity.findViewById(R.id.container).getRootView(),
                new WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 900)).build());
        searchField(activity).setText("weat");
        AutoCompleteView strip = activity.findViewById(R.id.auto_container);
        // Compares the adapter's whole list, so both the content and the order of the four
        // suggestions must match.
        waitFor(() -> strip.isShown() && strip.adapter.items.equals(List.of("weather today", "weather tomorrow", "weather forecast", "weekend weather")),
                () -> strip.adapter.items);

        clickText(strip, "weather today");
        Intent search = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The clicked suggestion is opened as a web search, with the text placed after word=
        // exactly as shown, space included.
        assertEquals("https://m.baidu.com/s?word=weather today", search.getDataString());
    }

    @Test
    public void q7_hintRotatesThroughHotWordsAndTheCardListsThem() {
        onTestHost();
        SearchLibraryActivity activity = open();
        HintAnimEditText field = (HintAnimEditText) searchField(activity);
        // Waits for the first hot word to appear as the hint. Six seconds of looper time then move
        // the hint on to the next word.
        waitFor(() -> "Spring festival travel".contentEquals(field.getAnimHintString()), field::getAnimHintString);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("New phone launch", field.getAnimHintString().toString());
        ScreenTexts.tap(fieldViews(activity).searchBt); // the field is empty: the hint is searched on the web
        assertEquals("https://m.baidu.com/s?word=New phone launch", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        View card = activity.findViewById(R.id.hotword_card);
        // The hot word card lists the words together with the number shown for them.
        waitFor(() -> texts(card).containsAll(List.of("Spring festival travel", "982000", "Snow in the north")), () -> texts(card));
    }

    @Test
    public void q8_voiceAsksForTheMicrophoneAndTheDialogSaysNothingWasRecognised() {
        onTestHost();
        SearchLibraryActivity activity = open();
        // Refuses the permission request issued at start. Tapping voice then makes a new request,
        // which is granted and must include RECORD_AUDIO.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED); // the start's storage, SMS and contacts request
        ScreenTexts.tap(activity.findViewById(R.id.voice_input));
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(List.of(asked).contains(Manifest.permission.RECORD_AUDIO));
        Intent voice = shadowOf(activity).getNextStartedActivity();
        assertEquals(ASRDigitalDialog.class.getName(), voice.getComponent().getClassName());

        // The dialog is built from the intent the search screen started. It should show the
        // decoder error tip and a retry label and stay open.
        ASRDigitalDialog dialog = Robolectric.buildActivity(ASRDigitalDialog.class, voice).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog.getString(com.baidu.aip.asrwakeup3.core.R.string.key_tips_error_decoder), dialog.tipsText.getText().toString());
        assertEquals(dialog.getString(com.baidu.aip.asrwakeup3.core.R.string.retry_tip), dialog.speakButton.getText().toString());
        assertFalse("stays open for a retry", dialog.isFinishing());
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void q9_settingsRowsShowTheirTitlesAndTheFilesSwitchTurnsOff() {
        SearchLibraryActivity search = open();
        ScreenTexts.tap(search.findViewById(R.id.settings_container));
        Intent settingsIntent = shadowOf(search).getNextStartedActivity();
        SwipeDownSettingsActivity settings = Robolectric.buildActivity(SwipeDownSettingsActivity.class, settingsIntent).setup().get();
        View screen = settings.findViewById(R.id.settings);
        waitFor(() -> texts(screen).containsAll(List.of("Search scope", "About")), () -> texts(screen));
        clickText(screen, "Search scope");
        waitFor(() -> texts(screen).containsAll(List.of("All sources", "Apps", "Files")), () -> texts(screen));
        clickText(screen, "Files");
        // A single click on the Files row leaves its scope setting unchecked.
        assertFalse(SwipeSearchSettings.searchScopeFileManagerIsChecked(context));

        // Pops back to the first settings page, where About is listed again.
        settings.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> texts(screen).contains("About"), () -> texts(screen));
        clickText(screen, "About");
        waitFor(() -> texts(screen).containsAll(List.of("Search history", "Version")), () -> texts(screen));
    }

    @Test
    public void q10_themeResultAppliesTheThemeThroughTheHost() throws Exception {
        onTestHost();
        SearchLibraryActivity activity = open();
        searchField(activity).setText("ocean");
        waitFor(() -> "ocean".equals(model(activity).searchText.getValue()));
        // The page-two container hosts a SearchFirstFragment. Its private themeView field is read
        // by reflection.
        SearchFirstFragment results = (SearchFirstFragment) ((FragmentContainerView) activity.findViewById(R.id.content_second)).getFragment();
        Field field = SearchFirstFragment.class.getDeclaredField("themeView");
        field.setAccessible(true);
        TN_Suggestion theme = new TN_Suggestion();
        theme.setShowTitle("Ocean Blue");
        theme.setData("com.example.theme.ocean");
        theme.setFileSize("2.1MB");
        ((ThemeView) field.get(results)).setData(List.of(theme), "ocean");
        View card = activity.findViewById(R.id.theme_card);
        assertTrue(texts(card).contains("Ocean Blue"));
        ScreenTexts.tap(card.findViewById(R.id.action));
        // Tapping the card's action passes the theme's data string to the host, which records it.
        assertEquals("com.example.theme.ocean", TestSearchHost.appliedTheme);
    }

    /** Answers the pending permission request as the system does, for every permission asked. */
    private static String[] answerPermissions(SearchLibraryActivity activity, int answer) {
        // The pending permission request shows up as an intent started for a result, with the
        // asked names in its extras.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, answer);
        // Permissions are granted on the application only for a granting answer, so later
        // permission checks agree with the result sent.
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(activity.getApplication()).grantPermissions(names);
        // Returns the same names together with a result for each one, as the system does. The idle
        // that follows lets the activity react.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
        return names;
    }

    /** Clicks the nearest clickable view around the shown text. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // Like collect, this skips hidden subtrees and returns the first match in depth-first
        // order, or null.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
