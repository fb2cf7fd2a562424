/*
 * Shows a portrait screen for choosing a user to @-mention, with two paged lists: recommended
 * users while the keyword box is empty, and search results while it holds text. Each list has its
 * own items, adapter, page counter and refresh layout. A shared PageObserver fills a list one page
 * at a time and stores the next page number to request. Typing restarts the search at page 1, and
 * tapping any row returns that user as the activity result and closes the screen.
 */
package com.belvitix.tsc.activity.copywriting

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.AtSbListQuickAdapter
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.UserAtsbItem
import com.solvatec.net.Bean.UserAtsbListBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * Picks a user to @-mention in a new copywriting: recommended users, or those whose nickname holds
 * the typed text. The pick comes back as at_id and nickname.
 */
class SelectCopywritingAtActivity : BaseActivity() {

    /**
     * Backing lists are handed to the adapters by reference and never reassigned. PageObserver
     * changes them in place and then notifies the adapter.
     */
    private val recomList = ArrayList<UserAtsbItem>()
    private val searchList = ArrayList<UserAtsbItem>()
    private var recomAdapter: AtSbListQuickAdapter? = null
    private var searchAdapter: AtSbListQuickAdapter? = null
    /**
     * Holds the next page to request on load-more, not the last page loaded, because PageObserver
     * stores page + 1 after each success.
     */
    private var recomPage = 1
    private var searchPage = 1
    /**
     * Trimmed text of the keyword box; empty means the recommended list is showing. Search
     * responses are compared against it to drop stale answers.
     */
    private var keyword = ""
    private val pageSize = 20

    override fun getLayoutId(): Int = R.layout.activity_copywriting_at_select

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }

    override fun initViews() {
        findViewById<TextView>(R.id.viewHeaderSelectTitle).text = "选择要@的人"
        recomAdapter = AtSbListQuickAdapter(this, recomList)
        searchAdapter = AtSbListQuickAdapter(this, searchList)
        findViewById<RecyclerView>(R.id.rv_atRecom).apply {
            layoutManager = LinearLayoutManager(this@SelectCopywritingAtActivity)
            adapter = recomAdapter
        }
        findViewById<RecyclerView>(R.id.rv_atSearch).apply {
            layoutManager = LinearLayoutManager(this@SelectCopywritingAtActivity)
            adapter = searchAdapter
        }
        // Positions index straight into the backing lists. They stay in step with the adapters
        // because every change is followed by notifyDataSetChanged.
        recomAdapter!!.setOnItemClickListener { _, _, position -> pick(recomList[position]) }
        searchAdapter!!.setOnItemClickListener { _, _, position -> pick(searchList[position]) }
        showSearch(false)
    }

    override fun initData() {
        loadRecom(1)
    }

    override fun initListeners() {
        findViewById<View>(R.id.imHeaderSelectBack).setOnClickListener { finish() }
        findViewById<View>(R.id.clearBtn).setOnClickListener {
            findViewById<EditText>(R.id.input_keyword).setText("")
        }
        findViewById<View>(R.id.searchCancelBtn).setOnClickListener {
            // With an empty box, cancel leaves the screen. Otherwise it clears the text, and the
            // watcher then switches back to the recommended list.
            if (keyword.isEmpty()) finish() else findViewById<EditText>(R.id.input_keyword).setText("")
        }
        findViewById<EditText>(R.id.input_keyword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input trims to empty, so it counts as no search and sends no
                // request.
                keyword = s?.toString()?.trim() ?: ""
                showSearch(keyword.isNotEmpty())
                if (keyword.isNotEmpty()) loadSearch(1)
            }
        })
        findViewById<SmartRefreshLayout>(R.id.recomRefreshLayout).apply {
            setOnRefreshListener { loadRecom(1) }
            // Load-more passes recomPage as it is, since it already holds the next page number.
            // Refresh always restarts at 1.
            setOnLoadMoreListener { loadRecom(recomPage) }
        }
        findViewById<SmartRefreshLayout>(R.id.searchRefreshLayout).apply {
            setOnRefreshListener { loadSearch(1) }
            setOnLoadMoreListener { loadSearch(searchPage) }
        }
    }

    private fun showSearch(searching: Boolean) {
        findViewById<View>(R.id.clearBtn).visibility = if (searching) View.VISIBLE else View.GONE
        findViewById<View>(R.id.searchRefreshLayout).visibility = if (searching) View.VISIBLE else View.GONE
        findViewById<View>(R.id.recomRefreshLayout).visibility = if (searching) View.GONE else View.VISIBLE
    }

    private fun loadRecom(page: Int) {
        val refresh = findViewById<SmartRefreshLayout>(R.id.recomRefreshLayout)
        ApiRequests.getUserAtsbRecomList(SpUtil.getString("TAG_TOKEN", ""), page, pageSize)
            .observe(this, PageObserver(page, recomList, recomAdapter!!, refresh) { recomPage = it })
    }

    private fun loadSearch(page: Int) {
        val refresh = findViewById<SmartRefreshLayout>(R.id.searchRefreshLayout)
        // The keyword is copied before the request. When the answer arrives, the observer can then
        // tell whether the user has typed something else since.
        val word = keyword
        searchAdapter!!.setKeyword(word)
        ApiRequests.getUserAtsbSearchList(SpUtil.getString("TAG_TOKEN", ""), word, page, pageSize)
            .observe(this, PageObserver(page, searchList, searchAdapter!!, refresh, word) { searchPage = it })
    }

    /** Puts one page into its list: page 1 replaces, later pages append; hands on the next page number. */
    private inner class PageObserver(
        private val page: Int,
        private val list: ArrayList<UserAtsbItem>,
        private val adapter: AtSbListQuickAdapter,
        private val refresh: SmartRefreshLayout,
        private val word: String? = null,
        private val nextPage: (Int) -> Unit
    ) : ApiObserver<UserAtsbListBean>() {
        /**
         * When word is set (search only) and no longer equals keyword, the whole response is
         * dropped. Example: a slow answer for "ab" cannot overwrite results already asked for
         * "abc".
         */
        override fun onSuccess(response: Response<UserAtsbListBean>) {
            if (word != null && word != keyword) return
            val data = response.data
            // Page 1 replaces the list (first load, pull-to-refresh or a new keyword), and any
            // other page appends. Missing data or a missing list adds nothing, but page 1 still
            // clears.
            if (page == 1) list.clear()
            data?.list?.let { list.addAll(it) }
            adapter.notifyDataSetChanged()
            // Example: after page 1 succeeds, nextPage(2) stores 2, so the next load-more asks for
            // page 2.
            nextPage(page + 1)
            refresh.finishRefresh()
            refresh.finishLoadMore()
            // No more data is flagged when the response has no data or its more value is zero or
            // below, which turns load-more off on that layout.
            refresh.setNoMoreData(data == null || data.more <= 0)
        }

        /**
         * Failure leaves the list and page counter as they were, so a retry asks for the same
         * page. Passing false marks the refresh or load as unsuccessful.
         */
        override fun onFailure(code: Int, msg: String?) {
            refresh.finishRefresh(false)
            refresh.finishLoadMore(false)
            ToastUtils.showLongCenterToast(this@SelectCopywritingAtActivity, msg)
        }
    }

    /**
     * The caller reads the pick in onActivityResult from the extras at_id and nickname.
     */
    private fun pick(user: UserAtsbItem) {
        val data = Intent()
        data.putExtra("at_id", user.id)
        data.putExtra("nickname", user.nickname)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
