/*
 * A settings screen that shows the activity_ban_ben layout, sets the status bar style when it is
 * created, and closes when its back control is tapped.
 */
package com.belvitix.tsc.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.belvitix.tsc.R
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity

class BanBenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun initListeners() {
        // The back control is a RelativeLayout with id imBack. Tapping it calls finish, which
        // returns to whatever screen started this one.
        val imBack = findViewById<RelativeLayout>(R.id.imBack)

        imBack.setOnClickListener { view -> onBackClicked(view) } // 返回按钮
    }

    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ban_ben
    }

    override fun onPermissionGranted() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent names this class explicitly and carries no extras, since onCreate reads
            // none.
            val intent = Intent(context, BanBenActivity::class.java)
            context.startActivity(intent)
        }
    }
}
