/*
 * Response body shape returned by both ApiService calls.
 */
package com.tallalix.statistic.model

import androidx.annotation.Keep

@Keep
data class Results(val code: Int, val data: String)
