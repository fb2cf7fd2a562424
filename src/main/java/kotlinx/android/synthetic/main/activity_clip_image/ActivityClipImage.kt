// What the kotlinx.android.synthetic compiler plugin gave ClipImageActivity.kt: one property per id of activity_clip_image
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.activity_clip_image

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvitix.tsc.R
import com.belvitix.tsc.view.ClipImageCircleLayout
import com.belvitix.tsc.view.ClipImageRectangleLayout
import kotlinx.android.synthetic.main.find

/**
 * Each property resolves its view afresh on every read. Property and id share one name, so
 * renaming an id in the layout means renaming the property too.
 */
val Activity.activity_title: TextView get() = find(R.id.activity_title)
val Activity.back_btn: RelativeLayout get() = find(R.id.back_btn)
/**
 * The circle and rectangle clip layouts both sit in this layout, each with its own property, so
 * either can be reached.
 */
val Activity.clipImageCircleLayout: ClipImageCircleLayout get() = find(R.id.clipImageCircleLayout)
val Activity.clipImageRectangleLayout: ClipImageRectangleLayout get() = find(R.id.clipImageRectangleLayout)
val Activity.right_btn: TextView get() = find(R.id.right_btn)
