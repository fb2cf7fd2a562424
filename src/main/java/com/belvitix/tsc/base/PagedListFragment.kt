/*
 * Makes one paged list that subclasses plug into. They supply the request, how to read rows and
 * the remaining count from a reply, optional leading rows and a state value. loadPage sends the
 * call with the stored token and applies the reply to mList and mAdapter. Page 1 replaces the
 * list, later pages append, and every reply stops the refresh layout's spinners.
 */
package com.belvitix.tsc.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * A page listing the rows of one paged call (signed-in users, unless [signedInOnly] is false): page 1 each
 * time it shows or its host shows it again (onReload) and when pulled down, the next page when pulled up. The
 * view holds a SmartRefreshLayout R.id.refreshLayout; the subclass sets mAdapter.
 */
abstract class PagedListFragment<T, B> : BaseFragment() {
    protected val mList = ArrayList<T>()
    protected var mAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Holds the page of the last reply applied, and load-more asks for the next one. It changes
     * only on success, so a failed load-more retries the same page.
     */
    private var mPageNo = 1

    /** The call for a page. */
    protected abstract fun request(token: String, pageNo: Int): LiveData<Response<B>>

    /** The rows a reply holds, and how many follow. */
    protected abstract fun rows(data: B): List<T>

    /**
     * When this is zero or less, or the reply has no data, load-more is switched off.
     */
    protected abstract fun more(data: B): Int

    /** Rows that open the list, before the first page's (none). */
    protected open fun firstRows(): List<T> = emptyList()

    protected open val signedInOnly = true

    /** A reply counts only while this is what it was when asked (MineCopywritingFragment's chosen button). */
    protected open fun state(): Int = 0

    override fun initViews() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { loadPage(1) }
        refreshLayout.setOnLoadMoreListener { loadPage(mPageNo + 1) }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1, so coming back to the page drops any pages loaded beyond
        // the first.
        loadPage(1)
    }

    override fun onReload() = loadPage(1)

    protected fun loadPage(pageNo: Int) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Signed out: the spinners stop and the list stays as it was.
        if (signedInOnly && !AuthorityUtil.isLoggedIn()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        // Captured when the request is made. For example, if the state moves from 0 to 1 while
        // page 1 for 0 is loading, that reply only stops the spinners.
        val state = state()
        request(SpUtil.getString("TAG_TOKEN", ""), pageNo)
            .observe(viewLifecycleOwner, object : ApiObserver<B>() {
                override fun onSuccess(response: Response<B>) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    if (state != state()) return
                    if (pageNo == 1) {
                        // Page 1 rebuilds the list with firstRows first, then the reply's rows;
                        // two fixed rows plus 10 fetched rows give 12.
                        mList.clear()
                        mList.addAll(firstRows())
                    }
                    mPageNo = pageNo
                    response.data?.let { mList.addAll(rows(it)) }
                    // The subclass must set mAdapter before any reply arrives, or this throws.
                    mAdapter!!.notifyDataSetChanged()
                    // A reply with no data counts as 0, which shows that there is no more data.
                    refreshLayout.setNoMoreData((response.data?.let { more(it) } ?: 0) <= 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    // false marks the refresh or load as failed; the list and the page number are
                    // unchanged.
                    refreshLayout.finishRefresh(false)
                    refreshLayout.finishLoadMore(false)
                    ToastUtils.showLongCenterToast(context, msg)
                }
            })
    }
}

/** The page with its tab title as argument "name", as the mine tab makes its pages. */
fun <F : Fragment> F.named(name: String): F {
    // Replaces any arguments already set and returns the same fragment for chaining.
    arguments = Bundle().apply { putString("name", name) }
    return this
}
