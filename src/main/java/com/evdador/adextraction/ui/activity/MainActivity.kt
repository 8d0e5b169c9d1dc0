/*
 * Serves as the home screen. It first shows or hides the VIP icon according to AdAccessManager,
 * then wires each feature tile to a private handler that opens another screen. Most handlers wrap
 * their navigation in requestStoragePermission, so the target activity starts only after
 * PermissionUtil reports success. The recording handler goes through requestRecordAudioPermission
 * instead, which chains the storage request first and the microphone request second. Several tiles
 * open the same list activity (AudioListActivity, VideoListActivity or AudioMultipleListActivity)
 * and differ only in the string they put under the INTENT_TAG extra. No state is kept between
 * clicks, and each guarded tap starts the permission chain again.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityMainBinding
import com.evdador.adextraction.utils.PermissionUtil
import com.evdador.adextraction.utils.UMengTools

/**
 * Extends BaseActivity with ActivityMainBinding, so every view used below is reached through the
 * generated binding property.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Reads the VIP flag once, when the view is set up; if AdAccessManager later gives a different
     * answer, the icon keeps the visibility chosen here.
     */
    override fun initView() {
        // 判断是否需要显示vip页面
        val isVip = AdAccessManager.instance.isVipDialogEnabled()
        // When the flag is true, the icon is shown and can be tapped, which leads to onVipClick.
        if (isVip) {
            binding.ivVip.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the icon takes no layout space when the flag is
            // false.
            binding.ivVip.visibility = View.GONE
        }
    }

    override fun initListener() {
        // This is the only call in initListener; the click listeners themselves are registered in
        // initData.
        UMengTools.umInit(this)
    }

    /**
     * Registers one click listener per tile. Each lambda only forwards the clicked View to a
     * private handler, and none of those handlers read that argument.
     */
    override fun initData() {
        //我的信息
        binding.ivMine.setOnClickListener { view ->
            onMineClick(view)
        }

        //会员
        binding.ivVip.setOnClickListener { view ->
            onVipClick(view)
        }

        //音频提取
        binding.audioExtractView.setOnClickListener { view ->
            onAudioExtractClick(view)
        }

        //视频提取
        binding.videoExtractView.setOnClickListener { view ->
            onVideoExtractClick(view)
        }

        //音频裁剪
        binding.audioCutView.setOnClickListener { view ->
            onAudioCutClick(view)
        }

        //音频格式转换
        binding.audioFormatView.setOnClickListener { view ->
            onAudioFormatClick(view)
        }

        //音频合并
        binding.audioMergeView.setOnClickListener { view ->
            onAudioMergeClick(view)
        }

        //音频混音
        binding.audioMixView.setOnClickListener { view ->
            onAudioMixClick(view)
        }

        //音频伴奏
        binding.audioAccompanyView.setOnClickListener { view ->
            onAudioAccompanyClick(view)
        }

        //音频音量
        binding.audioVolumeView.setOnClickListener { view ->
            onAudioVolumeClick(view)
        }

        //音频压缩
        binding.audioCompressView.setOnClickListener { view ->
            onAudioCompressClick(view)
        }

        //音频变速
        binding.audioSpeedView.setOnClickListener { view ->
            onAudioSpeedClick(view)
        }

        //音频淡入淡出
        binding.audioFadeView.setOnClickListener { view ->
            onAudioFadeClick(view)
        }

        //音频降噪
        binding.audioDenoiseView.setOnClickListener { view ->
            onAudioDenoiseClick(view)
        }

        //音频录制
        binding.audioRecordView.setOnClickListener { view ->
            onAudioRecordClick(view)
        }

        //音频信息
        binding.audioInfoView.setOnClickListener { view ->
            onAudioInfoClick(view)
        }

        //视频裁剪
        binding.videoCutView.setOnClickListener { view ->
            onVideoCutClick(view)
        }

        //视频音量
        binding.videoVolumeView.setOnClickListener { view ->
            onVideoVolumeClick(view)
        }
    }

    /**
     * 我的信息点击事件
     */
    private fun onMineClick(view: View?) {
        // Opens PersonalMessageActivity directly, without any permission request, unlike the
        // feature tiles.
        val intent = Intent(this, PersonalMessageActivity::class.java)
        // Called without a guard; a repeated tap simply starts the activity again.
        startActivity(intent)
    }

    /**
     * VIP会员
     */
    private fun onVipClick(view: View?) {
        // Reports the EVENT_HOME_VIP event through UMengTools before opening PayVipActivity. Like
        // the profile handler, this path requests no permission.
        UMengTools.singleMobClick(this, "EVENT_HOME_VIP")
        //点击页面跳转到vip购买界面
        startActivity(Intent(this, PayVipActivity::class.java))
    }

    /**
     * 音频提取
     */
    private fun onAudioExtractClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频提取
            startActivity(
                Intent(
                    this,
                    VideoListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_EXTRACT"))
            )
        }
    }

    /**
     * 视频提取
     */
    private fun onVideoExtractClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到视频提取
            startActivity(Intent(this, VideoExtractActivity::class.java))
        }
    }

    /**
     * 音频裁剪
     */
    private fun onAudioCutClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频裁剪
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_CUT"))
            )
        }
    }

    /**
     * 音频格式转换
     */
    private fun onAudioFormatClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频格式转换
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_FORMAT"))
            )
        }
    }

    /**
     * 音频合并
     */
    private fun onAudioMergeClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频合并
            startActivity(
                Intent(
                    this,
                    AudioMultipleListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_MERGE"))
            )
        }
    }

    /**
     * 音频混音
     */
    private fun onAudioMixClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频混音
            startActivity(
                Intent(
                    this,
                    AudioMultipleListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_MIX"))
            )
        }
    }

    /**
     * 音频伴奏
     */
    private fun onAudioAccompanyClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频伴奏
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_ACCOMPANY"))
            )
        }
    }

    /**
     * 音频音量
     */
    private fun onAudioVolumeClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频音量
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_VOLUME"))
            )
        }
    }

    /**
     * 音频压缩
     */
    private fun onAudioCompressClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频压缩
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_COMPRESS"))
            )
        }
    }

    /**
     * 音频变速
     */
    private fun onAudioSpeedClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频变速
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_SPEED"))
            )
        }
    }

    /**
     * 音频淡入淡出
     */
    private fun onAudioFadeClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频淡入淡出
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_FADE"))
            )
        }
    }

    /**
     * 音频降噪
     */
    private fun onAudioDenoiseClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频降噪
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_DENOISE"))
            )
        }
    }

    /**
     * 音频录制
     */
    private fun onAudioRecordClick(view: View?) {
        //录音权限
        requestRecordAudioPermission {
            //跳转到音频录制
            startActivity(Intent(this, AudioTapeActivity::class.java))
        }
    }

    /**
     * 音频信息
     */
    private fun onAudioInfoClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到音频信息
            startActivity(
                Intent(
                    this,
                    AudioListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_INFO"))
            )
        }
    }

    /**
     * 视频裁剪
     */
    private fun onVideoCutClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到视频裁剪
            startActivity(
                Intent(
                    this,
                    VideoListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_VIDEO_CUT"))
            )
        }
    }

    /**
     * 视频音量
     */
    private fun onVideoVolumeClick(view: View?) {
        //存储权限
        requestStoragePermission {
            //跳转到视频音量
            startActivity(
                Intent(
                    this, VideoListActivity::class.java
                ).putExtras(bundleOf("INTENT_TAG" to "INTENT_VIDEO_VOLUME"))
            )
        }
    }

    /**
     * 申请读写权限
     */
    fun requestStoragePermission(onClick: () -> Unit) {
        // Asks PermissionUtil for the MANAGE_EXTERNAL_STORAGE permission string. The whole chain
        // is asynchronous, so this method returns at once and onClick runs later, inside a
        // callback. If either result is false, the chain ends silently because neither callback
        // has an else branch, and the tapped tile appears to do nothing.
        PermissionUtil.permissionApplyTip(
            this,
            listOf("android.permission.MANAGE_EXTERNAL_STORAGE"),
            PermissionUtil.PermissionCallback { result ->
                if (result) {
                    // Issued from inside the first callback, so it starts only after the first
                    // request has reported true. It passes the same permission list again.
                    PermissionUtil.permissionApplyTip(
                        this,
                        listOf("android.permission.MANAGE_EXTERNAL_STORAGE"),
                        PermissionUtil.PermissionCallback { result ->
                            if (result) {
                                // Reached only when both requests report true. For example, true
                                // then true opens the screen; true then false, or false on the
                                // first request, leaves the user on this screen.
                                onClick()
                            }
                        })
                }
            })
    }

    /**
     * 申请录音权限
     */
    fun requestRecordAudioPermission(onClick: () -> Unit) {
        // Storage is requested first, and the microphone request is nested inside that callback.
        // So RECORD_AUDIO is asked for only after both storage steps have reported true.
        requestStoragePermission {
            // The permission is passed as a plain manifest string, in the same style as the
            // storage request, rather than through a constant.
            PermissionUtil.permissionApplyTip(
                this,
                listOf("android.permission.RECORD_AUDIO"),
                PermissionUtil.PermissionCallback { result ->
                    if (result) {
                        // Runs only after three true results in a row: two from the storage chain
                        // and one for RECORD_AUDIO. In onAudioRecordClick this is the step that
                        // starts AudioTapeActivity; any false result stops the chain before that
                        // screen opens.
                        onClick()
                    }
                })
        }
    }
}
