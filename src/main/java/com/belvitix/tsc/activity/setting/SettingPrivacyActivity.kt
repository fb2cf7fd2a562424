/*
 * Loads the two privacy flags from getPrivacies and binds them to their switches through
 * SettingPersonalityActivity.bindSwitch. The switches share its behaviour: a flip is sent at once
 * as setPersonality with the key "searchme" or "visitme". A flip the server refuses, or one that
 * fails, is put back.
 */
package com.belvitix.tsc.activity.setting

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.PrivacyBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * Privacy settings: whether others can find the user in search and visit the user's page (the backend hides
 * the page of a user who turned "visitme" off).
 */
class SettingPrivacyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_privacy

    override fun initViews() {
        findViewById<TextView>(R.id.viewTitle).text = "隐私设置"
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener { finish() }
    }

    override fun initData() {
        ApiRequests.getPrivacies(SpUtil.getString("TAG_TOKEN", ""))
            .observe(this, object : ApiObserver<PrivacyBean>() {
                override fun onSuccess(response: Response<PrivacyBean>) {
                    // With null data the switches are never bound, so flipping them sends nothing.
                    val data = response.data ?: return
                    SettingPersonalityActivity.bindSwitch(this@SettingPrivacyActivity, findViewById(R.id.switchSearchMe), "searchme", data.isSearchme)
                    SettingPersonalityActivity.bindSwitch(this@SettingPrivacyActivity, findViewById(R.id.switchVisitMe), "visitme", data.isVisitme)
                }

                // A failed load only shows the message, and the switches stay unbound.
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@SettingPrivacyActivity, msg)
                }
            })
    }
}
