/*
 * Shows the user's topics in a three-column grid, 18 per page, through the PagedListFragment
 * hooks. Its openTopic is also used by MineTopicsBoughtFragment, so a change to it affects both
 * pages.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity
import com.belvitix.tsc.adapter.TopicsMineQuickAdapter
import com.belvitix.tsc.base.PagedListFragment
import com.belvitix.tsc.base.named
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem

/**
 * Mine tab page "我的专题": the topics the user created, with their review state. A tap opens the topic.
 */
class MineTopicsFragment : PagedListFragment<CopywritingTopicItem, CopywritingTopicBean>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_topics, container, false)

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_topics_mine)
        rv.layoutManager = GridLayoutManager(context, 3)
        val adapter = TopicsMineQuickAdapter(requireContext(), mList)
        rv.adapter = adapter
        mAdapter = adapter
        adapter.setEmptyView(R.layout.empty_topic)
        adapter.setOnItemClickListener { _, _, position -> openTopic(requireContext(), mList[position]) }
    }

    /**
     * 18 per page fills six full rows of the three-column grid.
     */
    override fun request(token: String, pageNo: Int) = ApiRequests.getCopywritingTopicsOfMine(token, 0, pageNo, 18)

    /**
     * A reply without a list adds no rows.
     */
    override fun rows(data: CopywritingTopicBean): List<CopywritingTopicItem> = data.list.orEmpty()

    override fun more(data: CopywritingTopicBean) = data.more

    companion object {
        /** type: the first commit's tab passes 0, the user's own topics (the only kind this page lists). */
        @JvmStatic
        fun newInstance(name: String, type: Int) = MineTopicsFragment().named(name)

        fun openTopic(context: android.content.Context, topic: CopywritingTopicItem) {
            // A null uri is passed as an empty string; the id, name and view count are passed from
            // the row as they are.
            CopywritingTopicActivity.start(context, topic.id, topic.name, topic.uri ?: "", topic.view_times, false)
        }
    }
}
