/*
 * Drives the theme club from the router through its screens: the consent dialog, the Mine tab,
 * system and downloaded theme details, theme preview and apply, store download and install, author
 * wallpapers with crop and set, downloaded wallpaper set and delete, splash ad rules, the package
 * receiver and the search provider. Each test gets a fresh application and data folder, so
 * startStore clears the statics that would still point at the previous one. Screens are built with
 * start or startNext, which record their controllers in opened; closeScreens tears them all down
 * afterwards. idle and waitFor pump both the AsyncHandler looper and the main looper, because work
 * hops between the two, while Room queries go through themeRows on a separate executor.
 */
package com.tallalix.freemelite.themeclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.ScreenTexts;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.Router;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.databinding.FragmentWallpaperDetailBinding;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.download.DownloadConfig;
import com.tallalix.freemelite.themeclub.ui.activity.AuthorDetailActivity;
import com.tallalix.freemelite.themeclub.ui.activity.MainActivity;
import com.tallalix.freemelite.themeclub.ui.activity.MineSystemThemeDetailActivity;
import com.tallalix.freemelite.themeclub.ui.activity.MoreMineSourceActivity;
import com.tallalix.freemelite.themeclub.ui.activity.SubjectWallpaperActivity;
import com.tallalix.freemelite.themeclub.ui.activity.ThemeDetailActivity;
import com.tallalix.freemelite.themeclub.ui.activity.ThemePreviewActivity;
import com.tallalix.freemelite.themeclub.ui.activity.WallpaperDetailActivity;
import com.tallalix.freemelite.themeclub.ui.fragment.MineChildFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.MineFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.WallpaperAuthorDetailFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.WallpaperDetailFragmemt;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The theme club's jobs, each from its start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThemePackages.ShadowThemePackageContext.class)
public class ThemeClubJobsTest {
    /**
     * JUnit makes a new test instance for each test, so this always holds the current test's
     * application.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startStore() throws Exception {
        standin.StandInServer.start();
        // each test has a fresh application and data folder: drop what the previous one left in statics
        ThemeClubDatabase.instance = null;
        // sInstance is private in AppInitializer, so it is cleared by reflection. Otherwise
        // startup initializers would stay bound to the previous application.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        com.tallalix.utils.CustomInitializer.instance = null;
        // Clearing the flag makes the proto manager initialise again against this test's
        // application.
        com.tallalix.freemelite.themeclub.ThemeProtoManger.getInstance().initialized = false;
    }

    /**
     * Controllers of every activity the helpers start, in start order. closeScreens walks this
     * list, and t3 restarts its last entry.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @org.junit.After
    public void closeScreens() {
        // Each screen is paused, stopped and destroyed; the final idle then runs whatever those
        // callbacks posted.
        for (org.robolectric.android.controller.ActivityController<?> c : opened) c.pause().stop().destroy();
        idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are laid
     * out when this returns.
     */
    private MainActivity start(Intent intent) {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** The theme table, read off the main thread as Room wants. */
    private List<ThemeEntity> themeRows() throws Exception {
        // get() blocks until the query ends and wraps a failure in ExecutionException, which
        // themeRow turns into an AssertionError.
        return java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> ThemeClubDatabase.getInstance(app).themeDao().getAllTheme()).get();
    }

