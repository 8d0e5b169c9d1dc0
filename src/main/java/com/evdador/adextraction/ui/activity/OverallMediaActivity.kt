/*
 * Handles a file opened into the app with ACTION_VIEW. A single background thread copies it into
 * public Music or DCIM storage under a prefixed lowercase name and asks for a media scan. After
 * 500 ms the app opens MainActivity and closes this screen. A loading indicator stays up from the
 * start until goToMain dismisses it; with any other action nothing is started.
 */
package com.evdador.adextraction.ui.activity

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityThirdPartyBinding
import com.evdador.adextraction.manager.FileTypeUtil
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class OverallMediaActivity: BaseActivity<ActivityThirdPartyBinding>() {

    private var executor: ExecutorService? = null

    override fun initData() {
        // Shutting down right after submit still lets the queued copy run, then releases the
        // thread.
        executor = Executors.newSingleThreadExecutor()
        if (intent.action == Intent.ACTION_VIEW) {
            showLoading("文件读取中...")
            executor?.submit {
                // A copy that fails says so and goes on to the home screen, as a finished one does.
                runCatching { processIntentFile() }.onFailure {
                    // Posted to the main thread because the toast and starting an activity are UI
                    // work.
                    binding.splashContainer.post { ToastUtil.showToast("文件读取失败"); goToMain() }
                }
            }
            executor?.shutdown()
        }
    }

    override fun initListener() {

    }

    override fun initView() {

    }

    private fun processIntentFile() {
        // A missing intent data Uri throws here, which the runCatching in initData turns into the
        // failure toast.
        val localFilePath = copyToLocal(this,intent.data!!)
        // The scan callback is empty; navigation does not wait for it and uses a fixed delay
        // instead.
        MediaScanClient(this, localFilePath, object : MediaScanClient.ScanCallback {
            override fun onComplete() {
            }
        })

        binding.splashContainer.postDelayed({
            goToMain()
        },500)

    }


    /**
     * 获取文件名称
     */
    private fun getFileName(filePath:String):String {
        // "/a/b.mp3" yields "b.mp3", while a path with no slash, or an empty path, yields "".
        if (TextUtils.isEmpty(filePath)) {
            return ""
        }

        val lastSeparatorIndex = filePath.lastIndexOf("/")
        return if (lastSeparatorIndex != -1) {
            filePath.substring(lastSeparatorIndex+1)
        } else {
            ""
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row. A null cursor or no rows gives null, so the caller
     * falls back to the path.
     */
    private fun displayName(resolver: ContentResolver, uri: Uri): String? =
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * 复制到本地并返回保存的文件地址
     */
    fun copyToLocal(context: Context, uri:Uri): String {
        val resolver: ContentResolver = context.contentResolver
        // Lowercased so the type checks ignore case. For example, "/x/Song.MP3" becomes
        // "文件分享_song.mp3". A content Uri's path seldom ends in the name, so its display name comes first.
        val fileName = "文件分享_"+(displayName(resolver, uri) ?: getFileName(uri.path!!)).lowercase(Locale.ROOT)
        // This starting value is always replaced by the branch below.
        var targetDir = Environment.DIRECTORY_MUSIC
            if (FileTypeUtil.isAudio(fileName)) {
                targetDir = Environment.DIRECTORY_MUSIC
            }else{
                targetDir  = Environment.DIRECTORY_DCIM
            }
            // Audio goes to Music; images, videos and anything else go to DCIM.
            if (FileTypeUtil.isImageOrVideo(fileName)) {
                targetDir = Environment.DIRECTORY_DCIM
            }
        // FileOutputStream truncates, so an existing file with the same name is overwritten.
        val localFile = File(Environment.getExternalStoragePublicDirectory(targetDir),fileName)
        val input = resolver.openInputStream(uri)
        input!!.use { FileOutputStream(localFile).use { output -> copyStream(input, output) } }
        return localFile.absolutePath
    }

    /**
     * 复制文件
     */
    fun copyStream(input: InputStream, output: OutputStream) {
        // read returns -1 at end of stream, which ends the loop; each chunk of up to 1 MiB is
        // written as read.
        val buffer = ByteArray(1024*1024) // Adjust if you want
        var read = 0
        while (input.read(buffer).also { read = it } >=0) {
            output.write(buffer, 0, read) // Write out the streams to the file.
        }
        output.flush()
        input.close()
        output.close()
    }
    private fun goToMain() {
        dismissLoading()
        val intent = Intent(this, MainActivity::class.java)
        // Attaches an empty bundle, so MainActivity receives no values from here.
        intent.putExtras(bundleOf())
        startActivity(intent)
        finish()
    }

}
