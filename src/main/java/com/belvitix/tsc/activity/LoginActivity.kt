/*
 * Runs the login screen, which offers WeChat authorization, account login, and an exit control.
 * Tapping login sends a WeChat auth request. The resulting code arrives later on the "WX_CODE"
 * LiveDataBus channel and is exchanged through ApiRequests.wxLogin. On success, the token, profile
 * and VIP status are saved through SpUtil, "LOGIN_SUCCESS" is posted, and MainActivity replaces
 * this screen. The "type" extra written by startLogin decides whether exiting just finishes this
 * screen or, on a second press within two seconds, finishes every activity in
 * ActivityStackManager.
 */
package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.LoginBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.LiveDataBus
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.MainActivity
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.ActivityStackManager
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.video.base.App
import com.belvitix.video.base.BaseActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.android.synthetic.main.activity_login.*

//登录
class LoginActivity : BaseActivity(){
    companion object{
        @JvmStatic
        fun startLogin(context: Context, Tag: Boolean?) {
            val bundle = Bundle()
            val intent = Intent(context, LoginActivity::class.java)
            // Tag!! throws if the caller passes null, so a non-null flag is required.
            bundle.putBoolean("type", Tag!!)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    // Set by the first exit or back press and cleared two seconds later; a second press while it
    // is set closes everything.
    private var mIsExit = false
    private var mIsExitALL = false

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is not forwarded to the base class.
        super.onCreate(null)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }
    override fun initViews() {
        //监听微信登录返回的code
        LiveDataBus.getInstance()!!.observable("WX_CODE", String::class.java).observe(this, Observer { code ->
            showLoadingDialog("正在登录中...")
            // The observer is tied to this activity's lifecycle, so results arriving after it is
            // destroyed are not delivered.
            ApiRequests.wxLogin(code).observe(this, object : ApiObserver<LoginBean>() {
                override fun onSuccess(response: Response<LoginBean>) {
                    showLoadingDialog("正在验证中...")
                    // The one-second delay keeps the verifying dialog on screen before the data is
                    // saved and navigation happens.
                    Handler().postDelayed({
                        ToastUtils.showLongCenterToast(this@LoginActivity, "登录成功")
                        SpUtil.putString("TAG_TOKEN", response.data!!.token)
                        SpUtil.putString("USER_NICKNAME", response.data!!.nickname)
                        SpUtil.putString("USER_AVATAR", if (response.data!!.avatar == null) "" else response.data!!.avatar)
                        var isLogin =""
                        // A non-empty VIP list is stored and the status comes from VipUtils; a
                        // null or empty list removes stored VIP info and the status falls back to
                        // "UserIsLogin".
                        if (response.data!!.vipList != null&&!response.data!!.vipList.isEmpty()){
                            SpUtil.putList("USER_VIP_INFO",response.data!!.vipList)
                            isLogin = VipUtils.getLoginStatus()
                        }else{
                            SpUtil.remove(this@LoginActivity,"USER_VIP_INFO")
                            isLogin = "UserIsLogin"
                        }
                        SpUtil.putString("LoginSatus",isLogin)
                        // Notifies other LOGIN_SUCCESS observers that a login completed.
                        LiveDataBus.getInstance()!!.channel("LOGIN_SUCCESS")?.value = "1"
                        dismissLoadingDialog()
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        finish()
                    },1000)

                }
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@LoginActivity, "登录失败1")
                    dismissLoadingDialog()
                }
            })
        })
        // Defaults to false when the extra is absent, in which case exiting only finishes this
        // screen.
        mIsExitALL = intent.getBooleanExtra("type", false)

    }
    override fun initData() {
    }
    override fun initListeners() {
        //退出
        viewTuiChu.setOnClickListener{
            if (mIsExitALL){
                if (mIsExit){
                    ActivityStackManager.getInstance().finishAll()
                }else{
                    ToastUtils.showShortBottomToast(this,"再按一次退出")
                    mIsExit = true
                    // For example, a first press at 0 s arms the flag, and a second press at 1.5 s
                    // finishes all activities. If the second press comes at 2.5 s, the flag has
                    // already reset and the toast shows again.
                    Handler().postDelayed({mIsExit = false},2000)
                }
            }else{
                finish()
            }
        }

        //登录
        viewLogin.setOnClickListener {
            sendWxLogin()
        }

        //帐号登录
        viewLoginzh.setOnClickListener {
            ZhangHaoActivity.launch(this)
        }
    }

    //微信登录
    private fun sendWxLogin() {
        // Returns before sending any request when WeChat is not installed.
        if (!App.getInstance()!!.mWxApi!!.isWXAppInstalled()) {
            ToastUtils.showLongCenterToast(this, "您还未安装微信客户端！")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        App.getInstance()!!.mWxApi!!.sendReq(req)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back event counts; auto-repeats are ignored. The logic mirrors the exit
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (mIsExitALL){
                if (mIsExit){
                    ActivityStackManager.getInstance().finishAll()
                }else{
                    ToastUtils.showShortBottomToast(this,"再按一次退出")
                    mIsExit = true
                    Handler().postDelayed({mIsExit = false},2000)
                }
            }else{
                finish()
            }
        }
        // Returns false without calling super for every key, so the base class's key handling
        // never runs.
        return false
    }
}
