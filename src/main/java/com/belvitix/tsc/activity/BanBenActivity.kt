/*
 * Shows the activity_ban_ben layout with a back button that closes the screen, and always uses the
 * light, non-black status-bar style.
 */
package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout

import com.belvitix.tsc.R
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity

class BanBenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike SkinActivity, this screen does not check the app's skin before choosing the
        // status-bar style.
        StatusBarUtil.setStatusBar(this,false, false)
    }
    override fun initView() {

    }

    override fun initClickListener() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener { finish() }

    }

    override fun initData() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_ban_ben
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BanBenActivity::class.java))
        }
    }
}
