/*
 * Serializable value wrapping the list of strings named packages.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class WhiteListData(
    val packages: List<String>,
) : Serializable
