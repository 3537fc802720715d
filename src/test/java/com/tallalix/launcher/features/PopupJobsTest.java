/*
 * Drives the home screen's long-press popups under Robolectric with a paused main looper. Each
 * test starts the launcher with the device apps installed, long-presses an icon, widget or folder
 * view, and cancels the drag that the long press starts so the popup stays open. It then clicks a
 * popup row found by its label. Results are read back in three ways: the next activity the shadow
 * recorded as started, whether viewOf still finds the item on a workspace or hotseat cell layout,
 * and whether inDatabase still finds its favorites row.
 */
package com.tallalix.launcher.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.ShortcutAndWidgetContainer;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.model.ModelWriter;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.LauncherAppWidgetInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.widget.LauncherAppWidgetHostView;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** F7: the long-press popups of the home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PopupJobsTest {
    /**
     * A single-bit type mask (value 2) passed to getOpenView so the lookup matches only floating
     * views of that type, unlike popupOf, which asks for TYPE_ALL.
     */
    private static final int TYPE_ACTION_POPUP = 1 << 1;

    private static TallalixLauncher startHome() {
        Context context = ApplicationProvider.getApplicationContext();
        // Apps are installed before the launcher starts, so its first load already sees them.
        DeviceApps.installAll(context);
        return LauncherIdle.startHome(context);
    }

    /** The popup row with the given label. */
    private static View row(ViewGroup popup, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so
        // the assert below fails if the label is also part of another row's text.
        popup.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, found.size());
        View row = found.get(0);
        // The match is usually the label's own text view, so the walk climbs to the nearest
        // ancestor, or the view itself, that has a click listener, which is the clickable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static boolean inDatabase(Context context, ItemInfo item) {
        // Both _id and itemType must match, so a row with the same id but another item type does
        // not count as present.
        try (Cursor c = context.getContentResolver().query(Favorites.CONTENT_URI, null,
                Favorites._ID + "=? AND " + Favorites.ITEM_TYPE + "=?",
                new String[] {String.valueOf(item.id), String.valueOf(item.itemType)}, null)) {
            // moveToFirst is true only when at least one row matched, and try-with-resources
            // closes the cursor either way.
            return c.moveToFirst();
        }
    }

    /** The view of the home screen showing the item (or an item of the component), if any. */
    private static View viewOf(TallalixLauncher launcher, ItemInfo item, ComponentName cn) {
        for (CellLayout layout : launcher.getWorkspace().getWorkspaceAndHotseatCellLayouts()) {
            ShortcutAndWidgetContainer container = layout.getShortcutsAndWidgets();
            for (int i = 0; i < container.getChildCount(); i++) {
                Object tag = container.getChildAt(i).getTag();
                // An item matches by identity only. When cn is given, any ItemInfo whose target
                // component equals cn also matches, which finds icons rebuilt with new ItemInfo
                // objects, such as those a disbanded folder puts back. The first match in
                // cell-layout order wins.
                if (tag == item || (cn != null && tag instanceof ItemInfo
                        && cn.equals(((ItemInfo) tag).getTargetComponent()))) {
                    return container.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Long-presses the view and releases it where it is: its popup stays open. */
    private static ViewGroup popupOf(TallalixLauncher launcher, View view) {
        // A long press both opens the popup and starts a drag; cancelling the drag releases the
        // view in place, so the popup stays open.
        view.performLongClick();
        launcher.getDragController().cancelDrag();
        // TYPE_ALL returns any open floating view, so the same helper serves icon, widget and
        // folder popups.
        ViewGroup popup = AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_ALL);
        assertNotNull("no popup for " + view.getTag(), popup);
        return popup;
    }

    @Test
    public void f7_iconLongPressPopupOpensAppInfo() {
        TallalixLauncher launcher = startHome();
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        BubbleTextView icon = (BubbleTextView) page.getShortcutsAndWidgets().getChildAt(0);
        ItemInfo item = (ItemInfo) icon.getTag();

        icon.performLongClick();
        // Looked up while the drag is still live: the popup is already open before the finger
        // lifts.
        ViewGroup popup = AbstractFloatingView.getOpenView(launcher, TYPE_ACTION_POPUP);
        assertNotNull("no popup for " + item, popup);
        // released without moving: the popup stays, the icon is back
        launcher.getDragController().cancelDrag();
        // The icon is hidden while it is being dragged; cancelling the drag must show it again.
        assertEquals(View.VISIBLE, icon.getVisibility());

        row(popup, "App info").performClick();
        Intent details = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The data URI has the form package:<name>, so its scheme-specific part is the bare
        // package name of the icon's target.
        assertEquals(item.getTargetComponent().getPackageName(), details.getData().getSchemeSpecificPart());
        // Clicking a row also closes the popup.
        assertNull(AbstractFloatingView.getOpenView(launcher, TYPE_ACTION_POPUP));
    }

    @Test
    public void f7_iconPopupUninstallsAndRemoves() {
        TallalixLauncher launcher = startHome();
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        View icon = page.getShortcutsAndWidgets().getChildAt(0);
        ItemInfo item = (ItemInfo) icon.getTag();

        row(popupOf(launcher, icon), "Uninstall").performClick();
        Intent delete = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(item.getTargetComponent().getPackageName(), delete.getData().getSchemeSpecificPart());

        // The Uninstall click only started an activity, so a fresh popup is opened for the second
        // row.
        row(popupOf(launcher, icon), "Remove").performClick();
        // Removal runs through the model, so queued work must finish before the view and the
        // database row are checked.
        LauncherIdle.idle();
        assertNull(viewOf(launcher, item, null));
        assertEquals(false, inDatabase(launcher, item));
    }

    @Test
    public void f7_widgetPopupRemovesTheWidget() {
        TallalixLauncher launcher = startHome();
        // The widget's component belongs to no installed app; the test covers only binding, the
        // popup and removal.
        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(7, new ComponentName("com.example.w", "W"));
        widget.spanX = 2;
        widget.spanY = 1;
        int[] cell = new int[2];
        int screenId = launcher.getWorkspace().getScreenIdForPageIndex(0);
        ((CellLayout) launcher.getWorkspace().getPageAt(0)).findCellForSpan(cell, 2, 1);
        launcher.getModelWriter().addItemToDatabase(widget, Favorites.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
        // The database row is written first and the view is bound after it, the same order in
        // which the model loads items.
        launcher.bindItems(List.of(widget), false);
        LauncherIdle.idle();
        View view = viewOf(launcher, widget, null);
        // An exact class match, so a placeholder or other subclass view fails the test.
        assertEquals(LauncherAppWidgetHostView.class, view.getClass());

        row(popupOf(launcher, view), "Remove").performClick();
        LauncherIdle.idle();
        assertNull(viewOf(launcher, widget, null));
        assertEquals(false, inDatabase(launcher, widget));
    }

    @Test
    public void f7_folderPopupDisbandsTheFolder() {
        TallalixLauncher launcher = startHome();
        ShortcutAndWidgetContainer icons = ((CellLayout) launcher.getWorkspace().getPageAt(0)).getShortcutsAndWidgets();
        View viewA = icons.getChildAt(0);
        View viewB = icons.getChildAt(1);
        ItemInfo a = (ItemInfo) viewA.getTag();
        ItemInfo b = (ItemInfo) viewB.getTag();
        ModelWriter writer = launcher.getModelWriter();
        FolderInfo folder = new FolderInfo();
        // The folder takes a's cell on the same screen, so it appears where the first icon was.
        writer.addItemToDatabase(folder, Favorites.CONTAINER_DESKTOP, a.screenId, a.cellX, a.cellY);
        launcher.removeItem(viewA, a, false);
        launcher.removeItem(viewB, b, false);
        // a and b move into the folder's container at cells (0,0) and (1,0) of screen 0.
        writer.moveItemInDatabase(a, folder.id, 0, 0, 0);
        writer.moveItemInDatabase(b, folder.id, 0, 1, 0);
        // Only the folder is bound; its two apps are already out of the workspace views and now
        // belong to the folder's container.
        launcher.bindItems(List.of(folder), false);
        LauncherIdle.idle();
        View folderIcon = viewOf(launcher, folder, null);
        assertTrue(folderIcon instanceof FolderIcon);

        ViewGroup popup = popupOf(launcher, folderIcon);
        row(popup, "Disband").performClick();
        LauncherIdle.idle();
        // closed, the popup no longer takes part in later drags
        assertFalse(org.robolectric.util.ReflectionHelpers.<List<?>>getField(launcher.getDragController(), "mListeners").contains(popup));
        assertNull(viewOf(launcher, folder, null));
        assertEquals(false, inDatabase(launcher, folder));
        // its apps are back on the home screen, as icons of their own
        for (ItemInfo app : new ItemInfo[] {a, b}) {
            // Looked up by component, because the disbanded apps come back as new ItemInfo
            // objects.
            View shown = viewOf(launcher, null, app.getTargetComponent());
            assertTrue(app.toString(), shown instanceof BubbleTextView);
            assertEquals(Favorites.CONTAINER_DESKTOP, ((ItemInfo) shown.getTag()).container);
        }
        // and nothing else comes out of it (a grid folder's add tile is no app)
        for (CellLayout layout : launcher.getWorkspace().getWorkspaceAndHotseatCellLayouts()) {
            for (int i = 0; i < layout.getShortcutsAndWidgets().getChildCount(); i++) {
                ItemInfo shown = (ItemInfo) layout.getShortcutsAndWidgets().getChildAt(i).getTag();
                // Any WorkspaceItemInfo left without an intent is a non-app entry, such as the
                // folder's add tile, that escaped onto the home screen.
                assertTrue(shown.toString(), !(shown instanceof WorkspaceItemInfo) || shown.getIntent() != null);
            }
        }
    }
}
