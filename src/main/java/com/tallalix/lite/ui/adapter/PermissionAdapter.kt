/*
 * Shows a list of PermissionInfo rows in a RecyclerView and diffs each submitted list so only
 * changed rows are rebound. onCreateViewHolder inflates one row binding per holder.
 * onBindViewHolder fills that row's icon, title and description from the item at its position. The
 * icon comes either straight from its resource id or from the overridable tint hook.
 */
package com.tallalix.lite.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallalix.lite.privacy.databinding.PrivacyItemPermissionBinding
import com.tallalix.lite.ui.dialog.PermissionInfo

/**
 * The permission rows of the privacy dialog: icon, title and description. Icons with autoTint go
 * through [tint], which the dialog overrides with its theme colour.
 */
open class PermissionAdapter :
    ListAdapter<PermissionInfo, PermissionAdapter.VH>(object : DiffUtil.ItemCallback<PermissionInfo>() {
        /**
         * Rows are matched by title resource alone, so two items with the same titleId count as
         * one row, and their remaining fields are then compared by the next callback.
         */
        override fun areItemsTheSame(oldItem: PermissionInfo, newItem: PermissionInfo) = oldItem.titleId == newItem.titleId
        /**
         * Compares through PermissionInfo's equals; when it reports a difference, the matched row
         * is rebound in place.
         */
        override fun areContentsTheSame(oldItem: PermissionInfo, newItem: PermissionInfo) = oldItem == newItem
    }) {

    class VH(val binding: PrivacyItemPermissionBinding) : RecyclerView.ViewHolder(binding.root)

    // Returns null by default, so unless a subclass overrides this, an autoTint row gets a null
    // drawable and its icon is cleared.
    open fun tint(iconId: Int): Drawable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(PrivacyItemPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val info = getItem(position)
        with(holder.binding) {
            // autoTint picks the path: the hook receives the raw icon id and returns a ready
            // drawable, while other rows load the resource unchanged.
            if (info.autoTint) {
                ivIcon.setImageDrawable(tint(info.iconId))
            } else {
                ivIcon.setImageResource(info.iconId)
            }
            tvTitle.setText(info.titleId)
            tvDesc.setText(info.descId)
        }
    }
}
