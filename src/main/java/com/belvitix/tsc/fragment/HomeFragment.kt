/*
 * Implements the home screen, which has a link input box, a clipboard prompt that offers to
 * extract a video from a copied link, and a tab pager. The pager holds four fixed pages followed
 * by second-level categories loaded from the server. Typed or accepted links go through
 * extractVideo. extractVideo shows the shared loading dialog, calls the extraction API, reports
 * the outcome with incExtractNum, and opens the result screen. onViewCreated must run the setup
 * steps in order: observeShareResult, then setupTabs, then setupListeners. Every network result is
 * observed with viewLifecycleOwner, so its callbacks stop once the fragment's view is destroyed.
 */
package com.belvitix.tsc.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodsBean
import com.solvatec.net.Bean.TimesBean
import com.solvatec.net.Bean.UserBeanItem
import com.solvatec.net.Bean.VideoLink
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.LiveDataBus
import com.brameza.core.tools.showLongCenterToast
import com.brameza.core.tools.showShortCenterToast
import com.brameza.core.view.LoadingDialog
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.activity.WebLogoActivity
import com.belvitix.tsc.activity.watermark.VideoExtractActivity
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.FileUtils
import com.belvitix.tsc.tools.MyFragmentPagerAdapter
import com.belvitix.tsc.tools.ShareLinkParser
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.view.LinkDialog
import com.belvitix.video.base.App

import kotlinx.android.synthetic.main.fragment_home.*

import com.permissionx.guolindev.PermissionX

class HomeFragment:Fragment() {

    companion object {

        /**
         * Attaches an empty Bundle as the arguments, so arguments is non-null for fragments built
         * here.
         */
        @JvmStatic
        fun newInstance(): HomeFragment{
            val fragment = HomeFragment()
            val bundle = Bundle()

            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Created lazily on the first showLoading call and reused after that, so only one dialog ever
     * exists per fragment.
     */
    private var loading: LoadingDialog? = null
    private var adapter: MyFragmentPagerAdapter? = null
    /**
     * Holds the last clipboard link that onResume offered in the dialog, so the same link is not
     * offered again on later resumes.
     */
    private var mVideosLinkPath: String = ""

    // 取消得到的链接
    private var cancelledVideoLinkPath: String = ""

    private var isFirst = true //是否第一次进入
    private var fragments  = ArrayList<Fragment>()
    private var mListTiles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home,container, false)
    }


    /**
     * The clipboard is checked after a 200 ms delay. A link is offered only if the text contains
     * "http" and differs from both the last offered link and the last cancelled one. For example,
     * if the user copies link A and cancels, A is stored in both fields, so resuming again shows
     * nothing until a different link is copied.
     */
    override fun onResume() {
        prepareResume()
        super.onResume()

        Handler().postDelayed({
            if(ShareLinkParser.readClipboardText().isNotEmpty()){
                val link = ShareLinkParser.readClipboardText()
                if (link.contains("http") && ShareLinkParser.readClipboardText() != mVideosLinkPath && ShareLinkParser.readClipboardText() != cancelledVideoLinkPath) {
                    mVideosLinkPath = ShareLinkParser.readClipboardText()


                    // Choosing 1 puts the link into the input box, swaps the icons and extracts
                    // the video if the user is logged in; otherwise it opens login. Choosing 0
                    // remembers the link as cancelled.
                    LinkDialog(activity,ShareLinkParser.readClipboardText()) { position ->
                        when (position) {
                            1 -> {
                                viewLinks.setText(ShareLinkParser.readClipboardText())
                                iv_inputLinker.visibility = View.GONE
                                iv_inputCleaner.visibility = View.VISIBLE

                                if(AuthorityUtil.isLoggedIn()){
                                    //提取视频
                                    extractVideo(ShareLinkParser.readClipboardText())
                                }else{
                                    LoginActivity.startLogin(requireActivity(),false)

                                }

                            }
                            0 -> {
                                // 取消
                                cancelledVideoLinkPath = mVideosLinkPath
                            }

                        }


                    }



                }
            }


        }, 200)

    }

    /**
     * Tabs are built before setupListeners attaches the tab-selection listener, so the four fixed
     * tabs are added without triggering createTabIndicatorView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeShareResult()
        // 刷新Tab
       setupTabs("分类样品")
        //配置事件监听器
        setupListeners()


        isFirst = false
    }


    /**
     * 生成标签页底部文本指示器的样式
     */
    private fun createTabTextView(tab: TabLayout.Tab?, color: Int) {
        val textView = LayoutInflater.from(context).inflate(R.layout.item_tab_text, null) as TextView
        textView.setTextSize(18f)
        tab?.apply  {
         textView.setText(tab.text)
         textView.setTextColor(color)
         textView.setTypeface(Typeface.DEFAULT_BOLD)
         this.setCustomView(null)
            this.setCustomView(textView)
        }


    }


