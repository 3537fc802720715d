/*
 * Reads today's events from the calendar provider and turns each one into a DailyTaskEntry whose
 * times are shown as hours and minutes. The day bounds come from the device's current time zone,
 * and rows are sorted by start time.
 */
package com.tallalix.launcher.lock.utils

import android.content.Context
import android.provider.CalendarContract

import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.launcher.lock.entry.DailyTaskEntry

import java.text.Format
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class DailyTaskUtils {

    val eventsUri: String = "content://com.android.calendar/events"

    /**
     * Returns only events that both start and end within today, from 00:00:00.000 to 23:59:59.999
     * local time; an event that crosses midnight at either end is left out.
     */
    fun getDailyTask(context: Context): List<DailyTaskEntry> {
        val currentTime = Calendar.getInstance()
        val year: Int = currentTime.get(Calendar.YEAR)
        val month: Int = currentTime.get(Calendar.MONTH)
        val day: Int = currentTime.get(Calendar.DAY_OF_MONTH)
        // Calendar.set leaves the MILLISECOND field unchanged, so it is set for each bound.
        currentTime.set(year, month, day, 0, 0, 0)
        currentTime.set(Calendar.MILLISECOND, 0)
        val startTime = currentTime.timeInMillis
        currentTime.set(year, month, day, 23, 59, 59)
        currentTime.set(Calendar.MILLISECOND, 999)
        val endTime = currentTime.timeInMillis

        // A null cursor, for example when the provider is unavailable, gives an empty list.
        val cursor = context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI, arrayOf(
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND
            ), "(dtstart >= ? AND dtend <= ?)", arrayOf(
                startTime.toString(),
                endTime.toString()
            ), "dtstart ASC"
        )
        val mListDailyTaskEntry: MutableList<DailyTaskEntry> = ArrayList()
        // Formats epoch milliseconds in the default time zone, so an event from 09:30 to 10:15
        // gives startDate "09:30" and endDate "10:15".
        val sdf: Format = SimpleDateFormat("HH:mm")
        cursor?.use {
            while (it.moveToNext()) {
                // A bad row, such as one with a missing column, is logged and skipped, and the
                // rest of the list is still built.
                try {
                    val title = it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                    val desc =
                        it.getString(it.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                    val startMils =
                        it.getLong(it.getColumnIndex(CalendarContract.Events.DTSTART))
                    val endMils =
                        it.getLong(it.getColumnIndex(CalendarContract.Events.DTEND))
                    val dailyTaskEntry = DailyTaskEntry()
                    dailyTaskEntry.title = title
                    dailyTaskEntry.description = desc
                    dailyTaskEntry.startDate = sdf.format(startMils)
                    dailyTaskEntry.endDate = sdf.format(endMils)
                    DebugUtil.e("wfh", "dailyTaskEntry：$dailyTaskEntry")
                    mListDailyTaskEntry.add(dailyTaskEntry)
                } catch (e: Exception) {
                    DebugUtil.e("Wfh", "getDailyTask error :" + e.message)
                }
            }
        }
        return mListDailyTaskEntry
    }
}
