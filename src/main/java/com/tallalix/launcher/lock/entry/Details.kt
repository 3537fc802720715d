/*
 * Immutable Serializable record for one content item, holding text fields, view and duration
 * counts, thumbnails and category labels.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Details(
        val description: String,
        val type: String,
        val name: String,
        val created: String,
        val branding: String,
        val views: Int,
        val duration: Int,
        val thumbnail: List<Thumbnail>,
        val categories: List<String>,
        val id: String,
        val origin: String,
        val url: String
) : Serializable
