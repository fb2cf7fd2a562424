// What the kotlinx.android.synthetic compiler plugin gave LinkmanCopywritingFragment.kt: one property per id of fragment_linkman_copywriting
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.fragment_linkman_copywriting

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.find

/**
 * A third refreshLayout with this name and receiver type; importing it beside another package's
 * refreshLayout makes the name ambiguous, so callers pick one.
 */
val Fragment.refreshLayout: SmartRefreshLayout get() = find(R.id.refreshLayout)
val Fragment.rv_cpytList: RecyclerView get() = find(R.id.rv_cpytList)
