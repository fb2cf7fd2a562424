/*
 * Shows one material category as a two-column staggered grid with pull-to-refresh and load-more.
 * onCreate reads the category, type and keyword from the arguments. onViewCreated builds the grid,
 * shows the loading state and loads page 1. load filters by keyword only when type is 1, and it
 * keeps pageNo pointing at the next page to fetch. The refresh layout is closed after every
 * answer, and a failure is marked as unsuccessful.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.GoodsResultListQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.databinding.FragmentGoodsBinding
import com.belvitix.tsc.tools.AverageGapItemDecoration
import com.belvitix.tsc.tools.SpUtil
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodBean
import com.solvatec.net.Bean.GoodBeanItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 一个素材分类的列表（素材页的分类标签，或搜索结果里的一个分类，type 1 时按关键词筛选）
 */
class GoodsResultFragment : BaseFragment() {

    private var binding: FragmentGoodsBinding? = null
    private val mList = ArrayList<GoodBeanItem>()
    private var mAdapter: GoodsResultListQuickAdapter? = null
    private var categoryId = 0
    private var type = 0
    private var keyword = ""
    /**
     * Holds the next page to request, not the last one loaded.
     */
    private var pageNo = 1

    companion object {
        private const val PAGE_SIZE = 10

        /** 素材页的分类标签 */
        @JvmStatic
        fun create(categoryId: Int, type: Int, keyword: String, pageNum: Int): GoodsResultFragment {
            return GoodsResultFragment().apply {
                arguments = Bundle().apply {
                    putInt("category_id", categoryId)
                    putInt("type", type)
                    putString("keyword", keyword)
                }
            }
        }

        /** 搜索结果里的一个分类 */
        @JvmStatic
        fun newInstance(categoryId: Int, type: Int, keyword: String, pageNum: Int) =
            create(categoryId, type, keyword, pageNum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getInt("category_id", 0)
            type = it.getInt("type", 0)
            // Missing arguments leave the defaults: category 0, type 0 and an empty keyword.
            keyword = it.getString("keyword", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGoodsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(AverageGapItemDecoration(10f, 10f, 15f))
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = GoodsResultListQuickAdapter(activity, mList, resources.displayMetrics.heightPixels)
        mAdapter!!.setOnItemClickListener(CopywritingSearchResultGoodsFragment::onGoodsItemClick)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { load(1) }
        // pageNo already points at the next page, so no increment is needed here.
        binding.refreshLayout.setOnLoadMoreListener { load(pageNo) }
        AdapterStateViews.showLoadingState(context, mAdapter, 0)
        load(1)
    }

    private fun load(page: Int) {
        // Only type 1 searches by keyword. With any other type the keyword is sent empty and the
        // whole category is listed.
        val key = if (type == 1) keyword else ""
        ApiRequests.getGoodsList2(SpUtil.getString("TAG_TOKEN", ""), categoryId, key, page, PAGE_SIZE)
            .observe(viewLifecycleOwner, object : ApiObserver<GoodBean>() {
                override fun onSuccess(response: Response<GoodBean>) {
                    val data = response.data ?: return
                    // Page 1, from the first load or a refresh, replaces the list, and later pages
                    // are appended.
                    if (page == 1) {
                        mList.clear()
                    }
                    mList.addAll(data.list)
                    // For example, once page 1 has loaded, pageNo becomes 2 for the next
                    // load-more.
                    pageNo = page + 1
                    mAdapter?.notifyDataSetChanged()
                    if (mList.isEmpty()) {
                        // With no keyword the empty state says there is no material yet; otherwise
                        // it names the keyword that found nothing.
                        AdapterStateViews.showEmptyState(context, mAdapter,
                            if (key.isEmpty()) "暂无素材" else "未找到“$key”相关的素材")
                    }
                    binding?.refreshLayout?.apply {
                        finishRefresh()
                        finishLoadMore()
                        // When the server reports more at 0 or below, load-more is switched off
                        // until the next refresh.
                        setNoMoreData(data.more <= 0)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg)
                    // The error state replaces the list only when nothing was loaded yet, so a
                    // failed load-more keeps the items already shown.
                    if (mList.isEmpty()) {
                        AdapterStateViews.showErrorState(context, mAdapter, msg)
                    }
                    binding?.refreshLayout?.apply {
                        // Passing false closes the spinners as failed.
                        finishRefresh(false)
                        finishLoadMore(false)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
