/*
 * Builds the request parameters for each server endpoint, as form bodies, a multipart upload or
 * plain arguments. It passes them to OnlineNet.get() and returns its LiveData of ApiResponse. The
 * order and payment calls send the same device fields from AppUtil: version name and code, brand
 * (b), model (m), system version (sv) and imei. Most replies are OnlineResponse; queryRewardMoney
 * returns OnlineBodyResponse, whose payload sits in body.
 */
package com.evdador.adextraction.net

import android.content.Context

import androidx.lifecycle.LiveData

import com.evdador.adextraction.bean.AccompanyInfo
import com.evdador.adextraction.bean.AppInfo
import com.evdador.adextraction.bean.Authorization
import com.evdador.adextraction.bean.ExtractUrlBean
import com.evdador.adextraction.bean.FreeCountBean
import com.evdador.adextraction.bean.LoginBean
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.bean.OnlineBodyResponse
import com.evdador.adextraction.bean.OrderPayAliBean
import com.evdador.adextraction.bean.OrderPayWxBean
import com.evdador.adextraction.bean.PayRulsetBean
import com.evdador.adextraction.bean.PriceBean
import com.evdador.adextraction.bean.QQLogin
import com.evdador.adextraction.bean.RewardMoney
import com.evdador.adextraction.bean.RewardVideo
import com.evdador.adextraction.bean.UserBean
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.Base64Utils

import livedata.ApiResponse

import java.io.File
import java.util.ArrayList

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import app.media.FileUtils

object OnlineManager {

    fun Accompany(path: String?): LiveData<ApiResponse<OnlineResponse<AccompanyInfo>>> {
        // A null path becomes File("").
        val bodyFile = File(path ?: "")
        val requestFile = RequestBody.create("application/otcet-stream".toMediaTypeOrNull(), bodyFile)
        // The upload goes in the form field "file", named by the current time in ms plus the
        // source's extension, for example "<millis>.mp3" for an mp3 path.
        val body = MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.${FileUtils.getFileExtension(path)}", requestFile)
        // curTime is in Unix seconds. The sign is "CurTime=<seconds>" passed through
        // Base64Utils.encodeToString and then URLDecoderString, and both are sent with the file.
        val curTime = (System.currentTimeMillis() / 1000).toString()
        val encode = Base64Utils.encodeToString("CurTime=$curTime")
        val sign = Base64Utils.URLDecoderString(encode)
        // The endpoint address goes through ServerConfig.url before the call.
        return OnlineNet.get().accompanyAudio(ServerConfig.url("http://audio-service.example/extractAccompaniment/audioSeparation"), body, curTime, sign)
    }

    fun QueryOrder(mContext: Context, memberId: String, orderNo: String): LiveData<ApiResponse<OnlineResponse<PayRulsetBean?>>> {
        // Sends the same device fields as pay_Ali and pay_Wechat, plus the order number to look
        // up.
        val body = FormBody.Builder()
            .add("verName", AppUtil.getVersionName(mContext))
            .add("verCode", AppUtil.getVersionCode(mContext).toString())
            .add("b", AppUtil.getDeviceBrand())
            .add("m", AppUtil.getSystemModel())
            .add("sv", AppUtil.getSystemVersion())
            .add("imei", AppUtil.getIMEI(mContext))
            .add("memberId", memberId)
            .add("orderNo", orderNo)
            .build()
        return OnlineNet.get().QueryOrder(body)
    }

    fun getAppInfo(): LiveData<ApiResponse<OnlineResponse<AppInfo>>> {
        // Package, channel and version code are fixed strings here, not read from the device the
        // way QueryOrder reads verCode.
        val pkName = "com.evdador.adextraction"
        val channelName = "Oppo"
        val verCode = "56"
        return OnlineNet.get().getAppInfo(pkName, channelName, verCode)
    }

    fun getAuthorization(): LiveData<ApiResponse<OnlineResponse<Authorization>>> {
        // The appId is a fixed form value.
        val map = FormBody.Builder().add("appId", "46").build()
        return OnlineNet.get().getAuthorization(map)
    }


    fun getFreeCount(): LiveData<ApiResponse<OnlineResponse<FreeCountBean>>> {
        val pkName = "com.evdador.adextraction"
        return OnlineNet.get().getFreeCount(pkName)
    }

    fun getPriceList(): LiveData<ApiResponse<OnlineResponse<ArrayList<PriceBean?>?>>> {
        return OnlineNet.get().getPriceList()
    }

    fun getVipMember(memberId: String?): LiveData<ApiResponse<OnlineResponse<UserBean?>>> {
        return OnlineNet.get().getVipMember(memberId)
    }

    fun login_qq(openid: String, mQQLogin: QQLogin, access_token: String): LiveData<ApiResponse<OnlineResponse<LoginBean>>> {
        // QQLogin fields default to "", so a missing profile field is sent as an empty value.
        val body = FormBody.Builder()
            .add("openid", openid)
            .add("access_token", access_token)
            .add("figureurl_qq_1", mQQLogin.figureurl_qq_1)
            .add("nickname", mQQLogin.nickname)
            .add("gender", mQQLogin.gender)
            .build()
        return OnlineNet.get().login_qq(body)
    }

