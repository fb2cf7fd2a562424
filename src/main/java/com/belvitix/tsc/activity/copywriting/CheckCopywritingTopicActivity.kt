/*
 * Lists copywriting topics by category and lets the user follow them, open them, or search for and
 * create new ones. Categories load once in initData, and the first one becomes mCateId with its
 * page 1 loaded. Every tab selection, pull-to-refresh or load-more then calls loadCateTopics with
 * the current mCateId. Searching and creating are handed to TopicSearchRow. Its create request
 * comes back through onActivityResult, which opens the new topic. mCateTopics is the adapter's
 * backing list, so every change to it is followed by a notify call or an empty or error state
 * call.
 */
package com.belvitix.tsc.activity.copywriting

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.CopywritingCategoryTabAdapter
import com.belvitix.tsc.adapter.TopicsSearchResultQuickAdapter
import com.belvitix.tsc.databinding.ActivityCopywritingTopicCheckBinding
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingCategoryBean
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.Bean.CopywritingTopicOper
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 查看文案专题：左侧文案分类，右侧该分类下的专题（可关注）；输入关键词即搜索专题，
 * 没有同名专题时可新建（带抬头图片）。点击专题进入专题页。
 */
class CheckCopywritingTopicActivity : BaseActivity() {

    private lateinit var binding: ActivityCopywritingTopicCheckBinding
    private val mCates = ArrayList<CopywritingCategoryBean>()
    private val mCateTopics = ArrayList<CopywritingTopicItem>()
    /**
     * Holds mCateTopics by reference. Replacing that list instead of changing it in place would
     * cut the adapter off from later data.
     */
    private var mCateAdapter: TopicsSearchResultQuickAdapter? = null
    private var mCateId = 0
    /**
     * The last page that loaded successfully for the current category; load-more asks for the page
     * after it.
     */
    private var mCatePage = 1
    /**
     * Used for the category list here and also passed to TopicSearchRow for the search list.
     */
    private val pageSize = 12

    override fun getLayoutId(): Int = R.layout.activity_copywriting_topic_check

    override fun initViews() {
        binding = ActivityCopywritingTopicCheckBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        binding.rvTopicRecom.layoutManager = LinearLayoutManager(this)
        mCateAdapter = TopicsSearchResultQuickAdapter(this, mCateTopics)
        // Only taps on these two child views reach the child-click listener, and it always toggles
        // following.
        mCateAdapter!!.addChildClickViewIds(R.id.tv_concern, R.id.tv_concerned)
        binding.rvTopicRecom.adapter = mCateAdapter

        // TopicSearchRow gets the search input, the clear and cancel buttons, its own refresh
        // layout and list, the page size, openTopic as the pick callback, and the category refresh
        // layout and tabs. The instance is not kept here.
        TopicSearchRow(this, binding.inputKeyword, binding.clearBtn, binding.searchCancelBtn, binding.searchRefreshLayout,
            binding.rvTopicSearch, pageSize, ::openTopic, binding.recomRefreshLayout, binding.vtTopicCate)
    }

