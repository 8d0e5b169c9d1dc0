/*
 * Runs the points screen: a seven-day sign-in strip, a daily reward-video counter and a list of
 * share and review tasks. initData reads the login bean from MMKV, and fetchRewardInfo then loads
 * the server state, stores each task status in SpUtils and rebuilds taskList. Task clicks either
 * start an action (status 0) or claim it (status 1), and both end in submitTaskReward, whose reply
 * rebuilds the list again. WeChat results come back through the LiveDataBus key "WX_CODE_SHARE",
 * with pendingShareType recording which share is waiting. QQ results come back through IUiListener
 * callbacks, with onActivityResult handing results to the Tencent SDK.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.tencent.mmkv.MMKV
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.RewardSignAdapter
import com.evdador.adextraction.adapter.RewardTaskAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.RewardAdManager
import com.evdador.adextraction.advert.ShareHelper
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.LoginInfoBean
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.bean.OnlineBodyResponse
import com.evdador.adextraction.bean.RewardMoney
import com.evdador.adextraction.bean.RewardSignBean
import com.evdador.adextraction.bean.RewardVideo
import com.evdador.adextraction.bean.Taskbean
import com.evdador.adextraction.databinding.ActivityRewardMoneyBinding
import com.evdador.adextraction.net.OnlineManager
import com.evdador.adextraction.net.OnlineObserver
import com.evdador.adextraction.net.OnlineBodyObserver
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.LiveDataBus
import com.evdador.adextraction.utils.LogUtil
import com.evdador.adextraction.utils.SpUtils
import com.evdador.adextraction.utils.ToastUtil
import com.evdador.adextraction.utils.UMengTools

import java.util.ArrayList

class RewardMoneyActivity : BaseActivity<ActivityRewardMoneyBinding>() {
    /**
     * Built once, on first access through getRewardDialog, and reused by every sign click; each
     * click sets the confirm listener again before showing the dialog.
     */
    private val rewardDialog by lazy {
        TipMsgDialog(this)
            .setContent(
                "观看视频后，可完成签到"
            )
    }
    /** 等待回调的微信分享类型：1 好友，2 群，3 朋友圈 */
    private var pendingShareType = 0
    /**
     * Videos already watched today, paired with rewardSum as the daily cap. btnDailyTasks starts
     * an ad only while rewardTimes < rewardSum, so with the initial 0/0, before any reply arrives,
     * a click does nothing.
     */
    private var rewardTimes: Int=0
    private var rewardSum: Int=0
    /**
     * Days signed in a row, taken from the server. refreshSignList marks this many of the seven
     * cells as signed.
     */
    private var continuousSignDays=0

    /**
     * The sign strip and the daily video task are shown only when AdAccessManager.isAdEnabled() is
     * true, because both depend on playing a reward ad.
     */
    override fun initView() {
        val toolbar = binding.titleView
        setupToolbar(toolbar, "任务中心")
        setupRecyclerViews()
        if (AdAccessManager.isAdEnabled()){
            binding.signView.visibility=View.VISIBLE
            binding.tvDailyTasks.visibility=View.VISIBLE
            binding.rlDailyTasks.visibility=View.VISIBLE
        }else{
            binding.signView.visibility=View.GONE
            binding.tvDailyTasks.visibility=View.GONE
            binding.rlDailyTasks.visibility=View.GONE
        }
    }



    /**
     * The sign grid uses seven columns, so the seven day cells from refreshSignList fill one row.
     */
    private fun setupRecyclerViews() {
        signAdapter = RewardSignAdapter()

        binding.singRecyclerView.layoutManager = GridLayoutManager(this, 7)

        binding.singRecyclerView.adapter = signAdapter
        taskAdapter = RewardTaskAdapter()
        binding.taskRecyclerview.adapter = taskAdapter
        // Each row is dispatched by its type and its status. Task codes sent to the server are 0
        // WeChat friend, 1 WeChat group, 2 WeChat timeline, 3 QQ friend, 4 QQ group, 5 QQ space
        // and 6 acclaim. Status 0 starts the action, and status 1 submits state 2.
        taskAdapter?.addOnItemChildClickListener(R.id.btnFavorableComment) { adapter, _, position ->
            val status = (adapter.getItem(position) as Taskbean).sate
            val isAcclaim = (adapter.getItem(position) as Taskbean).type == "acclaim"
            // No callback reports whether a review was really left. Opening the review page
            // therefore submits state 1 at once.
            if (isAcclaim && status==0){
                //五星评价
                UMengTools.singleMobClick(this,"EVENT_GOOD_IDEA")
                AppUtil.ReviewApp(this)
                SpUtils.put("acclaim", 1)
                // For example, a first tap on the acclaim row at status 0 sends
                // updateMemberIntegral(memberId, "6", 1), and the reply moves the row to status 1.
                submitTaskReward(6,1)
            }else if ((adapter.getItem(position) as Taskbean).type == "acclaim" && status==1){
                SpUtils.put("acclaim", 2)
                submitTaskReward(6,2)
            }
            // The WeChat share returns no result here. pendingShareType is set first so that the
            // WX_CODE_SHARE observer in initData knows which task code to submit.
            if ((adapter.getItem(position) as Taskbean).type == "share_wx_friend" && status==0){
                pendingShareType = 1
                ShareHelper.shareToWeChat(this)
            }else if ((adapter.getItem(position) as Taskbean).type == "share_wx_friend" && status==1){
                SpUtils.put("share_wx_friend", 2)
                submitTaskReward(0, 2)
            }
            if ((adapter.getItem(position) as Taskbean).type == "share_wx_group"  && status==0){
                pendingShareType = 2
                ShareHelper.shareToWeChat(this)
            }else if ((adapter.getItem(position) as Taskbean).type == "share_wx_group" && status==1){
                SpUtils.put("share_wx_group", 2)
                submitTaskReward(1, 2)
            }
            if ((adapter.getItem(position) as Taskbean).type == "share_wx_circle" && status==0){
                pendingShareType = 3
                // Timeline sharing uses its own helper, but it reports back through the same
                // LiveDataBus path, with pendingShareType 3.
                ShareHelper.shareToWeChatTimeline(this)
            }else if ((adapter.getItem(position) as Taskbean).type == "share_wx_circle" && status==1){
                SpUtils.put("share_wx_circle", 2)
                submitTaskReward(2, 2)
            }
            if ((adapter.getItem(position) as Taskbean).type == "share_qq_friend"  && status==0){
                // Only onComplete records progress. Error, cancel and warning leave the row at
                // status 0, so the user can tap and share again.
                ShareHelper.shareToQq(this, object : IUiListener {
                    override fun onComplete(response: Any?) {
                        SpUtils.put("share_qq_friend", 1)
                        submitTaskReward(3, 1)
                    }

                    override fun onError(error: UiError?) {

                    }

                    override fun onCancel() {


                    }

                    override fun onWarning(code: Int) {

                    }
                }
                )
            }else if ((adapter.getItem(position) as Taskbean).type == "share_qq_friend" && status==1){
                SpUtils.put("share_qq_friend", 2)
                submitTaskReward(3, 2)
            }
            if ((adapter.getItem(position) as Taskbean).type == "share_qq_group" && status==0){
                // Only the QQ group branch logs an analytics event before sharing.
                UMengTools.singleMobClick(this,"EVENT_SHARE_QQ")
                ShareHelper.shareToQq(this, object : IUiListener {
                    override fun onComplete(response: Any?) {
                        SpUtils.put("share_qq_group", 1)
                        submitTaskReward(4, 1)
                    }

                    override fun onError(error: UiError?) {

                    }

                    override fun onCancel() {


                    }

                    override fun onWarning(code: Int) {

                    }
                }
                )
            }else if ((adapter.getItem(position) as Taskbean).type == "share_qq_group" && status==1){
                SpUtils.put("share_qq_group", 2)
                submitTaskReward(4,  2)
            }
            if ((adapter.getItem(position) as Taskbean).type == "share_qq_space"  && status==0){
                ShareHelper.shareToQzone(this, object : IUiListener {
                    override fun onComplete(response: Any?) {
                        SpUtils.put("share_qq_space", 1)
                        submitTaskReward(5, 1)
                    }

                    override fun onError(error: UiError?) {

                    }

                    override fun onCancel() {


                    }

                    override fun onWarning(code: Int) {

                    }
                }
                )
            }else if ((adapter.getItem(position) as Taskbean).type == "share_qq_space" && status==1){
                SpUtils.put("share_qq_space", 2)
                submitTaskReward(5, 2)
            }

        }
    }
    /**
     * memberId is force-unwrapped and throws if loginInfo is null; initData calls this method only
     * after it has set loginInfo. The reply drives every part of the screen: stored statuses, the
     * task list, the points text, the video counter and the sign strip.
     */
    private fun fetchRewardInfo() {

        OnlineManager.queryRewardMoney(loginInfo?.memberId!!).observe(this,object : OnlineBodyObserver<RewardMoney>() {
                override fun onSuccess(response: OnlineBodyResponse<RewardMoney>?) {
                    val bean = response?.body
                    if (bean != null) {
                        // Every status is also written to SpUtils under the same key as its task
                        // type, so stored state matches the server after each fetch.
                        SpUtils.put("GOLD", bean.rewardMoney)
                        binding.tvFraction.text = "我的积分：" + bean.rewardMoney
                        SpUtils.put("share_wx_friend", bean.wechat)
                        SpUtils.put("share_wx_group", bean.wechatGroup)
                        SpUtils.put("share_wx_circle", bean.friendCircle)
                        SpUtils.put("share_qq_friend", bean.qqFriend)
                        SpUtils.put("share_qq_group", bean.qqGroup)
                        SpUtils.put("share_qq_space", bean.qqSpace)
                        SpUtils.put("acclaim", bean.acclaim)
                        // The list is cleared first so that repeated fetches, such as the one
                        // after signIn, do not add rows twice.
                        taskList.clear()
                        // 五星好评任务
                        if (AdAccessManager.isCommentEnabled() && bean.acclaim!= 2) {
                            taskList.add(Taskbean("acclaim","五星好评",bean.acclaim))
                        }
                        // Open tasks are added first in a fixed order, and finished ones (status
                        // 2) follow in the same order. Example: wechat=2, qqGroup=1, all others 0
                        // gives WeChat group, timeline, QQ friend, QQ group, QQ space, then WeChat
                        // friend.
                        if (bean.wechat!= 2) {
                            taskList.add(Taskbean("share_wx_friend","分享微信好友",bean.wechat))
                        }
                        if (bean.wechatGroup!= 2) {
                            taskList.add(Taskbean("share_wx_group","分享微信群",bean.wechatGroup))
                        }
                        if (bean.friendCircle!= 2) {
                            taskList.add(Taskbean("share_wx_circle","分享朋友圈",bean.friendCircle))
                        }
                        if (bean.qqFriend!= 2) {
                            taskList.add(Taskbean("share_qq_friend","分享QQ好友",bean.qqFriend))
                        }
                        if (bean.qqGroup!= 2) {
                            taskList.add(Taskbean("share_qq_group","分享QQ群",bean.qqGroup))
                        }
                        if (bean.qqSpace!= 2) {
                            taskList.add(Taskbean("share_qq_space","分享QQ空间",bean.qqSpace))
                        }
                        // 已完成的任务排在最后
                        if (bean.wechat== 2) {
                            taskList.add(Taskbean("share_wx_friend","分享微信好友",bean.wechat))
                        }
                        if (bean.wechatGroup== 2) {
                            taskList.add(Taskbean("share_wx_group","分享微信群",bean.wechatGroup))
                        }
                        if (bean.friendCircle== 2) {
                            taskList.add(Taskbean("share_wx_circle","分享朋友圈",bean.friendCircle))
                        }
                        if (bean.qqFriend== 2) {
                            taskList.add(Taskbean("share_qq_friend","分享QQ好友",bean.qqFriend))
                        }
                        if (bean.qqGroup== 2) {
                            taskList.add(Taskbean("share_qq_group","分享QQ群",bean.qqGroup))
                        }
                        if (bean.qqSpace== 2) {
                            taskList.add(Taskbean("share_qq_space","分享QQ空间",bean.qqSpace))
                        }
                        taskAdapter?.submitList(taskList)
                        taskAdapter?.notifyDataSetChanged()
                        binding.tvFraction.text = "我的积分：" + bean.rewardMoney
                        // Without rewardVideo data the counter falls back to 0/2, so the daily
                        // button still allows two videos.
                        if (bean.rewardVideo != null) {
                            binding.tvNum.text =
                                    "看视频免费领积分(${bean.rewardVideo?.rewardTimes}/${bean.rewardVideo?.rewardSum})"
                            // These fields gate btnDailyTasks and are replaced later by
                            // claimRewardVideo.
                            rewardTimes = bean.rewardVideo?.rewardTimes!!
                            rewardSum = bean.rewardVideo?.rewardSum!!
                            binding.tvVideoJf.text = bean.rewardVideoDescription
                            // The finished look is applied only when the counts are equal. Nothing
                            // in this class switches the button back.
                            if (rewardTimes == rewardSum) {
                                binding.btnDailyTasks.text = "已完成"
                                binding.btnDailyTasks.setTextColor(getColor(R.color.amber_78))
                                binding.btnDailyTasks.background = getDrawable(R.drawable.bg_button_bajie_pre_shape)
                            }
                        } else {
                            binding.tvNum.text =
                                "看视频免费领积分(" + 0 + "/" + 2 + ")"
                            rewardTimes = 0
                            rewardSum= 2
                        }
                        // The sign strip is refreshed only when sign details are present.
                        // Otherwise the previous continuousSignDays and cells stay as they were.
                        if (bean.listSignInDetailResponse != null) {
                            continuousSignDays = bean.listSignInDetailResponse?.continuiteDay!!
                            // The todaySignStatus branch below sets btnSign visibility again, so
                            // this hide lasts only when today is already signed.
                            if (continuousSignDays ==7){
                                binding.btnSign.visibility =View.GONE
                            }
                            //今日签到状态；1 已签到，0 未签到
                            if (bean.listSignInDetailResponse?.todaySignStatus==1){
                                binding.btnSign.visibility =View.GONE
                                binding.btnSignY.visibility =View.VISIBLE
                                binding.tvSignStatus.text = "您已签到"
                            }else{
                                binding.btnSign.visibility =View.VISIBLE
                                binding.btnSignY.visibility =View.GONE
                                binding.tvSignStatus.text = "您还未签到"
                            }
                            refreshSignList()
                        }
                    }
                }

                override fun onFailure(rc: Int, msg: String?) {

                }

            }
        )
    }

    /**
     * Builds seven day cells, and the first continuousSignDays of them are marked signed. The
     * third value is 1 for the first four days and 2 for the last three. Example:
     * continuousSignDays=3 marks days 1–3 signed and days 4–7 unsigned.
     */
    private fun refreshSignList() {
        val signList = mutableListOf<RewardSignBean>()
        for (i in 0 until 7) {
            val isSigned = i < continuousSignDays
            val counter = if (i < 4) 1 else 2
            signList.add(RewardSignBean("${i + 1}天", isSigned, counter))
        }
        signAdapter?.submitList(signList)
    }

    override fun initListener() {
        // Signing in requires watching a reward ad first. The dialog's confirm plays the ad, and
        // only a successful result calls signIn(0).
        binding.btnSign.setOnClickListener { view ->
            //签到
          if (loginInfo==null){
              return@setOnClickListener
          }
            getRewardDialog().setConfirmListener(
                    View.OnClickListener { view ->
                        //看视频
                        RewardAdManager.showAdvertising(
                                activity=this@RewardMoneyActivity,
                                context = this@RewardMoneyActivity,
                                rewardListener = object : RewardAdManager.RewardListener {
                                    override fun onResult(
                                        isSuccess: Boolean,
                                        errorMsg: String?,
                                        code: Int?
                                    ) {
                                        // A failed or unavailable ad only shows a toast; nothing
                                        // is sent to the server.
                                        LogUtil.i("OpenScreenTools isSuccess=$isSuccess  code=$code  errorMsg=$errorMsg ")
                                        if (isSuccess) {
                                            signIn(0)
                                        } else {
                                            ToastUtil.showToast("暂无合适的视频，请稍后再试!")
                                        }
                                    }
                                })
                    }
            )
                    .show()


        }
        // Each successful reward video calls claimRewardVideo, which returns the new counts and
        // the points total.
        binding.btnDailyTasks.setOnClickListener { view ->
            //每日任务，激励视频
            if (loginInfo==null){
                return@setOnClickListener
            }
            // Once rewardTimes reaches rewardSum the click does nothing, which matches the
            // finished look set elsewhere.
            if (rewardTimes < rewardSum) {
                //观看视频
                RewardAdManager.showAdvertising(
                        activity=this@RewardMoneyActivity,
                        context = this@RewardMoneyActivity,
                        rewardListener = object : RewardAdManager.RewardListener {
                            override fun onResult(
                                isSuccess: Boolean,
                                errorMsg: String?,
                                code: Int?
                            ) {
                                // The event is logged for every ad result, whether it succeeded or
                                // failed.
                                UMengTools.singleMobClick(this@RewardMoneyActivity,"POINTS_FOR_WATCH")
                                LogUtil.i("OpenScreenTools isSuccess=$isSuccess  code=$code  errorMsg=$errorMsg ")
                                if (isSuccess) {
                                    claimRewardVideo()
                                } else {
                                    ToastUtil.showToast("暂无合适的视频，请稍后再试!")
                                }
                            }
                        })
            }
        }
    }

    /**
     * The only caller passes type 0. The buttons are switched to the signed state at once, and
     * fetchRewardInfo then resets them and the strip from server data.
     */
    private fun signIn(type: Int) {
        showLoading("正在签到...")
        UMengTools.singleMobClick(this@RewardMoneyActivity,"POINTS_FOR_SIGN")
        OnlineManager.signIn(loginInfo?.memberId!!,type).observe(this@RewardMoneyActivity, object : OnlineObserver<String>() {
                override fun onSuccess(response: OnlineResponse<String>?) {
                    dismissLoading()
                    // response is force-unwrapped; the server's data string is shown to the user
                    // as the result message.
                    ToastUtil.showToast(response!!.data.toString())
                    binding.btnSign.visibility =View.GONE
                    binding.btnSignY.visibility =View.VISIBLE
                    fetchRewardInfo()
                }

                override fun onFailure(rc: Int, msg: String?) {
                    dismissLoading()
                    ToastUtil.showToast(msg)
                }

            }
        )
    }

    /**
     * type is the task code from the click handler, sent as a string. state is the new status.
     * The server reply replaces the whole task list and the point total. loginInfo and its
     * memberId must be non-null.
     */
    private fun submitTaskReward(type: Int, state: Int) {
        // The loading indicator is dismissed in both callbacks, so each call shows and hides it
        // exactly once.
        showLoading("加载中...")
        val memberId = loginInfo!!.memberId!!
        // The type code goes out as a string, for example 3 becomes "3" for a QQ friend share.
        OnlineManager.updateMemberIntegral(
            memberId,
            type.toString(),
            state
        ).observe(this, object :OnlineObserver<RewardMoney>(){
            override fun onFailure(rc: Int, msg: String?) {
                dismissLoading()
                ToastUtil.showToast(msg)
            }

            override fun onSuccess(response: OnlineResponse<RewardMoney>?) {
                dismissLoading()
                // When the reply carries no data, only the loading indicator is dismissed and the
                // list stays as it was.
                response?.data?.let {
                    // Uses the same open-first, finished-last order and acclaim rule as
                    // fetchRewardInfo; a change to one should be made in both. The video counter
                    // and sign strip are not touched here.
                    taskList.clear()
                    if (AdAccessManager.isCommentEnabled() && it.acclaim!= 2) {
                        taskList.add(Taskbean("acclaim","五星好评",it.acclaim))
                    }
                    if (it.wechat!= 2) {
                        taskList.add(Taskbean("share_wx_friend","分享微信好友",it.wechat))
                    }
                    if (it.wechatGroup!= 2) {
                        taskList.add(Taskbean("share_wx_group","分享微信群",it.wechatGroup))
                    }
                    if (it.friendCircle!= 2) {
                        taskList.add(Taskbean("share_wx_circle","分享朋友圈",it.friendCircle))
                    }
                    if (it.qqFriend!= 2) {
                        taskList.add(Taskbean("share_qq_friend","分享QQ好友",it.qqFriend))
                    }
                    if (it.qqGroup!= 2) {
                        taskList.add(Taskbean("share_qq_group","分享QQ群",it.qqGroup))
                    }
                    if (it.qqSpace!= 2) {
                        taskList.add(Taskbean("share_qq_space","分享QQ空间",it.qqSpace))
                    }
                    // 已完成的任务排在最后
                    if (it.wechat== 2) {
                        taskList.add(Taskbean("share_wx_friend","分享微信好友",it.wechat))
                    }
                    if (it.wechatGroup== 2) {
                        taskList.add(Taskbean("share_wx_group","分享微信群",it.wechatGroup))
                    }
                    if (it.friendCircle== 2) {
                        taskList.add(Taskbean("share_wx_circle","分享朋友圈",it.friendCircle))
                    }
                    if (it.qqFriend== 2) {
                        taskList.add(Taskbean("share_qq_friend","分享QQ好友",it.qqFriend))
                    }
                    if (it.qqGroup== 2) {
                        taskList.add(Taskbean("share_qq_group","分享QQ群",it.qqGroup))
                    }
                    if (it.qqSpace== 2) {
                        taskList.add(Taskbean("share_qq_space","分享QQ空间",it.qqSpace))
                    }
                    taskAdapter?.submitList(taskList)
                    taskAdapter?.notifyDataSetChanged()
                    // The points total is stored under "GOLD" as well as shown, as in
                    // fetchRewardInfo and claimRewardVideo.
                    SpUtils.put("GOLD", it.rewardMoney)
                    binding.tvFraction.text = "我的积分：" + it.rewardMoney
                }
            }

        })

    }
    /**
     * Called only after a successful reward ad. The server returns the updated counts and points,
     * and the fields that gate btnDailyTasks are replaced with them.
     */
    private fun claimRewardVideo() {
        showLoading("加载中...")
        val memberId = loginInfo!!.memberId!!
        OnlineManager.updateRewardVideo(memberId).observe(this,object : OnlineObserver<RewardVideo>() {
                override fun onSuccess(response: OnlineResponse<RewardVideo>?) {
                    dismissLoading()
                    // response is force-unwrapped. Null data leaves the counters and labels
                    // unchanged.
                    if (response!!.data != null) {
                        rewardTimes = response.data!!.rewardTimes
                        rewardSum = response.data!!.rewardSum
                        binding.tvNum.text = "看视频免费领积分(${response.data!!.rewardTimes}/${response.data!!.rewardSum})"
                        // Uses the same finished look as in fetchRewardInfo.
                        if (rewardTimes==rewardSum){
                            binding.btnDailyTasks.text = "已完成"
                            binding.btnDailyTasks.setTextColor(getColor(R.color.amber_78))
                            binding.btnDailyTasks.background = getDrawable(R.drawable.bg_button_bajie_pre_shape)
                        }
                        SpUtils.put("GOLD", response.data!!.rewardMoney)
                        binding.tvFraction.text = "我的积分：" + response.data!!.rewardMoney
                    }
                }
                override fun onFailure(rc: Int, msg: String?) {
                    dismissLoading()
                    ToastUtil.showToast(msg)
                }

            }
        )
    }

    /**
     * Without a stored login bean this returns before fetching and before registering the share
     * observer, so the screen keeps its defaults and both click handlers return early.
     */
    override fun initData() {
        val mmkv: MMKV? = SpUtils.mmkv
        val bean = mmkv?.decodeParcelable("spKeyLoginBean", LoginInfoBean::class.java) ?: return
        loginInfo = bean
        fetchRewardInfo()
        // Each WX_CODE_SHARE event submits state 1 for the share recorded in pendingShareType.
        LiveDataBus.with("WX_CODE_SHARE").observerSticky(this, false, Observer{
            when (pendingShareType) {
                1 -> {
                    SpUtils.put("share_wx_friend", 1)
                    submitTaskReward(0, 1) }
                2 -> {
                    SpUtils.put("share_wx_group", 1)
                    submitTaskReward(1, 1) }
                3 -> {
                    SpUtils.put("share_wx_circle", 1)
                    submitTaskReward(2, 1) }
            }
        }
        )
    }

    /**
     * Shared by fetchRewardInfo and submitTaskReward; each clears and refills it before passing it
     * to taskAdapter.
     */
    private val taskList=ArrayList<Taskbean>()
    /**
     * Set only in initData. The click handlers check it for null, while the network methods
     * force-unwrap it.
     */
    private var loginInfo: LoginInfoBean? = null
    /** 签到适配器 */
    private var signAdapter: RewardSignAdapter?= null
    /** 任务适配器 */
    private var taskAdapter: RewardTaskAdapter?= null
    @JvmName("rewardDialogOf")
    private fun getRewardDialog(): TipMsgDialog {
        return rewardDialog
    }

    /**
     * Passes every activity result to the Tencent SDK with a null listener, after the default
     * handling, so QQ shares started from this screen can complete.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

}
