/*
 * Hides the on-screen keyboard by asking the input method service to close it for the focused
 * view's window. Both public methods run the same checks and call. They do nothing when no view
 * has focus or that view has no window token.
 */
package com.belvitix.tsc.tools

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftKeyboardHider {
    /**
     * 隐藏当前Activity的输入法键盘
     *
     * @param activityEntity
     */
    fun hideKeyboard(activityEntity: Activity) {
        //如果软键盘是打开的
        val imm = activityEntity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
        if (imm.isActive && activityEntity.currentFocus != null) {
            if (activityEntity.currentFocus!!.windowToken != null) {
                //执行隐藏软键盘的操作
                imm.hideSoftInputFromWindow(
                    activityEntity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * 隐藏当前Activity的输入法键盘
     *
     * @param activityEntity
     */
    fun hideKeyboardFromFocus(activityEntity: Activity) {
        val imm = activityEntity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && activityEntity.currentFocus != null) {
            if (activityEntity.currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    activityEntity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

}
