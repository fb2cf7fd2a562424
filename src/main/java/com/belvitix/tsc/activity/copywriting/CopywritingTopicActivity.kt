/*
 * Shows one topic. initViews first draws the header from the launch extras. initData then calls
 * loadTopic, which replaces those values from the server and chains into loadSubscription.
 * loadSubscription decides isSubscribed from the price and, for a paid topic, from the
 * subscription query. Every success and failure path ends in setupPages, which builds the four-tab
 * pager with the subscription flag and the count captured at that moment. The header profile is
 * fetched alongside and is only passed to the action dialog. Results from other screens either
 * reload the topic, continue the pick-and-clip chain for a new header picture, or start the header
 * upload.
 */
package com.belvitix.tsc.activity.copywriting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.ClipImageActivity
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.activity.PayTopicActivity
import com.belvitix.tsc.databinding.ActivityCopywritingTopicBinding
import com.belvitix.tsc.fragment.CopywritingListInTopicFragment
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.view.ConfirmAddImagesDialog
import com.belvitix.tsc.view.ReportDialog
import com.belvitix.tsc.view.TopicActionDialog
import com.belvitix.tsc.view.WechatShareDialog
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.donkingliang.imageselector.utils.ImageSelector
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.AgreementBean
import com.solvatec.net.Bean.CopywritingCategoryBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.Bean.CopywritingTopicOper
import com.solvatec.net.Bean.shareBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.bumptech.glide.load.model.LazyHeaders
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 专题页：抬头图、收录文案数、浏览人次、关注；付费专题未订阅时列表只给一页（订阅走 PayTopicActivity，
 * 先登录）；下方按“聚焦 / 全部 / 心动 / 我的”分页列出专题内文案；右下角按钮向专题添加文案。
 */
