/*
 * Shows a paged list of copywriting entries for one category and handles the actions on each row:
 * like, save, copy, share, follow, report and opening the author's profile. The first page and
 * refreshes come from ApiRequests.getCopywritingList. Load-more pages get native ad views mixed
 * in; these ad views are collected in mAdViewList by the NativeExpressAD listener. Copying is
 * gated: the user's own items, or users who pass the login check, copy at once. Everyone else
 * copies only when the text contains a bought topic name, or after choosing BuyVipActivity or a
 * rewarded video in a dialog; the ad gate callbacks in runAdGate then finish the copy. Sharing
 * needs server images, and when none exist the user is led through authority and agreement checks
 * to an upload screen, whose result attaches thumbnails to the row and opens the share dialog.
 */
package com.belvitix.tsc.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.AgreementBean
import com.solvatec.net.Bean.CopywritingBean
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.Bean.CopywritingOperBean
import com.solvatec.net.Bean.ImagesBean
import com.solvatec.net.Bean.ImgRes
import com.solvatec.net.Entity.CopywritingMultiItemEntity
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.LinkmanActivity
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.CopywritingMultiItemListQuickAdapter
import com.belvitix.tsc.base.ADA_JL_BaseFragment
import com.belvitix.tsc.tools.ActionThrottle
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.DensityUtils
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.ConfirmAddImagesDialog
import com.belvitix.tsc.view.CopyCopywritingDialog
import com.belvitix.tsc.view.DeleteItemDialog
import com.belvitix.tsc.view.ReportDialog
import com.belvitix.tsc.view.RecyclerViewDivider
import com.belvitix.tsc.view.ShareDialog
import kotlinx.android.synthetic.main.fragment_copywriting_list.*
import app.content.CopywritingCounter

/**
 * Bundle keys written by the companion factories and read back in onCreate. ARG_PARAM1 carries the
 * category id that every list request sends.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_PARAM3 = "param3"
/**
 * Request codes for the two launched screens: REQUEST_UPDATE for the author profile and
 * REQUEST_UPDATE_IMAGES for the image upload. Only REQUEST_UPDATE_IMAGES is acted on in
 * onActivityResult.
 */
private const val REQUEST_UPDATE = 611
private const val REQUEST_UPDATE_IMAGES = 701
/**
 * Agreement kind sent both when fetching and when signing the agreement in the share flow, so both
 * requests refer to the same agreement.
 */
private const val AgreementType = 2

