package com.tallalix.launcher.lock.entry

import annotations.DataModel
import java.io.Serializable

/**
 * Serializable lets an App be put in a Bundle or Intent extra.
 */
@DataModel
data class App(
    val apiKey: String,
    val origin: String,
    val type: String,
    val consent: Consent
) : Serializable
