/*
 * Forwards ISplitScreen calls to a wrapped instance. The start methods that carry a version check
 * run exactly one of two paths per call, because their two SDK conditions are complementary. Above
 * 33 they delegate directly and pass instanceId. On 33 and below they marshal their arguments into
 * a Parcel in a fixed order and send a one-way transaction, and instanceId is never written.
 * Methods without a check delegate unchanged on every level. The hand-built path rethrows any
 * failure as an unchecked RuntimeException and always recycles its Parcel.
 */
package com.tallalix.quickstep

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.os.UserHandle
import android.view.RemoteAnimationAdapter
import android.view.RemoteAnimationTarget
import android.window.RemoteTransition
import com.android.internal.logging.InstanceId
import com.android.wm.shell.splitscreen.ISplitScreen
import com.android.wm.shell.splitscreen.ISplitScreenListener

/**
 * Wraps an ISplitScreen and forwards to it. The start methods that take an intent, a shortcut or a
 * legacy transition send a raw transaction instead on API 33 and below.
 */
class SplitScreenCompat(mSplitScreen: ISplitScreen) : ISplitScreen {
    /**
     * The wrapped interface, used both for direct delegation and, through asBinder, as the target
     * of the raw transactions.
     */
    val splitScreen: ISplitScreen = mSplitScreen

    override fun asBinder(): IBinder? {
        return splitScreen.asBinder()
    }

    @Throws(RemoteException::class)
    override fun exitSplitScreen(taskId: Int) {
        splitScreen.exitSplitScreen(taskId)
    }

    @Throws(RemoteException::class)
    override fun exitSplitScreenOnHide(exitOnHide: Boolean) {
        splitScreen.exitSplitScreenOnHide(exitOnHide)
    }

    @Throws(RemoteException::class)
    override fun onGoingToRecentsLegacy(targets: Array<RemoteAnimationTarget>?): Array<RemoteAnimationTarget>? {
        return splitScreen.onGoingToRecentsLegacy(targets)
    }

    @Throws(RemoteException::class)
    override fun onStartingSplitLegacy(targets: Array<RemoteAnimationTarget>?): Array<RemoteAnimationTarget>? {
        return splitScreen.onStartingSplitLegacy(targets)
    }

    @Throws(RemoteException::class)
    override fun registerSplitScreenListener(listener: ISplitScreenListener?) {
        splitScreen.registerSplitScreenListener(listener)
    }

    @Throws(RemoteException::class)
    override fun removeFromSideStage(taskId: Int) {
        splitScreen.removeFromSideStage(taskId)
    }

    @Throws(RemoteException::class)
    override fun startIntent(
        intent: PendingIntent?,
        fillInIntent: Intent?,
        position: Int,
        options: Bundle?,
        instanceId: InstanceId?
    ) {
        // Above 33 this forwards all five arguments, including instanceId, which the raw layout
        // below leaves out.
        if (Build.VERSION.SDK_INT > 33) {
            splitScreen.startIntent(intent, fillInIntent, position, options, instanceId)
        }
        // Raw one-way binder transaction for shell builds up to API 33
        if (Build.VERSION.SDK_INT <= 33) {
            // Obtained before the try so that the finally can recycle it even when asBinder or one
            // of the writes throws.
            val parcel = Parcel.obtain()
            try {
                val binder: IBinder = splitScreen.asBinder()
                // The stub checks this descriptor before reading any argument, so it must match
                // the interface name exactly.
                parcel.writeInterfaceToken("com.android.wm.shell.splitscreen.ISplitScreen")
                // writeTypedObject writes a null marker for a null argument instead of skipping
                // it, so the later fields keep their positions.
                parcel.writeTypedObject(intent, 0)
                parcel.writeTypedObject(fillInIntent, 0)
                parcel.writeInt(position)
                parcel.writeTypedObject(options, 0)
                // FLAG_ONEWAY with a null reply means transact returns without waiting, so errors
                // raised while the shell handles the call are not reported back here.
                binder.transact(10, parcel, null, IBinder.FLAG_ONEWAY)
            } catch (e: Exception) {
                // A RemoteException from transact is wrapped too, so callers that catch only
                // RemoteException will not see it.
                throw RuntimeException(e)
            } finally {
                parcel.recycle()
            }
        }
    }

