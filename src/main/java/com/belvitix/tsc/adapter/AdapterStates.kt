/*
 * Each function passes its arguments unchanged to the AdapterStateViews method of the same name
 * and returns that method's result. A null context or adapter is passed on as it is.
 */
package com.belvitix.tsc.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter

// The list state views of AdapterStateViews, as top-level functions for Kotlin screens.

fun showLoadingState(context: Context?, adapter: BaseQuickAdapter<*, *>?, iconId: Int) =
    AdapterStateViews.showLoadingState(context, adapter, iconId)

fun showEmptyState(context: Context?, adapter: BaseQuickAdapter<*, *>?, msg: String?) =
    AdapterStateViews.showEmptyState(context, adapter, msg)

fun showErrorState(context: Context?, adapter: BaseQuickAdapter<*, *>?, msg: String?) =
    AdapterStateViews.showErrorState(context, adapter, msg)