    /**
     * Three rounds, each draining the AsyncHandler looper and then advancing the main looper by
     * 100 ms. A background load that posts to the main thread, which posts more background work,
     * needs more than one round.
     */
    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(AsyncHandler.getAsyncHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Idles the app's threads until CONDITION holds (Room answers on its own executor). */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 polls, each with 20 ms of real sleep and one idle (300 ms of main-looper
        // time). On timeout it returns without failing and leaves that to the next assertion.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * The consent flag is stored first so that MainActivity skips the dialog t1 shows. Then the
     * intent the router queued is started.
     */
    private MainActivity openMine() {
        ThemeClubUtil.setFirstProtocolIsOK(app, true);
        Router.startThemeClubActivity(app, Router.THEMECLUB_TYPE_MINE);
        MainActivity activity = start(shadowOf(app).getNextStartedActivity());
        idle();
        return activity;
    }

    /**
     * The first fragment of MainActivity must be MineFragment, and its children are found by
     * fragmentTag (10 for themes, 11 for wallpapers in these tests). Every child is cast to
     * MineChildFragment, so a child of another type ends in ClassCastException.
     */
    private MineChildFragment mineChild(MainActivity activity, int tag) {
        MineFragment mine = (MineFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (androidx.fragment.app.Fragment f : mine.getChildFragmentManager().getFragments()) {
            if (((MineChildFragment) f).fragmentTag == tag) return (MineChildFragment) f;
        }
        throw new AssertionError("no mine child " + tag);
    }

    /** CONTROL as a user sees it: shown, of some size, reading the string TEXT (or holding it). */
    private <V extends android.view.View> V shown(V control, int text) {
        // Gathers the descendants whose text contains the string. The first match must be shown
        // and have height, so text that is present but hidden fails.
        java.util.ArrayList<android.view.View> label = new java.util.ArrayList<>();
        control.findViewsWithText(label, app.getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(app.getString(text), control.isShown() && control.getWidth() > 0 && control.getHeight() > 0
                && !label.isEmpty() && label.get(0).isShown() && label.get(0).getHeight() > 0);
        return control;
    }

    /** The toolbar's back arrow, shown inside the AREA that takes the tap: a tap closes SCREEN. */
    private static void tapBack(android.view.View area, android.app.Activity screen) {
        ScreenTexts.assertApart((android.view.View) area.getParent());
        ScreenTexts.tap(area);
        // isFinishing turning true shows the tap called finish on SCREEN.
        assertTrue(screen.isFinishing());
    }

    /** The area a subject, author or More page's toolbar takes the back tap on. */
    private static android.view.View backArea(com.tallalix.freemelite.themeclub.databinding.ThemeclubSubjectTopToolbarLayoutBinding bar) {
        // The subject, author and More toolbars take the back tap on the generated field
        // mboundView1; the theme-subject toolbar of the next overload uses backLayout.
        return ((com.tallalix.freemelite.themeclub.databinding.ThemeclubSubjectTopToolbarLayoutBindingImpl) bar).mboundView1;
    }

    private static android.view.View backArea(com.tallalix.freemelite.themeclub.databinding.ThemeclubThemeSubjectTopToolbarLayoutBinding bar) {
        return ((com.tallalix.freemelite.themeclub.databinding.ThemeclubThemeSubjectTopToolbarLayoutBindingImpl) bar).backLayout;
    }

    /** A finger down at (X, FROM_Y) and up at TO_Y on SCREEN, then the slide it starts. */
    private static void drag(android.app.Activity screen, float x, float fromY, float toY) {
        // Both events share down time t and the up event comes 100 ms later with no MOVE in
        // between, so the window sees one quick stroke from FROM_Y to TO_Y. The 600 ms idle lets
        // the slide animation finish.
        long t = android.os.SystemClock.uptimeMillis();
        android.view.View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, fromY, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** The up-arrow invites it; a swipe up on the wallpaper slides its details up over the page's bottom, the Download button hides. */
    private static FragmentWallpaperDetailBinding swipeUpDetails(WallpaperDetailActivity detail) {
        // The up-arrow must be shown, have a drawable and have height before the swipe.
        android.widget.ImageView hint = detail.binding.wallpaperImageUp;
        assertTrue(hint.isShown() && hint.getDrawable() != null && hint.getHeight() > 0);
        android.view.View window = detail.getWindow().getDecorView();
        // Drags from the centre of the window 100 px upward.
        drag(detail, window.getWidth() / 2f, window.getHeight() / 2f, window.getHeight() / 2f - 100);
        android.view.View panel = page(detail).wallpaperDetailLayout.getRoot();
        int[] at = new int[2];
        panel.getLocationOnScreen(at);
        assertTrue(panel.isShown() && at[1] > 0);
        // The panel's top lies below the screen top and its bottom equals the window height, so it
        // sits flush on the page's bottom.
        assertEquals(window.getHeight(), at[1] + panel.getHeight());
        assertFalse(detail.binding.wallpaperDetailDownload.isShown());
        ScreenTexts.assertApart(panel);
        return page(detail);
    }

    /** The author's second wallpaper, Forest: its detail, once the page shows it in the crop view. */
    private WallpaperDetailActivity openForest(androidx.recyclerview.widget.RecyclerView grid) throws InterruptedException {
        // Position 1 is Forest, the second of the author's two wallpapers.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        WallpaperDetailActivity detail = startNext(WallpaperDetailActivity.class);
        // The page is ready once its scrollable mark is selected, which happens when the image is
        // shown in the crop view.
        waitFor(page(detail).scrollableImage::isSelected);
        // Drains the queued started intents so later startNext calls see only the activity a tap
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) { } // the screen's permission requests
        return detail;
    }

    /** The wallpaper detail's page in view. */
    private static FragmentWallpaperDetailBinding page(WallpaperDetailActivity detail) {
        // mlListFragment holds the pager's fragments, and position picks the one in view.
        return ((WallpaperDetailFragmemt) detail.mlListFragment.get(detail.position)).binding;
    }

    @Test
    public void t1_routerOpensThemeClubConsentFirstThenMineTab() {
        // A fresh application has no consent stored, so the router's MainActivity must open on the
        // dialog.
        Router.startThemeClubActivity(app, Router.THEMECLUB_TYPE_MINE);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity activity = start(started);
        assertTrue(activity.protocolDialog.isShowing());
        // binding is still null: the main layout is not inflated until the user agrees.
        assertNull(activity.binding);
        // the consent's parts read as one text, each word apart
        String consent = ((android.widget.TextView) activity.protocolDialog.getXyMainView().findViewById(R.id.content))
                .getText().toString();
        assertTrue(consent, consent.contains("the theme club reads the themes installed on this device and downloads themes"));

        // Agreeing stores the consent, dismisses the dialog and builds the pager, as the next
        // asserts check.
        activity.protocolDialog.getXyMainView().findViewById(R.id.agree).performClick();
        idle();

        assertTrue(ThemeClubUtil.getFirstProtocolIsOK(app));
        assertFalse(activity.protocolDialog.isShowing());
        // Routed with the Mine type, the pager holds a single page, and that page is MineFragment.
        assertEquals(1, activity.binding.mainViewpapger.getAdapter().getCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MineFragment);
    }


    @Test
    public void t2_mineListsInstalledThemesAndWallpapersAndMoreOpensSystemList() throws Exception {
        DownloadConfig.setDownLoadPath(app); // the folder of this test's app, not of an earlier one
        // Dorge is installed as a user app and lands in the downloaded list. Seascape carries
        // FLAG_SYSTEM and lands among the system themes.
        ThemePackages.install(app, "com.freeme.theme.Dorge");
        ThemePackages.install(app, "com.freeme.theme.Seascape", ApplicationInfo.FLAG_SYSTEM);
        // Two images written to a partner_wallpapers folder, which partnerWallpapers registers as
        // the system wallpapers.
        File system = new File(app.getFilesDir(), "partner_wallpapers");
        system.mkdirs();
        Files.write(new File(system, "dawn.png").toPath(), ThemePackages.fetch("http://theme-images.example:8080/themeclub/wallpaper_dawn.png"));
        Files.write(new File(system, "forest.png").toPath(), ThemePackages.fetch("http://theme-images.example:8080/themeclub/wallpaper_forest.png"));
        ThemePackages.partnerWallpapers(app, system);
        // A file in the download folder counts as one downloaded wallpaper.
        Files.write(new File(DownloadConfig.getSaveDownloadPath(), "Ocean503.jpg").toPath(),
                ThemePackages.fetch("http://theme-images.example:8080/themeclub/wallpaper_ocean.png"));

        MainActivity activity = openMine();
        MineChildFragment themes = mineChild(activity, 10);
        MineChildFragment wallpapers = mineChild(activity, 11);
        // Waits for every count at once: one downloaded theme, two system themes (the default and
        // Seascape), one downloaded wallpaper, and a bound first system row.
        waitFor(() -> themes.downloadThemeAdapter.getItemCount() == 1 && themes.systemThemeAdapter.getItemCount() == 2
                && wallpapers.downloadWallpaperAdapter.getItemCount() == 1
                && themes.binding.mineSystemRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Dorge", themes.viewModel.mDownloadThemeEntityListValue.getValue().get(0).getName());
        shown(themes.binding.mineSystemRecyclerView.findViewHolderForAdapterPosition(0).itemView, R.string.theme_club_system_default_theme_name);
        // The first system entry carries the app's own package, so it is the default theme shown
        // under its string.
        assertEquals(app.getPackageName(), themes.viewModel.mSystemThemeEntityListValue.getValue().get(0).getPackageName());
        assertEquals("Seascape", themes.viewModel.mSystemThemeEntityListValue.getValue().get(1).getName());
        assertEquals(3, wallpapers.systemWallpaperAdapter.getItemCount()); // the album entry, dawn, forest
        assertEquals("dawn", wallpapers.systemWallpapers.get(0).getName());

        // More on the wallpaper tab opens MoreMineSourceActivity. Its list then shows the two
        // system themes.
        shown(wallpapers.binding.rlMineSystemMore, R.string.theme_club_more).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreMineSourceActivity.class.getName(), more.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<MoreMineSourceActivity> c = Robolectric.buildActivity(MoreMineSourceActivity.class, more);
        opened.add(c);
        MoreMineSourceActivity moreActivity = c.setup().get();
        idle();
        assertEquals(2, moreActivity.binding.moreMineThemeRecyclerview.getAdapter().getItemCount());
        tapBack(backArea(moreActivity.binding.moreMineThemeTopToolbar), moreActivity);
    }

    /**
     * Takes the next queued started intent, checks its target class, then builds and records the
     * screen and idles. Intents are queued in order, so callers drain unrelated ones first.
     */
    private <T extends android.app.Activity> T startNext(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, next);
        opened.add(c);
        T activity = c.setup().get();
        idle();
        return activity;
    }

    /** Mine's theme tab, a tap on the system theme Seascape (after the default theme): its detail screen. */
    private MineSystemThemeDetailActivity openSystemThemeDetail() throws Exception {
        // Row 0 of the system list is the default theme, so Seascape is row 1.
        ThemePackages.install(app, "com.freeme.theme.Seascape", ApplicationInfo.FLAG_SYSTEM);
        MineChildFragment themes = mineChild(openMine(), 10);
        waitFor(() -> themes.binding.mineSystemRecyclerView.findViewHolderForAdapterPosition(1) != null);
        themes.binding.mineSystemRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        return startNext(MineSystemThemeDetailActivity.class);
    }

    @Test
    public void t3_systemThemeDetailShowsPreviewsAndPreviewPagesThem() throws Exception {
        MineSystemThemeDetailActivity detail = openSystemThemeDetail();
        androidx.recyclerview.widget.RecyclerView previews = detail.binding.rvSystemThemePreview;
        // Waits for both preview rows of Seascape to be bound.
        waitFor(() -> previews.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Seascape", detail.binding.systemThemeDetailTopToolbar.tvThemeDetailThemeName.getText().toString());
        assertEquals(2, previews.getAdapter().getItemCount());

        // Tapping the second preview opens the preview pager on index 1.
        previews.findViewHolderForAdapterPosition(1).itemView.performClick();
        ThemePreviewActivity preview = startNext(ThemePreviewActivity.class);
        assertEquals(2, preview.binding.vpThemePreview.getAdapter().getCount());
        assertEquals(1, preview.binding.vpThemePreview.getCurrentItem());
        // turned to the first page, left and come back to: it stays there
        preview.binding.vpThemePreview.setCurrentItem(0);
        opened.get(opened.size() - 1).pause().stop().restart().start().resume();
        idle();
        assertEquals(0, preview.binding.vpThemePreview.getCurrentItem());
        // The detail screen stays below the preview, and its back arrow closes it.
        tapBack(detail.binding.systemThemeDetailTopToolbar.backLayout, detail);
    }

    @Test
    public void t4_applyThemeSetsItsWallpaperAndRestartsHomeWithIt() throws Exception {
        MineSystemThemeDetailActivity detail = openSystemThemeDetail();
        // Drains the permission requests so that the next started activity is the home launch.
        while (shadowOf(app).getNextStartedActivity() != null) { } // the screens' permission requests
        shown(detail.binding.sysytemThemeDetailAply, R.string.theme_club_use_text).performClick();
        // The apply runs off the main thread, so this waits until an activity is started.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent home = shadowOf(app).getNextStartedActivity();
        // The relaunch is a HOME intent aimed at this app's package, and it names the applied
        // theme in launch_apply_theme.
        assertTrue(home.toString(), home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(app.getPackageName(), home.getPackage());
        assertEquals("com.freeme.theme.Seascape", home.getStringExtra("launch_apply_theme"));
        assertTrue(com.tallalix.utils.ThemeUtils.getApplyThemeStatue(app));
        // The wallpaper set for the home screen comes from the theme's package.
        android.graphics.Bitmap wallpaper = shadowOf(android.app.WallpaperManager.getInstance(app)).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM);
        assertEquals(160, wallpaper.getWidth()); // the theme's drawable default_wallpaper
    }

    /** Mine's theme tab, a tap on the downloaded theme Dorge: its detail, once loaded. */
    private ThemeDetailActivity openDownloadedThemeDetail() throws Exception {
        DownloadConfig.setDownLoadPath(app); // the folder of this test's app, not of an earlier one
        ThemePackages.install(app, "com.freeme.theme.Dorge");
        MineChildFragment themes = mineChild(openMine(), 10);
        waitFor(() -> themes.binding.mineDownloadRecyclerView.findViewHolderForAdapterPosition(0) != null);
        themes.binding.mineDownloadRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ThemeDetailActivity detail = startNext(ThemeDetailActivity.class);
        // themeBean stays null until the detail has loaded its theme.
        waitFor(() -> detail.themeBean != null); // the store's answer (offline: the theme's own entry)
        return detail;
    }

    @Test
    public void t5_storeDetailListsSameSubjectThemesThenDownloadsAndInstallsOne() throws Exception {
        ThemeDetailActivity detail = openDownloadedThemeDetail();
        // The similar-theme list shows themes of Dorge's subject other than Dorge.
        androidx.recyclerview.widget.RecyclerView similar = detail.binding.rvSimilarTheme;
        waitFor(() -> similar.findViewHolderForAdapterPosition(0) != null);
        List<com.tallalix.freemelite.themeclub.model.ThemesBean> same = detail.viewModel.mSameSubjectShowThemesWrapper.getValue();
        assertEquals(1, same.size()); // the store's other theme of Dorge's subject
        assertEquals("Seascape", same.get(0).getName());
        // Dorge is installed, so the button reads Use.
        assertEquals(app.getString(R.string.theme_club_use_text), detail.binding.themeDetailDownload.getText().toString());

        // A tap on a similar theme switches this same screen to Seascape. Seascape is not
        // installed, so the button reads Download.
        similar.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("Seascape", detail.binding.themeDetailTopToolbar.tvThemeDetailThemeName.getText().toString());
        assertEquals(app.getString(R.string.theme_club_download_text), detail.binding.themeDetailDownload.getText().toString());

        while (shadowOf(app).getNextStartedActivity() != null) { } // the screens' permission requests
        // An installer session appears only after the download completes, so the wait below covers
        // both.
        detail.binding.themeDetailDownload.performClick();
        android.content.pm.PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        waitFor(() -> !installer.getAllSessions().isEmpty());
        // The APK is saved as the package name twice, joined by an underscore, plus .apk, and its
        // bytes must equal the server's file.
        File apk = new File(DownloadConfig.getSaveDownloadPath(), "com.freeme.theme.Seascape_com.freeme.theme.Seascape.apk");
        assertTrue(java.util.Arrays.equals(ThemePackages.fetch("http://theme-images.example:8080/themeclub/apk/com.freeme.theme.Seascape.apk"),
                Files.readAllBytes(apk.toPath())));
        // While the session is pending the button reads Installing.
        assertEquals(app.getString(R.string.theme_club_installing_text), detail.binding.themeDetailDownload.getText().toString());

        // the committed session fails (say, installs are off): InstallThemeReceiver hands the APK to the installer screen
        shadowOf(installer).setSessionFails(installer.getAllSessions().get(0).getSessionId());
        // The fallback is an ACTION_VIEW of the APK MIME type through the app's FileProvider
        // authority, pointing at the saved file.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertEquals("com.DDU.launcher.common.file.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/" + apk.getName()));
    }

    @Test
    public void t5_offlineADownloadedThemesDetailShowsItsOwnPreviews() throws Exception {
        // No active network, so the detail falls back to the theme's own entry and shows the
        // no-data layout.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        ThemeDetailActivity detail = openDownloadedThemeDetail();
        androidx.recyclerview.widget.RecyclerView.Adapter<?> previews = detail.binding.rvThemeNoDataPreview.getAdapter();
        waitFor(() -> previews.getItemCount() > 0);
        assertEquals(android.view.View.VISIBLE, detail.binding.llThemeNoData.getVisibility());
        // The two previews come from the installed package.
        assertEquals(2, previews.getItemCount()); // the package's preview-xxhdpi/theme_preview_op*
        assertEquals(app.getString(R.string.theme_club_use_text), detail.binding.themeDetailDownload.getText().toString());
        while (shadowOf(app).getNextStartedActivity() != null) { } // the screens' permission requests
        // An installed theme offers uninstall, which starts the system's ACTION_DELETE for the
        // package URI.
        ScreenTexts.tap(detail.binding.themeDetailTopToolbar.rlThemeDetailUninstall); // an installed theme: the system's uninstall
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.freeme.theme.Dorge", uninstall.getDataString());
        tapBack(detail.binding.themeDetailTopToolbar.backLayout, detail);
    }

    @Test
    public void t5_subjectMoreListsTheSubjectsThemesAndADownloadThereLeavesTheOtherThemesRows() throws Exception {
        ThemeDetailActivity detail = openDownloadedThemeDetail();
        // mboundView2 is the More link of the same-subject section.
        shown(((com.tallalix.freemelite.themeclub.databinding.ActivityThemeDetailBindingImpl) detail.binding).mboundView2,
                R.string.theme_club_more).performClick();
        com.tallalix.freemelite.themeclub.ui.activity.SubjectThemeActivity subject =
                startNext(com.tallalix.freemelite.themeclub.ui.activity.SubjectThemeActivity.class);
        androidx.recyclerview.widget.RecyclerView themes = subject.binding.subjectRecyclerview;
        waitFor(() -> themes.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, themes.getAdapter().getItemCount()); // Dorge and Seascape, the store's "classical" subject

        // Dorge's detail stays behind while Seascape's, opened from the list, downloads
        while (shadowOf(app).getNextStartedActivity() != null) { } // the screens' permission requests
        // Position 1 of the subject list is Seascape.
        themes.findViewHolderForAdapterPosition(1).itemView.performClick();
        ThemeDetailActivity seascape = startNext(ThemeDetailActivity.class);
        waitFor(() -> seascape.themeBean != null);
        assertEquals("Seascape", seascape.themeBean.getName());
        while (shadowOf(app).getNextStartedActivity() != null) { }
        shown(seascape.binding.themeDetailDownload, R.string.theme_club_download_text).performClick();
        // Waits until the download has written Seascape's row to the theme table.
        waitFor(() -> themeRow("com.freeme.theme.Seascape") != null);
        idle();
        assertEquals(2, themeRow("com.freeme.theme.Seascape").getIsInstall()); // downloaded, not yet installed
        assertEquals(1, themeRow("com.freeme.theme.Dorge").getIsInstall()); // still installed, still in Mine
        tapBack(backArea(subject.binding.subjectTopToolbar), subject);
    }

    /**
     * Scans every row for PACKAGENAME and returns null when none matches. Query failures become
     * AssertionError, so it can be used inside waitFor lambdas, which cannot throw checked
     * exceptions.
     */
    private ThemeEntity themeRow(String packageName) {
        try {
            for (ThemeEntity row : themeRows()) if (packageName.equals(row.getPackageName())) return row;
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void t6_authorWallpaperListedDownloadedCroppedAndSetOnBothScreens() throws Exception {
        // The author link on Dorge's detail opens the author's screen.
        shown(openDownloadedThemeDetail().binding.tvThemeDetailAuthorDetail, R.string.theme_club_theme_author_details).performClick(); // Dorge's author
        AuthorDetailActivity authorScreen = startNext(AuthorDetailActivity.class);
        // Page 1 of the author pager is the wallpaper page. The loop below keeps the last
        // WallpaperAuthorDetailFragment it finds.
        authorScreen.binding.authorDetailViewpapger.setCurrentItem(1); // the author's wallpapers
        idle();
        WallpaperAuthorDetailFragment page = null;
        for (androidx.fragment.app.Fragment f : authorScreen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperAuthorDetailFragment) page = (WallpaperAuthorDetailFragment) f;
        }
        androidx.recyclerview.widget.RecyclerView grid = page.binding.authorDetailRecyclerview;
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, grid.getAdapter().getItemCount()); // Dawn and Forest
        // Forest's cell shows a tag icon with a drawable and width.
        android.widget.ImageView tag = ((com.tallalix.freemelite.themeclub.ui.adapter.WallpaperAuthorDetailAdapter.AuthorDetailViewHolder)
                grid.findViewHolderForAdapterPosition(1)).itemBinding.authorWallpaperTag;
        assertTrue(tag.isShown() && tag.getDrawable() != null && tag.getWidth() > 0); // Forest scrolls

        // Forest's details, swiped up, link to its author's page and to its subject; a tap slides them away
        WallpaperDetailActivity first = openForest(grid);
        // The author link in the swiped-up details starts AuthorDetailActivity. The intent is only
        // checked here, not built.
        ScreenTexts.tap(swipeUpDetails(first).wallpaperDetailLayout.tvWallpaperDetailAuthorDetail);
        assertEquals(AuthorDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        drag(first, 10, 100, 100); // the panel slides away, and the toolbar and button hide; a second tap brings them back
        assertEquals(android.view.View.GONE, page(first).wallpaperDetailLayout.getRoot().getVisibility());
        drag(first, 10, 100, 100);
        // After the second tap the Download button shows again.
        assertTrue(first.binding.wallpaperDetailDownload.isShown());
        // The wallpaper toolbar takes the back tap on its root, mboundView0.
        tapBack(((com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperToolbarLayoutBindingImpl) first.binding.wallpaperDetailTopToolbar).mboundView0, first);
        // Forest is opened again, its details swiped up, and the subject link tapped, which opens
        // the subject wallpaper screen.
        ScreenTexts.tap(swipeUpDetails(openForest(grid)).wallpaperDetailLayout.moreSubjectLayout);
        SubjectWallpaperActivity subject = startNext(SubjectWallpaperActivity.class);
        tapBack(backArea(subject.binding.subjectTopToolbar), subject);

        WallpaperDetailActivity detail = openForest(grid); // wider than the screen: cropped
        FragmentWallpaperDetailBinding forest = page(detail);
        // Fixed is tapped first and Scrolling last, so only Scrolling must end up selected.
        shown(forest.fixedLayout, R.string.themeclub_wallpaper_fixed).performClick();
        shown(forest.scrollableLayout, R.string.themeclub_wallpaper_scrolling).performClick();
        assertTrue(forest.scrollableImage.isSelected() && !forest.fixedImage.isSelected());
        android.graphics.drawable.StateListDrawable mark = (android.graphics.drawable.StateListDrawable) forest.scrollableImage.getDrawable();
        // The two marks must resolve to different state drawables, so the picked one looks
        // different.
        assertTrue(mark.findStateDrawableIndex(mark.getState()) != mark.findStateDrawableIndex(forest.fixedImage.getDrawable().getState())); // the picked one looks another way
        int[] row = new int[2], hint = new int[2]; // on the page, above the swipe hint
        forest.fixedLayout.getLocationOnScreen(row);
        detail.binding.wallpaperImageUp.getLocationOnScreen(hint);
        // The option row's top is on screen and its bottom is at or above the top of the swipe
        // hint.
        assertTrue(row[1] >= 0 && row[1] + forest.fixedLayout.getHeight() <= hint[1]);
        android.widget.TextView button = detail.binding.wallpaperDetailDownload;
        assertEquals(app.getString(R.string.theme_club_download_text), button.getText().toString());
        button.performClick();
        // The download is done once the button reads Use and the crop view is ready; the image is
        // saved as Forest502.jpg.
        waitFor(() -> app.getString(R.string.theme_club_use_text).equals(button.getText().toString()) && detail.cropImageView != null);
        assertTrue(new File(DownloadConfig.getSaveDownloadPath(), "Forest502.jpg").isFile());

        // A second tap opens the apply popup, and the apply-both entry sets both screens.
        button.performClick();
        idle();
        shown(WallpaperUtils.popupWindow.getContentView().findViewById(R.id.wallpaper_apply_all), R.string.themeclub_wallpaper_apply_both).performClick();
        android.app.WallpaperManager wm = android.app.WallpaperManager.getInstance(app);
        // The lock bitmap is set after the home one, so waiting for it covers both.
        waitFor(() -> shadowOf(wm).getBitmap(android.app.WallpaperManager.FLAG_LOCK) != null);
        android.graphics.Bitmap home = shadowOf(wm).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM);
        assertEquals(160, home.getHeight()); // a scrolling wallpaper: the crop window holds the whole image
        assertEquals(160, home.getWidth());
        assertEquals(160, shadowOf(wm).getBitmap(android.app.WallpaperManager.FLAG_LOCK).getWidth());
        // The detail closes itself once the wallpaper is applied.
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // Back on the author screen, which is still open below.
        tapBack(backArea(authorScreen.binding.authotDetailTopToolbar), authorScreen);
    }

    /** Mine's wallpaper tab, a tap on the downloaded wallpaper: its detail screen. */
    private WallpaperDetailActivity openDownloadedWallpaper(MineChildFragment wallpapers) throws Exception {
        // Waits for the downloaded row, drains queued intents, taps the row, then waits for the
        // delete control and the crop view.
        waitFor(() -> wallpapers.binding.mineDownloadRecyclerView.findViewHolderForAdapterPosition(0) != null);
        while (shadowOf(app).getNextStartedActivity() != null) { } // the screens' permission requests, the theme club's relaunch
        wallpapers.binding.mineDownloadRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        WallpaperDetailActivity detail = startNext(WallpaperDetailActivity.class);
        waitFor(() -> detail.binding.wallpaperDetailTopToolbar.rlWallpaperDetailDelete.getVisibility() == android.view.View.VISIBLE);
        // the page shows its wallpaper (this one scrolls: the crop view, handed to the screen once loaded)
        waitFor(() -> detail.cropImageView != null);
        android.view.View image = detail.findViewById(R.id.crop_image_view);
        assertTrue(image.isShown() && image.getHeight() > 0);
        return detail;
    }

    @Test
    public void t6_downloadedWallpaperSetOnTheHomeThenTheLockScreenThenDeletedFromItsDetail() throws Exception {
        DownloadConfig.setDownLoadPath(app); // the folder of this test's app, not of an earlier one
        // The wallpaper file is written straight into the download folder, so Mine lists it as
        // downloaded.
        File ocean = new File(DownloadConfig.getSaveDownloadPath(), "Ocean503.jpg");
        Files.write(ocean.toPath(), ThemePackages.fetch("http://theme-images.example:8080/themeclub/wallpaper_ocean.png"));
        MineChildFragment wallpapers = mineChild(openMine(), 11);
        android.app.WallpaperManager wm = android.app.WallpaperManager.getInstance(app);
        // Each row holds the popup entry's id, its label and the WallpaperManager flag expected to
        // change.
        int[][] choices = {{R.id.wallpaper_apply_launch, R.string.themeclub_wallpaper_apply_home, android.app.WallpaperManager.FLAG_SYSTEM},
                {R.id.wallpaper_apply_lockscreen, R.string.themeclub_wallpaper_apply_lock, android.app.WallpaperManager.FLAG_LOCK}};
        for (int[] choice : choices) {
            WallpaperDetailActivity detail = openDownloadedWallpaper(wallpapers);
            // The ids of both screens are recorded before the apply to compare afterwards.
            int home = wm.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM);
            int lock = wm.getWallpaperId(android.app.WallpaperManager.FLAG_LOCK);
            shown(detail.binding.wallpaperDetailDownload, R.string.theme_club_use_text).performClick();
            idle();
            shown(WallpaperUtils.popupWindow.getContentView().findViewById(choice[0]), choice[1]).performClick();
            waitFor(detail::isFinishing);
            int set = choice[2];
            // Only the chosen screen's id changes. In the first round, for example, the home id
            // changes and the lock id does not.
            assertEquals(set == android.app.WallpaperManager.FLAG_SYSTEM, wm.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM) != home);
            assertEquals(set == android.app.WallpaperManager.FLAG_LOCK, wm.getWallpaperId(android.app.WallpaperManager.FLAG_LOCK) != lock);
        }

        WallpaperDetailActivity detail = openDownloadedWallpaper(wallpapers);
        shown(detail.binding.wallpaperDetailTopToolbar.rlWallpaperDetailDelete, R.string.themeclub_wallpaper_delete).performClick();
        ((com.tallalix.freemelite.themeclub.common.CommonDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).submitView.performClick();
        idle();
        assertFalse(ocean.exists());
        assertTrue(detail.isFinishing());
        waitFor(() -> wallpapers.downloadWallpaperAdapter.getItemCount() == 0);
        assertEquals(0, wallpapers.downloadWallpaperAdapter.getItemCount());
    }

    /** The splash ad config the server hands out (CommonPreferences outlives a test: every key the choice reads). */
    private static com.tallalix.freemelite.common.util.CommonPreferences splashAdConfig(int intervalHours) {
        com.tallalix.freemelite.common.util.CommonPreferences prefs = com.tallalix.freemelite.common.util.CommonPreferences.get();
        // Total clicks allowed 10 with 0 used today; the slot allows 3 with 0 used today; the
        // switch is on. The interval is INTERVALHOURS and the last shown time is 0.
        prefs.put("ad_total_click_count", 10);
        prefs.put("ad_total_click_count_today", 0);
        prefs.put("theme_splash_adslot_click_count", 3);
        prefs.put("theme_splash_adslot_click_count_today", 0);
        prefs.put("theme_splash_adslot_switch", 1);
        prefs.put("theme_splash_adslot_time_interval", intervalHours);
        prefs.put("theme_splash_adslot_effect_time", 0);
        prefs.put("theme_splash_adslot_last_time", 0L);
        prefs.put("theme_splash_adslot", "unit-theme-splash");
        return prefs;
    }

    @Test
    public void t9_splashComesBackAfterItsIntervalWhileClicksAreLeft() {
        com.tallalix.freemelite.common.util.CommonPreferences prefs = splashAdConfig(2);
        prefs.put("theme_splash_adslot_last_time", System.currentTimeMillis() - 3600_000L);
        // With a 2-hour interval, an ad shown 1 hour ago is too recent, and one shown 3 hours ago
        // is due.
        assertFalse(Router.shouldShowSplashAd(app)); // shown an hour ago
        prefs.put("theme_splash_adslot_last_time", System.currentTimeMillis() - 3 * 3600_000L);
        assertTrue(Router.shouldShowSplashAd(app));
        // Today's slot clicks reach the slot limit of 3, which blocks the ad even when the
        // interval has passed.
        prefs.put("theme_splash_adslot_click_count_today", 3); // the slot's clicks for today are used up
        assertFalse(Router.shouldShowSplashAd(app));
    }

    @Test
    public void t9_splashLoadsItsAdFailsOfflineThenOpensTheThemeClub() throws Exception {
        // A zero interval and a last time of 0 make the splash due right away.
        com.tallalix.freemelite.common.util.CommonPreferences prefs = splashAdConfig(0);
        // OPEN_AD is a static field set by reflection so that the splash tries to load its ad.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.tallalix.launcher.googlead.GoogleAdUtils.class, "OPEN_AD", true);
        ThemeClubUtil.setFirstProtocolIsOK(app, true);

        Router.startThemeClubActivity(app, Router.THEMECLUB_TYPE_WALLPAPER);
        com.tallalix.freemelite.themeclub.ui.activity.Theme_Activity_Splash splash =
                startNext(com.tallalix.freemelite.themeclub.ui.activity.Theme_Activity_Splash.class);
        // Showing the splash stamps the slot's last time.
        assertTrue(prefs.getLong("theme_splash_adslot_last_time", 0) > 0);
        // Drops queued intents until MainActivity is next, such as the splash's permission
        // request.
        while (shadowOf(app).peekNextStartedActivity() != null
                && !MainActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())) {
            shadowOf(app).getNextStartedActivity(); // its permission request
        }
        // The ad load fails offline, after which the splash starts MainActivity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The routed type travels to MainActivity in EXTRA_KEY_THEMECLUB, and the splash finishes.
        assertEquals(Router.THEMECLUB_TYPE_WALLPAPER, main.getIntExtra(Router.EXTRA_KEY_THEMECLUB, -1));
        assertTrue(splash.isFinishing());
    }

    /** The system's package broadcast, handed to the receiver the theme club registered for it. */
    private void packageBroadcast(String action, String packageName) {
        // Calls the static receiver's onReceive directly with a package: URI, then idles so its
        // database work completes.
        ThemeClubApplication.apkInstallReceiver.onReceive(app, new Intent(action, Uri.parse("package:" + packageName)));
        idle();
    }

    @Test
    public void t7_installReceiverAddsAndRemovesThemesButNotOtherApps() throws Exception {
        // Initialising launcher_theme writes the default theme's row, so the table holds two rows
        // after Dorge is added.
        com.tallalix.utils.CustomInitializer.getInstance(app).discoverAndInitialize("launcher_theme");
        ThemePackages.install(app, "com.freeme.theme.Dorge");
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.freeme.theme.Dorge");
        // A package that is not a theme adds no row.
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");
        assertEquals(2, themeRows().size()); // the default theme and Dorge
        assertEquals("Dorge", themeRow("com.freeme.theme.Dorge").getName());
        assertEquals(1, themeRow("com.freeme.theme.Dorge").getIsInstall());

        // The removal broadcast deletes the theme's row.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.freeme.theme.Dorge");
        assertNull(themeRow("com.freeme.theme.Dorge"));
    }

    @Test
    public void t8_searchProviderSuggestsThemesByName() throws Exception {
        com.tallalix.utils.CustomInitializer.getInstance(app).discoverAndInitialize("launcher_theme");
        ThemePackages.install(app, "com.freeme.theme.OnChristmasEve");
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.freeme.theme.OnChristmasEve");
        // The last path segment is the query. Lowercase christmas matches On Christmas Eve, and
        // the row carries the display name in suggest_text_1 and the package in
        // suggest_intent_data.
        try (Cursor c = app.getContentResolver().query(
                Uri.parse("content://com.DDU.launcher.themeclub.search/search_suggest_query/christmas"), null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("On Christmas Eve", c.getString(c.getColumnIndexOrThrow("suggest_text_1")));
            assertEquals("com.freeme.theme.OnChristmasEve", c.getString(c.getColumnIndexOrThrow("suggest_intent_data")));
        }
        // No installed theme matches ocean, so the cursor is empty.
        try (Cursor none = app.getContentResolver().query(
                Uri.parse("content://com.DDU.launcher.themeclub.search/search_suggest_query/ocean"), null, null, null, null)) {
            assertEquals(0, none.getCount());
        }
    }

}
