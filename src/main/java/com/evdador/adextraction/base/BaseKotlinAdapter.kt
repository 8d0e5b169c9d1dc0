/*
 * Base for BaseQuickAdapter lists in which each holder wraps a ViewBinding. inflateWithGeneric
 * picks the binding class from the adapter's VB type argument and inflates it into the parent.
 */
package com.evdador.adextraction.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * 支持Kotlin的Adapter基类
 */
abstract class BaseKotlinAdapter<T, out VB : ViewBinding> :
    BaseQuickAdapter<T,BaseKotlinAdapter.BaseBindingHolder>() {

    /**
     * The binding is stored with the type ViewBinding, so code that binds items casts it to the
     * concrete binding class.
     */
    class BaseBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseBindingHolder {
        return BaseBindingHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

}
