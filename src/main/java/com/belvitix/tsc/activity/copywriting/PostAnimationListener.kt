/*
 * Waits for a button's zoom-in animation to end, then gives a thumb or save button its marked
 * look. The icon becomes solid, and the icon tint and count text take the accent colour (thumb) or
 * yellow (save). Finally the whole button plays the zoomOut animation it was built with.
 */
package com.belvitix.tsc.activity.copywriting

import android.content.res.ColorStateList
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belvitix.tsc.R

/**
 * The zoom-in of a thumb (1) or save (2) button has ended: the button takes its marked look and
 * zooms back out. Other types change nothing.
 */
class PostAnimationListener(
    private val type: Int,
    private val activity: CheckImgCopywritingActivity,
    private val zoomOut: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * Start and repeat are ignored, so the look changes only once the zoom-in has finished
     * playing.
     */
    override fun onAnimationEnd(animation: Animation?) {
        when (type) {
            1 -> mark(R.id.ll_thumb, R.id.thumbIcon, R.drawable.icon_like_solid, R.id.thumbNum, R.color.colorAccent)
            2 -> mark(R.id.ll_save, R.id.saveIcon, R.drawable.icon_save_solid, R.id.saveNum, R.color.colorYellow)
        }
    }

    /**
     * zoomOut runs on the LinearLayout that holds icon and count, so both shrink back together.
     */
    private fun mark(buttonId: Int, iconId: Int, icon: Int, numId: Int, color: Int) {
        val tint = activity.resources.getColor(color)
        activity.findViewById<ImageView>(iconId).setImageResource(icon)
        activity.findViewById<ImageView>(iconId).imageTintList = ColorStateList.valueOf(tint)
        activity.findViewById<TextView>(numId).setTextColor(tint)
        activity.findViewById<LinearLayout>(buttonId).startAnimation(zoomOut)
    }
}
