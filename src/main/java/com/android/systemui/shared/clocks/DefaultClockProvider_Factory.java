/*
 * Builds DefaultClockProvider instances for dependency injection from three providers: a Context,
 * a LayoutInflater and Resources. get() resolves each provider once per call and passes the values
 * to newInstance, which invokes the DefaultClockProvider constructor. create() only wraps the
 * providers in a new factory.
 */
package com.android.systemui.shared.clocks;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.android.systemui.dagger.qualifiers.Main")
@ScopeMetadata
@DaggerGenerated
public final class DefaultClockProvider_Factory implements Factory<DefaultClockProvider> {
    private final Provider<Context> ctxProvider;
    private final Provider<LayoutInflater> layoutInflaterProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Parameters come in the order context, inflater, resources, and that order must stay aligned
     * with newInstance and the constructor it calls.
     */
    public DefaultClockProvider_Factory(Provider<Context> provider, Provider<LayoutInflater> provider2, Provider<Resources> provider3) {
        this.ctxProvider = provider;
        this.layoutInflaterProvider = provider2;
        this.resourcesProvider = provider3;
    }

    public static DefaultClockProvider_Factory create(Provider<Context> provider, Provider<LayoutInflater> provider2, Provider<Resources> provider3) {
        return new DefaultClockProvider_Factory(provider, provider2, provider3);
    }

    public static DefaultClockProvider newInstance(Context context, LayoutInflater layoutInflater, Resources resources) {
        return new DefaultClockProvider(context, layoutInflater, resources);
    }

    @Override // javax.inject.Provider
    public DefaultClockProvider get() {
        // Nothing is cached, so each call yields a new DefaultClockProvider.
        return newInstance(this.ctxProvider.get(), this.layoutInflaterProvider.get(), this.resourcesProvider.get());
    }
}
