/*
 * Shows copywriting categories as tabs over a view pager, and decides whether the add button opens
 * the editor directly or only after an agreement is signed. loadData first restyles the selected
 * tab and then fetches the top-level categories. It takes the id of the top-level category whose
 * name matches a fixed keyword and fetches that category's second-level list. Each entry adds a
 * title, an id and a child fragment to three index-aligned lists, which feed the pager adapter and
 * every editor intent. A successful return from the editor shows a message that closes itself
 * after 2.5 seconds, and each WX_SHARE event on the event bus asks the server to add one free use.
 */
package com.belvitix.tsc.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.AgreementBean
import com.solvatec.net.Bean.CopywritingCategoryBean
import com.solvatec.net.Bean.TimesBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.EventBus
import com.brameza.core.tools.ToastUtils
import com.brameza.core.view.LoadingDialog
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.copywriting.AddCopywritingActivity
import com.belvitix.tsc.activity.copywriting.CopywritingSearchActivity
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity
import com.belvitix.tsc.base.MainFragment
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.MyFragmentPagerAdapter
import com.belvitix.tsc.view.ConfirmAddImagesDialog
import com.belvitix.tsc.tools.SpUtil

class CopywritingFragment : MainFragment() {
    private var adapter: MyFragmentPagerAdapter? = null
    /**
     * fragments, mListTiles and mListIds hold one entry per category at the same index;
     * getViewData swaps all three for new empty lists before each load.
     */
    private var fragments = ArrayList<Fragment>()
    private var mListTiles = arrayListOf<String>()
    private var mListIds = arrayListOf<Int>()

