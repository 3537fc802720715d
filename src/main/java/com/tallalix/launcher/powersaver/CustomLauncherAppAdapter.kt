/*
 * Extends LauncherAppAdapter with removal in edit mode. While inEdit is true, each real item shows
 * a remove button, and a tap moves that item from dataList into toRemove and animates its removal
 * from the grid.
 */
package com.tallalix.launcher.powersaver

import android.view.View
import android.view.ViewGroup
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.tallalix.launcher.powersaver.SuperPowerSaver.WorkspaceAddPlaceHolderItemInfo
import kotlin.math.abs

class CustomLauncherAppAdapter : LauncherAppAdapter() {
    val toRemove = mutableListOf<WorkspaceItemInfo>()

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val app = dataList[position]
        holder.remove.visibility = if (inEdit && app !is WorkspaceAddPlaceHolderItemInfo) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Each holder keeps the time of its last accepted tap, and taps within 500 ms of it
            // are ignored. For example, after a tap accepted at 1000 ms, a tap at 1300 ms is
            // dropped and a tap at 1600 ms is accepted.
            var clickRemoveTime = 0L
            remove.setOnClickListener {
                if (abs(clickRemoveTime - System.currentTimeMillis()) <= 500) {
                    return@setOnClickListener
                }
                clickRemoveTime = System.currentTimeMillis()
                toRemove.add(dataList.removeAt(bindingAdapterPosition))
                notifyItemRemoved(bindingAdapterPosition)
            }
        }
    }
}
