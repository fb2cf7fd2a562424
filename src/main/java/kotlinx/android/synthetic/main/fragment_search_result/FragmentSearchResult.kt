// What the kotlinx.android.synthetic compiler plugin gave SearchResultFragment.kt: one property per id of fragment_search_result
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.fragment_search_result

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.belvitix.tsc.R
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.find

/**
 * searchTabLayout and searchViewPager are found independently; these getters do not link the tabs
 * to the pages.
 */
val Fragment.searchTabLayout: TabLayout get() = find(R.id.searchTabLayout)
val Fragment.searchViewPager: ViewPager get() = find(R.id.searchViewPager)
