/*
 * Forwards IPip calls to the wrapped instance, adding version handling only to
 * startSwipePipToHome. On SDK levels above 33 that call goes straight to the wrapped interface,
 * and a RemoteException becomes a null result. On 33 and below it first tries the same direct
 * call. If that throws, it builds the arguments into a Parcel by hand and sends a synchronous
 * transaction to the wrapped object's binder, then reads the Rect from the reply. Callers get null
 * when the paths they reach fail with a caught exception.
 */
package com.tallalix.quickstep

import android.app.PictureInPictureParams
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.SurfaceControl
import com.android.wm.shell.pip.IPip
import com.android.wm.shell.pip.IPipAnimationListener

class IPipCompat(mIPip: IPip) : IPip {
    /**
     * The wrapped interface: every override here delegates to it, or to its binder in the fallback
     * path.
     */
    val pip: IPip = mIPip
    override fun asBinder(): IBinder? {
        return pip.asBinder()
    }

    @Throws(RemoteException::class)
    override fun setPinnedStackAnimationListener(listener: IPipAnimationListener?) {
        pip.setPinnedStackAnimationListener(listener)
    }

    @Throws(RemoteException::class)
    override fun setShelfHeight(visible: Boolean, height: Int) {
        pip.setShelfHeight(visible, height)
    }

    override fun startSwipePipToHome(
        componentName: ComponentName?,
        activityInfo: ActivityInfo?,
        pictureInPictureParams: PictureInPictureParams?,
        launcherRotation: Int,
        hotseatKeepClearArea: Rect
    ): Rect? {
        // API 34 and up: only RemoteException is caught, logged and turned into null; any other
        // exception propagates to the caller.
        if (Build.VERSION.SDK_INT > 33) {
            try {
                return pip.startSwipePipToHome(
                    componentName,
                    activityInfo,
                    pictureInPictureParams,
                    launcherRotation,
                    hotseatKeepClearArea
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
                Log.e("IPipCompat", "IPipCompat > 33 error:$e")
                return null
            }
        } else {
            // On 33 and below any Exception from the direct call, not only RemoteException, is
            // logged and falls through to the hand-built transaction instead of returning.
            try {
                return pip.startSwipePipToHome(
                    componentName,
                    activityInfo,
                    pictureInPictureParams,
                    launcherRotation,
                    hotseatKeepClearArea
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("IPipCompat", "IPipCompat aosp error:$e")
            }
            // Fall back to a raw binder transaction with the older argument layout
            try {
                // Both parcels come from the pool and are recycled in the finally block, whether
                // the transaction returns or throws.
                val parcel = Parcel.obtain()
                val reply = Parcel.obtain()
                val binder: IBinder = pip.asBinder()
                try {
                    // The token and the order of writes must match what the receiving stub reads
                    // for this transaction code; reordering or adding a field makes it misread
                    // every later argument.
                    parcel.writeInterfaceToken("com.android.wm.shell.pip.IPip")
                    parcel.writeTypedObject(componentName, 0)
                    parcel.writeTypedObject(activityInfo, 0)
                    parcel.writeTypedObject(pictureInPictureParams, 0)
                    parcel.writeInt(launcherRotation)
                    // Only the bottom edge of the keep-clear Rect is sent, as a plain int, instead
                    // of the whole Rect.
                    parcel.writeInt(hotseatKeepClearArea.bottom)
                    // Flags 0 makes this a blocking call, so reply is filled before transact
                    // returns.
                    binder.transact(2, parcel, reply, 0)
                    // Any exception the remote side wrote into the reply is rethrown here, before
                    // the Rect is read; the outer handler catches only RemoteException.
                    reply.readException()
                    // readTypedObject yields null when the remote side wrote a null marker, so a
                    // null result can also come from a successful call.
                    return reply.readTypedObject(Rect.CREATOR)
                } finally {
                    reply.recycle()
                    parcel.recycle()
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
                Log.e("IPipCompat", "IPipCompat fit oldversion error:$e")
            }
            // Reached only after the direct call and the raw transaction both failed with a caught
            // exception.
            return null
        }
    }

    @Throws(RemoteException::class)
    override fun stopSwipePipToHome(
        taskId: Int,
        componentName: ComponentName?,
        destinationBounds: Rect?,
        overlay: SurfaceControl?
    ) {
        pip.stopSwipePipToHome(taskId, componentName, destinationBounds, overlay)
    }
}
