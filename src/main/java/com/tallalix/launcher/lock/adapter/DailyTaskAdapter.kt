/*
 * Renders daily task entries in a RecyclerView, each row showing a start-end date text, a title
 * and a dot tinted by row position. Callers fill the public data list directly, and nothing here
 * notifies the adapter of changes. Only the first two entries are ever shown. Tapping any row
 * opens the calendar app and records a click event.
 */
package com.tallalix.launcher.lock.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.entry.DailyTaskEntry
import com.tallalix.launcher.lock.utils.JumpUtils

class DailyTaskAdapter : RecyclerView.Adapter<DailyTaskAdapter.TaskViewHolder>() {
    /**
     * Filled by callers; entries beyond the second are kept but never displayed.
     */
    val data: MutableList<DailyTaskEntry> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.lock_dailytask_item, parent, false)
        // Set once per inflated view, so the action is the same whichever row is tapped.
        itemView.setOnClickListener { v: View -> onCalendarClick(parent, v) }
        return TaskViewHolder(itemView)
    }

    companion object {
        // Opens the calendar app and reports the click on the daily card
        @JvmStatic
        fun onCalendarClick(parent: ViewGroup, view: View) {
            JumpUtils.startCalendarApp(parent.context)
            LeftEvent.clickEvent(parent.context, "daily_card")
        }
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.tvStart.text = data[position].startDate + "-" + data[position].endDate
        holder.tvTitle.text = data[position].title
        // mutate() gives this row its own drawable state, so tinting it leaves the shared resource
        // drawable untouched.
        val drawable = holder.tvStart.context.getDrawable(R.drawable.daily_task_dot)?.mutate()
        when (position) {
            0 -> if (drawable != null) DrawableCompat.setTint(drawable, Color.parseColor("#059FF6"))
            1 -> if (drawable != null) DrawableCompat.setTint(drawable, Color.parseColor("#FA6400"))
            2 -> if (drawable != null) DrawableCompat.setTint(drawable, Color.parseColor("#2698CF"))
        }
        holder.ivDot.setImageDrawable(drawable)
    }

    override fun getItemCount(): Int {
        // Caps rows at two: five entries give 2, one gives 1, an empty list gives 0.
        return if (data.size > 2) {
            2
        } else data.size
    }

    class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvStart: TextView
        val tvTitle: TextView
        val ivDot: ImageView

        init {
            tvStart = itemView.findViewById(R.id.tv_start)
            tvTitle = itemView.findViewById(R.id.tv_title)
            ivDot = itemView.findViewById(R.id.iv_dot)
        }
    }
}
