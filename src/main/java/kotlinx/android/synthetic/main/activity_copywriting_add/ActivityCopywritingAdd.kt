// What the kotlinx.android.synthetic compiler plugin gave AddCopywritingActivity.kt: one property per id of activity_copywriting_add
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.activity_copywriting_add

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.view.FlowLayout
import com.belvitix.tsc.view.topic.REditText
import kotlinx.android.synthetic.main.find

/**
 * Each getter looks its view up on every read. cpyrtCategory resolves to the app's FlowLayout, so
 * the cast fails if the layout holds another class under that id.
 */
val Activity.cpyrtCategory: FlowLayout get() = find(R.id.cpyrtCategory)
/**
 * REditText is the app's own edit text class, and the read returns it with that type, so its own
 * methods are reachable without a further cast.
 */
val Activity.ev_cpyrtInput: REditText get() = find(R.id.ev_cpyrtInput)
val Activity.imAddCpyrtBack: RelativeLayout get() = find(R.id.imAddCpyrtBack)
val Activity.iv_closeCategoryList: ImageView get() = find(R.id.iv_closeCategoryList)
val Activity.iv_openCategoryList: ImageView get() = find(R.id.iv_openCategoryList)
/**
 * Looked up anew on each read, so setting the adapter and layout manager through this property
 * does two lookups of the same view.
 */
val Activity.rv_CpyrtImage: RecyclerView get() = find(R.id.rv_CpyrtImage)
val Activity.tip_addpic: ImageView get() = find(R.id.tip_addpic)
val Activity.tip_at: ImageView get() = find(R.id.tip_at)
val Activity.tip_cate: ImageView get() = find(R.id.tip_cate)
val Activity.tip_topic: ImageView get() = find(R.id.tip_topic)
val Activity.tv_cpyrtLen: TextView get() = find(R.id.tv_cpyrtLen)
val Activity.tv_cpyrtPublish: TextView get() = find(R.id.tv_cpyrtPublish)
val Activity.tv_cpyrtTip: TextView get() = find(R.id.tv_cpyrtTip)
val Activity.tv_test: TextView get() = find(R.id.tv_test)
val Activity.viewCpyrtCategory: LinearLayout get() = find(R.id.viewCpyrtCategory)
/**
 * The ids carry prefixes such as tip_, tv_, iv_ and view, but only the declared type tells what
 * each view is; viewSelectTopic, for example, is a RelativeLayout.
 */
val Activity.viewSelectTopic: RelativeLayout get() = find(R.id.viewSelectTopic)
