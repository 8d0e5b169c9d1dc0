/*
 * Builds app-promotion share requests for WeChat chats, WeChat moments, QQ friends and QQ zone,
 * all with the same fixed title, summary and store-page link. The two WeChat methods wrap the link
 * in a web-page object, attach a 200x200 PNG thumbnail of the round launcher icon and send it
 * through the WeChat API held in BaseApplication; they differ only in the target scene. The two QQ
 * methods first log an analytics event, then put the fields into a Bundle and hand it, with a
 * listener, to the QQ client held in BaseApplication. If that API or client is still null, the
 * request is dropped without an error.
 */
package com.evdador.adextraction.advert

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.evdador.adextraction.R
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.LogUtil
import com.evdador.adextraction.utils.UMengTools
import java.io.ByteArrayOutputStream

//分享到社交网络
object ShareHelper {

    /**
     * Used as the card title by all four share methods, with shareSummary as the description.
     */
    private val shareTitle = "一键免费提取音频"
    private val shareSummary = "支持视频转音频，一键音频裁剪制作！"

    //分享朋友圈
    fun shareToWeChatTimeline(context: Context) {
        val webPage = WXWebpageObject().apply {
            webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.evdador.adextraction"
        }
        // decodeResource can return null; in that case the elvis throws, so the method fails
        // instead of sending a message without a thumbnail.
        val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_round)?.let {
            Bitmap.createScaledBitmap(it, 200, 200, true)
        } ?: throw IllegalStateException("Failed to create scaled bitmap")

        val msg = WXMediaMessage(webPage).apply {
            title = shareTitle
            description = shareSummary
            // Passing true recycles the scaled thumbnail once it has been encoded, so only the PNG
            // bytes remain in use.
            thumbData = bitmapToPngBytes(thumb, true)
        }

        val request = SendMessageToWX.Req().apply {
            // The current time in milliseconds gives each request its own transaction string.
            transaction = System.currentTimeMillis().toString()
            message = msg
            // This scene constant is the only difference from shareToWeChat, which uses
            // WXSceneSession.
            scene = SendMessageToWX.Req.WXSceneTimeline
        }
        BaseApplication.wxApi?.sendReq(request)
    }

    //分享好友
    fun shareToWeChat(context: Context) {
        val webPage = WXWebpageObject().apply {
            webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.evdador.adextraction"
        }
        val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_round)?.let {
            Bitmap.createScaledBitmap(it, 200, 200, true)
        } ?: throw IllegalStateException("Failed to create scaled bitmap")

        val msg = WXMediaMessage(webPage).apply {
            title = shareTitle
            description = shareSummary
            thumbData = bitmapToPngBytes(thumb, true)
        }

        val request = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        BaseApplication.wxApi?.sendReq(request)
    }

    //分享到QQ空间
    fun shareToQzone(context: Context, listener: IUiListener? = shareListener) {
        // The event is logged before the client is checked, so it is counted even when nothing is
        // shared.
        UMengTools.singleMobClick(context, "EVENT_SHARE_ZONE")
        val params = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareTitle)
            putString("summary", shareSummary)
            putString("targetUrl", "https://a.app.qq.com/o/simple.jsp?pkgname=com.evdador.adextraction")
            putString("appName", AppUtil.getAppName(context))
        }
        // The context is cast to Activity, so callers must pass an Activity; any other Context
        // throws ClassCastException.
        BaseApplication.tencent?.shareToQzone(context as Activity, params, listener)
    }

    //分享到QQ
    fun shareToQq(context: Context, listener: IUiListener? = shareListener) {
        UMengTools.singleMobClick(context, "EVENT_SHARE_QQ")
        val bundle = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareTitle)
            putString("summary", shareSummary)
            putString("targetUrl", "https://a.app.qq.com/o/simple.jsp?pkgname=com.evdador.adextraction")
            putString("appName", AppUtil.getAppName(context))
        }
        // Same Bundle as shareToQzone; only the client method called differs.
        BaseApplication.tencent?.shareToQQ(context as Activity, bundle, listener)
    }

    /**
     * Each callback only logs, including onComplete, so the result is never passed back to the
     * caller.
     */
    private val shareListener: IUiListener = object : IUiListener {
        override fun onCancel() {
            LogUtil.i("IUiListener  onCancel")
        }

        override fun onError(e: UiError) {
            LogUtil.i("IUiListener  onError  -----${e.errorDetail}-----${e.errorCode}${e.errorMessage}")
        }

        override fun onWarning(warningCode: Int) {
            LogUtil.i("IUiListener  onWarning  $warningCode")
        }

        override fun onComplete(response: Any) {
            LogUtil.i("IUiListener  onComplete  分享成功  ")
        }
    }

    /**
     * Encodes the bitmap as PNG into memory. The quality value 100 has no effect, because PNG is
     * lossless. When needRecycle is true, the source bitmap is recycled after compress and must
     * not be used again.
     */
    fun bitmapToPngBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val stream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
        if (needRecycle) bmp.recycle()
        // The bytes are copied out before close, and a failure in close is only printed, so the
        // result is still returned.
        val result = stream.toByteArray()
        try {
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}
