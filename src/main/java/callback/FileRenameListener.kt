package callback

/** FileRenameDialog2 reports the new path after the file was renamed. */
interface FileRenameListener {
    fun onRenamed(newPath: String)
}
