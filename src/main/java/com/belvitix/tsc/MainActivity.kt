/*
 * Hosts the app's four main tabs in a ViewPager that the user cannot swipe, so the bottom bar is
 * the only way to switch pages. The fragments list and the titles list are matched by index, and
 * that index is the bar position. A tap on the bar moves the pager to the same index and asks that
 * page to reload. switchTab lets other screens select a tab through the bar itself. The category
 * getters pass through to the copywriting page, which is the same instance that sits in tab 1.
 */
package com.belvitix.tsc

import androidx.fragment.app.Fragment
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.fragment.CopywritingFragment
import com.belvitix.tsc.fragment.HomeFragment
import com.belvitix.tsc.fragment.HomeRecoSynthFragment
import com.belvitix.tsc.fragment.MineFragment
import com.belvitix.tsc.tools.MyFragmentPagerAdapter
import com.belvitix.tsc.view.NoScrollViewPager
import com.belvitix.video.base.BaseActivity

/**
 * 主界面：底部四个标签页 首页 / 文案 / 素材 / 我的
 */
class MainActivity : BaseActivity() {

    private lateinit var mViewPager: NoScrollViewPager
    private lateinit var bottomNavigationBar: BottomNavigationBar
    /**
     * Pager pages in bar order: the index into this list is the position that onTabSelected and
     * switchTab receive.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = arrayListOf("首页", "文案", "素材", "我的")
    /**
     * Kept in a field, not only in the list, so that getCategoryIds and getCategoryTitles can
     * reach this exact instance.
     */
    private val copywritingFragment = CopywritingFragment.newInstance()

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        mViewPager = findViewById<NoScrollViewPager>(R.id.mViewPager)!!
        bottomNavigationBar = findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)!!
        // Tab order is what switchTab's callers count on: 1 copywriting, 2 materials (goods).
        fragments.add(HomeRecoSynthFragment.newInstance())
        fragments.add(copywritingFragment)
        fragments.add(HomeFragment.newInstance())
        fragments.add(MineFragment())
        mViewPager.adapter = MyFragmentPagerAdapter(supportFragmentManager, titles, fragments)
        // Every tab stays alive, so switching back shows it as it was left.
        mViewPager.offscreenPageLimit = fragments.size - 1
        bottomNavigationBar
            .setMode(BottomNavigationBar.MODE_FIXED)
            .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            .setInActiveColor(R.color.them_gray_tab)
            .addItem(BottomNavigationItem(android.R.drawable.ic_menu_today, titles[0]))
            .addItem(BottomNavigationItem(android.R.drawable.ic_menu_edit, titles[1]))
            .addItem(BottomNavigationItem(android.R.drawable.ic_menu_gallery, titles[2]))
            .addItem(BottomNavigationItem(android.R.drawable.ic_menu_myplaces, titles[3]))
            .setFirstSelectedPosition(0)
            .initialise()
    }

    override fun initListeners() {
        bottomNavigationBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // Passing false jumps straight to the page with no scroll animation through the
                // pages in between.
                mViewPager.setCurrentItem(position, false)
                (fragments[position] as? BaseFragment)?.onReload()
            }

            override fun onTabUnselected(position: Int) {
            }

            override fun onTabReselected(position: Int) {
            }
        })
    }

    /**
     * Selects a bottom tab as a tap on it would, so bar and page stay in step.
     */
    fun switchTab(position: Int) {
        bottomNavigationBar.selectTab(position)
    }

    /**
     * Returns the copywriting fragment's own categoryIds as they stand when called, so the result
     * depends on what that fragment has loaded by then.
     */
    fun getCategoryIds(): ArrayList<Int> {
        return copywritingFragment.categoryIds
    }

    fun getCategoryTitles(): ArrayList<String> {
        return copywritingFragment.categoryTitles
    }
}
