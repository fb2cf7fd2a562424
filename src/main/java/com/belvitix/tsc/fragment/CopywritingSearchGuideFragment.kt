/*
 * Shows search suggestions in a bare RecyclerView: records from the backend that match the current
 * keyword. setKeyword stores the new word and reloads when a view exists. A reply is applied only
 * if the keyword is unchanged since the request, so replies arriving out of order cannot replace
 * newer suggestions. A tap saves that word to history and shows its results through the host
 * CopywritingSearchActivity.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.activity.copywriting.CopywritingSearchActivity
import com.belvitix.tsc.adapter.SearchRecordListQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.SpUtil
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.SearchRecordItem
import com.solvatec.net.Bean.SearchRecordsBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * While a word is being typed: earlier searches that hold it, the most frequent first, with the
 * typed part marked. A tap searches that word.
 */
class CopywritingSearchGuideFragment : BaseFragment() {

    private var keyword = ""
    private val records = ArrayList<SearchRecordItem>()
    private var adapter: SearchRecordListQuickAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments give the first keyword; initData loads it once the view is made.
        keyword = arguments?.getString(ARG_KEYWORD, "") ?: ""
    }

    // this panel has no layout of its own: one list fills it
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun initView() {
        // The adapter shares records, which is changed in place and followed by
        // notifyDataSetChanged.
        adapter = SearchRecordListQuickAdapter(context, records)
        (requireView() as RecyclerView).adapter = adapter
        adapter!!.setOnItemClickListener { _, _, position ->
            val word = records[position].keyword
            // Outside CopywritingSearchActivity a tap does nothing; history is saved before the
            // results are shown.
            val host = activity as? CopywritingSearchActivity ?: return@setOnItemClickListener
            host.saveSearchHistory(word)
            host.showSearchResult(word)
        }
    }

    override fun initData() {
        load()
    }

    /** Shows the records for a new typed word. */
    fun setKeyword(word: String) {
        keyword = word
        // Before the view exists, only the word is stored. load observes with viewLifecycleOwner,
        // which needs a view, and initData loads the stored word later.
        if (view != null) load()
    }

    private fun load() {
        val word = keyword
        adapter?.setKeyword(word)
        // Asks for page 1 and 10 records with the stored token; the other arguments are passed as
        // they stand.
        ApiRequests.getSearchRecordList(SpUtil.getString("TAG_TOKEN", ""), 1, word, 1, 10)
            .observe(viewLifecycleOwner, object : ApiObserver<SearchRecordsBean>() {
                override fun onSuccess(response: Response<SearchRecordsBean>) {
                    if (word != keyword) return // a later word is on its way
                    records.clear()
                    response.data?.list?.let { records.addAll(it) }
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure(code: Int, msg: String?) {
                    // A failure for the current word empties the list instead of leaving
                    // suggestions for an older word.
                    if (word != keyword) return
                    records.clear()
                    adapter?.notifyDataSetChanged()
                }
            })
    }

    companion object {
        private const val ARG_KEYWORD = "keyword"

        @JvmStatic
        fun newInstance(keyword: String) = CopywritingSearchGuideFragment().apply {
            arguments = Bundle().apply { putString(ARG_KEYWORD, keyword) }
        }
    }
}
