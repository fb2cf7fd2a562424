/*
 * Lists the topics whose names match a search keyword, one page at a time, and lets the user
 * follow or unfollow each topic. onCreate reads the keyword from the arguments. initView ties the
 * adapter to mList, and initData loads page 1. Each later page loads only when the user taps the
 * load-more layout. loadTopics is the single place that fills mList. onConcernClick sends follow
 * and unfollow requests for a row, but only when a user is logged in.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.TopicsSearchResultQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.databinding.FragmentCopywritingTopicRecmdBinding
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.brameza.core.tools.ToastUtils
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.Bean.CopywritingTopicOper
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 搜索结果的“文案专题”页：名称含关键词的专题，可关注 / 取消关注，点击进入专题页。
 */
class CopywritingSearchResultTopicFragment : BaseFragment() {

    private var keyword = ""
    private val mList = ArrayList<CopywritingTopicItem>()
    private var mAdapter: TopicsSearchResultQuickAdapter? = null
    private var binding: FragmentCopywritingTopicRecmdBinding? = null
    /**
     * Holds the last page that loaded successfully. It changes only in onSuccess, so after a
     * failed load-more the next tap asks for the same page again.
     */
    private var pageNo = 1
    private val pageSize = 10

    companion object {
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: String) = CopywritingSearchResultTopicFragment().apply {
            arguments = Bundle().apply { putString(ARG_PARAM1, param1) }
        }
    }

    fun adapterOf(): TopicsSearchResultQuickAdapter? = mAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the keyword is empty, and loadTopics treats that as nothing
        // to search for.
        keyword = arguments?.getString(ARG_PARAM1, "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCopywritingTopicRecmdBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView() {
        val binding = binding!!
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = TopicsSearchResultQuickAdapter(requireContext(), mList)
        // Registering these ids sends taps on the follow buttons to the child-click listener
        // instead of the whole-row item click.
        mAdapter!!.addChildClickViewIds(R.id.tv_concern, R.id.tv_concerned)
        binding.recyclerView.adapter = mAdapter
        binding.loadMoreLayout.visibility = View.GONE
        // Asks for the page after the last one that loaded. For example, once page 2 has arrived,
        // a tap requests page 3.
        binding.loadMoreLayout.setOnClickListener { loadTopics(pageNo + 1) }
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val topic = mList[position]
            CopywritingTopicActivity.start(requireContext(), topic.id, topic.name, topic.uri ?: "", topic.view_times, false)
        }
        mAdapter!!.setOnItemChildClickListener { _, view, position -> onConcernClick(view.id, position) }
    }

    override fun initData() {
        loadTopics(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadTopics(page: Int) {
        // With no keyword, no request is made and the list shows a prompt to type a topic name.
        if (keyword == "") {
            AdapterStateViews.showEmptyState(context, mAdapter, "~请输入专题名称~")
            return
        }
        ApiRequests.getCopywritingTopicSearchList(SpUtil.getString("TAG_TOKEN", ""), 0, keyword, page, pageSize)
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    // Page 1 replaces the list, and any later page is appended to it.
                    if (page == 1) mList.clear()
                    mList.addAll(response.data?.list ?: emptyList())
                    pageNo = page
                    // The load-more layout stays visible only while the server reports more above
                    // 0; a null body hides it.
                    binding?.loadMoreLayout?.visibility = if ((response.data?.more ?: 0) > 0) View.VISIBLE else View.GONE
                    // An empty result shows the empty state instead of refreshing the rows.
                    if (mList.isEmpty()) {
                        AdapterStateViews.showEmptyState(context, mAdapter, "~未找到“$keyword”相关的专题~")
                    } else {
                        mAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    AdapterStateViews.showErrorState(context, mAdapter, msg)
                }
            })
    }

    /**
     * The tapped view decides the request. Tapping tv_concerned sends operation 2 to
     * RemoveTopicConcernObserver, which is given the topic, this fragment and the row; any other
     * registered view sends operation 1.
     */
    private fun onConcernClick(viewId: Int, position: Int) {
        // A user who is not logged in goes to the login screen and no request is sent.
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(requireContext(), false)
            return
        }
        val topic = mList[position]
        val token = SpUtil.getString("TAG_TOKEN", "")
        if (viewId == R.id.tv_concerned) {
            ApiRequests.recordCopywritingTopicOper2(token, topic.id, 2)
                .observe(viewLifecycleOwner, RemoveTopicConcernObserver(topic, this, position))
        } else {
            ApiRequests.recordCopywritingTopicOper2(token, topic.id, 1)
                .observe(viewLifecycleOwner, object : ApiObserver<CopywritingTopicOper>() {
                    override fun onSuccess(response: Response<CopywritingTopicOper>) {
                        // On success, marks the topic as followed in memory and redraws only that
                        // row.
                        topic.oper_type = 1
                        mAdapter?.notifyItemChanged(position)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.show(context, msg)
                    }
                })
        }
    }
}
