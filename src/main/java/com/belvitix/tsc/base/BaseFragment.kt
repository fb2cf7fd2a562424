/*
 * Runs four set-up hooks in a fixed order once the view exists, and calls onLazyLoad on the first
 * resume of each view. It keeps one ProgressDialog behind several show and hide names.
 * onDestroyView hides the dialog and clears the first-resume flag, so a recreated view gets
 * onLazyLoad again.
 */
package com.belvitix.tsc.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.brameza.core.view.ProgressDialog

/**
 * Base of the app's list fragments: the set-up hooks (run in order once the view exists) and one
 * loading dialog behind the several names screens use for it.
 */
open class BaseFragment : Fragment() {

    private var loadingDialog: ProgressDialog? = null
    private var resumedOnce = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order is fixed, so a subclass loading in initData can rely on views it set up in
        // initView or initViews.
        initView()
        initViews()
        initData()
        initFragmentData()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes skip onLazyLoad until this view is destroyed.
        if (!resumedOnce) {
            resumedOnce = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        hideLoading()
        resumedOnce = false
        super.onDestroyView()
    }

    open fun initView() {}

    open fun initViews() {}

    open fun initData() {}

    open fun initFragmentData() {}

    /** Runs on the first resume after the view is made. */
    open fun onLazyLoad() {}

    /** For a host that wants the list loaded again. */
    open fun onReload() {}

    open fun onReloadData() {}

    /** Shows the loading dialog; a second call while it shows only changes the message. */
    open fun showLoading(msg: String?) {
        val context = context ?: return
        // The dialog is created on first use and reused after that; with no context nothing is
        // shown.
        val dialog = loadingDialog ?: ProgressDialog(context).also { loadingDialog = it }
        dialog.setMessage(msg)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    open fun hideLoading() {
        // Exceptions from dismiss are caught and printed so that teardown continues.
        try {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissLoading() = hideLoading()

    fun showLoadingBar(msg: String?) = showLoading(msg)

    fun hideLoadingBar() = hideLoading()

    fun showLoadingDialog(msg: String?) = showLoading(msg)

    fun dismissLoadingDialog() = hideLoading()
}
