/*
 * Shows a bottom sheet listing the chosen media items and lets the user reorder them by long-press
 * drag. The caller hands over a list through showWithSelection or show, and the dialog keeps that
 * same list object, so each drag step swaps entries in it and then passes it to
 * SelectionListener.onSelectionChanged. A tap on a row's close control only reports the row
 * position through onChildClick, and the dialog itself does not change the list on such a tap. The
 * adapter is built in onCreate, so the list must be stored before the first show.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingDialog
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioChannelAdapter
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.DialogMergeSelectBinding
import java.util.ArrayList
import java.util.Collections

class AudioMergeSelectDialog(
    context: Context,
    val listener: SelectionListener?
) : BaseBindingDialog<DialogMergeSelectBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    private var adapter: AudioChannelAdapter? = null
    /**
     * Holds the caller's list itself, not a copy, so the swaps in onMove also change the caller's
     * data.
     */
    private var selectList: MutableList<MediaInfo> = mutableListOf()
    private val startPosition = -1
    private var endPosition = -1
    private var itemTouchHelper: ItemTouchHelper? = null
    private var orderChanged = false

    interface SelectionListener {
        fun onSelectionChanged(list: List<MediaInfo>?)
        fun onChildClick(position: Int)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        initView()
    }

    fun showWithSelection(list: ArrayList<MediaInfo>) {
        // Before the first show the adapter is still null, so the two adapter calls do nothing;
        // onCreate, which the first show runs, builds the adapter and submits this stored list
        // from initView.
        selectList = list
        adapter?.submitList(selectList)
        adapter?.notifyDataSetChanged()
        super.show()
    }

    fun show(list: ArrayList<MediaInfo>) = showWithSelection(list)

    fun initView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        // A tap on a row's imClose child passes the row position to the listener, then redraws all
        // rows.
        adapter = AudioChannelAdapter().also {
            it.addOnItemChildClickListener(
                R.id.imClose
            ) { adapter, _, position ->
                listener?.onChildClick(position)
                adapter.notifyDataSetChanged()
            }
        }
        binding.mRecyclerView.adapter = adapter
        binding.mRecyclerView.isSelected = true
        attachItemTouchHelper()
        adapter?.submitList(selectList)
    }

    fun attachItemTouchHelper() {
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Grid layouts may drag in four directions and lists only vertically; the swipe
                // flags are 0, so no swipe gesture is accepted and onSwiped stays empty.
                val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = source.adapterPosition
                val to = target.adapterPosition
                // Moves the dragged item one slot at a time with adjacent swaps, so the items in
                // between shift by one; for example, from 1 to 3 swaps (1,2) then (2,3), so the
                // item ends at 3 and the former items 2 and 3 move up to 1 and 2.
                if (from < to) {
                    for (i in from until to) {
                        Collections.swap(selectList, i, i + 1)
                    }
                } else if (to + 1 <= from) {
                    for (i in from downTo to + 1) {
                        Collections.swap(selectList, i, i - 1)
                    }
                }
                // The adapter is told of the move only after the list already matches it, and the
                // listener gets the reordered list on every step of the drag, not only at release.
                adapter?.notifyItemMoved(from, to)
                listener?.onSelectionChanged(selectList)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.isPressed = false
                endPosition = viewHolder.adapterPosition
                if (startPosition != endPosition) {
                    orderChanged = true
                }
                viewHolder.itemView.setBackgroundColor(context.getColor(R.color.transparent))
                // Redraws every row once the drag ends, after the pressed state and background set
                // in onSelectedChanged are reset.
                adapter?.notifyDataSetChanged()
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // When a drag starts, gives a 70 ms vibration and marks the row pressed with a
                // dark background; clearView undoes both.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(70L)
                    viewHolder!!.itemView.isPressed = true
                    viewHolder.itemView.setBackgroundColor(context.getColor(R.color.black_121212))
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        })
        itemTouchHelper!!.attachToRecyclerView(binding.mRecyclerView)
    }
}
