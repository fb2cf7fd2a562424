package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity
import com.belvitix.tsc.adapter.TopicsMineConcernQuickAdapter
import com.belvitix.tsc.adapter.TopicsMineQuickAdapter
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
 * Mine tab page "我的专题": type 0 lists the topics the user created (with their review state), any other type
 * the topics the user follows. A tap opens the topic.
 */
class MineTopicsFragment : BaseFragment() {
    private var mType = 0
    private val mList = ArrayList<CopywritingTopicItem>()
    private var mAdapter: BaseQuickAdapter<CopywritingTopicItem, BaseViewHolder>? = null
    private var mPageNo = 1
    private val pageSize = 18

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mType = arguments?.getInt(ARG_TYPE, 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_topics, container, false)

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_topics_mine)
        if (mType == 0) {
            rv.layoutManager = GridLayoutManager(context, 3)
            mAdapter = TopicsMineQuickAdapter(requireContext(), mList)
        } else {
            rv.layoutManager = LinearLayoutManager(context)
            mAdapter = TopicsMineConcernQuickAdapter(requireContext(), mList)
        }
        rv.adapter = mAdapter
        mAdapter!!.setEmptyView(R.layout.empty_topic)
        mAdapter!!.setOnItemClickListener { _, _, position -> openTopic(requireContext(), mList[position]) }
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
        val token = SpUtil.getString("TAG_TOKEN", "")
        val call = if (mType == 0) ApiRequests.getCopywritingTopicsOfMine(token, 0, pageNo, pageSize)
        else ApiRequests.getCopywritingTopicsOfMineConcern(token, pageNo, pageSize)
        call.observe(viewLifecycleOwner, object : ApiObserver<CopywritingTopicBean>() {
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
        private const val ARG_NAME = "name"
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(name: String, type: Int): MineTopicsFragment {
            val fragment = MineTopicsFragment()
            val args = Bundle()
            args.putString(ARG_NAME, name)
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }

        fun openTopic(context: android.content.Context, topic: CopywritingTopicItem) {
            CopywritingTopicActivity.start(context, topic.id, topic.name, topic.uri ?: "", topic.view_times, false)
        }
    }
}
