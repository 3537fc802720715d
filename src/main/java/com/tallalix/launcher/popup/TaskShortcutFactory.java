/*
 * Builds the entries of the recents task menu: a split-screen launch entry and a lock/unlock
 * toggle. MultiWindowFactory offers one MultiWindowSystemShortcut for a dockable task when its
 * subclass reports the mode as available. Clicking that shortcut launches the task from recents
 * with the factory's options; if the factory asks for it, the shortcut also hands the window
 * manager a thumbnail-based transition and removes the task view once the animation starts.
 * LockTaskShortcutFactory keeps a set of packageName_userId keys mirrored in a Secure setting,
 * joined by ":", and reloads it through an observer tied to the RecentsView's attach state. The
 * lock and unlock shortcuts both write through the shared RECENTS_LOCK instance.
 */
package com.tallalix.launcher.popup;

import static android.view.Display.DEFAULT_DISPLAY;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.core.view.ViewKt;

import com.DDU.launcher.R;
import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.Utilities;
import com.android.launcher3.logging.StatsLogManager;
import com.android.launcher3.popup.SystemShortcut;
import com.android.quickstep.views.RecentsView;
import com.android.quickstep.views.TaskThumbnailView;
import com.android.quickstep.views.TaskView;
import com.android.quickstep.views.TaskView.TaskIdAttributeContainer;
import com.android.systemui.shared.recents.model.Task;
import com.android.systemui.shared.recents.view.AppTransitionAnimationSpecCompat;
import com.android.systemui.shared.recents.view.AppTransitionAnimationSpecsFuture;
import com.android.systemui.shared.recents.view.RecentsTransition;
import com.android.systemui.shared.system.ActivityManagerWrapper;
import com.tallalix.quickstepcompat.eleven.WindowManagerCompatVR;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class TaskShortcutFactory {
    /**
     * Menu entry that relaunches its task in the windowing mode chosen by its factory and animates
     * from the task's thumbnail.
     */
    public static class MultiWindowSystemShortcut extends SystemShortcut<BaseDraggingActivity> {
        public final MultiWindowFactory factory;
        public final TaskView taskView;
        public final RecentsView recentsView;
        public final TaskThumbnailView thumbnailView;
        public final StatsLogManager.LauncherEvent logEvent;

        /**
         * Main-thread handler used both to compose the transition specs and to deliver the
         * animation-started callback.
         */
        public Handler handler;

        public MultiWindowSystemShortcut(int iconResId, int labelResId, BaseDraggingActivity target,
                         TaskIdAttributeContainer task, MultiWindowFactory factory, StatsLogManager.LauncherEvent logEvent){
            super(iconResId, labelResId, target, task.getItemInfo(), task.getTaskView());
            this.logEvent = logEvent;
            this.handler = new Handler(Looper.getMainLooper());
            this.taskView = task.getTaskView();
            // Taken from the activity's overview panel; dismissTask removes the task view from it
            // after the launch.
            this.recentsView = target.getOverviewPanel();
            this.thumbnailView = task.getThumbnailView();
            this.factory = factory;
        }
        @Override
        public void onClick(View view) {
            Task.TaskKey task = taskView.getTask().key;
            int taskId = task.id;

            // The menu is closed before launching, so it is gone even when the launch below fails
            // or is skipped.
            SystemShortcut.dismissTaskMenuView(mTarget);
            ActivityOptions options = factory.createActivityOptions(mTarget);
            // A null options object means the factory declined, for example split screen with no
            // navigation bar position; nothing is launched and nothing is logged.
            if(options != null){
                if (!ActivityManagerWrapper.getInstance().startActivityFromRecents(taskId, options)) {
                    return;
                }
            }else {
                return;
            }

            // When the factory keeps the task in recents, the transition override and the logging
            // below are both skipped.
            if (!factory.shouldDismissAfterLaunch(mTarget)) {
                return;
            }

            // Runs once the transition animation has started; the task view leaves recents without
            // animating, and the task itself is not removed.
            Runnable animStartedListener = ()->dismissTask();

            int[] position = new int[2];
            thumbnailView.getLocationOnScreen(position);
            // The on-screen size is the thumbnail size times the task view's scale: a 400x800
            // thumbnail at scale 0.5 gives a 200x400 rect placed at the thumbnail's screen
            // position.
            int stackViewsWidth = (int) (thumbnailView.getWidth() * taskView.getScaleX());
            int stackViewsHeight = (int) (thumbnailView.getHeight()* taskView.getScaleY());
            Rect taskRect = new Rect(position[0], position[1],
                    position[0] + stackViewsWidth, position[1] + stackViewsHeight);
            // Saved so the dim can be restored right after the bitmap is drawn; otherwise the
            // thumbnail would stay undimmed in recents.
            float scrimAlpha = thumbnailView.getDimAlpha();
            // Temporarily clear the dim for the draw below.
            thumbnailView.setDimAlpha(0);
            // Render the thumbnail into a bitmap for the transition
            Bitmap bitmap = RecentsTransition.drawViewIntoHardwareBitmap(taskRect.width(),
                    taskRect.height(), thumbnailView, 1f, Color.BLACK);
            thumbnailView.setDimAlpha(scrimAlpha);

            // Produces a single spec pairing the launched task id with the captured bitmap and
            // rect.
            AppTransitionAnimationSpecsFuture future =
                    new AppTransitionAnimationSpecsFuture(handler) {
                        @Override
                        public List<AppTransitionAnimationSpecCompat> composeSpecs() {
                            return Collections.singletonList(
                                    new AppTransitionAnimationSpecCompat(taskId, bitmap, taskRect));
                        }
                    };

            // Tells the window manager to animate the pending launch from the thumbnail on the
            // task's own display.
            try{
                WindowManagerGlobal.getWindowManagerService().overridePendingAppTransitionMultiThumbFuture(
                        future.getFuture(), RecentsTransition.wrapStartedListener(handler,animStartedListener),
                        true, task.displayId);
            }catch (RemoteException e){
                // A failure is only logged; the task is already running, and the event below is
                // still logged.
                Log.w("TAG", "Failed to override pending app transition (multi-thumbnail future): ",
                        e);
            }

            // Reached only after a successful launch on the dismiss path.
            mTarget.getStatsLogManager().logger().withItemInfo(taskView.getItemInfo()).log(logEvent);
        }

        private void dismissTask() {
            recentsView.dismissTask(taskView, false /*animate*/, false /*removeTask*/);
        }
    }

    /**
     * Template for multi-window entries: subclasses decide availability, launch options and
     * whether to dismiss the task view, and this class builds the single shortcut.
     */
    public static abstract class MultiWindowFactory implements com.android.quickstep.TaskShortcutFactory {
        public final int iconRes;
        public final int textRes;
        public final StatsLogManager.LauncherEvent logEvent;

        public MultiWindowFactory(int iconResId, int labelResId, StatsLogManager.LauncherEvent logEvent) {
            this.iconRes = iconResId;
            this.textRes = labelResId;
            this.logEvent = logEvent;
        }

        public abstract boolean isAvailable(BaseDraggingActivity activity, int displayId);
        public abstract ActivityOptions createActivityOptions(Activity activity);
        public abstract boolean shouldDismissAfterLaunch(BaseDraggingActivity activity);

        @Override
        public List<SystemShortcut> getShortcuts(BaseDraggingActivity activity,
                                                 TaskIdAttributeContainer taskContainer) {
            Task task = taskContainer.getTask();
            if (!task.isDockable) {
                // Returns null, not an empty list, when the task cannot be docked or the mode is
                // unavailable.
                return null;
            }

            if (!isAvailable(activity, task.key.displayId)) {
                return null;
            }
            return Collections.singletonList(new MultiWindowSystemShortcut(
                    iconRes, textRes, activity, taskContainer, this, logEvent));
        }
    }

    /**
     * Split-screen entry: launches the task in the split-screen primary windowing mode and always
     * dismisses it from recents afterwards.
     */
    public static com.android.quickstep.TaskShortcutFactory SPLIT_SCREEN = new MultiWindowFactory(R.drawable.ic_split_screen,
            R.string.recent_task_option_split_screen, StatsLogManager.LauncherEvent.LAUNCHER_SYSTEM_SHORTCUT_SPLIT_SCREEN_TAP) {
        @Override
        public boolean isAvailable(BaseDraggingActivity activity, int displayId) {
            // Never offered on Android T or later, whatever the display or window state.
            if(Utilities.ATLEAST_T){
                return false;
            }
            // Otherwise offered only while the launcher is not itself in multi-window mode and the
            // task is on the default display or has no valid display.
            return !activity.getDeviceProfile().isMultiWindowMode &&
                            (displayId == DEFAULT_DISPLAY ||
                                    displayId ==
                                            Display.INVALID_DISPLAY);
        }

        @Override
        public ActivityOptions createActivityOptions(Activity activity) {
            // Queried for the display that the launcher activity is on, not the task's display.
            int navBarPosition =
                    WindowManagerCompatVR.getNavBarPosition(activity.getDisplayId());
            // -1: no valid navigation bar position
            if (navBarPosition == -1) {
                return null;
            }
            ActivityOptions options = ActivityOptions.makeBasic();
            // 3: split-screen primary windowing mode
            options.setLaunchWindowingMode(3);
            return options;
        }

        @Override
        public boolean shouldDismissAfterLaunch(BaseDraggingActivity activity) {
            return true;
        }
    };

    /**
     * Shared instance that LockTaskShortcut and UnlockTaskShortcut write through, so the locked
     * set and its observer live here.
     */
    public static LockTaskShortcutFactory RECENTS_LOCK = new LockTaskShortcutFactory();
    public static class LockTaskShortcutFactory implements com.android.quickstep.TaskShortcutFactory {

        /**
         * Name of the Secure setting that stores the locked entries as one joined string.
         */
        public static final String LOCKED_TASKS_KEY = "tallalix_sysui_recent_locked_tasks";
        public static final String SEPARATOR = ":";
        /**
         * Assigned in onAttach, which isLocked schedules the first time it sees a RecentsView;
         * loadLockedTasks and setLock read and write the setting through it.
         */
        public ContentResolver contentResolver;
        /**
         * Its handler uses the looper of the thread that creates this factory; every change to the
         * setting reloads the whole set.
         */
        public ContentObserver contentObserver = new ContentObserver(new Handler(Looper.myLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                onLockSettingChanged();
            }
        };
        /**
         * Holds packageName_userId keys, plus any bare package names read from the setting until
         * isLocked converts them.
         */
        public final ArraySet<String> lockedTasks = new ArraySet<>();

        private void onLockSettingChanged() {
            loadLockedTasks();
        }

        /**
         * The tag marks the RecentsView as registered so isLocked does not queue the hooks again;
         * it returns null because the Kotlin callback expects a Unit value.
         */
        private Unit onAttach(RecentsView recentsView, View view) {
            recentsView.setTag(R.id.tag_key_tallalix_recents_task_lock, this);
            contentResolver = recentsView.getContext().getApplicationContext().getContentResolver();
            contentResolver.registerContentObserver(Settings.Secure.getUriFor(LOCKED_TASKS_KEY), true, contentObserver);

            loadLockedTasks();

            return null;
        }

        /**
         * Clearing the tag makes the next isLocked call queue the attach and detach hooks again.
         */
        private Unit onDetach(RecentsView recentsView, View view) {
            recentsView.setTag(R.id.tag_key_tallalix_recents_task_lock, null);
            if (contentObserver != null && contentResolver != null) {
                contentResolver.unregisterContentObserver(contentObserver);
            }
            return null;
        }

        /**
         * A package com.example.app for user 10 gives the key com.example.app_10, so the same app
         * is locked separately for each user.
         */
        public final String buildTaskKey(TaskView taskView) {
            return taskView.getTask().key.getPackageName() + "_" + taskView.getTask().key.userId;
        }

        /**
         * Clears the set first so entries removed from the setting disappear. An empty or absent
         * setting leaves the set empty, and empty segments are skipped: "a_0::b_10" loads as {a_0,
         * b_10}.
         */
        public final void loadLockedTasks() {
            lockedTasks.clear();

            String lockTasksStr = Settings.Secure.getString(contentResolver, LOCKED_TASKS_KEY);
            if (TextUtils.isEmpty(lockTasksStr)) {
                return;
            }

            String[] lockedTasks = TextUtils.split(lockTasksStr, SEPARATOR);
            for (String task : lockedTasks) {
                if(!TextUtils.isEmpty(task))
                    this.lockedTasks.add(task);
            }
        }

        @Override
        public List<SystemShortcut> getShortcuts(BaseDraggingActivity activity,
                                                 TaskIdAttributeContainer taskContainer) {
            // Returns exactly one shortcut, Unlock or Lock, chosen by the task's current lock
            // state.
            TaskView taskView = taskContainer.getTaskView();
            if (isLocked(taskView)) {
                return Collections.singletonList(new UnlockTaskShortcut(activity, taskView));
            } else {
                return Collections.singletonList(new LockTaskShortcut(activity, taskView));
            }
        }

        public boolean hasLockList() {
            if(lockedTasks.isEmpty()){
                return false;
            }
            return !lockedTasks.isEmpty();
        }

        /**
         * Besides answering the query, this is where the setting observer gets hooked to the
         * RecentsView's attach and detach.
         */
        public boolean isLocked(TaskView taskView) {
            RecentsView recentsView = taskView.getRecentsView();
            if (recentsView.getTag(R.id.tag_key_tallalix_recents_task_lock) == null) {
                // doOnAttach runs at once if the view is already attached, so the set is loaded
                // before the lookup below.
                ViewKt.doOnAttach(recentsView, v -> onAttach(recentsView, v));
                ViewKt.doOnDetach(recentsView, v -> onDetach(recentsView, v));
            }

            Task task = taskView.getTask();
            String taskKey = buildTaskKey(taskView);
            boolean isLocked = lockedTasks.contains(taskKey);
            // A bare package entry is converted: with com.example.app stored and user 10, it
            // becomes com.example.app_10. The change stays in memory until the next setLock writes
            // the set back.
            if (!isLocked && lockedTasks.contains(task.key.getPackageName())) {
                // entries keyed only by package name are translated to packageName_userId
                lockedTasks.remove(task.key.getPackageName());
                lockedTasks.add(taskKey);
                isLocked = true;
            }

            return isLocked;
        }

        /**
         * Updates the set and then rewrites the whole setting from it, so entries converted by
         * isLocked are saved as well; the write then triggers the observer, which reloads the set.
         */
        public void setLock(TaskView taskView, boolean lock) {
            String taskKey = buildTaskKey(taskView);
            if (lock) {
                lockedTasks.add(taskKey);
            } else {
                lockedTasks.remove(taskKey);
            }

            String result = TextUtils.join(SEPARATOR, lockedTasks);

            Settings.Secure.putString(contentResolver, LOCKED_TASKS_KEY, result);

            // directly modify the UI
            taskView.findViewById(R.id.task_lock).setVisibility(lock ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Menu entry that locks its task through RECENTS_LOCK after closing the menu.
     */
    public static class LockTaskShortcut extends SystemShortcut<BaseDraggingActivity> {
        public final TaskView taskView;

        public LockTaskShortcut(BaseDraggingActivity target, TaskView taskView) {
            super(R.drawable.ic_recents_task_lock, R.string.task_lock_lock_label, target,
                    taskView.getItemInfo(), taskView);
            this.taskView = taskView;
        }

        @Override
        public void onClick(View view) {
            SystemShortcut.dismissTaskMenuView(mTarget);
            RECENTS_LOCK.setLock(taskView, true);
        }
    }

    /**
     * Menu entry that unlocks its task through RECENTS_LOCK after closing the menu.
     */
    public static class UnlockTaskShortcut extends SystemShortcut<BaseDraggingActivity> {
        public final TaskView taskView;

        public UnlockTaskShortcut(BaseDraggingActivity target, TaskView taskView) {
            super(R.drawable.ic_recents_task_unlock, R.string.task_lock_unlock_label, target,
                    taskView.getItemInfo(), taskView);
            this.taskView = taskView;
        }

        @Override
        public void onClick(View view) {
            SystemShortcut.dismissTaskMenuView(mTarget);
            RECENTS_LOCK.setLock(taskView, false);
        }
    }
}
