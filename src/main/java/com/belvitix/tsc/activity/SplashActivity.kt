package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.belvitix.tsc.R
import com.belvitix.tsc.base.ScreenBaseActivity
import com.belvitix.tsc.tools.ActivityStackManager
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.view.PrivacyDialog
import com.belvitix.video.base.App

/**
 * 启动页：首次启动先征得隐私同意，再展示开屏广告，之后由 ScreenBaseActivity 进入登录页或主界面
 */
class SplashActivity : ScreenBaseActivity() {

    companion object {
        /**
         * With true the splash starts a fresh task, so no screen of the ended session stays
         * below it (after deleting the account); with false it opens on top of the current one.
         */
        @JvmStatic
        fun launch(context: Context, clearTask: Boolean?) {
            val intent = Intent(context, SplashActivity::class.java)
            if (clearTask == true) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
        // FIRST_COME_APP stays true until the user agrees, so the question comes back on every
        // start until then (and again after the account is deleted).
        if (SpUtil.get("FIRST_COME_APP", true)) {
            PrivacyDialog(this, object : PrivacyDialog.AgreementListener {
                override fun onAgree() {
                    SpUtil.put("FIRST_COME_APP", false)
                    // The SDKs that App.onCreate holds back until consent start now.
                    App.getInstance()?.let {
                        it.isFirstComeApp = false
                        it.initAdSdk()
                        it.initWxApi()
                    }
                    showSplash()
                }

                override fun onDisagree() {
                    ActivityStackManager.getInstance().finishAll()
                }
            })
        } else {
            showSplash()
        }
    }

    private fun showSplash() {
        showSplashAd(this, findViewById<FrameLayout>(R.id.splash_container), "YOUR_SPLASH_AD_ID", this, 3000)
    }
}
