/*
 * Runs a checkout screen for subscribing to a topic. start4 passes the topic's id, name, image URL
 * and prices through Intent extras, initViews reads them back and initData renders the price card
 * and thumbnail. Tapping buy first requires login, then creates an order once through
 * subscribeTopic2 and keeps its id in order_id for later taps. isWxPay decides whether prepayTopic
 * is asked for WeChat (1) or Alipay (2) parameters. The Alipay result returns through mHandler,
 * while WeChat success arrives as a "BaseResp_Success" EventBus event that shows the success
 * dialog.
 */
package com.belvitix.tsc.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import alipay.PayResult
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.orderNumBean
import com.solvatec.net.Bean.wxPayBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.EventBus
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.view.BuyDialog
import com.belvitix.video.base.App
import com.belvitix.video.base.BaseActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.bumptech.glide.load.model.LazyHeaders
import kotlinx.android.synthetic.main.activity_buy_tools.*

class PayTopicActivity : BaseActivity(){

    companion object {
        @JvmStatic
        fun start4(
            context: Context,
            topicId: Int,
            topicName: String,
            topicUrl:String,
            oldPrice: Float,
            price: Float
        ) {
            // Extra keys here must match those read in initViews; prices travel as Float, and
            // getFloatExtra reads them back with 0.0f as the default.
            val intent = Intent(context, PayTopicActivity::class.java)
            intent.putExtra("topic_id", topicId)
            intent.putExtra("topic_name", topicName)
            intent.putExtra("topic_old_price", oldPrice)
            intent.putExtra("topic_price", price)
            intent.putExtra("topic_url", topicUrl)
            context.startActivity(intent)
        }
    }

    private var mTopicId = 0
    private var oldTopicPrice = 0.0f
    private var mTopicPrice = 0.0f
    private var mWxPayBean: wxPayBean? = null //微信支付
    private var mTopicName = ""
    private var mTopicUrl = ""


    // Selected payment channel, where true means WeChat; the two channel views toggle it, and
    // createOrder, viewBuy and the order callback read it with !!.
    private var isWxPay:Boolean? = true
    // Message.what tag that marks Alipay results posted from the background pay thread to
    // mHandler.
    private val SDK_PAY_FLAG = 1

    // Channel code sent to subscribeTopic2: 1 for WeChat, 2 for Alipay, set from isWxPay in
    // createOrder.
    private var pay_way:Int? = 1
    // -9999 means no order exists yet. viewBuy calls createOrder only while order_id holds this
    // value, so a later tap on either channel reuses the same order id and only repeats the prepay
    // request.
    private var order_id:Int? = -9999
    private var order_info_Ali:String? = ""

    private var mLoginSatus: String? = "UserNotLogin"

    // Becomes true once BuyDialog has been shown; from then on the back button and back key close
    // the screen instead of showing the dialog again.
    private var isEdit: Boolean? = false


