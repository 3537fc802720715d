package com.tallalix.launcher.lock.utils

/**
 * Compile-time constants are inlined at each use site, so callers must be recompiled when these
 * change.
 */
const val placement_name_1 = "Editorial News 01"
const val placement_recCount = 1
const val placement_organicType = "mix"
