/*
 * Runs background work on IO coroutines and shows toasts through a shared main-thread handler.
 */
package com.tallalix.swipedownsearch.threadmanage

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object ThreadManagerFactory {

    @JvmField
    val MAIN_HANDLER: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    private fun toast(context: Context?, s: String?) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun execute(runnable: Runnable) {
        // Any failure from the runnable is caught and printed, never rethrown to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                runnable.run()
            }.onFailure { it.printStackTrace() }
        }
    }

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        // Posts to the main looper so that callers on any thread can show a toast.
        MAIN_HANDLER.post { toast(context, msg) }
    }
}
