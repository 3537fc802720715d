/*
 * Binds a fragment's view to a ViewBinding the first time the delegated property is read. The
 * binding is cached until the fragment's view lifecycle owner becomes null, which means the view
 * is destroyed. Reading the property before a view exists throws IllegalStateException.
 */
package com.tallalix.fragment.app

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val bind: ((View) -> VB)? = null,
) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }
        if (thisRef.view == null) {
            throw IllegalStateException("Should not attempt to get bindings when it might not be available")
        }
        // An explicit bind function takes priority; otherwise the static bind(View) method of
        // clazz is called by reflection.
        val b: VB = (bind?.invoke(thisRef.requireView())) ?: clazz
            .getMethod("bind", View::class.java)
            .invoke(null, thisRef.requireView()) as VB
        binding = b
        // observeForever at once delivers the current owner, which is not null here, so only a
        // later null clears the cache and removes this observer.
        thisRef.viewLifecycleOwnerLiveData.observeForever(object : Observer<LifecycleOwner?> {
            override fun onChanged(owner: LifecycleOwner?) {
                if (owner == null) {
                    binding = null
                    thisRef.viewLifecycleOwnerLiveData.removeObserver(this)
                }
            }
        })
        return binding!!
    }
}
