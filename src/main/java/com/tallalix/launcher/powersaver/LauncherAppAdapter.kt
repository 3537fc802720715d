/*
 * Binds a list of workspace items to AppViewHolder cells for the power-saver home screen. A
 * WorkspaceAddPlaceHolderItemInfo is drawn as an "add" tile that opens AppPickerDialog. Any other
 * item is bound from its workspace data and launched on tap. While inEdit is true, taps launch
 * nothing and show a warning toast instead.
 */
package com.tallalix.launcher.powersaver

import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.android.launcher3.Launcher
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.tallalix.launcher.powersaver.SuperPowerSaver.WorkspaceAddPlaceHolderItemInfo

open class LauncherAppAdapter : RecyclerView.Adapter<AppViewHolder>() {

    /**
     * Filled and changed by callers, while getItemCount and binding read it directly, so every
     * change needs a matching RecyclerView notify call.
     */
    val dataList = mutableListOf<WorkspaceItemInfo>()
    var inEdit = false

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = dataList[position]
        if (app is WorkspaceAddPlaceHolderItemInfo) {
            holder.icon.apply {
                tag = app
                setText(R.string.folder_add)
                setIcon(app.newIcon(context))
            }
        } else {
            holder.icon.applyFromWorkspaceItem(app)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(parent).apply {
            val params = icon.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            icon.layoutParams = params
            // Replaces only the vertical padding, with 20 pixels each, and keeps the layout's
            // horizontal padding.
            icon.setPadding(icon.paddingLeft, 20, icon.paddingRight, 20)
            icon.setOnClickListener {
                if (inEdit) {
                    Toast.makeText(it.context, R.string.power_saver_warning_open_app_in_edit, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Reads the item back from the view's tag, which binding sets for the placeholder
                // tile.
                val app = it.tag as WorkspaceItemInfo
                if (app is WorkspaceAddPlaceHolderItemInfo) {
                    AppPickerDialog(it.context).show()
                } else {
                    Launcher.getLauncher(it.context).startActivitySafely(null, app.intent, app)
                }
            }
        }
    }

}
