/*
 * Shows one image set for sale: cover, tier-dependent prices, catalogue thumbnails that open a
 * paged viewer, a detail image, recommendations and a buy button. The companion's static order and
 * pay run a purchase in two server steps, ordering and then Alipay prepay plus payment, so other
 * screens can reuse them with their own activity. The buy button needs detail loaded and branches
 * on order_status. Buying orders, reloads the detail to see whether the order is already settled,
 * pays if it is not, and reloads again once payment has answered.
 */
package com.belvitix.tsc.activity.goods

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import alipay.PayResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.material.tabs.TabLayout
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.activity.PhotoViewActivity
import com.belvitix.tsc.activity.watermark.GoodsFiles
import com.belvitix.tsc.adapter.TuiJianListQuickAdapter
import com.belvitix.tsc.databinding.ActivityGoodsDetailsBinding
import com.belvitix.tsc.fragment.CopywritingSearchResultGoodsFragment
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.DensityUtils
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodBean
import com.solvatec.net.Bean.GoodBeanItem
import com.solvatec.net.Bean.GoodsDetailBean
import com.solvatec.net.Bean.orderNumBean
import com.solvatec.net.Bean.wxPayBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.bumptech.glide.load.model.LazyHeaders

/**
 * 图集详情：封面、价格（按会员等级）、目录图片（点开大图翻页）、详情图、推荐，和购买。
 * 购买先下单（价格由服务器按会员等级定），再用支付宝付款；付款完成前订单保持未支付，
 * 可在「我的-素材订单」里继续支付；已购买的图集改为查看订单。
 */
class GoodsDetailsActivity : BaseActivity() {

    companion object {
        /** 支付宝 */
        private const val PAY_WAY = 2

        @JvmStatic
        fun start(context: Context, id: Int, name: String?) {
            // The name is shown as the title until the detail load replaces it.
            val intent = Intent(context, GoodsDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        /** Orders the material (priced by the server for the buyer's tier); [ordered] gets the new order's id. */
        @JvmStatic
        fun order(activity: AppCompatActivity, goodsId: Int, ordered: (Int) -> Unit) {
            // On failure only a toast appears and ordered is never called; a success without data
            // throws at the `!!`.
            ApiRequests.buyGoods(SpUtil.getString("TAG_TOKEN", ""), PAY_WAY, goodsId).observe(activity, object : ApiObserver<orderNumBean>() {
                override fun onSuccess(response: Response<orderNumBean>) {
                    ordered(response.data!!.order_id.toInt())
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg)
                }
            })
        }

        /** Pays an unpaid order (prepay, then Alipay); then runs once the payment, or a refusal, has answered. */
        @JvmStatic
        fun pay(activity: AppCompatActivity, orderId: Int, name: String?, then: () -> Unit) {
            // then runs on every ending: after a prepay failure, or after Alipay answers with any
            // status. Callers use it to refresh their view of the order.
            ApiRequests.prepayGoods(SpUtil.getString("TAG_TOKEN", ""), PAY_WAY, orderId).observe(activity, object : ApiObserver<wxPayBean>() {
                override fun onSuccess(response: Response<wxPayBean>) {
                    val orderInfo = response.data!!.info
                    // payV2 blocks until the Alipay flow returns, so it runs on a plain thread.
                    // The result is posted back to the main looper before any toast or activity
                    // start.
                    Thread {
                        val result = PayResult(PayTask(activity).payV2(orderInfo, true))
                        Handler(Looper.getMainLooper()).post {
                            // Only status "9000" opens the order details; any other status leaves
                            // the order unpaid and says where to resume paying.
                            if (TextUtils.equals(result.resultStatus, "9000")) {
                                OrderDetailsActivity.start(activity, orderId, name)
                            } else {
                                ToastUtils.showLongCenterToast(activity, "支付未完成，可在「我的-素材订单」中继续支付")
                            }
                            then()
                        }
                    }.start()
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg)
                    then()
                }
            })
        }
    }

    private lateinit var binding: ActivityGoodsDetailsBinding
    /**
     * 0 when the intent carries no id.
     */
    private var goodsId = 0
    private var goodsName: String? = ""
    /**
     * Null until the first detail load succeeds; the buy button does nothing while it is null.
     */
    private var detail: GoodsDetailBean? = null
    private val recommended = ArrayList<GoodBeanItem>()

    override fun getLayoutId(): Int = R.layout.activity_goods_details

    override fun initViews() {
        // Same binding rule as the topic screen: the layout root must already be set as the
        // content view.
        binding = ActivityGoodsDetailsBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        goodsId = intent.getIntExtra("id", 0)
        goodsName = intent.getStringExtra("name")
        binding.viewTitle.text = goodsName
        // Tab order must match the section array in the tab listener: tabs 0 to 3 map to
        // viewJianJie, viewMuLu, viewXiangQing and viewTuiJian.
        for (name in arrayOf("简介", "目录", "详情", "推荐")) {
            binding.viewTabLayout.addTab(binding.viewTabLayout.newTab().setText(name))
        }
        binding.viewRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = TuiJianListQuickAdapter(this, recommended)
        adapter.setOnItemClickListener(CopywritingSearchResultGoodsFragment::onGoodsItemClick)
        binding.viewRecyclerView.adapter = adapter
    }

