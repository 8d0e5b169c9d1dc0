/*
 * Lists the video files found under the DCIM directory and the audio files under the Music
 * directory in one list, newest first, and lets the user open, rename or delete them one at a time
 * or in a batch. Each resume asks for storage permission and reloads mediaList, which is the
 * single list the adapter shows. Every delete and rename path edits mediaList in place and then
 * calls notifyDataSetChanged. A single delete runs in two steps: fileOperationDialog stores
 * pendingPath, then deleteConfirmDialog reads pendingPath when the user confirms.
 */
package com.evdador.adextraction.ui.activity

import android.Manifest
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioWorkAdapter
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ActivityAudioWorkBinding
import com.evdador.adextraction.manager.helper.FileAudioHelper
import com.evdador.adextraction.manager.helper.FileVideoHelper
import com.evdador.adextraction.ui.dialog.AudioEditDialog
import com.evdador.adextraction.ui.dialog.AudioWorkEditDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.PermissionUtil
import com.evdador.adextraction.utils.ToastUtil
import kotlinx.coroutines.launch
import callback.AudioActionListener
import callback.AudioDeleteListener
import listener.FileChangeListener
import app.media.FileUtils
import app.media.MediaStoreSaver

/**
 * 作品管理页：列出音视频作品，支持编辑、查看与删除。
 */
class AudioWorkListActivity : BaseActivity<ActivityAudioWorkBinding>() {

    var adapter: AudioWorkAdapter? = null
    /**
     * Set by fileOperationDialog's onDelete just before deleteConfirmDialog is shown, because the
     * confirm listener has no other way to know which file to delete.
     */
    var pendingPath: String? = null

    val fileOperationDialog: AudioEditDialog by lazy {
        AudioEditDialog(this, object : AudioActionListener {
            override fun onDelete(audioPath: String) {
                pendingPath = audioPath
                deleteConfirmDialog.show()
            }

            override fun onRename(oldPath: String, newPath: String) {
                // The rename is posted to the UI thread because it changes mediaList and notifies
                // the adapter.
                runOnUiThread { renameMediaPath(oldPath, newPath) }
            }
        })
    }

    /** 列表展示的作品数据，同时作为 [adapter] 的数据源。 */
    val mediaList: ArrayList<MediaInfo> = ArrayList()

    val deleteConfirmDialog: TipMsgDialog by lazy {
        TipMsgDialog(this)
            .setDialogTitle("删除提示：")
            .setContent("删除之后不可再操作此文件!")
            .setConfirmText("确定")
            .setConfirmListener {
                // The file is removed first, and then its media store entry. A fileType of 0
                // selects audio removal. Any other type, or a path that no longer matches a list
                // item, goes to video removal.
                FileUtils.deleteFile(pendingPath)
                val mediaInfo = mediaList.find { it.path == pendingPath }
                if (mediaInfo != null && mediaInfo.fileType == 0) {
                    FileUtils.deleteAudioByPath(this@AudioWorkListActivity, pendingPath)
                } else {
                    FileUtils.deleteVideoByPath(this@AudioWorkListActivity, pendingPath)
                }
                // Removes every entry whose path matches, so duplicate rows for one file all
                // disappear.
                mediaList.removeIf { it.path == pendingPath }
                adapter?.notifyDataSetChanged()
            }
    }

