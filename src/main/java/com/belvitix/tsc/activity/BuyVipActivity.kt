/*
 * A purchase passes through several steps. initData loads the kinds, and setupKinds builds one
 * pager page and one tab per kind. Each page fills its combo list from the backend the first time
 * it is bound. Selecting a page runs showKind, which picks a combo through selectCombo and loads
 * that kind's privileges. submit places an order for selectedCombo, and pay fetches the payment
 * parameters for the stored orderId and hands them to WeChat or Alipay. Both payment paths end in
 * refreshVipInfo, which rewrites the stored membership data and redraws the user panel and the
 * tip.
 */
package com.belvitix.tsc.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import alipay.PayResult
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brameza.core.tools.EventBus
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.VipComboListQuickAdapter
import com.belvitix.tsc.adapter.VipPrivilegeListQuickAdapter
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.video.base.App
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.UserBeanItem
import com.solvatec.net.Bean.VipComboItem
import com.solvatec.net.Bean.VipInfoItem
import com.solvatec.net.Bean.VipPrivilegeBean
import com.solvatec.net.Bean.VipPrivilegeItem
import com.solvatec.net.Bean.orderNumBean
import com.solvatec.net.Bean.payVipBeanItem
import com.solvatec.net.Bean.wxPayBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.tencent.mm.opensdk.modelpay.PayReq
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Buying a VIP membership: one tab per VIP kind (文案 / 工具 / 至尊会员), its combos and privileges, WeChat
 * or Alipay. A purchase places an order and hands it to the payment client; the membership starts only when
 * the backend has the order paid, so after a payment the user's VIP list is read back from the backend.
 * "vip_position" (MineFragment) is the position of the user's membership in the mine tab's marquee; its kind's
 * tab opens first.
 */
class BuyVipActivity : BaseActivity() {
    /**
     * Kinds in backend order. The tab index, the page index and the index into this list are the
     * same.
     */
    private val kinds = ArrayList<payVipBeanItem>()
    /**
     * Combo lists keyed by kind.type. Each list object is shared with that page's combo adapter,
     * so it is changed in place and never replaced.
     */
    private val combos = HashMap<Int, ArrayList<VipComboItem>>()
    /**
     * Backing list of privilegeAdapter, cleared and refilled by loadPrivileges.
     */
    private val privileges = ArrayList<VipPrivilegeItem>()
    private var privilegeAdapter: VipPrivilegeListQuickAdapter? = null
    private var mediator: TabLayoutMediator? = null
    /**
     * The combo that submit buys and that loadPrivileges asks about. It is null when the current
     * kind has no combos yet.
     */
    private var selectedCombo: VipComboItem? = null
    /**
     * WeChat is the default payment choice.
     */
    private var isWxPay = true
    /**
     * Set by a successful buyVip call and read by pay, so pay has to run after submit's order
     * succeeds.
     */
    private var orderId = 0

    /**
     * Runs on the main looper so that the Alipay result, which arrives from a worker thread, can
     * touch views and start requests.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                // 9000: paid; anything else leaves the order unpaid.
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    refreshVipInfo()
                } else {
                    ToastUtils.showLongCenterToast(this@BuyVipActivity, "支付未完成，会员未开通")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
        // A WeChat payment reports back through WXPayEntryActivity.
        EventBus.getDefault().with("BaseResp_Success", String::class.java).observe(this, Observer { refreshVipInfo() })
    }

    override fun getLayoutId(): Int = R.layout.activity_buy_vip

    override fun initViews() {
        findViewById<TextView>(R.id.privilege_title).text = "会员特权"
        val rvPrivilege = findViewById<RecyclerView>(R.id.vip_privilege)
        // Privileges are laid out four per row.
        rvPrivilege.layoutManager = GridLayoutManager(this, 4)
        privilegeAdapter = VipPrivilegeListQuickAdapter(this, privileges)
        rvPrivilege.adapter = privilegeAdapter
        showPayWay()
        showUser()
    }

    override fun initData() {
        // The kinds request needs the token. With no stored token an empty string is sent.
        ApiRequests.getVipKinds(token()).observe(this, object : ApiObserver<List<payVipBeanItem>>() {
            override fun onSuccess(response: Response<List<payVipBeanItem>>) {
                kinds.clear()
                kinds.addAll(response.data.orEmpty())
                // setupKinds runs only after the kinds arrive, because the page count, tab titles
                // and starting page all come from this list.
                setupKinds()
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@BuyVipActivity, msg)
            }
        })
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.viewWxPay1).setOnClickListener {
            isWxPay = true
            showPayWay()
        }
        findViewById<RelativeLayout>(R.id.viewAliPay1).setOnClickListener {
            isWxPay = false
            showPayWay()
        }
        findViewById<TextView>(R.id.tv_upgrade).setOnClickListener {
            // The last kind is the highest one (至尊会员).
            if (kinds.isNotEmpty()) findViewById<ViewPager2>(R.id.vip_combo).currentItem = kinds.size - 1
        }
        findViewById<TextView>(R.id.viewSubmitVip).setOnClickListener { submit() }
    }

    /**
     * "TAG_TOKEN" falls back to an empty string when nothing is stored.
     */
    private fun token(): String = SpUtil.getString("TAG_TOKEN", "")

