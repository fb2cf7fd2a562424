/*
 * Shows a list of articles fetched with ApiRequests.getArticleList2(4) inside the
 * lessonLinearLayout container, and lets the user filter it with four category tabs. loadData
 * clears the container and, on success, inflates one item_lesson card per article through
 * addCardEntryView, which stores a numeric filter tag on each card's ivCategory image. Each tab
 * handler bolds its own label, resets the other three, then calls filterByCategory, which shows or
 * hides each container child by comparing that tag. Tapping a card or text entry opens
 * ArticleActivity with a date label built from the article's update or creation time. Click
 * listeners are bound in onViewCreated, so they need the inflated fragment_lesson layout.
 */
package com.belvitix.tsc.fragment

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.iterator
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.ArticleBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.ArticleActivity
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.base.MainFragment
import com.belvitix.tsc.tools.ActionThrottle
import com.belvitix.video.base.App

class LessonFragment : MainFragment() {
    /**
     * Starts at 1 and is set to 0 by both loaders' success callbacks once a list response arrives.
     */
    private var isFirstGetLesson = 1

    /**
     * 根据卡片条目进入文章页。
     * @param article 文章条目数据。
     * @param editTime 日期标签文本。
     * @param anchor 被点击的视图。
     */
    private fun openArticleFromSection(article: ArticleBean, editTime: String?, anchor: View) {
        // Forwards the card's article fields to ArticleActivity.start. editTime must be non-null
        // because it is force-unwrapped; addCardEntryView always supplies a non-null label.
        ArticleActivity.start(requireActivity(), article.category, article.subCateName, article.title, editTime!!, article.id)
    }
    /**
     * 从接口加载文章列表，标签变化处插入分隔线。
     */
    private fun loadGroupedArticles() {
        // Clears the list before the request so old entries are not shown while loading; the safe
        // calls do nothing when the view no longer exists.
        view?.findViewById<LinearLayout>(R.id.lessonLinearLayout)?.removeAllViews()
        // Without an attached activity the request is skipped entirely and the container is left
        // empty.
        if (activity?.application != null) {
            val app = activity?.application as App
            // Observing with viewLifecycleOwner ties the callback to the view's lifecycle, so
            // results are delivered only while the view exists.
            ApiRequests.getArticleList2(4).observe(viewLifecycleOwner, object : ApiObserver<List<ArticleBean>>() {
                override fun onFailure(code: Int, info: String?) {
                    // On failure only the server message is shown; the list stays as cleared
                    // above.
                    ToastUtils.showLongCenterToast(activity, info)
                }

                override fun onSuccess(response: Response<List<ArticleBean>>) {
                    isFirstGetLesson = 0
                    // Clears again on success so that entries added by an earlier delivery are
                    // replaced rather than duplicated.
                    view!!.findViewById<LinearLayout>(R.id.lessonLinearLayout).removeAllViews()
                    // Starts as an empty string, so a non-empty first tag always inserts a leading
                    // separator. With tags A, A, B the result is separator, entry, entry,
                    // separator, entry.
                    var lastDate: String? = ""
                    for (bean in response.data!!) {
                        if (lastDate != bean.tag) {
                            lastDate = bean.tag
                            // -1 is MATCH_PARENT and the height is 1 pixel, giving a full-width
                            // hairline with a 30 px gap below it.
                            val lineParam = LinearLayout.LayoutParams(-1, 1)
                            val view = View(activity)
                            view.setBackgroundColor(resources.getColor(R.color.colorLine))
                            lineParam.topMargin = 0
                            lineParam.bottomMargin = 30
                            // The qualified reference is needed because the local val view shadows
                            // the fragment's view property.
                            this@LessonFragment.view!!.findViewById<LinearLayout>(R.id.lessonLinearLayout).addView(view, lineParam)
                        }
                        addTextEntryView(bean)
                    }
                }
            })
        }
    }

