/*
 * Lists, 20 to a page, the greetings the server holds for the host editor's category name, one per
 * row. A tap passes the row's name to GreetingEditActivity.setWords, which stores it as the card's
 * words and redraws. The overrides request, rows and more supply, for each page, the call, its
 * rows and the has-more flag.
 */
package com.belvitix.tsc.activity.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvitix.tsc.adapter.GreetingCopywritingListQuickAdapter
import com.belvitix.tsc.base.PagedListFragment
import com.belvitix.tsc.databinding.FragmentGreetingCopywritingBinding
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GreetingCopywritingBean
import com.solvatec.net.Bean.GreetingCopywritingItem

/** The card's words page: the greetings of the card's category; a tap puts them on the card. */
class GreetingCopywritingFragment : PagedListFragment<GreetingCopywritingItem, GreetingCopywritingBean>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGreetingCopywritingBinding.inflate(inflater, container, false).root

    override fun initView() {
        val adapter = GreetingCopywritingListQuickAdapter(context, mList)
        mAdapter = adapter
        // Binds to the view that already exists, so this relies on initView running after
        // onCreateView; the adapter is built on mList and also kept as mAdapter.
        GreetingEditActivity.grid(FragmentGreetingCopywritingBinding.bind(requireView()).rvGreetingCprt, adapter, 1) {
            (requireActivity() as GreetingEditActivity).setWords(it.name)
        }
    }

    /**
     * The category is the host's cateName, read at each call, with 20 rows a page.
     */
    override fun request(token: String, pageNo: Int) =
        ApiRequests.getGreetingCopywritingList(token, (requireActivity() as GreetingEditActivity).cateName, pageNo, 20)

    /**
     * A response with no list gives no rows instead of null.
     */
    override fun rows(data: GreetingCopywritingBean): List<GreetingCopywritingItem> = data.list.orEmpty()

    override fun more(data: GreetingCopywritingBean) = data.more
}