    private fun showPayWay() {
        findViewById<ImageView>(R.id.imWXselect1).visibility = if (isWxPay) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.imAliselect1).visibility = if (isWxPay) View.INVISIBLE else View.VISIBLE
    }

    /** Who is buying, and the memberships they hold now. */
    private fun showUser() {
        val status = SpUtil.getString("LoginSatus", VipUtils.NOT_LOGIN)
        val avatar = findViewById<ImageView>(R.id.iv_authImg)
        if (status == VipUtils.NOT_LOGIN) {
            findViewById<TextView>(R.id.tv_nickname).text = "暂未登录"
            findViewById<TextView>(R.id.tv_level).text = "登录后开通会员"
            findViewById<TextView>(R.id.tv_expire).visibility = View.GONE
            avatar.setImageResource(R.mipmap.my_person)
            return
        }
        findViewById<TextView>(R.id.tv_nickname).text = SpUtil.getString("USER_NICKNAME", "")
        val avatarUrl = SpUtil.getString("USER_AVATAR", "")
        // The literal text "null" is treated the same as no avatar, so either one shows the
        // default picture.
        if (avatarUrl == "" || avatarUrl == "null") {
            avatar.setImageResource(R.mipmap.my_person)
        } else {
            Glide.with(this).load(GlideUrl(avatarUrl, LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
                .placeholder(R.mipmap.my_person).into(avatar)
        }
        val vips = SpUtil.getList("USER_VIP_INFO", VipInfoItem::class.java)
        if (vips.isEmpty()) {
            findViewById<TextView>(R.id.tv_level).text = "普通用户"
            findViewById<TextView>(R.id.tv_expire).visibility = View.GONE
        } else {
            // One "type·level" entry for each held membership, joined with a full-width comma. For
            // example, vip_type A with levelname L1 gives "A·L1".
            findViewById<TextView>(R.id.tv_level).text = vips.joinToString("，") { "${it.vip_type}·${it.levelname}" }
            // An expiry that is null, empty or the text "null" is shown as 永久. The expiries keep
            // the same order as the levels shown above them.
            val expires = vips.map { if (it.expire == null || it.expire == "" || it.expire == "null") "永久" else it.expire }
            findViewById<TextView>(R.id.tv_expire).text = "有效期至：" + expires.joinToString("，")
            findViewById<TextView>(R.id.tv_expire).visibility = View.VISIBLE
        }
    }

    /** One page per kind; the page opened first is the kind of the marquee entry the user tapped. */
    private fun setupKinds() {
        val pager = findViewById<ViewPager2>(R.id.vip_combo)
        pager.adapter = ComboPagerAdapter()
        // A previous mediator is detached first, so a second kinds response does not leave two
        // mediators driving the same TabLayout.
        mediator?.detach()
        mediator = TabLayoutMediator(findViewById<TabLayout>(R.id.vip_cate), pager) { tab, position ->
            tab.text = kinds[position].name
        }.also { it.attach() }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showKind(position)
            }
        })
        val vips = SpUtil.getList("USER_VIP_INFO", VipInfoItem::class.java)
        val position = intent.getIntExtra("vip_position", 0)
        // Example: vip_position 1 with stored vips [文案会员, 工具会员] and kinds named [文案会员, 工具会员, 至尊会员]
        // gives a start of 1. A position outside the stored list, or a type that no kind's name
        // matches, gives -1.
        val start = if (position in vips.indices) kinds.indexOfFirst { it.name == vips[position].vip_type } else -1
        // A start above 0 moves the pager, and onPageSelected then shows that kind. A start of 0
        // or -1 leaves the pager on page 0, so showKind(0) is called directly.
        if (start > 0) pager.setCurrentItem(start, false) else if (kinds.isNotEmpty()) showKind(0)
    }

    private fun showKind(position: Int) {
        // Guards against a page index from before the kinds list was filled.
        if (position !in kinds.indices) return
        val kind = kinds[position]
        val held = SpUtil.getList("USER_VIP_INFO", VipInfoItem::class.java).map { it.vip_type }
        val tip = findViewById<TextView>(R.id.tv_upgrade_tip)
        val upgrade = findViewById<TextView>(R.id.tv_upgrade)
        // Example: held [文案会员] and kinds [文案会员, 工具会员, 至尊会员]. Viewing 文案会员 gives the renewal tip.
        // Viewing 工具会员 offers the upgrade to 至尊会员. Viewing 至尊会员 falls through to the plain "开通"
        // tip.
        when {
            held.contains(kind.name) -> {
                tip.text = "你已开通${kind.name}，续费后有效期顺延"
                upgrade.visibility = View.GONE
            }
            held.isNotEmpty() && position < kinds.size - 1 && !held.contains(kinds[kinds.size - 1].name) -> {
                tip.text = "升级为${kinds[kinds.size - 1].name}，享全部特权"
                upgrade.visibility = View.VISIBLE
            }
            else -> {
                tip.text = "开通${kind.name}"
                upgrade.visibility = View.GONE
            }
        }
        // The list is empty until loadCombos answers for this kind. selectCombo(null) then clears
        // the price views, and the later response fills them in.
        val list = combos[kind.type].orEmpty()
        // A combo already marked selected on this page is kept, so returning to a tab keeps the
        // user's earlier choice.
        selectCombo(kind, list.firstOrNull { it.isSelected } ?: list.firstOrNull())
        loadPrivileges(kind)
    }

    private fun loadCombos(kind: payVipBeanItem, adapter: VipComboListQuickAdapter) {
        ApiRequests.getVipComboList(token(), kind.type).observe(this, object : ApiObserver<List<VipComboItem>>() {
            override fun onSuccess(response: Response<List<VipComboItem>>) {
                // getOrPut returns the same list that onBindViewHolder gave the adapter, so
                // refilling it in place is what the page shows after notifyDataSetChanged.
                val list = combos.getOrPut(kind.type) { ArrayList() }
                list.clear()
                list.addAll(response.data.orEmpty())
                // The first combo starts out selected, matching what showKind would choose.
                list.firstOrNull()?.setSelected(true)
                adapter.notifyDataSetChanged()
                // The response can arrive after the user has moved to another tab. In that case
                // only the list is refreshed, and the price bar and privileges stay on the current
                // kind.
                if (kinds.indexOf(kind) == findViewById<ViewPager2>(R.id.vip_combo).currentItem) {
                    selectCombo(kind, list.firstOrNull())
                    loadPrivileges(kind)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@BuyVipActivity, msg)
            }
        })
    }

    private fun loadPrivileges(kind: payVipBeanItem) {
        // With no combo selected, 0 is sent as the combo id.
        val comboId = selectedCombo?.id ?: 0
        ApiRequests.getVipPrivileges(token(), kind.type, comboId)
            .observe(this, object : ApiObserver<VipPrivilegeBean>() {
                override fun onSuccess(response: Response<VipPrivilegeBean>) {
                    // The result is dropped if the user has since changed tab or combo, so a slow
                    // reply cannot overwrite the privileges of the newer choice.
                    if (kinds.indexOf(kind) != findViewById<ViewPager2>(R.id.vip_combo).currentItem) return
                    if ((selectedCombo?.id ?: 0) != comboId) return
                    privileges.clear()
                    privileges.addAll(response.data?.list.orEmpty())
                    privilegeAdapter!!.notifyDataSetChanged()
                }

                override fun onFailure(code: Int, msg: String?) {}
            })
    }

    /** The combo the purchase is for, with its price, former price and discount. */
    private fun selectCombo(kind: payVipBeanItem, combo: VipComboItem?) {
        selectedCombo = combo
        // The combo name is appended in full-width brackets only when a combo exists.
        findViewById<TextView>(R.id.viewSubmitVip).text = "立即开通${kind.name}" + if (combo == null) "" else "（${combo.name}）"
        val tvPrice = findViewById<TextView>(R.id.tv_price)
        val tvOld = findViewById<TextView>(R.id.tv_oldprice)
        val tvDiscount = findViewById<TextView>(R.id.tv_discount)
        if (combo == null) {
            tvPrice.text = ""
            tvOld.text = ""
            tvDiscount.text = ""
            return
        }
        tvPrice.text = "￥" + combo.price
        tvOld.text = "原价￥" + combo.old_price
        // Strikes through the former price. OR-ing the flag keeps the TextView's other paint
        // flags.
        tvOld.paintFlags = tvOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Example: price "68" and old_price "98" give "立省￥30.00". A price that does not parse, or
        // an old price not above the price, leaves the text empty.
        val price = combo.price.toDoubleOrNull()
        val old = combo.old_price.toDoubleOrNull()
        tvDiscount.text = if (price != null && old != null && old > price) "立省￥" + String.format("%.2f", old - price) else ""
    }

    private fun submit() {
        // A missing "LoginSatus" counts as not logged in.
        if (SpUtil.getString("LoginSatus", VipUtils.NOT_LOGIN) == VipUtils.NOT_LOGIN) {
            ToastUtils.showLongCenterToast(this, "请先登录")
            return
        }
        val combo = selectedCombo
        if (combo == null) {
            ToastUtils.showLongCenterToast(this, "请选择会员套餐")
            return
        }
        // Backend payment code: 1 is WeChat, 2 is Alipay. pay branches on the same value.
        val payWay = if (isWxPay) 1 else 2
        // A null App instance or a null mWxApi is treated like an app that is not installed, so no
        // order is placed.
        if (isWxPay && App.getInstance()?.mWxApi?.isWXAppInstalled != true) {
            ToastUtils.showLongCenterToast(this, "您还未安装微信客户端！")
            return
        }
        ApiRequests.buyVip(token(), payWay, combo.id).observe(this, object : ApiObserver<orderNumBean>() {
            override fun onSuccess(response: Response<orderNumBean>) {
                // The order id is kept for pay, which sends it with the same payWay to get the
                // payment parameters.
                orderId = response.data!!.order_id.toInt()
                pay(payWay)
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@BuyVipActivity, msg)
            }
        })
    }

    private fun pay(payWay: Int) {
        ApiRequests.prepayVip(token(), payWay, orderId).observe(this, object : ApiObserver<wxPayBean>() {
            override fun onSuccess(response: Response<wxPayBean>) {
                val bean = response.data!!
                // WeChat path: the prepay fields are copied into a PayReq and sent to the WeChat
                // app. The outcome arrives later through the "BaseResp_Success" event observed in
                // onCreate.
                if (payWay == 1) {
                    val req = PayReq()
                    req.appId = bean.appid
                    req.partnerId = bean.partnerid
                    req.prepayId = bean.prepayid
                    req.packageValue = bean.`package`
                    req.nonceStr = bean.noncestr
                    req.timeStamp = bean.timestamp.toString()
                    req.sign = bean.sign
                    App.getInstance()?.mWxApi?.sendReq(req)
                } else {
                    // payV2 blocks until the Alipay flow ends.
                    Thread {
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = PayTask(this@BuyVipActivity).payV2(bean.info, true)
                        // The result map is handed to mHandler so it is read on the main thread.
                        mHandler.sendMessage(msg)
                    }.start()
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@BuyVipActivity, msg)
            }
        })
    }

    /** Reads the memberships back from the backend: only a paid order adds one. */
    private fun refreshVipInfo() {
        ApiRequests.getUserInfo(token(), 0).observe(this, object : ApiObserver<UserBeanItem>() {
            override fun onSuccess(response: Response<UserBeanItem>) {
                // A null or empty list clears the stored memberships and sets the plain logged-in
                // status. A non-empty list replaces the stored list.
                val vips = response.data?.vipList
                if (vips.isNullOrEmpty()) {
                    SpUtil.remove(this@BuyVipActivity, "USER_VIP_INFO")
                    SpUtil.put("LoginSatus", VipUtils.LOGIN)
                    ToastUtils.showLongCenterToast(this@BuyVipActivity, "订单未支付，会员未开通")
                } else {
                    SpUtil.putList("USER_VIP_INFO", vips)
                    SpUtil.put("LoginSatus", VipUtils.getLoginStatus())
                }
                // the mine tab redraws from the stored values
                EventBus.getDefault().with("LOGIN_SUCCESS").value = "1"
                // showUser and showKind read the values stored above, so they must run after the
                // writes.
                showUser()
                showKind(findViewById<ViewPager2>(R.id.vip_combo).currentItem)
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@BuyVipActivity, msg)
            }
        })
    }

    /** Page i: the combos of kind i, drawn in that kind's card level; a tap selects one. */
    private inner class ComboPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One page per kind, so the page count always follows kinds.
         */
        override fun getItemCount(): Int = kinds.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a horizontal RecyclerView built in code and filling the page. Its
            // adapter is set on bind, not here.
            val rv = RecyclerView(parent.context)
            rv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rv.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            return object : RecyclerView.ViewHolder(rv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val kind = kinds[position]
            // Creates the kind's shared list on first bind. loadCombos later fills this same
            // object.
            val list = combos.getOrPut(kind.type) { ArrayList() }
            val adapter = VipComboListQuickAdapter(this@BuyVipActivity, kind.level, list)
            adapter.setOnItemClickListener { _, _, i ->
                list.forEachIndexed { j, c -> c.setSelected(j == i) }
                adapter.notifyDataSetChanged()
                selectCombo(kind, list[i])
                loadPrivileges(kind)
            }
            (holder.itemView as RecyclerView).adapter = adapter
            // An empty list triggers a fetch on every bind, including a list that the backend
            // returned empty.
            if (list.isEmpty()) loadCombos(kind, adapter)
        }
    }

    companion object {
        /**
         * The Message.what value that marks an Alipay result in mHandler.
         */
        private const val SDK_PAY_FLAG = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BuyVipActivity::class.java))
        }
    }
}
