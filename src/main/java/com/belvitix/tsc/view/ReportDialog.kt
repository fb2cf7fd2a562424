/*
 * Builds a bottom-anchored report dialog where the user toggles reason tags, types optional
 * details and a contact, then submits. The constructor inflates the layout, fills and renders the
 * reason list, creates the dialog and wires the buttons. Confirm leads to sendReport, which posts
 * the joined reasons with the stored token. On either result it notifies the callback and
 * dismisses the dialog.
 */
package com.belvitix.tsc.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.UserBeanItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.DensityUtils
import com.belvitix.tsc.tools.SpUtil

class ReportDialog(
    ctx: Context?,
    private val contentType: Int,
    private val itemId: Int,
    private val listener: ReportCallback
) {
    /**
     * Throws NullPointerException when given a null context; the same context must also be a
     * LifecycleOwner for sendReport to observe the request.
     */
    private val context: Context = ctx!!
    /**
     * Assigned in init before any click handler can run, so the network callbacks in sendReport
     * can dismiss it.
     */
    private val dialog: AlertDialog
    private val reportReasons = ArrayList<String>()
    /**
     * Holds the labels of the currently toggled tags in click order; a label is added on select
     * and removed on deselect, so it holds no duplicates.
     */
    private val selectedReasons = ArrayList<String>()
    /**
     * Must run before setupReasonTags, which creates one tag view per entry added here.
     */
    private fun addReportReasons() {
        reportReasons.add("不感兴趣")
        reportReasons.add("内容质量差/错误")
        reportReasons.add("内容低俗")
        reportReasons.add("诱导不良价值观")
        reportReasons.add("色情/涉嫌违规违法")
        reportReasons.add("存在版权问题")
        reportReasons.add("内容重复")
        reportReasons.add("其他...")
    }

    private fun setupReasonTags(view: View) {
        val reportCate = view.findViewById<FlowLayout>(R.id.reportCate)
        for (i in reportReasons.indices) {
            val tvFilter =
                LayoutInflater.from(context)
                    .inflate(R.layout.search_label_tv_stroke, reportCate, false) as TextView
            tvFilter.text = reportReasons[i]
            tvFilter.setOnClickListener {
                // The view_selected tag starts unset, so the first click on a tag takes the else
                // branch and selects it.
                if (tvFilter.getTag(R.id.view_selected) == true) {
                    selectedReasons.remove(tvFilter.text.toString())
                    tvFilter.setTag(R.id.view_selected, false)
                    tvFilter.setTextColor(context.resources.getColor(R.color.colorText33))
                    tvFilter.setBackgroundResource(R.drawable.textview_style_stroke)
                } else {
                    selectedReasons.add(tvFilter.text.toString())
                    tvFilter.setTag(R.id.view_selected, true)
                    tvFilter.setTextColor(context.resources.getColor(R.color.white))
                    tvFilter.setBackgroundResource(R.drawable.textview_style_light_red)
                }
            }
            reportCate.addView(tvFilter)
        }
    }

    private fun applyGradientText(textView: TextView) {
        // Estimates the text width as font size times character count, e.g. a 40px font with 5
        // characters gives a gradient ending at 200px; MIRROR tiling reflects the colors past that
        // point.
        val textWidth = textView.paint.textSize * textView.text.length
        val textHeight = textView.lineHeight.toFloat()

        val gradient = LinearGradient(
            0f, 0f, // 渐变起始点
            textWidth, textHeight, // 渐变结束点
            intArrayOf(
                Color.parseColor("#FE8040"),
                Color.parseColor("#FE2C54")
            ),
            floatArrayOf(0f, 1f), // 渐变位置
            Shader.TileMode.MIRROR // 渐变填充模式
        )

        textView.paint.shader = gradient
        textView.invalidate()
    }

    private fun sendReport(content: String, contact: String) {
        val stringBuilder = StringBuilder()
        // With nothing selected, a toast is shown and no request is sent.
        if (selectedReasons.size <= 0) {
            ToastUtils.showLongCenterToast(context, "请务必选择原因！")
            return
        }
        // Labels are concatenated in selection order with no separator between them.
        for (i in selectedReasons.indices) {
            stringBuilder.append(selectedReasons.get(i))
        }
        // Sends the token saved under TAG_TOKEN (an empty string if absent) together with the
        // content type and item id passed to the constructor.
        ApiRequests.setFeedback2(
            SpUtil.getString("TAG_TOKEN", ""),
            contentType,
            itemId,
            stringBuilder.toString(),
            content, contact
        ).observe(
            (context as LifecycleOwner),
            object : ApiObserver<UserBeanItem>() {
                // Failure and success are handled alike: the callback receives 1 and the dialog
                // closes.
                override fun onFailure(code: Int, message: String) {
                    listener.onFinished(1)
                    dialog.dismiss()
                }

                override fun onSuccess(t: Response<UserBeanItem>) {
                    listener.onFinished(1)
                    dialog.dismiss()
                }
            })
    }

    init {
        val view: View
        view = LayoutInflater.from(context).inflate(R.layout.dialog_report_problem, null)
        val sloganView = view.findViewById<TextView>(R.id.slogan)
        applyGradientText(sloganView)
        addReportReasons()
        setupReasonTags(view)

        // Created after the tags are added, using the inflated view as its content.
        dialog = DialogHelper.create(
            context,
            R.style.dialog_bottom_full,
            view,
            true
        )
        val ivZooming = view.findViewById<ImageView>(R.id.iv_zooming)
        val ivZoomingIn = view.findViewById<ImageView>(R.id.iv_zoomingin)
        val feedback = view.findViewById<AppCompatEditText>(R.id.viewFeed)
        val ev_contact = view.findViewById<AppCompatEditText>(R.id.ev_contact)
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            val content = feedback.getText().toString()
            val contact = ev_contact.getText().toString()
            sendReport(content, contact)
        }
        // Both zoom handlers change this one params object, switching the feedback box between
        // 240dp and 100dp and swapping which icon is visible.
        val layoutParams = feedback.getLayoutParams()
        ivZooming.setOnClickListener {
            layoutParams.height = DensityUtils.dpToPx(context, 240f)
            feedback.setLayoutParams(layoutParams)
            ivZooming.visibility = View.GONE
            ivZoomingIn.visibility = View.VISIBLE
        }
        ivZoomingIn.setOnClickListener {
            layoutParams.height = DensityUtils.dpToPx(context, 100f)
            feedback.setLayoutParams(layoutParams)
            ivZoomingIn.visibility = View.GONE
            ivZooming.visibility = View.VISIBLE
        }
        val window = dialog.window
        // Throws if the dialog has no window; the width is then set to the full display width and
        // the dialog is pinned to the bottom edge.
        val layoutParams2 = window!!.attributes
        window.setWindowAnimations(R.style.BottomDialog_Animation)
        layoutParams2.width = window.windowManager.defaultDisplay.width
        layoutParams2.gravity = Gravity.BOTTOM
        layoutParams2.y = 0
        window.setAttributes(layoutParams2)
    }

    /**
     * Receives a status code once the report request finishes.
     */
    fun interface ReportCallback {
        fun onFinished(code: Int)
    }
}
