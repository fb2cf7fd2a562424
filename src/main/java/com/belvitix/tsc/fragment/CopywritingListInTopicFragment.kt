/*
 * Shows one topic's copywriting items in a RecyclerView wrapped in a SmartRefreshLayout, with
 * pull-to-refresh, optional paging, native express ads, and per-row actions. onCreate reads the
 * arguments, derives the search type and starts the first page load, and onViewCreated then builds
 * the adapter over the shared mList and installs the refresh and load-more listeners. Every load
 * clears or extends mList and notifies the adapter. Load-more takes ads from mAdViewList, which
 * onADLoaded fills in the background. Row buttons send follow, like, save, copy, share and report
 * requests and change item fields in place; the share-image upload flow returns through request
 * code 701 to attachImagesToItem.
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
import androidx.recyclerview.widget.RecyclerView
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.LinkmanActivity
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.CopywritingMultiItemInTopicQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.ActionThrottle
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.ConfirmAddImagesDialog
import com.belvitix.tsc.view.CopywritingDialog
import com.belvitix.tsc.view.DeleteItemDialog
import com.belvitix.tsc.view.ReportDialog
import com.belvitix.tsc.view.ShareDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.content.CopywritingCounter

class CopywritingListInTopicFragment : BaseFragment() ,NativeExpressAD.NativeExpressADListener{

    /**
     * Topic id from ARG_PARAM1. It is sent with every list request, handed to the adapter, and
     * when above zero it helps pick the copy-dialog source.
     */
    private var mTopicId = 0
    private var mTopicName = ""
    /**
     * Count from ARG_PARAM3 or setCopywritingNum; it is read only when choosing the copy-limit
     * dialog source.
     */
    private var mCopywritingNum = 0
    /**
     * Stays null until setupRecyclerView runs in onViewCreated, so callbacks that arrive before
     * that must not dereference it.
     */
    private var mAdapter: CopywritingMultiItemInTopicQuickAdapter? = null
    /**
     * Holds content rows of types 1 to 4, ad rows of type 90 (whose item is a
     * NativeExpressADView), and at most one subscribe-prompt row of type 99.
     */
    private val mList: MutableList<CopywritingMultiItemEntity> = ArrayList()//文案列表
    /**
     * Next page for load-more. Refresh and the first load request page 1 and then set this to 2,
     * and each successful load-more adds one.
     */
    private var pageNum: Int? = 1//分页
    private var pageSize = 6//分页
    /**
     * Derived from mTabName in onCreate; tab names outside the four known ones leave it at 0.
     */
    private var mSearchType = 0
    /**
     * When true, load-more and ads are enabled. When false, item clicks are wired, the copy-limit
     * check applies and the type-99 prompt can be appended.
     */
    private var isSubscribed = false
    private var mTabName = ""

    /*AD*/
    private var mADManager: NativeExpressAD? = null
    /**
     * Number of ads asked for on each loadAD call.
     */
    val AD_COUNT = 3
    /**
     * Index in mAdViewList of the next ad to insert. It only moves forward, and only a refresh
     * while subscribed resets it.
     */
    private var mIndexOfAdView = 0
    val mAdViewList: MutableList<NativeExpressADView?> = ArrayList()
    /**
     * Time in milliseconds of the last ad request, used by loadAD's 8-second gap. Starting at 0
     * lets the first call pass.
     */
    private var mAdRequestTime = 0L

    private var onGetCopywritingNumListener: OnCopywritingNumListener? = null
    private var onSubscribeTopicListener: OnSubscribeTopicListener? = null

    /**
     * Left empty; the first load is started from onCreate.
     */
    override fun initFragmentData() {
    }

    override fun onReloadData() {
    }

    /**
     * 获取文案列表
     */
    private fun loadCopywritingList() {
        // This usually runs from onCreate before the view exists, so mAdapter is still null at
        // this point.
        AdapterStateViews.showLoadingState(context, mAdapter, 0)
        // Always asks for page 1 with pageSize rows; pageNum is reset only after the reply.
        ApiRequests.getCopywritingListInTopic(
            SpUtil.getString("TAG_TOKEN", ""),
            mTopicId, mSearchType, 1, pageSize
        ).observe(this, object : ApiObserver<CopywritingBean>() {
            override fun onSuccess(response: Response<CopywritingBean>) {
                // Cleared first so a reload replaces the rows instead of appending to them.
                mList.clear()
                if (response.data != null && response.data!!.list != null && response.data!!.list.isNotEmpty()) {
                    // The loop runs from 0 through the returned value inclusive, so a result of 5
                    // adds list[0] to list[5], six rows. A negative result adds no content rows.
                    val loopSize = CopywritingCounter.countItemsWithOffset(response.data!!, -1)
                    if (loopSize >= 0) {
                        for (i in 0..loopSize) {
                            val item: CopywritingItem = response.data!!.list[i]
                            val dataItem = CopywritingMultiItemEntity(
                                getItemTypeOf(item), item
                            )
                            mList.add(dataItem)
                        }
                    }
                    // Under this tab-name check, unsubscribed lists get a type-99 prompt row. It
                    // wraps the same CopywritingItem object as the first row, so setting item_num
                    // here also changes that first row's object.
                    if (!isSubscribed && (mTabName == "" || mTabName == ""))
                    {
                        val item: CopywritingItem = response.data!!.list[0]
                        item.item_num = response.data!!.count

                        val dataItem = CopywritingMultiItemEntity(
                            99, item
                        )
                        mList.add(dataItem)
                    }

                    // If the view is not built yet, the rows stay in mList, and setupRecyclerView
                    // later builds the adapter from that list.
                    if (mAdapter != null) {
                        mAdapter!!.notifyDataSetChanged()
                        // Posted to the RecyclerView so that ending the refresh and resetting the
                        // page run on a later UI turn. The view? calls skip the work if the
                        // fragment view is gone by then.
                        requireView().findViewById<RecyclerView>(R.id.rv_cpytList).post(Runnable {
                            pageNum = 2
                            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                            // Unsubscribed lists are always marked complete, which matches
                            // onViewCreated never installing a load-more listener for them.
                            if (response.data!!.more <= 0 || !isSubscribed) {
                                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)//是否全部加载完毕
                            }
                        })
                    }
                    if (null != onGetCopywritingNumListener) {
                        // The listener is cast to CopywritingTopicActivity, so only that activity
                        // can be registered. It first receives the total count and is then told
                        // the number changed.
                        val activity = onGetCopywritingNumListener as CopywritingTopicActivity
                            activity.updateCopywritingNum(response.data!!.count)
                            activity.onNumChanged()
                    }
                } else {
                    // The empty-state text is chosen by tab name, with the topic message as the
                    // fallback.
                    val desc =
                        when (mTabName) {
                            "" -> "~你暂未点赞/收藏/复制过任何文案哦~"
                            "" -> "~你暂未发布过文案哦~"
                            else ->  "~未找到专题相关文案~"
                        }
                    AdapterStateViews.showEmptyState(context, mAdapter, desc)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // The failure text comes from a string resource here, whereas onRefresh shows the
                // server message.
                AdapterStateViews.showErrorState(context, mAdapter, resources.getString(R.string.onFailureMsg))
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
            }
        })
    }

    /**
     * 获取分享配图图片
     */
    private fun loadShareImages(
        c_id: Int,
        content: String
    ) {
        // Opens the share dialog with position 0 and both ids 0, and onShareChannelSelected passes
        // those zeros unchanged to sendOperation.
        showLoading("")

        val mShareImagePathList = ArrayList<String>()

        ApiRequests.getCopywritingShareImages(
            SpUtil.getString(
                "TAG_TOKEN",
                ""
            ), c_id
        )
            .observe(viewLifecycleOwner, object : ApiObserver<Any>() {
                override fun onSuccess(response: Response<Any>) {
                    hideLoading()
                    // The payload is cast unchecked to a list of strings. A null or empty payload
                    // opens nothing, and the loading indicator is hidden either way.
                    if (response.data != null && (response.data as List<*>).isNotEmpty()) {
                        mShareImagePathList.addAll(response.data as Collection<String>)

                        callShowShareDialog(content, mShareImagePathList, 0, 0, 0)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * 添加配图，并刷新列表
     */
    private fun attachImagesToItem(
        copywritingId: Int,
        content: String
    ) {
        // Runs after AddCopywritingImagesActivity returns, to show the new images on the matching
        // row and open the share dialog with them.
        showLoading("")

        val mShareImagePathList = ArrayList<String>()
        val mShowImagePathList = ArrayList<String>()

        ApiRequests.getCopywritingImages(
            SpUtil.getString(
                "TAG_TOKEN",
                ""
            ), copywritingId
        )
            .observe(viewLifecycleOwner, object : ApiObserver<ImagesBean>() {
                override fun onSuccess(response: Response<ImagesBean>) {
                    hideLoading()
                    // Both uris and thumbnails must be non-empty; otherwise nothing is updated and
                    // no dialog opens.
                    if (response.data != null && response.data!!.uris != null && response.data!!.uris.isNotEmpty()
                        && response.data!!.thumbnails != null && response.data!!.thumbnails.isNotEmpty()
                    ) {
                        // Thumbnails go onto the row for display, while the full uris are kept
                        // separately for the share dialog.
                        mShowImagePathList.addAll(response.data!!.thumbnails)

                        var position = -1
                        var authorId = 0
                        val i = mList.size - 1
                        // The search stops at the first null or ad entry, so only rows before the
                        // first ad are reachable. Load-more puts an ad before each page's first
                        // row, so in practice this covers only the first page's rows.
                        loop@ for (index in 0..i) {
                            val d = mList[index]
                            // 遇到空项或广告项即停止查找
                            if (d.item == null || d.itemType == 90) {
                                break@loop
                            }
                            val item = d.item as CopywritingItem
                            if (item.id == copywritingId) {
                                position = index
                                authorId = item.author_id
                                item.card_res_thumbnail = ImgRes(mShowImagePathList)
                                item.width = response.data!!.width
                                item.height = response.data!!.height
                                // The type is recomputed because the item now has thumbnail
                                // images, so type 1 becomes 2 and type 3 becomes 4.
                                d.setItemType(getItemTypeOf(item))
                                break@loop
                            }
                        }

                        // When no row matches, the row is not refreshed and the share dialog is
                        // not shown.
                        if (position != -1) {
                            mAdapter!!.notifyItemChanged(position)

                            mShareImagePathList.addAll(response.data!!.uris)
                            callShowShareDialog(
                                content,
                                mShareImagePathList,
                                position,
                                copywritingId,
                                authorId
                            )
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * Picks the row layout code. An author name that is non-null, non-empty and not the literal
     * "null" gives 4 with thumbnail images or 3 without. Without such a name, images give 2 and
     * plain text gives 1. For example, author "x" with a non-empty vrs_image gives 4.
     */
    private fun getItemTypeOf(ci: CopywritingItem): Int {
        return when {
            ci.author_name != null && ci.author_name != "" && ci.author_name != "null" ->
                when {
                    ci.card_res_thumbnail != null && ci.card_res_thumbnail.vrs_image != null
                            && !ci.card_res_thumbnail.vrs_image.isEmpty() -> 4//作者+图
                    else -> 3//作者
                }
            ci.card_res_thumbnail != null && ci.card_res_thumbnail.vrs_image != null
                    && !ci.card_res_thumbnail.vrs_image.isEmpty()  -> 2//图
            else -> 1//纯文本
        }
    }

    private fun setupLoadMore() {
        // Only called when isSubscribed is true, so unsubscribed lists never page.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is non-null by this point, starting at 1 and reset to 2 by each first-page load.
        ApiRequests.getCopywritingListInTopic(
            SpUtil.getString("TAG_TOKEN", ""),
            mTopicId, mSearchType, pageNum!!, pageSize
        ).observe(
            viewLifecycleOwner,
            object : ApiObserver<CopywritingBean>() {
                override fun onSuccess(response: Response<CopywritingBean>) {
                    if (response.data == null) {
                        // A null payload only ends the load-more spinner; pageNum stays the same
                        // and no rows are added.
                        refreshLayout.finishLoadMore(true)
                    } else {
                        // Fetches more ads when the index has reached the last stored ad or gone
                        // past it. For example, with 3 ads and index 2 it loads; with none stored,
                        // 0 >= -1 also loads. loadAd's 8-second gap can still skip the request.
                        if (mIndexOfAdView >= mAdViewList.size - 1) {
                            loadAd()
                        }
                        val loopSize = CopywritingCounter.countItemsWithOffset(response.data!!, -1)
                        if (loopSize >= 0) {
                            // index counts rows since the last ad slot. The slot fires at i == 0
                            // and whenever index has reached 6, so ads go before rows 0, 6, 12 and
                            // so on. Tracing it: i=0 gives an ad and index=1; i=1 to i=5 raise
                            // index to 6; i=6 gives an ad again.
                            var index = 1
                            for (i in 0..loopSize) {
                                //从第一条开始，每6条文案前放入一条广告view
                                if (i == 0 || index == 6) {
                                    // If the ads are used up, the slot adds nothing. A null entry
                                    // still uses up its index without adding a row.
                                    if (mIndexOfAdView < mAdViewList.size) {
                                        if (null != mAdViewList[mIndexOfAdView]) {
                                            val dataItem = CopywritingMultiItemEntity(
                                                90,
                                                mAdViewList[mIndexOfAdView]
                                            )
                                            mList.add(dataItem)
                                        }
                                        mIndexOfAdView++
                                    }
                                    index = 1
                                } else {
                                    index++
                                }
                                val item: CopywritingItem =
                                    response.data!!.list[i]
                                val dataItem = CopywritingMultiItemEntity(
                                    getItemTypeOf(item), item
                                )
                                mList.add(dataItem)
                            }
                        }
                        // A full refresh is used because ad and content rows were appended
                        // together.
                        mAdapter!!.notifyDataSetChanged()
                        refreshLayout.finishLoadMore(true)//是否成功结束刷新
                        // pageNum advances only on success, so after a failure the same page is
                        // requested again on the next pull.
                        pageNum = pageNum!! + 1
                        if (response.data!!.more <= 0) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)//是否全部加载完毕
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.show(context, msg)
                    refreshLayout.finishLoadMore(false)
                }
            })
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        val cpyList = requireView().findViewById<RecyclerView>(R.id.rv_cpytList)
        cpyList.layoutManager = manager
        //关闭notifyItemChanged时的动画
        (cpyList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The adapter is built over mList itself, so every list method here changes its data
        // before calling notify.
        mAdapter = CopywritingMultiItemInTopicQuickAdapter(context, mList, mTopicId)
        requireView().findViewById<RecyclerView>(R.id.rv_cpytList).adapter = mAdapter
        // Item clicks are wired only for unsubscribed lists, and onItemClick reacts only to the
        // type-99 prompt.
        if (!isSubscribed) {
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                onItemClick(
                    adapter,
                    view,
                    position
                )
            }
        }
        // Only these ids reach onItemChildClick, and each one has a branch there. A new button
        // must be added here and there.
        mAdapter!!.addChildClickViewIds(
            R.id.iv_authImg, R.id.tv_followMe, R.id.ll_like, R.id.ll_save,
            R.id.ll_copy, R.id.ll_share, R.id.iv_x
        )
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
        mAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Indexes mList with the adapter position, relying on mList being the adapter's data.
        val entity = mList[position]
        if (entity.itemType == 99)
        {
            onSubscribeTopicListener?.onSubscribeAction(0)
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val position1 = position
        val item1 = adapter.data[position1]
        val dataEntity = item1 as CopywritingMultiItemEntity
        val item = dataEntity.item
        // Ad rows and empty rows ignore child clicks; every other row's item is cast to
        // CopywritingItem.
        if (item == null || dataEntity.itemType == 90) {
            return
        }
        val ci = item as CopywritingItem

        val toast: String
        when (view.id) {
            R.id.tv_followMe -> {
                // Toggles following with action 1 or -1. isFellow changes and the row redraws only
                // after the server succeeds; failures are ignored and the row is left as it was.
                if (!ci.isFellow) {
                    ApiRequests.followUser(
                        SpUtil.getString(
                            "TAG_TOKEN",
                            ""
                        ), ci.author_id, 1
                    )
                        .observe(viewLifecycleOwner, object : ApiObserver<Boolean>() {
                            override fun onSuccess(data: Response<Boolean>?) {
                                ci.isFellow = true
                                mAdapter?.notifyItemChanged(position)
                            }

                            override fun onFailure(code: Int, msg: String) {
                            }
                        })
                } else {
                    ApiRequests.followUser(
                        SpUtil.getString(
                            "TAG_TOKEN",
                            ""
                        ), ci.author_id, -1
                    )
                        .observe(viewLifecycleOwner, object : ApiObserver<Boolean>() {
                            override fun onSuccess(data: Response<Boolean>?) {
                                ci.isFellow = false
                                mAdapter?.notifyItemChanged(position)
                            }

                            override fun onFailure(code: Int, msg: String) {
                            }
                        })
                }
            }
            R.id.iv_authImg -> {
                val author_id = ci.author_id
                // An author_visitme of 0 blocks the profile. An author_id of 0 is treated as an
                // invalid author and only shows a toast.
                if (ci.author_visitme == 0) {
                    toast = "用户闭关中，敬请期待！"
                    ToastUtils.show(view.context, toast)
                }else{
                    if (author_id != 0) {
                        val intent = Intent(view.context, LinkmanActivity::class.java)
                        intent.putExtra("user_id", author_id)
                        intent.putExtra("isFellow", ci.isFellow)
                        // Opened for result with code 611; onActivityResult handles only code 701.
                        startActivityForResult(intent, 611)
                    } else {
                        toast = "用户状态异常！"
                        ToastUtils.show(view.context, toast)
                    }
                }
            }
            R.id.ll_like -> {
                ActionThrottle.throttle(view.context, 60)
                // Any non-zero myThumbed counts as liked. The request is sent first and the local
                // flag and count are then changed at once; the row is redrawn only when the
                // request succeeds. For example, like_times 10 and myThumbed 1 become 9 and 0.
                if (ci.myThumbed != 0) {
                    sendSimpleOperation(position, ci.id, ci.author_id, 1)
                    ci.myThumbed = 0
                    ci.like_times = ci.like_times - 1
                } else {
                    sendOperation(position, ci.id, ci.author_id, 1, "")
                    ci.myThumbed = 1
                    ci.like_times = ci.like_times + 1
                }
            }

            R.id.ll_save -> {
                ActionThrottle.throttle(view.context, 60)
                // Same pattern as like, using operation 2 and the saved flag and count.
                if (ci.mySaved != 0) {
                    sendSimpleOperation(position, ci.id, ci.author_id, 2)
                    ci.mySaved = 0
                    ci.save_times = ci.save_times - 1
                } else {
                    sendOperation(position, ci.id, ci.author_id, 2, "")
                    ci.mySaved = 1
                    ci.save_times = ci.save_times + 1
                }
            }

            R.id.ll_copy -> {
                ActionThrottle.throttle(view.context, 60)
                var shouldInterceptOperation = false
                var isSelf = false
                // The copy limit is checked only on unsubscribed lists and only for other users'
                // items. The current user id comes from SpUtil with -1 as the default.
                if (!isSubscribed) {
                    isSelf = ci.author_id == (SpUtil.getInt("USER_ID", -1))

                    if (!isSelf) {
                        shouldInterceptOperation = VipUtils.isLimited(
                            SpUtil.getString(
                                "LoginSatus",
                                "UserNotLogin"
                            )
                        )
                    }
                }

                // The dialog source is 6 when a topic id and a positive count are both present,
                // and 4 otherwise.
                val source =
                    if (mTopicId > 0 && mCopywritingNum > 0) 6 else
                        4

                // When the copy is limited, the dialog replaces the copy: nothing is copied or
                // counted, and its choice goes to onCopywritingDialogAction.
                if (!isSubscribed && !isSelf && shouldInterceptOperation) {
                    CopywritingDialog(context, source, 0f) { selectedPos: Int? ->
                        onCopywritingDialogAction(
                            selectedPos!!
                        )
                    }
                    return
                }
                // The copy is reported only once per item. Once myCopied is non-zero, later taps
                // just copy the text again without another request.
                if (ci.myCopied == 0) {
                    sendOperation(position, ci.id, ci.author_id, 3, "")
                    ci.myCopied = ci.myCopied + 1
                    ci.copy_times = ci.copy_times + 1
                }
                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only ci.name goes to the clipboard, whereas sharing uses name plus subname.
                val mClipData = ClipData.newPlainText("", ci.name)
                cm.setPrimaryClip(mClipData)
                toast = "复制文案成功"
                ToastUtils.show(context, toast)
            }

            R.id.ll_share -> {
                showLoading("")

                val mShareImagePathList = ArrayList<String>()

                ApiRequests.getCopywritingShareImages(
                    SpUtil.getString(
                        "TAG_TOKEN",
                        ""
                    ), ci.id
                )
                    .observe(viewLifecycleOwner, object : ApiObserver<Any>() {
                        override fun onSuccess(response: Response<Any>) {
                            hideLoading()

                            // When the server has share images, the dialog opens at once.
                            // Otherwise the user must have full authority to be offered an upload.
                            if (response.data != null && (response.data as List<*>).isNotEmpty()) {
                                mShareImagePathList.addAll(response.data as Collection<String>)

                                callShowShareDialog(
                                    ci.name+ci.subname,
                                    mShareImagePathList,
                                    position,
                                    ci.id, ci.author_id
                                )

                            } else {
                                if (!AuthorityUtil.hasFullAuthority()) {
                                    ToastUtils.showTip(context, "")
                                } else {
                                    DeleteItemDialog.showDeleteDialog(
                                        requireActivity(), "",
                                        "合成分享卡片需要配图，请上传！\n\n（备注：你上传的图片将附加为该文案的配图，其他用户分享时亦可使用该图片，你或将被标注为该文案的作者，有机会获得平台收益）"
                                    ) {

                                        // Users with basic authority go straight to the upload
                                        // screen. Others must have agreement type 2 signed first,
                                        // either already or through the confirmation dialog below.
                                        if (AuthorityUtil.hasBasicAuthority()) {
                                            val intent = Intent(context, AddCopywritingImagesActivity::class.java)
                                            intent.putExtra("copywriting_id", ci.id)
                                            intent.putExtra("copywriting_content", ci.name)
                                            startActivityForResult(intent, 701)
                                        } else {
                                        ApiRequests.getAgreement(
                                            SpUtil.getString(
                                                "TAG_TOKEN",
                                                ""
                                            ), 2
                                        )
                                            .observe(viewLifecycleOwner, object : ApiObserver<AgreementBean>() {
                                                override fun onSuccess(data: Response<AgreementBean>?) {
                                                    if (data != null && data.data != null
                                                        ) {
                                                        if (data.data!!.isSigned != 0) {
                                                            // ORs bit 2 into the stored AUTHORITY_GRANTED value,
                                                            // keeping the other bits. A stored 1 becomes 3, and
                                                            // a stored 2 stays 2.
                                                            SpUtil.putInt("AUTHORITY_GRANTED", SpUtil.getInt(
                                                                "AUTHORITY_GRANTED", 0) or 2)

                                                            val intent = Intent(context, AddCopywritingImagesActivity::class.java)
                                                            intent.putExtra("copywriting_id", ci.id)
                                                            intent.putExtra("copywriting_content", ci.name)
                                                            startActivityForResult(intent, 701)
                                                        } else {
                                                            ConfirmAddImagesDialog.showConfirmImagesDialog(requireActivity(), data.data!!.title, data.data!!.content){

                                                                ApiRequests.signAgreement(
                                                                    SpUtil.getString(
                                                                        "TAG_TOKEN",
                                                                        ""
                                                                    ), 2, data.data!!.id
                                                                ).observe(viewLifecycleOwner, object : ApiObserver<AgreementBean>() {
                                                                    override fun onSuccess(data: Response<AgreementBean>?) {
                                                                        // A reply whose agreement id is non-zero counts as
                                                                        // signed. Only then is the bit set and the upload
                                                                        // screen opened with request code 701.
                                                                        if (data != null && data.data != null && data.data!!.id != 0) {
                                                                            SpUtil.putInt("AUTHORITY_GRANTED", SpUtil.getInt(
                                                                                "AUTHORITY_GRANTED", 0) or 2)

                                                                            val intent = Intent(context, AddCopywritingImagesActivity::class.java)
                                                                            intent.putExtra("copywriting_id", ci.id)
                                                                            intent.putExtra("copywriting_content", ci.name)
                                                                            startActivityForResult(intent, 701)
                                                                        }else
                                                                            ToastUtils.show(context, "")
                                                                    }

                                                                    override fun onFailure(code: Int, msg: String?) {
                                                                        ToastUtils.show(context, msg)
                                                                    }
                                                                })
                                                            }
                                                        }
                                                    }else
                                                        ToastUtils.show(context,"暂无可用协议！")
                                                }

                                                override fun onFailure(code: Int, msg: String?) {
                                                    ToastUtils.show(context, msg)
                                                }
                                            })
                                        }
                                    }
                                }
                            }
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            hideLoading()
                        }
                    })
                // Returns at once because the rest of the share handling runs in the async
                // callbacks above.
                return
            }

            R.id.iv_x -> {
                // The report dialog's callback removes the row at the position captured when the
                // button was tapped.
                ReportDialog(context, 2, ci.id,) { i: Int? ->
                    onItemRemoved(
                        adapter,
                        position,
                        i!!
                    )
                }
                return
            }
        }
    }

    /**
     * 复制受限弹窗的选项处理
     */
    private fun onCopywritingDialogAction(which: Int) {
        // Choice 2 asks the host to subscribe with flag 1, and choice 4 opens the VIP purchase
        // page; any other value does nothing.
        if (which == 2) {
            onSubscribeTopicListener?.onSubscribeAction(1)
        } else if (which == 4) {
            BuyVipActivity.start(requireContext())
        }
    }

    /**
     * 提交文案操作（点赞、收藏、复制、分享）
     */
    private fun sendOperation(
        position: Int,
        copywriting_id: Int,
        copywriting_author_id: Int,
        operation: Int,
        platform: String
    ) {
        // The request is tied to the host activity's lifecycle and is skipped when the fragment is
        // detached. Operation codes used here are 1 like, 2 save, 3 copy, and 4 or 5 share.
        val activity = activity
        if (activity != null) {
            ApiRequests.operateCopywriting(
                SpUtil.getString(
                    "TAG_TOKEN",
                    ""
                ), copywriting_id, copywriting_author_id, operation, platform
            )
                .observe(
                    activity,
                    object : ApiObserver<CopywritingOperBean>() {
                        override fun onSuccess(response: Response<CopywritingOperBean>) {
                            // Redraws the position captured at click time, whatever row sits there
                            // when the reply arrives.
                            mAdapter!!.notifyItemChanged(position)
                        }

                        override fun onFailure(code: Int, msg: String?) {}
                    })
        }
    }

    /**
     * 取消文案操作（点赞、收藏）
     */
    private fun sendSimpleOperation(
        position: Int,
        copywriting_id: Int,
        copywriting_author_id: Int,
        operation: Int
    ) {
        // Undoes a like (1) or save (2) in the same way as sendOperation, but without a platform.
        val activity = activity
        if (activity != null) {
            ApiRequests.cancelCopywritingOperation(
                SpUtil.getString(
                    "TAG_TOKEN",
                    ""
                ), copywriting_id, copywriting_author_id, operation
            )
                .observe(
                    activity,
                    object : ApiObserver<CopywritingOperBean>() {
                        override fun onSuccess(response: Response<CopywritingOperBean>) {
                            mAdapter!!.notifyItemChanged(position)
                        }

                        override fun onFailure(code: Int, msg: String?) {}
                    })
        }
    }

    private fun callShowShareDialog(
        content: String, arrayList: List<String>, position: Int,
        copywriting_id: Int, copywriting_author_id: Int
    ) {
        // The dialog's callback passes the chosen channel, together with the row and ids captured
        // here, to onShareChannelSelected.
        ShareDialog(
            context, content, arrayList
        ) { selectedPos: Int? ->
            onShareChannelSelected(position, copywriting_id, copywriting_author_id, selectedPos!!)
        }
    }

    /**
     * Maps the chosen channel to an action code and platform. Channel 3 gives action 5 with "qq",
     * channel 4 gives action 5 with "sina weibo", and channel 5 gives action 4. Channels 1, 2 and
     * any other value give action 5 with the platform left at its starting value.
     */
    private fun onShareChannelSelected(
        position: Int, copywriting_id: Int, copywriting_author_id: Int,
        which: Int
    ) {
        var mSharePlatform = ""
        val share_action =
            when (which) {
                1 -> {
                    mSharePlatform = ""
                    5
                }
                2 -> {
                    mSharePlatform = ""
                    5
                }
                3 -> {
                    mSharePlatform = "qq"
                    5
                }
                4 -> {
                    mSharePlatform = "sina weibo"
                    5
                }
                5 ->
                    4
                else ->
                    5
            }
        sendOperation(
            position, copywriting_id, copywriting_author_id, share_action,
            mSharePlatform
        )
    }

    private fun onItemRemoved(
        adapter: BaseQuickAdapter<*, *>,
        position: Int,
        reason: Int
    ) {
        // Removes the row straight from the adapter's data. If the list becomes empty, the empty
        // state is shown instead of redrawing the list.
        adapter.data.removeAt(position)
        if (adapter.data.isEmpty()) {
            AdapterStateViews.showEmptyState(
                context, mAdapter, ""
            )
        } else {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    private fun setupRefresh() {
        // Installed for every list, unlike load-more.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        ApiRequests.getCopywritingListInTopic(
            SpUtil.getString("TAG_TOKEN", ""),
            mTopicId, mSearchType, 1, pageSize
        ).observe(viewLifecycleOwner,
            object : ApiObserver<CopywritingBean>() {
                override fun onSuccess(response: Response<CopywritingBean>) {
                    mList.clear()
                    if (response.data != null && response.data!!.list != null && response.data!!.list.isNotEmpty()) {
                        // Only subscribed lists drop their stored ads and restart the index.
                        // loadAd may still be refused by the 8-second gap, and then the ad list
                        // stays empty until a later load-more asks again.
                        if (isSubscribed && mAdViewList.size > 0) {
                            mAdViewList.clear()
                            mIndexOfAdView = 0
                        }
                        if (isSubscribed) {
                            loadAd()
                        }
                        // Refresh rebuilds only content rows and the optional prompt. Ads are
                        // added again only by load-more.
                        val loopSize = CopywritingCounter.countItemsWithOffset(response.data!!, -1)
                        if (loopSize >= 0) {
                            for (i in 0..loopSize) {
                                val item: CopywritingItem =
                                    response.data!!.list[i]
                                val dataItem = CopywritingMultiItemEntity(
                                    getItemTypeOf(item), item
                                )
                                mList.add(dataItem)
                            }
                        }
                        if (!isSubscribed && (mTabName == "" || mTabName == ""))
                        {
                            val item: CopywritingItem = response.data!!.list[0]
                            item.item_num = response.data!!.count

                            val dataItem = CopywritingMultiItemEntity(
                                99, item
                            )
                            mList.add(dataItem)
                        }
                        mAdapter!!.notifyDataSetChanged()
                        // Ending the refresh is posted, as in loadCopywritingList. The empty
                        // branch below instead ends it at once.
                        requireView().findViewById<RecyclerView>(R.id.rv_cpytList).post(Runnable {
                            pageNum = 2
                            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                            if (response.data!!.more <= 0 || !isSubscribed) {
                                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)//是否全部加载完毕
                            }
                        })
                    } else {
                        refreshLayout.finishRefresh(true)
                        val desc =
                            when (mTabName) {
                                "" -> "~你暂未点赞/收藏/复制过任何文案哦~"
                                "" -> "~你暂未发布过文案哦~"
                                else ->  "~未找到专题相关文案~"
                            }
                        AdapterStateViews.showEmptyState(context, mAdapter, desc)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Shows the raw server message, which may be null, and ends the refresh as
                    // failed.
                    AdapterStateViews.showErrorState(context, mAdapter, msg)
                    refreshLayout.finishRefresh(false)
                }
            })
    }

    /**
     * Returns false when called within 8 seconds of the last request or when no manager can be
     * created. For example, a last request at 10000 ms and a call at 15000 ms gives 5000 < 8000,
     * so it returns false.
     */
    private fun loadAd(): Boolean {
        val curTime = System.currentTimeMillis()
        // 两次请求广告至少间隔8秒
        if (curTime - mAdRequestTime < 8000L) {
            return false
        }
        if (null == mADManager) {
            // initAdManager already calls loadAD, so the first call does not request a second
            // time; it only records the time.
            initAdManager()
            if (null == mADManager) {
                return false
            }
            mAdRequestTime = curTime
        } else {
            mAdRequestTime = curTime
            mADManager!!.loadAD(AD_COUNT)
        }
        return true
    }

    /**
     * Creates the manager once, with full width and automatic height and this fragment as
     * listener, then sets the video duration range and asks for AD_COUNT ads. Every call after the
     * first only reapplies the settings and loads again.
     */
    private fun initAdManager() {
        if (null == mADManager) {
            val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
            mADManager = NativeExpressAD(context, adSize, "", this)
        }
        mADManager?.let {
            it.setMinVideoDuration(5)
            it.setMaxVideoDuration(60)
            it.loadAD(AD_COUNT)
        }
    }

    /**
     * With no ads delivered, load-more simply inserts none once the stored ones are used up.
     */
    override fun onNoAD(e: AdError?) {
    }

    override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
        // New ads are appended, so the list grows across loads while mIndexOfAdView keeps walking
        // forward through it.
        if ( list != null && list.isNotEmpty() ) {
            val count = list.size
            if (count > 0 ) for (i in 0..count-1) {
                mAdViewList.add(list[i])
            }
        }
    }

    override fun onRenderSuccess(p0: NativeExpressADView?) {
    }

    override fun onRenderFail(p0: NativeExpressADView?) {
    }

    override fun onADExposure(p0: NativeExpressADView?) {
    }

    override fun onADClicked(p0: NativeExpressADView?) {
    }

    override fun onADClosed(p0: NativeExpressADView?) {
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before the refresh listeners, so mAdapter exists before any
        // refresh callback can use it.
        setupRecyclerView()
        setupRefresh()
        if (isSubscribed) {
            setupLoadMore()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_copywriting_list_in_topic, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments nothing is read and no first load is started.
        arguments?.let {
            mTopicId = it.getInt(ARG_PARAM1, 0)
            mTopicName = it.getString(ARG_PARAM2, "")
            mCopywritingNum = it.getInt(ARG_PARAM3, 0)
            mTabName = it.getString(ARG_PARAM4, "")
            isSubscribed = it.getBoolean(ARG_PARAM5, false)
            // The four known tab names map to search types 1 to 4; any other name keeps the
            // current value.
            mSearchType = when(mTabName){
                "聚焦" -> 1
                "全部" -> 2
                "心动" -> 3
                "我的" -> 4
                else -> mSearchType
            }
            // The first load starts here, before the view exists; its result reaches the screen
            // through mList once setupRecyclerView runs.
            loadCopywritingList()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the upload screen (request 701) with data is handled; it
        // passes the returned id and content to attachImagesToItem.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == 701)
            {
                val id = data.getIntExtra("", 0)
                val content = data.getStringExtra("content")

                if (id != 0 && content != "") {
                    attachImagesToItem(id, content!!)

                }else{
                    ToastUtils.show(context, "")
                }
            }
        }
    }
    fun setOnGetCopywritingNumInTopicListener(
        onGetCopywritingNumInTopicListener: OnCopywritingNumListener
    ) {
        onGetCopywritingNumListener = onGetCopywritingNumInTopicListener
    }

    fun setCopywritingNum(num: Int) {
        mCopywritingNum = num
    }

    /**
     * The parameter type is CopywritingTopicActivity, so only that activity can be registered, and
     * it must implement OnSubscribeTopicListener.
     */
    fun setOnSubscribeTopicListener(onSubscribeTopicListener: CopywritingTopicActivity) {
        this.onSubscribeTopicListener = onSubscribeTopicListener
    }

    interface OnCopywritingNumListener {
        fun onNumChanged()
    }

    interface OnSubscribeTopicListener{
        fun onSubscribeAction(flag:Int)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"

        /**
         * Stores the five values under the argument keys that onCreate reads back: topic id, topic
         * name, count, tab name and subscription flag.
         */
        @JvmStatic
        fun create(
            param1:Int, param2: String, param3: Int, param4: String, param5: Boolean
        ): CopywritingListInTopicFragment {
            val fragment = CopywritingListInTopicFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            args.putInt(ARG_PARAM3, param3)
            args.putString(ARG_PARAM4, param4)
            args.putBoolean(ARG_PARAM5, param5)
            fragment.arguments = args
            return fragment
        }
    }
}
