// What the kotlinx.android.synthetic compiler plugin gave CopywritingRecoSynthFragment.kt: one property per id of fragment_copywriting_search_synth
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.fragment_copywriting_search_synth

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.find

/**
 * Both getters accept any Fragment as receiver; the type does not stop a call on a fragment whose
 * layout lacks R.id.refreshLayout or R.id.viewRv.
 */
val Fragment.refreshLayout: SmartRefreshLayout get() = find(R.id.refreshLayout)
val Fragment.viewRv: RecyclerView get() = find(R.id.viewRv)
