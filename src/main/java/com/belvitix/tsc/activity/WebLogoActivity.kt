package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CommonInfoBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 网页工具：服务器提供的网页版工具页
 */
class WebLogoActivity : BaseActivity() {

    companion object {
        private const val PAGE = "网页工具"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WebLogoActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web_chat

    override fun initViews() {
        findViewById<TextView>(R.id.viewTitle)!!.text = PAGE
    }

    override fun initData() {
        ApiRequests.getWebview(SpUtil.getString("TAG_TOKEN", ""), PAGE)
            .observe(this, object : ApiObserver<CommonInfoBean>() {
                override fun onSuccess(response: Response<CommonInfoBean>) {
                    findViewById<WebView>(R.id.viewWeb)!!
                        .loadDataWithBaseURL(null, response.data?.info ?: "", "text/html", "utf-8", null)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@WebLogoActivity, msg)
                }
            })
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack)!!.setOnClickListener { finish() }
    }
}
