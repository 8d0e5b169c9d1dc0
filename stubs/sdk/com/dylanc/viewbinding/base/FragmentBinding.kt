// Stand-in for ViewBindingKTX's FragmentBinding (DylanCaiCoding/ViewBindingKTX, JitPack only, not on Maven Central):
// the fragment's ViewBinding type argument is inflated for its view.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private lateinit var inflated: VB

    override val binding: VB
        get() = inflated

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        inflated = ViewBindingUtil.inflate(this, inflater, container)
        return inflated.root
    }
}
