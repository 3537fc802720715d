/*
 * Mutable, serializable record of a task's title, description, location and start and end strings,
 * each nullable.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class DailyTaskEntry(
        var title: String? = null,
        var description: String? = null,
        var eventLocation: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
) : Serializable {
    /**
     * Overrides the generated toString; null fields print as null, e.g. title:null.
     */
    override fun toString(): String {

        return "title:" + title+
                ",description:" + description+
                ",eventLocation:" + eventLocation+
                ",startDate:" + startDate+
                ",endDate:" + endDate
    }
}
