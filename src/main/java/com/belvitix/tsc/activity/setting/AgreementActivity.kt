/*
 * Shows one agreement page whose HTML comes from the server. launch or start puts the title into
 * the intent, and initViews shows it as the heading. initData sends that same string, with the
 * stored token, to getWebview and renders the reply's info in the WebView. The back button only
 * finishes the page.
 */
package com.belvitix.tsc.activity.setting

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CommonInfoBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 协议页：服务协议 / 隐私政策 / 社区规范，正文取自服务器
 */
class AgreementActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, title: String) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra(INTENT_TITLE, title)
            context.startActivity(intent)
        }

        /**
         * Same as launch: both names open the page the same way.
         */
        @JvmStatic
        fun start(context: Context, title: String) {
            launch(context, title)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement
    }

    override fun initViews() {
        findViewById<TextView>(R.id.viewTitle)!!.text = intent.getStringExtra(INTENT_TITLE)
    }

    override fun initData() {
        // The title names the page the server keeps; its info is the page's HTML.
        ApiRequests.getWebview(SpUtil.getString("TAG_TOKEN", ""), intent.getStringExtra(INTENT_TITLE))
            .observe(this, object : ApiObserver<CommonInfoBean>() {
                override fun onSuccess(response: Response<CommonInfoBean>) {
                    // With a null base URL the HTML loads as given; a null data or null info loads
                    // an empty page.
                    findViewById<WebView>(R.id.viewWebs)!!
                        .loadDataWithBaseURL(null, response.data?.info ?: "", "text/html", "utf-8", null)
                }

                override fun onFailure(code: Int, msg: String?) {
                    // A failed request only shows the server's message and leaves the WebView as
                    // the layout has it.
                    ToastUtils.showLongCenterToast(this@AgreementActivity, msg)
                }
            })
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack)!!.setOnClickListener {
            finish()
        }
    }
}
