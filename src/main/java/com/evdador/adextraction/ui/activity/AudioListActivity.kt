/*
 * Lists the device's audio files, lets the user search, sort and preview them, and hands a tapped
 * file to one audio tool chosen by the tag the screen was launched with. initData loads the files
 * once into mediaList, which stays the unfiltered source for both search and sorting; each of
 * these builds a new list for the adapter and leaves mediaList in load order. Preview works
 * through a play flag on each MediaInfo plus the shared AudioPlayer: togglePlay sets the flag on
 * at most one row, and stopPlayback clears every flag. Most tools open an activity with the file
 * path under "INTENT_TAG", while the accompaniment tool first goes through an advert gate and a
 * network request.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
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
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.AccompanyInfo
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.databinding.ActivityAudioListBinding
import com.evdador.adextraction.manager.AudioPlayer
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.helper.FileAudioHelper
import com.evdador.adextraction.net.OnlineManager
import com.evdador.adextraction.net.OnlineObserver
import com.evdador.adextraction.ui.dialog.SortDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @describe 工具箱 类型 音频
 */
class AudioListActivity : BaseActivity<ActivityAudioListBinding>(), TextWatcher, Toolbar.OnMenuItemClickListener {

    // 本地音乐
    private var adapter: AudioAdapter? = null

    // 播放器
    private var player: AudioPlayer? = null

    // 类型
    private var tag: String? = ""

    // 本地所有的媒体
    private var mediaList :ArrayList<MediaInfo> = arrayListOf()

    // 排序类型
    private var sortType = SortDialog.sortDateDesc

    /**
     * Built on the first sort-menu tap; the dialog's callback leads back into applySortType.
     */
    private val sortDialog: SortDialog by lazy {
        SortDialog(this, object : SortDialog.SortDialogListener {
            override fun onSortChanged(type: Int) {
                applySortType(type)
            }
        })
    }
    /**
     * 加载数据
     */
    override fun initData() {
        // The tag decides which branch of openAudioTool runs and is passed on by the extractor
        // menu item; without the extra it is null and tapping a row does nothing.
        tag = intent.getStringExtra("INTENT_TAG")
        lifecycleScope.launch {
            withContext(Dispatchers.Main){
                // Runs on the main dispatcher, and the cast requires getAudioFiles to return an
                // ArrayList; until it finishes, search and sort work on the empty list.
                mediaList = FileAudioHelper.getAudioFiles(this@AudioListActivity) as ArrayList<MediaInfo>
                adapter?.submitList(mediaList)
            }
        }
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // 标题栏
        setupToolbar(binding.titleView, "音乐作品")
        // The activity is its own watcher, so every edit runs afterTextChanged.
        binding.etSearch.addTextChangedListener(this)
        // Toolbar menu taps are handled by onMenuItemClick rather than onOptionsItemSelected.
        binding.titleView.toolbar.setOnMenuItemClickListener(this)
        // 配置 RecyclerView
        setupAdapter()
        // 播放器
        player = AudioPlayer.getInstance()
        //播放结束回调（需要处理 UI 的话请切回主线程）
        player!!.setOnCompletionListener {
            // 例如：更新按钮状态、并刷新列表等
            binding.mRecyclerView.post {
                // Clearing every flag, and not just one row, resets whichever row was playing.
                stopPlayback()
            }
        }
    }


    /**
     * 初始化监听器
     */
    override fun initListener() {
        binding.ivSearchClose.setOnClickListener {
            // An empty text makes afterTextChanged hide this button and restore the full list.
            binding.etSearch.setText(SpannableStringBuilder())
        }
    }

