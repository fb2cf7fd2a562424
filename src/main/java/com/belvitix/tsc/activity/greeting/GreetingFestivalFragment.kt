/*
 * Shows a six-column grid of festival or daily-category images that the user picks from while
 * adding a greeting template. The factory create stores a flag and a category name in the
 * arguments, and onCreate reads them. onCreate then fills two parallel lists, one of drawable ids
 * and one of integer keys, before any view exists. onViewCreated builds the grid from the id list.
 * A tap reads the same index from both lists, passes the pair to the hosting
 * GreetingTemplateAddActivity and then calls onFestivalAction.
 */
package com.belvitix.tsc.activity.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.GreetingFestivalListQuickAdapter
import com.belvitix.tsc.tools.AverageGapItemDecoration
import kotlinx.android.synthetic.main.fragment_greeting_mask.*

class GreetingFestivalFragment : Fragment() {
    // Callback the fragment fires after a grid item has been chosen; the click handler also
    // requires the implementer to be a GreetingTemplateAddActivity.
    interface OnFestivalClickListener {
        fun onFestivalAction()
    }

    // Drawable ids shown in the grid, aligned index for index with mListFestivalKey; both lists
    // must always grow together or a tap would read a mismatched or missing key.
    private val mListFestivalResId: MutableList<Int> = ArrayList()
    // Key paired with each image; the values in use are 0 for the placeholder and 4096, 16384,
    // 8192 and 32768, each shared by a whole group of entries.
    private val mListFestivalKey: MutableList<Int> = ArrayList()
    private var mAdapter: GreetingFestivalListQuickAdapter? = null
    private var mOnFestivalClickListener: OnFestivalClickListener? = null
    private var mTemplateAddMode = false
    // Category name from the arguments; it alone decides which images loadFestivalResources adds,
    // and it keeps its default when no arguments were set.
    private var mTemplateCateName = ""


