/*
 * Shows one news story on the lock screen, loaded off the main thread and bound into an inflated
 * layout. getData runs NewsUtils.getNews on the IO dispatcher, then on the main thread either
 * shows the empty placeholder or keeps the first entry and calls updateViews. updateViews fills
 * the title, time, publisher and thumbnail, then reports the available and visible events once per
 * entry, using flags stored on that entry. Clicks on the more container or the placeholder open
 * the list screen, and a click on the content opens the stored entry's URL.
 */
package com.tallalix.launcher.lock.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.DDU.launcher.R
import com.android.launcher3.databinding.LockNewsLayoutNewBinding
import com.bumptech.glide.Glide
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.entry.NewsEntry
import com.tallalix.launcher.lock.taboolanew.TaboolaConfig
import com.tallalix.launcher.lock.utils.NewsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsForLockNew : FrameLayout, NotifyNestedScrollView.OnScrollToVisibleListener {
    /**
     * Runs on the main thread so results can touch views directly; onDetachedFromWindow cancels
     * its loads and keeps it for the next attach.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private lateinit var binding: LockNewsLayoutNewBinding
    /**
     * Last entry shown. It is kept across loads, so a later empty result leaves the story on
     * screen instead of switching to the placeholder.
     */
    private var newsEntry: NewsEntry? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Inflated without a parent and then added, so the binding root becomes this FrameLayout's
        // only child. getData and the click handlers read binding, so calling them before
        // inflation finishes throws for the uninitialized lateinit.
        binding = LockNewsLayoutNewBinding.inflate(LayoutInflater.from(context))
        addView(binding.getRoot())

        binding.clickContainer.setOnClickListener(this::onMoreClick)
        binding.tvNone.setOnClickListener(this::onImageClick)
        binding.content.setOnClickListener(this::onContentClick)
    }

    override fun onScrollToVisible(scrollBounds: Rect) {
    }

    private fun onMoreClick(v: View){
        TaboolaConfig.startTabListActivity(context)
        LeftEvent.clickEvent(context, "news_card_more")
    }

    private fun onImageClick(v: View) {
        TaboolaConfig.startTabListActivity(context)
        LeftEvent.clickEvent(context, "news_image")
    }

    private fun onContentClick(v: View){
       // Does nothing until getData has stored an entry.
       newsEntry?.let {
           TaboolaConfig.startBrowser(context, it.details?.url)
           LeftEvent.clickEvent(context, "news_image")
       }
    }

    private fun updateViews() {
        newsEntry?.let {
            // With null details the views keep their previous contents, but the event reporting
            // below still runs for the entry.
            it.details?.let { details ->
                binding.tvTitle.setText(details.name)
                binding.tvTime.setText(TaboolaConfig.parseRfc1123Time(context, details.created))
                binding.tvPublisher.setText(details.branding)
                // Only the first thumbnail is used. The placeholder shows while it loads.
                Glide.with(context).load(details.thumbnail?.firstOrNull()?.url)
                    .placeholder(R.drawable.lock_card_bg)
                    .into(binding.imgNewsIcon)
            }

        }

        newsEntry?.let {
            // The flag lives on the entry, so redrawing the same entry does not report again,
            // while each new entry from getData carries its own flags.
            if(!it.hasReportAvailable){
                DebugUtil.e("wfh", "NewsForLockNew report available")
                NewsUtils.reprotEvent("available", it.events?.available)
                it.hasReportAvailable = true
            }
        }

        newsEntry?.let{
            if(!it.hasReportVisible){
                DebugUtil.e("wfh", "NewsForLockNew report Visible")
                NewsUtils.reprotEvent("visible", it.events?.visible)
                it.hasReportVisible = true
            }
        }
    }

    fun getData(){
        scope.launch {
            val news = withContext(Dispatchers.IO){
                // Passes this view's hashCode along with the context.
                NewsUtils.getNews(context, this@NewsForLockNew.hashCode())
            }

            DebugUtil.e("wfh", "getNews :${news.size}")
            withContext(Dispatchers.Main){
                // Example: a first load returns 3 items, so the first is shown. A later load
                // returns 0 items with newsEntry already set, so neither branch runs and that
                // story stays visible. The placeholder appears only if nothing has ever been
                // shown.
                if(news.isEmpty() && newsEntry == null){
                    binding.tvNone.visibility = View.VISIBLE
                    binding.newsContent.visibility = View.GONE
                }else if(news.isNotEmpty()){
                    binding.tvNone.visibility = View.GONE
                    binding.newsContent.visibility = View.VISIBLE
                    newsEntry = news[0]
                    updateViews()
                }
            }

        }
    }
}
