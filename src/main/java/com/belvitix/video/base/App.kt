/*
 * Application subclass that stores itself in a static field, passes itself to AppContextHolder,
 * and reads a saved first-launch flag. The GDT ad SDK and WeChat API are set up in onCreate only
 * when that flag is false. Both setup methods are public, and initAdSdk must run after onCreate
 * because it passes the static instance.
 */
package com.belvitix.video.base

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.brameza.core.tools.ToastUtils
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.SpUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap

class App : Application() {

    companion object {
        private var instance: App? = null

        @Synchronized
        fun getInstance(): App? {
            return instance
        }
    }

    var mWxApi: IWXAPI? = null

    var isFirstComeApp = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.init(this)
        // The default is true, so with no saved value the launch counts as the first one and setup
        // is skipped.
        isFirstComeApp = SpUtil.get("FIRST_COME_APP", true)
        if (!isFirstComeApp) {
            initAdSdk()
            initWxApi()
        }
    }

    fun initAdSdk() {
        //初始化gdt广告
        GDTAdSdk.init(instance, "YOUR_GDT_APP_ID")
        GlobalSetting.setChannel(3)
        // Marks MAC address, Android ID and device ID as not agreed for reading.
        var readAgree = HashMap<String, Boolean>()
        readAgree["mac_address"] = false
        readAgree["android_id"] = false
        readAgree["device_id"] = false
        GlobalSetting.setAgreeReadPrivacyInfo(readAgree)
        GlobalSetting.setAgreePrivacyStrategy(false)
        GlobalSetting.setEnableMediationTool(true)
    }

    fun initWxApi() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        if (mWxApi == null) {
            ToastUtils.showLongCenterToast(this, "微信接口创建失败！")
            return
        }
        mWxApi!!.registerApp("YOUR_WX_APP_ID")
        //将该app注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mWxApi!!.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))


    }


}