    private fun setupAdapter() {
        binding.mRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        // 给 Adapter 一个 TAG
        adapter = AudioAdapter("ADAPTER_TAG_PALY").apply {
            // The empty layout is also shown when a search matches nothing.
            isEmptyViewEnable = true
        }
        adapter?.setEmptyViewLayout(this, R.layout.view_state_empty)

        // 列表内播放按钮点击
        adapter?.addOnItemChildClickListener(R.id.ivPlay) { _, _, position ->
            togglePlay(position)
        }
        // 条目点击 - 根据不同类型进行处理
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position) ?: return@setOnItemClickListener
            // A tap on the row opens a tool, while a tap on ivPlay only toggles preview.
            openAudioTool(item)
        }
        binding.mRecyclerView.adapter = adapter
    }

    private fun openAudioTool(
        mediaInfo: MediaInfo
    ) {
        // There is no else branch, so an unknown tag ignores the tap; "INTENT_AUDIO_ACCOMPANY"
        // opens nothing directly and instead calls loadAccompany from the advert-gate callback.
        when (tag) {
            "INTENT_AUDIO_FORMAT" -> {
                // 音频格式
                startActivity(Intent(this, AudioFormatConvertActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
            }

            "INTENT_AUDIO_DENOISE" -> {
                // 音频降噪 AudioDenoiseActivity
                startActivity(Intent(this, AudioDenoiseActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
            }

            "INTENT_AUDIO_RECRED" -> {
                // 录音棚
                startActivity(Intent(this, AudioTapeActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
                // Only this branch closes the list, so going back from the recording screen does
                // not return here.
                finish()
            }

            "INTENT_AUDIO_VOLUME" -> {
                // 音量调节
                startActivity(Intent(this, AudioSoundActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
            }

            "INTENT_AUDIO_CUT" -> {
                // 音频裁剪
                startActivity(Intent(this, AudioClipActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
            }

            "INTENT_AUDIO_SPEED" -> {
                // 音频变速 AudioSpeedActivity
                startActivity(Intent(this, AudioSpeedActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
            }

            "INTENT_AUDIO_ACCOMPANY" -> {
                // 人声伴奏分离
                AdAccessManager.gateAdvert(context = this, mActivity = this, flag = "INTENT_AUDIO_ACCOMPANY", callback = {
                    loadAccompany(path = mediaInfo.path)
                })
            }

            "INTENT_AUDIO_FADE" -> {
                // 音频淡入淡出 AudioFadeActivity
                startActivity(Intent(this, AudioFadeActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
            }

            "INTENT_AUDIO_INFO" -> {
                // 音频信息
                startActivity(Intent(this, AudioMessageActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
            }

            "INTENT_AUDIO_COMPRESS" -> {
                // 音频压缩
                startActivity(Intent(this, AudioZipActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is a shared instance from getInstance, so it is reset when this screen is
        // destroyed.
        player?.reset()
    }

    /**
     * Example: row 2 is playing and row 4 is tapped, so row 2 is cleared and row 4 turns on and
     * starts playing; tapping row 4 again turns it off and stops the player.
     */
    private fun togglePlay(position: Int) {
        //释放其他播放状态
        adapter?.items?.forEachIndexed { index, mediaInfo ->
            if (index!=position && mediaInfo.play) {
                mediaInfo.play = false
            }
        }
        //处理当前位置播放状态
        adapter?.getItem(position)?.let { mediaInfo ->
            mediaInfo.play = !mediaInfo.play
            // The flag was just flipped, so true means this row has started playing.
            if (mediaInfo.play) {
                player?.playSafely(mediaInfo.path)
            } else {
                player?.stop()
            }
            // The whole list is redrawn because up to two rows change state.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 停止播放
     */
    private fun stopPlayback() {
        // Clears only the rows the adapter is showing, which can be a search or sort result.
        adapter?.items?.forEach { mediaInfo ->
            if (mediaInfo.play) {
                mediaInfo.play = false
            }
        }
        adapter?.notifyDataSetChanged()
        player?.stop()
    }

    /**
     * Leaving the screen always silences preview and resets the buttons.
     */
    override fun onPause() {
        super.onPause()
        // 停止播放并重置按钮
        stopPlayback()
    }

    /**
     * 创建菜单
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_audio, menu) // 指定你的menu资源文件
        return super.onCreateOptionsMenu(menu)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.ivSearchClose.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        // The empty check uses the untrimmed text, so a run of spaces reaches the else branch and
        // trims down to "".
        if (s.toString().isEmpty()) {
            adapter?.submitList(mediaList)
        } else {
            // An empty keyword matches every item, because contains("") is always true.
            val keyword = s.toString().trim()
            val searchList = mutableListOf<MediaInfo>()
            mediaList.forEach { mediaInfo ->
                if (mediaInfo.path.contains(keyword) || mediaInfo.duration.toString().contains(keyword) || mediaInfo.size.toString().contains(keyword)) {
                    searchList.add(mediaInfo)
                }
            }
            // Results follow mediaList's load order, not the chosen sort order.
            adapter?.submitList(searchList)
        }
    }


    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item throws here.
        when (item!!.itemId) {
            R.id.action_sort -> {
                sortDialog.showWithSort(sortType)
            }
            R.id.action_extractor -> {
                startActivity(Intent(this, AudioOverallActivity::class.java).apply {
                    // Passes this screen's own tag on to the next activity.
                    putExtras(bundleOf("INTENT_TAG" to tag))
                })
            }
            R.id.action_help -> {
                startActivity(Intent(this, HelpActivity::class.java).apply {
                    putExtras(bundleOf())
                })
            }
        }
        // Returning false for every item, handled or not, tells the toolbar the click was not
        // consumed.
        return false
    }

    fun applySortType(type: Int) {
        // The type is stored even when it matches no branch below, and it is what the dialog shows
        // next time.
        this@AudioListActivity.sortType = type
        // sortedWith returns a new list, so mediaList keeps its load order, and sorting always
        // starts from the full list, which drops any active search filter.
        val sortedList = when (type) {
            SortDialog.sortDateAsc -> mediaList.sortedWith(DateAscComparator())
            SortDialog.sortDateDesc -> mediaList.sortedWith(DateDescComparator())
            SortDialog.sortNameAsc -> mediaList.sortedWith(NameAscComparator())
            SortDialog.sortNameDesc -> mediaList.sortedWith(NameDescComparator())
            SortDialog.sortSizeAsc -> mediaList.sortedWith(SizeAscComparator())
            SortDialog.sortSizeDesc -> mediaList.sortedWith(SizeDescComparator())
            SortDialog.sortDurationAsc -> mediaList.sortedWith(DurationAscComparator())
            SortDialog.sortDurationDesc -> mediaList.sortedWith(DurationDescComparator())
            else -> return
        }
        adapter?.submitList(sortedList)
    }

    // 比较器类
    private class DateAscComparator : Comparator<MediaInfo> {
        /**
         * If either value is null, compareValues puts it first; the descending comparators swap
         * their arguments, which puts nulls last.
         */
        override fun compare(a: MediaInfo, b: MediaInfo) = compareValues(a.lastModified, b.lastModified)
    }

    private class DateDescComparator : Comparator<MediaInfo> {
        override fun compare(a: MediaInfo, b: MediaInfo) = compareValues(b.lastModified, a.lastModified)
    }

    private class NameAscComparator : Comparator<MediaInfo> {
        /**
         * Names compare as plain Strings, which is case-sensitive, so "Zebra" sorts before
         * "apple".
         */
        override fun compare(a: MediaInfo, b: MediaInfo) = compareValues(a.displayName, b.displayName)
    }

    private class NameDescComparator : Comparator<MediaInfo> {
        override fun compare(a: MediaInfo, b: MediaInfo) = compareValues(b.displayName, a.displayName)
    }

    private class SizeAscComparator : Comparator<MediaInfo> {
        override fun compare(a: MediaInfo, b: MediaInfo) = compareValues(a.size, b.size)
    }

    private class SizeDescComparator : Comparator<MediaInfo> {
        override fun compare(a: MediaInfo, b: MediaInfo) = compareValues(b.size, a.size)
    }

    private class DurationAscComparator : Comparator<MediaInfo> {
        override fun compare(a: MediaInfo, b: MediaInfo) = compareValues(a.duration, b.duration)
    }

    private class DurationDescComparator : Comparator<MediaInfo> {
        override fun compare(a: MediaInfo, b: MediaInfo) = compareValues(b.duration, a.duration)
    }

    /**
     * 人声伴奏分离
     */
    private fun loadAccompany(path: String?) {
        // Preview is stopped before the request so it does not keep playing under the loading
        // dialog.
        stopPlayback()
        showLoading("正在请求数据...")
        // 请求网络数据
        OnlineManager.Accompany(path = path).observe(this@AudioListActivity, object : OnlineObserver<AccompanyInfo>() {
            override fun onFailure(code: Int, message: String?) {
                dismissLoading()
                showMessageDialog(message ?: "操作失败")
            }

            override fun onSuccess(response: OnlineResponse<AccompanyInfo>?) {
                dismissLoading()
                // Usage is reported on every success, even when data is null, but the free count
                // goes up only when there is a result to open.
                FFmpegHelper.reportUsage("INTENT_AUDIO_ACCOMPANY")
                val data = response?.data
                if (data != null) {
                    AdAccessManager.incrementFreeCount("INTENT_AUDIO_ACCOMPANY")
                    // Passes the vocals and accompaniment results, with their names, on to the
                    // audition screen.
                    AuditionAudioActivity.start(context = this@AudioListActivity, vocals = data?.vocals, accompaniment =  data?.accompaniment, vocalsName = data?.vocalsName, accompanimentName = data?.accompanimentName)
                }
            }
        })
    }
}
