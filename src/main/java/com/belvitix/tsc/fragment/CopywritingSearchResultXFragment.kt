/*
 * Shows copywriting search results for a keyword and type in a RecyclerView. Page 1 loads when the
 * view is created, and further pages load through the refresh layout's load-more callback. Every
 * row sits in the shared list as a CopywritingMultiItemEntity: itemTypeFor picks its view type
 * from author and image presence, 90 marks a native ad and 99 a membership upsell row. When isVip
 * is set, ads that arrive through the listener callbacks queue in adViewList and are spliced into
 * later pages; otherwise only the first page shows, followed by the upsell row. Row child clicks
 * drive follow, like, save, copy, share and block actions, which send server requests and update
 * the item in place.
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
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.CopywritingMultiItemListQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.ActionThrottle
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.DensityUtils
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.AgreementDialog
import com.belvitix.tsc.view.ConfirmAddImagesDialog
import com.belvitix.tsc.view.DeleteItemConfirmDialog
import com.belvitix.tsc.view.RecyclerViewDivider
import com.belvitix.tsc.view.ReportDialog
import com.belvitix.tsc.view.ShareDialog
import java.util.ArrayList

/**
 * Implements the native express ad listener itself, so loaded ads arrive in onADLoaded on this
 * fragment and wait in the queue until a later page places them.
 */
