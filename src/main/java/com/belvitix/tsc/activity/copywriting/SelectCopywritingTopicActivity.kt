package com.belvitix.tsc.activity.copywriting

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.TopicListQuickAdapter
import com.belvitix.tsc.adapter.TopicRecomListQuickAdapter
import com.belvitix.tsc.databinding.ActivityCopywritingTopicSelectBinding
import com.belvitix.tsc.tools.SoftKeyboardHider
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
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

    companion object {
        const val REQUEST_CREATE = 607
    }

    private lateinit var binding: ActivityCopywritingTopicSelectBinding
    private val mHotTopics = ArrayList<CopywritingTopicItem>()
    private val mSearchTopics = ArrayList<CopywritingTopicItem>()
    private var mHotAdapter: TopicRecomListQuickAdapter? = null
    private var mSearchAdapter: TopicListQuickAdapter? = null
    private var mHotPage = 1
    private var mKeyword = ""
    private var mSearchPage = 1
    private val pageSize = 20

    override fun getLayoutId(): Int = R.layout.activity_copywriting_topic_select

    override fun initViews() {
        binding = ActivityCopywritingTopicSelectBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        binding.viewHeaderSelectTitle.text = "选择专题"
        binding.rvTopicRecom.layoutManager = LinearLayoutManager(this)
        mHotAdapter = TopicRecomListQuickAdapter(this, mHotTopics, 1)
        binding.rvTopicRecom.adapter = mHotAdapter
        binding.rvTopicSearch.layoutManager = LinearLayoutManager(this)
        mSearchAdapter = TopicListQuickAdapter(this, mSearchTopics)
        binding.rvTopicSearch.adapter = mSearchAdapter
        binding.searchRefreshLayout.visibility = View.GONE
    }

    override fun initData() {
        loadHotTopics(1)
    }

    override fun initListeners() {
        binding.imHeaderSelectBack.setOnClickListener { finish() }
        binding.recomRefreshLayout.setOnRefreshListener { loadHotTopics(1) }
        binding.recomRefreshLayout.setOnLoadMoreListener { loadHotTopics(mHotPage + 1) }
        binding.searchRefreshLayout.setOnRefreshListener { searchTopics(1) }
        binding.searchRefreshLayout.setOnLoadMoreListener { searchTopics(mSearchPage + 1) }
        mHotAdapter!!.setOnItemClickListener { _, _, position -> select(mHotTopics[position].id, mHotTopics[position].name) }
        mSearchAdapter!!.setOnItemClickListener { _, _, position ->
            val topic = mSearchTopics[position]
            if (topic.uri == getString(R.string.uri_fake)) {
                val intent = Intent(this, AddCopywritingTopicActivity::class.java)
                intent.putExtra("topic_name", topic.name)
                startActivityForResult(intent, REQUEST_CREATE)
            } else {
                select(topic.id, topic.name)
            }
        }
        binding.inputKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mKeyword = s.toString().trim()
                val searching = mKeyword != ""
                binding.searchRefreshLayout.visibility = if (searching) View.VISIBLE else View.GONE
                binding.recomRefreshLayout.visibility = if (searching) View.GONE else View.VISIBLE
                if (searching) searchTopics(1)
            }
        })
        binding.clearBtn.setOnClickListener { binding.inputKeyword.setText("") }
        binding.searchCancelBtn.setOnClickListener {
            binding.inputKeyword.setText("")
            SoftKeyboardHider.hideKeyboard(this)
        }
    }

    private fun loadHotTopics(page: Int) {
        ApiRequests.getCopywritingTopicRecoList2(SpUtil.getString("TAG_TOKEN", ""), 0, page, pageSize)
            .observe(this, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    if (page == 1) mHotTopics.clear()
                    mHotTopics.addAll(response.data?.list ?: emptyList())
                    mHotPage = page
                    mHotAdapter!!.notifyDataSetChanged()
                    binding.recomRefreshLayout.finishRefresh()
                    binding.recomRefreshLayout.finishLoadMore()
                    binding.recomRefreshLayout.setNoMoreData((response.data?.more ?: 0) <= 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    binding.recomRefreshLayout.finishRefresh(false)
                    binding.recomRefreshLayout.finishLoadMore(false)
                    AdapterStateViews.showErrorState(this@SelectCopywritingTopicActivity, mHotAdapter, msg)
                }
            })
    }

    private fun searchTopics(page: Int) {
        val keyword = mKeyword
        ApiRequests.getCopywritingTopicSearchList(SpUtil.getString("TAG_TOKEN", ""), 0, keyword, page, pageSize)
            .observe(this, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    if (keyword != mKeyword) return
                    if (page == 1) mSearchTopics.clear()
                    mSearchTopics.addAll(response.data?.list ?: emptyList())
                    mSearchPage = page
                    val more = response.data?.more ?: 0
                    // 没有同名专题时，末尾给一条“新建专题”
                    if (more <= 0 && mSearchTopics.none { it.name == keyword }) {
                        val add = CopywritingTopicItem()
                        add.name = keyword
                        add.uri = getString(R.string.uri_fake)
                        mSearchTopics.add(add)
                    }
                    mSearchAdapter!!.setKeyword(keyword)
                    mSearchAdapter!!.notifyDataSetChanged()
                    binding.searchRefreshLayout.finishRefresh()
                    binding.searchRefreshLayout.finishLoadMore()
                    binding.searchRefreshLayout.setNoMoreData(more <= 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    binding.searchRefreshLayout.finishRefresh(false)
                    binding.searchRefreshLayout.finishLoadMore(false)
                    ToastUtils.showLongCenterToast(this@SelectCopywritingTopicActivity, msg)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK && data != null) {
            select(data.getIntExtra("topic_id", 0), data.getStringExtra("topic_name") ?: "")
        }
    }
}
