package listener

/** ShowAudioActivity / ShowVideoActivity report deletions and renames to the list that opened them. */
interface FileChangeListener {
    fun onFileDeleted(path: String)

    fun onFileRenamed(oldPath: String, newPath: String)
}
