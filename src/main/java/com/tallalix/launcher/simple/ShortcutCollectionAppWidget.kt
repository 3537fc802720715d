package com.tallalix.launcher.simple

import android.appwidget.AppWidgetProvider

/**
 * 本控件可用于在桌面上放置一组常用快捷功能控件.
 *
 */
class ShortcutCollectionAppWidget : AppWidgetProvider()
