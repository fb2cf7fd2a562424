// What the kotlinx.android.synthetic compiler plugin gave SettingActivity.kt: one property per id of activity_setting
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.RelativeLayout
import com.belvitix.tsc.R
import kotlinx.android.synthetic.main.find

/**
 * Like every getter here, this one runs find on each read, so a handler that touches several rows
 * repeats each lookup; imBack also clashes by name with the property for the same id in the
 * activity_md5 package.
 */
val Activity.imBack: RelativeLayout get() = find(R.id.imBack)
val Activity.viewBanben: RelativeLayout get() = find(R.id.viewBanben)
val Activity.viewBb: RelativeLayout get() = find(R.id.viewBb)
val Activity.viewFW: RelativeLayout get() = find(R.id.viewFW)
val Activity.viewFeedBack: RelativeLayout get() = find(R.id.viewFeedBack)
val Activity.viewPersonality: RelativeLayout get() = find(R.id.viewPersonality)
val Activity.viewPrivacy: RelativeLayout get() = find(R.id.viewPrivacy)
val Activity.viewProfile: RelativeLayout get() = find(R.id.viewProfile)
val Activity.viewRules: RelativeLayout get() = find(R.id.viewRules)
val Activity.viewTc: RelativeLayout get() = find(R.id.viewTc)
val Activity.viewYs: RelativeLayout get() = find(R.id.viewYs)
/**
 * The property name follows the id R.id.viexExit letter for letter, so callers must use this
 * spelling for as long as the layout does.
 */
val Activity.viexExit: RelativeLayout get() = find(R.id.viexExit)