class CopywritingListFragment : ADA_JL_BaseFragment(), NativeExpressAD.NativeExpressADListener {
    /**
     * Sent with !! in every list request; stays 0 when no argument supplies it.
     */
    private var categoryId: Int? = 0
    private var isTop: Int? = 0
    private var keyword: String? = ""
    private val mList = ArrayList<CopywritingMultiItemEntity>()
    /**
     * Next page to request on load-more. The first page and each refresh set it to 2, and each
     * successful load-more adds 1.
     */
    private var pageNum: Int? = 1
    /**
     * Page size for every list request.
     */
    private var pageSize = 6
    private var mAdapter: CopywritingMultiItemListQuickAdapter? = null
    private var mADManager: NativeExpressAD? = null
    /**
     * Number of ad views asked for by each loadAD call.
     */
    val AD_COUNT = 3
    /**
     * Ad views delivered by onADLoaded and used in order by loadMoreCopywritings through
     * mIndexOfAdView; refreshCopywritings clears it.
     */
    val mAdViewList: MutableList<NativeExpressADView> = ArrayList()
    /**
     * Row position and item waiting for a rewarded-video copy. handleVipDialogChoice sets them,
     * the ad gate callbacks read them, and they reset to -1 and null when the video ends without a
     * reward or fails.
     */
    private var mCurrentPos = -1
    /**
     * Index of the next unused entry in mAdViewList. It only moves forward until a refresh resets
     * it to 0.
     */
    private var mIndexOfAdView = 0
    private var mCurrentItem: CopywritingItem? = null
    /**
     * Set by onAdRewarded and reset by onAdFinished once the remembered copy has run.
     */
    private var isRewarded = false
    /**
     * Time in milliseconds of the last ad request, used by tryLoadAd to space requests at least 8
     * seconds apart.
     */
    private var mAdRequestTime = 0L
    private var isVip: Boolean = false
    /**
     * Cache state for bought topic names. -1 means not fetched yet, or the last fetch returned
     * null data. 0 means the fetch returned an empty list. A positive value is the number of names
     * held in mMineBoughtTopicNames.
     */
    private var mMineBoughtTopicNum: Int = -1
    private val mMineBoughtTopicNames = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments keep the field defaults. newInstance only supplies the category, so
        // isTop and keyword fall back to 0 and "".
        arguments?.let {
            categoryId = it.getInt(ARG_PARAM1, 0)
            isTop = it.getInt(ARG_PARAM2, 0)
            keyword = it.getString(ARG_PARAM3, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_copywriting_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad gate callbacks are registered only when VipUtils.isLoggedIn rejects the stored
        // LoginSatus value; otherwise isVip is set and no callback is installed.
        if (!VipUtils.isLoggedIn(SpUtil.get("LoginSatus", "UserNotLogin"))) {
            runAdGate()
        } else isVip = true
        // initRecyclerView must run before loadInitialData because it creates mAdapter, which the
        // loading state and every list callback use.
        initRecyclerView()
        initRefreshListener()
        initLoadMoreListener()
        loadInitialData()
    }

    /**
     * Passes the dialog's choice to handleVipDialogChoice together with the tapped row, so the
     * choice can act on that row.
     */
    private fun showBuyVipDialog(pos: Int, item: CopywritingItem) {
        CopyCopywritingDialog(context, false, 0, adState()) { action ->
            handleVipDialogChoice(pos, item, action)
        }
    }
    /**
     * Action 0 opens the purchase screen. Action 1 remembers the row and starts the reward video;
     * the copy itself happens later in the onAdFinished callback set up by runAdGate. Any other
     * action value does nothing.
     */
    private fun handleVipDialogChoice(pos: Int, item: CopywritingItem, action: Int) {
        when (action) {
            0 -> { // 开通会员
                BuyVipActivity.start(requireContext())
            }
            1 -> { // 免费观看视频，复制文案
                mCurrentPos = pos
                mCurrentItem = item
                showRewardVideo()
            }
        }
    }

    /**
     * Copies item.name, not the subname, to the clipboard. The copy operation (code 3) goes to the
     * server only while myCopied is 0. The local flag and copy_times rise at once, and the row
     * redraws only when postOperation succeeds. Example: copy_times 4 with myCopied 0 becomes 5
     * and 1, and a second copy leaves both unchanged.
     */
    private fun copyCopywriting(pos: Int, item: CopywritingItem?) {
        if(item != null){
            if(item.myCopied == 0){
                postOperation(pos, item.id, item.author_id, 3, "")
                item.myCopied = item.myCopied + 1
                item.copy_times =  item.copy_times + 1
            }

            //复制到剪切板
            val cmb: ClipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is left empty; only the text is used.
            val clipData = ClipData.newPlainText("", item.name)
            cmb.setPrimaryClip(clipData)

            ToastUtils.showLongCenterToast(context, "复制文案成功");
        }else{
            ToastUtils.showLongCenterToast(context, "复制文案异常！");
        }
    }

    /**
     * Finishes the rewarded copy flow. onAdRewarded marks the reward, and onAdFinished then copies
     * the remembered item or drops it. After a rewarded copy, mCurrentPos keeps the copied
     * position, so another tap on that same row skips the topic check and copies directly.
     */
    private fun runAdGate(){
        init_GDT(object : ADA_JL_BaseFragment.AdGateCallback {
            override fun onAdFinished() {
                if (isRewarded) {
                    // The !! relies on handleVipDialogChoice having stored the item before the
                    // video started.
                    copyCopywriting(mCurrentPos, mCurrentItem!!)
                    isRewarded = false
                } else {
                    mCurrentPos = -1
                    mCurrentItem = null
                }
                // Every finished video also tries to refill the native ad pool, subject to the
                // 8-second spacing in tryLoadAd.
                tryLoadAd()
            }

            override fun onAdError(code: Int, message: String?) {
                mCurrentPos = -1
                mCurrentItem = null
            }

            override fun onAdRewarded() {
                isRewarded = true
            }
        })
    }

    /** 尝试请求 ad */
    private fun tryLoadAd(): Boolean {
        // Requests more native ads at most once every 8 seconds and returns whether a load was
        // started. Example: with the last request at 10000 ms, a call at 15000 ms gives 5000 <
        // 8000, so it returns false and loads nothing.
        val current = System.currentTimeMillis()
        if (current - mAdRequestTime < 8000L) return false

        // On first use initAndLoadAd both builds the manager and calls loadAD, so only the
        // timestamp is recorded here. If the manager is still null, the timestamp is left
        // unchanged and the next call may retry at once.
        if (mADManager == null) {
            initAndLoadAd()
            if (mADManager == null) return false
            mAdRequestTime = current
        } else {
            mAdRequestTime = current
            mADManager?.loadAD(AD_COUNT)
        }
        return true
    }

    private fun initRecyclerView() {
        viewRecyclerView.layoutManager = LinearLayoutManager(activity)

        // Divider sizes are given in dp and turned into pixels by DensityUtils before being passed
        // in.
        viewRecyclerView.addItemDecoration(
            RecyclerViewDivider(
                context,
                0,
                DensityUtils.dp2px(context, 15f),
                DensityUtils.dp2px(context, 15f),
                DensityUtils.dp2px(context, 0.5f),
                resources.getColor(R.color.colorLine)
            )
        )

        // Turning off change animations stops notifyItemChanged from cross-fading a row on every
        // like, save, copy or follow update.
        val animator: SimpleItemAnimator = viewRecyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        mAdapter = CopywritingMultiItemListQuickAdapter(activity, mList)
        viewRecyclerView.adapter = mAdapter

        // Only taps on these child views reach the child click listener below.
        mAdapter!!.addChildClickViewIds(
            R.id.iv_authImg, R.id.tv_followMe, R.id.ll_like,
            R.id.ll_save, R.id.ll_copy, R.id.ll_share, R.id.iv_x
        )

        mAdapter!!.setOnItemChildClickListener { adapter, view, pos ->
            val entity = adapter.data[pos] as CopywritingMultiItemEntity
            val multiItem = entity.item

            // Ad rows (type 90) hold a NativeExpressADView, not a CopywritingItem, so they are
            // filtered out before the cast.
            if (multiItem != null && entity.itemType != 90) {
                val item = multiItem as CopywritingItem
                when (view.id) {
                    // The profile opens only when author_visitme is not 0 and author_id is
                    // nonzero. Each failing check shows its own toast.
                    R.id.iv_authImg, -> {
                        if (item.author_visitme != 0) {
                            if (item.author_id != 0) {
                                val intent = Intent(view.context, LinkmanActivity::class.java)
                                intent.putExtra("user_id", item.author_id)
                                intent.putExtra("isFellow", item.isFellow)
                                startActivityForResult(
                                    intent, REQUEST_UPDATE
                                )
                            } else {
                                ToastUtils.showLongCenterToast(view.context, "用户状态异常！");
                            }
                        } else {
                            ToastUtils.showLongCenterToast(
                                view.context,
                                "用户闭关中，敬请期待！"
                            )
                        }
                    }

                    // Toggles the like: it sends the cancel or post request for operation 1 and
                    // flips myThumbed and like_times right away, while the row redraws only when
                    // the request succeeds. Example: like_times 10 with myThumbed 0 becomes 11 and
                    // 1.
                    R.id.ll_like -> {
                        ActionThrottle.throttle(view.context, 60)
                        if (item.myThumbed != 0) {
                            cancelOperation(pos, item.id, item.author_id, 1)
                            item.myThumbed = 0
                            item.like_times =  item.like_times - 1
                        }else{
                            postOperation(pos, item.id, item.author_id, 1, "")
                            item.myThumbed = 1
                            item.like_times =  item.like_times + 1
                        }
                    }

                    // Same toggle as the like button, using operation 2 with mySaved and
                    // save_times.
                    R.id.ll_save -> {
                        ActionThrottle.throttle(view.context, 60)
                        if (item.mySaved != 0) {
                            cancelOperation(pos, item.id, item.author_id, 2)
                            item.mySaved = 0
                            item.save_times = item.save_times - 1
                        }else{
                            postOperation(pos, item.id, item.author_id, 2, "")
                            item.mySaved = 1
                            item.save_times = item.save_times + 1
                        }
                    }
                    R.id.ll_copy -> {
                        ActionThrottle.throttle(view.context, 60)
                        // An item whose author_id equals the stored USER_ID counts as the user's
                        // own.
                        val isMineAuthory = item.author_id == SpUtil.get("USER_ID", -1)
                        val isLogin = !isMineAuthory && VipUtils.isLoggedIn(SpUtil.get("LoginSatus", "UserNotLogin"))
                        // When noVip is true the copy runs at once without any dialog. It is true
                        // when the item is the user's own or VipUtils.isLoggedIn accepts the
                        // stored status.
                        val noVip = isMineAuthory || isLogin // 本人创作，或 App 自带 VIP，不用广告流程
                        // 文案是否包含已购买的话题
                        var isNotBdTpic = noVip
                        // The topic check runs only when noVip is false and the row is not the one
                        // remembered by the rewarded-copy flow.
                        if(!noVip && mCurrentPos != pos){
                            // On the first check the names are fetched and the decision is made in
                            // the callback. The return below keeps the synchronous code from also
                            // deciding.
                            if(mMineBoughtTopicNum == -1) {// 尚未获取已购买的话题
                                ApiRequests.getMineBoughtTopicNames(SpUtil.get("TAG_TOKEN", ""))
                                    .observe(viewLifecycleOwner, object :
                                        ApiObserver<List<String>>() {
                                        override fun onSuccess(response: Response<List<String>>) {
                                            if(response.data != null) {
                                                if (response.data != null && response.data!!.isNotEmpty()) {
                                                    mMineBoughtTopicNames.addAll(
                                                        response.data!!
                                                    )
                                                    mMineBoughtTopicNum =
                                                        mMineBoughtTopicNames.size

                                                    for (name in mMineBoughtTopicNames) {
                                                        // Names match as case-insensitive substrings of
                                                        // item.name. For example, a cached name "abc"
                                                        // matches an item named "xABCy".
                                                        if (item.name.contains(
                                                                name,
                                                                true
                                                            )
                                                        ) {
                                                            isNotBdTpic = true
                                                            break
                                                        }
                                                    }

                                                    if(isNotBdTpic) copyCopywriting(pos, item)
                                                } else mMineBoughtTopicNum = 0
                                            }

                                            // If nothing matched, including when data was null or
                                            // empty, the buy dialog opens for this row.
                                            if(!isNotBdTpic) showBuyVipDialog(pos, item)
                                        }

                                        override fun onFailure(
                                            code: Int,
                                            msg: String?
                                        ) {
                                            showBuyVipDialog(pos, item)
                                        }
                                    })
                                return@setOnItemChildClickListener
                            } else if(mMineBoughtTopicNum > 0){
                                // Names are already cached, so they are scanned the same way
                                // without another request.
                                for (name in mMineBoughtTopicNames) {
                                    if (item.name.contains(name, true)) {
                                        isNotBdTpic = true
                                        break
                                    }
                                }
                            }else isNotBdTpic = false
                            if (!isNotBdTpic){
                                showBuyVipDialog(pos, item)
                            }else{
                                copyCopywriting(pos, item)
                            }
                        }else{
                            copyCopywriting(pos, item)
                        }
                    }

                    R.id.ll_share -> {
                        // The loading indicator is hidden in both callbacks of the image request.
                        showLoading("")
                        val uris = ArrayList<String>()
                        ApiRequests.getCopywritingImages(SpUtil.get("TAG_TOKEN", ""),item.id).observe(viewLifecycleOwner,
                            object : ApiObserver<List<String>>() {
                                override fun onSuccess(response: Response<List<String>>) {
                                    hideLoading()
                                    if(response.data != null && response.data!!.isNotEmpty()) {
                                        uris.addAll(response.data!!)
                                        // The share text joins name and subname. The row position,
                                        // item id and author id are passed along so the share can
                                        // be reported for this row.
                                        showShareDialog(item.name + item.subname, uris, pos, item.id, item.author_id)
                                    }else {
                                        // With no images, a logged-in user is offered to upload
                                        // one; other users only get a bottom toast.
                                        if(AuthorityUtil.isLoggedIn()){
                                            DeleteItemDialog.showDeleteDialog(requireActivity(),"",
                                                "合成分享卡片需要配图，请上传！\n\n（备注：你上传的图片将附加为该文案的配图，其他用户分享时亦可使用该图片，你或将被标注为该文案的作者，有机会获得平台收益）"){
                                                //跳转上传页面
                                                if(AuthorityUtil.hasBasicAuthority()){
                                                    // With basic authority the upload screen opens
                                                    // directly, and its result comes back to
                                                    // onActivityResult under REQUEST_UPDATE_IMAGES.
                                                    val intent = Intent(context, AddCopywritingImagesActivity::class.java)
                                                    intent.putExtra("copywriting_id", item.id)
                                                    intent.putExtra("copywriting_content", item.name)
                                                    startActivityForResult(intent, REQUEST_UPDATE_IMAGES)
                                                }else{
                                                    //跳转显示协议界面
                                                    ApiRequests.getAgreement(SpUtil.get("TAG_TOKEN", ""),AgreementType).observe(viewLifecycleOwner,object : ApiObserver<AgreementBean>(){
                                                        // Without that authority, the agreement of
                                                        // AgreementType is fetched first. An unsigned one
                                                        // (isSigned 0) must be confirmed and signed before
                                                        // upload; an already signed one leads straight to
                                                        // the upload screen.
                                                        override fun onSuccess(response: Response<AgreementBean>?) {
                                                            response?.let {
                                                                if(it.data!=null){
                                                                    if(it.data!!.isSigned == 0){
                                                                        ConfirmAddImagesDialog.showConfirmImagesDialog(requireActivity(),
                                                                            it.data!!.title,it.data!!.content) {
                                                                            ApiRequests.signAgreement(SpUtil.get("TAG_TOKEN", ""),AgreementType,it.data!!.id)
                                                                                .observe(viewLifecycleOwner,object : ApiObserver<AgreementBean>(){
                                                                                    override fun onSuccess(response: Response<AgreementBean>?) {
                                                                                        // Signing counts as done only when the response
                                                                                        // carries an agreement with a nonzero id.
                                                                                        if(response!=null && response.data!=null && response.data!!.id!=0){
                                                                                            val auth = SpUtil.get("AUTHORITY_GRANTED",0)
                                                                                            // OR-ing sets bit 0x02 and keeps the other bits: a
                                                                                            // stored 0x01 becomes 0x03, and 0x03 stays 0x03.
                                                                                            SpUtil.put("AUTHORITY_GRANTED",auth or 0x02)
                                                                                            val intent = Intent(getContext(), AddCopywritingImagesActivity::class.java)
                                                                                            intent.putExtra("copywriting_id", item.id)
                                                                                            intent.putExtra("copywriting_content", item.name)
                                                                                            startActivityForResult(intent, REQUEST_UPDATE_IMAGES)
                                                                                        }else{
                                                                                            ToastUtils.showLongCenterToast(getContext(),"")
                                                                                        }
                                                                                    }

                                                                                    override fun onFailure(code: Int, msg: String?) {
                                                                                        ToastUtils.showLongCenterToast(getContext(),msg)
                                                                                    }
                                                                                })
                                                                        }
                                                                    }else{
                                                                        val auth = SpUtil.get("AUTHORITY_GRANTED",0)
                                                                        SpUtil.put("AUTHORITY_GRANTED",auth or 0x02)
                                                                        val intent = Intent(getContext(), AddCopywritingImagesActivity::class.java)
                                                                        intent.putExtra("copywriting_id", item.id)
                                                                        intent.putExtra("copywriting_content", item.name)
                                                                        startActivityForResult(intent, REQUEST_UPDATE_IMAGES)
                                                                    }
                                                                }
                                                            }
                                                            // Runs after the let block, so a null response or
                                                            // null data shows that no agreement is available.
                                                            if(response==null || response.data==null){
                                                                ToastUtils.showLongCenterToast(getContext(),"暂无可用协议！")
                                                            }
                                                        }

                                                        override fun onFailure(code: Int, msg: String?) {
                                                            ToastUtils.showLongCenterToast(getContext(),msg)
                                                        }

                                                    })
                                                }
                                            }
                                        }else ToastUtils.showLongBottomToast(context, "");
                                    }
                                }

                                override fun onFailure(code: Int, msg: String?) {
                                    // A failed image request only hides the loading indicator.
                                    hideLoading()
                                }

                            })
                    }

                    R.id.iv_x -> {
                        // The report dialog's callback removes the reported row at pos.
                        ReportDialog(context,2,item.id){handleReportDialogChoice ->
                            removeItemFromAdapter(adapter,pos,this,handleReportDialogChoice)
                        }
                    }

                    R.id.tv_followMe -> {
                        // Sends 1 to follow when isFellow is false and -1 to unfollow otherwise.
                        // isFellow flips and the row redraws only on success; failures change
                        // nothing.
                        if (!item.isFellow) ApiRequests.followLinkman(SpUtil.get("TAG_TOKEN", ""),item.author_id, 1)
                        .observe(viewLifecycleOwner,object : ApiObserver<Boolean>(){
                            override fun onSuccess(response: Response<Boolean>?) {
                                item.isFellow = true
                                mAdapter?.notifyItemChanged(pos)
                            }
                            override fun onFailure(code: Int, msg: String) {
                            }
                        })
                        else ApiRequests.followLinkman(SpUtil.get("TAG_TOKEN", ""),item.author_id, -1)
                        .observe(viewLifecycleOwner,object : ApiObserver<Boolean>(){
                            override fun onSuccess(response: Response<Boolean>?) {
                                item.isFellow = false
                                mAdapter?.notifyItemChanged(pos)
                            }
                            override fun onFailure(code: Int, msg: String) {
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Removes the row at pos from the adapter's data. When the list becomes empty the empty-state
     * view is shown; otherwise the whole list redraws. Rows after pos each shift down by one
     * position.
     */
    private fun removeItemFromAdapter(
        adapter: BaseQuickAdapter<*, *>,
        pos: Int,
        fragment: CopywritingListFragment,
        action: Int
    ) {
        adapter.data.removeAt(pos)
        if (adapter.data.isEmpty()) {
            AdapterStateViews.showEmptyState(fragment.context, fragment.mAdapter, "")
        } else {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Loads page 1 into mList with no ads mixed in, replacing whatever was there.
     */
    private fun loadFirstPage(){
        val token = SpUtil.get("TAG_TOKEN", "")
        ApiRequests.getCopywritingList(token,categoryId!!, 1, pageSize)
            .observe(viewLifecycleOwner,object : ApiObserver<CopywritingBean>() {
                override fun onSuccess(response: Response<CopywritingBean>) {
                    mList.clear()
                    // Empty or missing data shows the empty-state message instead of rows.
                    if(response.data!=null && response.data!!.list.isNotEmpty()){
                        val len = CopywritingCounter.countItemsWithOffset(response.data!!,-1)
                        for (i in 0..len) {
                            val item = response.data!!.list[i]
                            val entity = CopywritingMultiItemEntity(getItemType(item),item)
                            mList.add(entity)
                        }
                        if (mAdapter != null) {
                            mAdapter!!.notifyDataSetChanged()
                            // Posting to the RecyclerView runs the page bookkeeping after the
                            // pending layout pass.
                            viewRecyclerView.post {
                                onLoadFirstPageDone(response)
                            }
                        }
                    }else {
                        AdapterStateViews.showEmptyState(context, mAdapter, "抱歉！暂无相关文案...")
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // A failed first load shows the server message as the empty state and still
                    // ends the refresh animation.
                    AdapterStateViews.showEmptyState(context, mAdapter, msg)
                    refreshLayout.finishRefresh(true)
                }
            })
    }

    /**
     * Picks one of four row layouts from two checks: whether author_name is present (null, "" and
     * the literal text "null" all count as absent), and whether card_res_thumbnail has a non-empty
     * vrs_image. No author and no image gives 1, no author with an image gives 2, an author
     * without an image gives 3, and an author with an image gives 4. Type 90 is kept for ad rows.
     */
    private fun getItemType(item: CopywritingItem) =
        if(item.author_name == null || item.author_name == "" || item.author_name == "null"){
            if(item.card_res_thumbnail != null && item.card_res_thumbnail.vrs_image != null && !item.card_res_thumbnail.vrs_image.isEmpty()) 2
            else 1
        }else{
            if(item.card_res_thumbnail != null && item.card_res_thumbnail.vrs_image != null && !item.card_res_thumbnail.vrs_image.isEmpty()) 4
            else 3
        }

    private fun onLoadFirstPageDone(response: Response<CopywritingBean>) {
        // Page 1 has just loaded, so the next load-more asks for page 2. A more value of 0 or less
        // turns off load-more.
        pageNum = 2
        refreshLayout?.finishRefresh()
        if (response.data!!.more <= 0)
            refreshLayout?.setNoMoreData(true)
    }

    private fun initLoadMoreListener(){
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadMoreCopywritings(refreshLayout)
        }
    }

    /**
     * Appends the next page to mList, mixing in ad views, then advances pageNum.
     */
    private fun loadMoreCopywritings(refreshLayout: RefreshLayout) {
        ApiRequests.getCopywritingList(SpUtil.get("TAG_TOKEN", ""),categoryId!!, pageNum!!, pageSize)
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean>() {
                override fun onSuccess(response: Response<CopywritingBean>) {
                    // Null data ends the load-more animation without changing the list or pageNum.
                    if(response.data == null) {
                        refreshLayout.finishLoadMore()
                        return
                    }
                    // When at most one unused ad view remains (index >= size - 1), more ads are
                    // requested. They arrive later through onADLoaded, so they serve later pages
                    // rather than this one.
                    if(mIndexOfAdView >= mAdViewList.size - 1) tryLoadAd()
                    // Places an ad before the item when counter is 0 or 6, then restarts counter
                    // at 1. Trace: item 0 gets an ad, items 1 to 5 raise counter to 6, and item 6
                    // gets the next ad. So one ad comes before every six items while unused ads
                    // remain.
                    var counter = 0
                    for (it in 0..(CopywritingCounter.countItemsWithOffset(response.data!!,-1))) {
                        if (counter == 0 || counter == 6){
                            // When no unused ad is left, the slot is skipped and nothing stands in
                            // for it.
                            if(mIndexOfAdView < mAdViewList.size){
                                val adView = mAdViewList[mIndexOfAdView]
                                if (adView != null) {
                                    val entity = CopywritingMultiItemEntity(90, adView)
                                    mList.add(entity)
                                }
                                mIndexOfAdView++
                            }
                            counter = 1
                        }else counter++
                        val item = response.data!!.list[it]
                        val entity = CopywritingMultiItemEntity(getItemType(item),item)
                        mList.add(entity)
                    }

                    mAdapter!!.notifyDataSetChanged()

                    refreshLayout.finishLoadMore(true)

                    // pageNum advances only after a successful page, so a failed load-more asks
                    // for the same page again.
                    pageNum = pageNum!! + 1
                    if (response.data!!.more <= 0)
                        this@CopywritingListFragment.refreshLayout.setNoMoreData(true)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg);
                    refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * Shows the adapter's loading state before the first request, so the list is not blank while
     * it runs.
     */
    private fun loadInitialData() {
        AdapterStateViews.showLoadingState(context, mAdapter, 0)
        loadFirstPage()
    }

    private fun initRefreshListener() {
        refreshLayout.setOnRefreshListener { refreshLayout -> refreshCopywritings(refreshLayout) }
    }

    /**
     * Pull-to-refresh: reloads page 1, rebuilds mList without ads and resets paging to page 2.
     */
    private fun refreshCopywritings(refreshLayout: RefreshLayout) {
        ApiRequests.getCopywritingList(SpUtil.get("TAG_TOKEN", ""),categoryId!!, 1, pageSize)
            .observe(viewLifecycleOwner,object : ApiObserver<CopywritingBean>() {
                override fun onSuccess(response: Response<CopywritingBean>) {
                    mList.clear()
                    // Null data leaves the list empty but still ends the refresh as successful.
                    if(response.data == null) {
                        mAdapter!!.notifyDataSetChanged()
                        refreshLayout.finishRefresh(true)
                        return
                    }
                    // Drops all held ad views and restarts the index, then requests a fresh batch
                    // for the pages loaded after this refresh.
                    if(mAdViewList.size > 0) {
                        mAdViewList.clear()
                        mIndexOfAdView = 0
                    }
                    tryLoadAd()
                    for (it in 0..(CopywritingCounter.countItemsWithOffset(response.data!!,-1))) {
                        val item = response.data!!.list[it]
                        val entity = CopywritingMultiItemEntity(getItemType(item), item)
                        mList.add(entity)
                    }
                    mAdapter!!.notifyDataSetChanged()
                    refreshLayout.finishRefresh(true)
                    pageNum = 2
                    if (response.data!!.more <= 0)
                        this@CopywritingListFragment.refreshLayout.setNoMoreData(true)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg);
                    // On failure the current rows stay and the refresh ends as failed.
                    refreshLayout.finishRefresh(false)
                }
            })
    }

    private fun loadImagesAndShare(id: Int, content: String) {
        showLoading("")
        val uris = ArrayList<String>()
        ApiRequests.getCopywritingImages(SpUtil.get("TAG_TOKEN", ""), id).observe(viewLifecycleOwner,
            object : ApiObserver<List<String>>() {
                override fun onSuccess(response: Response<List<String>>) {
                    hideLoading()
                    if (response.data != null && response.data!!.isNotEmpty()) {
                        uris.addAll(response.data!!)
                        showShareDialog(content, uris, 0, 0, 0)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    hideLoading()
                }
            })
    }


//---------------------------------------------- GDT --------------------------------------------------------------------------
    private fun initAndLoadAd() {
        // Builds the ad manager once with full width and automatic height, with this fragment as
        // listener. It limits video ads to 5–60 seconds and asks for AD_COUNT views.
        if (mADManager == null) {
            val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
            mADManager = NativeExpressAD(context, adSize, "", this)
        }
        if (mADManager != null) {
            mADManager?.setMinVideoDuration(5)
            mADManager?.setMaxVideoDuration(60)
            mADManager?.loadAD(AD_COUNT)
        }
    }

    override fun onADClicked(p0: NativeExpressADView?) {
    }

    override fun onNoAD(p0: AdError?) {
    }

    override fun onRenderSuccess(p0: NativeExpressADView?) {
    }

    override fun onRenderFail(p0: NativeExpressADView?) {
    }

    /**
     * Appends every delivered view to mAdViewList. The list grows only here and is emptied only by
     * refreshCopywritings.
     */
    override fun onADLoaded(adList: MutableList<NativeExpressADView>?) {
        if (adList != null && adList.size > 0) {
            for (i in 0 until adList.size) {
                mAdViewList.add(adList[i])
            }
        }
    }

    override fun onADExposure(p0: NativeExpressADView?) {
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
    }

    override fun onADClosed(p0: NativeExpressADView?) {
    }

    /************************************************************  点赞、保存、分享、收藏等操作 *********************************************** */
    private fun postOperation(pos: Int, comId: Int, uId: Int, operation: Int,target: String) {
        // Reports an operation for item comId by author uId, with target text. It runs only while
        // attached and observes on the activity's lifecycle. Success redraws the row at pos;
        // failure is ignored, so the locally changed flags stay as they are.
        if(activity != null) ApiRequests.payCopywritingOper(SpUtil.get("TAG_TOKEN", ""),comId, uId, operation,target).observe(activity!!,
            object : ApiObserver<CopywritingOperBean>() {
                override fun onSuccess(response: Response<CopywritingOperBean>) {
                    mAdapter!!.notifyItemChanged(pos)
                }

                override fun onFailure(code: Int, msg: String?) {

                }
            })
    }
    private fun cancelOperation(pos: Int, comId: Int, uId: Int, operation: Int) {
        // Counterpart of postOperation that withdraws an operation. It redraws the row at pos on
        // success and ignores failure.
        if(activity != null) ApiRequests.removeCopywritingOper(SpUtil.get("TAG_TOKEN", ""),comId, uId, operation).observe(activity!!,
            object : ApiObserver<CopywritingOperBean>() {
                override fun onSuccess(response: Response<CopywritingOperBean>) {
                    mAdapter!!.notifyItemChanged(pos)
                }

                override fun onFailure(code: Int, msg: String?) {

                }
            })
    }

    /************************************************************************** Share ******************************************************************/
    private fun showShareDialog(
        content: String,
        uris: List<String>,
        pos: Int,
        comId: Int,
        uId: Int
    ) {
        // Reports the share once the user picks a channel. Channel 5 is sent as operation 4 and
        // every other channel as operation 5, with the target text chosen by the channel.
        ShareDialog(context, content, uris) { channel: Int ->
            val pk = when(channel){
                1 -> ""
                2 -> ""
                3 -> "qq"
                4 -> "sina weibo"
                5 -> ""
                else -> ""
            }
            postOperation(pos,comId,uId,if (channel == 5) 4 else 5,pk)
        }
    }

    override fun onFragmentResume() {

    }

    /************************************************************************ Activity Result *****************************************************************/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful upload results that carry data are handled; REQUEST_UPDATE results and
        // cancellations pass through unchanged.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_UPDATE_IMAGES) {
            val id = data.getIntExtra("", 0)
            val content = data.getStringExtra("content")
            // Attaches images only when both an id and content came back; otherwise a toast is
            // shown.
            if (id != 0 && content != "") {
                attachImagesToCopywriting(id, content!!)
            } else {
                ToastUtils.showLongCenterToast(context, "");
            }
        }
    }

    /**
     * Fetches the new images and thumbnails, updates the matching row's card and type, and then
     * opens the share dialog for that row.
     */
    private fun attachImagesToCopywriting(copywritingId: Int, content: String) {
        showLoading("")
        var itemPosition = -1
        var uId = 0
        val uris = ArrayList<String>();
        val thumbs = ArrayList<String>();
        // 先获取图片的缩略图列表
        ApiRequests.getCopywritingImagesAndThumbnails(SpUtil.get("TAG_TOKEN", ""),copywritingId)
            .observe(viewLifecycleOwner, object : ApiObserver<ImagesBean>() {
                override fun onSuccess(response: Response<ImagesBean>) {
                    hideLoading()
                    // Both the uris and thumbnails lists must be non-empty; otherwise nothing
                    // changes and no dialog opens.
                    if(response.data !=null && response.data!!.uris != null && !response.data!!.uris.isEmpty() &&
                        response.data!!.thumbnails != null && !response.data!!.thumbnails.isEmpty()){
                        thumbs.addAll(response.data!!.thumbnails)
                        // Finds the first non-ad row with copywritingId, swaps in the thumbnails
                        // and image size, and recomputes its layout type. For example, type 3
                        // (author, no image) becomes 4.
                        for(index in 0 until mList.size) {
                            val multiItem = mList[index]
                            if(multiItem.item != null){
                                if(multiItem.itemType != 90){
                                    val item = multiItem.item as CopywritingItem
                                    if (item.id == copywritingId) {
                                        uId = item.author_id
                                        item.card_res_thumbnail = ImgRes(thumbs)
                                        item.width = response.data!!.width
                                        item.height = response.data!!.height
                                        multiItem.setItemType(getItemType(item))
                                        itemPosition = index
                                        break
                                    }
                                }
                            }
                        }

                        // Without a matching row in the list, no share dialog opens.
                        if (itemPosition != -1) {
                            mAdapter!!.notifyItemChanged(itemPosition)
                            // 获取图片
                            uris.addAll(response.data!!.uris)
                            showShareDialog(
                                content,
                                uris,
                                itemPosition,
                                copywritingId,
                                uId
                            )
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    hideLoading()
                }
            })
    }

    override fun releaseAdResources() {

    }

    companion object {
        /**
         * newInstance supplies only the category; isTop and keyword keep their defaults.
         */
        @JvmStatic
        fun newInstance(param1: Int) =
            CopywritingListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                }
            }
        /**
         * Supplies the category, isTop and keyword, which onCreate reads from ARG_PARAM1,
         * ARG_PARAM2 and ARG_PARAM3.
         */
        fun newInstanceWithParams(param1: Int, param2: Int, param3: String) = CopywritingListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PARAM1, param1)
                putInt(ARG_PARAM2, param2)
                putString(ARG_PARAM3, param3)
            }
        }
    }

}
