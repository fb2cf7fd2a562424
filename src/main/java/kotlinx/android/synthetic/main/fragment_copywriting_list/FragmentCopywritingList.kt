// What the kotlinx.android.synthetic compiler plugin gave CopywritingListFragment.kt: one property per id of fragment_copywriting_list
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.fragment_copywriting_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// As with the plugin, a property reads null when the view is not there (or the fragment has none).
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.refreshLayout: SmartRefreshLayout get() = find(R.id.refreshLayout)
val Fragment.viewRecyclerView: RecyclerView get() = find(R.id.viewRecyclerView)
