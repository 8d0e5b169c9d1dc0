/*
 * Base fragment that inflates its view binding through FragmentBindingDelegate in onCreateView,
 * runs initView, initListener and initData in that order, and returns the root view.
 */
package com.evdador.adextraction.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

abstract class BaseFragment<VB : ViewBinding> : Fragment(),
    FragmentBinding<VB> by FragmentBindingDelegate() {

    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The hooks run here, before onViewCreated, but after the binding is inflated, so they can
        // already use it.
        val view = createViewWithBinding(inflater, container)
        initView()
        initListener()
        initData()
        return view
    }
}
