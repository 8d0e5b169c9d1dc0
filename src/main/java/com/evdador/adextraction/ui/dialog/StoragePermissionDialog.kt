/*
 * Shows a top dialog with a fixed title and text explaining why media storage access is requested;
 * its confirm button only closes it.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.view.Gravity
import base.BaseBindingDialog
import com.evdador.adextraction.databinding.DialogPermissionTopBinding

class StoragePermissionDialog(context: Context) :
    BaseBindingDialog<DialogPermissionTopBinding>(context, BaseBindingDialog.DialogPosition.TOP) {

    init {
        setGravity(Gravity.TOP)
        binding.tvTitle.text = "存储权限使用说明"
        binding.tvDetails.text =
            "为读取本地音视频用于编辑操作，需要获取您的设备媒体储存权限！没有权限可能导致无法正常使用！"
        binding.tvConfirm.setOnClickListener { dismissDialog() }
    }
}
