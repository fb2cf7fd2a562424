/*
 * Lets the user pick a topic for a new copywriting from a paged hot-topic list or from a
 * TopicSearchRow. The search row finds topics by name and hides the hot list while searching.
 * Picking from either list, or creating a topic through the search row, ends in select. select
 * returns topic_name and topic_id as the result and closes the screen.
 */
package com.belvitix.tsc.activity.copywriting

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.TopicRecomListQuickAdapter
import com.belvitix.tsc.databinding.ActivityCopywritingTopicSelectBinding
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 发布文案时选择专题：热门专题榜，或按名称搜索；没有同名专题时可新建。
 * 选中后返回 topic_name / topic_id（AddCopywritingActivity 请求码 606）。
 */
class SelectCopywritingTopicActivity : BaseActivity() {

    private lateinit var binding: ActivityCopywritingTopicSelectBinding
    private val mHotTopics = ArrayList<CopywritingTopicItem>()
    private var mHotAdapter: TopicRecomListQuickAdapter? = null
    private var mHotPage = 1
    private val pageSize = 20

    override fun getLayoutId(): Int = R.layout.activity_copywriting_topic_select

    override fun initViews() {
        // Binds to the first child of the content frame, the root inflated from getLayoutId. That
        // root must already be set as the content view when initViews runs.
        binding = ActivityCopywritingTopicSelectBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        binding.viewHeaderSelectTitle.text = "选择专题"
        binding.rvTopicRecom.layoutManager = LinearLayoutManager(this)
        mHotAdapter = TopicRecomListQuickAdapter(this, mHotTopics, 1)
        binding.rvTopicRecom.adapter = mHotAdapter
        // The row sets its own listeners on the search views. recomRefreshLayout is passed as the
        // browse view it hides while a keyword is present.
        TopicSearchRow(this, binding.inputKeyword, binding.clearBtn, binding.searchCancelBtn, binding.searchRefreshLayout,
            binding.rvTopicSearch, pageSize, { select(it.id, it.name) }, binding.recomRefreshLayout)
    }

    override fun initData() {
        loadHotTopics(1)
    }

    override fun initListeners() {
        binding.imHeaderSelectBack.setOnClickListener { finish() }
        binding.recomRefreshLayout.setOnRefreshListener { loadHotTopics(1) }
        // Unlike the @-mention screen, mHotPage holds the last page loaded, so load-more asks for
        // mHotPage + 1.
        binding.recomRefreshLayout.setOnLoadMoreListener { loadHotTopics(mHotPage + 1) }
        mHotAdapter!!.setOnItemClickListener { _, _, position -> select(mHotTopics[position].id, mHotTopics[position].name) }
    }

    private fun loadHotTopics(page: Int) {
        ApiRequests.getCopywritingTopicRecoList2(SpUtil.getString("TAG_TOKEN", ""), 0, page, pageSize)
            .observe(this, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    if (page == 1) mHotTopics.clear()
                    mHotTopics.addAll(response.data?.list ?: emptyList())
                    // mHotPage moves only on success, so a failed load-more retries the same page
                    // next time.
                    mHotPage = page
                    mHotAdapter!!.notifyDataSetChanged()
                    binding.recomRefreshLayout.finishRefresh()
                    binding.recomRefreshLayout.finishLoadMore()
                    // A missing data or more value counts as 0 and turns load-more off.
                    binding.recomRefreshLayout.setNoMoreData((response.data?.more ?: 0) <= 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    binding.recomRefreshLayout.finishRefresh(false)
                    binding.recomRefreshLayout.finishLoadMore(false)
                    // On failure the hot list's adapter shows an error state with the server
                    // message, not a toast.
                    AdapterStateViews.showErrorState(this@SelectCopywritingTopicActivity, mHotAdapter, msg)
                }
            })
    }

    private fun select(topicId: Int, topicName: String) {
        val data = Intent()
        data.putExtra("topic_name", topicName)
        data.putExtra("topic_id", topicId)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * TopicSearchRow opens the create screen through this activity, so its result arrives here. A
     * created topic is returned just as if it had been picked; absent extras give id 0 and an
     * empty name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TopicSearchRow.REQUEST_CREATE && resultCode == Activity.RESULT_OK && data != null) {
            select(data.getIntExtra("topic_id", 0), data.getStringExtra("topic_name") ?: "")
        }
    }
}
