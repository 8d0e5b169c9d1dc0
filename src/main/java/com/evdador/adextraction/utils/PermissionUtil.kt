/*
 * Requests runtime permissions through PermissionHelper, wrapping the request in explanatory
 * dialogs. permissionApplyTip is the usual entry point: if anything is still denied, it shows a
 * tip dialog worded for the denied permission. The tip's confirm button calls permissionApply,
 * which performs the request and, after a permanent denial, offers the settings page via
 * showAlertDialog. Results reach the caller through PermissionCallback. Both entry points store
 * the Activity in weakReference, and the later dialogs read it back from there.
 */
package com.evdador.adextraction.utils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.View.OnClickListener
import com.evdador.adextraction.ui.dialog.StoragePermissionDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import java.lang.ref.WeakReference
import permission.PermissionHelper
import permission.PermissionListener

object PermissionUtil {
    val MANUFACTURER_HUAWEI = "HUAWEI"//华为

    val MANUFACTURER_XIAOMI = "Xiaomi"//小米

    val MANUFACTURER_OPPO = "OPPO"

    val MANUFACTURER_MEIZU = "Meizu"
    /**
     * Holds the Activity from the latest permissionApply or permissionApplyTip call. It is read
     * back with !!, so one of those entry points must run first and the Activity must still be
     * alive.
     */
    public var weakReference:WeakReference<Activity>?=null

    /**
     * Non-cancelable prompt listing the readable permission names. Confirming opens the settings
     * page through the Activity held in weakReference, not the activity argument. Cancelling
     * dismisses the dialog and reports false.
     */
    fun showAlertDialog(activity: Activity, list: List<String>, callback: PermissionCallback?){
        val permissionName: String? = getPermissionName(list)
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage("为了您的正常使用,是否前往设置页打开" + permissionName + "权限")
            .setPositiveButton("确认"){_,_ ->
                PermissionHelper.gotoPermissionSettings(weakReference!!.get()!!, list)

            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
                callback?.callback(false)
            }
            .show()
    }

    /**
     * Declared as a fun interface so callers can pass a lambda, as permissionApplyTip does for the
     * tip's cancel path.
     */
    fun interface  PermissionCallback{
        fun callback(isGranted:Boolean)
    }

    /**
     * activity must be non-null. Cancelling reports false through callback. Confirming hands the
     * clicked view to listener, which in this file starts the real request.
     */
    private fun showTipDialog(activity: Activity?, strTip: String, callback: PermissionCallback?, listener: OnClickListener?) {
        TipMsgDialog(activity!!)
            .setDialogTitle("温馨提示")
            .setContent(strTip)
            .setCancelListener(View.OnClickListener { callback?.callback(false) })
            .setConfirmListener(View.OnClickListener { view -> listener?.onClick(view) })
            .show()
    }

    /**
     * Maps each permission string to a display label by substring match, adding each label at most
     * once and joining them with "、". Example: CAMERA, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE build "相机、手机储存、", which is trimmed to "相机、手机储存". Strings matching no
     * branch add nothing, and an empty list yields "". The list and its entries must be non-null.
     */
    fun getPermissionName(list: List<String?>?): String? {
        var permissionName = ""
        if (list!!.size > 0) {
            for (permission in list) {
                if (permission!!.contains("CAMERA") && !permissionName.contains("相机")) {
                    permissionName += "相机、"

                }else if (permission!!.contains("LOCATION") && !permissionName.contains("获取位置")) {
                    permissionName += "获取位置、"

                }
                else if (permission!!.contains("PACKAGE_USAGE_STATS") && !permissionName.contains("查看使用情况")) {
                    permissionName += "查看使用情况、"

                }
                else if (permission!!.contains("SYSTEM_ALERT_WINDOW") && !permissionName.contains("悬浮窗")) {
                    permissionName += "悬浮窗、"

                }
                else if (permission!!.contains("MANAGE_EXTERNAL_STORAGE")||permission!!.contains("READ_EXTERNAL_STORAGE")
                    ||permission!!.contains("WRITE_EXTERNAL_STORAGE")) {
                    if (!permissionName.contains("手机储存")) {
                        permissionName += "手机储存、"
                    }

                }
                else if (permission!!.contains("POST_NOTIFICATIONS") && !permissionName.contains("通知")) {
                    permissionName += "通知、"

                }
                else if ((permission!!.contains("READ_CALENDAR")||permission!!.contains("WRITE_CALENDAR"))
                    && !permissionName.contains("日历")) {
                    permissionName += "日历、"

                }
            }
        }
        // Drops the trailing "、" left by the last label.
        if (permissionName.length > 0){
            permissionName = permissionName.substring(0, permissionName.length - 1)
        }
        return permissionName
    }

