/*
 * Serves the material download screens. It looks up a price from the stored login status, and it
 * decides whether a signed-in user may download now or must first join or buy. It downloads a list
 * of URLs one by one into files and passes each to the media scanner, and it backs the copy-title
 * and open-gallery buttons. mayDownload reads its price through tier, and its purchase path chains
 * order, then pay, then the caller's bought callback.
 */
package com.belvitix.tsc.activity.watermark

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.brameza.core.tools.MediaScanner
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.DeleteItemConfirmDialog
import com.solvatec.net.Bean.GoodBeanItem
import com.solvatec.net.Bean.GoodsDetailBean
import java.io.File

/**
 * What the material screens share: the price tier; and the download screens (image sets and video
 * clips): who may download, the download itself, and the copy-title / open-album buttons.
 */
object GoodsFiles {

    /** The signed-in user's price tier for a material: its name and price. */
    fun tier(prices: GoodBeanItem.PriceList): Pair<String, String> {
        // Permanent VIP is tested before VIP, so a status that passes both checks gets an_2_price;
        // a status passing neither gets an_old_price.
        val status = SpUtil.getString("LoginSatus", "UserNotLogin")
        return when {
            VipUtils.isPermanentVip(status) -> "永久会员" to prices.an_2_price
            VipUtils.isVip(status) -> "会员" to prices.an_1_price
            else -> "原价" to prices.an_old_price
        }
    }

    /**
     * The download rule, the same as the backend's order (buy2): signed-in users download a material
     * that is free at their price tier or that they bought. Otherwise a non-member whom membership
     * makes it free is offered the VIP page, and anyone else buying it here (an order, then its payment;
     * [bought] runs once the payment has answered).
     */
    fun mayDownload(activity: AppCompatActivity, detail: GoodsDetailBean, bought: () -> Unit): Boolean {
        // Not signed in: the login screen opens, the caller gets false and nothing is downloaded.
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(activity, false)
            return false
        }
        val price = tier(detail.price_list).second
        // Prices are compared as text, so only the exact string "0" counts as free; "0.00" would
        // go on to a dialog. An order_status of 1 lets a bought material through at any price.
        if (price == "0" || detail.order_status == 1) {
            return true
        }
        // The membership offer goes only to non-VIPs whose an_1 price (the tier tier() gives
        // members) is "0". Everyone else reaching here gets the purchase dialog with their own
        // tier price.
        if (!VipUtils.isVip(SpUtil.getString("LoginSatus", "UserNotLogin")) && detail.price_list.an_1_price == "0") {
            DeleteItemConfirmDialog.show(activity, "请开通会员", "该素材为会员专享\n开通会员即可免费下载！\n") {
                BuyVipActivity.start(activity)
            }
        } else {
            DeleteItemConfirmDialog.show(activity, "购买素材", "该素材需购买后下载\n你的价格 ￥$price\n") {
                // The steps run in sequence: order's callback hands its result (it) to pay, and
                // pay is given bought to run afterwards.
                GoodsDetailsActivity.order(activity, detail.id) { GoodsDetailsActivity.pay(activity, it, detail.name, bought) }
            }
        }
        // Both dialog paths return false at once, so this call never starts a download, even when
        // a purchase later succeeds.
        return false
    }

    /**
     * Downloads [urls] one after another into [dir] (names from [prefix] and the position), lets the
     * media scanner see each file, and reports the files done so far; [done] gets the saved files,
     * or null and the error when one fails.
     */
    fun download(context: Context, urls: List<String>, dir: String, prefix: String, extension: String,
                 progress: (Int) -> Unit, done: (List<File>?, String?) -> Unit) {
        // The size of saved is both the index of the next URL and the count sent to progress, so
        // only one download runs at a time.
        val saved = ArrayList<File>()
        fun next() {
            // This also covers an empty urls list: done gets an empty list at once and nothing is
            // fetched.
            if (saved.size == urls.size) {
                done(saved, null)
                return
            }
            // For example, prefix "a", extension ".png" and the third URL give a-<millis>-3.png;
            // the millisecond time keeps repeated downloads from reusing a name.
            val file = File(dir, "$prefix-${System.currentTimeMillis()}-${saved.size + 1}$extension")
            AndroidNetworking.download(urls[saved.size], dir, file.name).build().startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    saved.add(file)
                    progress(saved.size)
                    MediaScanner(context, file.path, null)
                    next()
                }

                // A failure ends the chain, so later URLs are not tried. Files already saved stay
                // on disk, although done gets null.
                override fun onError(error: ANError) {
                    done(null, error.message)
                }
            })
        }
        next()
    }

    /**
     * Puts the title on the clipboard as plain text and confirms with a centred toast.
     */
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
