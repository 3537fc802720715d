package com.tallalix.launcher.lock.taboolanew.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tallalix.launcher.lock.entry.NewsEntry
import com.tallalix.launcher.lock.utils.NewsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the news of one channel page by page. "refresh" starts a new view, so the first page comes
 * again; "loadmore" asks the same view for its next page.
 */
class NewsFragmentViewModel(application: Application) : AndroidViewModel(application) {
    val newsData = MutableLiveData<List<NewsEntry>?>()

    /** The mode of the last answered request: "refresh" or "loadmore". */
    var refresh_type: String = "refresh"

    private var viewId = ""

    fun getNews(type: String, channelId: String, ctx: Context) {
        if (type != "loadmore" || viewId.isEmpty()) {
            viewId = "${channelId}_${System.currentTimeMillis()}"
        }
        val requestViewId = viewId
        viewModelScope.launch {
            val news = withContext(Dispatchers.IO) {
                NewsUtils.getNews(ctx.applicationContext, "section", channelId, PAGE_SIZE, requestViewId)
            }
            refresh_type = type
            newsData.value = news
        }
    }

    companion object {
        const val PAGE_SIZE = 15
    }
}
