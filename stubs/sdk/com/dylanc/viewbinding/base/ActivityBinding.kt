// Stand-in for ViewBindingKTX's ActivityBinding (DylanCaiCoding/ViewBindingKTX, JitPack only, not on Maven Central):
// the activity's ViewBinding type argument is inflated and set as its content.
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB
    fun Activity.setContentViewWithBinding(): View
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private lateinit var inflated: VB

    override val binding: VB
        get() = inflated

    override fun Activity.setContentViewWithBinding(): View {
        inflated = ViewBindingUtil.inflate(this, layoutInflater, null)
        setContentView(inflated.root)
        return inflated.root
    }
}
