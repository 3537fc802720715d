/*
 * Shows toasts from any thread by posting the work to a Handler on the main looper, and reuses one
 * shared Toast. Every show overload ends in show(context, msg, length), which posts
 * showOnMainThread, and that calls showText. showText keeps lastText and lastShowTime so that the
 * same text repeated within 2000 ms is dropped. New text cancels the current toast and replaces
 * it.
 */
package com.ixvirex.unionvipfusionclientlib.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import kotlin.math.abs

object ToastUtil {
    private var toast: Toast? = null
    private var mainHandler: Handler? = null
    private var lastText: String? = null
    private var lastShowTime: Long = 0
    private var currentTime: Long = 0

    private fun showOnMainThread(context: Context, msg: String, length: Int) {
        showText(context, msg, length)
    }

    /**
     * Needs a toast already created by showText. It cancels that toast before showing the new one,
     * so only one of this object's toasts is visible.
     */
    fun replaceToast(context: Context, text: String, length: Int) {
        toast!!.cancel()
        toast = Toast.makeText(context.applicationContext, text, length)
        toast!!.show()
    }

    fun show(context: Context, msg: String) {
        show(context, msg, Toast.LENGTH_SHORT)
    }

    fun showText(context: Context, text: String, length: Int) {
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, text, length)
            toast!!.show()
            lastText = text
            lastShowTime = System.currentTimeMillis()
        } else {
            currentTime = System.currentTimeMillis()
            if (text == lastText) {
                // For the same text shown at 1000 ms, a repeat at 2500 ms is dropped (a gap of
                // 1500). A repeat at 3100 ms replaces the toast and resets the time.
                if (abs(currentTime - lastShowTime) > 2000) {
                    replaceToast(context, text, length)
                    lastShowTime = currentTime
                }
            } else {
                replaceToast(context, text, length)
                lastText = text
                lastShowTime = currentTime
            }
        }
    }

    fun show(context: Context, stringId: Int) {
        val text = context.resources.getString(stringId)
        show(context, text, Toast.LENGTH_SHORT)
    }

    fun show(context: Context, stringId: Int, length: Int) {
        val text = context.resources.getString(stringId)
        show(context, text, length)
    }

    fun show(context: Context, msg: String, length: Int) {
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        mainHandler!!.post { showOnMainThread(context, msg, length) }
    }
}
