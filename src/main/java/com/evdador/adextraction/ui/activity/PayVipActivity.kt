/*
 * Runs a VIP purchase screen. It loads a price list into a horizontal list and lets the user pick
 * a price and either Alipay or WeChat Pay. It then asks the server for an order and hands that
 * order to the chosen payment SDK. startPayment sets orderId, memberId and loginInfo, and
 * queryOrderStatus and onResume read them later, so a query can only follow a created order.
 * Alipay results return through handler, and WeChat results return through the "PayResultCode"
 * LiveDataBus channel or the needsRefresh check in onResume. A confirmed payment updates the
 * stored login bean and notifies the static resultListener that start2 set.
 */
package com.evdador.adextraction.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.evdador.adextraction.adapter.PayVipPriceAdapter
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.bean.LoginInfoBean
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.bean.OrderPayAliBean
import com.evdador.adextraction.bean.OrderPayWxBean
import com.evdador.adextraction.bean.PayRulsetBean
import com.evdador.adextraction.bean.PriceBean
import com.evdador.adextraction.bean.UserBean
import com.evdador.adextraction.bean.VipPayResult
import com.evdador.adextraction.databinding.ActivityPayVipBinding
import com.evdador.adextraction.net.OnlineManager
import com.evdador.adextraction.net.OnlineObserver
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.ConvertUtil
import com.evdador.adextraction.utils.LiveDataBus
import com.evdador.adextraction.utils.LogUtil
import com.evdador.adextraction.utils.SpUtils
import com.evdador.adextraction.utils.ToastUtil
import com.evdador.adextraction.utils.UMengTools

class PayVipActivity : BaseActivity<ActivityPayVipBinding>() {
    /**
     * Callback that start2 stores in the companion object. It receives true after an order query
     * succeeds, the server's VIP flag after a refresh, or the login outcome.
     */
    fun interface OnPayResultListener {
        fun onResult(isSuccess: Boolean)
    }

    /**
     * Order number of the latest order. startPayment clears it on each attempt, so
     * queryOrderStatus does nothing until the server returns a new order.
     */
    private var orderId: String? = null
    private var memberId: String? = null
    /**
     * Set when a WeChat order is handed to the SDK, so onResume fetches the VIP state once. The
     * LiveDataBus result clears it, which skips that refresh when the result arrives first.
     */
    private var needsRefresh: Boolean = false
    private var priceAdapter: PayVipPriceAdapter? = null
    private var loginInfo: LoginInfoBean? = null
    private var messageDialog: TipMsgDialog? = null
    /**
     * Message.what tag shared by payByAli and handler. Inside initListener, a local val with the
     * same name shadows it.
     */
    private val payResultCode = 1

