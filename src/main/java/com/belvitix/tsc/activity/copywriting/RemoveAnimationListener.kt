/*
 * Counterpart of PostAnimationListener for an undone thumb or save. When the zoom-in ends, the
 * icon returns to its outline drawable, the icon tint and count text turn white, and the button
 * plays zoomOut.
 */
package com.belvitix.tsc.activity.copywriting

import android.content.res.ColorStateList
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belvitix.tsc.R

/**
 * The zoom-in of an undone thumb (1) or save (2) has ended: the button takes its unmarked look and
 * zooms back out.
 */
class RemoveAnimationListener(
    private val type: Int,
    private val activity: CheckImgCopywritingActivity,
    private val zoomOut: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * Types other than 1 and 2 match no branch, so the animation just ends and no zoom-out starts.
     */
    override fun onAnimationEnd(animation: Animation?) {
        when (type) {
            1 -> unmark(R.id.ll_thumb, R.id.thumbIcon, R.drawable.icon_like, R.id.thumbNum)
            2 -> unmark(R.id.ll_save, R.id.saveIcon, R.drawable.icon_save, R.id.saveNum)
        }
    }

    /**
     * Differs from PayCopywritingOperObserver's unmark only in also starting zoomOut on the button
     * layout.
     */
    private fun unmark(buttonId: Int, iconId: Int, icon: Int, numId: Int) {
        val white = activity.resources.getColor(R.color.white)
        activity.findViewById<ImageView>(iconId).setImageResource(icon)
        activity.findViewById<ImageView>(iconId).imageTintList = ColorStateList.valueOf(white)
        activity.findViewById<TextView>(numId).setTextColor(white)
        activity.findViewById<LinearLayout>(buttonId).startAnimation(zoomOut)
    }
}
