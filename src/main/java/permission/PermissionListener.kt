package permission

interface PermissionListener {
    /** Called when at least one permission is granted; grantedAll tells whether all of them are. */
    fun onGranted(permissions: List<String>, grantedAll: Boolean)

    /** Called when at least one permission is denied; doNotAskAgain when the system won't ask again. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