class CopywritingTopicActivity : BaseActivity(), CopywritingListInTopicFragment.OnCopywritingNumListener,
    CopywritingListInTopicFragment.OnSubscribeTopicListener {

    companion object {
        /**
         * These request codes are matched in onActivityResult. An OK result with this first code
         * reloads the whole topic.
         */
        const val REQUEST_ADD_COPYWRITING = 532
        const val REQUEST_PICK = 17
        const val REQUEST_CLIP = 803
        /**
         * Tab titles in pager order. Each fragment also receives its own title to choose which
         * list it shows.
         */
        private val TAB_NAMES = listOf("聚焦", "全部", "心动", "我的")

        @JvmStatic
        fun start(context: Context, topicId: Int, topicName: String, bgUrl: String, viewTimes: Int, newCreated: Boolean) {
            val intent = Intent(context, CopywritingTopicActivity::class.java)
            intent.putExtra("topic_id", topicId)
            intent.putExtra("topic_name", topicName)
            intent.putExtra("topic_bgurl", bgUrl)
            intent.putExtra("view_times", viewTimes)
            intent.putExtra("new_created", newCreated)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCopywritingTopicBinding
    private var mTopicId = 0
    private var mTopicName = ""
    private var mTopicBgUrl = ""
    private var mViewTimes = 0
    private var mCopywritingNum = 0
    private var isConcern = false
    /**
     * Stays false until loadSubscription decides. A failed check leaves it unchanged.
     */
    private var isSubscribed = false
    /**
     * A price of zero or less means a free topic, which is always treated as subscribed.
     */
    private var mPrice = 0f
    /**
     * Defaults to 99 and falls back to 99 when the server sends none. It is set to 10 after a
     * header upload and passed on to TopicActionDialog.
     */
    private var mHeaderProfile = 99
    /**
     * Kept so the previous mediator can be detached when setupPages rebuilds the tabs.
     */
    private var mMediator: TabLayoutMediator? = null
    /**
     * Cleared before each category fetch and handed out by reference through the getters, so any
     * caller of the getters reads and writes these same lists.
     */
    private val mCateIds = ArrayList<Int>()
    private val mCateTitles = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_copywriting_topic

    override fun initViews() {
        // Binds the first child of the content view rather than inflating a new layout, so the
        // binding wraps the views already on screen.
        binding = ActivityCopywritingTopicBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        mTopicId = intent.getIntExtra("topic_id", 0)
        mTopicName = intent.getStringExtra("topic_name") ?: ""
        mTopicBgUrl = intent.getStringExtra("topic_bgurl") ?: ""
        mViewTimes = intent.getIntExtra("view_times", 0)
        binding.tvTopicActivityTitle.text = "#$mTopicName#"
        // Hidden until the price is known. showHeader then keeps it hidden while mPrice is still
        // 0.
        binding.subscribe.visibility = View.GONE
        showHeader()
        if (intent.getBooleanExtra("new_created", false)) {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(binding.fabAddCpyrtInTopic, "专题已创建，点击右下角按钮添加第一条文案吧", 0).show()
        }
    }

    override fun initData() {
        loadTopic()
    }

    override fun initListeners() {
        binding.ivTopicActivityBack.setOnClickListener { finish() }
        binding.ivTopicActivitySearch.setOnClickListener { CopywritingSearchActivity.launch(this) }
        binding.ivTopicActivityMore.setOnClickListener { showActions() }
        binding.tvTopicFocus.setOnClickListener { toggleConcern() }
        binding.subscribe.setOnClickListener { onSubscribeAction(1) }
        binding.fabAddCpyrtInTopic.setOnClickListener { addCopywritingInTopic() }
    }

    /** 专题信息、订阅状态与价格都到齐后再建文案列表（未订阅的付费专题只给一页）。 */
    private fun loadTopic() {
        val token = SpUtil.getString("TAG_TOKEN", "")
        ApiRequests.getCopywritingTopic(token, mTopicId).observe(this, object : ApiObserver<CopywritingTopicItem>() {
            override fun onSuccess(response: Response<CopywritingTopicItem>) {
                // A success with null data throws here, and neither loadSubscription nor
                // setupPages runs.
                val topic = response.data!!
                mTopicName = topic.name
                // A topic without its own picture keeps the URL from the launch extras.
                if (!topic.uri.isNullOrEmpty()) mTopicBgUrl = topic.uri
                mViewTimes = topic.view_times
                mCopywritingNum = topic.item_num
                // The topic counts as followed only when oper_type is 1.
                isConcern = topic.oper_type == 1
                binding.tvTopicActivityTitle.text = "#$mTopicName#"
                binding.viewHeaderSelectTitle.text = topic.tip ?: ""
                showHeader()
                // The subscription check starts only after the topic has loaded. The failure path
                // builds the pages at once, with isSubscribed unchanged.
                loadSubscription(token)
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@CopywritingTopicActivity, msg)
                setupPages()
            }
        })
        // Runs in parallel with the topic request and does not depend on it. A failure keeps the
        // previous value.
        ApiRequests.getTopicHeaderProfile(token, mTopicId).observe(this, object : ApiObserver<Int>() {
            override fun onSuccess(response: Response<Int>) {
                mHeaderProfile = response.data ?: 99
            }

            override fun onFailure(code: Int, msg: String?) {}
        })
    }

    private fun loadSubscription(token: String) {
        ApiRequests.getTopicSubscrpPrice(token, mTopicId).observe(this, object : ApiObserver<Float>() {
            override fun onSuccess(response: Response<Float>) {
                // A missing price becomes 0, so the topic is treated as free.
                mPrice = response.data ?: 0f
                if (mPrice <= 0f) { // 免费专题无需订阅
                    isSubscribed = true
                    setupPages()
                    return
                }
                // For a paid topic, only an explicit true from the server counts as subscribed.
                ApiRequests.subscriptionInfo(token, mTopicId).observe(this@CopywritingTopicActivity, object : ApiObserver<Boolean>() {
                    override fun onSuccess(response: Response<Boolean>) {
                        isSubscribed = response.data == true
                        setupPages()
                    }

                    // Pages are still built, with isSubscribed left as it was.
                    override fun onFailure(code: Int, msg: String?) {
                        setupPages()
                    }
                })
            }

            override fun onFailure(code: Int, msg: String?) {
                // A failed price query also builds the pages, with mPrice and isSubscribed
                // unchanged.
                setupPages()
            }
        })
    }

    /**
     * Redraws the header from the fields alone, so it can run at any point. It is called on
     * launch, after the topic loads, from setupPages and after a header upload.
     */
    private fun showHeader() {
        binding.tvCpyrtNum.text = "收录文案 ${mCopywritingNum}条"
        binding.tvViewTimes.text = "浏览 ${mViewTimes}人次"
        binding.tvTopicFocus.text = if (isConcern) "已关注" else "+关注"
        // The subscribe button appears only for a paid topic without a subscription. At price 9.9
        // its text ends with "（￥9.9）".
        if (!isSubscribed && mPrice > 0f) {
            binding.subscribe.text = "订阅专题（￥$mPrice）"
            binding.subscribe.visibility = View.VISIBLE
        } else {
            binding.subscribe.visibility = View.GONE
        }
        if (mTopicBgUrl != "") {
            // Each request sends a User-Agent header, and the topic icon shows while the picture
            // loads.
            Glide.with(this).load(GlideUrl(mTopicBgUrl, LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
                .placeholder(R.mipmap.app_icon_topic).into(binding.ivTopicBg)
        } else {
            Glide.with(this).load(R.mipmap.app_icon_topic).into(binding.ivTopicBg)
        }
    }

    /**
     * Can run again on every reload, which replaces the adapter, and with it the fragments, each
     * time.
     */
    private fun setupPages() {
        showHeader()
        // The values are copied into locals so fragments created later receive the state from this
        // build, not later changes to the fields.
        val subscribed = isSubscribed
        val num = mCopywritingNum
        binding.vpTopicCpyrt.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TAB_NAMES.size

            override fun createFragment(position: Int): Fragment {
                val fragment = CopywritingListInTopicFragment.create(mTopicId, mTopicName, num, TAB_NAMES[position], subscribed)
                fragment.setOnGetCopywritingNumInTopicListener(this@CopywritingTopicActivity)
                fragment.setOnSubscribeTopicListener(this@CopywritingTopicActivity)
                return fragment
            }
        }
        // The old mediator is detached first so that its listeners stop driving the same tabs and
        // pager.
        mMediator?.detach()
        mMediator = TabLayoutMediator(binding.tabLayoutTopic, binding.vpTopicCpyrt) { tab, position ->
            tab.text = TAB_NAMES[position]
        }
        mMediator!!.attach()
    }

    /**
     * This only stores the count. The header shows it after onNumChanged or the next showHeader
     * call, so callers set the count and then notify.
     */
    fun updateCopywritingNum(n: Int) {
        mCopywritingNum = n
    }

    override fun onNumChanged() {
        binding.tvCpyrtNum.text = "收录文案 ${mCopywritingNum}条"
    }

    /** 订阅付费专题：先登录；支付页只在微信支付回调成功后确认。 */
    override fun onSubscribeAction(flag: Int) {
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        ApiRequests.getTopicSubscrpPrice(SpUtil.getString("TAG_TOKEN", ""), mTopicId)
            .observe(this, object : ApiObserver<Float>() {
                override fun onSuccess(response: Response<Float>) {
                    val price = response.data ?: 0f
                    if (price <= 0f) {
                        ToastUtils.showLongCenterToast(this@CopywritingTopicActivity, "该专题免费，无需订阅")
                        return
                    }
                    PayTopicActivity.start4(this@CopywritingTopicActivity, mTopicId, mTopicName, mTopicBgUrl, price, price)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@CopywritingTopicActivity, msg)
                }
            })
    }

    fun getCateIds(): ArrayList<Int> = mCateIds

    fun getCateTitles(): ArrayList<String> = mCateTitles

    fun getTopicName(): String = mTopicName

    fun getTopicId(): Int = mTopicId

    /**
     * Sends 1 to follow and 2 to unfollow. The local flag and label change only when the server
     * accepts.
     */
    private fun toggleConcern() {
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        val follow = !isConcern
        ApiRequests.recordCopywritingTopicOper2(SpUtil.getString("TAG_TOKEN", ""), mTopicId, if (follow) 1 else 2)
            .observe(this, object : ApiObserver<CopywritingTopicOper>() {
                override fun onSuccess(response: Response<CopywritingTopicOper>) {
                    isConcern = follow
                    binding.tvTopicFocus.text = if (isConcern) "已关注" else "+关注"
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@CopywritingTopicActivity, msg)
                }
            })
    }

    private fun showActions() {
        // Dialog actions 1 to 7 map to: add copywriting, pick a header picture, follow toggle,
        // report, share, open the topic check screen, and subscribe. Any other action does
        // nothing.
        TopicActionDialog(this, mTopicName, mHeaderProfile, isConcern, isSubscribed) { action ->
            when (action) {
                1 -> addCopywritingInTopic()
                // A single picture from the gallery, with no camera and no preview. The result
                // returns under REQUEST_PICK.
                2 -> ImageSelector.builder().useCamera(false).setSingle(true).canPreview(false).start(this, REQUEST_PICK)
                3 -> toggleConcern()
                // The report dialog gets type 3 and the topic id, and its callback does nothing.
                4 -> ReportDialog(this, 3, mTopicId) {}
                5 -> shareTopic()
                6 -> startActivity(Intent(this, CheckCopywritingTopicActivity::class.java))
                7 -> onSubscribeAction(1)
            }
        }
    }

    private fun shareTopic() {
        WechatShareDialog(this) { platform ->
            ApiRequests.getShareInfo().observe(this, object : ApiObserver<shareBean>() {
                override fun onSuccess(response: Response<shareBean>) {
                    if (response.data == null) return
                    CopywritingTopicShareThread(this@CopywritingTopicActivity, response, platform).start()
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.show(this@CopywritingTopicActivity, msg)
                }
            })
        }
    }

    /** 向专题添加文案：先登录，再确认发布协议（类型 1），然后取文案分类打开发布页。 */
    private fun addCopywritingInTopic() {
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        // With full authority the agreement step is skipped completely.
        if (AuthorityUtil.hasFullAuthority()) {
            openAddCopywriting()
            return
        }
        val token = SpUtil.getString("TAG_TOKEN", "")
        ApiRequests.getAgreement(token, 1).observe(this, object : ApiObserver<AgreementBean>() {
            override fun onSuccess(response: Response<AgreementBean>) {
                val agreement = response.data
                if (agreement == null) {
                    ToastUtils.showError(this@CopywritingTopicActivity, "暂无可用协议！")
                } else if (agreement.isSigned != 0) {
                    // The agreement is already signed, so bits 1 and 2 are set in
                    // AUTHORITY_GRANTED. A stored 4 becomes 7, and other bits are kept.
                    SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 3)
                    openAddCopywriting()
                } else {
                    // The agreement is signed only after the user confirms the dialog. Cancelling
                    // leaves everything unchanged.
                    ConfirmAddImagesDialog.showConfirmImagesDialog(this@CopywritingTopicActivity, agreement.title, agreement.content) {
                        ApiRequests.signAgreement(token, 1, agreement.id).observe(this@CopywritingTopicActivity, object : ApiObserver<AgreementBean>() {
                            override fun onSuccess(response: Response<AgreementBean>) {
                                // A signing response counts as success only when it carries an
                                // agreement with a nonzero id.
                                if (response.data != null && response.data!!.id != 0) {
                                    SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 3)
                                    openAddCopywriting()
                                } else {
                                    ToastUtils.showError(this@CopywritingTopicActivity, "协议签署异常，请重试！")
                                }
                            }

                            override fun onFailure(code: Int, msg: String?) {
                                ToastUtils.showError(this@CopywritingTopicActivity, msg)
                            }
                        })
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showError(this@CopywritingTopicActivity, msg)
            }
        })
    }

    /** 发布页的分类取“单条文案”下的二级分类，交给 OpenAddCopywritingObserver 打开发布页。 */
    private fun openAddCopywriting() {
        // Cleared before the new categories arrive, so an earlier visit's entries cannot remain.
        mCateIds.clear()
        mCateTitles.clear()
        val observer = OpenAddCopywritingObserver(this)
        ApiRequests.getCopywritingCategories().observe(this, object : ApiObserver<List<CopywritingCategoryBean>>() {
            override fun onSuccess(response: Response<List<CopywritingCategoryBean>>) {
                val tops = response.data ?: emptyList()
                // The first category with that exact name is preferred, and the first category
                // overall is the fallback. For [A, 单条文案] the second entry is chosen.
                val top = tops.firstOrNull { it.name == "单条文案" } ?: tops.firstOrNull()
                if (top == null) {
                    // An empty category list is reported to the same observer as a failure with
                    // code 0 and an empty message.
                    observer.onFailure(0, "")
                    return
                }
                // The same observer receives the subcategory reply, on success or failure.
                ApiRequests.getSubCategories(top.id).observe(this@CopywritingTopicActivity, observer)
            }

            override fun onFailure(code: Int, msg: String?) {
                observer.onFailure(code, msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ADD_COPYWRITING -> loadTopic()
            REQUEST_PICK -> {
                val picked = data?.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
                if (picked.isNullOrEmpty()) return
                val intent = Intent(this, ClipImageActivity::class.java)
                // Only the first picked path goes to the clipper, with category 3.
                intent.putExtra("path", picked[0])
                intent.putExtra("category", 3)
                startActivityForResult(intent, REQUEST_CLIP)
            }
            // A missing result path becomes an empty string, which uploadHeader ignores.
            REQUEST_CLIP -> uploadHeader(data?.getStringExtra("result_path") ?: "")
        }
    }

    /** 专题创建者更换抬头图片 */
    private fun uploadHeader(path: String) {
        val file = File(path)
        // An empty path or a file that no longer exists uploads nothing and shows no dialog.
        if (path == "" || !file.exists()) return
        val body = MultipartBody.Part.createFormData("topic", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        showUploadingDialog("正在上传...")
        ApiRequests.updateCopywritingTopicBg(SpUtil.getString("TAG_TOKEN", ""), mTopicId, body)
            .observe(this, object : ApiObserver<CopywritingTopicItem>() {
                override fun onSuccess(response: Response<CopywritingTopicItem>) {
                    dismissUploadingDialog()
                    // If the reply has no URL, the previous picture is kept.
                    mTopicBgUrl = response.data?.uri ?: mTopicBgUrl
                    mHeaderProfile = 10
                    showHeader()
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissUploadingDialog()
                    ToastUtils.showLongCenterToast(this@CopywritingTopicActivity, msg)
                }
            })
    }
}
