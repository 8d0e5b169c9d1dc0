/*
 * Searches device storage for files matching a typed keyword, lists the audio entries it finds
 * with inline preview playback, and passes a tapped entry's path to a tool screen chosen by the
 * INTENT_TAG extra. A tap on tvSearchStatus starts or stops FileSearchUtils. Its callbacks write
 * progress text and append each found MediaInfo to the adapter. Preview state lives in each item's
 * play flag and in the shared AudioPlayer instance. clearPlayingState resets both, and it runs on
 * pause, on playback completion and before an accompaniment request.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ActionCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.AccompanyInfo
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.databinding.ActivityAudioOverallBinding
import com.evdador.adextraction.manager.AudioPlayer
import com.evdador.adextraction.manager.FileSearchUtils
import com.evdador.adextraction.net.OnlineManager
import com.evdador.adextraction.net.OnlineObserver
import com.evdador.adextraction.utils.AppUtil

class AudioOverallActivity : BaseActivity<ActivityAudioOverallBinding>() {

    /**
     * Created in setupRecyclerView. Its items carry the play flags that togglePlayback and
     * clearPlayingState rewrite.
     */
    private var adapter: AudioAdapter? = null
    private var audioPlayer: AudioPlayer? = null
    /**
     * Handed to the adapter as its list and cleared at the start of each search. Its size is what
     * the result-count label shows.
     */
    private val searchResults = ArrayList<MediaInfo>()
    /**
     * Selects the target screen in openToolForAudio. A null or unrecognised value makes row taps
     * do nothing.
     */
    private var intentAction: String? = ""

    override fun initView() {
        setupToolbar(binding.titleView, "全盘搜索")

        setupRecyclerView()

        audioPlayer = AudioPlayer.getInstance()
        audioPlayer!!.setOnCompletionListener {
            // Posting to the view runs the list update on the main thread, whichever thread the
            // player calls back on.
            binding.mRecyclerView.post { clearPlayingState() }
        }
    }

    override fun initListener() {
        intentAction = intent.getStringExtra("INTENT_TAG")
    }

    override fun initData() {
        binding.tvSearchStatus.setOnClickListener { view ->
            AppUtil.hideKeyboard(this, view)
            // The keyboard is hidden first so it does not cover the results once a search starts.
            toggleSearch()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the search keeps its callbacks from writing to this screen's views after
        // destruction. Resetting the shared player releases the preview.
        FileSearchUtils.stopSearch()
        audioPlayer?.reset()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops any preview and clears every play flag, so no row shows as
        // playing on return.
        clearPlayingState()
    }

    private fun setupRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AudioAdapter("ADAPTER_TAG_PALY") //持有对象
        adapter?.isEmptyViewEnable = true
        adapter?.setEmptyViewLayout(this, R.layout.data_none)
        // The play button toggles the preview. A tap anywhere else on the row opens the selected
        // tool instead.
        adapter?.addOnItemChildClickListener(R.id.play_view) { adapter, view, position ->
            togglePlayback(adapter, position)
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            val audioInfo = adapter.getItem(position) as MediaInfo
            openToolForAudio(audioInfo)
        }
        binding.mRecyclerView.adapter = adapter
        adapter?.submitList(searchResults)
    }

    fun openToolForAudio(info: MediaInfo) {
        // Most branches pass the file path under INTENT_TAG to the matching screen. There is no
        // else branch, so an unmatched action ignores the tap.
        when (intentAction) {
            "INTENT_AUDIO_CUT" -> {
                val intent = Intent(this, AudioClipActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to info.path))
                startActivity(intent)
            }
            "INTENT_AUDIO_FORMAT" -> {
                val intent = Intent(this, AudioFormatConvertActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to info.path))
                startActivity(intent)
            }
            "INTENT_AUDIO_FADE" -> {
                val intent = Intent(this, AudioFadeActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to info.path))
                startActivity(intent)
            }
            "INTENT_AUDIO_VOLUME" -> {
                val intent = Intent(this, AudioSoundActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to info.path))
                startActivity(intent)
            }
            "INTENT_AUDIO_COMPRESS" -> {
                val intent = Intent(this, AudioZipActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to info.path))
                startActivity(intent)
            }
            "INTENT_AUDIO_DENOISE" -> {
                val intent = Intent(this, AudioDenoiseActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to info.path))
                startActivity(intent)
            }
            "INTENT_AUDIO_ACCOMPANY" -> {
                // The accompaniment request runs only through the gateAdvert callback.
                // loadAccompany is never called directly from here.
                AdAccessManager.gateAdvert(this, this, "INTENT_AUDIO_ACCOMPANY", object :
                    ActionCallback {
                    override fun onAction() {
                        // The `!!` throws if the entry has no path.
                        loadAccompany(info.path!!)
                    }
                })
            }
            "INTENT_AUDIO_SPEED" -> {
                val intent = Intent(this, AudioSpeedActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to info.path))
                startActivity(intent)
            }
            "INTENT_AUDIO_INFO" -> {
                val intent = Intent(this, AudioMessageActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to info.path))
                startActivity(intent)
            }
        }
    }

    private fun togglePlayback(adapter: BaseQuickAdapter<MediaInfo, *>, position: Int) {
        // Keeps at most one item playing by clearing every other item's flag before flipping the
        // tapped one.
        for ((index, item) in adapter.items.withIndex()) {
            if (index != position && item.play) item.play = false
        }
        val item = adapter.getItem(position) as MediaInfo
        // If item 2 plays and item 3 is tapped, item 2 becomes false and item 3 true, so item 3
        // plays. Tapping item 3 again sets it false and stops the player.
        item.play = !item.play
        if (item.play) audioPlayer?.playSafely(item.path!!) else audioPlayer?.stop()
        // Redraws the whole list, because up to two rows can change on one tap.
        adapter.notifyDataSetChanged()
    }

    private fun clearPlayingState() {
        adapter?.items?.forEach { if (it.play) it.play = false }
        adapter?.notifyDataSetChanged()
        audioPlayer?.stop()
    }

    private fun loadAccompany(path: String) {
        // Stops the preview before the network request starts, so audio does not keep playing
        // behind the loading dialog.
        clearPlayingState()
        showLoading("正在请求数据...")

        val observable = OnlineManager.Accompany(path)
        observable.observe(this, object : OnlineObserver<AccompanyInfo>() {
            override fun onSuccess(response: OnlineResponse<AccompanyInfo>?) {
                dismissLoading()
                // The free-use count goes up only when the response carries data. A null body just
                // closes the loading dialog, with no message and no navigation.
                response?.data?.let {
                    AdAccessManager.incrementFreeCount("INTENT_AUDIO_ACCOMPANY")
                    AuditionAudioActivity.start(
                        this@AudioOverallActivity,
                        it.vocals,
                        it.accompaniment,
                        it.vocalsName,
                        it.accompanimentName
                    )
                }
            }

            override fun onFailure(code: Int, message: String?) {
                dismissLoading()
                showMessageDialog(message ?: "操作失败")
            }
        })
    }

    private fun toggleSearch() {
        // Reads a flag held by FileSearchUtils rather than by this screen, so one button both
        // starts and stops the search.
        if (FileSearchUtils.searching) {
            binding.tvSearchStatus.text = "开始搜索"
            binding.tvSearchPath.text = "搜索结果：${searchResults.size}个"
            FileSearchUtils.stopSearch()
        } else {
            val keyword = binding.etSearch.text.toString()
            // An empty keyword is ignored, and the button label stays as it was.
            if (keyword.isEmpty()) return
            binding.tvSearchStatus.text = "停止搜索"
            // Old results are cleared and redrawn before the new search begins, so results from
            // two searches never mix.
            searchResults.clear()
            adapter?.notifyDataSetChanged() // 清空列表
            FileSearchUtils.startSearch(keyword, object : FileSearchUtils.SearchCallback {
                override fun onSearchFinished() {
                    binding.tvSearchStatus.text = "开始搜索"
                    binding.tvSearchPath.text = "搜索结果：${searchResults.size}个"
                }

                override fun onFileFound(path: String) {
                    // Shows the file currently being checked. The result count replaces it when
                    // the search finishes.
                    binding.tvSearchPath.text = path
                }

                override fun onMediaFound(audio: MediaInfo) {
                    adapter?.add(audio)
                }
            })
        }
    }
}
