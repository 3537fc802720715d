/*
 * Holds one power-saver grid cell inflated from super_power_saver_app_icon. It exposes the
 * BubbleTextView icon and the remove button that the adapters toggle in edit mode.
 */
package com.tallalix.launcher.powersaver

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.android.launcher3.BubbleTextView

class AppViewHolder constructor(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.super_power_saver_app_icon, parent, false)
    ) {
    val icon: BubbleTextView = itemView.findViewById(com.bytedance.R.id.icon)
    val remove: ImageView = itemView.findViewById(R.id.remove)
}