    /**
     * These getters read the field on every access, so a caller that keeps the returned list still
     * holds the old one after getViewData replaces it.
     */
    val categoryIds: ArrayList<Int> get() = mListIds
    val categoryTitles: ArrayList<String> get() = mListTiles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_copywriting, container, false)
    }

    /**
     * Created on the first publish message and reused after that; null until then.
     */
    private var reminder: LoadingDialog? = null

    /**
     * Both calls need the view: observeWxShare binds to viewLifecycleOwner and bindListeners looks
     * views up through requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeWxShare()
        bindListeners()
    }

    /**
     * Each of the three paths that open the editor sends the same extras and request code, so
     * onActivityResult treats their results the same way.
     */
    private fun onAddClick(fragment: CopywritingFragment, view: View) {
        // With full authority the editor opens without any network call.
        if (AuthorityUtil.hasFullAuthority()) {
            val intent = Intent(fragment.context, AddCopywritingActivity::class.java)
            // These are the lists filled by getViewData; before the second-level categories arrive
            // they are empty.
            intent.putIntegerArrayListExtra("cate_ids", fragment.mListIds)
            intent.putStringArrayListExtra("cate_titles", fragment.mListTiles)
            intent.putExtra("topic_name", "")
            // This request code is the one onActivityResult checks before showing the publish
            // message.
            fragment.startActivityForResult(intent, CopywritingTopicActivity.REQUEST_ADD_COPYWRITING)
        } else {
            // Agreement lookup with type 1; the observer is tied to viewLifecycleOwner, so the
            // callbacks are bound to the view's lifetime.
            ApiRequests.getAgreement2(SpUtil.get("TAG_TOKEN", ""), 1).observe(
            fragment.viewLifecycleOwner, object : ApiObserver<AgreementBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(fragment.context,msg)
                }

                override fun onSuccess(response: Response<AgreementBean>?) {
                    if (response != null && response.data != null) {
                        // Any non-zero isSigned counts as signed.
                        if (response.data!!.isSigned != 0) {
                            // Agreement already signed: remember the granted authority and open the editor
                            SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 3)
                            val intent = Intent(fragment.context, AddCopywritingActivity::class.java)
                            intent.putIntegerArrayListExtra("cate_ids", fragment.mListIds)
                            intent.putStringArrayListExtra("cate_titles", fragment.mListTiles)
                            intent.putExtra("topic_name", "")
                            fragment.startActivityForResult(intent, CopywritingTopicActivity.REQUEST_ADD_COPYWRITING)
                        } else {
                            // Shows the agreement title and content; the trailing lambda runs on
                            // confirmation and signs the agreement using its id.
                            ConfirmAddImagesDialog.showConfirmImagesDialog(
                                fragment.requireActivity(), response.data!!.title,
                                response.data!!.content
                            ) {
                                ApiRequests.signAgreement2(SpUtil.get("TAG_TOKEN", ""), 1, response.data!!.id).observe(
                                fragment.viewLifecycleOwner, object : ApiObserver<AgreementBean>() {
                                    override fun onFailure(code: Int, msg: String?) {
                                        ToastUtils.showLongCenterToast(fragment.context,msg)
                                    }

                                    override fun onSuccess(response1: Response<AgreementBean>?) {
                                        // A signing response with id 0 is treated as a failure,
                                        // the same as a null response or null data.
                                        if(response1 != null && response1.data != null && response1.data!!.id != 0) {
                                            // OR with 3 sets the two lowest bits and keeps the
                                            // rest, e.g. a stored 4 becomes 7; repeating it
                                            // changes nothing.
                                            SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 3)
                                            val intent = Intent(fragment.context, AddCopywritingActivity::class.java)
                                            intent.putIntegerArrayListExtra("cate_ids", fragment.mListIds)
                                            intent.putStringArrayListExtra("cate_titles", fragment.mListTiles)
                                            intent.putExtra("topic_name", "")
                                            fragment.startActivityForResult(intent, CopywritingTopicActivity.REQUEST_ADD_COPYWRITING)
                                        } else {
                                            ToastUtils.showLongCenterToast(fragment.context, "协议签署异常，请重试！")
                                        }
                                    }
                                })
                            }
                        }
                        // Both branches return here, so the no-agreement toast below is reached
                        // only when the response or its data is null.
                        return
                    }
                    ToastUtils.showLongCenterToast(fragment.context, "暂无可用协议！")
                }
            })
        }
    }

    private fun setTabTextView(tab: TabLayout.Tab?, i: Int) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_text, null)
        val tabName = inflate as TextView
        tabName.textSize = 18f
        tab?.let {
            tabName.text = tab.text
            tabName.setTextColor(i)
            tabName.typeface = Typeface.DEFAULT_BOLD
            tab.customView=null
            tab.customView = tabName
        }
    }

    /**
     * Applies the indicator layout to the current tab; when no tab is selected the position is -1,
     * getTabAt returns null and nothing is restyled.
     */
    private fun restyleSelectedTab() {
        val tabLayout = view?.findViewById<TabLayout>(R.id.copywritingTabLayout)
        val index = tabLayout?.selectedTabPosition
        val tab = tabLayout?.getTabAt(index!!)
        tab?.let { setIndicatorTabView(it, resources.getColor(R.color.black)) }
    }

    /**
     * One dialog is reused, its text replaced, and it is shown only if hidden. Every call posts
     * its own dismissal 2500 ms later, so for two calls 1 s apart the first timer closes the
     * dialog 1.5 s after the second message appeared.
     */
    private fun showTimedMessage(msg: String) {
        if (reminder == null) {
            reminder = LoadingDialog(activity)
        }
        reminder!!.setMessage(msg)
        if (!reminder!!.isShowing) {
            reminder!!.show()
        }
        val fragment=this
        Handler().postDelayed({ dismissAfterDelay(fragment) }, 2500L)
    }

    private fun dismissAfterDelay(fragment: CopywritingFragment) {
        fragment.dismissReminder()
    }

    /**
     * Any exception from dismiss is caught and only printed, so a late timer does not crash the
     * fragment.
     */
    private fun dismissReminder() {
        try {
            if (reminder != null && reminder!!.isShowing) {
                reminder!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subscribes for the view's lifetime; the event's string payload is passed on but not used by
     * onWxShared.
     */
    private fun observeWxShare() {
        val fragment=this
        EventBus.getInstance().channel("WX_SHARE", String::class.java)
            .observe(viewLifecycleOwner) { s -> onWxShared(fragment,s) }
    }

    private fun onWxShared(fragment: CopywritingFragment, s:String?) {
        // Sends an "inc" of 1; failures are silent and only success shows a toast.
        ApiRequests.freeTimes2(SpUtil.get("TAG_TOKEN", ""), "inc", 1).observe(
            fragment.viewLifecycleOwner, object : ApiObserver<TimesBean>() {
                override fun onFailure(code: Int, msg: String?) {
                }

                override fun onSuccess(response: Response<TimesBean>) {
                    ToastUtils.showShortCenterToast(fragment.activity, "微信分享成功")
                }
            })
    }

    private fun getViewData(keyword: String) {
        val fragment=this
        // New lists are created rather than cleared, so the previous adapter and any intent
        // already built keep their old contents.
        mListTiles = arrayListOf()
        mListIds = arrayListOf()
        fragments = ArrayList()
        ApiRequests.getCopywritingTopCategoryList2().observe(viewLifecycleOwner,object : ApiObserver<List<CopywritingCategoryBean>>() {
            override fun onFailure(code: Int, msg: String?) {
                fragment.setLoading(false)
                ToastUtils.showLongCenterToast(fragment.activity,msg)
            }

            override fun onSuccess(response: Response<List<CopywritingCategoryBean>>) {
                // Stays 0 when no top-level name equals the keyword, and the second-level request
                // is then sent with parent id 0.
                var parentId = 0
                for (i in 0 until response.data!!.size) {
                    if (response.data!![i].name.equals(keyword)) {
                        parentId = response.data!![i].id
                        break
                    }
                }
                ApiRequests.getCopywritingSecondCategoryList2(parentId).observe(fragment.viewLifecycleOwner, object : ApiObserver<List<CopywritingCategoryBean>>() {
                   override fun onFailure(code: Int, msg: String?) {
                        fragment.setLoading(false)
                        ToastUtils.showLongCenterToast(fragment.activity,msg)
                   }
                   override fun onSuccess(response: Response<List<CopywritingCategoryBean>>) {
                       if (fragments.isNotEmpty()) {
                           fragments.clear()
                       }
                       // Title, id and fragment are appended in the same order, so index i in each
                       // list and the i-th tab refer to one category.
                       for (i in 0 until response.data!!.size) {
                           mListTiles.add(response.data!![i].name)
                           mListIds.add(response.data!![i].id)
                           // A name match picks the recommendation fragment; every other category
                           // gets a list fragment built from its id, 0 and an empty string.
                           if (response.data!![i].name == "推荐") {
                               fragments.add(CopywritingRecoSynthFragment.newInstance())
                           } else {
                               fragments.add(CopywritingListFragment.newInstanceWithParams(response.data!![i].id, 0, ""))
                           }
                           requireView().findViewById<TabLayout>(R.id.copywritingTabLayout).addTab(requireView().findViewById<TabLayout>(R.id.copywritingTabLayout).newTab().setText(response.data!![i].name)!!)
                       }
                       adapter =
                           MyFragmentPagerAdapter(
                               fragment.childFragmentManager,
                               mListTiles,
                               fragments
                           )
                       requireView().findViewById<ViewPager>(R.id.copywritingViewPager).adapter = adapter
                       // setupWithViewPager rebuilds the tabs from the adapter, replacing the tabs
                       // added in the loop above.
                       requireView().findViewById<TabLayout>(R.id.copywritingTabLayout).setupWithViewPager(requireView().findViewById(R.id.copywritingViewPager))
                       // Selecting tab 0 applies the indicator view through onTabSelected; if tab
                       // 0 is already selected, TabLayout reports a reselection, which this
                       // fragment ignores.
                       if (requireView().findViewById<TabLayout>(R.id.copywritingTabLayout).getTabAt(0) != null) {
                           val tab = requireView().findViewById<TabLayout>(R.id.copywritingTabLayout).getTabAt(0)
                           tab!!.select()
                       }
                    }
                })
            }
        })
    }

    private fun bindListeners() {
        val fragment=this
        // The search field works as a button that opens the search screen; nothing is typed here.
        requireView().findViewById<EditText>(R.id.keyword_cpy)
            .setOnClickListener { view -> onSearchClick(fragment,view) }
        requireView().findViewById<LinearLayout>(R.id.viewCpyrtAdd)
            .setOnClickListener{ view -> onAddClick(fragment,view) }
        requireView().findViewById<TabLayout>(R.id.copywritingTabLayout).addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // The selected tab gets the indicator layout with black text.
            override fun onTabSelected(tab: TabLayout.Tab) {
                setIndicatorTabView(tab,resources.getColor(R.color.black))
            }

            // Clearing the custom view puts the unselected tab back to TabLayout's default view.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab?.customView=null
            }
        })

    }

    private fun onSearchClick(fragment: CopywritingFragment, view:View) {
        CopywritingSearchActivity.launch(fragment.requireContext())
    }

    /**
     * Copies the tab text into the layout's inner TextView and styles it 18 sp and bold. The color
     * argument is a color int, not a resource id. The whole RelativeLayout becomes the custom
     * view, and the old one is cleared first; for a null tab the inflated layout is discarded.
     */
    fun setIndicatorTabView(tab: TabLayout.Tab?, i: Int) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_text_indicator, null)
        val tabView = inflate as RelativeLayout
        val tabName = tabView.findViewById<View>(R.id.tabName) as TextView
        tabName.textSize = 18f
        tab?.let{
            tabName.text = it.text
            tabName.setTextColor(i)
            tabName.typeface = Typeface.DEFAULT_BOLD
            it.customView=null
            it.customView = tabView
        }
    }

    override fun onLazyLoad() {

    }
    /**
     * The restyle acts on the existing tabs before the fetch for the fixed keyword starts.
     */
    override fun loadData() {
        restyleSelectedTab()
        getViewData("单条文案")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The message shows only for the editor's request code with RESULT_OK and a non-null data
        // intent; a cancel or a result without data shows nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == CopywritingTopicActivity.REQUEST_ADD_COPYWRITING) {
                showTimedMessage("~发布成功啦~")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CopywritingFragment {
            return CopywritingFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
