// Stand-in for SystemUI's default lock-screen clock provider (system only). Built by
// DefaultClockProvider_Factory from what it is given; no caller asks it for a clock.
package com.android.systemui.shared.clocks;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

public class DefaultClockProvider {
    public final Context ctx;
    public final LayoutInflater layoutInflater;
    public final Resources resources;

    public DefaultClockProvider(Context ctx, LayoutInflater layoutInflater, Resources resources) {
        this.ctx = ctx;
        this.layoutInflater = layoutInflater;
        this.resources = resources;
    }
}
