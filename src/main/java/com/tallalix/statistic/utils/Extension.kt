/*
 * Checks whether the current context's package name equals deskpkg.
 */
package com.tallalix.statistic.utils

import android.content.Context

val deskpkg = "com.DDU.launcher"

fun Context.isDesk(): Boolean = packageName == deskpkg
