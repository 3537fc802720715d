/*
 * Replaces the normal launcher screen with a reduced power-saver screen. It inflates that screen
 * into the launcher's root view, hides the drag layer, and takes over the model's bind callbacks
 * from the launcher, so every bind event rebuilds two lists from the model's workspace items. The
 * first list shows hotseat items. The second shows up to six desktop items, plus an add
 * placeholder when there is room. Edit mode swaps the visible buttons and flags the adapters;
 * leaving it deletes the items in the custom adapter's `toRemove` set, then clears that set and
 * refreshes. The companion watches a global setting whose change stops the loader, switches the
 * grid mode and finishes the created launcher activity.
 */
package com.tallalix.launcher.powersaver

import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherSettings
import com.android.launcher3.icons.BitmapInfo
import com.android.launcher3.icons.LauncherIcons
import com.android.launcher3.model.BgDataModel
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.android.launcher3.util.Executors
import com.android.launcher3.util.IntArray
import com.android.launcher3.util.IntSet
import com.android.launcher3.util.RunnableList
import com.tallalix.launcher.TallalixLauncher

/**
 * Works both as a lifecycle observer, where the first resume fills the lists and destroy
 * unregisters, and as the model's bind callbacks, where each bind rebuilds the lists.
 */
class SuperPowerSaver(private val launcher: TallalixLauncher) : DefaultLifecycleObserver,
    BgDataModel.Callbacks {
    private val powerSaverView: View
    private val editDoneButton: View
    private val editCancelButton: View
    private val editButton: View
    private val quitButton: View
    private val hotseatAppsList: RecyclerView
    private val customAppsList: RecyclerView

    /**
     * Makes sure `onResume` fills the lists only on the first resume; later updates come through
     * the bind callbacks.
     */
    private var initialized = false

    init {
        // Inflated with attachToRoot false and then added by hand, so the call returns the
        // inflated screen itself, which the `findViewById` lookups below need.
        powerSaverView = LayoutInflater.from(launcher).inflate(R.layout.super_power_saver_launcher, launcher.rootView, false)
        launcher.rootView.addView(powerSaverView)
        editDoneButton = powerSaverView.findViewById(R.id.super_battery_saver_edit_done)
        editCancelButton = powerSaverView.findViewById(R.id.super_battery_saver_edit_cancel)
        editButton = powerSaverView.findViewById(R.id.super_battery_saver_edit)
        quitButton = powerSaverView.findViewById(R.id.super_battery_saver_quit)
        hotseatAppsList = powerSaverView.findViewById(R.id.hotseat_apps)
        customAppsList = powerSaverView.findViewById(R.id.custom_apps)

        editDoneButton.setOnClickListener { view: View ->
            onEditDoneClick(view)
        }

        editCancelButton.setOnClickListener { view: View ->
            onEditCancelClick(view)
        }

        editButton.setOnClickListener { view: View ->
            onEditClick(view)
        }

        quitButton.setOnClickListener { view: View ->
            onQuitClick(view)
        }

        // Both adapters must be set before any refresh, because `refreshAdapters` and the
        // edit-mode methods cast them to these exact types.
        hotseatAppsList.adapter = LauncherAppAdapter()
        customAppsList.adapter = CustomLauncherAppAdapter()
        // The launcher is unregistered first so that bind events reach only this object;
        // `addCallbacksAndLoad` then registers it and starts a load.
        launcher.model.removeCallbacks(launcher)
        launcher.model.addCallbacksAndLoad(this)
        launcher.dragLayer.visibility = View.GONE
    }

    fun onEditDoneClick(view: View) {
        exitEditMode()
    }

    /**
     * Puts the buttons back like `exitEditMode` but writes nothing to the database; the refresh
     * rebuilds both lists and resets their `inEdit` flags.
     */
    fun onEditCancelClick(view: View) {
        editDoneButton.visibility = View.GONE
        editCancelButton.visibility = View.GONE
        editButton.visibility = View.VISIBLE
        quitButton.visibility = View.VISIBLE
        clearToRemoveAndRefresh(customAppsList.adapter as CustomLauncherAppAdapter, this)
    }

    fun onEditClick(view: View) {
        enterEditMode()
    }

    /**
     * Only writes the setting; the observer in `registerObserver` reacts to the change. Without
     * WRITE_SECURE_SETTINGS the click does nothing.
     */
    fun onQuitClick(view: View) {
        if (ContextCompat.checkSelfPermission(
                view.context,
                "android.permission.WRITE_SECURE_SETTINGS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Settings.Global.putInt(launcher.contentResolver, SUPER_BATTERY_SAVER_SETTING, 0)
        }
    }

    /**
     * Adapter and saver are passed in explicitly so that the main-thread task in
     * `scheduleClearToRemove` can call it.
     */
    private fun clearToRemoveAndRefresh(adapter: CustomLauncherAppAdapter, saver: SuperPowerSaver) {
        adapter.toRemove.clear()
        saver.refreshAdapters()
    }

    /**
     * The bind callbacks ignore their arguments and rebuild everything from `bgDataModel`.
     */
    override fun bindAppsAdded(
        newScreens: IntArray?,
        addNotAnimated: ArrayList<ItemInfo?>?,
        addAnimated: ArrayList<ItemInfo?>?
    ) {
        refreshAdapters()
    }

    override fun bindItems(
        shortcuts: List<ItemInfo?>?,
        forceAnimateIcons: Boolean
    ) {
        refreshAdapters()
    }

    override fun bindWorkspaceItemsChanged(updated: MutableList<WorkspaceItemInfo?>?) {
        refreshAdapters()
    }

    override fun finishBindingItems(pageBoundFirst: IntSet) {
        refreshAdapters()
    }

    /**
     * Both lists are cleared and rebuilt in full on each call, so any unsaved edit-mode state is
     * dropped.
     */
    fun refreshAdapters() {
        run {
            val adapter = hotseatAppsList.adapter as LauncherAppAdapter
            adapter.inEdit = false
            adapter.dataList.clear()
            adapter.dataList.addAll(
                launcher.model.bgDataModel.workspaceItems
                    .filter { it.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT }
                    .filterIsInstance<WorkspaceItemInfo>())
            adapter.notifyDataSetChanged()
        }
        run {
            val adapter = customAppsList.adapter as CustomLauncherAppAdapter
            adapter.dataList.clear()
            adapter.inEdit = false
            // Desktop items keep model order and are capped at six. Four desktop items give a list
            // of five with the placeholder; seven give six entries and no placeholder.
            adapter.dataList.addAll(
                launcher.model.bgDataModel.workspaceItems
                    .filter { it.container == LauncherSettings.Favorites.CONTAINER_DESKTOP }
                    .filterIsInstance<WorkspaceItemInfo>()
                    .take(6))
            // Append an "add" placeholder while fewer than six custom apps are shown
            if (adapter.dataList.size < 6) {
                adapter.dataList.add(WorkspaceAddPlaceHolderItemInfo().apply {
                    // The icon factory is released by `use` once the placeholder bitmap is built
                    // at scale 1f.
                    LauncherIcons.obtain(powerSaverView.context).use { iconFactory ->
                        bitmap = BitmapInfo.fromBitmap(iconFactory.createIconBitmap(
                            powerSaverView.context.getDrawable(R.drawable.ic_super_battery_saver_add), 1f
                        ))
                    }
                })
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the custom list is redrawn here; the hotseat adapter gets its flag without a notify.
     */
    fun enterEditMode() {
        editDoneButton.visibility = View.VISIBLE
        editCancelButton.visibility = View.VISIBLE
        editButton.visibility = View.GONE
        quitButton.visibility = View.GONE
        (customAppsList.adapter as CustomLauncherAppAdapter).inEdit = true
        (customAppsList.adapter as CustomLauncherAppAdapter).notifyDataSetChanged()
        (hotseatAppsList.adapter as LauncherAppAdapter).inEdit = true
    }

    fun exitEditMode() {
        editDoneButton.visibility = View.GONE
        editCancelButton.visibility = View.GONE
        editButton.visibility = View.VISIBLE
        quitButton.visibility = View.VISIBLE
        (hotseatAppsList.adapter as LauncherAppAdapter).inEdit = false
        (customAppsList.adapter as CustomLauncherAppAdapter).inEdit = false
        (customAppsList.adapter as CustomLauncherAppAdapter).apply {
            // Because `apply` is inline, this `return` exits `exitEditMode` itself. With nothing
            // to delete, a refresh just resets the lists.
            if (toRemove.isEmpty()) {
                refreshAdapters()
                return
            }
            // The delete is written and then committed at once.
            launcher.modelWriter.deleteItemsFromDatabase(toRemove, null)
            launcher.modelWriter.commitDelete()

            // The clear and refresh are queued behind work already posted to the model executor,
            // then moved back to the main thread because they touch adapters and views.
            Executors.MODEL_EXECUTOR.execute {
                scheduleClearToRemove(this, this@SuperPowerSaver)
            }
        }

    }

    private fun scheduleClearToRemove(
        adapter: CustomLauncherAppAdapter,
        saver: SuperPowerSaver
    ) {
        Executors.MAIN_EXECUTOR.execute {
            clearToRemoveAndRefresh(adapter, saver)
        }
    }

    /**
     * Detaches from both the lifecycle and the model, so no bind reaches views that are gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
        launcher.model.removeCallbacks(this)
    }

    override fun onInitialBindComplete(boundPages: IntSet?, pendingTasks: RunnableList?) {
        super.onInitialBindComplete(boundPages, pendingTasks)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!initialized) {
            refreshAdapters()
            initialized = true
        }
    }

    /**
     * Commits any pending deletes before the model adds apps.
     */
    override fun preAddApps() {
        launcher.modelWriter.commitDelete()
    }

    /**
     * An empty subclass, so the add entry can be told apart from real items by its type.
     */
    class WorkspaceAddPlaceHolderItemInfo : WorkspaceItemInfo()

    companion object {
        const val GRID_NAME: String = "super_power_saver"
        const val SUPER_POWER_SAVER_DB: String = "launcher_power_saver.db"
        const val SUPER_BATTERY_SAVER_SETTING: String = "super_battery_saver"
        /**
         * Flag values passed to `StatusBarManager.disable`; zero passes no disable bits.
         */
        const val DISABLE_RECENT_FLAG: Int = 0x1000000
        const val ENABLE_RECENT_FLAG: Int = 0x0

        @JvmStatic
        fun isEnabled(context: Context): Boolean {
            return Settings.Global.getInt(
                context.contentResolver,
                SUPER_BATTERY_SAVER_SETTING,
                0
            ) == 1
        }

        /**
         * Must run on a thread with a Looper. If `Looper.myLooper()` returns null, the `!!`
         * throws.
         */
        fun registerObserver(context: Context) {
            val looper = Looper.myLooper()
            val handler = Handler(looper!!)
            val observer = object : ContentObserver(handler) {
                // Returning true means changes made through this process's own writes are also
                // delivered.
                override fun deliverSelfNotifications(): Boolean {
                    return true
                }

                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    // Without a running app state there is no model to stop, so the change is
                    // ignored.
                    if (LauncherAppState.getInstanceNoCreate() == null) return
                    LauncherAppState.getInstanceNoCreate().model.stopLoader()
                    // Asks the launcher settings provider to switch mode: the power-saver grid
                    // name when enabled, null otherwise.
                    LauncherSettings.Settings.call(
                        context.contentResolver,
                        "switch_mode",
                        if (isEnabled(context)) GRID_NAME else null,
                        null
                    )
                    // Clears the created activity's views and finishes it, if one exists.
                    Launcher.ACTIVITY_TRACKER.createdActivity?.let {
                        it.rootView.removeAllViews()
                        it.finish()
                    }
                }
            }
            context.contentResolver.registerContentObserver(
                Settings.Global.getUriFor(SUPER_BATTERY_SAVER_SETTING), false, observer
            )
        }

        /**
         * Disables or re-enables the recents button through StatusBarManager.disable, called by reflection.
         * @param disableRecent true to disable recents, false to enable it again
         */
        fun setRecentDisable(
            context: Context,
            disableRecent: Boolean
        ) {
            var disableFlag =
                if (disableRecent) DISABLE_RECENT_FLAG else ENABLE_RECENT_FLAG
            // Failures in the reflective lookup or call, such as a missing service or method, are
            // printed and swallowed, so the caller carries on.
            try {
                val statusBarManager: Any = context.getSystemService("statusbar")
                val klass = Class.forName("android.app.StatusBarManager")
                val disableMethod = klass.getMethod("disable", Int::class.java)
                disableMethod.invoke(statusBarManager, disableFlag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
