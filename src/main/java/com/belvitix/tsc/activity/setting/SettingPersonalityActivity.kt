/*
 * Loads the user's three personalisation flags from getPersonalities and binds each one to its
 * switch through bindSwitch, which SettingPrivacyActivity also uses. Once bound, every flip the
 * user makes is sent on its own with the switch's key. The switch is moved to the server's answer
 * when the reply disagrees, and moved back when the request fails.
 */
package com.belvitix.tsc.activity.setting

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.PersonalityBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * Personalisation settings: personalised ads, personalised content and keeping the search history, each a
 * switch kept by the backend for the signed-in user.
 */
class SettingPersonalityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_personality

    override fun initViews() {
        findViewById<TextView>(R.id.viewTitle).text = "个性化设置"
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener { finish() }
    }

    override fun initData() {
        ApiRequests.getPersonalities(SpUtil.getString("TAG_TOKEN", ""))
            .observe(this, object : ApiObserver<PersonalityBean>() {
                override fun onSuccess(response: Response<PersonalityBean>) {
                    // With no data, no switch is bound, so flips the user makes send nothing.
                    val data = response.data ?: return
                    bindSwitch(this@SettingPersonalityActivity, findViewById(R.id.switchAdPersonal), "ad_personal", data.isAd_personal)
                    bindSwitch(this@SettingPersonalityActivity, findViewById(R.id.switchContentPersonal), "content_personal", data.isContent_personal)
                    bindSwitch(this@SettingPersonalityActivity, findViewById(R.id.switchSearchRecord), "search_record", data.isSearch_record)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@SettingPersonalityActivity, msg)
                }
            })
    }

    companion object {
        /**
         * Shows the stored state, then sends each flip to the backend (setPersonality, type = key); a refused
         * flip goes back.
         */
        @JvmStatic
        fun bindSwitch(activity: BaseActivity, switch: Switch, key: String, checked: Boolean) {
            // The listener is removed before isChecked is set, so showing a state never sends a
            // request. Rebinding after a reply relies on this and does not loop.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = checked
            switch.isEnabled = true
            // Each flip sends its own request, including a flip made before the previous reply has
            // arrived.
            switch.setOnCheckedChangeListener { _, isChecked ->
                ApiRequests.setPersonality(SpUtil.getString("TAG_TOKEN", ""), key, isChecked)
                    .observe(activity, object : ApiObserver<Boolean>() {
                        override fun onSuccess(response: Response<Boolean>) {
                            // For example, the user turns the switch on and the reply's data is
                            // false, so the switch is rebound to off without a new request. A null
                            // data also differs from isChecked and rebinds to off.
                            if (response.data != isChecked) bindSwitch(activity, switch, key, response.data == true)
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            ToastUtils.showLongCenterToast(activity, msg)
                            // On failure the switch returns to its state before the flip, again
                            // without sending a request.
                            bindSwitch(activity, switch, key, !isChecked)
                        }
                    })
            }
        }
    }
}