    override fun initData() {
        ApiRequests.getCopywritingCategories().observe(this, object : ApiObserver<List<CopywritingCategoryBean>>() {
            override fun onSuccess(response: Response<List<CopywritingCategoryBean>>) {
                mCates.clear()
                mCates.addAll(response.data ?: emptyList())
                // The tab adapter shares mCates, so a tab position indexes the same list the tab
                // listener reads.
                binding.vtTopicCate.setTabAdapter(CopywritingCategoryTabAdapter(this@CheckCopywritingTopicActivity, mCates))
                // With no categories nothing loads and mCateId stays 0.
                if (mCates.isNotEmpty()) {
                    mCateId = mCates[0].id
                    loadCateTopics(1)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                AdapterStateViews.showErrorState(this@CheckCopywritingTopicActivity, mCateAdapter, msg)
            }
        })
    }

    override fun initListeners() {
        binding.imHeaderSelectBack.setOnClickListener { finish() }
        binding.vtTopicCate.setOnTabSelectedListener { position ->
            mCateId = mCates[position].id
            loadCateTopics(1)
        }
        binding.recomRefreshLayout.setOnRefreshListener { loadCateTopics(1) }
        // For example, after pages 1 and 2 have loaded, mCatePage is 2 and load-more asks for page
        // 3.
        binding.recomRefreshLayout.setOnLoadMoreListener { loadCateTopics(mCatePage + 1) }
        mCateAdapter!!.setOnItemClickListener { _, _, position -> openTopic(mCateTopics[position]) }
        mCateAdapter!!.setOnItemChildClickListener { _, _, position -> toggleConcern(position) }
    }

    private fun loadCateTopics(page: Int) {
        // The category is captured when the request is made, so a late reply for a category the
        // user has since left is dropped in onSuccess.
        val cateId = mCateId
        ApiRequests.getCopywritingTopicList(SpUtil.getString("TAG_TOKEN", ""), cateId, page, pageSize)
            .observe(this, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    if (cateId != mCateId) return
                    // Page 1 replaces the list; any other page is appended to it.
                    if (page == 1) mCateTopics.clear()
                    mCateTopics.addAll(response.data?.list ?: emptyList())
                    // mCatePage advances only on success, so a failed load-more asks for the same
                    // page next time.
                    mCatePage = page
                    binding.recomRefreshLayout.finishRefresh()
                    binding.recomRefreshLayout.finishLoadMore()
                    // A missing or non-positive more field turns off further paging.
                    binding.recomRefreshLayout.setNoMoreData((response.data?.more ?: 0) <= 0)
                    if (mCateTopics.isEmpty()) {
                        AdapterStateViews.showEmptyState(this@CheckCopywritingTopicActivity, mCateAdapter, "~该分类暂无专题~")
                    } else {
                        mCateAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Passing false ends both spinners as failed, and mCatePage keeps its last
                    // good value.
                    binding.recomRefreshLayout.finishRefresh(false)
                    binding.recomRefreshLayout.finishLoadMore(false)
                    AdapterStateViews.showErrorState(this@CheckCopywritingTopicActivity, mCateAdapter, msg)
                }
            })
    }

    /** 关注 / 取消关注（需登录） */
    private fun toggleConcern(position: Int) {
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        val topic = mCateTopics[position]
        // An oper_type of 1 counts as followed, so any other value makes this a follow. The
        // request sends 1 to follow and 2 to unfollow.
        val follow = topic.oper_type != 1
        ApiRequests.recordCopywritingTopicOper2(SpUtil.getString("TAG_TOKEN", ""), topic.id, if (follow) 1 else 2)
            .observe(this, object : ApiObserver<CopywritingTopicOper>() {
                override fun onSuccess(response: Response<CopywritingTopicOper>) {
                    // The row changes only after the server accepts. An unfollow is stored locally
                    // as 0, not 2.
                    topic.oper_type = if (follow) 1 else 0
                    mCateAdapter!!.notifyItemChanged(position)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@CheckCopywritingTopicActivity, msg)
                }
            })
    }

    private fun openTopic(topic: CopywritingTopicItem) {
        // The view count comes from the list item, and the topic is not marked as newly created.
        CopywritingTopicActivity.start(this, topic.id, topic.name, topic.uri ?: "", topic.view_times, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful create started from TopicSearchRow lands here. The keyword is cleared
        // and the new topic opens with zero views and the new-created flag set.
        if (requestCode == TopicSearchRow.REQUEST_CREATE && resultCode == Activity.RESULT_OK && data != null) {
            binding.inputKeyword.setText("")
            CopywritingTopicActivity.start(
                this, data.getIntExtra("topic_id", 0), data.getStringExtra("topic_name") ?: "",
                data.getStringExtra("topic_bgurl") ?: "", 0, true
            )
        }
    }
}
