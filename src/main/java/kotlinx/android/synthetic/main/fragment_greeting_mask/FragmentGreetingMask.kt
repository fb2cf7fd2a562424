// What the kotlinx.android.synthetic compiler plugin gave GreetingFestivalFragment.kt: one property per id of fragment_greeting_mask
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.fragment_greeting_mask

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import kotlinx.android.synthetic.main.find

/**
 * An extension on any Fragment, so it compiles for fragments of other layouts too, and each read
 * calls find again.
 */
val Fragment.rv_greetingTemplate: RecyclerView get() = find(R.id.rv_greetingTemplate)
