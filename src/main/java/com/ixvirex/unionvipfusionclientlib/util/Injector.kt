/*
 * Chooses the ViewModelFactoryProvider. An application class implementing the interface supplies
 * its own factory; otherwise a library object builds a VipPhoneViewModelFactory over
 * VipRepository.getInstance and NetworkService.getInstance, ignoring the context.
 */
@file:JvmName("InjectorKt")

package com.ixvirex.unionvipfusionclientlib.util

import android.content.Context
import com.ixvirex.unionvipfusionclientlib.VipPhoneViewModelFactory
import com.ixvirex.unionvipfusionclientlib.data.remote.NetworkService
import com.ixvirex.unionvipfusionclientlib.repository.VipRepository

private object DefaultViewModelFactoryProvider : ViewModelFactoryProvider {
    override fun provideViewModelFactory(context: Context): VipPhoneViewModelFactory =
        VipPhoneViewModelFactory(VipRepository.getInstance(NetworkService.getInstance()))
}

/** The application's own provider when it offers one, else the library's. */
fun Context.getInjector(): ViewModelFactoryProvider =
    applicationContext as? ViewModelFactoryProvider ?: DefaultViewModelFactoryProvider
