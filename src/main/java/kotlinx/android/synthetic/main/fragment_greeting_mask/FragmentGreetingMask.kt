// What the kotlinx.android.synthetic compiler plugin gave GreetingFestivalFragment.kt: one property per id of fragment_greeting_mask
// that the file uses, looking the view up by R.id.
package kotlinx.android.synthetic.main.fragment_greeting_mask

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R

// As with the plugin, a property reads null when the view is not there (or the fragment has none).
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.rv_greetingTemplate: RecyclerView get() = find(R.id.rv_greetingTemplate)
