/*
 * Supplies a VipPhoneViewModelFactory built from a given Context.
 */
package com.ixvirex.unionvipfusionclientlib.util

import android.content.Context
import com.ixvirex.unionvipfusionclientlib.VipPhoneViewModelFactory

interface ViewModelFactoryProvider {
    fun provideViewModelFactory(context: Context): VipPhoneViewModelFactory
}