    fun login_wx(mContext: Context, code: String): LiveData<ApiResponse<OnlineResponse<LoginBean>>> {
        // Passes the same device values as the form-based calls, as separate arguments, along with
        // the login code.
        return OnlineNet.get().wx_login(
            AppUtil.getVersionName(mContext),
            AppUtil.getVersionCode(mContext),
            AppUtil.getDeviceBrand(),
            AppUtil.getSystemModel(),
            AppUtil.getSystemVersion(),
            AppUtil.getIMEI(mContext),
            code
        )
    }

    fun operateRewardMoney(memberId: String, count: String): LiveData<ApiResponse<OnlineResponse<RewardMoney>>> {
        // type is always "1" here; count is sent as the caller's string.
        val body = FormBody.Builder()
            .add("memberId", memberId)
            .add("type", "1")
            .add("count", count)
            .build()
        return OnlineNet.get().operateRewardMoney(body)
    }

    fun pay_Ali(mContext: Context, memberId: String, priceId: String): LiveData<ApiResponse<OnlineResponse<OrderPayAliBean?>>> {
        // verCode is an Int from AppUtil and is sent as its decimal text.
        val body = FormBody.Builder()
            .add("verName", AppUtil.getVersionName(mContext))
            .add("verCode", AppUtil.getVersionCode(mContext).toString())
            .add("b", AppUtil.getDeviceBrand())
            .add("m", AppUtil.getSystemModel())
            .add("sv", AppUtil.getSystemVersion())
            .add("imei", AppUtil.getIMEI(mContext))
            .add("memberId", memberId)
            .add("priceId", priceId)
            .build()

        return OnlineNet.get().pay_Ali(body)
    }

    fun pay_Wechat(mContext: Context, memberId: String, priceId: String): LiveData<ApiResponse<OnlineResponse<OrderPayWxBean?>>> {
        val body = FormBody.Builder()
            .add("verName", AppUtil.getVersionName(mContext))
            .add("verCode", AppUtil.getVersionCode(mContext).toString())
            .add("b", AppUtil.getDeviceBrand())
            .add("m", AppUtil.getSystemModel())
            .add("sv", AppUtil.getSystemVersion())
            .add("imei", AppUtil.getIMEI(mContext))
            .add("memberId", memberId)
            .add("priceId", priceId)
            .build()
        return OnlineNet.get().pay_Wechat(body)
    }

    fun queryOrderByBackground(mUrl: String, accessKey: String, secretKey: String): LiveData<ApiResponse<OnlineResponse<ExtractUrlBean>>> {
        val curTime = (System.currentTimeMillis() / 1000).toString()
        // Unlike Accompany, the sign is built with Base64Utils2 from the caller's accessKey and
        // secretKey; the same curTime also goes in the body as CurTime.
        val encode = Base64Utils2.encodeToString("CurTime=$curTime", accessKey, secretKey)
        val sign = Base64Utils2.URLDecoderString(encode)
        // content carries mUrl, and the reply is an ExtractUrlBean. If URLDecoderString returns
        // null, sign!! throws NullPointerException before any request is made.
        val body = FormBody
            .Builder()
            .add("content", mUrl)
            .add("CurTime", curTime)
            .add("Authorization", sign!!)
            .build()
        return OnlineNet.get().QueryOrderbyBackground(body)
    }
    /**
     * Returns OnlineBodyResponse, so it pairs with OnlineBodyObserver rather than with readers of
     * OnlineResponse.
     */
    fun queryRewardMoney(memberId: String): LiveData<ApiResponse<OnlineBodyResponse<RewardMoney>>> {
        val body = FormBody.Builder()
            .add("memberId", memberId)
            .build()
        return OnlineNet.get().queryRewardMoney(body)
    }

    fun signIn(memberId: String, type: Int): LiveData<ApiResponse<OnlineResponse<String>>> {
        // type is sent as its decimal text, so 2 becomes "2".
        val body = FormBody.Builder()
            .add("memberId", memberId)
            .add("type", type.toString())
            .build()
        return OnlineNet.get().signIn(body)
    }

    fun updateMemberIntegral(memberId: String, type: String, state: Int): LiveData<ApiResponse<OnlineResponse<RewardMoney>>> {
        // state is sent as decimal text beside the caller's type string.
        val body = FormBody.Builder()
            .add("memberId", memberId)
            .add("type", type)
            .add("state", state.toString())
            .build()
        return OnlineNet.get().updateMemberIntegral(body)
    }

    /**
     * Sends only memberId; the reply is a RewardVideo.
     */
    fun updateRewardVideo(memberId: String): LiveData<ApiResponse<OnlineResponse<RewardVideo>>> {
        val body = FormBody.Builder()
            .add("memberId", memberId)
            .build()
        return OnlineNet.get().updateRewardVideo(body)
    }
}
