/*
 * Robolectric tests of the recents screen and system hooks. homeWithRecents starts the launcher,
 * adds a RecentsView with one task per installed device app, and the tests check the memory line,
 * clear all, and lock and unlock, which are kept in a Settings.Secure string. shell wraps a binder
 * interface in a proxy that records each call, so the pip and split-screen compat classes can be
 * checked for forwarding arguments in order. The remaining tests cover the exit-split fallback
 * activity and the push message service posting a notification while the app is in the foreground.
 */
package com.tallalix.quickstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Process;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.DDU.launcher.DeviceApps;
import com.DDU.launcher.R;
import com.android.launcher3.popup.SystemShortcut;
import com.android.quickstep.views.RecentsView;
import com.android.quickstep.views.TaskView;
import com.android.systemui.shared.recents.model.Task;
import com.android.wm.shell.pip.IPip;
import com.google.firebase.messaging.MyFirebaseMsgService;
import com.android.wm.shell.splitscreen.ISplitScreen;
import com.tallalix.launcher.LauncherIdle;
import com.tallalix.launcher.TallalixLauncher;
import com.tallalix.launcher.overview.TallalixOverviewActionsView;
import com.tallalix.launcher.popup.TaskShortcutFactory;
import com.tallalix.launcher.splitscreen.ExitSplitActivity;
import com.tallalix.launcher.utils.UtilitiesExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Recents and system jobs: recents actions (Y1), task menu (Y2), split screen (Y3), push messages (Y4). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecentsSystemJobsTest {

    /** A shell binder interface whose calls are written down; a Rect answer echoes the last Rect given. */
    static <T> T shell(Class<T> type, List<String> calls) {
        // Each call is recorded as its method name followed by Arrays.toString of its arguments.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    // A method returning Rect gets its last argument back, and every other method
                    // gets null.
                    return method.getReturnType() == Rect.class ? args[args.length - 1] : null;
                }));
    }

    /** The home screen with the system's recents (the stand-in) over it, showing the device's apps. */
    static RecentsView homeWithRecents(Context context) {
        List<Task> tasks = new ArrayList<>();
        // Task ids start at 1 and follow installAll's order.
        int id = 1;
        for (DeviceApps.App app : DeviceApps.installAll(context)) {
            Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(app.component());
            // Each task key gets the next id and a main intent for the app's component.
            tasks.add(new Task(new Task.TaskKey(id++, intent, 0, Display.DEFAULT_DISPLAY), true));
        }
        TallalixLauncher launcher = LauncherIdle.startHome(context);
        RecentsView recents = new RecentsView(launcher, null);
        // The overview_panel id lets launcher.getOverviewPanel() find this view, as y2 asserts.
        recents.setId(R.id.overview_panel);
        launcher.getDragLayer().addView(recents);
        // Creates one task view per task in the plan.
        recents.applyLoadPlan(tasks);
        return recents;
    }

    @Test
    public void y1_recentsActionsShowMemoryAndClearAll() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 3_456_789_012L;
        // Available is 3_456_789_012 / 10^9 = 3.456…, cut to "3.45". Total is 7_600_000_000 / 2^30
        // = 7.07…, rounded up to 8.0.
        memory.totalMem = 7_600_000_000L;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        RecentsView recents = homeWithRecents(context);
        TallalixLauncher launcher = (TallalixLauncher) recents.getContext();
        TallalixOverviewActionsView actions = (TallalixOverviewActionsView) LayoutInflater.from(launcher)
                .inflate(R.layout.overview_actions_container, launcher.getDragLayer(), false);
        launcher.getDragLayer().addView(actions);

        // Attaching the actions view makes it visible while tasks are present.
        recents.setActionsView(actions);
        assertEquals(View.VISIBLE, actions.getVisibility());
        // available in decimal GB cut to 4 characters, total in GiB rounded up
        assertEquals("Available 3.45 GB / 8.0 GB",
                ((TextView) actions.findViewById(R.id.recents_memory_layout)).getText().toString());

        // Clear all removes every task view and then hides the actions as INVISIBLE.
        actions.findViewById(R.id.action_clear_all).performClick();
        assertEquals(0, recents.getTaskViewCount());
        assertEquals(View.INVISIBLE, actions.getVisibility());
    }

    @Test
    public void y2_taskMenuLocksAndUnlocksTask() {
        Context context = ApplicationProvider.getApplicationContext();
        RecentsView recents = homeWithRecents(context);
        TallalixLauncher launcher = (TallalixLauncher) recents.getContext();
        assertSame(recents, launcher.getOverviewPanel());
        // The last task view belongs to com.example.mail, which is installed last.
        TaskView mail = recents.getTaskViewAt(recents.getTaskViewCount() - 1);
        View lockMark = mail.findViewById(R.id.task_lock);

        List<SystemShortcut> lock = TaskShortcutFactory.RECENTS_LOCK.getShortcuts(launcher,
                mail.getTaskIdAttributeContainer());
        assertTrue(lock.get(0) instanceof TaskShortcutFactory.LockTaskShortcut);
        lock.get(0).onClick(null);
        // A locked task is stored as package, underscore, and the 0 given to its TaskKey.
        assertEquals("com.example.mail_0", Settings.Secure.getString(context.getContentResolver(),
                TaskShortcutFactory.LockTaskShortcutFactory.LOCKED_TASKS_KEY));
        assertEquals(View.VISIBLE, lockMark.getVisibility());

        List<SystemShortcut> unlock = TaskShortcutFactory.RECENTS_LOCK.getShortcuts(launcher,
                mail.getTaskIdAttributeContainer());
        assertTrue(unlock.get(0) instanceof TaskShortcutFactory.UnlockTaskShortcut);
        unlock.get(0).onClick(null);
        // After the only lock is removed, the setting is an empty string.
        assertEquals("", Settings.Secure.getString(context.getContentResolver(),
                TaskShortcutFactory.LockTaskShortcutFactory.LOCKED_TASKS_KEY));
        assertEquals(View.GONE, lockMark.getVisibility());

        // from Android 13 on the shell does split screen: the legacy entry is not offered
        assertNull(TaskShortcutFactory.SPLIT_SCREEN.getShortcuts(launcher, mail.getTaskIdAttributeContainer()));
    }

    @Test
    public void y2_lockKeptByPackageNameIsReadForTheUsersTask() {
        Context context = ApplicationProvider.getApplicationContext();
        // Entries are separated by "::", and the setting is written before the tasks load so they
        // read it.
        Settings.Secure.putString(context.getContentResolver(),
                TaskShortcutFactory.LockTaskShortcutFactory.LOCKED_TASKS_KEY, "com.example.notes::com.example.mail");
        RecentsView recents = homeWithRecents(context);
        TaskView mail = recents.getTaskViewAt(recents.getTaskViewCount() - 1);

        List<SystemShortcut> menu = TaskShortcutFactory.RECENTS_LOCK.getShortcuts(
                (TallalixLauncher) recents.getContext(), mail.getTaskIdAttributeContainer());
        assertTrue(menu.get(0) instanceof TaskShortcutFactory.UnlockTaskShortcut);
        menu.get(0).onClick(null);
        // the bare package entry became this user's task and is gone; the other entry stays
        assertEquals("com.example.notes", Settings.Secure.getString(context.getContentResolver(),
                TaskShortcutFactory.LockTaskShortcutFactory.LOCKED_TASKS_KEY));
    }

    @Test
    public void y3_pipCompatForwardsToShell() throws Exception {
        List<String> calls = new ArrayList<>();
        IPipCompat pip = new IPipCompat(shell(IPip.class, calls));
        ComponentName app = new ComponentName("com.example.video", "com.example.video.Player");
        Rect keepClear = new Rect(0, 1800, 1080, 2000);

        // Through the proxy, the returned bounds are the keepClear Rect echoed back.
        Rect bounds = pip.startSwipePipToHome(app, null, null, 1, keepClear);
        pip.setShelfHeight(true, 120);
        pip.stopSwipePipToHome(7, app, bounds, null);

        // The compat wrapper must pass every argument unchanged and make the calls in this order.
        assertEquals(keepClear, bounds);
        assertEquals(Arrays.asList(
                "startSwipePipToHome[" + app + ", null, null, 1, " + keepClear + "]",
                "setShelfHeight[true, 120]",
                "stopSwipePipToHome[7, " + app + ", " + keepClear + ", null]"), calls);
    }

    @Test
    public void y3_splitScreenCompatForwardsToShell() throws Exception {
        List<String> calls = new ArrayList<>();
        SplitScreenCompat split = new SplitScreenCompat(shell(ISplitScreen.class, calls));

        split.startTask(12, 1, null);
        // 0.5f prints as 0.5 in the recorded call.
        split.startTasks(12, null, 13, null, 0, 0.5f, null, null);
        split.exitSplitScreen(12);

        assertEquals(Arrays.asList("startTask[12, 1, null]",
                "startTasks[12, null, 13, null, 0, 0.5, null, null]",
                "exitSplitScreen[12]"), calls);
    }

    @Test
    public void y3_exitSplitFallsBackToExitSplitActivity() {
        Context context = ApplicationProvider.getApplicationContext();
        TallalixLauncher launcher = LauncherIdle.startHome(context);

        // this platform has no ActivityManager.exitSplitScreenMode: the activity is started instead
        UtilitiesExt.exitSplit(launcher);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ExitSplitActivity.class.getName(), started.getComponent().getClassName());
        ExitSplitActivity exit = Robolectric.buildActivity(ExitSplitActivity.class, started).setup().get();
        // ExitSplitActivity finishes itself during setup.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void y4_pushMessageInForegroundIsShown() {
        Context context = ApplicationProvider.getApplicationContext();
        // the app is in the foreground: FCM leaves the notification to the app's service
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), Process.myPid(), null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(app));
        // The title and body are carried in the notification keys of the message's extras.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m-1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Rain tonight")
                .putExtra("gcm.n.body", "Take an umbrella");

        // handleIntent is called directly instead of through a broadcast.
        Robolectric.setupService(MyFirebaseMsgService.class).handleIntent(message);

        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is posted, carrying the message's title and body.
        assertEquals(1, shown.size());
        assertEquals("Rain tonight", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Take an umbrella", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
