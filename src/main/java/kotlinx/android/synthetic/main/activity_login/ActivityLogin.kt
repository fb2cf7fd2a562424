// What the kotlinx.android.synthetic compiler plugin gave LoginActivity.kt: one property per id of activity_login
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvitix.tsc.R
import kotlinx.android.synthetic.main.find

/**
 * Each property is an extension on any Activity, not only the screen that inflates activity_login,
 * and its getter calls find again on every read, so nothing is kept between uses.
 */
val Activity.viewLogin: RelativeLayout get() = find(R.id.viewLogin)
val Activity.viewLoginzh: RelativeLayout get() = find(R.id.viewLoginzh)
val Activity.viewTuiChu: TextView get() = find(R.id.viewTuiChu)
