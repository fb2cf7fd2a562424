/*
 * Each click toggles one category label view on the feedback screen: it flips a true/false tag on
 * the view, adds or removes the label in the activity's selected list, and swaps the text colour
 * and background to match, so the tag and the list stay in step.
 */
package com.belvitix.tsc.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.belvitix.tsc.R

class CateClickListener(
    private val textView: TextView,
    private val activity: FeedbackActivity,
    private val label: String
) : View.OnClickListener {

    @SuppressLint("ResourceAsColor")
    override fun onClick(v: View?) {
        // A tag that was never set is null, not true, so the first click selects.
        if (textView.getTag(R.id.view_selected) == true) {
            FeedbackActivity.getCateSelected(activity).remove(label)
            textView.setTag(R.id.view_selected, false)
            textView.setTextColor(activity.resources.getColor(R.color.colorText33))
            textView.setBackgroundResource(R.drawable.textview_style_stroke)
        } else {
            FeedbackActivity.getCateSelected(activity).add(label)
            textView.setTag(R.id.view_selected, true)
            textView.setTextColor(activity.resources.getColor(R.color.white))
            textView.setBackgroundResource(R.drawable.textview_style_light_red)
        }
    }

}
