/*
 * Loads the category list once, then builds one GreetingTemplateFragment per category into the
 * pager, with tab titles taken from the same list. Until the list arrives, the pager has no
 * adapter. categories keeps the pages' order, so the pager's current position picks the category
 * that the toolbar menu passes to GreetingTemplateAddActivity. A failed load only shows the
 * server's message.
 */
package com.belvitix.tsc.activity.greeting

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.GreetingVP2FragmentAdapter
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GreetingCateItemBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * The greeting-card templates, one tab per category (GreetingTemplateFragment): the app's and the user's own. A
 * template opens in GreetingEditActivity; the toolbar's "制作模板" makes a new one for the category shown (GreetingTemplateAddActivity).
 */
class GreetingMainActivity : BaseActivity() {
    /**
     * In the same order as the pager's pages, and refilled by each successful load.
     */
    private val categories = ArrayList<GreetingCateItemBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_greeting_main

    override fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_greetingTemplateActivity)
        toolbar.title = "问候卡片"
        // Adds a menu item titled MENU_ADD_TEMPLATE; returning true marks the click as handled.
        toolbar.menu.add(MENU_ADD_TEMPLATE).setOnMenuItemClickListener {
            openTemplateAdd()
            true
        }
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener { finish() }
    }

    override fun initData() {
        ApiRequests.getGreetingCatelist().observe(this, object : ApiObserver<List<GreetingCateItemBean>>() {
            override fun onSuccess(response: Response<List<GreetingCateItemBean>>) {
                categories.clear()
                // A null data gives an empty pager.
                categories.addAll(response.data.orEmpty())
                val pager = findViewById<ViewPager2>(R.id.vp_greetingTemplate)
                pager.adapter = GreetingVP2FragmentAdapter(supportFragmentManager, lifecycle,
                    categories.map { GreetingTemplateFragment.newInstance(it) })
                TabLayoutMediator(findViewById<TabLayout>(R.id.vt_greetingCate), pager) { tab, position ->
                    tab.text = categories[position].name
                }.attach()
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@GreetingMainActivity, msg)
            }
        })
    }

    /**
     * Null before the list arrives or when it is empty, so the menu tap does nothing in those
     * cases.
     */
    private fun currentCategory(): GreetingCateItemBean? =
        categories.getOrNull(findViewById<ViewPager2>(R.id.vp_greetingTemplate).currentItem)

    private fun openTemplateAdd() {
        val category = currentCategory() ?: return
        val intent = Intent(this, GreetingTemplateAddActivity::class.java)
        // These extra names are the ones GreetingEditActivity.initViews reads.
        intent.putExtra("cate_name", category.name)
        intent.putExtra("cate_id", category.id)
        startActivity(intent)
    }

    companion object {
        const val MENU_ADD_TEMPLATE = "制作模板"
    }
}
