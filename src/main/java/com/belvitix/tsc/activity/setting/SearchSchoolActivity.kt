/*
 * Searches schools by keyword as the user types and returns the one tapped. Every text change
 * calls search, which records mKeyword and then either clears the list or loads page 1.
 * Pull-to-refresh repeats the search with the current keyword, and load-more asks for the page
 * after mPageNo. loadPage remembers the keyword it sent and drops replies that no longer match
 * mKeyword. So only results for the current keyword reach mList and mPageNo.
 */
package com.belvitix.tsc.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.SchoolListQuickAdapter
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.SchoolBean
import com.solvatec.net.Bean.SchoolItemBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * School search for the profile (ProfileActivity, request 806): the schools whose name holds the typed
 * keyword, a page at a time; a tap returns the school's name as "school_name".
 */
class SearchSchoolActivity : BaseActivity() {
    /**
     * Backs the adapter directly. Every change is followed by notifyDataSetChanged, and a tap's
     * position indexes this list.
     */
    private val mList = ArrayList<SchoolItemBean>()
    private var mAdapter: SchoolListQuickAdapter? = null
    private var mKeyword = ""
    /**
     * The last page that arrived for mKeyword. It changes only on a successful reply for the
     * current keyword, so a failed load-more asks for the same page again.
     */
    private var mPageNo = 1
    private val pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_school_search

    override fun initViews() {
        findViewById<TextView>(R.id.viewSchoolSearchTitle).text = "选择学校"
        val rv = findViewById<RecyclerView>(R.id.viewRecyclerView_school)
        rv.layoutManager = LinearLayoutManager(this)
        mAdapter = SchoolListQuickAdapter(this, mList)
        rv.adapter = mAdapter
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imSchoolSearchBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.searchCancelBtn).setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.input_keyword)
        findViewById<ImageView>(R.id.clearBtn).setOnClickListener { input.setText("") }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so " abc " and "abc" search for the same keyword.
                search(s.toString().trim())
            }
        })
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout_school)
        refreshLayout.setOnRefreshListener { search(mKeyword) }
        refreshLayout.setOnLoadMoreListener { loadPage(mPageNo + 1) }
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("school_name", mList[position].name)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /** A new keyword starts again from page 1; an empty one clears the list. */
    private fun search(keyword: String) {
        mKeyword = keyword
        // The clear button is visible only while there is a keyword.
        findViewById<ImageView>(R.id.clearBtn).visibility = if (keyword == "") View.GONE else View.VISIBLE
        // An empty keyword sends no request. Because mKeyword now holds it, any reply still on its
        // way for the old keyword is dropped.
        if (keyword == "") {
            mList.clear()
            mAdapter!!.notifyDataSetChanged()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout_school).finishRefresh()
            return
        }
        loadPage(1)
    }

    private fun loadPage(pageNo: Int) {
        // The keyword is captured when the request is sent and compared with mKeyword when the
        // reply arrives. For example, typing "ab" and then "abc" sends two requests; if the "ab"
        // reply comes last, it is discarded.
        val keyword = mKeyword
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout_school)
        ApiRequests.getSchoolSearchList(SpUtil.getString("TAG_TOKEN", ""), keyword, pageNo, pageSize)
            .observe(this, object : ApiObserver<SchoolBean>() {
                override fun onSuccess(response: Response<SchoolBean>) {
                    // Both indicators stop on every reply, before the keyword check.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // A reply to an older keyword is dropped.
                    if (keyword != mKeyword) return
                    // Page 1 replaces the list and later pages append to it.
                    if (pageNo == 1) mList.clear()
                    mPageNo = pageNo
                    response.data?.list?.let { mList.addAll(it) }
                    mAdapter!!.notifyDataSetChanged()
                    // Load-more is turned off when data is missing or more is 0 or less.
                    refreshLayout.setNoMoreData((response.data?.more ?: 0) <= 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    // The false arguments mark the attempt as failed; the list and mPageNo stay as
                    // they were.
                    refreshLayout.finishRefresh(false)
                    refreshLayout.finishLoadMore(false)
                    ToastUtils.showLongCenterToast(this@SearchSchoolActivity, msg)
                }
            })
    }
}
