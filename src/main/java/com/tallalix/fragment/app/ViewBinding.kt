/*
 * Creates the binding delegate from the reified binding class, as in val binding by
 * viewBinding<SomeBinding>().
 */
package com.tallalix.fragment.app

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> Fragment.viewBinding(
    noinline bind: ((View) -> VB)? = null
) = FragmentViewBindingDelegate(VB::class.java, bind)
