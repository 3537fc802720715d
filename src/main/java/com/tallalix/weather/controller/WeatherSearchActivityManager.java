package com.tallalix.weather.controller;

import android.app.Activity;
import android.content.Context;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.weather.CityProviderPartner;
import com.tallalix.weather.interfaces.WeatherSearchListenerManager;
import com.tallalix.weather.model.CityInfo;

import java.util.List;

/**
 * Runs a city search in the bundled city database off the main thread and hands the result to the
 * search screen's listener on the main thread.
 */
public class WeatherSearchActivityManager {

    public void doSearch(final Activity activity, final String input) {
        final Context context = activity.getApplicationContext();
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                CityProviderPartner.copyCityDatabase(context);
                final List<CityInfo> cityInfos = CityProviderPartner.getCityByMoHu(context, input);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cityInfos.isEmpty()) {
                            WeatherSearchListenerManager.setUpViewWhenFail();
                        } else {
                            WeatherSearchListenerManager.setUpViewWhenSuccessful(cityInfos);
                        }
                    }
                });
            }
        });
    }
}