    // Receives the Alipay result posted from the payment thread
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == payResultCode) {
                // msg.obj is the map returned by PayTask.payV2 in payByAli, wrapped so its status
                // can be read.
                val payResult = VipPayResult(msg.obj as Map<String?, String?>)

                val resultStatus = payResult.getResultStatus()
                // Only status "9000" triggers the order query. Any other status is reported unpaid.
                if (TextUtils.equals(resultStatus, "9000")) {
                    this@PayVipActivity.queryOrderStatus()
                } else {
                    ToastUtil.showToast("支付失败")
                }
            }
        }
    }

    /**
     * The two method buttons keep exactly one selected state between them, and startPayment reads
     * payAli's state to choose the payment route.
     */
    public override fun initData() {
        binding.payView.setOnClickListener { this.startPayment() }
        binding.payAli.setOnClickListener(View.OnClickListener {
            binding.payAli.setSelected(true)
            binding.payWx.setSelected(false)
        })
        binding.payWx.setOnClickListener(View.OnClickListener {
            binding.payAli.setSelected(false)
            binding.payWx.setSelected(true)
        })
    }

    public override fun initListener() {
        // Prices are sorted ascending by sortNumber. A list with zero or one item is shown as is,
        // a null list leaves the adapter unchanged, and failures are ignored.
        OnlineManager.getPriceList()
            .observe(this, object : OnlineObserver<ArrayList<PriceBean?>?>() {
                override fun onSuccess(response: OnlineResponse<ArrayList<PriceBean?>?>?) {
                    val list: MutableList<PriceBean?>? = response?.getData()
                    if (list != null && list.size > 1) {
                        list.sortWith(java.util.Comparator { lhs: PriceBean?, rhs: PriceBean? ->
                            compareValues(
                                lhs!!.getSortNumber(),
                                rhs!!.getSortNumber()
                            )
                        })
                    }
                    if (list != null) {
                        priceAdapter?.submitList(list)
                    }
                }

                override fun onFailure(code: Int, message: String?) {
                }
            })

        // Sticky channel for the WeChat result. A value of 0 runs the order query, and any other
        // value shows the failure toast.
        val payResultCode = LiveDataBus.with("PayResultCode")
        payResultCode.observerSticky(this, false,
            Observer { i ->
                needsRefresh = false
                if (i == 0) {
                    queryOrderStatus()
                } else {
                    ToastUtil.showToast("支付失败")
                }
            })
    }

    public override fun initView() {
        setupToolbar(binding.titleView, "会员支付")

        // Alipay is preselected, so startPayment uses it unless WeChat was tapped.
        binding.payAli.setSelected(true)
        binding.payWx.setSelected(false)

        this.setupPriceList()
        // The agreement title inside readView becomes clickable and opens the VIP text in
        // TextShowActivity.
        val s: String = "《VIP会员服务协议》"
        val strings: MutableList<String> = ArrayList<String>()
        strings.add(s)
        val onClickListeners: MutableList<View.OnClickListener?> = ArrayList<View.OnClickListener?>()
        onClickListeners.add(View.OnClickListener {
            TextShowActivity.launcher.launch(
                this@PayVipActivity,
                TextShowActivity.getVipType()
            )
        })
        AppUtil.setClickableKeywords(this, binding.readView, strings, onClickListeners)
    }

    private fun setupPriceList() {
        binding.priceRecyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        this.priceAdapter = PayVipPriceAdapter()
        priceAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            priceAdapter?.selectPosition(
                position
            )
        })
        binding.priceRecyclerView.setAdapter(priceAdapter)
        // The RecyclerView's width is known only after layout, so the item width is computed in a
        // posted runnable.
        binding.priceRecyclerView.post { this.adjustPriceItemWidth() }
    }

    private fun startPayment() {
        // The login bean is re-read from MMKV on every attempt, so a login completed in the
        // meantime is picked up.
        loginInfo =
            SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginInfoBean::class.java)
        if (loginInfo == null) {
            // With no stored login, the login screen opens. On success the result is forwarded and
            // this screen closes. On failure startPayment runs again, which reopens login while no
            // bean is stored.
            LoginActivity.launch(this, object : LoginActivity.LoginResultListener {
                override fun onResult(isSuccess: Boolean) {
                    resultListener?.onResult(isSuccess)

                    if (isSuccess) {
                        finish()
                    } else {
                        this@PayVipActivity.startPayment()
                    }
                }
            })
        } else {
            orderId = null
            memberId = loginInfo!!.getMemberId()
            UMengTools.singleMobClick(this, "EVENT_BUY_VIP")
            // Without a selected price, tapping pay has no further effect.
            val selectedItem = priceAdapter?.selectedItem
            if (selectedItem != null) {
                if (binding.payAli.isSelected()) {
                    payByAli(selectedItem.id.toString())
                } else {
                    payByWx(selectedItem.id.toString())
                }
            }
        }
    }

    private fun payByAli(priceId: String) {
        // The server creates an Alipay order, and its order_no is kept for queryOrderStatus.
        // PayTask.payV2 waits for the user to finish paying, so it runs on a new thread, and its
        // result map is posted to handler on the main thread.
        OnlineManager.pay_Ali(this, memberId!!, priceId).observe(this,
            object : OnlineObserver<OrderPayAliBean?>() {
                override fun onSuccess(response: OnlineResponse<OrderPayAliBean?>?) {
                    var orderPayAliBean = response?.getData()
                    if (orderPayAliBean != null) {
                        orderId = orderPayAliBean.order_no
                        val finalOrderPayAliBean = orderPayAliBean

                        val payRunnable = Runnable {
                            val alipay = PayTask(this@PayVipActivity)
                            val result: MutableMap<String, String?> =
                                alipay.payV2(finalOrderPayAliBean.getOrder_info(), true)
                            val msg = Message()
                            msg.what = payResultCode
                            msg.obj = result
                            handler.sendMessage(msg)
                        }

                        Thread(payRunnable).start()
                    }
                }

                override fun onFailure(code: Int, message: String?) {
                    ToastUtil.showToast("获取订单信息失败 $message")
                }
            })
    }

    private fun payByWx(priceId: String) {
        OnlineManager.pay_Wechat(this, memberId!!, priceId).observe(this,
            object : OnlineObserver<OrderPayWxBean?>() {
                override fun onSuccess(response: OnlineResponse<OrderPayWxBean?>?) {
                    // Only a response flagged as successful continues. needsRefresh is set before
                    // sendReq, so returning to this screen triggers the VIP refresh in onResume.
                    if (response != null && response.isSuccess) {
                        val orderInfoBean = response.getData()?.order_info
                        needsRefresh = true
                        this@PayVipActivity.orderId = response.getData()?.order_no
                        LogUtil.i(
                            "payByWx  orderId= " + orderId + "  memberId= " + memberId + "  orderInfoBean" + orderInfoBean
                        )
                        if (orderInfoBean != null) {
                            // PayReq fields are copied directly from the server's order_info. A
                            // null order_info still sets orderId and needsRefresh, but nothing is
                            // sent to WeChat.
                            val req = PayReq()
                            req.appId = orderInfoBean.appid
                            req.partnerId = orderInfoBean.partnerid
                            req.prepayId = orderInfoBean.prepayid
                            req.nonceStr = orderInfoBean.noncestr
                            req.timeStamp = orderInfoBean.timestamp
                            req.packageValue = orderInfoBean.`package`
                            req.sign = orderInfoBean.sign
                            req.extData = "app data"
                            val wxApi = BaseApplication.wxApi
                            wxApi?.sendReq(req)
                        }
                    } else {
                        ToastUtil.showToast("获取订单信息失败 " + response?.getCode())
                    }
                }

                override fun onFailure(code: Int, message: String?) {
                    ToastUtil.showToast("获取订单信息失败 $message")
                }
            })
    }

    private fun queryOrderStatus() {
        // If no order was created since the last startPayment, nothing is queried and no message
        // is shown.
        if (orderId != null) {
            OnlineManager.QueryOrder(this, memberId!!, orderId!!).observe(this,
                object : OnlineObserver<PayRulsetBean?>() {
                    override fun onSuccess(response: OnlineResponse<PayRulsetBean?>?) {
                        val payRulsetBean = response?.getData()
                        if (payRulsetBean != null) {
                            // Any non-null result counts as paid. The v_t value is converted to
                            // Long, VIP is set, and the bean is saved under the key startPayment
                            // reads. Confirming the dialog closes the screen.
                            loginInfo?.setV_t(ConvertUtil.convertToLong(payRulsetBean.getV_t()))
                            loginInfo?.setVIP(true)
                            SpUtils.put("spKeyLoginBean", loginInfo)
                            resultListener?.onResult(true)

                            showMessage("支付成功", View.OnClickListener { v: View? -> finish() })
                        }
                    }

                    override fun onFailure(code: Int, message: String?) {
                        showMessage(message.toString())
                    }
                })
        }
    }

    /**
     * A dialog that is already showing is shown again with its earlier text and listener. A new
     * one is built only when none exists or the last one was dismissed.
     */
    private fun showMessage(msg: String, listener: View.OnClickListener? = null) {
        if (messageDialog == null || !messageDialog!!.isShowing) {
            messageDialog = TipMsgDialog(this).setDialogTitle("支付提示").setContent(msg)
                .setConfirmText("我知道了")
                .setConfirmListener(listener)
        }
        messageDialog?.show()
    }

    // Sizes each price item so that three and a half items fit the visible width
    private fun adjustPriceItemWidth() {
        val recyclerView = binding.priceRecyclerView
        // Only the left padding is subtracted. Example: width 1080 with padding 30 gives 1050 /
        // 3.5 = 300 px per item.
        val availableWidth = recyclerView.getWidth() - recyclerView.getPaddingLeft()
        if (availableWidth <= 0) {
            return
        }
        val itemWidth = (availableWidth / 3.5f).toInt()
        // The adapter is rebound only when the computed width differs from the current one.
        if (priceAdapter == null || priceAdapter!!.getItemWidth() != itemWidth) {
            priceAdapter?.setItemWidth(itemWidth)
            priceAdapter?.notifyDataSetChanged()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // resultListener lives in the companion object, so it is cleared here to stop holding the
        // caller's callback after this screen is gone.
        resultListener = null
    }

    override fun onResume() {
        // After a WeChat order, the member's VIP state is fetched once. A success dialog appears
        // if no login is stored or the v_t value changed, and the listener receives the server's
        // VIP flag either way.
        if (needsRefresh) {
            needsRefresh = false
            OnlineManager.getVipMember(memberId)
                .observe(this, object : OnlineObserver<UserBean?>() {
                    override fun onSuccess(response: OnlineResponse<UserBean?>?) {
                        val userBean = response?.getData()
                        if (userBean != null) {
                            if (this@PayVipActivity.loginInfo == null || this@PayVipActivity.loginInfo!!.getV_t() != userBean.getV_t()) {
                                showMessage("支付成功", View.OnClickListener { v: View? -> finish() })
                            }
                            loginInfo?.setV_t(userBean.getV_t())
                            loginInfo?.setVIP(userBean.isVIP())
                            SpUtils.put("spKeyLoginBean", loginInfo)
                            resultListener?.onResult(userBean.isVIP())
                            LogUtil.i("刷新VIP配置接口 $userBean === $loginInfo")
                        }
                    }

                    override fun onFailure(code: Int, message: String?) {
                    }
                })
        }
        super.onResume()
    }

    companion object {
        /**
         * Stored statically so start2 can pass it without Intent extras. Each start2 call replaces
         * it, and onDestroy clears it.
         */
        var resultListener: OnPayResultListener? = null

        /**
         * Sets the listener before launching, so this screen can report results to whichever
         * caller opened it last.
         */
        fun start2(mContext: Context, listener: OnPayResultListener?) {
            resultListener = listener
            val intent = Intent(mContext, PayVipActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}
