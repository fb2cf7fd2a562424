/*
 * Adds click throttling to any View: the handler runs only if more than the interval has passed
 * since the last accepted click. The time is kept in a view tag shared by both helpers, and
 * Checkable views skip the check.
 */
package com.belvitix.tsc.view

import android.view.View
import android.widget.Checkable

/**
 * 注册点击事件回调
 * @receiver T 点击事件的View
 * @param block 点击事件回调
 */
fun <T : View> T.onSingleClick(
    time: Long = 800,
    block: (T) -> Unit
) {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime: Long = System.currentTimeMillis()
            // With time 800 and an accepted click at 1000 ms, a click at 1500 gives 500, not over
            // 800, so it is dropped; one at 1900 passes.
            if (currentTime - lastClickTime > time || this@onSingleClick is Checkable) {
                lastClickTime = currentTime

                block(this@onSingleClick)
            }
        }
    })
}
// 扩展属性，记录上一次点击事件的时间
var <T : View> T.lastClickTime: Long
    get() = if (getTag(1766613352) is Long)
        getTag(1766613352) as Long
    else 0
    set(value) {
        setTag(1766613352, value)
    }

/**
 * 注册点击事件回调
 * @receiver T 点击事件的View
 * @param onClickListener View.OnClickListener 点击事件回调
 */
fun <T : View> T.onSingleClickListener(
    onClickListener: View.OnClickListener,
    time: Long = 800,
) {
    this.setOnClickListener { view ->
        val thisView = this@onSingleClickListener
        val currentTime: Long = System.currentTimeMillis()
        if (currentTime - thisView.lastClickTime > time || thisView is Checkable) {
            thisView.lastClickTime = currentTime

            onClickListener.onClick(thisView)
        }
    }
}
