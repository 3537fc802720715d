/*
 * Robolectric tests that drive a running launcher through its folders and its freezer. Each test
 * starts the home screen, then either adds a folder to the model or finds one there. It opens the
 * folder by clicking the name under its icon and works the add tile's picker, the thaw action or
 * the settings screens. It then checks three things: the folder's contents in the model, the
 * container column of the Favorites table, and which view sits in a workspace cell. The looper is
 * paused, so the tests call LauncherIdle.idle() after an action before they read its result. setUp
 * resets the shared preferences and tearDown resets the consent flag, because both outlive a
 * single test.
 */
package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.DDU.launcher.R;
import com.DDU.launcher.ScreenTexts;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.folder.AddWorkspaceItemInfo;
import com.tallalix.launcher.folder.AppHolder;
import com.tallalix.launcher.folder.FolderListFloatingView;
import com.tallalix.launcher.folder.GridFolder;
import com.tallalix.launcher.folder.cloudfolder.CloudAppSettingActivity;
import com.tallalix.launcher.folder.cloudfolder.RecommendFolder;
import com.tallalix.launcher.freezer.FreezerAppBean;
import com.tallalix.launcher.freezer.FreezerFolder;
import com.tallalix.launcher.freezer.FreezerUtils;
import com.tallalix.launcher.settings.SettingsNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Folders and the freezer from the running launcher: the cloud folder (F1) and its switch (F2), the
 * grid folder's app picker (F3), the freezer folder (F4).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's TLS, which trusts the stand-in server's certificate
