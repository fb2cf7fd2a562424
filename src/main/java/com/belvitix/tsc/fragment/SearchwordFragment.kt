/*
 * Builds the search word page from two sources: the comma-separated history in shared preferences,
 * read again by showHistory, and the hot words from getHotSearch2. Both go through fill, which
 * turns each word into a label in a FlowLayout. A tap hands the word to the hosting
 * GoodsSearchActivity, which saves it and searches. binding exists only between onCreateView and
 * onDestroyView, and every path that can run later checks it for null.
 */
package com.belvitix.tsc.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.goods.GoodsSearchActivity
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.databinding.FragmentSearchwordBinding
import com.belvitix.tsc.view.FlowLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 素材搜索的搜索词页：搜索历史（GoodsSearchActivity 保存的）与热门搜索词，点一个词即搜索。
 * 素材搜索没有相关话题，话题部分不显示。
 */
class SearchwordFragment : BaseFragment() {

    private var binding: FragmentSearchwordBinding? = null

    companion object {
        // GoodsSearchActivity 保存搜索历史的位置：逗号分隔，新的在前
        private const val PREFS = "pre_search_history"
        private const val HISTORY = "search_history"

        @JvmStatic
        fun newInstance(type: Int): SearchwordFragment {
            return SearchwordFragment().apply {
                arguments = Bundle().apply { putInt("type", type) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchwordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here, because onCreateView has just set it.
        val binding = binding!!
        binding.historyTitle.text = "搜索历史"
        for (v in listOf(binding.relatedTitle, binding.topicsList, binding.topicsMoreIcon, binding.topicCheckText)) {
            v.visibility = View.GONE
        }
        // Clearing removes the key outright. showHistory then finds no words and hides the whole
        // history section.
        val clear = View.OnClickListener {
            prefs().edit().remove(HISTORY).apply()
            showHistory()
        }
        binding.clearHistoryIcon.setOnClickListener(clear)
        binding.clearHistoryText.setOnClickListener(clear)
        showHistory()

        // Hot words load once per view; a failed request leaves the recommended flow empty.
        ApiRequests.getHotSearch2().observe(viewLifecycleOwner, object : ApiObserver<List<String>>() {
            override fun onSuccess(response: Response<List<String>>) {
                // binding may be null again by the time the reply arrives.
                val flow = this@SearchwordFragment.binding?.recommendFlow ?: return
                fill(flow, response.data ?: emptyList())
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    private fun prefs() = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun showHistory() {
        val binding = binding ?: return
        // Splits on commas and drops blank pieces: "猫,,狗," gives ["猫", "狗"].
        val words = prefs().getString(HISTORY, "")!!.split(",").filter { it.isNotBlank() }
        fill(binding.historyFlow, words)
        // The title, the words and both clear controls hide together when there is no history and
        // show together when there is.
        val shown = if (words.isEmpty()) View.GONE else View.VISIBLE
        for (v in listOf(binding.historyTitle, binding.historyFlow, binding.clearHistoryIcon, binding.clearHistoryText)) {
            v.visibility = shown
        }
    }

    private fun fill(flow: FlowLayout, words: List<String>) {
        // Old labels are removed first, so refilling never doubles the words.
        flow.removeAllViews()
        for (word in words) {
            // Inflated against flow without attaching, so the label gets the flow's layout params
            // before addView.
            val label = layoutInflater.inflate(R.layout.search_label_tv, flow, false) as TextView
            label.text = word
            label.setOnClickListener {
                (activity as? GoodsSearchActivity)?.apply {
                    // The word is saved before the results are shown.
                    saveSearchHistory(word)
                    showSearchResult(word)
                }
            }
            flow.addView(label)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree is not held after destruction, and so the null checks above can
        // tell the view is gone.
        binding = null
    }
}
