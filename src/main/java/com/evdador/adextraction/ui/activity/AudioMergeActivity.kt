/*
 * Lets the user reorder a list of audio files passed in the launching intent, preview one at a
 * time, choose one of three merge modes with its seconds setting, and run an FFmpeg command that
 * writes a single MP3. initData reads the list and derives the head-seconds cap from the shortest
 * duration. Drag moves swap entries in mediaList, and startMerge passes that list to the command
 * builder, so the order on screen becomes the merge order. After a merge finishes, the output is
 * media-scanned, ShowAudioActivity opens with its path, and this screen closes.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Vibrator
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaStoreSaver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.manager.AudioPlayer
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.utils.ToastUtil
import java.util.Collections

class AudioMergeActivity : BaseActivity<com.evdador.adextraction.databinding.ActivityAudioMergeBinding>() {

    private var mediaList: ArrayList<MediaInfo>? = null

    private var adapter: AudioAdapter? = null

    private var touchHelper: ItemTouchHelper? = null
    private var player: AudioPlayer? = null

    private val initialPosition = -1

    private var lastDragPosition = -1

    private var orderChanged = false

    private var shortestMedia: MediaInfo? = null

    private var headSeconds = 0
    private var writeSeconds = 0

    /**
     * Starts at 5 but initData replaces it with half the shortest duration in whole seconds, or 0
     * when no list arrived.
     */
    private var maxHeadSeconds = 5
    /**
     * 0 is plain concat, 1 is crossfade using headSeconds, and 2 is delayed mix using
     * writeSeconds; startMerge treats any value other than 0 and 1 as mode 2.
     */
    private var mergeMode = 0


    /**
     * Keeps at most one item marked as playing. If item 2 is playing and item 0 is tapped, item 2
     * is cleared, item 0 flips to true and its path plays; tapping item 0 again flips it back and
     * stops the player.
     */
    private fun togglePlay(adapter: BaseQuickAdapter<MediaInfo, *>, position: Int) {
        // 单选：除当前项外全部复位
        adapter.items.forEachIndexed { index, item ->
            if (index != position && item.play) {
                item.play = false
            }
        }
        val item = adapter.getItem(position)!!
        item.play = !item.play
        if (item.play) {
            player?.playSafely(item.path)
        } else {
            player?.stop()
        }
        adapter.notifyDataSetChanged()
    }


    private fun initTouchHelper() {

        touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean = true
            override fun isItemViewSwipeEnabled(): Boolean = true
            // Grids may drag in four directions, but initList sets a linear layout, so only up and
            // down apply; swipe flags are 0, so onSwiped is never reached.
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val layoutManager = recyclerView.layoutManager
                val dragFlags = if (layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition

                // Swaps adjacent pairs one slot at a time so the other items keep their order,
                // e.g. moving 0 to 3 in [A,B,C,D] swaps (0,1),(1,2),(2,3), giving [B,C,D,A].
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(mediaList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(mediaList, i, i - 1)
                    }
                }
                adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                // Only on drag start: vibrates for 50 ms and tints the row blue; the view holder
                // is non-null in this state, which the !! relies on.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(50)
                    viewHolder!!.itemView.isPressed = true
                    viewHolder.itemView.setBackgroundColor(resources.getColor(R.color.blue))
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            // Runs when the drag ends, undoing the pressed state and tint and recording where the
            // row landed before a full refresh redraws every row.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)

                viewHolder.itemView.isPressed = false
                lastDragPosition = viewHolder.adapterPosition
                if (initialPosition != lastDragPosition) {
                    orderChanged = true
                }
                viewHolder.itemView.setBackgroundColor(resources.getColor(R.color.white))
                adapter?.notifyDataSetChanged()
            }

        })
        touchHelper!!.attachToRecyclerView(binding.viewMergeList)
    }

    override fun initView() {

        //工具栏
        val view = binding.titleView
        setupToolbar(view, "音频拼接")


        initTouchHelper()

        initList()


        //音频拼接模式
        setMergeMode(0)

        //播放对象
        player = AudioPlayer.getInstance()
        // Posting through the list view makes the reset run on the UI thread, clearing the play
        // flag that togglePlay set once the track ends.
        player!!.setOnCompletionListener {
            binding.viewMergeList.post { stopAllPlayback() }
        }
    }


    private fun initList() {

        binding.viewMergeList.layoutManager = LinearLayoutManager(this)
        adapter = AudioAdapter("ADAPTER_TAG_PALY")
        adapter!!.addOnItemChildClickListener(R.id.play_view) { adapter, view, position ->

            togglePlay(adapter, position)
        }
        binding.viewMergeList.adapter = adapter
    }


    override fun initListener() {

        binding.viewWen.setOnClickListener {
            setMergeMode(0)
        }
        binding.viewStart.setOnClickListener {
            setMergeMode(1)
        }
        binding.viewKong.setOnClickListener {
            setMergeMode(2)
        }

        binding.timeSubWrite.setOnClickListener {
            // Keeps the delayed-mix seconds within 0 to 10.
            if (writeSeconds > 0) {
                writeSeconds--
                binding.viewTimeWrite.text = writeSeconds.toString()
            }
        }
        binding.timeAddWrite.setOnClickListener {
            if (writeSeconds < 10) {
                writeSeconds++
                binding.viewTimeWrite.text = writeSeconds.toString()
            }
        }

        binding.timeAdd.setOnClickListener {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(20)
            // Capped by maxHeadSeconds; with a shortest duration of 9500 ms the cap is 9500 / 1000
            // / 2 = 4, so a fifth tap only shows the toast. The text is refreshed either way.
            if (headSeconds < maxHeadSeconds) {
                headSeconds++
            } else {
                ToastUtil.showToast("首尾拼接时长不能超过最短音频的一半！")
            }
            binding.viewTime.text = headSeconds.toString()
        }

        binding.timeSub.setOnClickListener {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(20)
            if (headSeconds > 0) {
                headSeconds--
            }
            binding.viewTime.text = headSeconds.toString()
        }

        binding.viewAudioMergeCon.setOnClickListener {

            // startMerge is handed to the advert gate as its callback under the same key that the
            // FFmpeg run and the free-count increment use.
            AdAccessManager.gateAdvert(this, this, "INTENT_AUDIO_MERGE") {
                startMerge()
            }


        }
    }

    private fun setMergeMode(mode: Int) {

        mergeMode = mode
        if (mode == 0) {
            binding.viewWen.isSelected = true
            binding.viewStart.isSelected = false
            binding.viewKong.isSelected = false
        } else if (mode == 1) {
            binding.viewWen.isSelected = false
            binding.viewStart.isSelected = true
            binding.viewKong.isSelected = false

        } else if (mode == 2) {
            binding.viewWen.isSelected = false
            binding.viewStart.isSelected = false
            binding.viewKong.isSelected = true
        }
    }

    override fun initData() {

        // From API 33 the typed overload is used; older versions fall back to the deprecated one.
        mediaList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("INTENT_TAG", MediaInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<MediaInfo>("INTENT_TAG")
        }

        // A list that is null leaves shortestMedia null; a non-empty list yields the entry with
        // the smallest duration, while an empty one would make get() throw.
        shortestMedia = mediaList?.stream()?.min(Comparator.comparing(MediaInfo::duration))?.get()
        // Integer division truncates twice, e.g. 7999 ms gives 7 then 3.
        maxHeadSeconds = if (shortestMedia != null) {
            (shortestMedia?.duration!! / 1000 / 2).toInt()
        } else {
            0
        }
        adapter?.submitList(mediaList)

    }

    /**
     * Shared by onPause and the completion listener: clears every play flag, redraws, and stops
     * the player.
     */
    private fun stopAllPlayback() {
        adapter?.items?.forEach { if (it.play) it.play = false }
        adapter?.notifyDataSetChanged()
        player?.stop()
    }


    private fun startMerge() {

        // The same loading text is updated with the percentage from onProgress.
        showLoading("正在操作中...0%")

        // The output path is created before the command is built, because every mode writes to it
        // and onFinish later scans it and passes it on.
        val outPath = MediaStoreSaver.createAudioPath(this, ".mp3", "音频拼接")
        var command = ""
        if (mergeMode == 0) {
            command = FfmpegCommands.concatCommand(mediaList!!, outPath)
        } else if (mergeMode == 1) {
            command = FfmpegCommands.crossfadeCommand(mediaList!!, headSeconds, outPath)
        } else {
            command = FfmpegCommands.delayedMixCommand(mediaList!!, writeSeconds, outPath)
        }

        // Each listener callback either dismisses the loading dialog or replaces its text, so the
        // dialog never outlives the run.
        FFmpegHelper.executeKit("INTENT_AUDIO_MERGE", "", command,
            object : FFmpegHelper.FFmpegListener {
                override fun onError(msg: String?) {
                    dismissLoading()
                    // Falls back to a generic failure text when FFmpeg reports no message.
                    showMessageDialog(msg ?: "操作失败")
                }

                override fun onProgress(progress: Int) {
                    showLoading("正在操作中..." + progress + "%")

                }

                override fun onCancel() {
                    dismissLoading()
                }

                // The free count is incremented only on success. The scan runs before
                // ShowAudioActivity opens, so the new file is indexed first; finish removes this
                // screen from the back stack.
                override fun onFinish() {
                    AdAccessManager.incrementFreeCount("INTENT_AUDIO_MERGE")
                    MediaScanClient(this@AudioMergeActivity, outPath,
                        object : MediaScanClient.ScanCallback {
                            override fun onComplete() {
                                dismissLoading()

                                startActivity(
                                    Intent(
                                        this@AudioMergeActivity,
                                        ShowAudioActivity::class.java
                                    ).putExtras(bundleOf("INTENT_TAG" to outPath))
                                )
                                finish()
                            }
                        })
                }

            })

    }


    override fun onDestroy() {
        super.onDestroy()
        // Resets the player obtained from AudioPlayer.getInstance when the screen is destroyed.
        player?.reset()
    }

    override fun onPause() {
        super.onPause()
        // Stops preview audio and clears play flags whenever the screen leaves the foreground,
        // including when the merge result screen opens.
        stopAllPlayback()

    }
}
