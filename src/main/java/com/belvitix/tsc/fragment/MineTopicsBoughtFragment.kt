/*
 * Lists the topics the user ordered, 20 per page, through the PagedListFragment hooks. Any of them
 * opens with MineTopicsFragment.openTopic.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.TopicsMineBoughtQuickAdapter
import com.belvitix.tsc.base.PagedListFragment
import com.belvitix.tsc.base.named
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem

/**
 * Mine tab page "专题订阅": the paid topics the user ordered, paid or not yet (an unpaid one shows its check
 * button). A tap, or the check button, opens the topic, where the subscription is paid.
 */
class MineTopicsBoughtFragment : PagedListFragment<CopywritingTopicItem, CopywritingTopicBean>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_topics, container, false)

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_topics_mine)
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = TopicsMineBoughtQuickAdapter(requireContext(), mList)
        rv.adapter = adapter
        mAdapter = adapter
        adapter.setEmptyView(R.layout.empty_topic)
        adapter.setOnItemClickListener { _, _, position -> MineTopicsFragment.openTopic(requireContext(), mList[position]) }
        // The child button does exactly what a row tap does.
        adapter.setOnItemChildClickListener { _, _, position -> MineTopicsFragment.openTopic(requireContext(), mList[position]) }
    }

    override fun request(token: String, pageNo: Int) = ApiRequests.getCopywritingTopicsOfMineBought(token, pageNo, 20)

    /**
     * A reply without a list adds no rows.
     */
    override fun rows(data: CopywritingTopicBean): List<CopywritingTopicItem> = data.list.orEmpty()

    override fun more(data: CopywritingTopicBean) = data.more

    companion object {
        @JvmStatic
        fun newInstance(name: String) = MineTopicsBoughtFragment().named(name)
    }
}
