/*
 * Lets the user search storage for audio files by keyword, preview them and pick several to hand
 * back to the caller. The intent supplies a mode that sets the title and the selection cap, and
 * may supply an already-selected list that seeds selectedAudios. Search hits stream from
 * FileSearchUtils into the adapter. Each add or removal keeps the row's selectNumber in step with
 * how often that item sits in selectedAudios. Playback goes through the shared AudioPlayer with at
 * most one row flagged as playing, and confirming posts the selection as sticky LiveDataBus data
 * before finishing.
 */
package com.evdador.adextraction.ui.activity

import android.annotation.SuppressLint
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioAdapter
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ActivityAudioMultipleQueryBinding
import com.evdador.adextraction.manager.AudioPlayer
import com.evdador.adextraction.manager.FileSearchUtils
import com.evdador.adextraction.ui.dialog.AudioMergeSelectDialog
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.LiveDataBus
import com.evdador.adextraction.utils.ToastUtil

/**
 * 音频多选-全盘搜索
 */
class AudioMultipleOverallActivity : BaseActivity<ActivityAudioMultipleQueryBinding>() {

    /**
     * Only "INTENT_AUDIO_MERGE" and "INTENT_AUDIO_MIX" are handled; any other value leaves title
     * empty and maxCount 0, so every add attempt hits the cap toast.
     */
    private var mode: String? = ""
    private var adapter: AudioAdapter? = null
    private var searchResults = ArrayList<MediaInfo>()
    /**
     * The same MediaInfo can be added more than once; the row's selectNumber counts the copies.
     */
    private var selectedAudios = ArrayList<MediaInfo>()
    private var player: AudioPlayer? = null
    private var maxCount: Int = 0

    private var title: String = ""

