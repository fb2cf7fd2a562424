package com.belvitix.tsc.activity.watermark

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.brameza.core.tools.MediaScanner
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.DeleteItemConfirmDialog
import com.solvatec.net.Bean.GoodsDetailBean
import java.io.File

/**
 * What the material download screens (image sets and video clips) share: who may download, the
 * download itself, and the copy-title / open-album buttons.
 */
object GoodsFiles {

    /**
     * Downloads are for signed-in users whose price tier has the material free ("会员免费"); others
     * are sent to sign in or offered the VIP page.
     */
    fun mayDownload(activity: Activity, detail: GoodsDetailBean): Boolean {
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(activity, false)
            return false
        }
        val status = SpUtil.getString("LoginSatus", "UserNotLogin")
        val prices = detail.price_list
        val price = when {
            VipUtils.isPermanentVip(status) -> prices.an_2_price
            VipUtils.isVip(status) -> prices.an_1_price
            else -> prices.an_old_price
        }
        if (price == "0") {
            return true
        }
        DeleteItemConfirmDialog.show(activity, "请开通会员", "该素材为会员专享\n开通会员即可免费下载！\n") {
            BuyVipActivity.start(activity)
        }
        return false
    }

    /**
     * Downloads [urls] one after another into [dir] (names from [prefix] and the position), lets the
     * media scanner see each file, and reports the files done so far; [done] gets the saved files,
     * or null and the error when one fails.
     */
    fun download(context: Context, urls: List<String>, dir: String, prefix: String, extension: String,
                 progress: (Int) -> Unit, done: (List<File>?, String?) -> Unit) {
        val saved = ArrayList<File>()
        fun next() {
            if (saved.size == urls.size) {
                done(saved, null)
                return
            }
            val file = File(dir, "$prefix-${System.currentTimeMillis()}-${saved.size + 1}$extension")
            AndroidNetworking.download(urls[saved.size], dir, file.name).build().startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    saved.add(file)
                    progress(saved.size)
                    MediaScanner(context, file.path, null)
                    next()
                }

                override fun onError(error: ANError) {
                    done(null, error.message)
                }
            })
        }
        next()
    }

    fun copyTitle(context: Context, title: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", title))
        ToastUtils.showShortCenterToast(context, "已复制到剪切板！")
    }

    fun openAlbum(context: Context, type: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = type
        context.startActivity(intent)
    }
}
