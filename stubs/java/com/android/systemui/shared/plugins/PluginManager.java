// Stand-in for SystemUI's plugin manager (system only: no registry serves it). The launcher only
// hands it to ClockRegistry, so it has no members here.
package com.android.systemui.shared.plugins;

public interface PluginManager {
}