public class FolderJobsTest {
    /**
     * Application context, set before each test and used for the database queries and the freezer
     * checks.
     */
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        DeviceApps.installAll(context);
        // process-wide preferences that outlive a test
        CommonPreferences.get().put("pref_enable_common_folder", true);
        // false means a click on the cloud folder first shows the consent dialog; the consent test
        // relies on this start state, and the cloud folder's server test sets it to true itself.
        CommonPreferences.get().put("hot_app_xy_switch", false);
        // Empties the stored freezer list so that no app frozen in an earlier test is still
        // listed.
        CommonPreferences.get().put("freezer_list", "");
        CommonPreferences.get().put(FreezerFolder.GUIDE_ADD_KEY, true);
        CommonPreferences.get().put(FreezerFolder.GUIDE_THAW_KEY, true);
    }

    /** The consent (agreed in the cloud folder's test) is a process-wide singleton's: back to unset. */
    @After
    public void tearDown() {
        com.tallalix.commonxy.XySharePreference.getINSTANCE(context).setValue(false);
    }

    private TallalixLauncher startHome() {
        return LauncherIdle.startHome(context);
    }

    /**
     * Builds an empty folder with the given options and hands it to the model as a single added
     * item, with null as the pair's second value. Its title comes from the options, so options 128
     * gives "Folder 128". The model binds it and idle() runs that bind, so the icon exists before
     * iconOf looks for it. The tests then read this same object's id, screenId and cell.
     */
    private static FolderInfo addFolder(TallalixLauncher launcher, int options) {
        FolderInfo folder = new FolderInfo();
        folder.options = options;
        folder.title = "Folder " + options;
        List<Pair<ItemInfo, Object>> items = new ArrayList<>();
        items.add(Pair.create(folder, null));
        launcher.getModel().addAndBindAddedWorkspaceItems(items);
        LauncherIdle.idle();
        return folder;
    }

    /**
     * Searches every workspace page and the hotseat for the child whose tag is this exact
     * FolderInfo instance, matched with == rather than equals. It returns null when there is no
     * such child, and open() dereferences the result without a check.
     */
    private static FolderIcon iconOf(TallalixLauncher launcher, FolderInfo folder) {
        for (CellLayout page : launcher.getWorkspace().getWorkspaceAndHotseatCellLayouts()) {
            for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
                View v = page.getShortcutsAndWidgets().getChildAt(i);
                if (v.getTag() == folder) return (FolderIcon) v;
            }
        }
        return null;
    }

    /**
     * Clicks the name view under the folder's icon, not the icon itself, and returns whatever
     * folder is open afterwards. That result is null when the click opened nothing else, such as
     * the consent dialog.
     */
    private static Folder open(TallalixLauncher launcher, FolderInfo folder) {
        iconOf(launcher, folder).mFolderName.performClick();
        LauncherIdle.idle();
        return Folder.getOpen(launcher);
    }

    /**
     * The open floating view of the given type flag; null when no picker is open, in which case
     * pick() fails on its first line.
     */
    private static FolderListFloatingView picker(TallalixLauncher launcher) {
        return AbstractFloatingView.getOpenView(launcher, 0x100000);
    }

    /** Taps the listed apps of the open picker, then OK. */
    private static void pick(TallalixLauncher launcher, String... packages) {
        // Only rows that are currently child views of the recycler are searched, so an app whose
        // row is not attached is silently not tapped. Each tap toggles its row. With clock and
        // music in the folder, pick(clock) unticks clock and leaves only music.
        FolderListFloatingView list = picker(launcher);
        ViewGroup rows = list.recyclerView;
        for (String pkg : packages) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Every row is expected to carry an AppHolder under this tag; a row without one
                // throws here.
                AppHolder holder = (AppHolder) rows.getChildAt(i).getTag(R.id.tag_folder_list_app_holder);
                if (pkg.equals(holder.mInfo.getTargetPackage())) rows.getChildAt(i).performClick();
            }
        }
        list.okButton.performClick();
        LauncherIdle.idle();
    }

    /**
     * The first icon, in reading order, whose tag is an instance of the given type; the tests use
     * it to find the add tile.
     */
    private static View viewWithTag(Folder folder, Class<?> type) {
        for (View v : folder.getIconsInReadingOrder()) {
            if (type.isInstance(v.getTag())) return v;
        }
        return null;
    }

    /**
     * Target packages of the folder's contents in the order the contents are stored, leaving out
     * the add tile. Picking music, notes and clock therefore reads back as clock, music, notes,
     * not in the order they were picked.
     */
    private static List<String> apps(FolderInfo folder) {
        List<String> packages = new ArrayList<>();
        for (WorkspaceItemInfo item : folder.contents) {
            if (!(item instanceof AddWorkspaceItemInfo)) packages.add(item.getTargetPackage());
        }
        return packages;
    }

    /**
     * Reads the stored container of an item straight from the launcher's database by its id. The
     * result is the folder's id for an app inside a folder and CONTAINER_DESKTOP for an app on the
     * home screen. It fails the test if no row has that id.
     */
    private int containerInDb(ItemInfo item) {
        try (Cursor c = context.getContentResolver().query(Favorites.CONTENT_URI,
                new String[]{Favorites.CONTAINER}, Favorites._ID + "=?", new String[]{"" + item.id}, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    /**
     * First item of the folder with that package, or null. The add tile never matches unless its
     * target package equals the string.
     */
    private static WorkspaceItemInfo item(FolderInfo folder, String pkg) {
        for (WorkspaceItemInfo item : folder.contents) {
            if (pkg.equals(item.getTargetPackage())) return item;
        }
        return null;
    }

    /**
     * First folder in the background model that has option bit 16 set; null after the cloud
     * folder's switch removes it.
     */
    private static FolderInfo cloudFolder(TallalixLauncher launcher) {
        for (FolderInfo f : launcher.getModel().getBgDataModel().folders) {
            if (f.hasOption(16)) return f;
        }
        return null;
    }

    @Test
    public void f3_addTileOpensPickerThatMovesAppsInAndOut() {
        TallalixLauncher launcher = startHome();
        FolderInfo folderInfo = addFolder(launcher, 0);
        Folder folder = open(launcher, folderInfo);
        // A folder created with options 0 opens as a GridFolder.
        assertTrue(folder instanceof GridFolder);
        // the home screen's icons don't show through the open folder's panel
        assertEquals(0xFF, Color.alpha(((GradientDrawable) folder.getBackground()).getColor().getDefaultColor()));

        // Tapping the add tile opens the app picker that pick() works on.
        viewWithTag(folder, AddWorkspaceItemInfo.class).performClick();
        LauncherIdle.idle();
        pick(launcher, "com.example.music", "com.example.notes", "com.example.clock");
        assertEquals(List.of("com.example.clock", "com.example.music", "com.example.notes"), apps(folderInfo));
        assertEquals("each app once, and the add tile", 4, folder.getIconsInReadingOrder().size());
        WorkspaceItemInfo notes = item(folderInfo, "com.example.notes");
        // The picked app's row now points at the folder's id, so the move reached the database as
        // well as the model.
        assertEquals(folderInfo.id, containerInDb(notes));

        // unpicking one moves it back to the home screen (and the database)
        viewWithTag(folder, AddWorkspaceItemInfo.class).performClick();
        LauncherIdle.idle();
        pick(launcher, "com.example.notes");
        assertEquals(List.of("com.example.clock", "com.example.music"), apps(folderInfo));
        assertEquals(Favorites.CONTAINER_DESKTOP, containerInDb(notes));
        // Beyond the database row, a view must also be in notes' new cell on its screen.
        assertNotNull(launcher.getWorkspace().getScreenWithId(notes.screenId).getChildAt(notes.cellX, notes.cellY));

        // keeping one app dismantles the folder: that app takes the folder's place
        WorkspaceItemInfo music = item(folderInfo, "com.example.music");
        // The folder holds clock and music; ticking clock again unticks it, leaving only music.
        viewWithTag(folder, AddWorkspaceItemInfo.class).performClick();
        LauncherIdle.idle();
        pick(launcher, "com.example.clock");
        assertEquals(Favorites.CONTAINER_DESKTOP, containerInDb(music));
        // The folder's own screen and cell now show music's view, so the dismantled folder's place
        // went to its last app.
        assertEquals(music, launcher.getWorkspace().getScreenWithId(folderInfo.screenId)
                .getChildAt(folderInfo.cellX, folderInfo.cellY).getTag());
    }

    @Test
    public void f3_swappingEveryAppForOneHomeAppPutsThatAppInTheFoldersPlace() {
        TallalixLauncher launcher = startHome();
        FolderInfo folderInfo = addFolder(launcher, 0);
        Folder folder = open(launcher, folderInfo);
        viewWithTag(folder, AddWorkspaceItemInfo.class).performClick();
        LauncherIdle.idle();
        // The folder now holds music and notes; tapping them again in the next pick unticks both.
        pick(launcher, "com.example.music", "com.example.notes");

        // untick both apps of the folder and tick one from the home screen
        viewWithTag(folder, AddWorkspaceItemInfo.class).performClick();
        LauncherIdle.idle();
        pick(launcher, "com.example.music", "com.example.notes", "com.example.clock");
        // The folder's cell is read from the folder's stored position, which no longer holds the
        // folder.
        View placed = launcher.getWorkspace().getScreenWithId(folderInfo.screenId)
                .getChildAt(folderInfo.cellX, folderInfo.cellY);
        assertNotNull("the app is in the folder's former cell", placed);
        WorkspaceItemInfo clock = (WorkspaceItemInfo) placed.getTag();
        assertEquals("com.example.clock", clock.getTargetPackage());
        assertEquals(Favorites.CONTAINER_DESKTOP, containerInDb(clock));
    }

    @Test
    public void f4_freezingListsTheAppInTheFreezerAndThawingTakesItOut() {
        TallalixLauncher launcher = startHome();
        // Options 128 makes the folder open as a FreezerFolder, as the next line asserts.
        FolderInfo folderInfo = addFolder(launcher, 128);
        Folder folder = open(launcher, folderInfo);
        assertTrue(folder instanceof FreezerFolder);
        // Key for the freezer's lookups: the package under the current user's handle.
        FreezerAppBean music = new FreezerAppBean("com.example.music", Process.myUserHandle());

        viewWithTag(folder, AddWorkspaceItemInfo.class).performClick();
        LauncherIdle.idle();
        ScreenTexts.assertApart(picker(launcher));
        pick(launcher, "com.example.music");
        assertEquals(List.of("com.example.music"), apps(folderInfo));
        assertEquals("the app once, and the add tile", 2, folder.getIconsInReadingOrder().size());
        // The frozen state is checked in three places: the item's own flag, the freezer's stored
        // check and its static cache.
        assertTrue(item(folderInfo, "com.example.music").mIsFreezing);
        assertTrue(FreezerUtils.isFreezingApp(context, music));
        assertTrue(FreezerUtils.CACHE_FREEZING_APP.contains(music));

        ((FreezerFolder) folder).thawImage.performClick();
        LauncherIdle.idle();
        // The item is captured before thawing, because afterwards item() finds nothing in the
        // folder.
        WorkspaceItemInfo item = item(folderInfo, "com.example.music");
        pick(launcher, "com.example.music");
        assertEquals(List.of(), apps(folderInfo));
        assertFalse(FreezerUtils.isFreezingApp(context, music));
        assertFalse(FreezerUtils.CACHE_FREEZING_APP.contains(music));
        // The thawed app is stored on the home screen, not left without a container.
        assertEquals(Favorites.CONTAINER_DESKTOP, containerInDb(item));
    }

    @Test
    public void f1_cloudFolderShowsTheServersAppsAndClickOpensTheMarket() throws Exception {
        // Starts the local server that answers the cloud folder's request for apps.
        standin.StandInServer.start();
        TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_AGREE);
        // With the consent switch on, the click opens the folder directly instead of the consent
        // dialog.
        CommonPreferences.get().put("hot_app_xy_switch", true);
        TallalixLauncher launcher = startHome();
        FolderInfo folderInfo = cloudFolder(launcher);
        assertNotNull(folderInfo);
        RecommendFolder folder = (RecommendFolder) open(launcher, folderInfo);
        // The apps arrive off the main thread. The loop polls up to 100 times, 100 ms apart (about
        // 10 s of wall clock), idling each round so the result can reach the model.
        for (int i = 0; i < 100 && folderInfo.contents.isEmpty(); i++) {
            Thread.sleep(100);
            LauncherIdle.idle();
        }
        // the server's apps for this device's country (US)
        assertEquals(7, folderInfo.contents.size());
        WorkspaceItemInfo maps = item(folderInfo, "com.example.metromaps");
        assertEquals(11, maps.itemType);
        folder.getViewForInfo(maps).performClick();
        List<String> started = new ArrayList<>();
        // Drains every activity the launcher started, collecting their data URIs, because the
        // click may start more than one; the check that follows only needs the market URI among
        // them.
        for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; ) started.add(i.getDataString());
        assertTrue(started.toString(), started.contains("ddumarket://details?id=com.example.metromaps&trace=01-3"));
    }

    @Test
    public void f2_cloudFolderSwitchTurnsTheFolderOffAndOn() {
        TallalixLauncher launcher = startHome();
        assertNotNull(cloudFolder(launcher));
        // the launcher's settings entry opens the cloud folder's settings
        SettingsNewActivity launcherSettings = Robolectric.buildActivity(SettingsNewActivity.class).setup().get();
        LauncherIdle.idle();
        androidx.preference.Preference entry = ((PreferenceFragmentCompat) launcherSettings.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).findPreference("def_support_recommond_folder");
        assertFalse("a tap only opens the settings", entry instanceof TwoStatePreference);
        entry.performClick();
        // The tap only starts an intent, so the settings activity is built from that intent by
        // hand.
        Intent open = shadowOf(launcherSettings).getNextStartedActivity();
        assertEquals(CloudAppSettingActivity.class.getName(), open.getComponent().getClassName());
        CloudAppSettingActivity settings = Robolectric.buildActivity(CloudAppSettingActivity.class, open).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TwoStatePreference toggle = fragment.findPreference("pref_enable_common_folder");

        // Switching off removes the folder from the background model and writes false to the same
        // preference key the setUp sets.
        toggle.setChecked(false);
        LauncherIdle.idle();
        assertNull(cloudFolder(launcher));
        // Default true, so a false here means the switch really stored false.
        assertFalse(CommonPreferences.get().getBoolean("pref_enable_common_folder", true));

        // Switching on adds a new FolderInfo, so it is looked up again and its icon must be on the
        // workspace.
        toggle.setChecked(true);
        LauncherIdle.idle();
        FolderInfo back = cloudFolder(launcher);
        assertNotNull(back);
        assertNotNull(iconOf(launcher, back));
    }

    @Test
    public void f1_cloudFolderClickAsksConsentFirstAndOpensOnAgree() {
        TallalixLauncher launcher = startHome();
        // With hot_app_xy_switch false from setUp, this click shows the consent dialog instead of
        // opening the folder.
        iconOf(launcher, cloudFolder(launcher)).mFolderName.performClick();
        LauncherIdle.idle();
        android.app.Dialog consent = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof com.tallalix.commonxy.dialog.XyMainDialog);
        assertNull(Folder.getOpen(launcher));

        consent.findViewById(com.tallalix.commonxy.R.id.agree).performClick();
        LauncherIdle.idle();
        // Agreeing stores the consent switch as true, and the folder then opens.
        assertTrue(CommonPreferences.get().getBoolean("hot_app_xy_switch", false));
        assertTrue(Folder.getOpen(launcher) instanceof RecommendFolder);

        // Opening the folder started a load of the server's apps that this test does not wait for.
        // Close the folder so that a late result is dropped. Otherwise its apps are written to the
        // database of whichever test is running when the result arrives, and their ids clash with
        // that test's items.
        Folder.getOpen(launcher).close(false);
        LauncherIdle.idle();
    }

    @Test
    public void f3_appsLeavingAHotseatFolderGoToTheHomeScreenWhileTheFolderStays() {
        TallalixLauncher launcher = startHome();
        FolderInfo folder = addFolder(launcher, 0);
        // Only the in-memory container is changed, to make the folder count as a hotseat folder
        // for the move.
        folder.container = Favorites.CONTAINER_HOTSEAT;
        // The hotseat app at cell (3, 0) is taken as the folder's app. Its view is removed so that
        // the app exists only as an item of the folder.
        WorkspaceItemInfo mail = (WorkspaceItemInfo) launcher.getHotseat().getChildAt(3, 0).getTag();
        launcher.getHotseat().removeViewInLayout(launcher.getHotseat().getChildAt(3, 0));
        mail.container = folder.id; // an app of the folder
        com.tallalix.launcher.folder.FolderListUtils.moveOutOfFolder(launcher, folder, List.of(mail));
        LauncherIdle.idle();
        // The folder stays in the hotseat even though an app left it.
        assertEquals(Favorites.CONTAINER_HOTSEAT, folder.container);
        assertEquals(Favorites.CONTAINER_DESKTOP, containerInDb(mail));
        // The moved app has both a desktop row in the database and its view in its new home screen
        // cell.
        assertEquals(mail, launcher.getWorkspace().getScreenWithId(mail.screenId)
                .getChildAt(mail.cellX, mail.cellY).getTag());
    }

    @Test
    public void f4_longPressOnAFrozenAppThawsIt() {
        TallalixLauncher launcher = startHome();
        FolderInfo folderInfo = addFolder(launcher, 128);
        Folder folder = open(launcher, folderInfo);
        viewWithTag(folder, AddWorkspaceItemInfo.class).performClick();
        LauncherIdle.idle();
        pick(launcher, "com.example.music");
        WorkspaceItemInfo music = item(folderInfo, "com.example.music");

        // A long press on the frozen app's icon opens the popup; performLongClick returns true
        // only when something handled it.
        assertTrue(folder.getViewForInfo(music).performLongClick());
        ViewGroup rows = com.android.launcher3.popup.PopupContainerWithArrow.getOpen(launcher)
                .findViewById(R.id.deep_shortcuts_container);
        // The popup's first shortcut row, which this test expects to thaw the app.
        rows.getChildAt(0).performClick();
        LauncherIdle.idle();
        assertEquals(List.of(), apps(folderInfo));
        // The captured item's own flag is cleared as well as the freezer's stored check.
        assertFalse(music.mIsFreezing);
        assertFalse(FreezerUtils.isFreezingApp(context, new FreezerAppBean("com.example.music", Process.myUserHandle())));
        assertEquals(Favorites.CONTAINER_DESKTOP, containerInDb(music));
    }

    @Test
    public void f4_storedFrozenAppsComeBackIntoTheFreezerOnStart() {
        // The first launcher is built directly as a home activity so that it can be destroyed
        // before the second start.
        org.robolectric.android.controller.ActivityController<TallalixLauncher> first =
                Robolectric.buildActivity(TallalixLauncher.class, new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_HOME).setClassName(context, TallalixLauncher.class.getName())).setup();
        LauncherIdle.idle();
        addFolder(first.get(), 128);
        // Stores camera as frozen without going through the folder, so only the stored list can
        // bring it into the freezer.
        FreezerUtils.saveFreezerList(context, new FreezerAppBean("com.example.camera", Process.myUserHandle()));
        first.destroy();

        // A fresh start has to rebuild the freezer's contents from the stored list.
        TallalixLauncher launcher = startHome();
        FolderInfo freezer = null;
        for (FolderInfo f : launcher.getModel().getBgDataModel().folders) {
            // Keeps the last folder with option 128, not the first.
            if (f.hasOption(128)) freezer = f;
        }
        assertEquals(List.of("com.example.camera"), apps(freezer));
        assertEquals(freezer.id, containerInDb(freezer.contents.get(0)));
    }
}
