/*
 * Builds a mixed recommendation feed in a RecyclerView by interleaving four independently paged
 * sources: topics, copywriting items, goods (split into single goods and clip groups) and native
 * express ads. Each source has its own request method, a ready flag and an end flag, and the raw
 * pages are buffered in mList while cursor indices record how far each list has been placed.
 * fillBlocks runs only when all four ready flags are set; it appends blocks to mData in a fixed
 * pattern. When a cursor runs past its list and that source has not ended, fillBlocks clears the
 * ready flag, requests the next page and returns, and that response's callback calls fillBlocks
 * again. Load-more, the ad callbacks and an activity result that updates one copywriting's images
 * all feed back into the same lists and the adapter built over mData.
 */
package com.belvitix.tsc.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.content.CopywritingCounter
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingBean
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.Bean.CopywritingOperBean
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.Bean.GoodBean
import com.solvatec.net.Bean.GoodBeanItem
import com.solvatec.net.Bean.ImagesBean
import com.solvatec.net.Bean.ImgRes
import com.solvatec.net.Bean.SynthBean
import com.solvatec.net.Entity.CopywritingMultiItemEntity
import com.solvatec.net.Entity.SynthMultiItemEntity
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity
import com.belvitix.tsc.adapter.SynthMultiItemQuickAdapter
import com.belvitix.tsc.adapter.showEmptyState
import com.belvitix.tsc.adapter.showErrorState
import com.belvitix.tsc.adapter.showLoadingState
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.DensityUtils
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.view.RecyclerViewDivider
import com.belvitix.tsc.view.ShareDialog
import com.belvitix.tsc.view.ReportDialog
import kotlinx.android.synthetic.main.fragment_copywriting_search_synth.*

/**
 * 文案推荐综合列表
 */
class CopywritingRecoSynthFragment : BaseFragment(), NativeExpressAD.NativeExpressADListener {

    // 广告是否准备好
    private var aReady = false
    // 主数据是否准备好
    private var isReady = false
    // 文案是否准备好
    private var cReady = false
    // 商品是否准备好
    private var gReady = false
    // 主题是否准备好
    private var tReady = false
    // 是否到底了
    private var isBottom = false
    // 文案是否到底了
    private var isBottomOfCopywriting = false
    // 商品是否到底了
    private var isBottomOfGoods = false
    // 主题是否到底了
    private var isBottomOfTopics = false
    // 主题提示区块起始索引
    private var mIndexOfTopicTips = 0
    // 主题区块起始索引
    private var mIndexOfTopics = 0
    // 商品区块起始索引
    private var mIndexOfGoods = 0
    // 短视频区块起始索引
    private var mIndexOfClips = 0
    // 文案区块起始索引
    private var mIndexOfCopywriting = 0
    // 广告区块起始索引
    private var mIndexOfAd = 0
    // 广告请求时间
    private var mAdRequestTime = 0L
    // 主题提示区块数量
    private val BLOCK_TOPIC_TIPS_NUM = 4
    // 文案区块数量
    private val BLOCK_COPYWRITING_NUM = 4
    // 短视频区块数量
    private val BLOCK_CLIPS_NUM = 3
    // 主题区块数量
    private val BLOCK_TOPIC_NUM = 3
    // 广告区块数量
    private val BLOCK_AD_NUM = 3

    // 适配器
    private var mAdapter: SynthMultiItemQuickAdapter? = null
    // 全部数据
    private val mList = SynthBean(
        ArrayList<CopywritingTopicItem>(),
        ArrayList<CopywritingMultiItemEntity>(),
        ArrayList<GoodBeanItem>(),
        ArrayList<GoodBeanItem>(),
        ArrayList<CopywritingTopicItem>(),
        ArrayList<NativeExpressADView>(),
    )
    // 显示的数据
    private val mData = java.util.ArrayList<SynthMultiItemEntity>()

    // 文案分页数
    private var mPageNoOfCopywriting : Int? = 1
    // 主题分页数
    private var mPageNoOfTopics : Int? = 1
    // 商品分页数
    private var mPageNoOfGoods : Int? = 1
    // 分页大小
    private var mPageSize = 24
    // 是否是顶部区块
    private var mIsTop = true

    // Created by initAd on the first requestAd call; requestAd checks it to choose between
    // first-time setup, which also loads, and a plain reload.
    private var mADManager : NativeExpressAD? = null

    var ITEMS_PER_AD = 5
    var FIRST_AD_POSITION = 1
    // Number of ads asked for on every loadAD call, both in initAd and in requestAd.
    val AD_COUNT = 3
    private val mAdViewList: MutableList<NativeExpressADView> = ArrayList()
    private val mAdViewPositionMap = HashMap<NativeExpressADView, Int>()

    // Resets every cursor, end flag and ready flag except aReady, shows the loading state, then
    // starts the three paged first-page requests and the ad request together. aReady becomes true
    // only through an ad callback, or through a caller restoring it after requestAd refuses.
    private fun initRecoData(){
        mData.clear()
        isBottom = false
        isBottomOfCopywriting = false
        isBottomOfTopics = false
        isBottomOfGoods = false
        isReady = false
        tReady = false
        cReady = false
        gReady = false
        mIndexOfTopicTips = 0
        mIndexOfTopics = 0
        mIndexOfGoods = 0
        mIndexOfClips = 0
        mIndexOfCopywriting = 0
        mIndexOfAd = 0
        showLoadingState(context, mAdapter, 0)
        // The four requests run concurrently. Each callback calls fillBlocks(true), which returns
        // until all ready flags are set, so only the last source to answer builds the top section.
        requestTopics()
        requestCopywritings()
        requestGoods()
        requestAd()
        if(isBottom)
            refreshLayout.setNoMoreData(true)
    }