    @Throws(RemoteException::class)
    override fun startIntentAndTaskWithLegacyTransition(
        pendingIntent: PendingIntent?,
        fillInIntent: Intent?,
        taskId: Int,
        mainOptions: Bundle?,
        sideOptions: Bundle?,
        sidePosition: Int,
        splitRatio: Float,
        adapter: RemoteAnimationAdapter?,
        instanceId: InstanceId?
    ) {
        if (Build.VERSION.SDK_INT > 33) {
            splitScreen.startIntentAndTaskWithLegacyTransition(
                pendingIntent,
                fillInIntent,
                taskId,
                mainOptions,
                sideOptions,
                sidePosition,
                splitRatio,
                adapter,
                instanceId
            )
        }
        // The write order is pendingIntent, fillInIntent, taskId, both option bundles,
        // sidePosition, splitRatio and then adapter; the receiver reads them in the same order.
        if (Build.VERSION.SDK_INT <= 33) {
            val parcel = Parcel.obtain()
            try {
                val binder: IBinder = splitScreen.asBinder()
                parcel.writeInterfaceToken("com.android.wm.shell.splitscreen.ISplitScreen")
                parcel.writeTypedObject(pendingIntent, 0)
                parcel.writeTypedObject(fillInIntent, 0)
                parcel.writeInt(taskId)
                parcel.writeTypedObject(mainOptions, 0)
                parcel.writeTypedObject(sideOptions, 0)
                parcel.writeInt(sidePosition)
                // The ratio goes as a 32-bit float, matching the Float parameter with no
                // conversion.
                parcel.writeFloat(splitRatio)
                parcel.writeTypedObject(adapter, 0)
                // Each start method uses its own transaction code; sending this parcel under
                // another code would be read with that method's layout.
                binder.transact(13, parcel, null, IBinder.FLAG_ONEWAY)
            } catch (e: Exception) {
                throw RuntimeException(e)
            } finally {
                parcel.recycle()
            }
        }
    }

    @Throws(RemoteException::class)
    override fun startShortcut(
        packageName: String?,
        shortcutId: String?,
        position: Int,
        options: Bundle?,
        user: UserHandle?,
        instanceId: InstanceId?
    ) {
        if (Build.VERSION.SDK_INT > 33) {
            splitScreen.startShortcut(
                packageName,
                shortcutId,
                position,
                options,
                user,
                instanceId
            )
        }
        if (Build.VERSION.SDK_INT <= 33) {
            val parcel = Parcel.obtain()
            try {
                val binder: IBinder = splitScreen.asBinder()
                parcel.writeInterfaceToken("com.android.wm.shell.splitscreen.ISplitScreen")
                // Package name and shortcut id go as plain strings; writeString encodes null as a
                // distinct value, so null inputs are still sent.
                parcel.writeString(packageName)
                parcel.writeString(shortcutId)
                parcel.writeInt(position)
                parcel.writeTypedObject(options, 0)
                // A null UserHandle is written as a null marker, like the other typed objects.
                parcel.writeTypedObject(user, 0)
                binder.transact(9, parcel, null, IBinder.FLAG_ONEWAY)
            } catch (e: Exception) {
                throw RuntimeException(e)
            } finally {
                parcel.recycle()
            }
        }
    }