class CopywritingSearchResultXFragment
    : BaseFragment(), NativeExpressAD.NativeExpressADListener {

    // Search text and category are read from the arguments in onCreate and sent unchanged with
    // every page request.
    private var keyword: String = ""
    private var type: Int = 0
    // Set in onViewCreated before any list setup; it decides whether ads are requested, whether
    // load-more stays enabled, and whether the upsell row and its click handler exist.
    private var isVip: Boolean = false
    // Backing data handed to the adapter. A first-page load clears and refills it and later pages
    // append to it. Ad entries share the index space with copywriting rows, so adapter positions
    // are indices into this list.
    private val list: MutableList<CopywritingMultiItemEntity> = ArrayList()
    private var adapter: CopywritingMultiItemListQuickAdapter? = null
    // Next page number for load-more; loadList sets it to 2 after page 1, and each successful
    // extra page adds 1.
    private var page: Int? = 1
    private var adManager: NativeExpressAD? = null
    private var pageSize = 12
    // -1 means the bought topic names were never fetched; after a fetch it holds the cached name
    // count, 0 meaning none, so later copy taps skip the request.
    private var mineBoughtTopicNum = -1
    private val mineBoughtTopicNames: ArrayList<String> = ArrayList()
    // Starts at zero, so the first requestAd call always passes the 8-second gap check.
    private var adRequestTime: Long = 0L  //广告请求时间
    // Number of ads asked for in each loadAD call.
    val adCount = 3
    // Index in adViewList of the next ad to splice into the list; it only grows until loadList
    // resets it to 0.
    private var indexOfAdView = 0
    // Ads delivered by onADLoaded, appended in arrival order and used by index rather than
    // removed.
    val adViewList: MutableList<NativeExpressADView> = ArrayList()

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: Int): CopywritingSearchResultXFragment {
            return CopywritingSearchResultXFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putInt(ARG_PARAM2, param2)
                }
            }
        }
    }

    override fun initView() {

    }

    override fun initData() {

    }

    // Each load-more gesture requests page number page with pageSize rows. On failure the server
    // message is toasted and the footer stops without moving the page.
    private fun setLoadMoreListener() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnLoadMoreListener { refreshLayout ->
            ApiRequests.getCopywritingSearchList(
                SpUtil.get("TAG_TOKEN", ""),
                keyword,
                type,
                page!!,
                pageSize
            )
                .observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean?>() {
                    override fun onFailure(errorCode: Int, errorMessage: String?) {
                        ToastUtils.showLongCenterToast(activity, errorMessage)
                        refreshLayout.finishLoadMore()
                    }

                    override fun onSuccess(response: Response<CopywritingBean?>) {
                        if (response.data == null) return

                        // Asks for more ads once the cursor reaches the last queued ad, or when
                        // the queue is empty (size 0 gives -1, and a cursor of 0 is at least
                        // that); requestAd's 8-second gap may turn this call into a no-op.
                        if (indexOfAdView >= adViewList.size - 1) {
                            requestAd()
                        }

                        // count tracks rows since the last ad slot. Index 0 always takes a slot;
                        // count then climbs from 1 to 6 over indices 1 to 5, so index 6 takes the
                        // next slot and resets it. With 12 rows, slots come before rows 0 and 6. A
                        // slot is filled only when an unused ad is queued and is skipped
                        // otherwise.
                        var count = 1
                        response.data!!.list.forEachIndexed { index, item ->
                            //每页开头及每6条文案前插入一条广告
                            if (index != 0 && count != 6) {
                                count += 1
                            } else {
                                if (indexOfAdView <= adViewList.size - 1) {
                                    adViewList[indexOfAdView]?.let {
                                        list.add(CopywritingMultiItemEntity(90, it))
                                    }
                                    // The cursor moves only when an ad was available, so a skipped
                                    // slot does not use up a queued ad.
                                    indexOfAdView += 1
                                }
                                count = 1
                            }
                            // The view type of each row is picked per item by itemTypeFor, the
                            // same rule used for page 1.
                            list.add(CopywritingMultiItemEntity(itemTypeFor(item), item))
                        }
                        adapter!!.notifyDataSetChanged()
                        refreshLayout.finishLoadMore(true)

                        // Advanced only after success, so a failed page is requested again on the
                        // next gesture.
                        page = page!! + 1

                        // A non-positive more count turns off the load-more footer for this list.
                        if (response.data!!.more <= 0){
                            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(true)
                        }
                    }
                })
        }
    }

    // Shows the loading state, then fetches page 1 and replaces the whole list. A failure swaps in
    // the error state with the shared failure text and toasts the server message.
    private fun loadList() {
        AdapterStateViews.showLoadingState(context, adapter, 0)
        ApiRequests.getCopywritingSearchList(
            SpUtil.get("TAG_TOKEN", ""),
            keyword,
            type,
            1,
            pageSize
        )
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean?>() {
                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    AdapterStateViews.showErrorState(
                        context,
                        adapter,
                        resources.getString(R.string.onFailureMsg)
                    )
                    ToastUtils.showLongCenterToast(context, errorMessage)
                }

                override fun onSuccess(response: Response<CopywritingBean?>) {
                    if (response.data != null && response.data!!.list != null && response.data!!.list.isNotEmpty()) {

                        // A fresh load resets the ad queue and cursor so ads from an earlier load
                        // are not reused, then requests a new batch. Ads arrive asynchronously, so
                        // this first page itself gets none.
                        if (isVip) {
                            if (adViewList.size > 0) {
                                adViewList.clear()
                                indexOfAdView = 0
                            }
                            requestAd()
                        }

                        list.clear()

                        response.data!!.list.forEachIndexed { index, item ->
                            list.add(CopywritingMultiItemEntity(itemTypeFor(item), item))
                        }

                        // When isVip is false, a trailing type-99 row reuses the first item, and
                        // that item's item_num is overwritten with the response's total count; for
                        // example, a count of 57 makes the first item carry 57.
                        if (!isVip) {
                            response.data!!.list[0].item_num = response.data!!.count
                            list.add(CopywritingMultiItemEntity(99, response.data!!.list[0]))
                        }

                        adapter!!.notifyDataSetChanged()
                        // Page 1 is loaded, so the next load-more asks for page 2.
                        page = 2
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                        // Load-more stays enabled only when the server reports more pages and
                        // isVip is set; every other case marks no more data, so the list stops at
                        // the first page when isVip is false.
                        if (response.data!!.more > 0 && isVip)
                        else{
                            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(true)
                        }
                    } else {
                        // No data, a null list and an empty list all show the empty state, with a
                        // message built from the keyword.
                        AdapterStateViews.showEmptyState(
                            context,
                            adapter,
                            "" + keyword + "“相关的文案"
                        )
                    }
                }
            })
    }

    // Builds a vertical list with a divider inset 15dp on each side and 0.5dp thick in colorLine,
    // and turns off change animations so the many notifyItemChanged calls redraw rows without a
    // cross-fade. It then binds the adapter over the shared list; it must run before loadList
    // because the load callbacks dereference adapter.
    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        view?.findViewById<RecyclerView>(R.id.rvCopywritingSearchResult)!!.layoutManager = manager
        view?.findViewById<RecyclerView>(R.id.rvCopywritingSearchResult)!!.addItemDecoration(
            RecyclerViewDivider(
                context,
                LinearLayoutManager.HORIZONTAL,
                DensityUtils.dpToPx(context, 15f),
                DensityUtils.dpToPx(context, 15f),
                DensityUtils.dpToPx(context, 0.5f),
                resources.getColor(R.color.colorLine)
            )
        )
        (view?.findViewById<RecyclerView>(R.id.rvCopywritingSearchResult)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        adapter = CopywritingMultiItemListQuickAdapter(context, list)
        view?.findViewById<RecyclerView>(R.id.rvCopywritingSearchResult)!!.adapter = adapter

        // Only lists built when isVip is false contain the type-99 row, so the upsell click
        // handler is registered just for them; tapping that row opens BuyVipActivity.
        if (!isVip){
            adapter!!.setOnItemClickListener { adapter, view, position ->
                if (list[position].itemType == 99){
                    requireContext().let { BuyVipActivity.start(it) }
                }
            }
        }

        // Only these child views report clicks to the child listener below; a new clickable view
        // in a row layout must be added here too.
        adapter!!.addChildClickViewIds(
            R.id.iv_authImg,
            R.id.tv_followMe,
            R.id.ll_like,
            R.id.ll_save,
            R.id.ll_copy,
            R.id.ll_share,
            R.id.iv_x
        )

        //设置子View点击事件监听
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as CopywritingMultiItemEntity

            //itemType 90 表示广告
            if (item.item != null && item.itemType != 90) {
                // Ad entries and entries without an item are skipped above, so every remaining
                // entry wraps a CopywritingItem; this local name shadows the entity.
                val item = item.item as CopywritingItem
                when (view.id) {
                    R.id.iv_authImg -> {
                        val userId = item.author_id
                        // Author avatar: an author_visitme of 0 only shows a notice. Otherwise a
                        // zero author_id is rejected, and any other id opens LinkmanActivity with
                        // request code 611, carrying the id and the current follow flag.
                        if (item.getAuthor_visitme() == 0) {
                            ToastUtils.showLongCenterToast(
                                view.context,
                                "用户闭关中，敬请期待！"
                            )
                        } else {
                            if (userId == 0) {
                                ToastUtils.showLongCenterToast(view.context, "用户状态异常！")
                                return@setOnItemChildClickListener
                            }
                            startActivityForResult(
                                Intent(view.context, LinkmanActivity::class.java).apply {
                                    putExtra("user_id", userId)
                                    putExtra("isFellow", item.isFellow)
                                },
                                611
                            )
                        }
                    }

                    //关注
                    R.id.tv_followMe -> {
                        // Toggles following: an existing follow sends -1, otherwise 1 is sent. The
                        // flag flips and the row redraws only after the server succeeds, and
                        // failures are ignored.
                        if (item.isFellow) {
                            ApiRequests.followLinkman(
                                SpUtil.get(
                                    "TAG_TOKEN",
                                    ""
                                ), item.author_id, -1
                            ).observe(viewLifecycleOwner,
                                object : ApiObserver<Boolean?>() {
                                    override fun onFailure(errorCode: Int, errorMessage: String) {}
                                    override fun onSuccess(response: Response<Boolean?>?) {
                                        item.isFellow = false
                                        this@CopywritingSearchResultXFragment.adapter?.notifyItemChanged(position)
                                    }
                                }
                            )
                        } else {
                            ApiRequests.followLinkman(
                                SpUtil.get(
                                    "TAG_TOKEN",
                                    ""
                                ), item.author_id, 1
                            ).observe(viewLifecycleOwner,
                                object : ApiObserver<Boolean?>() {
                                    override fun onFailure(errorCode: Int, errorMessage: String) {}
                                    override fun onSuccess(response: Response<Boolean?>?) {
                                        item.isFellow = true
                                        this@CopywritingSearchResultXFragment.adapter?.notifyItemChanged(position)
                                    }
                                }
                            )
                        }
                    }

                    //点赞
                    R.id.ll_like -> {
                        // Like toggle: a non-zero myThumbed sends a cancel of operation 1,
                        // otherwise operation 1 is sent. The flag and like_times change at once
                        // (for example, 10 likes become 11), while the row redraw waits for the
                        // request to succeed.
                        ActionThrottle.throttle(view.context, 60)
                        if (item.myThumbed != 0) {
                            cancelOperation(position, item.id, item.author_id, 1)
                            item.myThumbed = 0
                            item.like_times = item.like_times - 1
                        } else {
                            sendOperation(position, item.id, item.author_id, 1, "")
                            item.myThumbed += 1
                            item.like_times = item.like_times + 1
                        }
                    }

                    //收藏
                    R.id.ll_save -> {
                        // Save works like the like toggle but uses operation type 2, moving
                        // mySaved and save_times together.
                        ActionThrottle.throttle(view.context, 60)
                        if (item.mySaved != 0) {
                            cancelOperation(position, item.id, item.author_id, 2)
                            item.mySaved = 0
                            item.save_times = item.save_times - 1
                        } else {
                            sendOperation(position, item.id, item.author_id, 2, "")
                            item.mySaved += 1
                            item.save_times = item.save_times + 1
                        }
                    }

                    //复制文案
                    R.id.ll_copy -> {
                        // Copying is allowed at once for the item's own author (author_id equals
                        // the stored USER_ID) or when VipUtils.isLoggedInStatus accepts the stored
                        // status; anyone else needs a cached topic name that occurs in the text.
                        ActionThrottle.throttle(view.context, 60)
                        var isSelf = false
                        var isVipUser = false
                        if (item.author_id == SpUtil.get(
                                "USER_ID",
                                0
                            )
                        ) {
                            //文案为本人发布(无论是否处于未登录状态)
                            isSelf = true
                        } else {
                            if (VipUtils.isLoggedInStatus(SpUtil.get("LoginSatus", "UserNotLogin"))) {
                                isVipUser = true
                            }
                        }

                        if (!isSelf && !isVipUser) {
                            // First copy attempt in this fragment: the bought topic names are
                            // fetched. A failure or null data shows the membership prompt and
                            // leaves the count at -1, so the next tap fetches again.
                            if (mineBoughtTopicNum == -1) {
                                //没有请求过
                                ApiRequests.getMineBoughtTopicNames(
                                    SpUtil.get(
                                        "TAG_TOKEN",
                                        ""
                                    )
                                ).observe(viewLifecycleOwner,
                                    object : ApiObserver<Any?>() {
                                        override fun onFailure(
                                            errorCode: Int,
                                            errorMessage: String?
                                        ) {
                                            DeleteItemConfirmDialog.show(
                                                requireActivity(),
                                                "请开通文案会员",
                                                "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n"
                                            ) { BuyVipActivity.start(requireContext()) }
                                        }

                                        override fun onSuccess(response2: Response<Any?>) {
                                            if (response2.data == null) {
                                                DeleteItemConfirmDialog.show(
                                                    requireActivity(),
                                                    "请开通文案会员",
                                                    "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n"
                                                ) { BuyVipActivity.start(requireContext()) }
                                            } else if (response2.data == null
                                                || null != response2.data && (response2.data as MutableList<String>).isNotEmpty()
                                            ) {
                                                // A non-empty list is cached and its size stored.
                                                // The text then qualifies when any cached name
                                                // occurs in item.name, ignoring case; for example, a
                                                // name "love" matches text containing "LOVE".
                                                mineBoughtTopicNames.addAll(response2.data as MutableList<String>)
                                                mineBoughtTopicNum = mineBoughtTopicNames.size


                                                var vip = false
                                                for (str in mineBoughtTopicNames) {
                                                    if (item.name.contains(
                                                            str,
                                                            ignoreCase = true
                                                        )
                                                    ) {
                                                        vip = true
                                                        break
                                                    }
                                                }
                                                if (vip) {
                                                    // Operation 3 records the copy only on the first
                                                    // copy of this item; repeat copies still reach the
                                                    // clipboard but leave copy_times alone.
                                                    if (item.myCopied == 0) {
                                                        sendOperation(
                                                            position,
                                                            item.id,
                                                            item.author_id,
                                                            3,
                                                            ""
                                                        )
                                                        item.myCopied += 1
                                                        item.copy_times = item.copy_times + 1
                                                    }
                                                    (context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
                                                        //设置内容到clipboard 中
                                                        setPrimaryClip(
                                                            ClipData.newPlainText(
                                                                "",
                                                                item.name
                                                            )
                                                        )
                                                    }
                                                    ToastUtils.showLongCenterToast(
                                                        context,
                                                        "复制文案成功"
                                                    )
                                                } else {
                                                    DeleteItemConfirmDialog.show(
                                                        requireActivity(),
                                                        "请开通文案会员",
                                                        "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n"
                                                    ) { BuyVipActivity.start(requireContext()) }
                                                }
                                            } else {
                                                // An empty list is cached as 0, so later taps show
                                                // the prompt without asking the server again.
                                                mineBoughtTopicNum = 0
                                                DeleteItemConfirmDialog.show(
                                                    requireActivity(),
                                                    "请开通文案会员",
                                                    "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n"
                                                ) { BuyVipActivity.start(requireContext()) }
                                            }
                                        }
                                    })
                            } else {//已经请求存在
                                // Cached path: a positive count means names were stored, so the
                                // same case-insensitive containment test runs; a count of 0 goes
                                // straight to the prompt.
                                var vip = false
                                if (mineBoughtTopicNum > 0) {//大于0说明之前请求得来的有数据
                                    for (str in mineBoughtTopicNames) {
                                        if (item.name.contains(str, ignoreCase = true)) {
                                            vip = true
                                            break
                                        }
                                    }
                                }
                                //否则说明之前请求得来的没有权益
                                if (!vip) {
                                    DeleteItemConfirmDialog.show(
                                        requireActivity(),
                                        "请开通文案会员",
                                        "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n"
                                    ) { BuyVipActivity.start(requireContext()) }

                                    return@setOnItemChildClickListener
                                } else {
                                    if (item.myCopied == 0) {
                                        sendOperation(
                                            position,
                                            item.id,
                                            item.author_id,
                                            3,
                                            ""
                                        )
                                        item.myCopied += 1
                                        item.copy_times = item.copy_times + 1
                                    }
                                    (activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
                                        //设置内容到clipboard 中
                                        setPrimaryClip(ClipData.newPlainText("", item.name))
                                    }
                                    ToastUtils.showLongCenterToast(context, "复制文案成功")
                                }
                            }
                        } else {
                            // Copies by the author or when the status check passes skip the topic
                            // test but use the same first-copy counting and clipboard steps.
                            if (item.myCopied == 0) {
                                sendOperation(position, item.id, item.author_id, 3, "")
                                item.myCopied += 1
                                item.copy_times = item.copy_times + 1
                            }
                            (activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
                                //设置内容到clipboard 中
                                setPrimaryClip(ClipData.newPlainText("", item.name))
                            }
                            ToastUtils.showLongCenterToast(context, "复制文案成功")
                        }
                    }

                    //分享
                    R.id.ll_share -> {
                        // Sharing needs images. With at least one image, the share dialog gets
                        // name plus subname and the image list. With none, a user passing
                        // AuthorityUtil.hasFullAuthority is asked to upload images; others just
                        // get a toast.
                        showLoadingBar("")
                        val imgs: MutableList<String> = ArrayList()
                        ApiRequests.getCopywritingImages(
                            SpUtil.get(
                                "TAG_TOKEN",
                                ""
                            ), item.id
                        ).observe(viewLifecycleOwner,
                            object : ApiObserver<Any?>() {
                                override fun onFailure(errorCode: Int, errorMessage: String?) {
                                    hideLoadingBar()
                                }

                                override fun onSuccess(response: Response<Any?>) {
                                    hideLoadingBar()
                                    if (null != response.data && (response.data as MutableList<String>).isNotEmpty()) {
                                        imgs.addAll(response.data as MutableList<String>)
                                        showShareDialog(
                                            item.getName() + item.subname,
                                            imgs,
                                            position,
                                            item.id,
                                            item.author_id
                                        )
                                    } else {
                                        if (!AuthorityUtil.hasFullAuthority()) {
                                            ToastUtils.showLongBottomToast(context, "")
                                            return
                                        }
                                        ConfirmAddImagesDialog.showConfirmImagesDialog(
                                            requireActivity(),
                                            "",
                                            "合成分享卡片需要配图，请上传！\n\n（备注：你上传的图片将附加为该文案的配图，其他用户分享时亦可使用该图片，你或将被标注为该文案的作者，有机会获得平台收益）"
                                        ) {
                                            // Upload path: when AuthorityUtil.hasBasicAuthority is
                                            // true, AddCopywritingImagesActivity opens with
                                            // request code 701; otherwise agreement type 2 is
                                            // fetched and must be signed first.
                                            if (AuthorityUtil.hasBasicAuthority()) {
                                                startActivityForResult(
                                                    Intent(
                                                        context,
                                                        AddCopywritingImagesActivity::class.java
                                                    ).apply {
                                                        putExtra("copywriting_id", item.id)
                                                        putExtra("copywriting_content", item.name)
                                                    },
                                                    701
                                                )
                                            } else {
                                                //未授权时先签署协议
                                                ApiRequests.getAgreement(
                                                    SpUtil.get("TAG_TOKEN", ""),
                                                    2
                                                ).observe(viewLifecycleOwner,
                                                    object : ApiObserver<AgreementBean?>() {
                                                        override fun onFailure(errorCode: Int, errorMessage: String?) {
                                                            ToastUtils.showLongCenterToast(context, errorMessage)
                                                        }

                                                        override fun onSuccess(agreementResponse: Response<AgreementBean?>?) {
                                                            if (agreementResponse != null && agreementResponse.data != null) {
                                                                // Already signed: bit 2 is OR-ed into the stored
                                                                // AUTHORITY_GRANTED flags before the upload screen
                                                                // opens; for example, 1 becomes 3 and 3 stays 3.
                                                                if (agreementResponse.data!!.isSigned() != 0) {
                                                                    SpUtil.put(
                                                                        "AUTHORITY_GRANTED",
                                                                        SpUtil.get("AUTHORITY_GRANTED", 0) or 2
                                                                    )
                                                                    startActivityForResult(
                                                                        Intent(
                                                                            context,
                                                                            AddCopywritingImagesActivity::class.java
                                                                        ).apply {
                                                                            putExtra("copywriting_id", item.id)
                                                                            putExtra("copywriting_content", item.name)
                                                                        },
                                                                        701
                                                                    )
                                                                } else {
                                                                    // Unsigned: the agreement dialog shows its title and
                                                                    // content, and accepting it sends a signature. A
                                                                    // returned non-zero id sets the same bit and opens
                                                                    // the upload screen; anything else toasts.
                                                                    AgreementDialog.show(
                                                                        requireActivity(),
                                                                        agreementResponse.data!!.title,
                                                                        agreementResponse.data!!.content
                                                                    ) {
                                                                        ApiRequests.signAgreement(
                                                                            SpUtil.get("TAG_TOKEN", ""),
                                                                            2,
                                                                            agreementResponse.data!!.id
                                                                        ).observe(viewLifecycleOwner,
                                                                            object : ApiObserver<AgreementBean?>() {
                                                                                override fun onFailure(errorCode: Int, errorMessage: String?) {
                                                                                    ToastUtils.showLongCenterToast(context, errorMessage)
                                                                                }

                                                                                override fun onSuccess(signResponse: Response<AgreementBean?>?) {
                                                                                    if (signResponse != null && signResponse.data != null) {
                                                                                        if (signResponse.data!!.id != 0) {
                                                                                            SpUtil.put(
                                                                                                "AUTHORITY_GRANTED",
                                                                                                SpUtil.get("AUTHORITY_GRANTED", 0) or 2
                                                                                            )
                                                                                            startActivityForResult(
                                                                                                Intent(
                                                                                                    context,
                                                                                                    AddCopywritingImagesActivity::class.java
                                                                                                ).apply {
                                                                                                    putExtra("copywriting_id", item.id)
                                                                                                    putExtra("copywriting_content", item.name)
                                                                                                },
                                                                                                701
                                                                                            )
                                                                                            return
                                                                                        }
                                                                                    }
                                                                                    ToastUtils.showLongCenterToast(context, "")
                                                                                }
                                                                            })
                                                                    }
                                                                }
                                                                return
                                                            }
                                                            // Reached only when the agreement response or its
                                                            // data is null, since every non-null response
                                                            // returns earlier.
                                                            ToastUtils.showLongCenterToast(context, "暂无可用协议！")
                                                        }
                                                    })
                                            }
                                        }
                                    }
                                }
                            })
                    }

                    //屏蔽
                    R.id.iv_x -> {
                        // Block: ReportDialog is created for kind 2 and this id. Its callback
                        // removes the entry at this position, then shows the empty state if
                        // nothing is left and otherwise redraws the whole list.
                        ReportDialog(context, 2, item.id) {
                            adapter.data.removeAt(position)
                            if (adapter.data.isEmpty()) {
                                AdapterStateViews.showEmptyState(context, this@CopywritingSearchResultXFragment.adapter, "")
                            } else {
                                this@CopywritingSearchResultXFragment.adapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    // Reports an operation on a copywriting, with an optional tip string. The callers use 1 for
    // like, 2 for save, 3 for copy, and 4 or 5 from the share dialog. The activity is the
    // lifecycle owner, so nothing is sent while the fragment has no activity; success only redraws
    // the row at position.
    private fun sendOperation(
        position: Int,
        copywritingId: Int,
        authorId: Int,
        operType: Int,
        tip: String
    ) {
        activity?.let {
            ApiRequests.payCopywritingOper(
                SpUtil.get("TAG_TOKEN", ""),
                copywritingId, authorId, operType, tip
            ).observe(it, object : ApiObserver<CopywritingOperBean?>() {
                override fun onFailure(errorCode: Int, errorMessage: String?) {}
                override fun onSuccess(response: Response<CopywritingOperBean?>) {
                    adapter!!.notifyItemChanged(position)
                }
            })
        }
    }

    // Undoes an operation of the given type, with the same lifecycle owner and row redraw as
    // sendOperation.
    private fun cancelOperation(position: Int, copywritingId: Int, authorId: Int, operType: Int) {
        activity?.let {
            ApiRequests.removeCopywritingOper(
                SpUtil.get("TAG_TOKEN", ""),
                copywritingId, authorId, operType
            ).observe(it, object : ApiObserver<CopywritingOperBean?>() {
                override fun onFailure(errorCode: Int, errorMessage: String?) {}
                override fun onSuccess(response: Response<CopywritingOperBean?>) {
                    adapter!!.notifyItemChanged(position)
                }
            })
        }
    }

    // The recycler and adapter must exist before the refresh and load-more listeners that use them
    // are attached.
    private fun initResultViews() {
        initRecyclerView()
        setLoadMoreListenerRefresh()
        setLoadMoreListener()
    }

    // Pull-to-refresh ends at once and does not reload the list.
    private fun setLoadMoreListenerRefresh() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener {
            it.finishRefresh()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_copywriting_search_result_x, container, false)
    }

    // isVip is settled before initResultViews, because initRecyclerView registers the upsell click
    // only when it is false and loadList branches on it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (VipUtils.isLoggedInStatus(SpUtil.get("LoginSatus", "UserNotLogin"))) {
            this.isVip = true
        }
        initResultViews()
        loadList()

    }

    // Reads the keyword and search type written by newInstance; without arguments both keep their
    // defaults of empty and 0.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyword = it.getString(ARG_PARAM1, "")
            type = it.getInt(ARG_PARAM2)
        }
    }

    // Maps the share dialog's chosen type to a reported operation: type 5 reports operation 4,
    // types 3 and 4 report 5 with a platform tag as the tip, and the rest report 5 with an empty
    // tip.
    private fun showShareDialog(
        content: String,
        imgs: MutableList<String>,
        position: Int,
        copywritingId: Int,
        authorId: Int
    ) {
        ShareDialog(context, content, imgs) { shareType ->
            if (shareType == 1) {
                sendOperation(position, copywritingId, authorId, 5, "")
            } else if (shareType == 2) {
                sendOperation(position, copywritingId, authorId, 5, "")
            } else if (shareType == 3) {
                sendOperation(position, copywritingId, authorId, 5, "qq")
            } else if (shareType == 4) {
                //新浪微博
                sendOperation(position, copywritingId, authorId, 5, "sina weibo")
            } else if (shareType == 5) {
                sendOperation(position, copywritingId, authorId, 4, "")
            } else {
                sendOperation(position, copywritingId, authorId, 5, "")
            }
        }

    }

    // Requests ads at most once every 8 seconds: with the last request at 10000 ms, a call at
    // 15000 returns false and one at 18000 proceeds. The first call builds the manager through
    // initAd, which starts its own load; later calls reuse the manager. Returns true when a load
    // was started.
    private fun requestAd(): Boolean{
        val currentTime = System.currentTimeMillis()
        currentTime.toString()
        //8秒内不重复请求广告
        if ((currentTime - adRequestTime) < 8000L) {
            return false
        }
        currentTime.toString()

        if (adManager == null) {
            initAd()
            if (adManager == null) {
                return false
            }
            adRequestTime = currentTime
        } else {
            adRequestTime = currentTime
            adManager!!.loadAD(adCount)
        }
        return true
    }

    private fun initAd() {
        // Full width and automatic height; videos are limited to 5 to 60 seconds, and each load
        // asks for adCount ads.
        val adSize: ADSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT) // 消息流的模板渲染，广告的宽度为-1，高度为-2
        var posId = ""
        if (adManager == null) {
            adManager = NativeExpressAD(context, adSize, posId, this)
        }
        if (adManager != null) {
            adManager!!.run {
                setMinVideoDuration(5)
                setMaxVideoDuration(60)
                loadAD(adCount)
            }
        }
    }

    // Loaded ads are appended to the queue, and a null or empty batch changes nothing. Queued ads
    // wait for the next load-more page to place them.
    override fun onADLoaded(list: MutableList<NativeExpressADView>?) {
        "onADLoaded: " + list?.size
        if (list.isNullOrEmpty()) {
            return
        }
        for (ad in list) {
            adViewList.add(ad)
        }
    }

    // The remaining ad callbacks, including the no-fill error, do nothing.
    override fun onRenderSuccess(adView: NativeExpressADView?) {}
    override fun onRenderFail(view: NativeExpressADView?) {}
    override fun onADExposure(adView: NativeExpressADView?) {}
    override fun onADClicked(view: NativeExpressADView?) {}
    override fun onADClosed(view: NativeExpressADView?) {}
    override fun onADLeftApplication(view: NativeExpressADView?) {}
    override fun onNoAD(error: AdError?) {}


    // Only a successful 701 result with data is handled. A zero id or empty content just shows a
    // toast; otherwise the item's images are refreshed and sharing opens.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && null != data && requestCode == 701) {
            val copywritingId = data.getIntExtra("", 0)
            val content = data.getStringExtra("content")
            if (copywritingId == 0 || content == "") {
                ToastUtils.showLongCenterToast(context, "")
            } else {
                loadImagesAndShare(copywritingId, content!!)
            }
        }
    }

    // Fetches images for an id and, if there are any, opens the share dialog with a position and
    // ids of 0; an empty list shows nothing.
    private fun loadImagesForShare(id: Int, content: String) {
        showLoadingBar("")
        val imgs: MutableList<String> = ArrayList()
        ApiRequests.getCopywritingImages(
            SpUtil.get(
                "TAG_TOKEN",
                ""
            ), id
        ).observe(viewLifecycleOwner,
            object : ApiObserver<Any?>() {
                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    hideLoadingBar()
                }

                override fun onSuccess(response: Response<Any?>) {
                    hideLoadingBar()
                    if (null != response.data && (response.data as MutableList<String>).isNotEmpty()) {
                        imgs.addAll(response.data as MutableList<String>)
                        showShareDialog(content, imgs, 0, 0, 0)
                    }
                }
            })
    }

    // Both uris and thumbnails must be non-empty. The matching non-ad entry gets the thumbnails as
    // its card resource, the new width and height, and a recomputed view type; then only that row
    // redraws and sharing opens with the full uris. If no entry matches, nothing is shown.
    private fun loadImagesAndShare(copywritingId: Int, content: String) {
        showLoadingBar("")
        val uriList: MutableList<String> = ArrayList()
        val thumbnailList: MutableList<String> = ArrayList()
        ApiRequests.getCopywritingImagesAndThumbnails(
            SpUtil.get(
                "TAG_TOKEN",
                ""
            ), copywritingId
        ).observe(viewLifecycleOwner,
            object : ApiObserver<ImagesBean?>() {
                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    hideLoadingBar()
                }

                override fun onSuccess(response: Response<ImagesBean?>) {
                    hideLoadingBar()
                    val data = response.data
                    if (data != null && data.uris != null && data.uris.isNotEmpty() && data.thumbnails != null && data.thumbnails.isNotEmpty()) {
                        thumbnailList.addAll(data.thumbnails)
                        var authorId = 0
                        var position = -1
                        for (index in list.indices) {
                            val c = list[index]
                            if (c.item == null || c.itemType == 90) {
                                continue
                            }
                            val item = c.item as CopywritingItem
                            if (item.id == copywritingId) {
                                authorId = item.author_id
                                item.card_res_thumbnail = ImgRes(thumbnailList)
                                item.width = data.width
                                item.height = data.height
                                c.setItemType(itemTypeFor(item))
                                position = index
                                break
                            }
                        }

                        if (position != -1) {
                            adapter!!.notifyItemChanged(position)
                            uriList.addAll(data.uris)
                            showShareDialog(content, uriList, position, copywritingId, authorId)
                        }
                    }
                }
            })
    }


    // 1: 无作者无配图, 2: 无作者有配图, 3: 有作者无配图, 4: 有作者有配图
    private fun itemTypeFor(item: CopywritingItem): Int {
        // An author name that is null, empty or the literal text "null" counts as no author, and
        // images count only when card_res_thumbnail has a non-empty vrs_image; for example, author
        // "null" with two images gives 2.
        return if (item.author_name == null || item.author_name == "" || item.author_name == "null") {
            if (item.card_res_thumbnail != null && item.card_res_thumbnail.vrs_image != null && item.card_res_thumbnail.vrs_image.isNotEmpty()) {
                2
            } else {
                1
            }
        } else {
            if (item.card_res_thumbnail != null && item.card_res_thumbnail.vrs_image != null && item.card_res_thumbnail.vrs_image.isNotEmpty()) {
                4
            } else {
                3
            }
        }
    }


}
