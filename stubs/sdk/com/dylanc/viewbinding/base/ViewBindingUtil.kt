// Stand-in for ViewBindingKTX's ViewBindingUtil (DylanCaiCoding/ViewBindingKTX, JitPack only, not on Maven Central):
// inflates the ViewBinding named as a type argument of the owner's class by reflection.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflate(genericOwner, LayoutInflater.from(parent.context), parent)

    /** With a null parent calls `VB.inflate(LayoutInflater)`, else `VB.inflate(LayoutInflater, parent, false)`. */
    @Suppress("UNCHECKED_CAST")
    internal fun <VB : ViewBinding> inflate(genericOwner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
        val bindingClass = bindingClassOf(genericOwner)
        try {
            return if (parent == null) {
                bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } else {
                bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false)
            } as VB
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    // The first type argument that is a ViewBinding class, walking up from the owner's class.
    private fun bindingClassOf(genericOwner: Any): Class<*> {
        var type: Class<*>? = genericOwner.javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                for (argument in superType.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) return argument
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("${genericOwner.javaClass.name} names no ViewBinding type argument")
    }
}
