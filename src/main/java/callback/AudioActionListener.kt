package callback

/** AudioEditDialog's rename and delete requests. */
interface AudioActionListener {
    fun onRename(oldPath: String, newPath: String)

    fun onDelete(path: String)
}