    /**
     * Compares the service's fully qualified class name against the className of each entry
     * returned by getRunningServices, asking for up to Int.MAX_VALUE entries.
     */
    fun isServiceRunning(service: Class<*>, context: Context):Boolean{
        val manager:ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info:ActivityManager.RunningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)){
            if (service.name.equals(info.service.className)) return true
        }
        return false
    }

    fun permissionApply(activity: Activity, permissionsList: List<String>, callback: PermissionCallback?) {
        weakReference = WeakReference<Activity>(activity)
        PermissionHelper.with(weakReference!!.get()!!)
            .permission(permissionsList)
            .request(object : PermissionListener
            {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // The dialog appears only after a permanent denial; otherwise the callback
                    // reports the refusal at once.
                    if (doNotAskAgain) {
                       showAlertDialog(weakReference!!.get()!!,permissionsList,callback)
                    } else {
                        callback?.callback(false)
                    }
                }
                // grantedAll is what reaches the caller, so a partial grant is reported as false.
                override fun onGranted(permissions: List<String>, grantedAll: Boolean) {
                    callback?.callback(grantedAll)
                }
            })

    }


    fun permissionApplyTip(activity: Activity, permissionsList: List<String>, callback: PermissionCallback?){
        weakReference= WeakReference<Activity>(activity)
        val isGranted =  PermissionHelper.isGranted(weakReference!!.get()!!, permissionsList)
        if (!isGranted) {
            val permissionNameList = PermissionHelper.getDenied(weakReference!!.get()!!, permissionsList)
            // The denied set only picks the tip text, checked in this order: recording first, then
            // notifications, otherwise storage. Confirming always re-requests the full
            // permissionsList.
            if (permissionNameList.contains("android.permission.RECORD_AUDIO")) {
                showTipDialog(activity, "录音功能录制音频，需要录音权限收录声音！", callback, OnClickListener { permissionApply(activity, permissionsList, callback) })
                return
            }
            if (permissionNameList.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                showTipDialog(activity, "内录系统声音需要在通知栏显示录音通知，请允许通知权限！", callback, OnClickListener { permissionApply(activity, permissionsList, callback) })
                return
            }

            // Shown alongside the tip and dismissed once the tip is cancelled or the request is answered.
            var topDialog = StoragePermissionDialog(weakReference!!.get()!!)
                topDialog.show()
            // Both exits dismiss the storage dialog. Cancelling the tip reports false. Confirming
            // wraps callback so the dismissal happens before the request's answer is forwarded.
            showTipDialog(activity, "为读取本地音视频用于编辑操作，需要获取您的设备媒体储存权限！", PermissionCallback { topDialog.dismissDialog(); callback?.callback(it) }, OnClickListener {
                permissionApply(activity, permissionsList, object :
                    PermissionCallback {
                    override fun callback(granted: Boolean) {
                        topDialog.dismissDialog()
                        callback?.callback(granted)
                    }

                })
            })
        } else {
            // When everything is already granted, this reports true at once without showing any
            // dialog.
            callback?.callback(true)
        }
    }

}
