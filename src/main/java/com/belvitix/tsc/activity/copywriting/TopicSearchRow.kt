/*
 * Runs a search box and result list for a host screen. Each text change trims the keyword, shows
 * the result list and clear button while it is non-empty, hides the browse views, and requests
 * page 1. Answers for an older keyword are dropped. On the last page, if no topic has exactly the
 * keyword's name, an extra row is added for creating it. That row opens
 * AddCopywritingTopicActivity for a result through the host, which must handle REQUEST_CREATE
 * itself; every other row goes to onPick.
 */
package com.belvitix.tsc.activity.copywriting

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.TopicListQuickAdapter
import com.belvitix.tsc.tools.SoftKeyboardHider
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 专题搜索行（查看专题、选择专题两屏共用）：输入关键词即按名称搜索专题，搜索时藏起 browse 里的视图；
 * 没有同名专题时末尾给一条“新建专题”，点它去新建（带抬头图片，结果回到宿主，请求码 REQUEST_CREATE），
 * 点其他专题交给 onPick。
 */
class TopicSearchRow(
    private val host: BaseActivity, private val input: EditText, clear: View, cancel: View,
    private val refresh: SmartRefreshLayout, list: RecyclerView, private val pageSize: Int,
    onPick: (CopywritingTopicItem) -> Unit, vararg browse: View
) {

    companion object {
        /**
         * Request code for the create-topic screen, which hosts compare against in
         * onActivityResult.
         */
        const val REQUEST_CREATE = 607
    }

    private val mSearchTopics = ArrayList<CopywritingTopicItem>()
    private val mSearchAdapter = TopicListQuickAdapter(host, mSearchTopics)
    private var mKeyword = ""
    /**
     * Last page loaded; load-more asks for the page after it.
     */
    private var mSearchPage = 1

    init {
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = mSearchAdapter
        // Search views start hidden until the first non-empty keyword.
        refresh.visibility = View.GONE
        clear.visibility = View.GONE
        refresh.setOnRefreshListener { searchTopics(1) }
        refresh.setOnLoadMoreListener { searchTopics(mSearchPage + 1) }
        mSearchAdapter.setOnItemClickListener { _, _, position ->
            val topic = mSearchTopics[position]
            // The create row is told apart from server topics only by a uri equal to
            // R.string.uri_fake, and it carries the keyword as its name.
            if (topic.uri == host.getString(R.string.uri_fake)) {
                val intent = Intent(host, AddCopywritingTopicActivity::class.java)
                intent.putExtra("topic_name", topic.name)
                // Started through the host, so the result reaches the host's onActivityResult and
                // not this class.
                host.startActivityForResult(intent, REQUEST_CREATE)
            } else {
                onPick(topic)
            }
        }
        input.doAfterTextChanged { s ->
            mKeyword = s.toString().trim()
            val searching = mKeyword != ""
            refresh.visibility = if (searching) View.VISIBLE else View.GONE
            clear.visibility = if (searching) View.VISIBLE else View.GONE
            // browse holds every view the host shows while not searching, and all of them flip
            // together.
            browse.forEach { it.visibility = if (searching) View.GONE else View.VISIBLE }
            if (searching) searchTopics(1)
        }
        clear.setOnClickListener { input.setText("") }
        cancel.setOnClickListener {
            input.setText("")
            // Clearing the text fires the watcher above, which restores browse mode before the
            // keyboard is hidden.
            SoftKeyboardHider.hideKeyboard(host)
        }
    }

    private fun searchTopics(page: Int) {
        // The keyword is captured at request time and compared in onSuccess, so an answer for an
        // older keyword is ignored.
        val keyword = mKeyword
        ApiRequests.getCopywritingTopicSearchList(SpUtil.getString("TAG_TOKEN", ""), 0, keyword, page, pageSize)
            .observe(host, object : ApiObserver<CopywritingTopicBean>() {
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
                        add.uri = host.getString(R.string.uri_fake)
                        mSearchTopics.add(add)
                    }
                    mSearchAdapter.setKeyword(keyword)
                    mSearchAdapter.notifyDataSetChanged()
                    refresh.finishRefresh()
                    refresh.finishLoadMore()
                    refresh.setNoMoreData(more <= 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    refresh.finishRefresh(false)
                    // Failure keeps the list and mSearchPage unchanged, so the next load-more asks
                    // for the same page.
                    refresh.finishLoadMore(false)
                    ToastUtils.showLongCenterToast(host, msg)
                }
            })
    }
}
