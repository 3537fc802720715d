// Stand-in for SystemUI's clock registry (system only). Built by ClockRegistry_Factory from what it
// is given; no caller asks it for a clock.
package com.android.systemui.shared.clocks;

import android.content.Context;
import android.os.Handler;

import com.android.systemui.shared.plugins.PluginManager;

public class ClockRegistry {
    public final Context context;
    public final PluginManager pluginManager;
    public final Handler handler;
    public final DefaultClockProvider defaultClockProvider;

    public ClockRegistry(Context context, PluginManager pluginManager, Handler handler,
            DefaultClockProvider defaultClockProvider) {
        this.context = context;
        this.pluginManager = pluginManager;
        this.handler = handler;
        this.defaultClockProvider = defaultClockProvider;
    }
}
