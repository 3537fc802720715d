/*
 * Holds analytics event name stems and sends them through AnalyticsDelegate, appending "_click" or
 * "_show" to the stem and logging each call through DebugUtil first.
 */
package com.tallalix.launcher.lock

import android.content.Context

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate
import com.tallalix.freemelite.common.debug.DebugUtil

object LeftEvent {
    // common event
    const val SHOW_EVENT = "_show"
    const val CLICK_EVENT = "_click"
    /**
     * Stems are passed as event and the suffix is added by the methods below, so CONTACT_CARD with
     * clickEvent is sent as "contact_card_click".
     */
    const val RECENT_APP = "recent_app"
    const val PHONE_MANAGER_CARD = "phone_manager_card"
    const val CONTACT_CARD = "contact_card"
    const val RECENT_CARD = "recent_card"
    const val DAILY_CARD = "daily_card"
    const val WEATHER_CARD = "weather_card"
    const val SEARCH_BAR = "search"
    const val NEWS_CARD = "news_card_v2"
    const val NEWS_CARD_MORE = "news_card_more"
    const val SETTING_ICON = "setting_icon"

    /**
     * Settings stems, sent when a matching switch changes, such as "s_weather_click".
     */
    const val S_CONTACT = "s_contact"
    const val S_RECENT_APP = "s_recent_app"
    const val S_WEATHER = "s_weather"
    const val S_DAILY = "s_daily"

    // for news module
    const val NEWS_ITEM = "news_item"
    const val NEWS_ACTIVITY = "news_activity"
    const val NEWS_IMAGE = "news_image"

    fun clickEvent(context: Context, event: String) {
        DebugUtil.e("wfh", "LeftEvent clickEvent:$event")
        AnalyticsDelegate.onEvent(context, event + CLICK_EVENT)
    }

    fun showEvent(context: Context, event: String) {
        DebugUtil.e("wfh", "LeftEvent showEvent:$event")
        AnalyticsDelegate.onEvent(context, event + SHOW_EVENT)
    }


    /**
     * Same event name as the two-argument clickEvent, but forwards map as event parameters.
     */
    fun clickEvent(context: Context, event: String, map: Map<String, String>) {
        DebugUtil.e("wfh", "LeftEvent clickEvent:$event,map:$map")
        AnalyticsDelegate.onEvent(context, event + CLICK_EVENT, map)
    }
}
