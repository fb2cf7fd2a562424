/*
 * Builds the search start page from three parts: words from the saved history, hot words from the
 * server, and a short list of related topics. initView sets up the topic list and the clear and
 * "more" buttons. initData shows the history through reload, then starts the hot-word and
 * related-topic requests, and each one hides its section when it fails or comes back empty.
 * Tapping any word calls search, which hands the word to the host CopywritingSearchActivity to
 * save it and show results. Only the history is read locally, from a private SharedPreferences
 * entry.
 */
package com.belvitix.tsc.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity
import com.belvitix.tsc.activity.copywriting.CopywritingSearchActivity
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity
import com.belvitix.tsc.adapter.TopicRecomListQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.view.FlowLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * The search screen before anything is typed: this device's search history (newest first, the
 * list CopywritingSearchActivity.saveSearchHistory writes), the words searched most often, and
 * topics that match earlier searches. A word searches at once; a topic opens its page.
 */
class CopywritingSearchWordsFragment : BaseFragment() {

    private val topics = ArrayList<CopywritingTopicItem>()
    private var topicsAdapter: TopicRecomListQuickAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_copywriting_search_words, container, false)

    override fun initView() {
        val view = requireView()
        topicsAdapter = TopicRecomListQuickAdapter(context, topics, 1)
        view.findViewById<RecyclerView>(R.id.rvTopics).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = topicsAdapter
        }
        topicsAdapter!!.setOnItemClickListener { _, _, position ->
            val t = topics[position]
            CopywritingTopicActivity.start(requireContext(), t.id, t.name, t.uri ?: "", t.view_times, false)
        }
        val clear = View.OnClickListener {
            // commit writes the removal before showHistory reads the entry again, so the history
            // section is hidden right away.
            history().edit().remove(HISTORY_KEY).commit()
            showHistory()
        }
        // The icon and its text label share one handler, so both clear the history.
        view.findViewById<View>(R.id.clearHistory).setOnClickListener(clear)
        view.findViewById<View>(R.id.tv_clearHistory).setOnClickListener(clear)
        val more = View.OnClickListener { startActivity(Intent(context, CheckCopywritingTopicActivity::class.java)) }
        view.findViewById<View>(R.id.topicsMore).setOnClickListener(more)
        view.findViewById<View>(R.id.tv_topicCheck).setOnClickListener(more)
    }

    override fun initData() {
        reload()
        ApiRequests.getHotCopywritingSearchWords().observe(viewLifecycleOwner, object : ApiObserver<List<String>>() {
            override fun onSuccess(response: Response<List<String>>) {
                val words = response.data ?: emptyList()
                // If the view is gone when the answer arrives, there is nowhere to put the words,
                // so they are dropped.
                val view = view ?: return
                view.findViewById<View>(R.id.hotword).visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
                fillWords(view.findViewById(R.id.recomend), words)
            }

            override fun onFailure(code: Int, msg: String?) {
                view?.findViewById<View>(R.id.hotword)?.visibility = View.GONE
            }
        })
        ApiRequests.getSearchRelatedTopics(SpUtil.getString("TAG_TOKEN", ""), 1, 1, 5)
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    // Clearing first means each answer replaces the topics instead of adding to
                    // them.
                    topics.clear()
                    response.data?.list?.let { topics.addAll(it) }
                    topicsAdapter?.notifyDataSetChanged()
                    view?.findViewById<View>(R.id.relatedTitle)?.visibility =
                        if (topics.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFailure(code: Int, msg: String?) {
                    view?.findViewById<View>(R.id.relatedTitle)?.visibility = View.GONE
                }
            })
    }

    /** Shows the history again (after a search added a word). */
    fun reload() {
        // Does nothing while there is no view, because showHistory calls requireView.
        if (view != null) showHistory()
    }

    private fun history() =
        requireContext().getSharedPreferences(HISTORY_FILE, Context.MODE_PRIVATE)

    private fun showHistory() {
        // Splits the stored string on commas and drops blank pieces. An empty or missing entry
        // gives no words, and "a,,b" gives a and b.
        val words = (history().getString(HISTORY_KEY, "") ?: "").split(",").filter { it.isNotBlank() }
        val view = requireView()
        view.findViewById<View>(R.id.histoyword).visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
        fillWords(view.findViewById(R.id.history), words)
    }

    private fun fillWords(layout: FlowLayout, words: List<String>) {
        // Removes the old tags first, so refilling a layout never shows a word twice.
        layout.removeAllViews()
        for (word in words) {
            // Inflating against the layout gives the tag its layout params; it is added by hand on
            // the next lines.
            val tag = LayoutInflater.from(context).inflate(R.layout.search_label_tv, layout, false) as TextView
            tag.text = word
            tag.setOnClickListener { search(word) }
            layout.addView(tag)
        }
    }

    private fun search(word: String) {
        // Outside CopywritingSearchActivity a tapped word does nothing.
        val host = activity as? CopywritingSearchActivity ?: return
        // The word is saved and the history redrawn before results are shown, so it already
        // appears in the history list.
        host.saveSearchHistory(word)
        reload()
        host.showSearchResult(word)
    }

    companion object {
        /** Where CopywritingSearchActivity keeps the history: one comma-separated entry. */
        private const val HISTORY_FILE = "preCpyrtSearchHistory"
        private const val HISTORY_KEY = "cpyrtSearchHistory"

        @JvmStatic
        fun newInstance() = CopywritingSearchWordsFragment()
    }
}
