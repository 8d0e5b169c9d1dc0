/*
 * Inflates the subclass's ViewBinding by reflection and sets up the dialog window from a
 * DialogPosition. Kotlin runs initializers in declaration order, so the binding property is set
 * before the init block uses it as content. bindingClass finds the binding class by walking the
 * generic superclasses.
 */
package base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.evdador.adextraction.R
import java.lang.reflect.ParameterizedType

/**
 * Dialog whose content is the ViewBinding named by the subclass's type argument. The binding and
 * the window (gravity, width, animation of [DialogPosition]) are ready when the constructor returns.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, position: DialogPosition) : Dialog(context) {

    enum class DialogPosition { TOP, BOTTOM, ALPHA, NO }

    /**
     * Calls the generated static inflate(LayoutInflater) of the binding class; the dialog's
     * layoutInflater is usable because Dialog's constructor has already run.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB = bindingClass().getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB

    init {
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val sheet = position == DialogPosition.TOP || position == DialogPosition.BOTTOM
        setWidth(if (sheet) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(
            when (position) {
                DialogPosition.TOP -> Gravity.TOP
                DialogPosition.BOTTOM -> Gravity.BOTTOM
                else -> Gravity.CENTER
            }
        )
        when (position) {
            DialogPosition.TOP -> window?.setWindowAnimations(R.style.TopInputTopOutput)
            DialogPosition.BOTTOM -> window?.setWindowAnimations(R.style.BottomInputBottomOutput)
            DialogPosition.ALPHA -> window?.setWindowAnimations(R.style.InOutAlpha)
            DialogPosition.NO -> {}
        }
    }

    private fun bindingClass(): Class<*> {
        var type = javaClass.genericSuperclass
        // Climbs one superclass per pass until it reaches BaseBindingDialog<X>. For FooDialog :
        // BaseBindingDialog<FooBinding> it stops at once and returns FooBinding; if that argument
        // is a type variable, the Class cast throws ClassCastException.
        while (!(type is ParameterizedType && type.rawType == BaseBindingDialog::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return (type as ParameterizedType).actualTypeArguments[0] as Class<*>
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setWidth(width: Int) {
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Lifts the window by [offset] px from the edge it is anchored to. */
    fun setBottomOffset(offset: Int) {
        // Assigning the attributes back is what makes the window apply the new y.
        window?.let { it.attributes = it.attributes.apply { y = offset } }
    }

    /** Public on purpose: android.app.Dialog's own dismissDialog() is package-private. */
    fun dismissDialog() {
        dismiss()
    }

    fun closeDialog() = dismissDialog()
}