    /**
     * 生成标签页底部文本指示器的样式
     */
    fun  createTabIndicatorView(tab: TabLayout.Tab?, color: Int) {
        // Inflates the indicator layout and fills its tabName TextView with the tab's text.
        // Selected tabs get this custom view, and onTabUnselected removes it again, so only the
        // current tab shows the bold indicator style.
        val tabView = LayoutInflater.from(context).inflate(R.layout.item_tab_text_indicator, null) as RelativeLayout
        val tabTextView = tabView.findViewById<View>(R.id.tabName) as TextView
        tabTextView.textSize = 18f
        tab?.apply {
            tabTextView.text = tab.text
            tabTextView.setTextColor(color)
            tabTextView.setTypeface(Typeface.DEFAULT_BOLD)
            tab.setCustomView(null)
            tab.setCustomView(tabView)
        }

    }

    /**
     * Only updates the message when the dialog is already visible, so repeated calls never stack
     * dialogs.
     */
    fun showLoading(message: String?) {
        if (loading == null)
            loading = LoadingDialog(activity)

        loading!!.setMessage(message)
        if (!loading!!.isShowing)
            loading!!.show()
    }

    private fun prepareResume() {}
    /**
     * Strips the shared text down to its URL first, then sends it with the client id, secret key
     * and user id read from SpUtil. These fall back to 0 or "" if they were never stored.
     */
    private fun extractVideo(linker: String) {
        showLoading("视频提取中...")

        val link = ShareLinkParser.extractUrl(linker)
        ApiRequests.getLinkVideosByUrl(link,
            SpUtil.get("client_id", 0) as Int,
            SpUtil.get("client_secret_key", "") as String,
            SpUtil.get("USER_ID", 0) as Int
        ).apply {

            observe(viewLifecycleOwner,object : ApiObserver<VideoLink>(){
                // A failure is still reported to incExtractNum as not increased. When code is 0
                // the server message is shown; any other code shows the fixed "link not supported
                // yet" text.
                override fun onFailure(code: Int, msg: String?) {
                    hideLoading()

                    incExtractNum(false,1)
                    //提取失败
                    var massage = if(code==0) msg else
                        "暂不支持该链接！"
                    showLongCenterToast(activity,massage)
                }

                override fun onSuccess(response: Response<VideoLink>) {

                    hideLoading()
                    incExtractNum(true,1)

                    // Requires a non-null activity and non-null response data; the description,
                    // video URL and cover image URL are passed on to the result screen.
                    VideoExtractActivity.start(activity!!, response.data!!.desc, response.data!!.video_url, response.data!!.img_url)
                }

            })
        }

    }

    /**
     * Each "WX_SHARE" event posted on the LiveDataBus sends an "inc" request of 1 with the stored
     * token. A success toast confirms the share, and failures are ignored.
     */
    private fun observeShareResult() {
        LiveDataBus.getInstance().with("WX_SHARE", String::class.java).observe(viewLifecycleOwner)  {  msg ->
            ApiRequests.freeTimes2(SpUtil["TAG_TOKEN", ""] as String,"inc",1).apply {
                observe(viewLifecycleOwner,object: ApiObserver<TimesBean>() {
                    override fun onFailure(code: Int, msg: String?) {
                       
                    }

                    override fun onSuccess(response: Response<TimesBean>) {
                        showShortCenterToast(activity, "微信分享成功")  
                    }

                })
            }

        }
    }

    /**
     * Returns mListTiles as it is at call time. The request completes later, and its callback then
     * replaces the field with a new list of top-level category names.
     */
    private fun loadCategories():ArrayList<String>{
        ApiRequests.getGoodsTopCategoryList2().apply {
            observe(viewLifecycleOwner,object: ApiObserver<List<GoodsBean>>() {
                override fun onFailure(code: Int, msg: String?) {
                    showLongCenterToast(activity, msg)
                }

                override fun onSuccess(response: Response<List<GoodsBean>>) {
                     mListTiles = ArrayList()
                    for (i in 0..response.data!!.size-1) {
                        mListTiles.add(response.data!!.get(i).name)
                    }
                }
            })



        }
return mListTiles
    }



