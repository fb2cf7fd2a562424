/*
 * Logs in with an account and password typed into two fields. The submit button first checks that
 * neither field is empty, then login sends both values through login2 while a loading dialog is
 * shown. On success it waits 1000 ms, stores the token and the login flags in SpUtil, and after
 * another 500 ms opens MainActivity and closes itself. A failure shows a toast and dismisses the
 * dialog.
 */
package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.LoginBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.MainActivity
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity

class ZhangHaoActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context,ZhangHaoActivity::class.java))
        }
    }

    private fun login(){
        showLoadingDialog("登录中...")
        ApiRequests.login2(findViewById<EditText>(R.id.viewFeed).text.toString(),findViewById<EditText>(R.id.viewFeedmm).text.toString()).observe(this, object : ApiObserver<LoginBean>(){
            override fun onSuccess(response: Response<LoginBean>) {
                // The dialog is shown again with a verifying message and stays up until the
                // delayed block below dismisses it.
                showLoadingDialog("正在验证中...")
                // Together with navigateToMainDelayed(500L), MainActivity opens about 1.5 s after
                // a successful response.
                Handler().postDelayed({
                    ToastUtils.showLongCenterToast(this@ZhangHaoActivity,"登录成功")
                    // Stores the token under the key PhotoViewActivity reads; the !! throws if the
                    // response carries no data.
                    SpUtil.put("TAG_TOKEN",response.data!!.token)
                    SpUtil.put("FIRST_COME_APP", false)
                    SpUtil.put("ACCOUNT_CANCEL", false)
                    SpUtil.put("LoginSatus", "UserIsLogin")
                    dismissLoadingDialog()
                    navigateToMainDelayed(500L)
                },1000L)

            }

            override fun onFailure(code: Int, message: String?) {
                ToastUtils.showLongCenterToast(this@ZhangHaoActivity,"登录失败3")
                dismissLoadingDialog()
            }

        })
    }

    private fun navigateToMainDelayed(time: Long) {
        Handler().postDelayed({
            // finish removes this screen, so Back from MainActivity does not return to the login
            // form.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, time )
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.viewSubmit).setOnClickListener {
           // Only literally empty text is rejected, so spaces pass. The account is checked before
           // the password, and each tap shows at most one toast.
           if (findViewById<EditText>(R.id.viewFeed).text.isEmpty()){
               ToastUtils.showShortCenterToast(this,"账号不能为空！")
           }else  if (findViewById<EditText>(R.id.viewFeedmm).text.isEmpty()){
               ToastUtils.showShortCenterToast(this,"密码不能为空！")
           }else{
               login()
           }
        }
    }

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zhang_hao
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, false, false)
    }

}