    /**
     * 根据分类过滤列表条目。
     * @param category 分类值。
     */
    private fun filterByCategory(category: Int) {
        // Category 1 shows every child. Categories 2 to 4 show only children whose ivCategory tag
        // equals the category and hide the rest. Tags come from addCardEntryView: article
        // categories 1 to 3 get tag 2, category 4 gets 3, category 5 gets 4, category 6 gets 5,
        // and 7 or anything else gets 1. So tag 1 and tag 5 cards appear only under category 1.
        // Any other argument leaves visibility unchanged.
        when (category) {
            1 ->
                for (view in view!!.findViewById<ViewGroup>(R.id.lessonLinearLayout)) {
                    view.visibility = View.VISIBLE
                }

            2 ->
                for (view in view!!.findViewById<ViewGroup>(R.id.lessonLinearLayout)) {
                    // The tag is stored as a boxed Int in an Any, so == compares it to 2 by
                    // equals.
                    if (view.findViewById<ImageView>(R.id.ivCategory).tag == 2) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }

            3 ->
                for (view in view!!.findViewById<ViewGroup>(R.id.lessonLinearLayout)) {
                    if (view.findViewById<ImageView>(R.id.ivCategory).tag == 3) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }

            4 ->
                for (view in view!!.findViewById<ViewGroup>(R.id.lessonLinearLayout)) {
                    if (view.findViewById<ImageView>(R.id.ivCategory).tag == 4) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }
        }
    }

    /**
     * 加载文章并展示为卡片列表。
     */
    private fun loadAllArticles() {
        // Same clearing and detached-activity guard as loadGroupedArticles, but it builds cards
        // instead of text lines and adds no separators.
        view?.findViewById<LinearLayout>(R.id.lessonLinearLayout)?.removeAllViews()
        if (activity?.application != null) {
            val app = activity?.application as App
            ApiRequests.getArticleList2(4).observe(viewLifecycleOwner, object : ApiObserver<List<ArticleBean>>() {
                override fun onFailure(code: Int, info: String?) {
                    ToastUtils.showLongCenterToast(activity, info)
                }

                override fun onSuccess(response: Response<List<ArticleBean>>) {
                    isFirstGetLesson = 0
                    // Clears on success so that only the latest response's cards remain.
                    view!!.findViewById<LinearLayout>(R.id.lessonLinearLayout).removeAllViews()
                    // Cards are added in response order. A successful response is assumed to carry
                    // a non-null list.
                    for (bean in response.data!!) {
                        addCardEntryView(bean)
                    }
                }
            })
        }
    }

    /**
     * 绑定课程分类与banner的点击事件。
     */
    private fun bindCategoryClicks() {
        // Must run after the view exists, which is why onViewCreated calls it. Tabs 1 to 4 map to
        // their own handlers, and the banner image opens the VIP page.
        view!!.apply {
            findViewById<LinearLayout>(R.id.viewgroupLesson1).setOnClickListener { onLesson1Click(it) }
            findViewById<LinearLayout>(R.id.viewgroupLesson2).setOnClickListener { onLesson2Click(it) }
            findViewById<LinearLayout>(R.id.viewgroupLesson3).setOnClickListener { onLesson3Click(it) }
            findViewById<LinearLayout>(R.id.viewgroupLesson4).setOnClickListener { onLesson4Click(it) }
            findViewById<ImageView>(R.id.iv_banner).setOnClickListener { openVipPage(it) }
        }
    }

