/*
 * Hosts a swipeable news screen where a ViewPager2 pages one TaboolaNewsFragment per tab item and
 * a TabLayout mirrors those pages with custom title views that turn bold when selected. onCreate
 * sets up edge-to-edge insets, then the pager adapter and tab mediator, and only then starts the
 * flow observer and asks the view model for its first load, because the observer and configureTab
 * both read pageAdapter. Tab lists reach the pager from tabsFlow only while the activity is
 * resumed. The manage button opens TabManageActivity.
 */
package com.tallalix.launcher.lock.taboolanew.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.DDU.launcher.R
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.taboolanew.TaboolaConfig
import com.tallalix.launcher.lock.taboolanew.db.TabsItem
import com.tallalix.launcher.lock.taboolanew.vm.NewsActivityViewModel
import com.tallalix.launcher.lock.utils.NavigationBarUtils
import com.tallalix.launcher.lock.utils.reduceDragSensitivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.flow.collectLatest

class NewsActivity : AppCompatActivity() {

    /**
     * These views are assigned in onCreate; setupEdgeToEdge and setupTabs use !! on them, so they
     * must be found before those calls run.
     */
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private var rootView: View? = null
    private var manageButton: ImageView? = null

    private lateinit var viewModel: NewsActivityViewModel
    /**
     * Assigned only in setupTabs; initObserver and configureTab read it, so setupTabs must run
     * before either of them.
     */
    private lateinit var pageAdapter: NewsPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taboola_news)
        rootView = findViewById(R.id.rootview)

        // Must follow the rootview lookup, since the insets listener is attached to rootView with
        // !!.
        setupEdgeToEdge()

        viewModel = ViewModelProvider(this)[NewsActivityViewModel::class.java]
        viewPager = findViewById(R.id.viewpager)
        tabLayout = findViewById(R.id.tabs)
        manageButton = findViewById(R.id.manage)
        setupTabs()
        initObserver()
        checkViewModelInit()
    }

    override fun onResume() {
        super.onResume()
        LeftEvent.showEvent(this, "news_activity")
    }

    private fun checkViewModelInit() {
        viewModel.checkFirstInit()
    }

    private fun setupEdgeToEdge() {
        // Enable edge-to-edge display
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The navigation bar is made transparent with no contrast scrim only above Q, and only
        // when getNavBarInteractionMode reports NO_BUTTON.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
            && NavigationBarUtils.getNavBarInteractionMode(this) == NavigationBarUtils.NO_BUTTON
        ) {
            val decorView = window.decorView
            // These flags let content lay out behind the gesture navigation area, and the padding
            // set in applyWindowInsets keeps it clear of the bars.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            window.isNavigationBarContrastEnforced = false
            window.navigationBarColor = Color.TRANSPARENT
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootView!!) { view: View, insets: WindowInsetsCompat ->
            applyWindowInsets(view, insets)
        }
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars: Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // With a 24px status bar and a 48px navigation bar, the root gets padding (0, 24, 0, 48).
        val bottomHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        v.setPadding(0, statusBars.top, 0, bottomHeight)

        // A zero result after masking with UI_MODE_NIGHT_YES means day mode, which asks for
        // light-appearance bars with dark icons.
        val isLightMode: Boolean =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) == 0
        WindowCompat.getInsetsController(window, v).isAppearanceLightStatusBars = isLightMode
        WindowCompat.getInsetsController(window, v).isAppearanceLightNavigationBars =
            isLightMode
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    fun initObserver() {
        // launchWhenResumed suspends collection while the activity is not resumed, and
        // collectLatest drops work on an older list when a newer one arrives.
        lifecycleScope.launchWhenResumed {
            viewModel.tabsFlow.collectLatest {
                // Null or empty emissions are skipped, so the pager keeps its last non-empty list
                // instead of clearing.
                if (!it.isNullOrEmpty()) {
                    pageAdapter.submitList(it)
                }
            }
        }
    }

    private fun setupTabs() {
        pageAdapter = NewsPageAdapter(supportFragmentManager, lifecycle)
        viewPager?.adapter = pageAdapter
        // Reduce page drag sensitivity
        viewPager?.reduceDragSensitivity()
        // The mediator calls configureTab for each position on attach and again whenever the
        // adapter's data changes, so it must be attached after the adapter is set.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            configureTab(tab, position)
        }.attach()
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // If the custom view holds no tabTitle view, null is passed and setTabTitle leaves
                // the typeface unchanged.
                val selectedTabView = tab.customView?.findViewById<TextView>(R.id.tabTitle)
                setTabTitle(selectedTabView, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Do nothing
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val selectedTabView = tab.customView?.findViewById<TextView>(R.id.tabTitle)
                setTabTitle(selectedTabView, false)
            }
        })

        manageButton?.setOnClickListener {
            openManageTabs(it)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.tab_layout_custom_view)
        val tabTitle = pageAdapter.getItem(position).name
        // The cast requires the root of tab_layout_custom_view to be a TextView; any other root
        // throws ClassCastException here.
        val textView = tab.customView as TextView
        textView.text = TaboolaConfig.getTabTitle(textView.context, tabTitle)
    }

    fun setTabTitle(tabTextView: TextView?, isSelected: Boolean) {
        tabTextView?.typeface =
            if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                Typeface.NORMAL)
    }

    private fun openManageTabs(it: View) {
        val intent = Intent(this, TabManageActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Create an implementation of `FragmentStateAdapter` to configure the ViewPager2 widget.
     *
     * @param supportFragmentManager FragmentManager
     * @param lifecycle Lifecycle
     */
    class NewsPageAdapter(
        private val supportFragmentManager: FragmentManager,
        val lifecycle: Lifecycle,
    ) : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        private val items = ArrayList<TabsItem>()

        override fun createFragment(position: Int): Fragment {
            val fragment = TaboolaNewsFragment()
            val bundle = Bundle()
            // Each page fragment learns its channel only from this argument, which is the tab
            // item's name.
            bundle.putSerializable("channel_id", items[position].name)
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int = items.size

        /**
         * Ids come from the name's hash, so a page with the same name keeps its fragment when
         * submitList reorders items. Two names with equal hash codes would share an id.
         */
        override fun getItemId(position: Int): Long {
            if (items.isEmpty()) {
                return 0
            }

            return items[position].name.hashCode().toLong()
        }

        /**
         * Must match getItemId so that, after a list change, fragments whose name is no longer
         * present are found and removed.
         */
        override fun containsItem(itemId: Long): Boolean {
            return items.any { it.name.hashCode().toLong() == itemId }
        }

        fun getItem(position: Int): TabsItem {
            return items[position]
        }

        /**
         * Replaces the whole list. notifyDataSetChanged makes ViewPager2 re-check containsItem for
         * existing fragments and makes the mediator rebuild every tab.
         */
        fun submitList(channels: List<TabsItem>) {
            items.clear()
            items.addAll(channels)
            notifyDataSetChanged()
        }
    }
}
