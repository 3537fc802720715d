/*
 * Shows a screen where stored tabs can be shown, hidden and reordered, backed by a TabsDao.
 * onCreate looks up the DAO and the views first, because every init method reads tabDao, rootView
 * or recyclerView. initRecyclerView must run before initObserver, since the observer hands the
 * loaded tabs to tabAdapter. Taps toggle a tab's show flag and save it. When
 * TabsItemTouchHelperCallBack reports a finished drag, the list it passes is written back. The
 * window is drawn edge to edge, with padding taken from the system bar insets.
 */
package com.tallalix.launcher.lock.taboolanew.ui

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.tallalix.freemelite.common.util.ToastUtil
import com.tallalix.launcher.lock.taboolanew.adapter.TabManageAdapter
import com.tallalix.launcher.lock.taboolanew.adapter.TabsItemTouchHelperCallBack
import com.tallalix.launcher.lock.taboolanew.db.NewDatabase
import com.tallalix.launcher.lock.taboolanew.db.TabsDao
import com.tallalix.launcher.lock.taboolanew.db.TabsItem
import com.tallalix.launcher.lock.utils.NavigationBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TabManageActivity :
    AppCompatActivity(), TabsItemTouchHelperCallBack.ExChangeRankListener {

    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null
    var tabDao: TabsDao? = null
    lateinit var tabAdapter: TabManageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taboola_manage_tab)
        // If this is null, every DAO call below is skipped through the safe call, so nothing is
        // loaded or saved.
        tabDao = NewDatabase.getDatabase(this).tabsDao()
        rootView = findViewById<View?>(R.id.rootview)
        recyclerView = findViewById<RecyclerView?>(R.id.rv)
        initBackButton()
        initWindowInsets()
        initRecyclerView()
        initObserver()
    }


    /**
     * Runs when the touch helper callback (registered with this activity as listener) finishes a
     * drag. It saves the whole given list with insertTabs on the IO dispatcher, keeping the write
     * off the main thread.
     */
    override fun exchangeRankFinish(data: MutableList<TabsItem>) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                tabDao?.insertTabs(data)
            }
        }
    }

    /**
     * Reads all tabs on IO, then fills the adapter on the main thread. A null or empty result
     * leaves the adapter unchanged.
     */
    fun initObserver() {
        lifecycleScope.launch {
            val allTabs = withContext(Dispatchers.IO) {
                tabDao?.getAllTabs()
            }

            withContext(Dispatchers.Main) {
                if (allTabs != null && allTabs.isNotEmpty()) {
                    tabAdapter.setData(allTabs)
                }
            }
        }

    }

    fun initRecyclerView() {

        tabAdapter = TabManageAdapter { item, position ->
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val itShow = item.show

                    val shownTabs: MutableList<TabsItem> = mutableListOf<TabsItem>()
                    // Counts the tabs whose show value is 1 in the adapter's current data, not in
                    // the database.
                    for (tab in tabAdapter.data) {
                        if (tab.show == 1) {
                            shownTabs.add(tab)
                        }
                    }
                    // The last visible tab cannot be hidden
                    if (shownTabs.size == 1) {
                        // Example: if only tab A is shown and A is tapped, the toast appears and
                        // nothing is saved. The row is still refreshed below.
                        if (shownTabs[0].name == item.name) {
                            ToastUtil.show(this@TabManageActivity,getString(R.string.must_has_one_tab))
                            return@withContext
                        }
                    }
                    // Any show value other than 1 becomes 1, and 1 becomes 0.
                    item.show = if (itShow == 1) 0 else 1
                    // The database row is matched by tab name.
                    tabDao?.updateShow(item.show, item.name)
                }
                withContext(Dispatchers.Main){
                    // Redraws only the tapped row, on the main thread, after the IO block ends.
                    tabAdapter.notifyItemChanged(position)
                }
            }
        }
        recyclerView?.adapter = tabAdapter

        val callback = TabsItemTouchHelperCallBack(this)
        val mItemTouchHelper = ItemTouchHelper(callback)
        // Throws if the layout has no view with id rv.
        mItemTouchHelper.attachToRecyclerView(recyclerView!!)
    }

    fun initWindowInsets() {
        // Lets content draw behind the status and navigation bars, so the insets listener below
        // must supply the padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Only applies above Android 10 when gesture navigation (NO_BUTTON) is in use: the
        // navigation bar becomes transparent with no contrast scrim.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q &&
            NavigationBarUtils.getNavBarInteractionMode(this) == NavigationBarUtils.NO_BUTTON
        ) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            window.isNavigationBarContrastEnforced = false //去除底部白色遮罩
            window.navigationBarColor = android.graphics.Color.TRANSPARENT
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView!!) { v, insets ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q &&
                NavigationBarUtils.getNavBarInteractionMode(this) == NavigationBarUtils.NO_BUTTON
            ) {
                // With gesture navigation, bottom padding is 0 so content runs under the gesture
                // bar. Otherwise the bottom is padded by the navigation bar height.
                v.setPadding(insets.systemWindowInsetLeft,
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    insets.systemWindowInsetRight,
                    0)
            } else {
                v.setPadding(0,
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            }
            // The night bit being unset means light mode, which asks both bars for dark icons.
            val isLightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) == 0
            WindowCompat.getInsetsController(
                window,
                v
            ).setAppearanceLightStatusBars(isLightMode)
            WindowCompat.getInsetsController(
                window,
                v
            ).setAppearanceLightNavigationBars(isLightMode)
            // Returns the insets unconsumed so child views still receive them.
            insets
        }
    }

    fun initBackButton() {
        val ivBack: ImageView = findViewById(R.id.iv_back)
        ivBack.setOnClickListener {
            finish()
        }
    }

}
