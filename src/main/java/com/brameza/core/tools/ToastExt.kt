/*
 * Kotlin top-level forwards to ToastUtils' centred toasts, with nullable context and text
 * parameters.
 */
package com.brameza.core.tools

import android.content.Context

fun showLongCenterToast(context: Context?, text: String?) = ToastUtils.showLongCenterToast(context, text)

fun showShortCenterToast(context: Context?, text: String?) = ToastUtils.showShortCenterToast(context, text)
