package callback

/** MediaFileRenameDialog reports the new path after the file was renamed. */
interface FileRenameListener {
    fun onRenamed(newPath: String)
}
