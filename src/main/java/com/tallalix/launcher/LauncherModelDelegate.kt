/*
 * Routes package-change events for the launcher, batching packages held in
 * K_CleanTaskForSecure.mDisableApps through a background handler. onPackageChanged runs on the
 * caller's thread. It either posts a delayed batch message, or it enqueues a single
 * PackageUpdatedTask and then notifies DataManager. The handler thread later copies and clears
 * mDisableApps and issues one task for all of them. Both paths read and change the same
 * mDisableApps list of the shared K_CleanTaskForSecure instance.
 */
package com.tallalix.launcher

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.UserHandle
import com.android.launcher3.LauncherModel
import com.android.launcher3.model.PackageUpdatedTask
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.freemelite.common.kill.K_CleanTaskForSecure
import com.tallalix.freemelite.common.util.PackageUtil
import com.tallalix.launcher.rightscreen.DataManager

class LauncherModelDelegate(
    private val context: Context,
    private val launcherModel: LauncherModel
) {
    companion object {
        const val TAG = "LauncherModelDelegate"
        const val MSG_PACKAGE_CHANGED = 100
    }

    /**
     * Started at construction so that its looper exists before the handler below is created;
     * handleMessage runs on this thread.
     */
    private val handlerThread: HandlerThread =
        HandlerThread("launcher-packageChange").also {
            it.start()
        }

    private var handler: Handler =
        object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_PACKAGE_CHANGED) {
                    val user = msg.obj
                    if (user is UserHandle) {
                        val secure: K_CleanTaskForSecure =
                            K_CleanTaskForSecure.getInstance(context)
                        // Copied before the clear below so that the update task still receives the
                        // package names.
                        val mDisableApps: Array<String> = secure.mDisableApps.toTypedArray()
                        DebugUtil.debugCleanD(
                            TAG,
                            "onPackageChanged::::>>>> handleMessage ::111 mDisableApps=${mDisableApps.contentToString()}"
                        )
                        secure.mDisableApps.clear()
                        DebugUtil.debugCleanD(
                            TAG,
                            "onPackageChanged::::>>>> handleMessage ::mDisableApps=${mDisableApps.contentToString()}"
                        )
                        // One update task covers every copied package; OP_UPDATE is the same operation
                        // passed for single packages below.
                        launcherModel.enqueueModelUpdateTask(
                            PackageUpdatedTask(
                                PackageUpdatedTask.OP_UPDATE,
                                user,
                                *mDisableApps
                            )
                        )
                    }
                }
                super.handleMessage(msg)
            }
        }

    fun onPackageChanged(packageName: String, user: UserHandle, mIsLoaderTaskRunning: Boolean) {
        DebugUtil.debugCleanD(TAG, "onPackageChanged::::>>>> xxxxxxxxxxxx start 11::::$packageName")
        val secure: K_CleanTaskForSecure = K_CleanTaskForSecure.getInstance(context)
        DebugUtil.debugCleanD(
            TAG,
            "onPackageChanged::::>>>> start 22::::mDisableApps=${secure.mDisableApps}"
        )
        // A package that is installed and that removeDisableApp accepts takes the batch path and
        // returns without its own update task or DataManager call.
        if (PackageUtil.isAppInstalled(context, packageName)) {
            val result: Boolean = secure.removeDisableApp(packageName)
            if (result) {
                // Each accepted change cancels the pending batch and restarts a 30000 ms delay, so
                // changes at 0 s and 10 s give one batch at 40 s instead of one at 30 s.
                if (handler.hasMessages(MSG_PACKAGE_CHANGED)) {
                    handler.removeMessages(MSG_PACKAGE_CHANGED)
                }
                val msg = handler.obtainMessage(MSG_PACKAGE_CHANGED)
                msg.obj = user
                // When no entries remain, no batch is posted, and nothing is sent for this change.
                if (secure.mDisableApps.size > 0) {
                    handler.sendMessageDelayed(msg, 30000)
                }
                DebugUtil.debugCleanD(
                    TAG,
                    "onPackageChanged::::>>>> start 33::removeDisableApp ::$packageName"
                )
                return
            }
        }
        DebugUtil.debugCleanD(
            TAG,
            "onPackageChanged::::>>>> start 44 ::onPackageChanged ::$packageName"
        )
        // Reached for packages that are not installed or that removeDisableApp rejects; the update
        // task is queued even if the checks below return early.
        launcherModel.enqueueModelUpdateTask(
            PackageUpdatedTask(PackageUpdatedTask.OP_UPDATE, user, packageName)
        )
        val mDisableApps: List<String>? = secure.mDisableApps
        // Packages still listed for the kill task are not passed on to DataManager.
        if (mDisableApps != null && mDisableApps.contains(packageName)) {
            DebugUtil.debugAppCenterD("wfh", "pkgChange return ,pkg from kill task:$packageName")
            return
        }

        // Clone-profile apps outside the supported clone list are not shown
        if (UnisocUtils.isSupportUnisocClone() &&
            UnisocUtils.isUserTypeProfile(context, user, "android.os.usertype.profile.CLONE") &&
            !UnisocUtils.getSupportCloneAppList().contains(packageName)
        ) {
            DebugUtil.debugAppCenterD("wfh", "onPackageChanged unisoc clone app not show:$packageName")
            return
        }
        DataManager.getInstance().pkgChange(packageName, user)
    }
}
