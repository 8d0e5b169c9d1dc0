/*
 * Bottom sheet for choosing how a list is sorted: by date, name, size or duration, in either
 * direction. The caller opens it through showWithSort with the current order, which marks the
 * active field with an arrow. Tapping a field flips the direction if that field is already active,
 * and otherwise selects it in ascending order. The dialog then reports the new code to the
 * SortDialogListener and closes.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.evdador.adextraction.databinding.DialogSortBinding
import base.BaseBindingDialog

/**
 * Description: 排序弹窗
 */
class SortDialog(context: Context, listener: SortDialogListener?) : BaseBindingDialog<DialogSortBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    /**
     * Sort codes run from 0 to 7. Each even value is an ascending order, and the next odd value is
     * the descending form of the same field. The lower-case getters return the same values.
     */
    companion object {
        val SORT_DATE_ASC = 0
        val SORT_DATE_DESC = 1
        val SORT_NAME_ASC = 2
        val SORT_NAME_DESC = 3
        val SORT_SIZE_ASC = 4
        val SORT_SIZE_DESC = 5
        val SORT_DURATION_ASC = 6
        val SORT_DURATION_DESC = 7
        val sortDateAsc get() = SORT_DATE_ASC
        val sortDateDesc get() = SORT_DATE_DESC
        val sortNameAsc get() = SORT_NAME_ASC
        val sortNameDesc get() = SORT_NAME_DESC
        val sortSizeAsc get() = SORT_SIZE_ASC
        val sortSizeDesc get() = SORT_SIZE_DESC
        val sortDurationAsc get() = SORT_DURATION_ASC
        val sortDurationDesc get() = SORT_DURATION_DESC
    }

    /**
     * Defaults to date ascending until showWithSort supplies the caller's current order.
     */
    private var sortType = SORT_DATE_ASC

    /**
     * Listeners are wired in init rather than in onCreate. Each click lambda captures the
     * constructor's listener, which is not stored in a field.
     */
    init {
        setGravity(Gravity.BOTTOM)
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.sortNameView.setOnClickListener { onNameClick(listener, it) }
        binding.sortSizeView.setOnClickListener { onSizeClick(listener, it) }
        binding.sortDateView.setOnClickListener { onDateClick(listener, it) }
        binding.sortDurationView.setOnClickListener { onDurationClick(listener, it) }
    }

    private fun onCloseClick(v: View) {
        dismissDialog()
    }

    private fun onNameClick(listener: SortDialogListener?, v: View) {
        // Toggles only within the name field: from 2 it goes to 3, and from 3 or any other field's
        // code it goes to 2. Size, date and duration follow the same pattern with their own codes.
        sortType = if (sortType == SORT_NAME_ASC) {
            SORT_NAME_DESC
        } else {
            SORT_NAME_ASC
        }
        // The new code is reported, but the arrows are not redrawn because the dialog closes right
        // away. The next showWithSort redraws them.
        listener?.onSortChanged(sortType)
        dismissDialog()
    }

    private fun onSizeClick(listener: SortDialogListener?, v: View) {
        sortType = if (sortType == SORT_SIZE_ASC) {
            SORT_SIZE_DESC
        } else {
            SORT_SIZE_ASC
        }
        listener?.onSortChanged(sortType)
        dismissDialog()
    }

    private fun onDateClick(listener: SortDialogListener?, v: View) {
        sortType = if (sortType == SORT_DATE_ASC) {
            SORT_DATE_DESC
        } else {
            SORT_DATE_ASC
        }
        listener?.onSortChanged(sortType)
        dismissDialog()
    }

    private fun onDurationClick(listener: SortDialogListener?, v: View) {
        sortType = if (sortType == SORT_DURATION_ASC) {
            SORT_DURATION_DESC
        } else {
            SORT_DURATION_ASC
        }
        listener?.onSortChanged(sortType)
        dismissDialog()
    }

    /**
     * Hides all four arrows, then shows only the one for the active field, with rotation 0 for
     * ascending and 180 for descending. A code outside 0 to 7 leaves every arrow hidden.
     */
    private fun updateSortIcons() {
        binding.ivSortDate.visibility = View.INVISIBLE
        binding.ivSortSize.visibility = View.INVISIBLE
        binding.ivSortName.visibility = View.INVISIBLE
        binding.ivSortDuration.visibility = View.INVISIBLE
        if (sortType == SORT_DATE_ASC) {
            binding.ivSortDate.visibility = View.VISIBLE
            binding.ivSortDate.rotation = 0f
        } else if (sortType == SORT_DATE_DESC) {
            binding.ivSortDate.visibility = View.VISIBLE
            binding.ivSortDate.rotation = 180f
        } else if (sortType == SORT_NAME_ASC) {
            binding.ivSortName.visibility = View.VISIBLE
            binding.ivSortName.rotation = 0f
        } else if (sortType == SORT_NAME_DESC) {
            binding.ivSortName.visibility = View.VISIBLE
            binding.ivSortName.rotation = 180f
        } else if (sortType == SORT_SIZE_ASC) {
            binding.ivSortSize.visibility = View.VISIBLE
            binding.ivSortSize.rotation = 0f
        } else if (sortType == SORT_SIZE_DESC) {
            binding.ivSortSize.visibility = View.VISIBLE
            binding.ivSortSize.rotation = 180f
        } else if (sortType == SORT_DURATION_ASC) {
            binding.ivSortDuration.visibility = View.VISIBLE
            binding.ivSortDuration.rotation = 0f
        } else if (sortType == SORT_DURATION_DESC) {
            binding.ivSortDuration.visibility = View.VISIBLE
            binding.ivSortDuration.rotation = 180f
        }
    }

    fun showWithSort(sort: Int) {
        // The caller's order replaces whatever this dialog last chose, so later taps toggle
        // relative to it.
        sortType = sort
        updateSortIcons()
        super.show()
    }

    interface SortDialogListener {

        fun onSortChanged(sortType: Int)

    }

}
