package com.tallalix.launcher.lock.taboolanew

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import com.DDU.launcher.R
import com.tallalix.freemelite.common.Router
import com.tallalix.launcher.lock.taboolanew.ui.NewsActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Entry points of the news list and helpers its views share: channel titles and item times.
 */
object TaboolaConfig {

    fun startTabListActivity(context: Context) {
        val intent = Intent(context, NewsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startBrowser(context: Context, url: String?) {
        Router.startBrowser(context, url, true, true)
    }

    /**
     * The title shown for a channel key of R.array.default_tab (the same index in
     * R.array.default_tab_title); an unknown key is shown as it is.
     */
    fun getTabTitle(context: Context, name: String): CharSequence {
        val keys = context.resources.getStringArray(R.array.default_tab)
        val titles = context.resources.getStringArray(R.array.default_tab_title)
        val index = keys.indexOf(name)
        return if (index in titles.indices) titles[index] else name
    }

    /**
     * An RFC 1123 date ("Tue, 15 Dec 2026 18:00:00 GMT") as a time relative to now ("3 hours
     * ago"); text in another form is shown as it is.
     */
    fun parseRfc1123Time(context: Context, created: String): CharSequence {
        return try {
            val time = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(created)!!.time
            DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        } catch (e: Exception) {
            created
        }
    }
}
