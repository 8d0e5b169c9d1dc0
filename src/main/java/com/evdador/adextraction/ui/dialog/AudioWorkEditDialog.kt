/*
 * Bottom sheet that lists media items with selectable rows and passes the selected ones to a
 * merge, mix or delete action. The host supplies the items through setAudioList, which also resets
 * the selection. Row taps and the select-all toggle both write the select flag on the MediaInfo
 * objects held in audioList, and updateSelection overwrites every flag from allSelected. Merge and
 * mix start AudioMultipleListActivity with a tag string and the selected items as a parcelable
 * list. Delete opens a confirmation dialog, and its confirm button hands the selected items to the
 * listener.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingDialog
import callback.AudioDeleteListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioWorkSelectAdapter
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.DialogAudioWorkEditBinding
import com.evdador.adextraction.ui.activity.AudioMultipleListActivity
import com.evdador.adextraction.utils.ToastUtil

/**
 * 录音列表编辑弹窗
 */
class AudioWorkEditDialog(context: Context, val listener: AudioDeleteListener?) :
    BaseBindingDialog<DialogAudioWorkEditBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    /** 删除确认弹窗 */
    private val deleteDialog: TipMsgDialog by lazy {
        // Built on the first delete click. Its confirm callback reads the selection from audioList
        // when confirm is tapped, which is after this dialog has already been dismissed.
        TipMsgDialog(context)
            .setDialogTitle("删除提示：")
            .setContent("删除之后无法找回文件!")
            .setConfirmText("确定")
            .setConfirmListener { this.onDeleteConfirmClick(it) }
    }

    /** 录音列表适配器 */
    private var adapter: AudioWorkSelectAdapter? = null

    /** 录音列表 */
    var audioList: java.util.ArrayList<MediaInfo> = arrayListOf()
        /**
         * Can only be replaced through setAudioList.
         */
        private set

    /** 是否全选 */
    private var allSelected = false

    /**
     * At this point audioList is still empty, so the updateSelection call at the end only sets the
     * count label to zero selected.
     */
    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        binding.tvCancel.setOnClickListener { this.onCancelClick(it) }
        binding.tvAllSelect.setOnClickListener { this.onSelectAllClick(it) }
        binding.audioMergeView.setOnClickListener { this.onMergeClick(context, it) }
        binding.audioMixView.setOnClickListener { this.onMixClick(context, it) }
        binding.audioDeletView.setOnClickListener { this.onDeleteClick(it) }
        initRecyclerView()
        updateSelection()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The empty-view layout is shown whenever the submitted list has no items.
        adapter = AudioWorkSelectAdapter().apply {
            isEmptyViewEnable = true
            setEmptyViewLayout(this@AudioWorkEditDialog.context, R.layout.layout_empty_view)
            setOnItemClickListener { adapter, view, position ->
                this@AudioWorkEditDialog.onItemClick(
                    adapter,
                    view,
                    position
                )
            }
        }
        binding.mRecyclerView.adapter = adapter
    }

    /**
     * 点击取消
     */
    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    /**
     * 点击全选
     */
    private fun onSelectAllClick(view: View) {
        // Toggling rewrites every item's flag through updateSelection, so individual picks are
        // overwritten. For example, with 2 of 5 selected, one tap selects all 5 and a second tap
        // clears all 5.
        allSelected = !allSelected
        binding.tvAllSelect.text = if (allSelected) "取消全选" else "全选"
        updateSelection()
    }

    /**
     * 点击合并
     */
    private fun onMergeClick(context: Context, view: View) {
        // 获取选中的音频文件
        val list: List<MediaInfo> = audioList.filter { it.select }

        // 检查是否包含视频文件
        val hasVideo = list.any { it.fileType == 1 }
        // Any selected item with fileType 1 counts as video and blocks the merge before the count
        // is checked.
        if (hasVideo) {
            ToastUtil.showToast("音频拼接不能选择视频文件")
            return
        }
        // 检查文件数量是否在有效范围内（1-10个）
        when {
            // Merge accepts 1 to 10 items. With 0 or 11 or more, only a toast is shown and the
            // dialog stays open with the selection intact.
            list.size in 1..10 -> {
                val intent = Intent(context, AudioMultipleListActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "INTENT_TAG" to "INTENT_AUDIO_MERGE",
                    )
                )
                // The filtered list is wrapped in an ArrayList because the extra requires one. The
                // receiving activity tells merge from mix only by the INTENT_TAG value.
                intent.putParcelableArrayListExtra("INTENT_TAG_LIST", ArrayList(list))
                context.startActivity(intent)
                dismissDialog()
            }

            else -> {
                ToastUtil.showToast("音频拼接需要选择1到10个文件")
            }
        }
    }

    /**
     * 点击混合
     */
    private fun onMixClick(context: Context, view: View) {
        // 获取选中的音频文件
        val list: List<MediaInfo> = audioList.filter { it.select }

        // 检查是否包含视频文件
        val hasVideo = list.any { it.fileType == 1 }
        if (hasVideo) {
            ToastUtil.showToast("音频混合不能选择视频文件")
            return
        }
        // 音频混合要求选择2个文件
        when {
            // Mix needs exactly two items, so selecting 1 or 3 only shows the toast.
            list.size == 2 -> {
                val intent = Intent(context, AudioMultipleListActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "INTENT_TAG" to "INTENT_AUDIO_MIX",
                    )
                )
                intent.putParcelableArrayListExtra("INTENT_TAG_LIST", ArrayList(list))
                context.startActivity(intent)
                dismissDialog()
            }

            else -> {
                ToastUtil.showToast("音频混合请选择2文件")
            }
        }
    }

    /**
     * 点击删除
     */
    private fun onDeleteClick(view: View) {
        // 获取选中的音频文件
        val list: List<MediaInfo> = audioList.filter { it.select }
        when {
            // 检查是否有选中的文件
            list.isNotEmpty() -> {
                // The confirmation appears and this dialog closes at once. The select flags stay
                // on the audioList objects, and onDeleteConfirmClick reads them later.
                deleteDialog.show()
                dismissDialog()
            }

            else -> {
                ToastUtil.showToast("请选择需要删除的文件")
            }
        }
    }

    /**
     * 点击删除确认
     */
    private fun onDeleteConfirmClick(view: View) {
        // 获取选中的音频文件
        val list: List<MediaInfo> = audioList.filter { it.select }

        // 回调删除监听器
        listener?.onDelete(list as java.util.ArrayList<MediaInfo>)
    }

    /**
     * 录音列表项点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Flips this row's flag and refreshes only that row, then recounts the selection from the
        // adapter's items.
        val mediaInfo = adapter.getItem(position)!! as MediaInfo

        // 切换选择状态
        mediaInfo.select = !mediaInfo.select
        this@AudioWorkEditDialog.adapter?.notifyItemChanged(position)

        // 统计当前选中的媒体文件数量
        val selected = adapter.items.filter { (it as MediaInfo).select }
        binding.tvAudioSize.text = "已选(${selected.size})音频"

        // 根据选中数量判断是否需要切换全选状态
        val shouldShowAllSelected = selected.size == adapter.items.size
        // Keeps the select-all label in line with the real selection. Only the all-selected case
        // calls updateSelection, which sets flags that are already true and refreshes the list.
        // The other direction must not call it, because with allSelected false it would clear
        // every pick. Example: with 5 items all selected, unticking one sets allSelected to false
        // and the other 4 stay selected.
        if (allSelected != shouldShowAllSelected) {
            allSelected = shouldShowAllSelected
            binding.tvAllSelect.text = if (allSelected) "取消全选" else "全选"
            if (shouldShowAllSelected) {
                updateSelection()
            }
        }
    }

    /**
     * 设置录音列表
     */
    fun setAudioList(audioList: java.util.ArrayList<MediaInfo>): AudioWorkEditDialog {
        // Keeps the caller's list itself, so the select flags are written on the caller's
        // MediaInfo objects.
        this.audioList = audioList
        allSelected = false
        // Flags are cleared before the list is submitted, so selections from an earlier session do
        // not show.
        updateSelection()
        binding.tvAllSelect.text = "全选"
        adapter?.submitList(audioList)
        return this
    }

    /**
     * 更新选择状态
     */
    private fun updateSelection() {
        // Copies allSelected into every item, so this serves as both select-all and clear-all. The
        // label then shows the result, e.g. 3 items with allSelected true gives a count of 3.
        audioList.forEach { info ->
            info.select = allSelected
        }
        adapter?.notifyDataSetChanged()
        val selected: List<MediaInfo> = audioList.filter { it.select }
        binding.tvAudioSize.text = "已选(${selected.size})音频"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
