/*
 * Shows the device's audio files so the user can pick several of them for splicing or mixing, then
 * hands the picks to the matching editor screen. initView reads the mode and any preselected list
 * from the intent, sets the limit, builds the adapter and hooks up the shared player. initListener
 * loads the files and marks the preselected ones. Each pick appends a MediaInfo to selectedAudios
 * and raises that item's selectNumber, and the merge dialog reverses this one entry at a time. The
 * search, sort and playback paths each build or refresh the adapter's list from allAudios, and at
 * most one item plays at a time.
 */
package com.evdador.adextraction.ui.activity

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Vibrator
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioAdapter
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ActivityAudioMultipleListBinding
import com.evdador.adextraction.manager.AudioPlayer
import com.evdador.adextraction.manager.helper.FileAudioHelper
import com.evdador.adextraction.ui.dialog.AudioMergeSelectDialog
import com.evdador.adextraction.ui.dialog.SortDialog
import com.evdador.adextraction.utils.LiveDataBus
import com.evdador.adextraction.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioMultipleListActivity : BaseActivity<ActivityAudioMultipleListBinding>(),
    Toolbar.OnMenuItemClickListener, TextWatcher {

    private var adapter: AudioAdapter? = null
    private var audioPlayer: AudioPlayer? = null
    /**
     * Stays 0 until initView matches a known mode, so with any other mode every add tap hits the
     * limit toast (size >= 0).
     */
    private var maxSelectCount = 0
    private var featureName = ""
    private var mode: String? = ""

    /**
     * Search and sort submit new lists built from this one without changing it, and those lists
     * hold the same MediaInfo objects, so selectNumber changes show in whatever list is on screen.
     */
    private var allAudios = arrayListOf<MediaInfo>()
    /**
     * Ordered picks, and the same file may appear more than once: tapping add on A twice gives [A,
     * A] with A.selectNumber = 2.
     */
    private var selectedAudios = arrayListOf<MediaInfo>()

    /** 当前“实际应用”的排序 */
    private var sortType = SortDialog.SORT_DATE_DESC

    /** 排序弹窗 */
    private val sortDialog by lazy {
        // Applies whatever sort type the user picks in the dialog.
        SortDialog(this, object : SortDialog.SortDialogListener {
            override fun onSortChanged(newSortType: Int) {
                sortBy(newSortType)
            }
        })
    }

    /** 合并选择弹窗 */
    private val mergeSelectDialog by lazy {
        AudioMergeSelectDialog(
            this,
            object : AudioMergeSelectDialog.SelectionListener {
                // The dialog may hand back an edited list, which then replaces the selection
                // reference as a whole.
                override fun onSelectionChanged(newSelectedList: List<MediaInfo>?) {
                    if (newSelectedList != null) {
                        selectedAudios = newSelectedList as ArrayList<MediaInfo>
                    }
                }

                // Removes one entry and lowers the matching item's counter by one: with [A, B, A],
                // removing index 2 gives [A, B] and A.selectNumber goes from 2 to 1.
                override fun onChildClick(position: Int) {
                    val clickItem = selectedAudios[position]
                    selectedAudios.removeAt(position)
                    updateSelectNumber()

                    // Lookup goes by MediaInfo equality, and if no item in allAudios matches, no
                    // counter changes.
                    val idx = allAudios.indexOf(clickItem)
                    if (idx >= 0) {
                        allAudios[idx].selectNumber =
                            allAudios[idx].selectNumber - 1
                        adapter?.notifyDataSetChanged()
                    }
                    // The dialog closes by itself once its last entry is removed.
                    if (selectedAudios.size == 0) {
                        hideMergeDialog()
                    }
                }
            })
    }

    override fun initData() {
        binding.ivSearchClose.setOnClickListener { clearSearch() }
        binding.tvSelectAudio.setOnClickListener { onSelectAudioClick() }
        binding.tvSelectConfirm.setOnClickListener { onConfirmClick() }
    }

    override fun initListener() {
        // A sticky event replaces the whole selection with a list sent from elsewhere.
        LiveDataBus.with<java.util.ArrayList<MediaInfo>>("LIVEDATA_EVENT_QUERY")
            .observerSticky(this, false) { list ->
                selectedAudios.clear()
                selectedAudios.addAll(list)
                updateSelectNumber()
                // Counters must be zeroed before countSelections runs, because it only increments
                // and would otherwise add to the old counts.
                allAudios.forEach { it.selectNumber = 0 }
                countSelections()
                adapter?.notifyDataSetChanged()
            }

        // Loads the file list and then counts the selection, so files preselected through the
        // intent already show their numbers. The adapter is null-checked, so nothing shows unless
        // initAdapter has run.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // 读音频
                allAudios = FileAudioHelper.getAudioFiles(context = this@AudioMultipleListActivity) as ArrayList<MediaInfo>
                // 初始化选择状态
                countSelections()

                adapter?.submitList(allAudios)
            }
        }
    }
    override fun initView() {
        mode = intent.getStringExtra("INTENT_TAG")

        // API 33 and above use the typed getter, and older versions fall back to the untyped one.
        val incoming = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("INTENT_TAG_LIST", MediaInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("INTENT_TAG_LIST")
        }

        // The intent's list only replaces the selection when it has at least one entry.
        if (!incoming.isNullOrEmpty()) {
            selectedAudios = incoming
            updateSelectNumber()
        }

        // 功能文案/阈值
        if (mode == "INTENT_AUDIO_MERGE") {
            featureName = "音频拼接"; maxSelectCount = 10
            binding.tvSelectConfirm.text = "拼接已选"
        } else if (mode == "INTENT_AUDIO_MIX") {
            maxSelectCount = 2; featureName = "音频混合"
            binding.tvSelectConfirm.text = "混合已选"
        }

        setupToolbar(binding.titleView, "选择$featureName")
        binding.etSearch.addTextChangedListener(this)
        binding.titleView.toolbar.setOnMenuItemClickListener(this)
        binding.tvTip.text = "* $featureName" + "最多选择" + maxSelectCount + "个音频！"

        initAdapter()

        audioPlayer = AudioPlayer.getInstance()
        // The player comes from a shared instance, so the listener set here is cleared in
        // onDestroy.
        audioPlayer!!.setOnCompletionListener { mp -> onPlaybackCompleted(mp) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_audio_file_sort, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns false whichever item is tapped.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.action_help -> {
                val intent = Intent(this, HelpActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            }
            R.id.action_overall -> {
                val intent = Intent(this, AudioMultipleOverallActivity::class.java)
                // Passes the current mode and selection on to the overview screen.
                intent.putExtras(bundleOf("INTENT_TAG" to mode, "INTENT_TAG_LIST" to selectedAudios))
                startActivity(intent)
            }
            R.id.action_sort -> sortDialog.showWithSort(sortType)
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * An empty box restores the full list. Otherwise the trimmed key is matched case-sensitively
     * as a substring of the path, the duration and the size. For example, key "120" matches a size
     * of 51200. Results keep allAudios order, not the order last chosen in the sort dialog.
     */
    override fun afterTextChanged(s: Editable?) {
        // 搜索框
        binding.ivSearchClose.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE

        if (s.toString().isEmpty()) {
            // 搜索清空：恢复完整列表
            adapter?.submitList(allAudios)
        } else {
            // Text made only of spaces trims to an empty key, and an empty key matches every item.
            val key = s.toString().trim()
            val filtered = java.util.ArrayList<MediaInfo>()
            allAudios.forEach { info ->
                if (info.path.contains(key)
                    || info.duration.toString().contains(key)
                    || info.size.toString().contains(key)
                ) {
                    filtered.add(info)
                }
            }
            adapter?.submitList(filtered)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any preview when the screen leaves the foreground.
        stopAllPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the shared player from calling back into this destroyed activity.
        audioPlayer?.setOnCompletionListener(null)
    }

    /**
     * Each selected entry adds 1 to the first item with the same path, so [A, A, B] gives A = 2
     * and B = 1. Matching uses path rather than object identity because the selected entries may
     * come from an intent or event.
     */
    private fun countSelections() {
        selectedAudios.forEach { sel ->
            allAudios.find { it.path == sel.path }?.let { it.selectNumber++ }
        }
    }

    /**
     * The badge hides at zero and otherwise shows the number of entries, duplicates included.
     */
    private fun updateSelectNumber() {
        binding.tvSelectNumber.visibility =
            if (selectedAudios.size > 0) View.VISIBLE else View.GONE
        binding.tvSelectNumber.text = selectedAudios.size.toString()
    }

    private fun initAdapter() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AudioAdapter("ADAPTER_TAG_ADD").apply {
            isEmptyViewEnable = true
            setEmptyViewLayout(
                this@AudioMultipleListActivity,
                R.layout.view_no_data
            )
            // position refers to the adapter's current list, which may be filtered or sorted.
            addOnItemChildClickListener(R.id.ivPlay) { adapter, _, pos ->
                togglePlay(adapter, pos)
            }

            addOnItemChildClickListener(R.id.audioAdd) { adapter, view, pos ->
                onAudioSelectClick(adapter, view, pos)
            }
        }

        binding.mRecyclerView.adapter = adapter
    }

    /** 切换试听播放（只播当前命中的那条） */
    private fun togglePlay(adapter: BaseQuickAdapter<MediaInfo, *>, position: Int) {
        // 关闭其它正在播放的
        for (i in adapter.items.indices) {
            if (i != position && adapter.items[i].play) {
                adapter.items[i].play = false
            }
        }
        val item = adapter.getItem(position)!!
        item.play = !item.play
        if (item.play) {
            audioPlayer?.playSafely(item.path)
        } else {
            audioPlayer?.stop()
        }
        adapter.notifyDataSetChanged()
    }

    /** 单击选择 */
    private fun onAudioSelectClick(adapter: BaseQuickAdapter<MediaInfo, *>, v: View, position: Int) {
        val clickItem = adapter.getItem(position)!!
        vibrate(v)
        if (selectedAudios.size >= maxSelectCount) {
            ToastUtil.showToast("${featureName}最多选择$maxSelectCount" + "个~~")
            return
        }
        selectedAudios.add(clickItem)
        // The adapter row is the same object as the one in allAudios, so the counter stays right
        // after a later search or sort.
        this.adapter!!.items[position].selectNumber++
        this.adapter!!.notifyItemChanged(position)
        updateSelectNumber()
    }

    /** 隐藏合并选择窗口 */
    private fun hideMergeDialog() {
        mergeSelectDialog.dismiss()
    }

    /** 清空搜索 */
    private fun clearSearch() {
        // Setting empty text fires afterTextChanged, which restores the full list and hides the
        // clear icon.
        binding.etSearch.text = SpannableStringBuilder()
    }

    /** 打开合并选择 */
    private fun onSelectAudioClick() {
        // The dialog only opens when at least one entry is selected.
        if (selectedAudios.size > 0) {
            mergeSelectDialog.show(selectedAudios)
        } else {
            ToastUtil.showToast(
                if (mode == "INTENT_AUDIO_MERGE") "请选择2到10个音频进行拼接~~" else "请选择${
                    maxSelectCount.toString()
                }个进行$featureName"
            )
        }
    }

    /** 确定进入拼接/混合 */
    private fun onConfirmClick() {
        // Both modes need at least two entries before moving on.
        if (selectedAudios.size < 2) {
            ToastUtil.showToast(
                if (mode == "INTENT_AUDIO_MERGE") "请选择2到10个音频进行拼接~~" else "请选择${
                    maxSelectCount.toString()
                }个进行$featureName"
            )
            return
        }
        // Clears play flags so the next screen does not receive items marked as playing.
        for (info in selectedAudios) info?.play = false
        // Both editors get the selection under "INTENT_TAG". With any other mode nothing is
        // started.
        if (mode == "INTENT_AUDIO_MERGE") {
            val intent = Intent(this, AudioMergeActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to selectedAudios))
            startActivity(intent)
        } else if (mode == "INTENT_AUDIO_MIX") {
            val intent = Intent(this, AudioBlendActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to selectedAudios))
            startActivity(intent)
        }
    }

    private fun onPlaybackCompleted(mp: MediaPlayer?) {
        // The completion callback only queues the reset on the RecyclerView's UI thread, and the
        // reset runs from there.
        binding.mRecyclerView.post { resetPlayStateLater() }
    }

    private fun resetPlayStateLater() {
        stopAllPlayback()
    }

    /**
     * Clears every play flag in the shown list, refreshes it and stops the player. It is used both
     * on pause and after playback ends.
     */
    private fun stopAllPlayback() {
        adapter?.let {
            for (i in it.items.indices) if (it.items[i].play) it.items[i].play = false
            it.notifyDataSetChanged()
        }
        audioPlayer?.stop()
    }

    private fun vibrate(view: View) {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The 80 ms pulse goes with a 500 ms wobble: 0° at the start, -20° at 50 ms, 20° at 250 ms
        // and back to 0° at 500 ms.
        vibrator.vibrate(80)
        val propertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            "rotation",
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -20f),
            Keyframe.ofFloat(.5f, 20f),
            Keyframe.ofFloat(1f, 0f)
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolder)
        animator.duration = 500
        animator.start()
    }

    // ===== 排序 =====
    private fun sortBy(newSortType: Int) {
        // The type is stored first so the dialog reopens on it. Sorting always starts from the
        // full list, so any search filter is dropped, and a type not listed below changes only
        // sortType.
        sortType = newSortType
        when (newSortType) {
            // Each branch sets the title label and submits a new sorted list holding the same
            // objects.
            SortDialog.SORT_DATE_ASC -> {
                binding.titleView.tvTitleRight.text = "时间排序"
                val sorted = allAudios.sortedBy { it.lastModified }
                adapter?.submitList(sorted)
            }
            SortDialog.SORT_DATE_DESC -> {
                binding.titleView.tvTitleRight.text = "时间排序"
                val sorted = allAudios.sortedByDescending { it.lastModified }
                adapter?.submitList(sorted)
            }
            SortDialog.SORT_NAME_ASC -> {
                binding.titleView.tvTitleRight.text = "名称排序"
                val sorted = allAudios.sortedBy { it.displayName }
                adapter?.submitList(sorted)
            }
            SortDialog.SORT_NAME_DESC -> {
                binding.titleView.tvTitleRight.text = "名称排序"
                val sorted = allAudios.sortedByDescending { it.displayName }
                adapter?.submitList(sorted)
            }
            SortDialog.SORT_SIZE_ASC -> {
                binding.titleView.tvTitleRight.text = "大小排序"
                val sorted = allAudios.sortedBy { it.size }
                adapter?.submitList(sorted)
            }
            SortDialog.SORT_SIZE_DESC -> {
                binding.titleView.tvTitleRight.text = "大小排序"
                val sorted = allAudios.sortedByDescending { it.size }
                adapter?.submitList(sorted)
            }
            SortDialog.SORT_DURATION_ASC -> {
                binding.titleView.tvTitleRight.text = "时长排序"
                val sorted = allAudios.sortedBy { it.duration }
                adapter?.submitList(sorted)
            }
            SortDialog.SORT_DURATION_DESC -> {
                binding.titleView.tvTitleRight.text = "时长排序"
                val sorted = allAudios.sortedByDescending { it.duration }
                adapter?.submitList(sorted)
            }
        }
    }
}
