/*
 * Serializable record, kept from shrinking, pairing an API key, origin and type with a Consent.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class App(
    val apiKey: String,
    val origin: String,
    val type: String,
    val consent: Consent
) : Serializable