    private fun initRecoViews() {
        //列表
        initRecyclerView()
        //刷新
        setupRefresh()
        //加载更多
        setupLoadMoreListener()
    }

    private fun initRecyclerView() {
        viewRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Divider with 15dp insets on both sides and a 0.5dp line in the app's line colour.
        viewRv.addItemDecoration(
            RecyclerViewDivider(
                context,
                0,
                DensityUtils.dpToPx(context, 15f),
                DensityUtils.dpToPx(context, 15f),
                DensityUtils.dpToPx(context, 0.5f),
                resources.getColor(R.color.colorLine)
            )
        )
        (viewRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // 初始化适配器
        mAdapter = SynthMultiItemQuickAdapter(
            context,
            this@CopywritingRecoSynthFragment,
            mData,
        )
        // The adapter wraps mData itself, so rows appended by the add methods appear once a notify
        // call follows.
        viewRv.adapter = mAdapter

        // Only entities of item type 4 react to a row click. addGoodsItem builds these from a
        // single GoodBeanItem, and the click opens the goods details screen with that item's id
        // and name.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as SynthMultiItemEntity
            when (entity.itemType) {
                // 商品
                4 -> {
                    (entity.item as GoodBeanItem).let {
                        GoodsDetailsActivity.start(
                            requireActivity(),
                            it.id,
                            it.name
                        )
                    }
                }
            }
        }
        // viewDel is the only child view registered for clicks, and only type-4 goods rows handle
        // it.
        mAdapter!!.addChildClickViewIds(R.id.viewDel)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.data[position] as SynthMultiItemEntity
            when (entity.itemType) {
                // 商品
                4 -> {
                    (entity.item as GoodBeanItem).let {
                        when (view.id) {
                            R.id.viewDel -> {
                                // ReportDialog receives type 1 and the goods id. Its callback
                                // removes the row at the position captured when the click happened
                                // and then redraws the whole list.
                                ReportDialog(context, 1, it.id) {
                                    adapter.data.removeAt(position)
                                    mAdapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // 设置刷新
    private fun setupRefresh() {
        // Pull-to-refresh only ends the refresh indicator; no data is reloaded.
        refreshLayout.setOnRefreshListener {
            it.finishRefresh()
        }
    }

    // 设置加载更多
    private fun setupLoadMoreListener() {
        // When all three paged sources have ended, buffered items are placed without new requests.
        // Otherwise, each source whose next block would overrun its list first asks for its next
        // page, and fillBlocks(false) then appends whatever is already available.
        refreshLayout.setOnLoadMoreListener {
            if (isBottom) {
                // computeRemainingCount sums the unplaced items across all six lists. Zero or less
                // means nothing is left, so the footer switches to no-more-data and no fill
                // happens.
                if (computeRemainingCount() <= 0) {
                    refreshLayout.setNoMoreData(true)
                    return@setOnLoadMoreListener
                }
                refreshLayout.finishLoadMore(true)
                fillBlocks(false)
                mAdapter?.notifyDataSetChanged()
                return@setOnLoadMoreListener
            }

            var size : Int
            var index: Int
            size = mList.copywritingList.size
            // index is the last position the next copywriting block would read. For example, with
            // cursor 20 and a block of 4 it is 23, so a list of 23 or fewer items triggers a page
            // request.
            index = mIndexOfCopywriting + BLOCK_COPYWRITING_NUM - 1
            if (!isBottomOfCopywriting && index >= size) {
                cReady = false
                requestMoreCopywritings()
            }
            size = mList.topicList.size
            index = mIndexOfTopics + BLOCK_TOPIC_NUM - 1
            if (!isBottomOfTopics && index >= size) {
                tReady = false
                requestMoreTopics()
            }

            size = mList.goodsList.size
            index = mIndexOfClips + BLOCK_CLIPS_NUM - 1
            // Goods and clips come from one endpoint. A page is requested when the single-goods
            // cursor is exhausted or when the next three-item clip block would overrun clipsList.
            if (!isBottomOfGoods && ((mIndexOfGoods >= size) || (index >= mList.clipsList.size))) {
                gReady = false
                requestMoreGoods()
            }

            size = mList.adList.size
            index = mIndexOfAd
            // No unshown ads are left, so more are requested. If requestAd refuses, either within
            // 8000 ms of the last load or with no manager, aReady is set back to true so
            // fillBlocks does not wait for a callback that will never come.
            if (index >= size) {
                aReady = false
                if (!requestAd())
                    aReady = true
            }

            refreshLayout.finishLoadMore(true)
            // While any ready flag cleared above is still false, fillBlocks returns at once; the
            // matching response callback calls it again.
            fillBlocks(false)
            mAdapter?.notifyDataSetChanged()
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////
    //  data
    //////////////////////////////////////////////////////////////////////////////////////

    // 拉取商品
    private fun requestGoods() {
        // Fetches page 1 with the shared page size, using the token stored in shared preferences
        // under TAG_TOKEN.
        ApiRequests.getGoodsRecoList2(
            SpUtil.getString("TAG_TOKEN", ""),
            1,
            mPageSize,
        ).observe(viewLifecycleOwner, object : ApiObserver<GoodBean>() {
            override fun onSuccess(response: Response<GoodBean>) {
                gReady = true
                // A null payload still marks goods ready. The empty state appears only when topics
                // and copywriting have also answered and nothing at all is buffered.
                if (response.data == null) {
                    if (tReady && cReady && computeRemainingCount() == 0)
                        showEmptyState(context, mAdapter, "抱歉！暂无推荐内容...")
                    return
                }
                //数据处理
                mList.goodsList.clear()
                mList.clipsList.clear()
                val size = response.data!!.list.size
                // card_type 1 goes to goodsList and every other value to clipsList; of the
                // withIndex pair, only i is read.
                for ((index, i) in (0 until size).withIndex()) {
                    val item = response.data!!.list[i]
                    if (item.card_type == 1)
                        mList.goodsList.add(item)
                    else
                        mList.clipsList.add(item)
                }

                //合并
                mPageNoOfGoods = 2
                // Builds the top section only if this is the last of the four sources to answer;
                // otherwise the readiness check makes it return immediately.
                fillBlocks(true)
                if (isReady && mAdapter != null)
                    mAdapter!!.notifyDataSetChanged()

                // The end flags are set in a runnable posted to the list. They take effect after
                // the fill and notify above, so that first fill still sees goods as not ended.
                // isBottom becomes true only when all three paged sources report more <= 0.
                viewRv.post {
                    //页码更新
                    response.data!!.run {
                        mPageNoOfGoods = 2
                        if (more <= 0) {
                            isBottomOfGoods = true
                            isBottom = isBottomOfGoods && isBottomOfTopics && isBottomOfCopywriting
                            return@run
                        }
                        isBottomOfGoods = false
                        isBottom = false
                    }
                }
            }

            // A failure still marks goods ready so the other sources are not blocked. The error
            // state is shown only when the others have answered and nothing is buffered.
            override fun onFailure(code: Int, msg: String?) {
                gReady = true
                if (tReady && cReady && computeRemainingCount() == 0) showErrorState(context, mAdapter, msg)
                refreshLayout.finishRefresh(true)
                fillBlocks(true)
            }
        })
    }
    // 拉取更多商品
    private fun requestMoreGoods() {
        // Reads the page held in mPageNoOfGoods, which is 2 after the first page and grows by one
        // on each successful load.
        ApiRequests.getGoodsRecoList2(
            SpUtil.getString("TAG_TOKEN", ""),
            mPageNoOfGoods!!,
            mPageSize,
        ).observe(viewLifecycleOwner, object : ApiObserver<GoodBean>() {
            override fun onSuccess(response: Response<GoodBean>) {
                gReady = true
                if (response.data == null) return

                // 数据处理
                response.data!!.list
                val size = response.data!!.list.size - 1
                if (size >= 0) {
                    for (index in 0..size) {
                        val item = response.data!!.list[index]
                        // Unlike the first page, only card types 2 and 3 go to clipsList here; any
                        // other type other than 1 is not kept.
                        when(item.card_type) {
                            1 -> mList.goodsList.add(item)
                            2, 3 -> mList.clipsList.add(item)
                        }
                    }
                }

                // 合并
                fillBlocks(false)
                // 更新视图
                if (isReady && mAdapter != null)
                    // isReady is true only after a full fillBlocks pass, so a pass that stopped to
                    // fetch another page skips this redraw.
                    mAdapter!!.notifyDataSetChanged()
                // 页码更新
                response.data!!.run {
                    // The page counter advances only on a non-null payload. If this request read
                    // page 2, the next one reads page 3.
                    mPageNoOfGoods = 1 + mPageNoOfGoods!!
                    if (more <= 0) {
                        isBottomOfGoods = true
                        isBottom = isBottomOfGoods && isBottomOfTopics && isBottomOfCopywriting
                        return@run
                    }
                    isBottomOfGoods = false
                    isBottom = false
                }
            }

            // Shows the message in a toast, ends the load-more indicator, and lets
            // fillBlocks(false) continue now that gReady is set again.
            override fun onFailure(code: Int, msg: String?) {
                gReady = true
                ToastUtils.showLongCenterToast(activity, msg)
                refreshLayout.finishLoadMore()
                fillBlocks(false)
            }
        })
    }

    // 拉取文案
    private fun requestCopywritings() {
        ApiRequests.getCopywritingRecoList2(
            SpUtil.getString("TAG_TOKEN", ""),
            1,
            mPageSize,
        ).observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean>() {
            override fun onSuccess(response: Response<CopywritingBean>) {
                cReady = true
                if (response.data == null) {
                    // A null payload empties the copywriting buffer, so later fills have no
                    // copywriting to place.
                    mList.copywritingList.clear()
                    if(tReady && gReady && computeRemainingCount() == 0)
                        showEmptyState(context, mAdapter, "抱歉！暂无推荐内容...")
                    return
                }
                // 数据处理
                mList.copywritingList.clear()
                // The count from CopywritingCounter, called with offset -1, is used as the
                // inclusive last index of the loop, the same way size - 1 is used in the other
                // loops. A negative value skips the loop.
                val size = CopywritingCounter.countItemsWithOffset(response.data!!, -1)
                if (size >= 0) {
                    for (index in 0..size) {
                        val item = response.data!!.list[index]
                        // Each item is wrapped with the display subtype from resolveItemType,
                        // which depends on whether an author name and a thumbnail are present.
                        val entity = CopywritingMultiItemEntity(resolveItemType(item), item)
                        mList.copywritingList.add(entity)
                    }
                }

                // 合并
                fillBlocks(true)
                // 更新视图
                if (isReady && mAdapter != null)
                    mAdapter!!.notifyDataSetChanged()

                // As with goods, the page number and end flags are updated after the first fill
                // has run.
                viewRv.post {
                    // 页码更新
                    response.data!!.run {
                        mPageNoOfCopywriting = 2
                        if (more <= 0) {
                            isBottomOfCopywriting = true
                            isBottom = isBottomOfCopywriting && isBottomOfGoods && isBottomOfTopics
                            return@run
                        }
                        isBottomOfCopywriting = false
                        isBottom = false
                    }
                }
            }

            // A failure marks copywriting ready and shows the error state only when the other two
            // sources have answered and nothing is buffered.
            override fun onFailure(code: Int, msg: String?) {
                cReady = true
                if (tReady && gReady && computeRemainingCount() == 0) showErrorState(context, mAdapter, msg)
                fillBlocks(true)
            }
        })
    }
    // 拉取更多文案
    private fun requestMoreCopywritings() {
        ApiRequests.getCopywritingRecoList2(
            SpUtil.getString("TAG_TOKEN", ""),
            mPageNoOfCopywriting!!,
            mPageSize,
        ).observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean>() {
            // Appends the next page to the buffer without clearing it, so cursors already placed
            // stay valid.
            override fun onSuccess(response: Response<CopywritingBean>) {
                cReady = true
                if (response.data == null) return

                // 数据处理
                val size = CopywritingCounter.countItemsWithOffset(response.data!!, -1)
                if (size >= 0) {
                    for (index in 0..size) {
                        val item = response.data!!.list[index]
                        val entity = CopywritingMultiItemEntity(resolveItemType(item), item)
                        mList.copywritingList.add(entity)
                    }
                }

                // 页码更新
                response.data!!.run {
                    // Here the page number and end flags are updated before fillBlocks. The fill
                    // below therefore already knows whether copywriting has ended and will not ask
                    // for another page after the last one.
                    mPageNoOfCopywriting=1+mPageNoOfCopywriting!!
                    if (more <= 0) {
                        isBottomOfCopywriting = true
                        isBottom = isBottomOfCopywriting && isBottomOfGoods && isBottomOfTopics
                        return@run
                    }
                    isBottomOfCopywriting = false
                    isBottom = false
                }

                // 合并
                fillBlocks(false)
                if (isReady && mAdapter != null)
                    mAdapter!!.notifyDataSetChanged()
            }

            // Same recovery as goods: a toast, the load-more indicator ends, and the fill resumes
            // with cReady set.
            override fun onFailure(code: Int, msg: String?) {
                cReady = true
                ToastUtils.showLongCenterToast(activity, msg)
                refreshLayout.finishLoadMore()
                fillBlocks(false)
            }
        })
    }

    // 拉取广告
    private fun requestAd(): Boolean {
        val currentTime = System.currentTimeMillis()
        currentTime.toString()
        // Throttles ad loads to one per 8000 ms. For example, a call 5000 ms after the last load
        // returns false and the caller must restore aReady itself, while a call after 9000 ms goes
        // ahead.
        if (currentTime - mAdRequestTime < 8000) {
            return false
        }
        currentTime.toString()
        // The first call builds the manager through initAd, which also issues the load. Later
        // calls reuse the manager and call loadAD. The request time is recorded only when a load
        // is actually issued.
        if (mADManager == null) {
            initAd()
            if (mADManager == null)
                return false
            mAdRequestTime = currentTime
        } else {
            mAdRequestTime = currentTime
            mADManager!!.loadAD(AD_COUNT)
        }
        // Returning true tells the caller that onADLoaded or onNoAD will later set aReady and call
        // fillBlocks.
        return true
    }

    // 拉取主题
    private fun requestTopics() {
        // Fetches topic page 1, passing the fixed argument 2 before the page number and the shared
        // page size.
        ApiRequests.getCopywritingTopicRecoList2(
            SpUtil.getString("TAG_TOKEN", ""),
            2,
            1,
            mPageSize,
        ).observe(viewLifecycleOwner, object : ApiObserver<CopywritingTopicBean>() {
            override fun onSuccess(response: Response<CopywritingTopicBean>) {
                tReady = true
                // A null payload clears topicList but leaves topicTipList as it was; the empty
                // state depends on the other two sources as in the goods callback.
                if (response.data == null) {
                    mList.topicList.clear()
                    if (cReady && gReady && computeRemainingCount() == 0)
                        showEmptyState(context, mAdapter, "抱歉！暂无推荐内容...")
                    return
                }
                // 数据处理
                mList.topicTipList.clear()
                mList.topicList.clear()
                val size = response.data!!.list.size - 1
                if (size >= 0) {
                    for (index in 0..size) {
                        val item = response.data!!.list[index]
                        // The first BLOCK_TOPIC_TIPS_NUM (4) items of page one become the tips
                        // row. For example, a page of 10 yields 4 tips and 6 topics.
                        if (index < BLOCK_TOPIC_TIPS_NUM)
                            mList.topicTipList.add(item)
                        else
                            mList.topicList.add(item)
                    }
                }

                // 合并
                fillBlocks(true)
                // 更新视图
                if (isReady && mAdapter != null)
                    mAdapter!!.notifyDataSetChanged()

                // Page number and end flags for topics are posted after the first fill, as for
                // goods and copywriting.
                viewRv.post {
                    // 页码更新
                    response.data!!.run {
                        mPageNoOfTopics = 2
                        if (more <= 0) {
                            isBottomOfTopics = true
                            isBottom = isBottomOfTopics && isBottomOfCopywriting && isBottomOfGoods
                            return@run
                        }
                        isBottomOfTopics = false
                        isBottom = false
                    }
                }
            }

            // A failure marks topics ready so the feed can still be built from copywriting, goods
            // and ads.
            override fun onFailure(code: Int, msg: String?) {
                tReady = true
                if (cReady && gReady && computeRemainingCount() == 0) showErrorState(context, mAdapter, msg)
                fillBlocks(true)
            }
        })
    }

    // 拉取更多主题
    private fun requestMoreTopics() {
        ApiRequests.getCopywritingTopicRecoList2(
            SpUtil.getString("TAG_TOKEN", ""),
            2,
            mPageNoOfTopics!!,
            mPageSize,
        ).observe(viewLifecycleOwner, object : ApiObserver<CopywritingTopicBean>() {
            // Later pages go straight into topicList; tips come only from page one.
            override fun onSuccess(response: Response<CopywritingTopicBean>) {
                tReady = true
                if (response.data == null) return

                // 数据处理
                mList.topicList.addAll(response.data!!.list)

                // 合并
                fillBlocks(false)
                if (isReady && mAdapter != null)
                    mAdapter!!.notifyDataSetChanged()
                // 页码更新
                response.data!!.run {
                    mPageNoOfTopics=1+mPageNoOfTopics!!
                    if (more <= 0) {
                        isBottomOfTopics = true
                        isBottom = isBottomOfTopics && isBottomOfCopywriting && isBottomOfGoods
                        return@run
                    }
                    isBottomOfTopics = false
                    isBottom = false
                }
            }

            // Unlike the other load-more failures, no toast is shown; the indicator ends and the
            // fill resumes.
            override fun onFailure(code: Int, msg: String?) {
                tReady = true
                refreshLayout.finishLoadMore()
                fillBlocks(false)
            }
        })
    }

    // 插入商品区块
    private fun addGoodsItem() {
        // Appends one goods item as a single type-4 row and advances the cursor by one. It does
        // nothing when the list is empty or every item has been placed.
        if (mList.goodsList.size > 0) {
            if (mIndexOfGoods >= mList.goodsList.size)
                return

            val item = mList.goodsList[mIndexOfGoods]
            val entity = SynthMultiItemEntity(
                4,
                item,
            )
            mData.add(entity)

            mIndexOfGoods += 1
        }
    }

    // 填写区块
    private fun fillBlocks(isTop: Boolean) {
        // All four ready flags must be set. Any source with a request in flight has its flag
        // false, and its callback calls fillBlocks again.
        if (!tReady || !cReady || !gReady || !aReady) {
            return
        }
        //添加到显示集合中
        if (isTop) {
            // The top section is the tips row, then one ad. If no ads are loaded, it is one goods
            // item instead, or a clip block when there are no goods. mIsTop then turns false, and
            // nothing in this class sets it back to true.
            addTopicTips()
            addAd()
            if (mList.adList.isEmpty()) {
                if (mList.goodsList.size > 0) {
                    addGoodsItem()
                } else if (mList.clipsList.size > 0) {
                    addClips()
                }
            }
            mIsTop = false
        }

        // After the top, the pattern is copywriting, goods, copywriting, topics, copywriting,
        // clips, copywriting, ad. Before each copywriting block, an exhausted cursor on a source
        // that has not ended fetches the next page and abandons the pass. The callback's next pass
        // starts again at this first step, and rows already appended stay in place.
        if (!isBottomOfCopywriting && mIndexOfCopywriting >= mList.copywritingList.size) {
            cReady = false
            isReady = false
            requestMoreCopywritings()
            return
        }
        addCopywritings()

        // While goods still have pages, an exhausted goods cursor fetches more and stops the pass.
        // Once goods have ended, any leftover item is placed. If none is left, an ad takes the
        // slot, or a new ad load starts when no ads remain outside the top section.
        if (!isBottomOfGoods) {
            if (mIndexOfGoods >= mList.goodsList.size) {
                gReady = false
                isReady = false
                requestMoreGoods()
                return
            }
            addGoodsItem()
        } else {
            if (isBottom || mIndexOfGoods < mList.goodsList.size) {
                addGoodsItem()
            } else if (mIndexOfAd >= mList.adList.size) {
                // No return follows the ad request, so the rest of this pass still runs. A refused
                // request restores aReady at once; an accepted one leaves it false, so fills wait
                // for the ad callback.
                if (!mIsTop) {
                    aReady = false
                    isReady = false
                    if (!requestAd())
                        aReady = true
                }
            } else {
                addAd()
            }
        }

        if (!isBottomOfCopywriting && mIndexOfCopywriting >= mList.copywritingList.size) {
            cReady = false
            isReady = false
            requestMoreCopywritings()
            return
        }
        addCopywritings()

        // The topics slot follows the same rules as the goods slot: a page is fetched while topics
        // have not ended, otherwise leftovers are placed, and after those an ad.
        if (!isBottomOfTopics) {
            if (mIndexOfTopics >= mList.topicList.size) {
                tReady = false
                isReady = false
                requestMoreTopics()
                return
            }
            addTopics()
        } else {
            if (isBottom || mIndexOfTopics < mList.topicList.size) {
                addTopics()
            } else if (mIndexOfAd >= mList.adList.size) {
                if (!mIsTop) {
                    aReady = false
                    isReady = false
                    if (!requestAd())
                        aReady = true
                }
            } else {
                addAd()
            }
        }
        if (!isBottomOfCopywriting && mIndexOfCopywriting >= mList.copywritingList.size) {
            cReady = false
            isReady = false
            requestMoreCopywritings()
            return
        }
        addCopywritings()

        // The clips slot uses the goods endpoint and end flag, because clips arrive in the same
        // pages as goods.
        if (!isBottomOfGoods) {
            if (mIndexOfClips >= mList.clipsList.size) {
                gReady = false
                isReady = false
                requestMoreGoods()
                return
            }
            addClips()
        } else {
            if (isBottom || mIndexOfClips < mList.clipsList.size) {
                addClips()
            } else if (mIndexOfAd >= mList.adList.size) {
                if (!mIsTop) {
                    aReady = false
                    isReady = false
                    if (!requestAd())
                        aReady = true
                }
            } else {
                addAd()
            }
        }
        if (!isBottomOfCopywriting && mIndexOfCopywriting >= mList.copywritingList.size) {
            cReady = false
            isReady = false
            requestMoreCopywritings()
            return
        }
        addCopywritings()

        // Closing ad slot. With more data still to come and no unshown ad, another ad load starts;
        // otherwise an ad is appended, but only while some source has not ended.
        if (!mIsTop && !isBottom && mIndexOfAd >= mList.adList.size) {
            aReady = false
            isReady = false
            if (!requestAd())
                aReady = true
        } else if (!isBottom) {
            addAd()
        }

        // Marks a completed pass, which lets the request callbacks and ad callbacks know that
        // notifyDataSetChanged has new rows to show.
        isReady = true
        if (isBottom)
            refreshLayout.setNoMoreData(true)
    }

    // 计算剩余数量
    private fun computeRemainingCount(): Int {
        // Subtracts each cursor from its list size and adds the results. For example, 8
        // copywritings with cursor 4 and 3 ads with cursor 3 contribute 4 + 0. mIndexOfTopicTips
        // is only ever set to 0, so the tips term equals the tip list size.
        return (mList.topicTipList.size - mIndexOfTopicTips) +
                (mList.topicList.size - mIndexOfTopics) +
                (mList.copywritingList.size - mIndexOfCopywriting) +
                (mList.goodsList.size - mIndexOfGoods) +
                (mList.clipsList.size - mIndexOfClips) +
                (mList.adList.size - mIndexOfAd)
    }

    // 插入短视频区块
    private fun addClips() {
        // Takes up to BLOCK_CLIPS_NUM (3) clips from the cursor as one type-5 row. For example,
        // with 7 clips and cursor 6 the block holds one item and the cursor ends at 7.
        if (mList.clipsList.size > 0) {
            if (mIndexOfClips >= mList.clipsList.size)
                return

            var blockSize = 0
            val blockData = ArrayList<GoodBeanItem>()
            run {
                var index = mIndexOfClips
                val size = mList.clipsList.size
                // index is incremented before the read, so index - 1 is the item taken and index
                // is the next one to check against size.
                while (index < size) {
                    index++
                    val item = mList.clipsList[index-1]
                    blockData.add(item)
                    blockSize++
                    if (blockSize >= BLOCK_CLIPS_NUM)
                        break
                }
            }

            val entity = SynthMultiItemEntity(
                5,
                blockData,
            )
            mData.add(entity)

            mIndexOfClips += blockSize
        }
    }

    // 插入文案区块
    private fun addCopywritings() {
        // Takes up to BLOCK_COPYWRITING_NUM (4) items as one type-3 row. For example, with 10
        // items and cursor 8 the block holds items 8 and 9 and the cursor becomes 10, after which
        // fillBlocks requests another page unless copywriting has ended.
        if (mList.copywritingList.size > 0) {
            if (mIndexOfCopywriting >= mList.copywritingList.size)
                return

            var blockSize = 0
            val blockData = ArrayList<CopywritingMultiItemEntity>()
            run {
                var index = mIndexOfCopywriting
                val size = mList.copywritingList.size
                while (index < size) {
                    index++
                    val item = mList.copywritingList[index-1]
                    blockData.add(item)
                    blockSize++
                    if (blockSize >= BLOCK_COPYWRITING_NUM)
                        break
                }
            }

            val entity = SynthMultiItemEntity(
                3,
                blockData,
            )
            mData.add(entity)

            mIndexOfCopywriting += blockSize
        }
    }

    // 插入主题区块
    private fun addTopics() {
        // Takes up to BLOCK_TOPIC_NUM (3) topics as one type-2 row and advances the topic cursor
        // by the number taken.
        if (mList.topicList.size > 0) {
            if (mIndexOfTopics >= mList.topicList.size)
                return

            var blockSize = 0
            val blockData = ArrayList<CopywritingTopicItem>()
            run {
                var index = mIndexOfTopics
                val size = mList.topicList.size
                while (index < size) {
                    index++
                    val item = mList.topicList[index-1]
                    blockData.add(item)
                    blockSize++
                    if (blockSize >= BLOCK_TOPIC_NUM)
                        break
                }
            }

            val entity = SynthMultiItemEntity(
                2,
                blockData,
            )
            mData.add(entity)

            mIndexOfTopics += blockSize
        }
    }

    // 插入广告
    private fun addAd() {
        // Appends the next unshown ad view as a single type-90 row and advances the ad cursor by
        // one; it does nothing once every loaded ad is placed.
        if (mList.adList.size > 0) {
            if (mIndexOfAd >= mList.adList.size)
                return

            val adView = mList.adList[mIndexOfAd]
            val entity = SynthMultiItemEntity(
                90,
                adView,
            )
            mData.add(entity)

            mIndexOfAd += 1
        }
    }

    // 插入主题提示区块
    private fun addTopicTips() {
        // Adds the whole tips list as one type-1 row whenever it is non-empty. fillBlocks calls
        // this only while building the top section.
        if (mList.topicTipList.size > 0) {
            val books = ArrayList<CopywritingTopicItem>()
            val entity = SynthMultiItemEntity(
                1,
                mList.topicTipList,
            )
            mData.add(entity)
        }
    }

    // Fetches the image links for one copywriting and opens the share dialog only when a non-empty
    // list comes back. On failure, only the loading indicator is dismissed.
    private fun loadImageThumbnails(
        id: Int,
        content: String,
    ) {
        showLoading("图片获取中...")
        val thumbnails = ArrayList<String>()
        ApiRequests.getCopywritingImages2(
            SpUtil.getString("TAG_TOKEN", ""),
            id,
        ).observe(viewLifecycleOwner, object : ApiObserver<Any>() {
            override fun onSuccess(response: Response<Any>) {
                dismissLoading()
                if (response.data != null && !(response.data as List<Any>).isEmpty()) {
                    thumbnails.addAll(response.data as List<String>)
                    showShareDialog(content, thumbnails)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
            }
        })
    }

    // Fetches full images and thumbnails for one copywriting. When both lists are present, it
    // updates the item at block posX and slot posY with the thumbnails and size, works out its
    // subtype again, redraws that block, then opens the share dialog with the full images.
    private fun loadCopywritingImages(
        id: Int,
        posX: Int,
        posY: Int,
        content: String,
    ) {
        showLoading("图片获取中...")
        val uris = ArrayList<String>()
        val thumbnails = ArrayList<String>()
        ApiRequests.getCopywritingImagesAndThumbnails2(
            SpUtil.getString("TAG_TOKEN", ""),
            id,
        ).observe(
            viewLifecycleOwner,
            object : ApiObserver<ImagesBean>() {
                override fun onSuccess(response: Response<ImagesBean>) {
                    dismissLoading()
                    // Either list missing or empty stops everything with a toast, including the
                    // share dialog.
                    if (response.data?.uris.isNullOrEmpty() || response.data?.thumbnails.isNullOrEmpty()) {
                        ToastUtils.showLongCenterToast(context, "获取数据失败！")
                        return
                    }
                    response.data?.let { data: ImagesBean ->
                        if (posX < mData.size) {
                            thumbnails.addAll(data.thumbnails)
                            val entity: SynthMultiItemEntity? = mData[posX]
                            when (entity!!.itemType) {
                                // 文案区块
                                3 -> {
                                    val list = entity.item as MutableList<CopywritingMultiItemEntity>
                                    if (posY < list.size) {
                                        val entity = list[posY]
                                        when (entity.itemType) {
                                            // Subtypes 90 and 99 are refused before the cast to
                                            // CopywritingItem below.
                                            90, 99 -> {
                                                ToastUtils.showLongCenterToast(context, "子数据类型异常！")
                                            }

                                            else -> {
                                                val item = entity.item as CopywritingItem
                                                if (item.id == id) {
                                                    item.card_res_thumbnail = ImgRes(thumbnails)
                                                    item.width = data.width
                                                    item.height = data.height
                                                    // The subtype is recomputed because a thumbnail can
                                                    // now be present, which moves the item from 1 to 2
                                                    // or from 3 to 4 in resolveItemType.
                                                    entity.setItemType(resolveItemType(item))
                                                    mAdapter!!.notifyItemChanged(posX)
                                                } else {
                                                    ToastUtils.showLongCenterToast(context, "数据定位异常！")
                                                }
                                            }
                                        }
                                    } else {
                                        ToastUtils.showLongCenterToast(context, "子数据异常！")
                                    }
                                }

                                else -> {
                                    ToastUtils.showLongCenterToast(context, "母数据类型异常！")
                                }
                            }
                        } else {
                            ToastUtils.showLongCenterToast(context, "母数据异常！")
                        }
                        // The share dialog opens even when one of the position checks above
                        // failed, since it only needs the URIs.
                        uris.addAll(data.uris)
                        showShareDialog(content, uris)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                }
            },
        )
    }

    // Opens a share dialog with the text and image links; the callback passed to it does nothing.
    private fun showShareDialog(
        content: String,
        images: List<String>,
    ) {
        ShareDialog(
            context,
            content,
            images,
        ) { }
    }

    // 文案操作
    private fun sendCopywritingAction(posX: Int, id: Int, authorId: Int, operType: Int) {
        // Observes with the activity as lifecycle owner and redraws only block posX on success.
        // Failures are silent, and nothing runs when the fragment is detached.
        activity?.let {
            ApiRequests.removeCopywritingOper2(
                SpUtil.getString("TAG_TOKEN", ""),
                id,
                authorId,
                operType,
            ).observe(
                it,
                object : ApiObserver<CopywritingOperBean>() {
                    override fun onSuccess(response: Response<CopywritingOperBean>) {
                        mAdapter!!.notifyItemChanged(posX)
                    }

                    override fun onFailure(code: Int, msg: String?) {}
                },
            )
        }
    }

    // 文案操作（带内容）
    private fun sendCopywritingOper(posX: Int, id: Int, authorId: Int, operType: Int, content: String) {
        // Same as sendCopywritingAction, but also sends the content text to a different endpoint.
        activity?.let {
            ApiRequests.payCopywritingOper2(
                SpUtil.getString("TAG_TOKEN", ""),
                id,
                authorId,
                operType,
                content,
            ).observe(
                it,
                object : ApiObserver<CopywritingOperBean>() {
                    override fun onSuccess(response: Response<CopywritingOperBean>) {
                        mAdapter!!.notifyItemChanged(posX)
                    }

                    override fun onFailure(code: Int, msg: String?) {}
                },
            )
        }
    }

    // With no author (null, empty, or the text null) the result is 1 without a vrs_image thumbnail
    // and 2 with one. With an author it is 3 or 4 by the same test.
    private fun resolveItemType(item: CopywritingItem): Int {
        return if (item.author_name == null || item.author_name == "" || item.author_name == "null") {
            // 无作者
            if (item.card_res_thumbnail?.vrs_image.isNullOrEmpty())
                1
            else
                2
        } else {
            // 有作者
            item.name?.contains("", false)
            if (item.card_res_thumbnail?.vrs_image.isNullOrEmpty())
                3
            else
                4
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_copywriting_search_synth, container, false)
    }

    // Views are set up before data so that the adapter and refreshLayout exist when the first
    // request callbacks arrive.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecoViews()
        initRecoData()
    }

    // While the top section is pending, the ad buffer is replaced; after that, new ads are
    // appended behind the cursor. fillBlocks then runs with the current top flag, so an ad load
    // that arrives last builds the top section.
    override fun onADLoaded(adList: List<NativeExpressADView>?) {
        "onADLoaded: ${adList?.size}"
        aReady = true
        if (mIsTop) {
            mList.adList.clear()
        }
        // A null or empty list adds nothing, but aReady is already set, so the fill continues
        // without ads.
        if (!adList.isNullOrEmpty()) {
            mAdapter!!.itemCount
            mAdViewList.size
            for (index in adList.indices) {
                mList.adList.add(adList[index])
            }
        }
        fillBlocks(mIsTop)
        if (isReady)
            mAdapter?.notifyDataSetChanged()
    }

    override fun onRenderSuccess(p0: NativeExpressADView?) {
    }

    override fun onADExposure(p0: NativeExpressADView?) {
    }

    override fun onADClicked(p0: NativeExpressADView?) {
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
    }

    // No fill is handled like an empty load, so the feed does not stay stuck waiting on aReady.
    override fun onNoAD(adError: AdError?) {
        aReady = true
        if (mIsTop) {
            mList.adList.clear()
        }
        fillBlocks(mIsTop)
        if (isReady)
            mAdapter?.notifyDataSetChanged()
    }

    override fun onRenderFail(p0: NativeExpressADView?) {
    }

    override fun onADClosed(view: NativeExpressADView?) {
    }

    // Builds the manager once with this fragment as listener, sets a 5 to 60 second video duration
    // range, and issues the first load of AD_COUNT ads.
    private fun initAd() {
        if (mADManager == null) {
            val adSize = ADSize(
                -1,
                -2,
            )
            mADManager = NativeExpressAD(
                context,
                adSize,
                "YOUR_AD_PLACEMENT_ID",
                this,
            )
        }
        if (mADManager != null) {
            // 设置视频最短时长为5秒
            mADManager!!.setMinVideoDuration(5)
            // 设置视频最长时长为60秒
            mADManager!!.setMaxVideoDuration(60)
            // 拉取广告
            mADManager!!.loadAD(AD_COUNT)
        }
    }

    override fun onLazyLoad() {
    }

    override fun onReload() {
    }

    // Needs a non-zero id and both positions other than -1. The fallbacks 0 and -1 make a missing
    // extra fail the check, and the content must also not be empty.
    private fun avtivityResult(data: Intent) {
        val id = data.getIntExtra("id", 0)
        val posX = data.getIntExtra("posx", -1)
        val posY = data.getIntExtra("posy", -1)
        val content = data.getStringExtra("content")
        if (id != 0 && posX != -1 && posY != -1 && content != "") {
            loadCopywritingImages(id, posX, posY, content!!)
        } else {
            ToastUtils.showLongCenterToast(context, "文案异常，请重试！")
        }
    }

    // Handles only OK results that carry data for request code 701.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data?.run {
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    701 -> {
                        avtivityResult(this)
                    }
                }
            }
        }
    }

    // Creates the fragment with an empty arguments bundle.
    companion object {
        @JvmStatic
        fun newInstance() =
            CopywritingRecoSynthFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
