/*
 * Lists the device's videos and hands a tapped one to an editing screen. initData stores the
 * INTENT_TAG extra and loads the video list in a coroutine into the adapter that initView set up.
 * A tap looks the item up by position, and openVideoTool maps the stored tag to a screen class,
 * sending the path as INTENT_TAG and the tag itself as INTENT_TAG_2.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.VideoAdapter
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityMediaListBinding
import com.evdador.adextraction.manager.helper.FileVideoHelper
import kotlinx.coroutines.launch

/**
 * The device's videos; a tap opens the tool named by "INTENT_TAG" with the video's path.
 */
class VideoListActivity : BaseActivity<ActivityMediaListBinding>() {

    private val adapter = VideoAdapter()
    /**
     * Null until initData reads the extra; while it is null, or holds any other value, a tap opens
     * nothing.
     */
    private var tag: String? = null

    override fun initView() {
        setupToolbar(binding.titleView, "选择视频")
        adapter.isEmptyViewEnable = true
        adapter.setEmptyViewLayout(this, R.layout.view_state_empty)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { openVideoTool(it.path) }
        }
        binding.mediaRecyclerView.adapter = adapter
    }

    override fun initListener() {}

    override fun initData() {
        tag = intent.getStringExtra("INTENT_TAG")
        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            adapter.submitList(FileVideoHelper.getVideoFiles(this@VideoListActivity))
        }
    }

    private fun openVideoTool(path: String) {
        val target = when (tag) {
            "INTENT_AUDIO_EXTRACT" -> AudioExtractActivity::class.java
            "INTENT_VIDEO_CUT" -> VideoClipActivity::class.java
            "INTENT_VIDEO_VOLUME" -> VideoSoundActivity::class.java
            else -> return
        }
        // AudioExtractActivity takes the tag as its gate flag.
        startActivity(Intent(this, target).putExtras(bundleOf("INTENT_TAG" to path, "INTENT_TAG_2" to tag)))
    }
}
