/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which OnlineNet.get() turns into a
 * working proxy. Every method returns LiveData wrapping a Resource around the parsed body, and
 * callers read the outcome by observing that LiveData, as SplashActivity does with OnlineObserver.
 * Most bodies are OnlineResponse; queryRewardMoney alone is typed as OnlineBodyResponse. The fixed
 * paths begin with a slash, so Retrofit resolves them against the host root and ignores any path
 * the base URL carries.
 */
package com.evdador.adextraction.net;

import androidx.lifecycle.LiveData;

import com.evdador.adextraction.bean.AccompanyInfo;
import com.evdador.adextraction.bean.AppInfo;
import com.evdador.adextraction.bean.Authorization;
import com.evdador.adextraction.bean.ExtractUrlBean;
import com.evdador.adextraction.bean.FreeCountBean;
import com.evdador.adextraction.bean.LoginBean;
import com.evdador.adextraction.bean.OnlineResponse;
import com.evdador.adextraction.bean.OnlineBodyResponse;
import com.evdador.adextraction.bean.OrderPayAliBean;
import com.evdador.adextraction.bean.OrderPayWxBean;
import com.evdador.adextraction.bean.PayRulsetBean;
import com.evdador.adextraction.bean.PriceBean;
import com.evdador.adextraction.bean.RewardMoney;
import com.evdador.adextraction.bean.RewardVideo;
import com.evdador.adextraction.bean.UserBean;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import resource.Resource;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OnlineService {


    /**
     * 视频链接解析
     */
    @POST("/video-crack/v2/parse")
    LiveData<Resource<OnlineResponse<ExtractUrlBean>>> QueryOrderbyBackground(@Body RequestBody requestBody);

    /**
     * 查询订单
     */
   @POST("/adextraction/queryOrder")
    LiveData<Resource<OnlineResponse<PayRulsetBean>>> QueryOrder(@Body RequestBody requestBody);


    /**
     * 初始化信息接口
     */
    @POST("/adextraction/initV3")
     LiveData<Resource<OnlineResponse<ArrayList<PriceBean>>>> getPriceList();



    /**
     * 任务中心签到
     */
    @POST("/adextraction/sign/in")
    LiveData<Resource<OnlineResponse<String>>> signIn(@Body RequestBody requestBody);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/adextraction/wx_login")
    LiveData<Resource<OnlineResponse<LoginBean>>> wx_login(
            @Field("verName") String verName,
            @Field("verCode") int verCode,
            @Field("b") String brand,
            @Field("m") String model,
            @Field("sv") String systemVersion,
            @Field("imei") String imei,
            @Field("code") String code
    );
    /**
     * qq登录
     */
    @POST("/adextraction/qq_login")
    LiveData<Resource<OnlineResponse<LoginBean>>> login_qq(@Body RequestBody requestBody);


    /**
     * 是否是VIP
     */
    @POST("/adextraction/getVipMember")
    LiveData<Resource<OnlineResponse<UserBean>>> getVipMember(@Query("memberId")String memberId);

    /**
     *支付宝支付
     */
    @POST("/adextraction/ali_pay")
    LiveData<Resource<OnlineResponse<OrderPayAliBean>>> pay_Ali(@Body RequestBody requestBody);

    /**
     * 微信支付
     */
    @POST("/adextraction/wechat_pay")
    LiveData<Resource<OnlineResponse<OrderPayWxBean>>> pay_Wechat(@Body RequestBody requestBody);


    /**
     * 开关接口的接口
     */
    @GET("/service/api/functionSwitch")
    LiveData<Resource<OnlineResponse<AppInfo>>> getAppInfo(@Query("packageName")String packageName , @Query("functionName")String functionName , @Query("versionNumber")String versionNumber);



    /**
     * 查询广告积分
     */
   @POST("/adextraction/queryRewardMoney")
    LiveData<Resource<OnlineBodyResponse<RewardMoney>>> queryRewardMoney(@Body RequestBody requestBody);




    /**
     * 操作广告积分
     */
    @POST("/adextraction/operateRewardMoney")
    LiveData<Resource<OnlineResponse<RewardMoney>>> operateRewardMoney(@Body RequestBody requestBody);

    /**
     * 用户积分
     */
    @POST("/adextraction/updateMemberIntegral")
    LiveData<Resource<OnlineResponse<RewardMoney>>> updateMemberIntegral(@Body RequestBody requestBody);

    /**
     * 激励广告资源计数
     */
    @POST("/adextraction/updateRewardVideo")
    LiveData<Resource<OnlineResponse<RewardVideo>>> updateRewardVideo(@Body RequestBody requestBody);

    /**
     * 获取口令
     */
    @POST("/adextraction/getAuthorization")
    LiveData<Resource<OnlineResponse<Authorization>>> getAuthorization(@Body RequestBody requestBody);

    /**
     * 获取分离
     */
    @Multipart
    @POST
    LiveData<Resource<OnlineResponse<AccompanyInfo>>> accompanyAudio(
            @Url String fileUrl,
            @Part MultipartBody.Part mp3,
            @Header("CurTime") String curTime,
            @Header("Authorization") String authorization);

    /**
     * 获取免费次数
     */

    @GET("/service/api/iosFunctionSwitch")
    LiveData<Resource<OnlineResponse<FreeCountBean>>> getFreeCount(@Query("packageName")String packageName);


}