    override fun initData() {
        loadDetail(null)
        // Asks for page 1 with 6 items and filters out the current set, so at most 6 are shown, or
        // 5 when it is among them.
        ApiRequests.getGoodsRecoList2(SpUtil.getString("TAG_TOKEN", ""), 1, 6).observe(this, object : ApiObserver<GoodBean>() {
            override fun onSuccess(response: Response<GoodBean>) {
                recommended.clear()
                response.data?.list?.filter { it.id != goodsId }?.let { recommended.addAll(it) }
                binding.viewRecyclerView.adapter?.notifyDataSetChanged()
            }

            // A failed recommendation load changes nothing, and the row keeps whatever it showed.
            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    override fun initListeners() {
        binding.imBack.setOnClickListener { finish() }
        binding.viewIsPayVip.setOnClickListener { BuyVipActivity.start(this) }
        binding.viewTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val section = arrayOf(binding.viewJianJie, binding.viewMuLu, binding.viewXiangQing, binding.viewTuiJian)[tab.position]
                // The section's top offset is read at tap time, so the scroll follows layout
                // changes such as the catalogue filling in.
                binding.mNestedScrollView.smoothScrollTo(0, section.top)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.viewBuy.setOnClickListener {
            val data = detail ?: return@setOnClickListener
            // A logged-out user goes to login and status 1 opens the existing order. Any other
            // status, 0 included, calls buy, which places a new order.
            if (!AuthorityUtil.isLoggedIn()) {
                LoginActivity.startLogin(this, false)
            } else if (data.order_status == 1) {
                OrderDetailsActivity.start(this, data.order_id, data.name)
            } else {
                buy()
            }
        }
    }

    /** 读详情并显示；[then] 在显示后接着做（下单后据此判断是否已付清） */
    private fun loadDetail(then: ((GoodsDetailBean) -> Unit)?) {
        ApiRequests.getGoodsDetail2(SpUtil.getString("TAG_TOKEN", ""), goodsId).observe(this, object : ApiObserver<GoodsDetailBean>() {
            override fun onSuccess(response: Response<GoodsDetailBean>) {
                // A success without data is skipped, leaving detail unchanged and then not run.
                val data = response.data ?: return
                detail = data
                show(data)
                // then runs only after show, so it sees the fresh order_status.
                then?.invoke(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@GoodsDetailsActivity, msg)
            }
        })
    }

    private fun show(data: GoodsDetailBean) {
        binding.viewTitle.text = data.name
        binding.viewTitle2.text = data.name
        binding.viewSaled.text = "已售 ${data.sales}"
        binding.viewPraise.text = "${data.thumb} 人喜欢"
        load(data.image, binding.viewIm)
        load(data.content, binding.viewContent)

        val prices = data.price_list
        // The saved login state, with "UserNotLogin" as fallback, decides through VipUtils whether
        // the buyer counts as VIP.
        val status = SpUtil.getString("LoginSatus", "UserNotLogin")
        val (tierName, tierPrice) = GoodsFiles.tier(prices)
        // A tier price of exactly "0" shows the free label; otherwise it is prefixed with ￥, so
        // "29.9" shows as "￥29.9".
        val priceText = if (tierPrice == "0") "免费" else "￥$tierPrice"
        binding.viewPriceName.text = tierName
        binding.viewPrice.text = priceText
        binding.viewPrice1.text = priceText
        // VIPs see the market price struck through beside their tier price. Others see the member
        // price instead.
        if (VipUtils.isVip(status)) {
            binding.viewMarketPrice.text = "￥" + prices.an_old_price
            binding.viewMarketPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            binding.viewMarketPrice.text = "会员￥" + prices.an_1_price
        }
        binding.viewMarketPrice1.text = "会员价 ￥" + prices.an_1_price
        binding.viewMarketPrice2.text = "永久会员价 ￥" + prices.an_2_price
        binding.viewSlogan.text = "共 ${data.card_res.vrs_image.size} 张，购买后提供原图下载"
        // The buy-VIP link shows only to non-VIPs, and only when the member price is "0".
        binding.viewIsPayVip.visibility = if (prices.an_1_price == "0" && !VipUtils.isVip(status)) View.VISIBLE else View.GONE
        binding.viewBuy.text = when (data.order_status) {
            1 -> "查看订单"
            0 -> "继续支付"
            else -> "立即购买"
        }

        // 目录：每张图一个缩略图，点开从这张起翻页看大图
        binding.viewMuLu.removeAllViews()
        // Each thumbnail is 80dp square in pixels, while the 10 right margin is raw pixels.
        val size = DensityUtils.dpToPx(this, 80f)
        data.card_res.vrs_image.forEachIndexed { position, url ->
            val thumb = ImageView(this)
            thumb.scaleType = ImageView.ScaleType.CENTER_CROP
            // The viewer gets the goods id and the tapped index, so it opens at that image.
            thumb.setOnClickListener { PhotoViewActivity.launch(this, goodsId, position) }
            binding.viewMuLu.addView(thumb, LinearLayout.LayoutParams(size, size).apply { rightMargin = 10 })
            load(url, thumb)
        }
    }

    private fun load(url: String?, into: ImageView) {
        // Null or empty URLs leave the ImageView as it was. Each request sends a User-Agent header
        // of "android".
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(GlideUrl(url, LazyHeaders.Builder().addHeader("User-Agent", "android").build())).into(into)
        }
    }

    private fun buy() {
        // Runs as a chain of calls: order, reload the detail to read the new order's status, then
        // pay only if it is still unsettled. The final loadDetail(null) refreshes the buy button
        // text after payment answers.
        order(this, goodsId) { orderId ->
            // 会员价为 0 时订单已付清，直接查看
            loadDetail { data ->
                if (data.order_status == 1) {
                    OrderDetailsActivity.start(this@GoodsDetailsActivity, orderId, data.name)
                } else {
                    pay(this@GoodsDetailsActivity, orderId, goodsName) { loadDetail(null) }
                }
            }
        }
    }
}
