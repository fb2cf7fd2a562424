/*
 * Shows the result tabs for one search word on a ViewPager2 and a TabLayout. Each showPages call
 * detaches the old tab mediator, raises generation and sets a new adapter whose item ids carry
 * that generation, so pages made for the previous word are dropped, not reused. setWord calls
 * showPages when a view exists; otherwise onViewCreated calls it with the stored word.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belvitix.tsc.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * What a search found, in tabs: copywritings, topics and materials holding the word. A new word
 * replaces every tab's page.
 */
class CopywritingSearchResultFragment : Fragment() {

    private var word = ""
    /**
     * Rises with every shown word; combined with a position it gives item ids that are unique
     * across words.
     */
    private var generation = 0L
    private var mediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        word = arguments?.getString(ARG_WORD, "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_copywriting_search_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPages()
    }

    /** Searches another word. */
    fun setWord(newWord: String) {
        word = newWord
        if (view != null) showPages()
    }

    private fun showPages() {
        val pager = requireView().findViewById<ViewPager2>(R.id.resultVp2)
        // The old mediator is detached before a new one attaches to the same tabs and pager.
        mediator?.detach()
        generation++
        pager.adapter = ResultPages(word, generation)
        // Titles come from TITLES by position, in the same order as the pages from createFragment.
        mediator = TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.resultTl), pager) { tab, position ->
            tab.text = TITLES[position]
        }
        mediator!!.attach()
    }

    override fun onDestroyView() {
        // Detached here so the mediator keeps no hold on the destroyed views; a new view attaches
        // a fresh one in showPages.
        mediator?.detach()
        mediator = null
        super.onDestroyView()
    }

    /** The pages of one word; their ids carry the word's generation so a new word gets new pages. */
    private inner class ResultPages(private val word: String, private val generation: Long) :
        FragmentStateAdapter(this) {
        override fun getItemCount(): Int = TITLES.size

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> CopywritingSearchResultXFragment.newInstance(word, 0)
            1 -> CopywritingSearchResultTopicFragment.newInstance(word)
            else -> CopywritingSearchResultGoodsFragment.newInstance(word)
        }

        /**
         * For example, generation 2 with three tabs gives ids 6, 7 and 8; the next word's
         * generation 3 gives 9 to 11.
         */
        override fun getItemId(position: Int): Long = generation * TITLES.size + position

        /**
         * Integer division maps an id back to its generation (7 / 3 = 2), so only ids of the
         * current word count as contained and older pages are removed.
         */
        override fun containsItem(itemId: Long): Boolean = itemId / TITLES.size == generation
    }

    companion object {
        private const val ARG_WORD = "word"
        private val TITLES = listOf("文案", "专题", "素材")

        @JvmStatic
        fun newInstance(word: String) = CopywritingSearchResultFragment().apply {
            arguments = Bundle().apply { putString(ARG_WORD, word) }
        }
    }
}