    // Rebuilds both lists from mTemplateCateName. Index 0 is always the placeholder image with key
    // 0. "节日" gives 40 entries in total and each daily category gives exactly 2. A name matching
    // no branch leaves only the placeholder, so the grid shows a single item.
    private fun loadFestivalResources()
    {
        // Clearing first keeps repeated calls from appending duplicates to either list.
        mListFestivalResId.clear()
        mListFestivalKey.clear()

        mListFestivalResId.add(R.drawable.greeting_mask_null)
        mListFestivalKey.add(0)
        // Festival category: 24 entries with key 4096, then 7 with 16384, then 8 with 8192, in
        // that order; an item's grid position equals its index here.
        if(mTemplateCateName == "节日")
        {
            mListFestivalResId.add(R.mipmap.tip_festival_24_lichun)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_yushui)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_jingzhe)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_chunfen)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_qingming)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_guyu)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_lixia)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_xiaoman)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_mangzhong)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_xiazhi)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_xiaoshu)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_dashu)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_liqiu)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_chushu)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_bailu)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_qiufen)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_hanlu)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_shuangjiang)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_lidong)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_xiaoxue)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_daxue)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_dongzhi)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_xiaohan)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_24_dahan)
            mListFestivalKey.add(4096)
            mListFestivalResId.add(R.mipmap.tip_festival_lunar_chunjie)
            mListFestivalKey.add(16384)
            mListFestivalResId.add(R.mipmap.tip_festival_lunar_yuanxiaojie)
            mListFestivalKey.add(16384)
            mListFestivalResId.add(R.mipmap.tip_festival_lunar_duanwu)
            mListFestivalKey.add(16384)
            mListFestivalResId.add(R.mipmap.tip_festival_lunar_qixi)
            mListFestivalKey.add(16384)
            mListFestivalResId.add(R.mipmap.tip_festival_lunar_zhongqiu)
            mListFestivalKey.add(16384)
            mListFestivalResId.add(R.mipmap.tip_festival_lunar_chongyang)
            mListFestivalKey.add(16384)
            mListFestivalResId.add(R.mipmap.tip_festival_lunar_chuxi)
            mListFestivalKey.add(16384)
            mListFestivalResId.add(R.mipmap.tip_festival_solar_yuandan)
            mListFestivalKey.add(8192)
            mListFestivalResId.add(R.mipmap.tip_festival_solar_qingrenjie)
            mListFestivalKey.add(8192)
            mListFestivalResId.add(R.mipmap.tip_festival_solar_funvjie)
            mListFestivalKey.add(8192)
            mListFestivalResId.add(R.mipmap.tip_festival_solar_zhishujie)
            mListFestivalKey.add(8192)
            mListFestivalResId.add(R.mipmap.tip_festival_solar_laodongjie)
            mListFestivalKey.add(8192)
            mListFestivalResId.add(R.mipmap.tip_festival_solar_guoqing)
            mListFestivalKey.add(8192)
            mListFestivalResId.add(R.mipmap.tip_festival_solar_pinganye)
            mListFestivalKey.add(8192)
            mListFestivalResId.add(R.mipmap.tip_festival_solar_shengdanjie)
            mListFestivalKey.add(8192)
        }
        else if(mTemplateCateName == "早安")
        {
            // Each daily category adds one image with key 32768, so "早安" yields ids
            // [greeting_mask_null, tip_festival_daily_zaoan] with keys [0, 32768].
            mListFestivalResId.add(R.mipmap.tip_festival_daily_zaoan)
            mListFestivalKey.add(32768)
        }
        else if(mTemplateCateName == "晚安")
        {
            mListFestivalResId.add(R.mipmap.tip_festival_daily_wanan)
            mListFestivalKey.add(32768)
        }
        else if(mTemplateCateName == "祝福")
        {
            mListFestivalResId.add(R.mipmap.tip_festival_daily_zhufu)
            mListFestivalKey.add(32768)
        }
        else if(mTemplateCateName == "亲情")
        {
            mListFestivalResId.add(R.mipmap.tip_festival_daily_qinqing)
            mListFestivalKey.add(32768)
        }
        else if(mTemplateCateName == "爱情")
        {
            mListFestivalResId.add(R.mipmap.tip_festival_daily_aiqing)
            mListFestivalKey.add(32768)
        }
        else if(mTemplateCateName == "生日")
        {
            mListFestivalResId.add(R.mipmap.tip_festival_daily_shengri)
            mListFestivalKey.add(32768)
        }
        else if(mTemplateCateName == "感悟")
        {
            mListFestivalResId.add(R.mipmap.tip_festival_daily_ganwu)
            mListFestivalKey.add(32768)
        }
        else if(mTemplateCateName == "励志")
        {
            mListFestivalResId.add(R.mipmap.tip_festival_daily_lizhi)
            mListFestivalKey.add(32768)
        }


    }


    private fun initRecyclerView() {
        // Six columns per row. rv_greetingTemplate is bound through the synthetic import of
        // fragment_greeting_mask, so this runs only after onCreateView has inflated that layout.
        // The later cast to SimpleItemAnimator assumes the default item animator is still in
        // place.
        rv_greetingTemplate.setLayoutManager(GridLayoutManager(context, 6))
        rv_greetingTemplate.addItemDecoration(
            AverageGapItemDecoration(10f, 10f, 15f))
        (rv_greetingTemplate.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The adapter receives the id list filled in onCreate, so loadFestivalResources must
        // already have run.
        mAdapter = GreetingFestivalListQuickAdapter(activity, mListFestivalResId)
        rv_greetingTemplate.setAdapter(mAdapter)
        // position indexes both lists directly, which holds only because the adapter shows
        // mListFestivalResId in order.
        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            if (mOnFestivalClickListener != null) {
                // The cast requires the registered listener to be a GreetingTemplateAddActivity,
                // since selectFestival is reached only through that type.
                val p = mOnFestivalClickListener as GreetingTemplateAddActivity
                // The first item means "no festival"
                if (position == 0)
                {
                    // The placeholder reports (0, 0) rather than its own drawable id, so the
                    // receiver gets no image and key 0.
                    p.selectFestival(0,0)
                }
                else
                {
                    // For example, tapping position 25 of the festival grid sends
                    // tip_festival_lunar_chunjie with key 16384, the first entry after the 24
                    // entries keyed 4096.
                    p.selectFestival(mListFestivalResId[position],mListFestivalKey[position])
                }
                // Called after selectFestival, so the host already holds the new selection when
                // notified.
                p.onFestivalAction()
            }
        }
    }

    private fun setupListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields keep their defaults, false and the initial name.
        if (arguments != null) {
            mTemplateAddMode = requireArguments().getBoolean(ParamOne, false)
            mTemplateCateName = requireArguments().getString(ParamTwo, "")
        }

        // Runs here, before onCreateView, so the lists are ready when initRecyclerView hands them
        // to the adapter.
        loadFestivalResources()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_greeting_mask, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here because the synthetic view references resolve only once the view exists.
        initRecyclerView()
        setupListeners()
    }

    // Must be called before a tap for anything to happen; with no listener set, clicks are
    // ignored.
    fun setOnFestivalClickListener(onFestivalClickListener: OnFestivalClickListener) {
        mOnFestivalClickListener = onFestivalClickListener
    }

    companion object {
        /**
         * Argument keys shared by create and onCreate; renaming one side breaks the round trip.
         */
        private const val ParamOne = "param1"
        private const val ParamTwo = "param2"

        @JvmStatic
        fun create(param1: Boolean, param2: String): GreetingFestivalFragment {
            val fragment = GreetingFestivalFragment()
            val bundle = Bundle()
            bundle.putBoolean(ParamOne, param1)
            bundle.putString(ParamTwo, param2)
            fragment.arguments = bundle
            return fragment
        }


    }
}
