/*
 * Shows a report form for one item: start() packs a type and id into the intent, initViews reads
 * them back and fills a fixed list of seven labels, and initData inflates one clickable view per
 * label into reportCate. Each CateClickListener writes into mCateSelected through getCateSelected,
 * and the submit path reads that same list. Submitting requires at least one category and
 * non-empty contact text. It then sends the joined labels, token, type, id, feedback text and
 * contact, and on success locks the button and feedback box.
 */
package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.UserBeanItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.DensityUtils
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity

import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity() {
    // mType and mId are copied from the launching intent and default to 0 when an extra is absent.
    private var mType = 0
    private var mId = 0
    private val mCateList = ArrayList<String>()
    // Holds the chosen labels in click order. Each view alternates between add and remove, so its
    // label is held at most once.
    private val mCateSelected = ArrayList<String>()

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int, id: Int) {
            val bundle = Bundle()
            val intent = Intent(context, FeedbackActivity::class.java)
            bundle.putInt("feedback_type", type)
            bundle.putInt("feedback_id", id)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        // Returns the live list itself, so changes made by the listener are what submitFeedback
        // later reads.
        fun getCateSelected(activity: FeedbackActivity): ArrayList<String> {
            return activity.mCateSelected
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initViews() {
        // These keys must match the ones written in start().
        mType = intent.getIntExtra("feedback_type", 0)
        mId = intent.getIntExtra("feedback_id", 0)
        initCateList()
    }

    override fun initData() {
        addCateViews()
    }

    //禁止横屏
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }

    private fun submitFeedback() {
        showLoadingDialog("提交中...")
        // Labels are concatenated in selection order with nothing between them; picking A and then
        // B sends "AB".
        var catS = ""
        for (item in mCateSelected) {
            catS += item
        }
        // The token comes from SpUtil and falls back to an empty string when it is not stored.
        ApiRequests.setFeedback2(
            SpUtil.getString("TAG_TOKEN", ""),
            mType, mId, catS,
            viewFeed.text.toString(), ev_contact.text.toString()
        )
            .observe(this, object : ApiObserver<UserBeanItem?>() {
                override fun onFailure(errCode: Int, errMsg: String?) {
                    dismissLoadingDialog()
                    // The loading dialog is dismissed before a reminder that closes itself after
                    // 2000 ms.
                    showReminderDialogAutoDismiss("~提交失败~\n请检查网络后重试", 2000)
                }

                override fun onSuccess(response: Response<UserBeanItem?>) {
                    dismissLoadingDialog()
                    showReminderDialogAutoDismiss("谢谢您的宝贵意见!", 2000)
                    // Disabling the click and focus blocks a second submit and further edits;
                    // nothing on this screen re-enables them.
                    viewSubmit.setText("提交成功")
                    viewSubmit.isClickable = false
                    viewFeed.isFocusable = false
                }
            })
    }

    private fun initCateList() {
        mCateList.add("色情低俗")
        mCateList.add("诱导不良价值观")
        mCateList.add("涉嫌违法犯罪")
        mCateList.add("版权问题")
        mCateList.add("文案质量差")
        mCateList.add("内容重复")
        mCateList.add("其他...")
    }

    override fun initListeners() {
        imBack.setOnClickListener { view: View? -> onBackClick(this, view) }
        iv_zooming.setOnClickListener { view: View? -> onZoomInClick(this, view) }
        iv_zoomingin.setOnClickListener { view: View? -> onZoomOutClick(this, view) }
        viewSubmit.setOnClickListener { view: View? -> onSubmitClick(this, view) }
    }

    private fun onBackClick(activity: FeedbackActivity, view: View?) {
        activity.finish()
    }

    private fun onZoomInClick(activity: FeedbackActivity, view: View?) {
        val lps = activity.viewFeed.layoutParams
        // Expands the feedback box to 240 dp, then hides the expand icon and shows the collapse
        // icon so only one is ever visible.
        lps.height = DensityUtils.dp2px(activity, 240f)
        activity.viewFeed.layoutParams = lps
        activity.iv_zooming.visibility = View.GONE
        activity.iv_zoomingin.visibility = View.VISIBLE
    }

    private fun onZoomOutClick(activity: FeedbackActivity, view: View?) {
        val lps = activity.viewFeed.layoutParams
        // Collapses the box back to 100 dp and restores the icons to their starting pair.
        lps.height = DensityUtils.dp2px(activity, 100f)
        activity.viewFeed.layoutParams = lps
        activity.iv_zooming.visibility = View.VISIBLE
        activity.iv_zoomingin.visibility = View.GONE
    }

    private fun onSubmitClick(activity: FeedbackActivity, view: View?) {
        // A size of zero means nothing is selected, and submission stops here.
        if (activity.mCateSelected.size <= 0) {
            ToastUtils.showLongCenterToast(activity, "请选择举报原因！")
        } else if (activity.ev_contact.text.isNullOrEmpty()) {
            ToastUtils.showShortCenterToast(activity, "请提供输入联系方式！")
        } else {
            activity.submitFeedback()
        }
    }

    private fun addCateViews() {
        for (item in mCateList) {
            // Inflating against reportCate with attachToRoot false gives the view the parent's
            // layout params, while addView below attaches it exactly once.
            val tv = LayoutInflater.from(this@FeedbackActivity)
                ?.inflate(R.layout.search_label_tv_stroke, reportCate, false) as TextView
            tv.text = item
            tv.text.toString()
            // Each view gets its own listener holding its own label, so toggling one never affects
            // another.
            tv.setOnClickListener(CateClickListener(tv, this@FeedbackActivity, item))
            reportCate.addView(tv)
        }
    }
}