    /**
     * 第一个分类点击事件，显示全部条目。
     * @param anchor 视图。
     */
    private fun onLesson1Click(anchor: View) {
        // Every tab handler makes this same call with the value 60 before it switches tabs.
        ActionThrottle.throttle(context, 60)
        // Exactly one tab label is bold at a time: this handler bolds tab 1 and resets the other
        // three to the default typeface.
        view!!.apply {
            findViewById<LinearLayout>(R.id.viewgroupLesson1).findViewById<TextView>(R.id.tvLesson1).typeface =
                    Typeface.DEFAULT_BOLD
            findViewById<LinearLayout>(R.id.viewgroupLesson2).findViewById<TextView>(R.id.tvLesson2).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson3).findViewById<TextView>(R.id.tvLesson3).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson4).findViewById<TextView>(R.id.tvLesson4).typeface =
                    Typeface.DEFAULT
        }
        // Shows every entry, including cards whose tags no other tab matches.
        filterByCategory(1)
        // Gives the tab icon a short pop from 90% to full size over 1000 ms.
        animateScale(view!!.findViewById(R.id.ivLesson1), 0.9f, 1.0f, 1000)
    }

    /**
     * 视听素材点击事件。
     * @param anchor 视图。
     */
    private fun onLesson2Click(anchor: View) {
        ActionThrottle.throttle(context, 60)
        // Bolds tab 2 only.
        view!!.apply {
            findViewById<LinearLayout>(R.id.viewgroupLesson1).findViewById<TextView>(R.id.tvLesson1).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson2).findViewById<TextView>(R.id.tvLesson2).typeface =
                    Typeface.DEFAULT_BOLD
            findViewById<LinearLayout>(R.id.viewgroupLesson3).findViewById<TextView>(R.id.tvLesson3).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson4).findViewById<TextView>(R.id.tvLesson4).typeface =
                    Typeface.DEFAULT
        }
        // Shows only cards tagged 2, which addCardEntryView assigns to article categories 1, 2 and
        // 3.
        filterByCategory(2)
        animateScale(view!!.findViewById(R.id.ivLesson2), 0.9f, 1.0f, 1000)
    }

    /**
     * 文案点击事件。
     * @param anchor 视图。
     */
    private fun onLesson3Click(anchor: View) {
        ActionThrottle.throttle(context, 60)
        // Bolds tab 3 only.
        view!!.apply {
            findViewById<LinearLayout>(R.id.viewgroupLesson1).findViewById<TextView>(R.id.tvLesson1).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson2).findViewById<TextView>(R.id.tvLesson2).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson3).findViewById<TextView>(R.id.tvLesson3).typeface =
                    Typeface.DEFAULT_BOLD
            findViewById<LinearLayout>(R.id.viewgroupLesson4).findViewById<TextView>(R.id.tvLesson4).typeface =
                    Typeface.DEFAULT
        }
        // Tag 3 cards come only from article category 4.
        filterByCategory(3)
        animateScale(view!!.findViewById(R.id.ivLesson3), 0.9f, 1.0f, 1000)
    }

    /**
     * 去水印点击事件。
     * @param anchor 视图。
     */
    private fun onLesson4Click(anchor: View) {
        ActionThrottle.throttle(context, 60)
        // Bolds tab 4 only.
        view!!.apply {
            findViewById<LinearLayout>(R.id.viewgroupLesson1).findViewById<TextView>(R.id.tvLesson1).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson2).findViewById<TextView>(R.id.tvLesson2).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson3).findViewById<TextView>(R.id.tvLesson3).typeface =
                    Typeface.DEFAULT
            findViewById<LinearLayout>(R.id.viewgroupLesson4).findViewById<TextView>(R.id.tvLesson4).typeface =
                    Typeface.DEFAULT_BOLD
        }
        // Tag 4 cards come only from article category 5.
        filterByCategory(4)
        animateScale(view!!.findViewById(R.id.ivLesson4), 0.9f, 1.0f, 1000)
    }

    /**
     * 跳转到开通会员页面。
     * @param anchor 视图。
     */
    private fun openVipPage(anchor: View) {
        // Bound to the banner image; the clicked view is not read.
        BuyVipActivity.start(requireActivity())
    }

    /**
     * 缩放动画封装。
     * @param view 目标视图。
     * @param fromScale 起始值。
     * @param toScale 结束值。
     * @param duration 动画时长。
     */
    private fun animateScale(view: View, fromScale: Float, toScale: Float, duration: Long) {
        // Two separate animators on the scaleX and scaleY properties share one duration and start
        // back to back, so both axes scale together. The properties are resolved by name through
        // View's setScaleX and setScaleY.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale).apply { this.duration = duration }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale).apply { this.duration = duration }
        scaleX.start()
        scaleY.start()
    }

    /**
     * 添加文字条目到列表并设置点击逻辑。
     * @param article 文章数据。
     */
    private fun addTextEntryView(article: ArticleBean) {
        // The cast of activity?.application to App requires an attached activity.
        val app = activity?.application as App
        val tv = TextView(activity)
        // Both dimensions are MATCH_PARENT. The margins are raw pixels, not dp.
        val layoutParams = LinearLayout.LayoutParams(-1, -1)
        layoutParams.marginStart = 30
        tv.text = "·  " + article.title
        tv.setTextColor(resources.getColor(R.color.transparent_55))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        layoutParams.bottomMargin = 30
        view!!.findViewById<LinearLayout>(R.id.lessonLinearLayout).addView(tv, layoutParams)
        // Label rule: update time wins over creation time, which wins over the fixed default. An
        // empty string or the literal "null" counts as absent. For example, create_time X with an
        // empty update_time gives X; adding update_time Y gives the prefix followed by Y.
        var editTime: String? = "2022/7/31"
        if (article.create_time != "" && article.create_time != "null")
            editTime = article.create_time
        if (!(article.update_time == "" || article.update_time == "null"))
            editTime = "更新于 " + article.update_time
        // The lambda captures the label computed above, so the label is fixed when the entry is
        // created.
        tv.setOnClickListener { openArticleFromText(article, editTime, it) }
    }

    /**
     * 添加缩进文字条目到列表并设置点击逻辑。
     * @param article 文章数据。
     * @param idx 未使用。
     */
    private fun addIndentedTextEntry(article: ArticleBean, idx: Int) {
        val app = activity?.application as App
        val tv = TextView(activity)
        // Differs from addTextEntryView only in the layout-params type and its smaller margins, 20
        // px start and 10 px bottom.
        val layoutParams = RelativeLayout.LayoutParams(-1, -1)
        layoutParams.marginStart = 20
        tv.text = "·  " + article.title
        tv.setTextColor(resources.getColor(R.color.transparent_55))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        layoutParams.bottomMargin = 10
        view!!.findViewById<LinearLayout>(R.id.lessonLinearLayout).addView(tv, layoutParams)
        // Same label rule as in addTextEntryView.
        var editTime: String? = "2022/7/31"
        if (article.create_time != "" && article.create_time != "null")
            editTime = article.create_time
        if (!(article.update_time == "" || article.update_time == "null"))
            editTime = "更新于 " + article.update_time
        tv.setOnClickListener { openArticleFromText(article, editTime, it) }
    }

    /**
     * 根据文字条目进入文章页。
     * @param article 文章数据。
     * @param editTime 日期标签。
     * @param anchor 视图。
     */
    private fun openArticleFromText(article: ArticleBean, editTime: String?, anchor: View) {
        // Same hand-off to ArticleActivity as openArticleFromSection. editTime must be non-null
        // here as well.
        ArticleActivity.start(requireActivity(), article.category, article.subCateName, article.title, editTime!!, article.id)
    }

    /**
     * 添加卡片条目到列表并绑定点击逻辑。
     * @param article 文章数据。
     */
    private fun addCardEntryView(article: ArticleBean) {
        val app = activity?.application as App
        val layoutParams = LinearLayout.LayoutParams(-1, -1)
        val inflater = LayoutInflater.from(context)
        // Inflating with a null parent drops the root's layout attributes. The MATCH_PARENT params
        // passed to addView below apply instead.
        val view = inflater?.inflate(R.layout.item_lesson, null)

        val ivCategory = view?.findViewById<ImageView>(R.id.ivCategory)
        // Maps article.category to an icon, to a filter tag that filterByCategory reads, and to a
        // subCateName that is written back onto the article and later passed to ArticleActivity.
        // For example, category 5 gets tag 4 and is shown under tab 4.
        when (article.category) {
            1 -> {
                ivCategory?.setImageResource(R.mipmap.iv_category1)
                // subCateName is set the same way whether or not the image exists; only the tag
                // needs the view.
                if (ivCategory == null) {
                    article.subCateName = "视听素材"
                } else {
                    ivCategory.tag = 2
                    article.subCateName = "视听素材"
                }
            }
            2 -> {
                ivCategory?.setBackgroundResource(R.mipmap.iv_category7)
                if (ivCategory == null) {
                    article.subCateName = "视听素材"
                } else {
                    ivCategory.tag = 2
                    article.subCateName = "视听素材"
                }
            }
            3 -> {
                ivCategory?.setBackgroundResource(R.mipmap.iv_category3)
                if (ivCategory == null) {
                    article.subCateName = "视听素材"
                } else {
                    ivCategory.tag = 2
                    article.subCateName = "视听素材"
                }
            }
            4 -> {
                ivCategory?.setBackgroundResource(R.mipmap.iv_category4)
                ivCategory?.tag = 3
                article.subCateName = "文案"
            }
            5 -> {
                ivCategory?.setBackgroundResource(R.mipmap.iv_category5)
                ivCategory?.tag = 4
                article.subCateName = "去水印"
            }
            6 -> {
                // Tag 5 matches none of filterByCategory's branches 2 to 4, so these cards appear
                // only under tab 1.
                ivCategory?.setBackgroundResource(R.mipmap.iv_category8_2)
                ivCategory?.tag = 5
                article.subCateName = "开通会员"
            }
            7 -> {
                ivCategory?.setBackgroundResource(R.mipmap.iv_category6)
                if (ivCategory == null) {
                    article.subCateName = "一般问题解答"
                } else {
                    ivCategory.tag = 1
                    article.subCateName = "一般问题解答"
                }
            }
            else -> {
                // Any category not listed above gets the same tag 1 and label as category 7.
                ivCategory?.setBackgroundResource(R.mipmap.iv_category_other)
                if (ivCategory == null) {
                    article.subCateName = "一般问题解答"
                } else {
                    ivCategory.tag = 1
                    article.subCateName = "一般问题解答"
                }
            }
        }
        // tvQuestion in the item layout holds the title in black.
        view?.findViewById<TextView>(R.id.tvQuestion)?.apply {
            text = article.title
            setTextColor(this@LessonFragment.resources.getColor(R.color.black))
        }

        view?.findViewById<View>(R.id.vDivider)?.setBackgroundColor(resources.getColor(R.color.colorLine))

        // The qualified reference is needed because the local val view, the inflated card, shadows
        // the fragment's view.
        this@LessonFragment.view!!.findViewById<LinearLayout>(R.id.lessonLinearLayout).addView(view, layoutParams)

        // Same label rule as in addTextEntryView: update time, then creation time, then the
        // default.
        var editTime: String? = "2022/7/31"
        if (article.create_time != "" && article.create_time != "null") {
            editTime = article.create_time
        }
        if (article.update_time != "" && article.update_time != "null") {
            editTime = "更新于 " + article.update_time
        }
        // The listener is on the whole card, so a tap anywhere on it opens the article.
        view?.setOnClickListener { openArticleFromSection(article, editTime, it) }
    }

    override fun loadData() {
        // Loads the card list, whose ivCategory tags are what filterByCategory depends on.
        loadAllArticles()
    }

    /**
     * newInstance attaches an empty arguments Bundle to each new fragment.
     */
    companion object {
        /**
         * 创建教学相关碎片实例。
         * @return LessonFragment 新实例。
         */
        @JvmStatic
        fun newInstance(): LessonFragment = LessonFragment().apply { arguments = Bundle() }
    }

    /**
     * 初始化碎片参数。
     * @param savedInstanceState 恢复状态。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    /**
     * 渲染教学分册布局。
     * @param inflater LayoutInflater 实例。
     * @param container 父视图容器。
     * @param savedInstanceState 恢复状态。
     * @return 视图对象。
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lesson, container, false)
    }

    /**
     * 初始化列表与交互。
     * @param view 已渲染视图。
     * @param savedInstanceState 恢复状态。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here instead of in onCreateView so that getView() is already set for the view!!
        // calls in bindCategoryClicks.
        bindCategoryClicks()
    }
}
