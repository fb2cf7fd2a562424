// What the kotlinx.android.synthetic compiler plugin gave HomeFragment.kt: one property per id of fragment_home
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.fragment_home

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belvitix.tsc.R
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.find

/**
 * Seven separate lookups into one layout; nothing here ties homeTabLayout to mHomeTabViewPager,
 * and each read of a property repeats its find.
 */
val Fragment.homeTabLayout: TabLayout get() = find(R.id.homeTabLayout)
/**
 * iv_inputCleaner and iv_inputLinker are plain ImageViews; any click behaviour comes from the code
 * that uses them.
 */
val Fragment.iv_inputCleaner: ImageView get() = find(R.id.iv_inputCleaner)
val Fragment.iv_inputLinker: ImageView get() = find(R.id.iv_inputLinker)
val Fragment.mHomeTabViewPager: ViewPager get() = find(R.id.mHomeTabViewPager)
val Fragment.viewGetVideos: TextView get() = find(R.id.viewGetVideos)
/**
 * viewLinks is typed AppCompatEditText, an EditText, so callers read and set its text as Editable.
 */
val Fragment.viewLinks: AppCompatEditText get() = find(R.id.viewLinks)
val Fragment.viewWeb: LinearLayout get() = find(R.id.viewWeb)
