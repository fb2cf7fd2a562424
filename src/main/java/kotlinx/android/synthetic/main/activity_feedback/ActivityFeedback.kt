// What the kotlinx.android.synthetic compiler plugin gave FeedbackActivity.kt: one property per id of activity_feedback
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.belvitix.tsc.R
import com.belvitix.tsc.view.FlowLayout
import kotlinx.android.synthetic.main.find

/**
 * ev_contact and viewFeed are both typed AppCompatEditText, so either is read directly as an
 * editable field without a cast.
 */
val Activity.ev_contact: AppCompatEditText get() = find(R.id.ev_contact)
/**
 * Same name and the same RelativeLayout type as imBack in the activity_buy_tools package. The
 * import decides which one a file uses, though both look up R.id.imBack.
 */
val Activity.imBack: RelativeLayout get() = find(R.id.imBack)
val Activity.iv_zooming: ImageView get() = find(R.id.iv_zooming)
val Activity.iv_zoomingin: ImageView get() = find(R.id.iv_zoomingin)
val Activity.reportCate: FlowLayout get() = find(R.id.reportCate)
val Activity.viewFeed: AppCompatEditText get() = find(R.id.viewFeed)
val Activity.viewSubmit: TextView get() = find(R.id.viewSubmit)
