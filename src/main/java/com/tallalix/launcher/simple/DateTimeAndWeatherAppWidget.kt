package com.tallalix.launcher.simple

import android.appwidget.AppWidgetProvider

/**
 * 本控件为Simple Launcher首页的时钟与天气控件实现类.
 *
 */
class DateTimeAndWeatherAppWidget : AppWidgetProvider()
