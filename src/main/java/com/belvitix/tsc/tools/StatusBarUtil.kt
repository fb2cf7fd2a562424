/*
 * Sets the bar colour and the icon shade together on the window; the two other names call the same
 * method.
 */
package com.belvitix.tsc.tools

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Colours the status bar to suit the screen under it. [isDark] gives a black bar on any page;
 * [dimension] marks a dark page (photo viewer, cropper, black skin): black bar with light icons.
 * Otherwise the bar is white with dark icons.
 */
object StatusBarUtil {

    fun setStatusBar(activity: Activity, isDark: Boolean, dimension: Boolean) {
        val window = activity.window
        // The translucent flag must be off and the draw-backgrounds flag on for statusBarColor to
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val darkBar = isDark || dimension
        window.statusBarColor = if (darkBar) Color.BLACK else Color.WHITE
        @Suppress("DEPRECATION")
        var flags = window.decorView.systemUiVisibility
        // Only the light-status-bar bit changes and the other visibility flags are kept. That bit
        // gives dark icons, so it is cleared on the black bar.
        flags = if (darkBar) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = flags
    }

    fun setStatusBarStyle(activity: Activity, isDark: Boolean, dimension: Boolean) =
        setStatusBar(activity, isDark, dimension)

    fun setStatusBarMode(activity: Activity, isDark: Boolean, dimension: Boolean) =
        setStatusBar(activity, isDark, dimension)
}
