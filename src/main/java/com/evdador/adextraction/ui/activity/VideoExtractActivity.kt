/*
 * Turns a pasted share link into a local media file and hands it to the next screen. A submit
 * click starts a chain: `requestAuthorization` fetches an access/secret key pair, and
 * `queryExtractOrder` sends the link with those keys. An advert gate runs next, and then one of
 * two download methods saves either a video or an audio file. On success the method opens
 * `AudioExtractActivity` or `ShowAudioActivity` and finishes this screen. One loading dialog stays
 * open from the authorization request until the query result, the download progress or a failure
 * replaces or dismisses it.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.os.Handler
import androidx.core.os.bundleOf
import callback.ActionCallback
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.Authorization
import com.evdador.adextraction.bean.ExtractUrlBean
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.databinding.ActivityVideoExtractBinding
import com.evdador.adextraction.manager.ClipboardHelper
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.net.DownloadFileUtil
import com.evdador.adextraction.net.OnlineManager
import com.evdador.adextraction.net.OnlineObserver
import app.media.MediaStoreSaver
import java.io.File

class VideoExtractActivity : BaseActivity<ActivityVideoExtractBinding>(){

    /**
     * Last clipboard text written into the link field; it is compared against the clipboard on
     * each resume so the same text is pasted only once.
     */
    private var pastedText = ""

    /**
     * The submit button only checks that the field has text; whitespace alone passes, and the
     * service call decides whether the link is valid.
     */
    override fun initData() {
        binding.viewSubmitLink.setOnClickListener {
            val link = binding.viewEdLink.text
            if (link.isEmpty()) {
                showMessageDialog("提取链接不能为空！")
                return@setOnClickListener
            }
            requestAuthorization()
        }
    }

    override fun initListener() {
        setupToolbar(binding.titleView, "在线提取音频")
    }

    override fun initView() {
        if (AdAccessManager.isAdEnabled()){
            BannerAdManager.init(this, binding.bannerView)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs 200 ms after each resume; clipboard text is pasted only when it is new, so an
        // edited link is not overwritten by the same text again.
        Handler().postDelayed({
            val text = ClipboardHelper.getClipboardText()
            if(text.isNotEmpty() && text != pastedText){
                pastedText = text
                binding.viewEdLink.setText(text)
            }
        },200)
    }


    /**
     * Used when the query returns a video `url`: the file is saved at a video path and then opened
     * in `AudioExtractActivity` so audio can be extracted from it.
     */
    private fun downloadVideoForAudio(link: String?) {
        val savePath = MediaStoreSaver.createVideoPath(this, mName = "在线视频提取")
        // Nothing is downloaded if `DownloadFileUtil.get()` returns null, and `link!!` throws if
        // the url is null.
        DownloadFileUtil.get()?.download(link!!, savePath, object : DownloadFileUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                runOnUiThread {
                    dismissLoading()
                    // The scan gets no callback, so navigation below does not wait for it to
                    // complete.
                    MediaScanClient(this@VideoExtractActivity, savePath, null)
                    // Uses the same key passed to `gateAdvert` and `reportUsage`, so the free-use
                    // count and the advert gate refer to one feature.
                    AdAccessManager.incrementFreeCount("INTENT_VIDEO_EXTRACT")
                    val intent = Intent(this@VideoExtractActivity, AudioExtractActivity::class.java)
                    // `INTENT_TAG` carries the saved file path, and `INTENT_TAG_2` tells the next
                    // screen which feature the file came from.
                    intent.putExtras(bundleOf("INTENT_TAG" to savePath, "INTENT_TAG_2" to "INTENT_VIDEO_EXTRACT"))
                    startActivity(intent)
                    finish()
                }
            }

            // Each progress call rewrites the open loading dialog's text; for example, 45 shows
            // "正在下载中...45%".
            override fun onDownloading(progress: Int) {
                runOnUiThread {
                    showLoading("正在下载中...$progress%")
                }
            }

            override fun onDownloadFailed(result: String) {
                runOnUiThread {
                    dismissLoading()
                    showMessageDialog("$result 请稍后重试！")
                }
            }
        })
    }



    /**
     * Used when the query has no usable video url but returns a `music` link; the file is saved at
     * an audio path and shown in `ShowAudioActivity`, which receives only the path.
     */
    private fun downloadVideoForShowAudio(link: String?) {
        val savePath = MediaStoreSaver.createAudioPath(this, mName = "在线视频提取")
        DownloadFileUtil.get()?.download(link!!, savePath, object : DownloadFileUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                runOnUiThread {
                    dismissLoading()
                    MediaScanClient(this@VideoExtractActivity, savePath, null)
                    AdAccessManager.incrementFreeCount("INTENT_VIDEO_EXTRACT")
                    val intent = Intent(this@VideoExtractActivity, ShowAudioActivity::class.java)
                    intent.putExtras(bundleOf("INTENT_TAG" to savePath))
                    startActivity(intent)
                    finish()
                }
            }

            override fun onDownloading(progress: Int) {
                runOnUiThread {
                    showLoading("正在下载中...$progress%")
                }
            }

            override fun onDownloadFailed(result: String) {
                runOnUiThread {
                    dismissLoading()
                    showMessageDialog("$result 请稍后重试！")
                }
            }
        })
    }


    private fun requestAuthorization() {
        showLoading("加载资源中...")
        // The observer is bound to this activity's lifecycle, so its callbacks run on the main
        // thread while the screen is active.
        OnlineManager.getAuthorization().observe(this, object : OnlineObserver<Authorization>() {
            override fun onSuccess(response: OnlineResponse<Authorization>?) {
                if (response != null) {
                    // The loading dialog is left open here so it covers the second request as
                    // well.
                    queryExtractOrder(response.data!!.accessKey, response.data!!.secretKey)
                }
            }

            override fun onFailure(code: Int, message: String?) {
                dismissLoading()
                showMessageDialog("$message,请稍后重试！")
            }
        })
    }



    /**
     * 发起查询订单请求
     */
    private fun queryExtractOrder(accessKey: String, secretKey: String) {
        // The link is read again when the keys arrive, so it reflects any edit made while
        // authorization was pending.
        val linkUrl = binding.viewEdLink.text.toString()
        OnlineManager.queryOrderByBackground(linkUrl, accessKey, secretKey).observe(this, object : OnlineObserver<ExtractUrlBean>() {
            override fun onSuccess(response: OnlineResponse<ExtractUrlBean>?) {
                if (response != null) {
                    val videoUrl = response.data!!.url
                    // The video url wins when it is non-empty and differs from that fixed literal;
                    // otherwise the `music` field is tried.
                    if(!videoUrl.isNullOrEmpty() && response.data!!.url != "nullnull?vkey=null"){
                        dismissLoading()
                        AdAccessManager.gateAdvert(
                            this@VideoExtractActivity,
                            this@VideoExtractActivity,
                            "INTENT_VIDEO_EXTRACT",
                            object : ActionCallback {
                                override fun onAction() {
                                    FFmpegHelper.reportUsage("INTENT_VIDEO_EXTRACT")
                                    downloadVideoForAudio(response.data?.url)
                                }
                            }
                        )
                        // Returning here keeps the `music` branch from also starting a second
                        // download.
                        return
                    }
                    // When neither `url` nor `music` is usable, the user sees a parse-failure
                    // message.
                    if(!response.data!!.music.isNullOrEmpty()){
                        dismissLoading()
                        AdAccessManager.gateAdvert(
                            this@VideoExtractActivity,
                            this@VideoExtractActivity,
                            "INTENT_VIDEO_EXTRACT",
                            object : ActionCallback {
                                override fun onAction() {
                                    FFmpegHelper.reportUsage("INTENT_VIDEO_EXTRACT")
                                    downloadVideoForShowAudio(response.data?.music)
                                }
                            }
                        )
                    } else {
                        dismissLoading()
                        showMessageDialog("解析失败！")
                    }

                }
            }

            override fun onFailure(code: Int, message: String?) {
                runOnUiThread {
                    dismissLoading()
                    showMessageDialog("$message 请稍后重试！")
                }
            }
        })
    }





}
