/*
 * Shows a keyword's search results in a two-column staggered grid, with pull-to-refresh and
 * load-more paging. The keyword comes in through the fragment arguments, and onCreate starts the
 * page-1 request before the view exists. onViewCreated then builds the adapter over the shared
 * mList and registers the refresh and load-more listeners. Each request path writes into mList,
 * sets the next page in pageNum and marks the end of results with isBottom and setNoMoreData. Taps
 * on items go through the shared onGoodsItemClick, which opens a screen chosen by the card type.
 */
package com.belvitix.tsc.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodBean
import com.solvatec.net.Bean.GoodBeanItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity
import com.belvitix.tsc.activity.watermark.VideoTextureDownActivity
import com.belvitix.tsc.activity.watermark.downloadImageActivity
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.GoodsClipListQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.AverageGapItemDecoration
import com.belvitix.tsc.tools.SpUtil

/**
 * 文案搜索： 商品的结果
 */
class CopywritingSearchResultGoodsFragment : BaseFragment() {

    /**
     * The adapter is built over this same list. Requests change it in place and then notify the
     * adapter, so it must never be reassigned.
     */
    private val mList = mutableListOf<GoodBeanItem>()
    private var mAdapter: GoodsClipListQuickAdapter? = null
    /**
     * The page that the next load-more asks for. It is set to 2 once page 1 arrives and goes up by
     * one after each successful load-more.
     */
    private var pageNum: Int? = 1
    /**
     * Every request asks for 6 items per page.
     */
    private var pageSize: Int? = 6
    /**
     * Becomes true whenever a response reports more <= 0, matching the setNoMoreData(true) call
     * made in the same branch.
     */
    private var isBottom: Boolean? = false

    private var mKeyword: String? = ""

