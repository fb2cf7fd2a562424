/*
 * Turns the server's answer to a thumb, save, download or share request into changes on the
 * large-image activity. On success it records the thumb or save flag through the activity's static
 * setters and writes the returned count under the matching button. On failure only thumb and save
 * react: their icon, tint and count go back to white.
 */
package com.belvitix.tsc.activity.copywriting

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import com.solvatec.net.Bean.CopywritingOperBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.belvitix.tsc.R

/**
 * Answers a thumb (1), save (2), download (4) or share (5) of the large-image screen: on success it
 * sets the activity's flag and shows the count the server returns; a failed thumb or save puts the
 * unmarked look back. Other types do nothing.
 */
class PayCopywritingOperObserver(
    private val type: Int,
    private val activity: CheckImgCopywritingActivity
) : ApiObserver<CopywritingOperBean?>() {

    /**
     * Only thumb and save have a marked look to undo. For them the icon goes back to its outline
     * drawable, and the icon tint and count text turn white.
     */
    override fun onFailure(code: Int, msg: String?) {
        when (type) {
            1 -> unmark(R.id.thumbIcon, R.drawable.icon_like, R.id.thumbNum)
            2 -> unmark(R.id.saveIcon, R.drawable.icon_save, R.id.saveNum)
            else -> return
        }
    }

    /**
     * Same outline look as RemoveAnimationListener's unmark, but without starting a zoom-out on
     * the button.
     */
    private fun unmark(iconId: Int, icon: Int, numId: Int) {
        val white = activity.resources.getColor(R.color.white)
        activity.findViewById<ImageView>(iconId).setImageResource(icon)
        activity.findViewById<ImageView>(iconId).imageTintList = ColorStateList.valueOf(white)
        activity.findViewById<TextView>(numId).setTextColor(white)
    }

    override fun onSuccess(response: Response<CopywritingOperBean?>) {
        // The `!!` throws if the response has no data.
        val num = response.data!!.oper_num
        when (type) {
            1 -> {
                CheckImgCopywritingActivity.setThumbed(activity, true)
                show(R.id.thumbNum, num)
            }
            2 -> {
                CheckImgCopywritingActivity.setSaved(activity, true)
                show(R.id.saveNum, num)
            }
            4 -> show(R.id.downloadNum, num)
            5 -> show(R.id.retransNum, num)
            else -> return
        }
    }

    /** Counts of 10000 and above in units of ten thousand with one decimal: 12345 is "1.2w". */
    private fun show(numId: Int, num: Int) {
        // Example: 9999 shows as "9999", 10000 as "1.0w" and 25560 as "2.6w". String.format uses
        // the default locale, so the decimal mark can differ.
        activity.findViewById<TextView>(numId).text =
            if (num < 10000) num.toString() else String.format("%.1fw", num.toDouble() / 10000)
    }
}