    //支付宝回调
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // Runs on the main thread; the result map posted by startAliPay is wrapped in
                    // PayResult to read its status.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                    }
                }
            }
        }
    }

    //创建订单
    private fun createOrder(){
        // Recomputed on every call from isWxPay, so the order carries the channel selected at the
        // moment buy was tapped.
        pay_way = if(isWxPay!!) 1 else 2

        ApiRequests.subscribeTopic2(SpUtil.getString("TAG_TOKEN", ""),mTopicId, pay_way!!).observe(this, object :
            ApiObserver<orderNumBean>(){
            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@PayTopicActivity,"订单失败！")
            }

            override fun onSuccess(response: Response<orderNumBean>) {

                val data = response.data!!
                // Storing the id moves order_id off -9999, so later buy taps skip order creation.
                order_id = data.order_id.toInt()

                // Prepay is requested straight after the order is created, on the same channel
                // used for the order.
                if(isWxPay!!){
                    startWxPay()
                }else{
                    startAliPay()
                }
            }

        })
    }


    //支付宝支付
    private fun startAliPay() {
        ApiRequests.prepayTopic(SpUtil.getString("TAG_TOKEN", ""),2, order_id!!).observe(this, object : ApiObserver<wxPayBean>(){
            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@PayTopicActivity,"支付失败！")
            }

            override fun onSuccess(response: Response<wxPayBean>) {

                // The Alipay prepay reply is parsed as wxPayBean, and only its info field is read
                // here.
                order_info_Ali = response.data.info

                // payV2 blocks until the payment flow ends, so it runs on a new Thread and hands
                // its result map back to the main thread through mHandler with the SDK_PAY_FLAG
                // tag.
                val payRunnable = Runnable {
                    val alipay = PayTask(this@PayTopicActivity)
                    val result = alipay.payV2(order_info_Ali, true)

                    val msg = Message()
                    msg.obj = result
                    msg.what = SDK_PAY_FLAG
                    mHandler.sendMessage(msg)
                }
                val payThread = Thread(payRunnable)
                payThread.start()
            }

        })
    }

    //微信支付
    private fun startWxPay() {

        val app = App.getInstance()!!
        val iwxapi = app.mWxApi!!
        // Stops before any prepay request when WeChat is missing; an order created earlier keeps
        // its id, so the next tap goes straight to prepay.
        if (!iwxapi.isWXAppInstalled) {

            ToastUtils.showLongCenterToast(this, "您还未安装微信客户端！")
            return
        }

        ApiRequests.prepayTopic(SpUtil.getString("TAG_TOKEN", ""),1, order_id!!).observe(this, object : ApiObserver<wxPayBean>(){
            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@PayTopicActivity,"支付失败！")
            }

            override fun onSuccess(response: Response<wxPayBean>) {

                // Kept in a field so the Runnable below can read it; every PayReq field is copied
                // from this reply, with timestamp converted to String.
                this@PayTopicActivity.mWxPayBean = response.data

                val runnable = Runnable {
                    val req = PayReq()
                    req.appId = mWxPayBean!!.appid
                    req.partnerId = mWxPayBean!!.partnerid
                    req.prepayId = mWxPayBean!!.prepayid
                    req.packageValue = mWxPayBean!!.`package`
                    req.nonceStr = mWxPayBean!!.noncestr
                    req.timeStamp = mWxPayBean!!.timestamp.toString()
                    req.sign = mWxPayBean!!.sign
                    val app = App.getInstance()!!
                    val iwxapi = app.mWxApi
                    // This activity learns of the payment outcome only through the
                    // BaseResp_Success event observed in observePaySuccess.
                    iwxapi!!.sendReq(req)
                }
                val th = Thread(runnable)
                th.start()
            }

        })
    }

    //购买成功弹窗
    private fun showPaySuccessDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示：").setMessage("支付成功！")
            .setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // Confirming the dialog ends checkout; the RESULT_OK set in observePaySuccess is
                // then delivered to the caller.
                this.finish()
            }
            .show()
    }

    //微信支付结果回调
    private fun observePaySuccess(){

        // The event's String payload is ignored; any delivery counts as success, shows the dialog
        // and sets RESULT_OK for the starting activity.
        EventBus
            .getDefault()
            .with("BaseResp_Success", String::class.java)
            .observe(this,
                Observer {
                    showPaySuccessDialog()
                    setResult(RESULT_OK,Intent())

                })

    }

    //点击事件设置
    override fun initListeners() {

        // First press shows BuyDialog and sets isEdit; the next press finishes the screen,
        // matching onKeyDown.
        imBack.setOnClickListener{

            if(isEdit!!){

                finish()
                return@setOnClickListener
            }

            BuyDialog(this)
            isEdit = true


        }

        // The channel toggles change only isWxPay and the two check icons; no request is made
        // until viewBuy is tapped.
        viewWxPay.setOnClickListener {
            isWxPay = true
            imWXselect.setImageResource(R.mipmap.im_selected)
            imAliselect.setImageResource(R.mipmap.im_unselect)
        }

        viewAliPay.setOnClickListener {

            isWxPay = false
            imWXselect.setImageResource(R.mipmap.im_unselect)
            imAliselect.setImageResource(R.mipmap.im_selected)
        }

        viewBuy.setOnClickListener {

            // Without login the flow stops after opening LoginActivity, and the user must tap buy
            // again after returning.
            if(!AuthorityUtil.isLoggedIn()){

                //到登录界面登陆
                LoginActivity.startLogin(this,false)

                return@setOnClickListener
            }

            if(order_id ==-9999){
                createOrder()
            }else{
                if(isWxPay!!){
                    startWxPay()
                }else{
                    startAliPay()
                }
            }

        }

    }

    override fun initViews() {

        mTopicId = intent.getIntExtra("topic_id", 0)
        mTopicName = intent.getStringExtra("topic_name")
        oldTopicPrice = intent.getFloatExtra("topic_old_price", 0.0f)
        mTopicPrice = intent.getFloatExtra("topic_price", 0.0f)
        mTopicUrl= intent.getStringExtra("topic_url")

        mLoginSatus = SpUtil.getString("LoginSatus", "UserNotLogin")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_tools
    }

    override fun initData() {

        // The success observer is registered during setup, before any payment can start.
        observePaySuccess()


        viewTitle.text = "#$mTopicName#文案专题订阅"
        viewTitle3.text = "#$mTopicName#"
        viewSubname.text = "文案专题订阅"
        viewSubname.visibility = View.VISIBLE
        viewMoney.text = "￥$mTopicPrice"
        bottomMoney.text =  "￥$mTopicPrice"
        viewMarketPrice11.text= "￥$oldTopicPrice"
        // Assigning both flags shows the old price struck through and anti-aliased, and replaces
        // any paint flags set before.
        viewMarketPrice11.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // An empty URL falls back to the bundled thumbnail. Otherwise the image is fetched with a
        // User-Agent header of android, with that thumbnail as placeholder, and both paths
        // center-crop with 10px rounded corners.
        if(mTopicUrl!=""){
            Glide.with(this@PayTopicActivity).load(GlideUrl(mTopicUrl, LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
                .placeholder(R.mipmap.app_icon_topic_thumbnail2)
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10)))
                .into(viewIm1)
        }else{
            Glide.with(this@PayTopicActivity).load(R.mipmap.app_icon_topic_thumbnail2)
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10)))
                .into(viewIm1)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置屏幕为竖屏(portrait: 竖，landscape:横)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        StatusBarUtil.setStatusBarStyle(this, isDark = false, dimension = true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // The first key press of any kind shows BuyDialog and returns false without calling super,
        // so the default back handling is skipped; later presses fall through to super.onKeyDown.
        if(!isEdit!!){
            BuyDialog(this)
            isEdit = true
            return false
        }

        return super.onKeyDown(keyCode, event)
    }
}
