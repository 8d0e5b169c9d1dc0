package permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions, asked through a headless fragment of the activity. MANAGE_EXTERNAL_STORAGE
 * is granted on its settings page (Android 11+); before Android 11 it stands for the storage
 * read/write permissions.
 */
object PermissionHelper {
    private const val MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE

    fun with(activity: Activity) = Request(activity)

    fun isGranted(activity: Activity, permissions: List<String>): Boolean = getDenied(activity, permissions).isEmpty()

    fun getDenied(activity: Activity, permissions: List<String>): List<String> =
        permissions.filter { p -> expand(p).any { !granted(activity, it) } }

    /** Opens the page where the permissions can be turned on by hand. */
    fun gotoPermissionSettings(activity: Activity, permissions: List<String>) {
        val intent = if (MANAGE in permissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        }
        activity.startActivity(intent.setData(Uri.parse("package:" + activity.packageName)))
    }

    private fun expand(permission: String): List<String> =
        if (permission == MANAGE && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            listOf(permission)
        }

    private fun granted(activity: Activity, permission: String): Boolean =
        if (permission == MANAGE) {
            // The path form asks the same app-op as the bare form, which needs a mounted volume.
            Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
        } else {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }

    class Request(private val activity: Activity) {
        private var permissions: List<String> = emptyList()

        fun permission(permissions: List<String>) = apply { this.permissions = permissions }

        /** Answers at once when everything is granted already. */
        fun request(listener: PermissionListener) {
            if (isGranted(activity, permissions)) {
                listener.onGranted(permissions, true)
                return
            }
            val fragment = RequestFragment()
            fragment.permissions = permissions
            fragment.listener = listener
            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(fragment, "PermissionHelper").commitNow()
        }
    }

    /** First the settings page for MANAGE_EXTERNAL_STORAGE, then the system dialog for the rest. */
    @Suppress("DEPRECATION")
    class RequestFragment : Fragment() {
        var permissions: List<String> = emptyList()
        var listener: PermissionListener? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after the process died: nobody waits for the answer any more.
            if (listener == null) {
                parentFragmentManager.beginTransaction().remove(this).commit()
                return
            }
            if (MANAGE in getDenied(requireActivity(), permissions) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                startActivityForResult(intent.setData(Uri.parse("package:" + requireActivity().packageName)), REQUEST_MANAGE)
            } else {
                requestRuntime()
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_MANAGE) requestRuntime()
        }

        private fun requestRuntime() {
            val runtime = permissions.flatMap { expand(it) }.filter { it != MANAGE && !granted(requireActivity(), it) }
            if (runtime.isEmpty()) finish() else requestPermissions(runtime.toTypedArray(), REQUEST_RUNTIME)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode == REQUEST_RUNTIME) finish()
        }

        private fun finish() {
            val activity = requireActivity()
            val denied = getDenied(activity, permissions)
            val grantedList = permissions - denied.toSet()
            val doNotAskAgain = denied.flatMap { expand(it) }
                .any { it != MANAGE && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            val listener = listener
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (grantedList.isNotEmpty()) listener?.onGranted(grantedList, denied.isEmpty())
            if (denied.isNotEmpty()) listener?.onDenied(denied, doNotAskAgain)
        }

        private companion object {
            const val REQUEST_MANAGE = 1
            const val REQUEST_RUNTIME = 2
        }
    }
}
