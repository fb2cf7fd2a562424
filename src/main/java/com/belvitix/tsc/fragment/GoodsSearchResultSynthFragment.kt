/*
 * Searches materials in all categories for the keyword and shows them in a two-column staggered
 * grid with pull-to-refresh and load-more. onCreate reads the keyword from the arguments, and
 * onViewCreated sets up the grid, shows the loading state and asks for page 1. load is the only
 * place that changes mList: page 1 replaces it, later pages append, and pageNo then points at the
 * next page. Both success and failure close the refresh and load-more spinners.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.GoodsClipListQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.databinding.FragmentGoodsClipBinding
import com.belvitix.tsc.tools.AverageGapItemDecoration
import com.belvitix.tsc.tools.SpUtil
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodBean
import com.solvatec.net.Bean.GoodBeanItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 素材搜索「综合」：所有分类里名称含关键词的素材
 */
class GoodsSearchResultSynthFragment : BaseFragment() {

    private var binding: FragmentGoodsClipBinding? = null
    private val mList = ArrayList<GoodBeanItem>()
    private var mAdapter: GoodsClipListQuickAdapter? = null
    private var keyword = ""
    /**
     * Holds the next page to request. It is set only after a successful answer, so a failed
     * load-more asks for the same page again.
     */
    private var pageNo = 1

    companion object {
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun newInstance(keyword: String, pageNum: Int): GoodsSearchResultSynthFragment {
            return GoodsSearchResultSynthFragment().apply {
                arguments = Bundle().apply { putString("keyword", keyword) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument is missing, the keyword is empty and the search is sent with an
            // empty keyword.
            keyword = it.getString("keyword", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGoodsClipBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(AverageGapItemDecoration(10f, 10f, 15f))
        mAdapter = GoodsClipListQuickAdapter(activity, mList, 0)
        // Item taps use the same handler as the other goods lists.
        mAdapter!!.setOnItemClickListener(CopywritingSearchResultGoodsFragment::onGoodsItemClick)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { load(1) }
        // pageNo already points at the next page, so no increment is needed here.
        binding.refreshLayout.setOnLoadMoreListener { load(pageNo) }
        AdapterStateViews.showLoadingState(context, mAdapter, 0)
        load(1)
    }

    private fun load(page: Int) {
        ApiRequests.getSearchList22(SpUtil.getString("TAG_TOKEN", ""), keyword, page, PAGE_SIZE)
            .observe(viewLifecycleOwner, object : ApiObserver<GoodBean>() {
                override fun onSuccess(response: Response<GoodBean>) {
                    // An answer with no body changes nothing.
                    val data = response.data ?: return
                    if (page == 1) {
                        mList.clear()
                    }
                    mList.addAll(data.list)
                    // For example, after page 3 loads, pageNo becomes 4.
                    pageNo = page + 1
                    mAdapter?.notifyDataSetChanged()
                    // The empty state appears only when the merged list has nothing in it.
                    if (mList.isEmpty()) {
                        AdapterStateViews.showEmptyState(context, mAdapter, "未找到“$keyword”相关的素材")
                    }
                    binding?.refreshLayout?.apply {
                        finishRefresh()
                        finishLoadMore()
                        // When the server reports more at 0 or below, load-more stays off until
                        // the next refresh.
                        setNoMoreData(data.more <= 0)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg)
                    // The error state replaces the list only if nothing was loaded yet; otherwise
                    // the toast alone reports the failure.
                    if (mList.isEmpty()) {
                        AdapterStateViews.showErrorState(context, mAdapter, msg)
                    }
                    binding?.refreshLayout?.apply {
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
