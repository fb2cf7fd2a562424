/*
 * Shows search results as a tab strip over a ViewPager of child pages, with one title per page.
 * Once the view exists, a request for top goods categories runs; on success the title and page
 * lists are rebuilt in matching order, wrapped in a new pager adapter and bound to the TabLayout,
 * and then the selected tab is restyled. A tab listener puts a bold indicator view on each newly
 * selected tab and removes it from the tab being left. The background path given to newInstance
 * reaches every child page through mViewBgPath.
 */
package com.belvitix.tsc.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solvatec.net.Bean.GoodsBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.MyFragmentPagerAdapter
import com.belvitix.video.base.App
import com.solvatec.net.ApiRequests
import kotlinx.android.synthetic.main.fragment_search_result.*

class SearchResultFragment : Fragment() {

    // Background path read from the "param1" argument in onCreate, or empty when absent, and
    // handed to every child page.
    private var mViewBgPath = ""

    // 滑动列表
    private val topListTiles = ArrayList<String>()
    // Pages kept index-aligned with topListTiles, so the title at position n labels the page at
    // position n.
    private val fragments = ArrayList<Fragment>()
    // Replaced by a fresh adapter on each successful load.
    private var adapter: MyFragmentPagerAdapter? = null

    private fun setupViews() {
        loadSearchResults()
        setupTabListener()
    }

    private fun loadSearchResults() {
        // Observed with viewLifecycleOwner, so the callbacks only run while this fragment's view
        // is alive.
        ApiRequests.getGoodsTopCategoryList2()
            .observe(viewLifecycleOwner, object : ApiObserver<List<GoodsBean>>() {
                override fun onSuccess(response: Response<List<GoodsBean>>) {
                    val app = activity?.application as App
                    // Both lists are cleared first so that a repeated success does not append
                    // duplicate pages.
                    topListTiles.clear()
                    fragments.clear()
                    topListTiles.add("综合")
                    fragments.add(
                        GoodsSearchResultSynthFragment.newInstance(
                            mViewBgPath,
                            1
                        )
                    )
                    // Page order is the synthesis page, one page per category, the topic page,
                    // then the related-copy page; three categories give six pages.
                    val goodsTopCategoryList = response.data as List<GoodsBean>
                    for (i in goodsTopCategoryList.indices) {
                        topListTiles.add(goodsTopCategoryList[i].name)
                        searchTabLayout.addTab(
                            searchTabLayout.newTab()
                                .setText(topListTiles[i])
                        )
                        fragments.add(
                            GoodsResultFragment.newInstance(
                                goodsTopCategoryList[i].id,
                                1,
                                mViewBgPath,
                                1
                            )
                        )
                    }
                    topListTiles.add("文案专题")
                    fragments.add(
                        CopywritingSearchResultTopicFragment.newInstance(
                            mViewBgPath
                        )
                    )
                    topListTiles.add("相关文案")
                    fragments.add(
                        CopywritingSearchResultXFragment.newInstance(
                            mViewBgPath, 0
                        )
                    )
                    adapter =
                        MyFragmentPagerAdapter(
                            childFragmentManager,
                            topListTiles,
                            fragments
                        )
                    // setupWithViewPager rebuilds the tabs from the adapter, so refreshSelectedTab
                    // must run after it to style a tab that already exists.
                    searchViewPager.adapter = adapter
                    searchTabLayout.setupWithViewPager(searchViewPager)
                    refreshSelectedTab()
                }

                override fun onFailure(
                    code: Int,
                    msg: String?
                ) {
                    // Any failure only shows the server message in a toast, and the pager stays as
                    // it was.
                    ToastUtils.showLongCenterToast(
                        activity,
                        msg
                    )
                }
            })
    }

    private fun setupTabListener() {
        searchTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clearing the custom view returns the tab to its default TabLayout rendering, so
                // only the selected tab keeps the indicator layout.
                tab.customView = null
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val app = activity?.application as App
                setTabIndicatorView(
                    tab,
                    resources.getColor(R.color.black)
                )
            }

        })
    }

    // set tab textView
    fun setTabTextView(
        tab: TabLayout.Tab?,
        color: Int
    ) {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        val tabTextView =
            LayoutInflater.from(context).inflate(R.layout.item_tab_text, null) as TextView
        tabTextView.setTextSize(17f)
        // With a null tab the inflated view is simply dropped.
        tab?.apply {
            tabTextView.text = tab.text
            tabTextView.setTextColor(color)
            tabTextView.typeface = Typeface.DEFAULT_BOLD
            tab.customView = null
            tab.customView = tabTextView
        }
    }

    // set tab indicator view
    fun setTabIndicatorView(
        tab: TabLayout.Tab?,
        color: Int
    ) {
        val tabView =
            LayoutInflater.from(context).inflate(R.layout.item_tab_text_indicator, null) as RelativeLayout
        // The indicator layout must contain a TextView with id tabName, or the cast here fails.
        val tabName: TextView = tabView.findViewById(R.id.tabName)
        tabName.setTextSize(17f)
        tab?.apply {
            tabName.text = tab.text
            tabName.setTextColor(color)
            tabName.typeface = Typeface.DEFAULT_BOLD
            tab.customView = null
            tab.customView = tabView
        }
    }

    fun refreshSelectedTab() {
        val app = activity?.application as App
        // When no tab is selected this position is -1, and getTabAt then returns null, so no tab
        // is restyled.
        val currentPosition = searchTabLayout.selectedTabPosition
        val selectedTab = searchTabLayout.getTabAt(currentPosition)
        searchTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorAccent))
        setTabIndicatorView(
            selectedTab,
            resources.getColor(R.color.black)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty path when the key is missing.
            mViewBgPath = it.getString("param1", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_search_result,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Runs here rather than in onCreateView because the synthetic view properties need the
        // inflated view.
        setupViews()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            param1: String
        ) =
            SearchResultFragment().apply {
                // Stores the path under "param1", the same key that onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }
}
