/*
 * lazyLoad always runs before the first loadData of a view. Because loaded is set before loadData
 * is called, a fetch that fails must call setLoading(false) itself to get a retry.
 */
package com.belvitix.tsc.base

/**
 * A main tab: its UI and data load once, on the first resume after its view is made
 * (lazyLoad builds the UI, then loadData fetches). A screen whose fetch failed calls
 * setLoading(false), and the next resume fetches again.
 */
open class MainFragment : BaseFragment() {

    private var built = false
    private var loaded = false

    override fun onResume() {
        super.onResume()
        // With no view the flags stay false, so the work waits for a resume that has a view.
        if (view == null) {
            return
        }
        if (!built) {
            built = true
            lazyLoad()
        }
        if (!loaded) {
            // Set before the call, so a setLoading(false) made inside loadData still takes effect.
            loaded = true
            loadData()
        }
    }

    override fun onDestroyView() {
        built = false
        loaded = false
        super.onDestroyView()
    }

    /** Whether the data counts as loaded; false makes the next resume call loadData again. */
    fun setLoading(loaded: Boolean) {
        this.loaded = loaded
    }

    open fun lazyLoad() {}

    open fun loadData() {}
}
