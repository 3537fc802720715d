/*
 * Shows news entries in a RecyclerView, choosing a big or a small row layout by each entry's image
 * type. Both layouts expose the same four views, so a single holder type serves both and binding
 * works the same for either. The adapter owns its list: setData replaces it and redraws every row,
 * while addData appends a page and announces only the new range. Binding formats the item time,
 * loads the first thumbnail with Glide and reports each entry's visible event once, keeping the
 * flag on the entry itself.
 */
package com.tallalix.launcher.lock.taboolanew.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.android.launcher3.databinding.LockNewsItemBigBinding
import com.android.launcher3.databinding.LockNewsItemSmallBinding
import com.bumptech.glide.Glide
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.entry.NewsEntry
import com.tallalix.launcher.lock.taboolanew.TaboolaConfig
import com.tallalix.launcher.lock.utils.NewsUtils

/**
 * The rows of a news channel: a big row (lock_news_item_big) or a small one (lock_news_item_small)
 * as NewsEntry.imgType says. A tap opens the item in the browser.
 */
class NewsAdapter : RecyclerView.Adapter<NewsAdapter.NewsVh>() {

    val data: MutableList<NewsEntry> = ArrayList()

    class NewsVh(
        view: View,
        val title: TextView,
        val publisher: TextView,
        val time: TextView,
        val icon: ImageView
    ) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = data[position].imgType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsVh {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than IMG_BIG, including an unknown one, gets the small layout.
        val vh = if (viewType == NewsUtils.IMG_BIG) {
            val b = LockNewsItemBigBinding.inflate(inflater, parent, false)
            NewsVh(b.root, b.tvTitle, b.tvPublisher, b.tvTime, b.imgNewsIcon)
        } else {
            val b = LockNewsItemSmallBinding.inflate(inflater, parent, false)
            NewsVh(b.root, b.tvTitle, b.tvPublisher, b.tvTime, b.imgNewsIcon)
        }
        vh.itemView.setOnClickListener {
            // The position is read at tap time, so a recycled holder opens the item it currently
            // shows. While a layout change is pending, NO_POSITION (-1) fails the check and the
            // tap is ignored.
            val position = vh.bindingAdapterPosition
            if (position > RecyclerView.NO_POSITION) {
                TaboolaConfig.startBrowser(it.context, data[position].details?.url)
                LeftEvent.clickEvent(it.context, LeftEvent.NEWS_ITEM)
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: NewsVh, position: Int) {
        val entry = data[position]
        val details = entry.details
        // An entry without details still takes a row. Its texts are blanked and any Glide load
        // still running into the recycled view is cancelled before the placeholder is set, so an
        // image from the previous row cannot arrive late.
        if (details == null) {
            holder.title.text = ""
            holder.publisher.text = ""
            holder.time.text = ""
            Glide.with(holder.icon.context).clear(holder.icon)
            holder.icon.setImageResource(R.drawable.lock_card_bg)
            return
        }
        holder.title.text = details.name
        holder.publisher.text = details.branding
        holder.time.text = TaboolaConfig.parseRfc1123Time(holder.time.context, details.created)
        // A null or empty thumbnail list passes null to Glide, which leaves the placeholder shown.
        Glide.with(holder.icon.context).load(details.thumbnail?.firstOrNull()?.url)
            .placeholder(R.drawable.lock_card_bg)
            .into(holder.icon)
        // Each entry reports once that it became visible.
        if (!entry.hasReportVisible) {
            // The flag is stored on the entry, not on the holder, so rebinding the same entry, for
            // example by scrolling back, does not report it again.
            NewsUtils.reprotEvent("visible", entry.events?.visible)
            entry.hasReportVisible = true
        }
    }

    override fun getItemCount(): Int = data.size

    fun setData(list: List<NewsEntry>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<NewsEntry>) {
        val start = data.size
        data.addAll(list)
        // New rows are announced from the old size. With 15 rows and a page of 15, for example,
        // positions 15 to 29 are announced.
        notifyItemRangeInserted(start, list.size)
    }
}
