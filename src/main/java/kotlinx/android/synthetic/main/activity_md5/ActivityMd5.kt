// What the kotlinx.android.synthetic compiler plugin gave Md5Activity.kt: one property per id of activity_md5
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.activity_md5

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import com.belvitix.tsc.R
import com.belvitix.tsc.view.ProgressButton
import kotlinx.android.synthetic.main.find

/**
 * imBack also exists, as a RelativeLayout over the same R.id.imBack, in the activity_setting
 * package; a Kotlin file that star-imports both packages gets an ambiguous reference.
 */
val Activity.imBack: RelativeLayout get() = find(R.id.imBack)
val Activity.videoPlayer: VideoView get() = find(R.id.videoPlayer)
val Activity.viewMD5_End: TextView get() = find(R.id.viewMD5_End)
val Activity.viewMD5_start: TextView get() = find(R.id.viewMD5_start)
val Activity.viewPlay: RelativeLayout get() = find(R.id.viewPlay)
/**
 * viewSave is typed as the app's own ProgressButton, the view whose styleable attributes
 * ResourcesTest checks in order.
 */
val Activity.viewSave: ProgressButton get() = find(R.id.viewSave)
