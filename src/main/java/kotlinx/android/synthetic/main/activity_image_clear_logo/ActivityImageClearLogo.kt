// What the kotlinx.android.synthetic compiler plugin gave ImageClearLogoActivity.kt: one property per id of activity_image_clear_logo
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.activity_image_clear_logo

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belvitix.tsc.R
import com.belvitix.tsc.view.CutView
import com.belvitix.tsc.view.ProgressButton
import kotlinx.android.synthetic.main.find

/**
 * cv_video and viewSaves resolve to the app's CutView and ProgressButton classes. The cast fails
 * on read if the layout places a different class under those ids.
 */
val Activity.cv_video: CutView get() = find(R.id.cv_video)
val Activity.imBack: RelativeLayout get() = find(R.id.imBack)
/**
 * mImageView is a plain ImageView, looked up anew on every read.
 */
val Activity.mImageView: ImageView get() = find(R.id.mImageView)
val Activity.viewSaves: ProgressButton get() = find(R.id.viewSaves)
