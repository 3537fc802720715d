package com.tallalix.weather.controller;

import android.appwidget.AppWidgetProvider;

/**
 * Receiver of the launcher's own widget action (android.appwidget.action.TALLALIX_WIDGET): its
 * appwidget-provider meta-data names the layout tallalix_weather_widget_nosearchbox, whose root is WeatherWidgetNoSearchbox.
 * The launcher (TallalixWidgetManager) inflates that layout in place, so the receiver itself does
 * no work.
 */
public class WeatherWidgetNoSearchboxProvider extends AppWidgetProvider {
}
