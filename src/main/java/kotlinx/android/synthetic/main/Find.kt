// The view lookup of every kotlinx.android.synthetic.main.<layout> property (what that compiler plugin did).
package kotlinx.android.synthetic.main

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

// As with the plugin, a property reads null when the view is not there (or the fragment has none).
@Suppress("UNCHECKED_CAST")
fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T

/**
 * Looks up through the fragment's view, so a read before that view exists gives null instead of a
 * result. Each read walks the view tree again.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
