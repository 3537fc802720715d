/*
 * Declares an app widget provider without overrides, keeping AppWidgetProvider's default behavior.
 */
package com.tallalix.launcher.lock

import android.appwidget.AppWidgetProvider

class LockLeftWidgetProvider :AppWidgetProvider()