    val batchDialog: AudioWorkEditDialog by lazy {
        AudioWorkEditDialog(this, object : AudioDeleteListener {
            override fun onDelete(list: ArrayList<MediaInfo>?) {
                // Becomes true if any deleteFile call returns false. Items that fail stay in
                // mediaList, and one toast sums up the whole batch. If the list is null, nothing
                // is deleted and the toast reports success.
                var failed = false
                list?.let { mediaInfoList ->
                    for (mediaInfo in mediaInfoList) {
                        val path = mediaInfo.path
                        if (FileUtils.deleteFile(path)) {
                            if (mediaInfo.fileType == 0) {
                                FileUtils.deleteAudioByPath(this@AudioWorkListActivity, path)
                            } else {
                                FileUtils.deleteVideoByPath(this@AudioWorkListActivity, path)
                            }
                            mediaList.removeIf { it.path == path }
                        } else failed = true
                    }
                }

                ToastUtil.showToast("文件删除${if (failed) "失败" else "成功"}")
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun initData() {
        binding.titleView.tvTitleRight.setOnClickListener {
            // Hands mediaList to the batch dialog as it stands when the title button is tapped.
            batchDialog.setAudioList(mediaList).show()
        }
    }

    override fun initListener() {

    }

    override fun initView() {
        setupToolbar(binding.titleView, "我的作品")
        binding.titleView.tvTitleRight.visibility = View.VISIBLE
        binding.titleView.tvTitleRight.text = "编辑"
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up files that a viewer activity or another app changed
        // while this screen was hidden.
        refreshData()
    }

    /**
     * 申请 MANAGE_EXTERNAL_STORAGE 权限，授予后执行回调。
     */
    fun requestStoragePermission(onClick: () -> Unit) {
        // onClick runs only when both the outer and the nested request report granted. A denial at
        // either step leaves the list as it was.
        PermissionUtil.permissionApplyTip(
            this,
            listOf(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            ),
            object : PermissionUtil.PermissionCallback {
                override fun callback(granted: Boolean) {
                    if (granted) {
                        PermissionUtil.permissionApplyTip(
                            this@AudioWorkListActivity,
                            listOf(
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            ),
                            object : PermissionUtil.PermissionCallback {
                                override fun callback(granted: Boolean) {
                                    if (granted) {
                                        onClick()
                                    }
                                }
                            })
                    }
                }
            })
    }



    /**
     * 用新路径更新列表中匹配旧路径的条目并刷新列表。
     */
    fun renameMediaPath(oldPath: String, newPath: String) {
        // Every item that still holds oldPath gets newPath and a display name derived from it, so
        // duplicate entries stay consistent.
        for (item in mediaList) {
            if (oldPath == item.path) {

                item.path = newPath
                item.displayName =  FileUtils.getFileName(newPath)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun refreshData() {
        requestStoragePermission {
            // The scans run in lifecycleScope, so they stop if the activity is destroyed before
            // they finish.
            lifecycleScope.launch {
                val videoList = FileVideoHelper.getVideoFiles(
                    this@AudioWorkListActivity,
                    MediaStoreSaver.instance.getDcimDirPath()
                )
                val audioList = FileAudioHelper.getAudioFiles(
                    this@AudioWorkListActivity,
                    MediaStoreSaver.instance.getMusicDirPath()
                )
                val allWorks: ArrayList<MediaInfo> = ArrayList()
                allWorks.addAll(videoList)
                allWorks.addAll(audioList)

                // Clearing and refilling keeps the same list object that the adapter and the
                // dialogs were given.
                mediaList.clear()
                // second is compared before first, giving newest first: times 200 and 100 come out as
                // 200, 100.
                mediaList.addAll(allWorks.sortedWith(Comparator { first, second ->
                    compareValues(
                        second.lastModified,
                        first.lastModified
                    )
                }))
                adapter?.submitList(mediaList)
                // submitList ignores the list it already holds, so a reload redraws here.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AudioWorkAdapter()
        // Turns on the empty view, so the layout_list_empty placeholder appears when mediaList has
        // no items.
        adapter!!.isEmptyViewEnable = true
        adapter?.setEmptyViewLayout(this, R.layout.layout_list_empty)
        // The edit view in a row opens the rename/delete dialog for that row's item.
        adapter?.addOnItemChildClickListener(R.id.editView) { adapter, view, position ->
            fileOperationDialog.showMedia(adapter.getItem(position) as MediaInfo)
        }
        // Passed to the viewer activities so that a file deleted or renamed there is reflected in
        // this list right away, before the next resume reloads it.
        val callback = object : FileChangeListener {
            override fun onFileDeleted(deletePath: String) {
                mediaList.removeIf { it.path == deletePath }
                adapter?.notifyDataSetChanged()
            }

            override fun onFileRenamed(oldPath: String, newPath: String) {
                renameMediaPath(oldPath, newPath)
            }
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? MediaInfo ?: return@setOnItemClickListener
            // A fileType of 0 opens the audio viewer. Every other value opens the video viewer.
            if (item.fileType == 0) {
                ShowAudioActivity.start(this, item.path, callback)
            } else {
                ShowVideoActivity.start(this, item.path, callback)
            }
        }
        binding.mRecyclerView.adapter = adapter
    }
}
