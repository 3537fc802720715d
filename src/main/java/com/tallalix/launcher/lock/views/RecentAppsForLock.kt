/*
 * Shows a lock-screen strip of up to five recent apps as a row of clickable items. getData fetches
 * entries on the IO dispatcher through RecentUtils. It then, on the main thread, hides the view
 * when the result is empty, replaces recentEntries and calls populateItems to rebuild the row.
 * container is only set in onFinishInflate, so populateItems adds nothing before inflation. show
 * and hide toggle shown, which together with visibility gates the "recent_card" show event.
 */
package com.tallalix.launcher.lock.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.DDU.launcher.R
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.entry.RecentEntry
import com.tallalix.launcher.lock.utils.JumpUtils
import com.tallalix.launcher.lock.utils.RecentUtils
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentAppsForLock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var container: LinearLayout? = null
    private var shown: Boolean = false

    /**
     * Only when this is true does getData's change from GONE to VISIBLE log a "recent_card" show
     * event.
     */
    var afterPermission = false
    /**
     * Detach cancels only this scope's children, not the scope itself, so getData can launch again
     * after reattach.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var recentEntries = CopyOnWriteArrayList<RecentEntry>()

    /**
     * Each read inflates a fresh, parentless lock_recentview_item, so every call returns a new
     * unbound view; it serves both as the base for bound items and as blank filler.
     */
    private val emptyView: View
        get() {
            val li =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            return li.inflate(R.layout.lock_recentview_item, null, false)
        }

    fun afterPermission() {
        afterPermission = true
    }

    /**
     * index must be below recentEntries.size or the list access throws; populateItems only calls
     * this within that range. A null icon leaves the layout's own image in place.
     */
    fun bindItemView(index: Int): View {
        val view = emptyView
        val recentApp: RecentEntry? = recentEntries[index]
        if (recentApp !== null) {
            val ico = recentApp.icon
            if (ico != null) {
                val imageView = view.findViewById<ImageView>(R.id.imageView)
                imageView.setImageBitmap(ico)
            }

            val textView = view.findViewById<TextView>(R.id.textView)
            textView.text = recentApp.name
            setItemClickListener(view, recentApp, index)
        }
        return view
    }

    /**
     * pos is the slot index, sent as a string under the "pos" key with the click event.
     */
    private fun setItemClickListener(view: View, recentApp: RecentEntry, pos: Int) {
        view.setOnClickListener {
            JumpUtils.startRecentActivity(context, recentApp.pkg, recentApp.userId)
            val mp = HashMap<String, String>()
            mp["pos"] = pos.toString()
            LeftEvent.clickEvent(context, "recent_app", mp)
        }
    }

    private fun populateItems() {
        container?.removeAllViews()
        // The row always gets MaxShown slots; for example, 3 entries bind slots 0 to 2 and leave
        // slots 3 and 4 blank, so spacing stays fixed.
        for (i in 0 until MaxShown) {
            val view: LinearLayout = if (i < recentEntries.size) {
                // The cast relies on lock_recentview_item's root being a LinearLayout.
                bindItemView(i) as LinearLayout
            } else {
                emptyView as LinearLayout
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Inner slots weigh 2 and the two edge slots 1, so five slots split width 1:2:2:2:1
            // out of 8, with the ends pinned to START and END.
            layoutParams.weight = 2f
            if (i == 0) {
                layoutParams.weight = 1f
                view.gravity = Gravity.START
            }

            if (i == MaxShown - 1) {
                layoutParams.weight = 1f
                view.gravity = Gravity.END
            }

            container?.addView(view, layoutParams)
        }
    }

    fun getData() {
        scope.launch {
            val recentApps = withContext(Dispatchers.IO) {
                RecentUtils.getRecentEntries(context, MaxShown)
            }
            withContext(Dispatchers.Main) {
                // Read before visibility changes so the show event fires only on a GONE-to-VISIBLE
                // change.
                val prevVisibility = visibility
                if (recentApps.isEmpty()) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    if ((prevVisibility == GONE) && afterPermission) {
                        LeftEvent.showEvent(context, "recent_card")
                    }
                }

                recentEntries.clear()
                recentEntries.addAll(recentApps)
                populateItems()
            }
        }
    }

    fun hide() {
        shown = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the scope's children stops a pending getData load, so it never touches views
        // after detach.
        scope.coroutineContext.cancelChildren()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.lock_recentview, this)
        container = v.findViewById(R.id.container)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Regaining focus while shown and visible logs the show event again.
        if (visibility == VISIBLE && shown) {
            if (hasWindowFocus) {
                LeftEvent.showEvent(context, "recent_card")
            }
        }
    }

    /**
     * Passing isActivity as true skips the immediate event, leaving onWindowFocusChanged to report
     * it once focus arrives.
     */
    fun show(isActivity: Boolean = false) {
        shown = true
        if (visibility == VISIBLE && !isActivity) {
            LeftEvent.showEvent(context, "recent_card")
        }
    }

    companion object {
        private const val MaxShown = 5
    }
}
