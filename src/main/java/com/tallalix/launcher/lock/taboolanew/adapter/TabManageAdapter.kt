/*
 * Backs a RecyclerView list of tabs in which each row shows a check image, selected when the
 * item's show flag is set, next to a title resolved through TaboolaConfig.getTabTitle. setData
 * replaces the whole backing list and redraws every row. A tap on a row's check view only reports
 * the current item and its position to clickItem. The adapter never changes show itself, so a
 * row's look changes only after the caller passes a new list to setData.
 */
package com.tallalix.launcher.lock.taboolanew.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.DDU.launcher.R
import com.tallalix.launcher.lock.taboolanew.TaboolaConfig
import com.tallalix.launcher.lock.taboolanew.db.TabsItem

class TabManageAdapter(
    val clickItem: (TabsItem, Int) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: MutableList<TabsItem> = mutableListOf()

    open class ManageVh(view: View) : RecyclerView.ViewHolder(view) {
        val tabCheck: ImageView = view.findViewById(R.id.tab_check)
        val tabName: TextView = view.findViewById(R.id.tab_name)
    }

    private fun onTabCheckClick(vh: ManageVh, adapter: TabManageAdapter, view: View) {
        val adapterPosition = vh.bindingAdapterPosition
        // bindingAdapterPosition is NO_POSITION (-1) while the holder is detached or the data is
        // mid-update, so this check drops such taps rather than indexing data with -1.
        if (adapterPosition > RecyclerView.NO_POSITION) {
            adapter.clickItem(data[adapterPosition], adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ManageVh
        // Only show == 1 marks the row as selected; any other value, such as 0 or 2, draws it
        // unselected.
        vh.tabCheck.isSelected = data[position].show == 1
        vh.tabName.text = TaboolaConfig.getTabTitle(vh.tabName.context.applicationContext,
            data[position].name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.news_manage_tab_item, parent, false)
        val vh = ManageVh(itemView)
        itemView.findViewById<View>(R.id.tab_check).setOnClickListener {
            onTabCheckClick(vh, this, it)
        }
        return vh
    }

    fun setData(items: List<TabsItem>) {
        this.data.clear()
        this.data.addAll(items)
        notifyDataSetChanged()
    }
}
