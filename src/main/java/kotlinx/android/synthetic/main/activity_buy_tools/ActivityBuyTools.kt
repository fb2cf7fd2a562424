// What the kotlinx.android.synthetic compiler plugin gave PayTopicActivity.kt: one property per id of activity_buy_tools
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.activity_buy_tools

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvitix.tsc.R
import kotlinx.android.synthetic.main.find

/**
 * Each getter calls findViewById on every read, with nothing cached. The declared type must match
 * the layout's view class, or the read throws ClassCastException.
 */
val Activity.bottomMoney: TextView get() = find(R.id.bottomMoney)
val Activity.imAliselect: ImageView get() = find(R.id.imAliselect)
/**
 * imBack is declared as a RelativeLayout, not an ImageView. The same name also exists in the
 * activity_feedback package, so a file importing both must rename one.
 */
val Activity.imBack: RelativeLayout get() = find(R.id.imBack)
val Activity.imWXselect: ImageView get() = find(R.id.imWXselect)
val Activity.viewAliPay: RelativeLayout get() = find(R.id.viewAliPay)
val Activity.viewBuy: TextView get() = find(R.id.viewBuy)
val Activity.viewIm1: ImageView get() = find(R.id.viewIm1)
val Activity.viewMarketPrice11: TextView get() = find(R.id.viewMarketPrice11)
val Activity.viewMoney: TextView get() = find(R.id.viewMoney)
val Activity.viewSubname: TextView get() = find(R.id.viewSubname)
val Activity.viewTitle: TextView get() = find(R.id.viewTitle)
val Activity.viewTitle3: TextView get() = find(R.id.viewTitle3)
val Activity.viewWxPay: RelativeLayout get() = find(R.id.viewWxPay)
