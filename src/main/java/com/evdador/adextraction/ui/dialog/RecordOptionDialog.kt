/*
 * Bottom dialog listing text options, with the current one coloured as selected. showWithOptions
 * sets the title, options and current value, then builds the rows. onCreate builds them as well
 * from whatever options are set at that time. Tapping a row stores it as current, passes it to the
 * listener and closes the dialog.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.evdador.adextraction.R
import com.evdador.adextraction.databinding.DialogRecordOptionBinding
import base.BaseBindingDialog

class RecordOptionDialog(context: Context) :
    BaseBindingDialog<DialogRecordOptionBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    private var options: List<String> = emptyList()
    /**
     * Matched by string equality. If it matches no option, no row is highlighted; if it matches
     * duplicate options, all of them are.
     */
    private var currentOption: String = ""
    private var optionListener: ((String) -> Unit)? = null

    init {
        setBottomOffset(80)
    }

    fun setOptionListener(listener: ((String) -> Unit)?) {
        this.optionListener = listener
    }

    fun showWithOptions(
        title: String,
        optionList: List<String>,
        current: String
    ) {
        this.binding.tvTitle.text = title
        this.options = optionList
        this.currentOption = current
        // onCreate builds the list only on the first show, so every show rebuilds it here to list
        // the options it was given.
        renderOptions()
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener { closeDialog() }
        renderOptions()
    }

    private fun renderOptions() {
        // On the first show, rows are built by both showWithOptions and onCreate. Clearing first
        // keeps the rows from being doubled.
        binding.optionContainer.removeAllViews()
        val selectedColor = context.getColor(R.color.color_github_blue)
        val normalColor = context.getColor(R.color.color_github_text_primary)
        options.forEach { option ->
            val item = TextView(context)
            item.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Padding is in raw pixels, so its visual size varies with screen density.
            item.setPadding(60, 42, 60, 42)
            item.text = option
            item.textSize = 15f
            item.setTextColor(if (option == currentOption) selectedColor else normalColor)
            item.setOnClickListener {
                // The rows are not recoloured here because the dialog closes. The next
                // showWithOptions replaces this with its own current value.
                currentOption = option
                optionListener?.invoke(option)
                closeDialog()
            }
            binding.optionContainer.addView(item)
        }
    }
}
