/*
 * Observes the request that removes a thumb or save from an item shown by
 * CheckImgCopywritingActivity; type picks which icon and counter are changed. On failure, the
 * solid icon and its accent or yellow tint are put back. On success, the static setter clears the
 * activity's thumbed or saved flag, and the counter is rewritten from the returned oper_num. Any
 * other type does nothing in either callback.
 */
package com.belvitix.tsc.activity.copywriting

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import com.solvatec.net.Bean.CopywritingOperBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.belvitix.tsc.R

class RemoveCopywritingOperObserver(
    private val type: Int,
    private val activity: CheckImgCopywritingActivity
) : ApiObserver<CopywritingOperBean?>() {


    // type 1 is the thumb, type 2 is the save; a failed removal restores the marked look
    override fun onFailure(code: Int, msg: String?) {
        when (type) {
            1 -> {
                activity.findViewById<ImageView>(R.id.thumbIcon)
                    .setImageResource(R.drawable.icon_like_solid)
                // If resources is null, the tint is skipped. The following ?: return then exits
                // before the counter colour is set, so only the icon image changes.
                activity.resources?.let { r ->
                    activity.findViewById<ImageView>(R.id.thumbIcon)
                        .imageTintList = ColorStateList.valueOf(r.getColor(R.color.colorAccent))
                }
                (activity.resources ?: return).run {
                    activity.findViewById<TextView>(R.id.thumbNum)
                        .setTextColor(getColor(R.color.colorAccent))
                }
            }
            2 -> {
                activity.findViewById<ImageView>(R.id.saveIcon)
                    .setImageResource(R.drawable.icon_save_solid)
                activity.resources?.let { r ->
                    activity.findViewById<ImageView>(R.id.saveIcon)
                        .imageTintList = ColorStateList.valueOf(r.getColor(R.color.colorYellow))
                }
                (activity.resources ?: return).run {
                    activity.findViewById<TextView>(R.id.saveNum)
                        .setTextColor(getColor(R.color.colorYellow))
                }
            }
            else -> {
                return
            }
        }
    }

    override fun onSuccess(response: Response<CopywritingOperBean?>) {
        when (type) {
            1 -> {
                CheckImgCopywritingActivity.setThumbed(activity, false)
                // The !! throws if the response has no data, and by then the thumbed flag has
                // already been cleared.
                val num = response.data!!.oper_num
                if (num < 10000) {
                    // Zero shows the note_thumb label instead of a number, while 1 to 9999 show
                    // the plain count.
                    if (num == 0) {
                        activity.findViewById<TextView>(R.id.thumbNum)
                            .text = activity.resources?.getString(R.string.note_thumb)
                        return
                    }
                    activity.findViewById<TextView>(R.id.thumbNum).text =
                        num.toString()
                    return
                }
                // Counts of 10000 or more are shown in units of ten thousand with one decimal, in
                // the default locale. For example, 12345 becomes "1.2w" and 10000 becomes "1.0w".
                activity.findViewById<TextView>(R.id.thumbNum).text =
                    String.format("%.1fw", num.toDouble() / 10000)
                return
            }
            2 -> {
                // This branch follows the same steps as the thumb branch, using the saved flag,
                // saveNum and the note_save label.
                CheckImgCopywritingActivity.setSaved(activity, false)
                val num = response.data!!.oper_num
                if (num < 10000) {
                    if (num == 0) {
                        activity.findViewById<TextView>(R.id.saveNum)
                            .text = activity.resources?.getString(R.string.note_save)
                        return
                    }
                    activity.findViewById<TextView>(R.id.saveNum).text =
                        num.toString()
                    return
                }

                activity.findViewById<TextView>(R.id.saveNum).text =
                    String.format("%.1fw", num.toDouble() / 10000)
                return
            }
            else -> {
                return
            }
        }
    }

}