    @Throws(RemoteException::class)
    override fun startShortcutAndTaskWithLegacyTransition(
        shortcutInfo: ShortcutInfo?,
        taskId: Int,
        mainOptions: Bundle?,
        sideOptions: Bundle?,
        sidePosition: Int,
        splitRatio: Float,
        adapter: RemoteAnimationAdapter?,
        instanceId: InstanceId?
    ) {
        if (Build.VERSION.SDK_INT > 33) {
            splitScreen.startShortcutAndTaskWithLegacyTransition(
                shortcutInfo,
                taskId,
                mainOptions,
                sideOptions,
                sidePosition,
                splitRatio,
                adapter,
                instanceId
            )
        }
        // Unlike the intent variant, this layout opens with the ShortcutInfo and has no fill-in
        // intent; the remaining fields follow the same order.
        if (Build.VERSION.SDK_INT <= 33) {
            val parcel = Parcel.obtain()
            try {
                val binder: IBinder = splitScreen.asBinder()
                parcel.writeInterfaceToken("com.android.wm.shell.splitscreen.ISplitScreen")
                parcel.writeTypedObject(shortcutInfo, 0)
                parcel.writeInt(taskId)
                parcel.writeTypedObject(mainOptions, 0)
                parcel.writeTypedObject(sideOptions, 0)
                parcel.writeInt(sidePosition)
                parcel.writeFloat(splitRatio)
                parcel.writeTypedObject(adapter, 0)
                binder.transact(16, parcel, null, IBinder.FLAG_ONEWAY)
            } catch (e: Exception) {
                throw RuntimeException(e)
            } finally {
                parcel.recycle()
            }
        }
    }

    /**
     * startTask and startTasks have no version check and delegate on every SDK level.
     */
    @Throws(RemoteException::class)
    override fun startTask(taskId: Int, position: Int, options: Bundle?) {
        splitScreen.startTask(taskId, position, options)
    }

    @Throws(RemoteException::class)
    override fun startTasks(
        mainTaskId: Int,
        mainOptions: Bundle?,
        sideTaskId: Int,
        sideOptions: Bundle?,
        sidePosition: Int,
        splitRatio: Float,
        remoteTransition: RemoteTransition?,
        instanceId: InstanceId?
    ) {
        // Takes a RemoteTransition rather than a RemoteAnimationAdapter and passes instanceId
        // through on every level.
        splitScreen.startTasks(
            mainTaskId,
            mainOptions,
            sideTaskId,
            sideOptions,
            sidePosition,
            splitRatio,
            remoteTransition,
            instanceId
        )
    }

    @Throws(RemoteException::class)
    override fun startTasksWithLegacyTransition(
        mainTaskId: Int,
        mainOptions: Bundle?,
        sideTaskId: Int,
        sideOptions: Bundle?,
        sidePosition: Int,
        splitRatio: Float,
        adapter: RemoteAnimationAdapter?,
        instanceId: InstanceId?
    ) {
        if (Build.VERSION.SDK_INT > 33) {
            splitScreen.startTasksWithLegacyTransition(
                mainTaskId,
                mainOptions,
                sideTaskId,
                sideOptions,
                sidePosition,
                splitRatio,
                adapter,
                instanceId
            )
        }
        // The layout starts with the two task ids, each followed by its options bundle, then
        // position, ratio and adapter; instanceId is not written.
        if (Build.VERSION.SDK_INT <= 33) {
            val parcel = Parcel.obtain()
            try {
                val binder: IBinder = splitScreen.asBinder()
                parcel.writeInterfaceToken("com.android.wm.shell.splitscreen.ISplitScreen")
                parcel.writeInt(mainTaskId)
                parcel.writeTypedObject(mainOptions, 0)
                parcel.writeInt(sideTaskId)
                parcel.writeTypedObject(sideOptions, 0)
                parcel.writeInt(sidePosition)
                parcel.writeFloat(splitRatio)
                parcel.writeTypedObject(adapter, 0)
                binder.transact(12, parcel, null, IBinder.FLAG_ONEWAY)
            } catch (e: Exception) {
                throw RuntimeException(e)
            } finally {
                parcel.recycle()
            }
        }
    }

    @Throws(RemoteException::class)
    override fun unregisterSplitScreenListener(listener: ISplitScreenListener?) {
        // Delegates directly on every SDK level, like registerSplitScreenListener.
        splitScreen.unregisterSplitScreenListener(listener)
    }
}
