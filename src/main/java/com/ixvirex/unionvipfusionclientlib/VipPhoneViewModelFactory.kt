/*
 * Builds a VipPhoneViewModel over the given repository for every create call, whatever class is
 * asked for, and casts it to the requested type.
 */
package com.ixvirex.unionvipfusionclientlib

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixvirex.unionvipfusionclientlib.repository.VipRepository
import com.ixvirex.unionvipfusionclientlib.ui.VipPhoneViewModel

class VipPhoneViewModelFactory(private val repository: VipRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VipPhoneViewModel(repository) as T
}