    companion object {

        @JvmStatic
        fun newInstance(param1: String): CopywritingSearchResultGoodsFragment {
            val fragment = CopywritingSearchResultGoodsFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * 列表点击，按卡片类型打开对应的详情页（各素材列表共用）
         */
        fun onGoodsItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            // The cast expects the adapter's data to hold GoodBeanItem entries.
            val item = adapter.data[i] as GoodBeanItem

            // Card type 1 opens goods details, 2 opens the image download screen and 3 opens the
            // video screen with the cover image. Any other value opens nothing.
            if (item.card_type == 1) {
                GoodsDetailsActivity.start(view.context, item.id, item.name)
            }

            if (item.card_type == 2) {
                downloadImageActivity.start(view.context, item.name, item.id)
            }

            if (item.card_type == 3) {
                VideoTextureDownActivity.start(view.context, item.name, item.id, item.image)
            }
        }

    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first request only starts when arguments exist. Without them the keyword stays ""
        // and nothing is loaded.
        arguments?.let {
            mKeyword = it.getString("param1", "")
            loadInitialData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_goods_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initRefresh()
        initLoadMore()
    }

    /**
     * 加载初始数据
     */
    private fun loadInitialData(){
        // Puts the adapter into its loading state before page 1 is requested.
        AdapterStateViews.showLoadingState(context, mAdapter, 0)
        // Always asks for page 1 with the token stored under "TAG_TOKEN".
        ApiRequests.getSearchList22(
            SpUtil.getString("TAG_TOKEN", ""),
            mKeyword,
            1,
            pageSize!!
        ).observe(
            this,
            object : ApiObserver<GoodBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    AdapterStateViews.showErrorState(context, mAdapter, resources.getString(R.string.onFailureMsg))
                    // view!! needs the fragment's view to exist when the failure arrives.
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh(true)
                }

                override fun onSuccess(response: Response<GoodBean>) {
                    // A null data object, a null list or an empty list each show the empty message
                    // with the keyword in it. In all three cases mList and pageNum stay as they
                    // were.
                    if (response.data == null || response.data!!.list == null || response.data!!.list.isEmpty()){
                        AdapterStateViews.showEmptyState(context, mAdapter, "未找到”${mKeyword}“相关的素材")
                        return
                    }

                    mList.clear()
                    mList.addAll(response.data!!.list)
                    mAdapter?.let {
                        it.notifyDataSetChanged()
                        // post() puts this block on the RecyclerView's message queue, so the
                        // paging state is updated after notifyDataSetChanged has been issued.
                        view!!.findViewById<RecyclerView>(R.id.viewRecyclerView)!!.post {
                            pageNum = 2
                            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()

                            // For example, more = 0 means there are no further pages, so load-more
                            // is switched off.
                            if (response.data!!.more <= 0) {
                                isBottom = true
                                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(true)
                            } else {
                                isBottom = false
                            }
                        }
                    }
                }
            })
    }

    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.viewRecyclerView)!!.layoutManager =
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        //间距
        view!!.findViewById<RecyclerView>(R.id.viewRecyclerView)!!.addItemDecoration(
            AverageGapItemDecoration(
                10f,
                10f,
                15f
            )
        )
        (view!!.findViewById<RecyclerView>(R.id.viewRecyclerView)!!.getItemAnimator()
                as SimpleItemAnimator).supportsChangeAnimations = false
        // The adapter holds a reference to mList, so later changes to the list show up once it is
        // notified.
        mAdapter =
            GoodsClipListQuickAdapter(
                activity,
                mList,
                0
            )
        view!!.findViewById<RecyclerView>(R.id.viewRecyclerView)!!.adapter = mAdapter

        // Uses the same click routing as the other material lists.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            onGoodsItemClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * 刷新
     */
    private fun initRefresh() {
        // Pull-to-refresh reloads page 1. Observing viewLifecycleOwner stops the callbacks once
        // the view is destroyed.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener { refresh ->
            ApiRequests.getSearchList22(
                SpUtil.getString("TAG_TOKEN", ""),
                mKeyword,
                1,
                pageSize!!
            ).observe(
                viewLifecycleOwner,
                object : ApiObserver<GoodBean>() {
                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.showLongCenterToast(activity, msg )
                        refresh.finishRefresh(false)
                    }

                    override fun onSuccess(response: Response<GoodBean>) {
                        // Null data only ends the animation and keeps the current list. A null
                        // list inside the data becomes empty through orEmpty and clears the
                        // results.
                        if (response.data == null) {
                            refresh.finishRefresh(true)
                            return
                        }

                        mList.clear()
                        mList.addAll(response.data!!.list.orEmpty())
                        mAdapter!!.notifyDataSetChanged()
                        refresh.finishRefresh(true)

                        // After a refresh, the next load-more always asks for page 2.
                        pageNum = 2

                        if (response.data!!.more <= 0) {
                            isBottom = true
                            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(true)
                        } else {
                            isBottom = false
                        }

                    }

                }
            )
        }
    }

    private fun initLoadMore(){
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnLoadMoreListener { refresh ->
            loadMoreData(refresh)
        }
    }

    /**
     * Load-more asks for pageNum and appends the result to what is already shown.
     */
    private fun loadMoreData(refresh: RefreshLayout){
        ApiRequests.getSearchList22(SpUtil.getString("TAG_TOKEN", ""), mKeyword, pageNum!!, pageSize!!)
                .observe(viewLifecycleOwner, object : ApiObserver<GoodBean>() {
                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.showLongCenterToast(activity, msg )
                        // pageNum is left as it is on failure, so the next load-more asks for the
                        // same page again.
                        refresh.finishLoadMore()
                    }

                    override fun onSuccess(response: Response<GoodBean>) {
                        if (response.data == null) {
                            refresh.finishLoadMore(true)
                            return
                        }

                        // Appending means page 2 of size 6 adds items 7 to 12 after the first six.
                        mList.addAll(response.data!!.list.orEmpty())
                        mAdapter!!.notifyDataSetChanged()
                        refresh.finishLoadMore(true)
                        // For example, after the first load pageNum is 2, and a successful
                        // load-more moves it to 3.
                        pageNum = pageNum!!.plus(1)

                        if (response.data!!.more <= 0) {
                            isBottom = true
                            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(true)
                        } else {
                            isBottom = false
                        }
                    }

                })
    }
}
