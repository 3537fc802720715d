/*
 * Builds ClockRegistry instances for dependency injection. The constructor stores four dependency
 * providers. get() pulls a value from each provider and passes them to newInstance, which calls
 * the ClockRegistry constructor. create() wraps providers in a new factory, while newInstance()
 * takes dependencies that are already resolved.
 */
package com.android.systemui.shared.clocks;

import android.content.Context;
import android.os.Handler;

import com.android.systemui.shared.plugins.PluginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.android.systemui.dagger.qualifiers.Main")
@ScopeMetadata
@DaggerGenerated
public final class ClockRegistry_Factory implements Factory<ClockRegistry> {
    private final Provider<Context> contextProvider;
    private final Provider<DefaultClockProvider> defaultClockProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<PluginManager> pluginManagerProvider;

    /**
     * Parameters come in the order context, plugin manager, handler, default clock provider,
     * matching newInstance and the ClockRegistry constructor rather than the alphabetical field
     * order above.
     */
    public ClockRegistry_Factory(Provider<Context> provider, Provider<PluginManager> provider2, Provider<Handler> provider3, Provider<DefaultClockProvider> provider4) {
        this.contextProvider = provider;
        this.pluginManagerProvider = provider2;
        this.handlerProvider = provider3;
        this.defaultClockProvider = provider4;
    }

    public static ClockRegistry_Factory create(Provider<Context> provider, Provider<PluginManager> provider2, Provider<Handler> provider3, Provider<DefaultClockProvider> provider4) {
        return new ClockRegistry_Factory(provider, provider2, provider3, provider4);
    }

    public static ClockRegistry newInstance(Context context, PluginManager pluginManager, Handler handler, DefaultClockProvider defaultClockProvider) {
        return new ClockRegistry(context, pluginManager, handler, defaultClockProvider);
    }

    @Override // javax.inject.Provider
    public ClockRegistry get() {
        // Every call to get() asks each provider again and creates a new ClockRegistry, so this
        // factory caches nothing.
        return newInstance(this.contextProvider.get(), this.pluginManagerProvider.get(), this.handlerProvider.get(), this.defaultClockProvider.get());
    }
}
