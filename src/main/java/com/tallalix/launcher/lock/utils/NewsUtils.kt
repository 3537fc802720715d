/*
 * Builds a JSON request for the recommendations API, posts it with a shared OkHttp client and maps
 * each item of each returned placement into a NewsEntry. The session string runs in a loop: it is
 * read before the request, sent inside RequestUser, and written back when the response carries a
 * different one. getNews blocks on the network, while reprotEvent sends its GET in the background
 * and returns at once.
 */
package com.tallalix.launcher.lock.utils

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.DDU.launcher.R
import com.google.gson.Gson
import com.tallalix.launcher.lock.entry.App
import com.tallalix.launcher.lock.entry.Consent
import com.tallalix.launcher.lock.entry.NewsEntry
import com.tallalix.launcher.lock.entry.NewsRequest
import com.tallalix.launcher.lock.entry.NewsResponse
import com.tallalix.launcher.lock.entry.RequestPlacement
import com.tallalix.launcher.lock.entry.RequestUser
import com.tallalix.launcher.lock.entry.ReuqestThumbnail
import com.tallalix.launcher.lock.entry.Source
import com.tallalix.launcher.lock.entry.ViewId
import com.tallalix.launcher.lock.taboolanew.db.NewDatabase
import com.tallalix.launcher.lock.taboolanew.db.TabSession
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Placement requested on every call; each entry keeps the placement name from the response, not
 * this value.
 */
const val PLACEMENT_NAME = "Editorial News 01"
/**
 * Number of items asked for per call by the short getNews overload.
 */
const val placement_recCount = 1
const val placement_organicType = "mix"

/**
 * The left screen's news client: it asks the recommendations API for the placements of a view and
 * turns each recommended item into a NewsEntry. The session the API hands out is kept per source
 * and day in session_table.
 */
object NewsUtils {
    private const val TAG = "NewsUtils"
    const val NEWS_API = "https://api.taboola.com/2.0/json/"
    /**
     * Values for NewsEntry.imgType, chosen in getNews from the shape of the first thumbnail.
     */
    const val IMG_SMALL = 0
    const val IMG_BIG = 1

    /**
     * One client and one Gson are shared by all calls, so OkHttp's connection pool is reused.
     */
    private val client = OkHttpClient()
    private val gson = Gson()

    /** The card's news: PLACEMENT_NAME for the card's view. */
    fun getNews(context: Context, hash: Int): List<NewsEntry> {
        // Uses the fixed source type home and source ID left_screen, so this overload's session is
        // stored under left_screen.
        return getNews(context, "home", "left_screen", placement_recCount, hash.toString())
    }

    /**
     * One request for PLACEMENT_NAME of the source sourceId. The same viewId gives the next
     * items on each call; a new viewId starts over.
     */
    fun getNews(
        context: Context, sourceType: String, sourceId: String, recCount: Int, viewId: String
    ): List<NewsEntry> {
        // The database read, the blocking network call and the insert all run on the calling
        // thread; on Android's main thread the network call throws, and the catch below turns that
        // into an empty list.
        try {
            val sessionDao = NewDatabase.getDatabase(context).sessionDao()
            val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            // With no row for this source and day, the literal init is sent as the session.
            val session = sessionDao.getSession(sourceId, today)?.session ?: "init"
            // A null ANDROID_ID is sent as an empty string.
            val device = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            val request = NewsRequest(
                App(context.getString(R.string.left_news_api_key), "CLIENT", "mobile", Consent()),
                listOf(RequestPlacement(PLACEMENT_NAME, placement_organicType, recCount, ReuqestThumbnail(300, 400))),
                Source(sourceId, sourceType, "https://" + context.packageName + "/" + sourceId),
                RequestUser(device, session),
                ViewId(viewId)
            )
            val url = NEWS_API + context.getString(R.string.left_news_publisher) + "/recommendations.get"
            val body = gson.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaType())
            // use closes the response on every path, including the early return for a failed
            // status.
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    Log.e(TAG, "getNews http ${response.code}")
                    return emptyList()
                }
                // A body that is not valid JSON throws here and ends in the catch with an empty
                // list.
                val newsResponse = gson.fromJson(response.body!!.string(), NewsResponse::class.java)
                val newSession = newsResponse.user?.session
                // Only a non-empty session that differs from the one sent is stored, so an
                // unchanged session causes no write.
                if (!newSession.isNullOrEmpty() && newSession != session) {
                    val tabSession = TabSession()
                    tabSession.name = sourceId
                    tabSession.session = newSession
                    tabSession.dateStr = today
                    sessionDao.insertTabSession(tabSession)
                }
                val result = ArrayList<NewsEntry>()
                newsResponse.placements?.forEach { placement ->
                    placement.list?.forEach { details ->
                        val entry = NewsEntry()
                        // Falls back to the session that was sent when the response has none.
                        entry.session = newSession ?: session
                        entry.name = placement.name
                        entry.id = placement.id
                        entry.ui = placement.ui
                        entry.details = details
                        entry.events = placement.events
                        val thumb = details.thumbnail?.firstOrNull()
                        // The first thumbnail decides the layout: 600x300 gives IMG_BIG since 600
                        // >= 600, while 400x300, or no thumbnail at all, gives IMG_SMALL.
                        entry.imgType = if (thumb != null && thumb.width >= 2 * thumb.height) IMG_BIG else IMG_SMALL
                        result.add(entry)
                    }
                }
                return result
            }
        } catch (e: Exception) {
            Log.e(TAG, "getNews err: $e")
            return emptyList()
        }
    }

    /** Tells the API that a placement was made available or became visible. */
    fun reprotEvent(type: String, url: String?) {
        if (url.isNullOrEmpty()) return
        // The result is only logged on failure, and on success the response is closed so its
        // connection is released.
        client.newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "reprotEvent $type err: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }
}
