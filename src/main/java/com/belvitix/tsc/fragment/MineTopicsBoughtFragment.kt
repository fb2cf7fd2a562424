package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.TopicsMineBoughtQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * Mine tab page "专题订阅": the paid topics the user ordered, paid or not yet (an unpaid one shows its check
 * button). A tap, or the check button, opens the topic, where the subscription is paid.
 */
class MineTopicsBoughtFragment : BaseFragment() {
    private val mList = ArrayList<CopywritingTopicItem>()
    private var mAdapter: TopicsMineBoughtQuickAdapter? = null
    private var mPageNo = 1
    private val pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_topics, container, false)

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_topics_mine)
        rv.layoutManager = LinearLayoutManager(context)
        mAdapter = TopicsMineBoughtQuickAdapter(requireContext(), mList)
        rv.adapter = mAdapter
        mAdapter!!.setEmptyView(R.layout.empty_topic)
        mAdapter!!.setOnItemClickListener { _, _, position -> MineTopicsFragment.openTopic(requireContext(), mList[position]) }
        mAdapter!!.setOnItemChildClickListener { _, _, position -> MineTopicsFragment.openTopic(requireContext(), mList[position]) }
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { loadPage(1) }
        refreshLayout.setOnLoadMoreListener { loadPage(mPageNo + 1) }
    }

    override fun onLazyLoad() {
        loadPage(1)
    }

    private fun loadPage(pageNo: Int) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        if (!AuthorityUtil.isLoggedIn()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        ApiRequests.getCopywritingTopicsOfMineBought(SpUtil.getString("TAG_TOKEN", ""), pageNo, pageSize)
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    if (pageNo == 1) mList.clear()
                    mPageNo = pageNo
                    mList.addAll(response.data?.list.orEmpty())
                    mAdapter!!.notifyDataSetChanged()
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    refreshLayout.setNoMoreData((response.data?.more ?: 0) <= 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    refreshLayout.finishRefresh(false)
                    refreshLayout.finishLoadMore(false)
                    ToastUtils.showLongCenterToast(context, msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String): MineTopicsBoughtFragment {
            val fragment = MineTopicsBoughtFragment()
            val args = Bundle()
            args.putString("name", name)
            fragment.arguments = args
            return fragment
        }
    }
}
