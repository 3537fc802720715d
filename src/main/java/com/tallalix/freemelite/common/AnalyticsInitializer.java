package com.tallalix.freemelite.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;

import java.util.Collections;
import java.util.List;

/**
 * Starts the analytics backend set by AnalyticsDelegate.preInit. It is run through AppInitializer
 * once the user has agreed to the protocol.
 */
public class AnalyticsInitializer implements Initializer<AnalyticsDelegate> {
    @NonNull
    @Override
    public AnalyticsDelegate create(@NonNull Context context) {
        AnalyticsDelegate.initialize(context);
        return new AnalyticsDelegate();
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