    /**
     * 设置Tab
     */
    private fun setupTabs(topCateGory:String) {
        val mMyApp = activity?.application as App
        mListTiles  = ArrayList()
        fragments = ArrayList()

        mListTiles.add("推荐")

        //首页推荐
        homeTabLayout.addTab(homeTabLayout.newTab().setText("推荐"))

        fragments.add(HomeRecoFragment.newInstance(1))

        mListTiles.add("攻略")

        homeTabLayout.addTab(homeTabLayout.newTab().setText("攻略"))

        fragments.add(HotstrategyFragment.create(1))

        mListTiles.add("教程")
        homeTabLayout.addTab(homeTabLayout.newTab().setText("教程"))

        fragments.add(LessonFragment.newInstance())

        mListTiles.add("公告")
        homeTabLayout.addTab(homeTabLayout.newTab().setText("公告"))

        fragments.add(NoticeFragment.newInstance(1))




        // 先找到顶级分类的id，再加载其二级分类作为后续的Tab
        ApiRequests.getGoodsTopCategoryList2().apply {
            observe(viewLifecycleOwner,object: ApiObserver<List<GoodsBean>>() {
                override fun onFailure(code: Int, msg: String?) {
                    showLongCenterToast(activity, msg)
                }

                override fun onSuccess(response: Response<List<GoodsBean>>) {
                    var topParentId:Int = 0
                    for (i in 0..response.data!!.size-1) {
                        if (response.data!!.get(i).name.equals(topCateGory)) {
                            topParentId = response.data!!.get(i).id

                            break
                        }
                    }

                    ApiRequests.getGoodsSecondCategoryList2(topParentId!!).apply {
                        observe(viewLifecycleOwner,object: ApiObserver<List<GoodsBean>?>() {
                            override fun onFailure(code: Int, msg: String?) {
                                showLongCenterToast(activity, msg)
                            }

                            // Second-level entries named like the fixed "推荐" tab are skipped so it
                            // does not appear twice. For example, a server list of [推荐, A, B]
                            // gives the titles [推荐, 攻略, 教程, 公告, A, B] and six fragments.
                            override fun onSuccess(response: Response<List<GoodsBean>?>) {

                                for (i in 0..response.data!!.size-1) {
                                    if(response.data!!.get(i).name != "推荐") {
                                        mListTiles.add(response.data!!.get(i).name)
                                        fragments.add(GoodsResultFragment.create(response.data!!.get(i).id, 0, "", 1))
                                        homeTabLayout.addTab(
                                            homeTabLayout.newTab().setText(response.data!!.get(i).name)
                                        )
                                    }
                                }


                                // The adapter is built only after both requests succeed. If either
                                // request fails, only a toast appears and the pager gets no
                                // adapter.
                                adapter = MyFragmentPagerAdapter(
                                    childFragmentManager,
                                    mListTiles,
                                    fragments
                                )
                                mHomeTabViewPager.adapter = adapter
                                //将ViewPager和TabLayout关联
                                homeTabLayout.setupWithViewPager(mHomeTabViewPager)


                            }
                        })



                    }
                }
            })



        }


    }

    /**
     * The flag is read as soon as the request is issued. The callback sets it only when it
     * actually runs, and it also calls FileUtils.setupDefaults when every permission is granted.
     */
    private fun checkPermissions() : Boolean {
        var hasQuanXian = false
        PermissionX.init(this)
            .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.INTERNET")
            .request { allGranted, grantedList, deniedList ->
                hasQuanXian = if (allGranted) {
                    FileUtils.setupDefaults()
                    true
                } else {
                    false
                }
            }
        return hasQuanXian
    }

    /**
     * Sends the outcome of an extraction together with the stored token. Both callbacks ignore the
     * reply, so a failed report has no visible effect.
     */
    private fun incExtractNum(isIncreased:Boolean,extractCountDelta:Int){


        ApiRequests.incExtractRecord2(SpUtil["TAG_TOKEN", ""] as String,isIncreased, extractCountDelta!!).apply {
            observe(viewLifecycleOwner,object : ApiObserver<UserBeanItem?>(){
                override fun onFailure(code: Int, msg: String?) {

                }

                override fun onSuccess(response: Response<UserBeanItem?>) {

                }


            })
        }
    }



    private fun setupListeners() {
        //清空链接
        iv_inputCleaner.setOnClickListener {
            viewLinks.text = null
            viewLinks.isCursorVisible = false
            iv_inputCleaner.visibility = View.GONE
            iv_inputLinker.visibility = View.VISIBLE
        }

        viewLinks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Keeps the two icons in step with the content: an empty box shows the input icon, and
            // any text shows the clear icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewLinks.text.toString().equals("")) {
                    iv_inputCleaner.visibility = View.GONE
                    iv_inputLinker.visibility = View.VISIBLE
                } else {
                    iv_inputLinker.visibility = View.GONE
                    iv_inputCleaner.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Returns false so that the EditText still handles the touch itself for focus and the
        // keyboard after the cursor is made visible.
        viewLinks.setOnTouchListener (object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if(event?.action == MotionEvent.ACTION_DOWN) {
                    viewLinks.isCursorVisible = true
                }

                return false
            }

        })

        viewWeb.setOnClickListener {
            WebLogoActivity.start(requireActivity())
        }



        homeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                //设置Tab选项卡被选中后的监听事件

                createTabIndicatorView(tab,resources.getColor(R.color.black))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setCustomView(null)
            }

        })



        viewWeb.setOnClickListener {
            WebLogoActivity.start(requireActivity())
        }

        // An empty box only shows a "link cannot be empty" toast. Otherwise, logged-in users
        // extract the typed text directly and other users are sent to login.
        viewGetVideos.setOnClickListener {

            if(viewLinks.text!!.isNotEmpty()){

                if(AuthorityUtil.isLoggedIn()){

                    //提取视频
                    extractVideo(viewLinks.text!!.toString())
                }else{
                    LoginActivity.startLogin(requireActivity(),false)

                }


            }else{
                showShortCenterToast(requireActivity(), "链接不能为空")
            }
        }
    }

    /**
     * Any exception thrown while dismissing is caught and printed, so network callbacks that call
     * this cannot crash the fragment.
     */
    fun hideLoading() {
        try {
            if(loading!=null)
                if(loading!!.isShowing)
                    loading!!.dismiss()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }



}
