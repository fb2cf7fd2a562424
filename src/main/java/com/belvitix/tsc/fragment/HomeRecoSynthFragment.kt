/*
 * Builds the home recommendation feed from five independent sources: topics, greetings, goods,
 * copywritings and one native express ad. loadBlocks starts every request at once. Each successful
 * answer replaces only its own list and calls fillBlocks, which rebuilds mData from all lists, so
 * blocks show up in their fixed order whatever order the answers arrive in. The fragment itself
 * listens for ad events and "换一批" clicks, and it gives the adapter a SectionListener that moves
 * the home ViewPager. A failed greeting, goods or copywriting request is silent and leaves the
 * previous list in place.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.HomeMultiSectionQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.databinding.FragmentHomeRecoSynthBinding
import com.belvitix.tsc.tools.SpUtil
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingBean
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.Bean.GoodBean
import com.solvatec.net.Bean.GreetingTemplateBean
import com.solvatec.net.Bean.GreetingTemplateItem
import com.solvatec.net.Entity.CopywritingMultiItemEntity
import com.solvatec.net.Entity.GoodsMultiItemEntity
import com.solvatec.net.Entity.SynthMultiItemEntity
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 首页推荐：主题、问候语、素材、广告、文案区块，自上而下
 */
class HomeRecoSynthFragment : BaseFragment(), NativeExpressAD.NativeExpressADListener,
    HomeMultiSectionQuickAdapter.MoreClickListener {

    /**
     * A block's "查看" link after it switched to the materials tab: shows that tab's page
     * [section]. [keyword] is empty from every current caller.
     */
    interface SectionListener {
        fun onSectionClick(section: Int, keyword: String)
    }

    // 主题区块数量（两列两行）
    private val BLOCK_TOPIC_NUM = 4
    // 问候语区块数量
    private val BLOCK_GREETING_NUM = 10
    // 素材区块数量
    private val BLOCK_GOODS_NUM = 6
    // 文案数量，每个文案区块 4 条
    private val COPYWRITING_NUM = 12
    /**
     * For example, 12 copywritings split into three blocks of four.
     */
    private val BLOCK_COPYWRITING_NUM = 4

    private var binding: FragmentHomeRecoSynthBinding? = null
    private var mAdapter: HomeMultiSectionQuickAdapter? = null
    // 显示的数据
    private val mData = ArrayList<SynthMultiItemEntity>()

    // Each source keeps its latest answer; fillBlocks lays out whatever has arrived so far.
    private val topics = ArrayList<CopywritingTopicItem>()
    private val greetings = ArrayList<GreetingTemplateItem>()
    private val goods = ArrayList<GoodsMultiItemEntity>()
    private val copywritings = ArrayList<CopywritingMultiItemEntity>()
    /**
     * Null until an ad loads or after onNoAD. fillBlocks adds an ad block only when this is set.
     */
    private var adView: NativeExpressADView? = null

    // 主题分页（"换一批"翻页，到底后回到第一页）
    private var mPageNoOfTopics = 1
    /**
     * Created on the first request and reused for every refresh.
     */
    private var mADManager: NativeExpressAD? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeRecoSynthBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.viewRv.layoutManager = LinearLayoutManager(context)
        mAdapter = HomeMultiSectionQuickAdapter(requireActivity(), this, mData, this, object : SectionListener {
            override fun onSectionClick(section: Int, keyword: String) {
                // Moves to the pager page whose index is section; the keyword is not used.
                activity?.findViewById<ViewPager>(R.id.mHomeTabViewPager)?.currentItem = section
            }
        })
        binding.viewRv.adapter = mAdapter
        // The feed is not paged, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadBlocks()
            // The spinner closes at once, without waiting for the requests it started.
            it.finishRefresh()
        }
        loadBlocks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadBlocks() {
        // Resets topic paging, so a refresh always starts again from the first page of topics.
        mPageNoOfTopics = 1
        requestTopics()
        requestGreetings()
        requestGoods()
        requestCopywritings()
        requestAd()
    }

    // "换一批"：下一页主题
    override fun onMoreClick() {
        // Asks for the page that the last successful topic answer set in mPageNoOfTopics.
        requestTopics()
    }

    // 拉取主题
    private fun requestTopics() {
        ApiRequests.getCopywritingTopicRecoList2(SpUtil.getString("TAG_TOKEN", ""), 2, mPageNoOfTopics, BLOCK_TOPIC_NUM)
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    // An answer without a body keeps the topics already shown.
                    val data = response.data ?: return
                    topics.clear()
                    topics.addAll(data.list)
                    // For example, page 1 with more above 0 moves to page 2, and a page with more
                    // at 0 goes back to 1, so repeated taps cycle through all topics.
                    mPageNoOfTopics = if (data.more > 0) mPageNoOfTopics + 1 else 1
                    fillBlocks()
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg)
                }
            })
    }

    // 拉取问候语样例
    private fun requestGreetings() {
        ApiRequests.getGreetingSampleList2(SpUtil.getString("TAG_TOKEN", ""), 1, BLOCK_GREETING_NUM)
            .observe(viewLifecycleOwner, object : ApiObserver<GreetingTemplateBean>() {
                override fun onSuccess(response: Response<GreetingTemplateBean>) {
                    val data = response.data ?: return
                    greetings.clear()
                    greetings.addAll(data.list)
                    fillBlocks()
                }

                override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    // 拉取素材
    private fun requestGoods() {
        ApiRequests.getGoodsRecoList2(SpUtil.getString("TAG_TOKEN", ""), 1, BLOCK_GOODS_NUM)
            .observe(viewLifecycleOwner, object : ApiObserver<GoodBean>() {
                override fun onSuccess(response: Response<GoodBean>) {
                    val data = response.data ?: return
                    goods.clear()
                    for (item in data.list) {
                        // card_type 1 album, 2 images, 3 video clip; the entity codes run the other way.
                        val type = when (item.card_type) {
                            1 -> GoodsMultiItemEntity.ITEM_GOODS_ALBUM
                            2 -> GoodsMultiItemEntity.ITEM_GOODS_IMAGES
                            else -> GoodsMultiItemEntity.ITEM_GOODS_VIDEO_CLIP
                        }
                        goods.add(GoodsMultiItemEntity(type, item))
                    }
                    fillBlocks()
                }

                override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    // 拉取文案
    private fun requestCopywritings() {
        ApiRequests.getCopywritingRecoList2(SpUtil.getString("TAG_TOKEN", ""), 1, COPYWRITING_NUM)
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean>() {
                override fun onSuccess(response: Response<CopywritingBean>) {
                    val data = response.data ?: return
                    copywritings.clear()
                    for (item in data.list) {
                        // resolveItemType chooses how each copywriting row is laid out.
                        copywritings.add(CopywritingMultiItemEntity(resolveItemType(item), item))
                    }
                    fillBlocks()
                }

                override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    // 拉取广告
    private fun requestAd() {
        if (mADManager == null) {
            mADManager = NativeExpressAD(context, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_AD_PLACEMENT_ID", this)
        }
        // Asks for one ad; the result comes back through onADLoaded or onNoAD.
        mADManager!!.loadAD(1)
    }

    /**
     * Lays the blocks out in a fixed order, skipping a source that has nothing: topics,
     * greetings, goods, the ad, then the copywritings in blocks of four, the first with the
     * header and the last (when there are several) with the footer.
     */
    private fun fillBlocks() {
        // Rebuilds from scratch, so a block whose source list is empty disappears.
        mData.clear()
        if (topics.isNotEmpty())
            // Each block gets its own copy of the list, so a later clear() on the source does not
            // change items the adapter already holds.
            mData.add(SynthMultiItemEntity(SynthMultiItemEntity.ITEM_HOME_BLOCK_TOPICS, ArrayList(topics)))
        if (greetings.isNotEmpty())
            mData.add(SynthMultiItemEntity(SynthMultiItemEntity.ITEM_HOME_BLOCK_GREETINGS, ArrayList(greetings)))
        if (goods.isNotEmpty())
            mData.add(SynthMultiItemEntity(SynthMultiItemEntity.ITEM_HOME_BLOCK_GOODS, ArrayList(goods)))
        adView?.let {
            mData.add(SynthMultiItemEntity(SynthMultiItemEntity.ITEM_SYNTH_BLOCK_AD, it))
        }
        // chunked keeps the order and leaves a short last block. For example, 10 items give blocks
        // of 4, 4 and 2.
        val blocks = copywritings.chunked(BLOCK_COPYWRITING_NUM)
        for ((index, block) in blocks.withIndex()) {
            mData.add(
                SynthMultiItemEntity(
                    SynthMultiItemEntity.ITEM_HOME_BLOCK_COPYWRITINGS,
                    index == 0,
                    index > 0 && index == blocks.size - 1,
                    ArrayList(block),
                )
            )
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun resolveItemType(item: CopywritingItem): Int {
        // 1 no author, 2 no author with thumbnails, 3 author, 4 author with thumbnails.
        val hasThumbnails = !item.card_res_thumbnail?.vrs_image.isNullOrEmpty()
        // A null author, an empty one or the literal text "null" all count as having no author.
        return if (item.author_name == null || item.author_name == "" || item.author_name == "null") {
            if (hasThumbnails) 2 else 1
        } else {
            if (hasThumbnails) 4 else 3
        }
    }

    override fun onADLoaded(adList: List<NativeExpressADView>?) {
        // Only the first ad is kept; a null or empty list clears the ad block.
        adView = adList?.firstOrNull()
        fillBlocks()
    }

    override fun onNoAD(adError: AdError?) {
        // With no ad, the feed is rebuilt without an ad block.
        adView = null
        fillBlocks()
    }

    /**
     * The listener interface requires these render and interaction callbacks; here they do
     * nothing.
     */
    override fun onRenderSuccess(p0: NativeExpressADView?) {
    }

    override fun onRenderFail(p0: NativeExpressADView?) {
    }

    override fun onADExposure(p0: NativeExpressADView?) {
    }

    override fun onADClicked(p0: NativeExpressADView?) {
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
    }

    override fun onADClosed(view: NativeExpressADView?) {
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeRecoSynthFragment()
    }
}
