/*
 * Robolectric tests that start the launcher's home activity with a paused main looper and drive
 * its right screen (the app library overlay) the way a user would. Every test starts from the same
 * state: setUp clears the database singletons and the stored right-screen preferences, then
 * installs the fixed device app set. startHome builds the launcher, openLibrary scrolls past the
 * last page and waits for the library, and waitFor repeatedly idles the looper and sleeps so that
 * database work on other threads can reach the screen. The tests check opening and closing, the
 * first database fill, folders, package broadcasts, the install tip, rank dragging, search,
 * dragging an app out, and the settings switch.
 */
package com.tallalix.launcher.rightscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.net.Uri;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.tallalix.launcher.LauncherIdle;
import com.android.launcher3.model.data.ItemInfo;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.rightscreen.fragment.AppCenterSettingFragment;
import com.tallalix.launcher.settings.SettingsNewActivity;
import com.tallalix.launcher.rightscreen.db.AppDatabase;
import com.tallalix.launcher.rightscreen.db.AppRepository;
import com.tallalix.launcher.rightscreen.db.AppCenterBean;
import com.tallalix.launcher.rightscreen.utils.RightUtils;
import com.tallalix.launcher.rightscreen.view.RightContentView;
import com.tallalix.launcher.rightscreen.callback.MyItemTouchHelperCallBack;
import com.tallalix.launcher.rightscreen.dialog.NewInstallDialog;
import com.tallalix.launcher.rightscreen.view.RightFolder;
import com.tallalix.launcher.rightscreen.view.RightLayout;
import com.tallalix.swipedownsearch.activity.SearchLibraryActivity;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The right screen (app library) as the running launcher shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RightScreenJobsTest {
    /**
     * Application context, set again in each setUp and used for broadcasts, the package manager
     * and the database.
     */
    private Context context;
    /**
     * Kept after startHome so that r1 can deliver a new HOME intent to the running launcher.
     */
    private org.robolectric.android.controller.ActivityController<TallalixLauncher> controller;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // a fresh database per test (the singletons outlive Robolectric's application)
        AppDatabase.instance = null;
        AppRepository.instance = null;
        RightUtils.resetRightSp(); // CommonPreferences is process-wide: the last test's first setup is stored there
        // The app counts asserted later are compared against DeviceApps.list(), so this set must
        // be installed before the launcher first loads.
        DeviceApps.installAll(context);
    }

    private TallalixLauncher startHome() {
        // An explicit class on a HOME intent makes the built activity receive the same launch
        // intent that a press of home would give it.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setClassName(context, TallalixLauncher.class.getName());
        // setup() takes the activity through create, start, resume and visible before the tests
        // touch its views.
        controller = Robolectric.buildActivity(TallalixLauncher.class, home).setup();
        TallalixLauncher launcher = controller.get();
        LauncherIdle.idle();
        return launcher;
    }

    /** Idles the launcher until the database work (on Rx's io threads) has reached the screen. */
    private static void waitFor(BooleanSupplier done) {
        // Runs at most 200 rounds, each advancing 50 ms of looper time and sleeping 25 ms of real
        // time. That gives up to 10 s of simulated time and 5 s of wall time before the final
        // assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            LauncherIdle.idle();
            // frames (layout, animations) and the screen's delayed steps run as time passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives the background database threads time to run, because idling
                // the paused main looper does not advance them.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop keeps polling and the final assert still
                // decides the outcome.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T> T onDbThread(java.util.concurrent.Callable<T> query) throws Exception {
        // The query runs on a separate thread and get() blocks until it returns, rethrowing any
        // failure wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private static RightLayout rightLayout(TallalixLauncher launcher) {
        // The right screen is looked for only among the direct children of the decor view.
        ViewGroup decor = (ViewGroup) launcher.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof RightLayout) return (RightLayout) decor.getChildAt(i);
        }
        // null means the right screen is absent, and r8 relies on this to see that turning the
        // switch off removes it.
        return null;
    }

    /** Swipes past the last page: the workspace scrolls one page width beyond its end. */
    private static void scrollPastLastPage(TallalixLauncher launcher) {
        View workspace = launcher.getWorkspace();
        int width = workspace.getWidth();
        // last is the scroll offset of the last page. For example, with 3 pages of width 1080,
        // last is 2160 and the two scrolls go to 2700 and then 3240.
        int last = (launcher.getWorkspace().getPageCount() - 1) * width;
        // Scrolls in two steps, first halfway and then one full page beyond the end, so the
        // workspace passes through an intermediate position the way a swipe would.
        workspace.scrollTo(last + width / 2, 0);
        workspace.scrollTo(last + width, 0);
        LauncherIdle.idle();
    }

    @Test
    public void r1_scrollPastLastPageOpensRightScreenAndBackClosesIt() {
        TallalixLauncher launcher = startHome();
        RightLayout overlay = rightLayout(launcher);
        assertNotNull(overlay);
        // Before any scroll the overlay is already attached but fully transparent.
        assertEquals(0f, overlay.getAlpha(), 0f);

        scrollPastLastPage(launcher);
        assertEquals(1f, overlay.getAlpha(), 0f);
        // The content view sits at child index 1, and openLibrary casts that same index.
        assertTrue(overlay.getChildAt(1) instanceof RightContentView);

        // The back key goes straight to onKeyDown, and a single idle is enough for the close to
        // show in the alpha.
        launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LauncherIdle.idle();
        assertEquals(0f, overlay.getAlpha(), 0f);

        // home closes it (animated), and so does the recent-apps key's close-system-dialogs
        scrollPastLastPage(launcher);
        // A HOME intent delivered to the resumed launcher acts as a press of home; that close is
        // animated, so waitFor advances time until alpha reaches 0.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        waitFor(() -> overlay.getAlpha() == 0f);
        scrollPastLastPage(launcher);
        assertEquals(1f, overlay.getAlpha(), 0f);
        // The "recentapps" reason extra is the form the recents key sends this broadcast in.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        LauncherIdle.idle();
        assertEquals(0f, overlay.getAlpha(), 0f);
    }

    /** Opens the right screen and waits until its library is shown. */
    private static RightContentView openLibrary(TallalixLauncher launcher) {
        scrollPastLastPage(launcher);
        RightContentView content = (RightContentView) rightLayout(launcher).getChildAt(1);
        // A non-null adapter with at least one row shows that the database load has reached the
        // screen.
        waitFor(() -> content.mAdapter != null && content.mAdapter.getItemCount() > 0);
        return content;
    }

    @Test
    public void r2_firstOpenFillsDatabaseAndShowsCardsAndCategoryFolders() throws Exception {
        TallalixLauncher launcher = startHome();
        RightContentView content = openLibrary(launcher);

        AppRepository db = AppRepository.getInstance(context);
        // One row is expected for each installed device app.
        List<AppCenterBean> appRows = onDbThread(db::getAllList);
        assertEquals(DeviceApps.list().size(), appRows.size());
        // the device's apps declare no category: one folder row, "Other"
        assertEquals(1, onDbThread(db::getAllRankForFolder).size());
        assertEquals(View.VISIBLE, content.mBigContainer.getVisibility());
        // These titles pin down which container holds which card.
        assertEquals("Common use", content.mPreInstallContainer.subTitle.getText().toString());
        assertEquals("New install", content.mCommonContainer.subTitle.getText().toString());
        assertEquals("Other", content.mAdapter.getData().get(0).title.toString());
        // Every device app lands in the single "Other" folder.
        assertEquals(DeviceApps.list().size(), content.mAdapter.getData().get(0).contents.size());
    }

    @Test
    public void r3_tapOnCategoryOpensFolderAndTapOnAppLaunchesIt() {
        TallalixLauncher launcher = startHome();
        RightContentView content = openLibrary(launcher);

        // View holders exist only after a layout pass, which is why this waits instead of reading
        // them directly.
        waitFor(() -> content.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertTrue(content.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick());
        // The folder opens with an animation, so the test waits for STATE_OPEN before reading its
        // pages.
        waitFor(() -> content.mFolder != null && content.mFolder.state == RightFolder.STATE_OPEN);
        assertTrue(content.mFolder.isShown());
        // The first app is child 0 of the folder's first page.
        ViewGroup firstPage = (ViewGroup) content.mFolder.getContent().getPageAt(0);
        View app = firstPage.getChildAt(0);
        assertTrue(app.performClick());
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        // The started activity's package must equal the tapped icon's target package.
        assertEquals(((com.android.launcher3.model.data.ItemInfo) app.getTag()).getTargetPackage(),
                started.getComponent().getPackageName());
    }

    /**
     * Reduces items to their target packages so that membership can be checked with plain strings.
     */
    private static List<String> packages(List<? extends com.android.launcher3.model.data.ItemInfo> items) {
        List<String> packages = new java.util.ArrayList<>();
        for (com.android.launcher3.model.data.ItemInfo item : items) packages.add(item.getTargetPackage());
        return packages;
    }

    private void sendPackageBroadcast(String action, String packageName) {
        // A package: URI is the data form that the system's package broadcasts carry.
        context.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
    }

    @Test
    public void r6_installAddsAppUnderCategoryAndNewInstallRemoveDropsIt() {
        TallalixLauncher launcher = startHome();
        RightContentView content = openLibrary(launcher);
        // The app is registered with the package manager before the broadcast so the launcher can
        // resolve it when the broadcast arrives.
        DeviceApps.install(context, new DeviceApps.App("com.example.maps", "com.example.maps.MapActivity", "Maps"));
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
        waitFor(() -> packages(content.mAdapter.getData().get(0).contents).contains("com.example.maps"));
        // Key -1 of mCacheMap holds the items shown on the new-install card.
        assertTrue(packages(content.mCacheMap.get(-1)).contains("com.example.maps")); // the "new install" card

        // This relies on com.example.notes being one of the apps installed in setUp.
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        waitFor(() -> !packages(content.mAdapter.getData().get(0).contents).contains("com.example.notes"));
    }

    @Test
    public void r9_installShowsNewInstallTipAndToSeeOpensAppCenter() {
        TallalixLauncher launcher = startHome();
        openLibrary(launcher);
        // The right screen is closed first so the tip appears over the home screen.
        launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LauncherIdle.idle();
        assertEquals(0f, rightLayout(launcher).getAlpha(), 0f);
        RightUtils.setNewInstallSetting(2); // the tip is off by default (setting 1)

        DeviceApps.install(context, new DeviceApps.App("com.example.maps", "com.example.maps.MapActivity", "Maps"));
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
        // The dialog is shown asynchronously after the install is handled, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewInstallDialog);
        NewInstallDialog tip = (NewInstallDialog) ShadowDialog.getLatestDialog();
        assertEquals("Maps is installed", tip.appNameText.getText().toString());
        assertTrue(tip.toSeeText.performClick());
        LauncherIdle.idle();
        // Tapping the tip's link reopens the right screen, so alpha is back at 1.
        assertEquals(1f, rightLayout(launcher).getAlpha(), 0f);
    }

    @Test
    public void r5_draggingCategoryFolderChangesItsRank() throws Exception {
        // The game category gives a second category folder, and it is set before startHome so the
        // first fill already sees it.
        DeviceApps.install(context, new DeviceApps.App("com.example.chess", "com.example.chess.GameActivity", "Chess"));
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.example.chess")
                .applicationInfo.category = android.content.pm.ApplicationInfo.CATEGORY_GAME;
        TallalixLauncher launcher = startHome();
        RightContentView content = openLibrary(launcher);
        AppRepository db = AppRepository.getInstance(context);
        // One value per category folder, in rank order; the test only checks that the two values
        // swap places.
        List<Integer> before = onDbThread(db::queryCateCount);
        assertEquals(2, before.size());
        waitFor(() -> content.recyclerView.findViewHolderForAdapterPosition(1) != null);

        // what ItemTouchHelper does for a drag of the first folder onto the second
        MyItemTouchHelperCallBack drag = new MyItemTouchHelperCallBack(DataManager.getInstance(), content, launcher);
        // onMove exchanges positions 0 and 1, and clearView then ends the drag, after which the
        // database is expected to hold the new order.
        drag.onMove(content.recyclerView, content.recyclerView.findViewHolderForAdapterPosition(0),
                content.recyclerView.findViewHolderForAdapterPosition(1));
        drag.clearView(content.recyclerView, content.recyclerView.findViewHolderForAdapterPosition(1));
        // Any query failure counts as not done yet, so polling continues until waitFor gives up.
        waitFor(() -> {
            try {
                return onDbThread(db::queryCateCount).equals(List.of(before.get(1), before.get(0)));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void r7_searchBoxOpensSearchScreen() throws Exception {
        TallalixLauncher launcher = startHome();
        RightContentView content = openLibrary(launcher);
        // Clicking the search box starts an activity, which is read back from the shadow.
        assertTrue(content.mSearchLayout.performClick());
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // the app's search screen takes it (its action, category and uri) and opens
        ResolveInfo taker = launcher.getPackageManager().resolveActivity(started, 0);
        assertNotNull("no activity takes " + started, taker);
        assertEquals(SearchLibraryActivity.class.getName(), taker.activityInfo.name);
        // the terms accepted, in the launcher callback's store (the module's lookup puts it in)
        Class.forName(SearchLibraryActivity.class.getName(), true, SearchLibraryActivity.class.getClassLoader());
        // With this flag set, the search screen is expected to show its root view.
        PreferenceStatic.setSearchFirstProtocolIsOK(context, true);
        SearchLibraryActivity search = Robolectric.buildActivity(SearchLibraryActivity.class, started).setup().get();
        assertTrue(search.findViewById(com.tallalix.swipedownsearch.R.id.root).isShown());
    }

    /** A system drag event, as the window manager hands it to a view. */
    private static DragEvent drag(int action, float x, float y, ClipData clip) {
        // Only the action, position and clip vary; the offsets and flags are 0, the local state
        // and other objects are null, and the result is true.
        return DragEvent.obtain(action, x, y, 0, 0, 0, null, clip.getDescription(), clip, null, null, true);
    }

    private static int onCurrentPage(TallalixLauncher launcher, String pkg) {
        com.android.launcher3.CellLayout page = launcher.getWorkspace()
                .getScreenWithId(launcher.getWorkspace().getCurrentScreenId());
        // Counts the current page's icons for one package, so that a drop can be checked as
        // exactly one more.
        int n = 0;
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            Object tag = page.getShortcutsAndWidgets().getChildAt(i).getTag();
            if (tag instanceof ItemInfo && pkg.equals(((ItemInfo) tag).getTargetPackage())) n++;
        }
        return n;
    }

    @Test
    public void r4_longPressedAppDragsOutOntoTheWorkspace() {
        TallalixLauncher launcher = startHome();
        RightContentView content = openLibrary(launcher);
        waitFor(() -> content.recyclerView.findViewHolderForAdapterPosition(0) != null);
        content.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> content.mFolder != null && content.mFolder.state == RightFolder.STATE_OPEN);
        View app = ((ViewGroup) content.mFolder.getContent().getPageAt(0)).getChildAt(0);
        String pkg = ((ItemInfo) app.getTag()).getTargetPackage();
        int before = onCurrentPage(launcher, pkg);

        // long-press shows the popup; moving the finger on starts the system drag of the app
        long t = SystemClock.uptimeMillis();
        // The DOWN event at (200, 400) gives the content view a touch origin before the long
        // press.
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 400, 0));
        assertTrue(app.performLongClick());
        assertTrue(content.popupContainerWithArrow.isOpen());
        // A move 60 px to the right, 600 ms after the down, carries the long press on into a
        // system drag.
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 260, 400, 0));
        // The shadow keeps the clip passed to the last drag start, and its first item's text is
        // the package name.
        ClipData clip = ShadowWindowManagerGlobal.getLastDragClipData();
        assertEquals(pkg, clip.getItemAt(0).getText().toString());

        // the drag moving on closes the popup and slides the right screen out
        content.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, 260, 400, clip));
        // Moving a further 60 px right makes the right screen close, which waitFor then sees as
        // alpha 0.
        content.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_LOCATION, 320, 400, clip));
        waitFor(() -> rightLayout(launcher).getAlpha() == 0f);
        assertTrue(!content.popupContainerWithArrow.isOpen());

        // over the home screen the system drag goes on as the launcher's drag; dropped, the app is added there
        View window = launcher.getWindow().getDecorView();
        // true means the launcher's window accepted the drag.
        assertTrue(window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, 160, 200, clip)));
        // entering, the window's own handler hears it, as ViewRootImpl hands it over
        assertTrue((Boolean) org.robolectric.util.ReflectionHelpers.callInstanceMethod(window, "callDragEventHandler",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(DragEvent.class,
                        drag(DragEvent.ACTION_DRAG_ENTERED, 160, 200, clip))));
        assertTrue(window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_LOCATION, 160, 200, clip)));
        assertTrue(window.dispatchDragEvent(drag(DragEvent.ACTION_DROP, 160, 200, clip)));
        // The result of ENDED is not checked, because only the drop has to add the icon.
        window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, 160, 200, clip));
        LauncherIdle.idle();
        assertEquals(before + 1, onCurrentPage(launcher, pkg));
    }

    @Test
    public void r8_appCenterSettingTurnsTheRightScreenOffAndOn() {
        TallalixLauncher launcher = startHome();
        openLibrary(launcher); // the first open turns the switch on
        // First turns the switch off, then on, each time through a newly built settings activity.
        for (boolean on : new boolean[]{false, true}) {
            // the launcher settings' entry opens the switch page in the settings screen
            SettingsNewActivity settings = Robolectric.buildActivity(SettingsNewActivity.class).setup().get();
            PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                    .findFragmentById(com.DDU.launcher.R.id.content_frame);
            // This preference replaces the settings list with the switch page in the same content
            // frame.
            prefs.findPreference("enable_right_screen").performClick();
            // Idling runs the pending fragment transaction so the switch page can be found.
            shadowOf(Looper.getMainLooper()).idle();
            AppCenterSettingFragment page = (AppCenterSettingFragment) settings.getSupportFragmentManager()
                    .findFragmentById(com.DDU.launcher.R.id.content_frame);
            // Before the click, the switch shows the previous state: on in the first round (set by
            // openLibrary) and off in the second.
            assertEquals(!on, page.binding.appcenterSwitch.isChecked());
            page.binding.appcenterSwitch.findViewById(com.DDU.launcher.R.id.root).performClick();
            LauncherIdle.idle();
            assertEquals(on, RightUtils.isOpenSwitch());
            // The right screen is removed from the decor view when the switch is off and added
            // back when it is on.
            assertEquals(on, rightLayout(launcher) != null);
        }
        scrollPastLastPage(launcher);
        // After being turned back on, the right screen opens again with a scroll past the last
        // page.
        assertEquals(1f, rightLayout(launcher).getAlpha(), 0f);
    }
}