    /**
     * Built on first use, which is the first tap on tvSelectAudio with a non-empty selection.
     */
    private val selectDialog: AudioMergeSelectDialog by lazy {
        AudioMergeSelectDialog(this, object : AudioMergeSelectDialog.SelectionListener {
            override fun onSelectionChanged(selected: List<MediaInfo>?) {
                if (selected != null) {
                    // Replaces the activity's list with the dialog's list; the cast requires the
                    // dialog to pass an ArrayList.
                    selectedAudios = selected as ArrayList<MediaInfo>
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onChildClick(index: Int) {
                selectedAudios[index].apply {
                    selectedAudios.removeAt(index)
                    updateSelectNumber()

                    // indexOf finds the first equal result row, so removing one of two copies
                    // drops that row's selectNumber from 2 to 1. A selection seeded from the
                    // intent may match no row, and then no counter changes.
                    val originPosition = searchResults.indexOf(this)
                    if (originPosition >= 0) {
                        searchResults[originPosition].selectNumber--
                        adapter?.notifyItemChanged(originPosition)
                    }
                    // Closes the dialog once the last selected item is removed.
                    if (selectedAudios.size == 0) {
                        dismissSelectDialog()
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mode = intent.getStringExtra("INTENT_TAG")
        // API 33 and up use the class-typed overload of getParcelableArrayListExtra; older
        // versions use the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val list =
                intent.getParcelableArrayListExtra("INTENT_TAG_LIST", MediaInfo::class.java)
            if (list != null && list.size > 0) {
                selectedAudios = list
                updateSelectNumber()
            }
        } else {
            intent.getParcelableArrayListExtra<MediaInfo>("INTENT_TAG_LIST")?.let {
                if (it.size > 0) {
                    selectedAudios = it
                    updateSelectNumber()
                }
            }
        }

        if (mode == "INTENT_AUDIO_MERGE") {
            title = "音频拼接"
            maxCount = 10
        } else if (mode == "INTENT_AUDIO_MIX") {
            title = "音频混合"
            maxCount = 2
        }

        setupToolbar(binding.titleView, "选择${title}_全盘搜索")
        binding.tvTip.text = "* ${title}最多选择${maxCount}个音频！"
        initRecyclerView()
        initPlayer()
    }

    override fun initData() {
        binding.tvSearchStatus.setOnClickListener {
            AppUtil.hideKeyboard(this, it)
            toggleSearch()
        }

        binding.tvSelectAudio.setOnClickListener {
            if (selectedAudios.size > 0) {
                selectDialog.showWithSelection(selectedAudios)
            } else {
                // Merge asks for 2 to 10 items; mix repeats maxCount, which is 2.
                ToastUtil.showToast(if (mode == "INTENT_AUDIO_MERGE") "请选择2到10个音频进行拼接~~" else "请选择${maxCount}个进行$title")
            }
        }

        binding.tvSelectConfirm.setOnClickListener {
            // Clears play flags so the receiver does not get items marked as playing.
            selectedAudios.forEach { it.play = false }
            // Sticky posting lets an observer that subscribes after this activity finishes still
            // receive the list.
            LiveDataBus.with<ArrayList<MediaInfo>>("LIVEDATA_EVENT_QUERY").postStickyData(selectedAudios)
            finish()
        }
    }

    override fun initListener() {
        adapter?.submitList(searchResults)
    }

    private fun initPlayer() {
        player = AudioPlayer.getInstance()
        player!!.setOnCompletionListener {
            // Posting to the RecyclerView runs the reset on the main thread, whichever thread the
            // completion callback arrives on.
            binding.mRecyclerView.post { resetPlayState() }
        }
    }

    private fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AudioAdapter("ADAPTER_TAG_ADD").apply {
            isEmptyViewEnable = true
            setEmptyViewLayout(this@AudioMultipleOverallActivity, R.layout.list_item_search_null)

            addOnItemChildClickListener(R.id.play_view) { adapter, _, position ->
                togglePlay(adapter, position)
            }
            addOnItemChildClickListener(R.id.audioAdd) { adapter, view, position ->
                shakeView(view)
                // The cap is checked before adding; with maxCount 2 and two items already
                // selected, a third tap only shows the toast.
                if (selectedAudios.size >= maxCount) {
                    ToastUtil.showToast("${title}最多选择" + maxCount + "个~~")
                    return@addOnItemChildClickListener
                }
                selectedAudios.add(adapter.getItem(position) as MediaInfo)
                // Bumps the row counter that onChildClick later decrements.
                this.items[position].selectNumber++
                notifyItemChanged(position)
                updateSelectNumber()
            }
        }
        binding.mRecyclerView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleSearch() {
        // The same button starts and stops the search; stopping shows the count gathered so far.
        if (FileSearchUtils.searching) {
            binding.tvSearchStatus.text = "开始搜索"
            binding.tvSearchPath.text = "搜索结果：${searchResults.size}个"
            FileSearchUtils.stopSearch()
        } else {
            val keyword = binding.etSearch.text.toString()
            // An empty keyword starts nothing and leaves the button text unchanged.
            if (keyword.isEmpty()) return

            binding.tvSearchStatus.text = "停止搜索"
            // Earlier results are cleared before a new search begins.
            searchResults.clear()
            adapter?.notifyDataSetChanged()
            FileSearchUtils.startSearch(keyword, object : FileSearchUtils.SearchCallback {
                override fun onMediaFound(audio: MediaInfo) {
                    // Each hit is appended to the adapter as soon as it is reported.
                    adapter?.add(audio)
                }

                override fun onFileFound(path: String) {
                    binding.tvSearchPath.text = path
                }

                override fun onSearchFinished() {
                    binding.tvSearchStatus.text = "开始搜索"
                    binding.tvSearchPath.text = "搜索结果：${searchResults.size}个"
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetPlayState() {
        // Clears every play flag and stops the player, so no row stays marked as playing.
        adapter?.items?.forEach { if (it.play) it.play = false }
        adapter?.notifyDataSetChanged()
        player?.stop()
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectNumber() {
        binding.tvSelectNumber.visibility =
            if (selectedAudios.size > 0) View.VISIBLE else View.GONE
        binding.tvSelectNumber.text = selectedAudios.size.toString()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun togglePlay(adapter: BaseQuickAdapter<MediaInfo, *>, position: Int) {
        // Unflags every other row first so only the tapped row can be playing.
        adapter.items.forEachIndexed { index, audio ->
            if (index != position && audio.play) audio.play = false
        }

        adapter.getItem(position)!!.apply {
            play = !play
            // Toggling on starts this row's path through playSafely; toggling off stops the
            // player.
            if (play) player?.playSafely(path) else player?.stop()
        }
        adapter.notifyDataSetChanged()
    }

    private fun dismissSelectDialog() {
        selectDialog.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen is paused.
        resetPlayState()
    }

    override fun onDestroy() {
        super.onDestroy()
        FileSearchUtils.stopSearch()
        // Detaches the completion listener so the shared player no longer calls back into this
        // activity.
        player?.setOnCompletionListener(null)
    }

    private fun shakeView(view: View) {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(80L)

        // Rotates the view to −20° at 10% of the animation and to +20° at 50%, then back to 0 by
        // the end, over 500 ms.
        ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofKeyframe(
                "rotation",
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -20f),
                Keyframe.ofFloat(0.5f, +20f),
                Keyframe.ofFloat(1f, 0f)
            )
        ).apply {
            duration = 500
            start()
        }
    }
}
