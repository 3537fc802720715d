/*
 * Shows the day's calendar tasks on the lock screen as a card that opens the calendar app when
 * tapped. After inflation, the RecyclerView is wired to one adapter in a non-scrolling vertical
 * layout. When called, getData checks calendar read permission and loads tasks on the IO
 * dispatcher. Back on the main thread it either hides the list or replaces the adapter's data.
 * Loads run in a main-thread scope whose children are cancelled on detach.
 */
package com.tallalix.launcher.lock.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.adapter.DailyTaskAdapter
import com.tallalix.launcher.lock.utils.DailyTaskUtils
import com.tallalix.launcher.lock.utils.JumpUtils
import com.evvito.permissionx.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyTaskForLock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Only this scope's children are cancelled on detach, so getData can still launch new loads
     * after the view is reattached.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var recyclerView: RecyclerView? = null
    private var adapter: DailyTaskAdapter

    init {
        adapter = DailyTaskAdapter()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending task load from updating views after the card leaves the window.
        scope.coroutineContext.cancelChildren()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflating with this view as root returns the card itself, so the click listener below
        // covers the whole card.
        val view = LayoutInflater.from(context).inflate(R.layout.lock_daily_task, this)
        recyclerView = view.findViewById(R.id.rv_task)
        initRecycleView()
        view.setOnClickListener { v -> openCalendarCard(v) }
    }


    private fun hasCalendarPermission(): Boolean {
        //检查日历权限
        return PermissionX.hasPermissions(context.applicationContext, "android.permission.READ_CALENDAR")
    }


    private fun initRecycleView() {
        recyclerView?.apply {
            // Vertical list that does not scroll on its own
            layoutManager = object : LinearLayoutManager(
                context, VERTICAL, false
            ) {
                // Returning false blocks vertical scrolling of the task list.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = this@DailyTaskForLock.adapter
        }
    }

    fun getData(){
        // Without READ_CALENDAR nothing loads, and the list keeps its previous contents and
        // visibility.
        if (!hasCalendarPermission()) {
            DebugUtil.e("wfh", "no calendar permission")
            return
        }
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                DailyTaskUtils().getDailyTask(context)
            }
            withContext(Dispatchers.Main){
                // An empty result hides the list but leaves the old adapter data in place.
                if (result.isEmpty()) {
                    recyclerView?.visibility = View.GONE
                }else{
                    recyclerView?.visibility = View.VISIBLE
                    // Clearing before adding replaces the list, so repeated calls never duplicate
                    // tasks.
                    adapter.data.clear()
                    adapter.data.addAll(result)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun openCalendarCard(v: View) {
        JumpUtils.startCalendarApp(context)
        LeftEvent.clickEvent(context, "daily_card")
    }
}
