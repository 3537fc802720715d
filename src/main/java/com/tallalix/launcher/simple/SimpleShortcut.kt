/*
 * Defines a fixed set of quick-action shortcuts, each a singleton subclass that is the click
 * listener for its view and supplies an id, a title string and an icon drawable. Three of the five
 * build an Intent for another package and start it, falling back to tryGoMarket when that package
 * cannot be launched. OneClickClean runs its cleaning work off the main thread, and FlashLight
 * toggles a back camera torch. FlashLight keeps state across calls: initView must run before
 * clicks so that cameraFlashId is found and a torch callback keeps enable and the view's label in
 * sync, and destroyView unregisters that callback.
 */
package com.tallalix.launcher.simple

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.DDU.launcher.R
import com.android.launcher3.util.PackageManagerHelper
import com.tallalix.cleanwidget.CleanMaster
import com.tallalix.freemelite.common.kill.K_Screen_Off_Kill
import com.tallalix.freemelite.common.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every subclass is an object, so any state it holds is shared by every view it is attached to.
 */
abstract class SimpleShortcut(
        val id: Int,
        val titleRes: Int,
        val iconRes: Int
) : View.OnClickListener {

    companion object {
        const val TAG = "SimpleShortcut"
    }

    /**
     * The default does nothing; FlashLight overrides this and destroyView to manage its torch
     * callback.
     */
    open fun initView(view: View) {}

    open fun destroyView() {}

    object WeChatScan : SimpleShortcut(
            id = 1,
            titleRes = R.string.simple_shortcut_wechat_scan,
            iconRes = R.drawable.sys_wechat_scan
    ) {
        override fun onClick(view: View) {
            val context = view.context
            val pm: PackageManager = context.packageManager
            val name = "com.tencent.mm"

            // A null launch intent means the package is not installed or has no launcher activity,
            // so tryGoMarket chooses between a disabled-app message and the store page.
            val intent = pm.getLaunchIntentForPackage(name)
            if (intent == null) {
                tryGoMarket(context,name)

            } else {
                // The resolved component is kept and only the action changes. NEW_TASK is needed
                // because the context may not be an Activity, and CLEAR_TOP removes activities
                // stacked above the target in its task.
                intent.action = Intent.ACTION_VIEW
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        }
    }

    object AliPayHealthCode : SimpleShortcut(
            id = 2,
            titleRes = R.string.simple_shortcut_alipay_health_code,
            iconRes = R.drawable.sys_healthcode
    ) {
        override fun onClick(view: View) {
            val context = view.context
            val uri = Uri.parse("alipays://platformapi/startapp?appId=68687564&chInfo=ch_xiao_left&sceneCode=KF_CHANGSHANG&shareUserId=YOUR_SHARE_USER_ID&partnerId=ch_xiao_left&pikshemo=YES")
            // resolveActivity checks that some installed app handles the URI first, since
            // startActivity would otherwise throw ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                tryGoMarket(context, "com.eg.android.AlipayGphone")
            }
        }
    }

    object OneClickClean : SimpleShortcut(
            id = 3,
            titleRes = R.string.simple_shortcut_oneclick_clean,
            iconRes = R.drawable.sys_oneclick_clean
    ) {
        override fun onClick(view: View) {
            Toast.makeText(view.context,view.context.resources.getString(R.string.cleaning_text), Toast.LENGTH_SHORT).show()
            // The coroutine runs on Main so the completion toast touches the UI thread.
            // withContext suspends until both IO calls return, so the second toast only appears
            // after the kill and then the clean have finished, in that order.
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    val krKillApp = K_Screen_Off_Kill(view.context.applicationContext)
                    krKillApp.manualKillApp()
                    CleanMaster.processClean(view.context.applicationContext)
                }
                Toast.makeText(view.context,view.context.resources.getString(R.string.dialog_clean_memory_fullly),Toast.LENGTH_SHORT).show()
            }
        }
    }

    object WeChatMoney : SimpleShortcut(
            id = 4,
            titleRes = R.string.simple_shortcut_wechat_money,
            iconRes = R.drawable.sys_wechat_money
    ) {
        override fun onClick(view: View) {
            val context = view.context
            val pm: PackageManager = context.packageManager
            val name = "com.tencent.mm"

            val intent = pm.getLaunchIntentForPackage(name)//微信的包名
            if (intent == null) {
                tryGoMarket(context, name)
            } else {
                intent.action = Intent.ACTION_VIEW
                // This follows the same launch path as WeChatScan and differs only in this string
                // extra.
                intent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        }
    }

    object FlashLight : SimpleShortcut(
            id = 5,
            titleRes = R.string.simple_shortcut_flashlight_disable,
            iconRes = R.drawable.sys_flashlight_off_icon
    ) {
        /**
         * Saved by initView so that destroyView, and the next initView, can unregister the same
         * callback.
         */
        var cameraManager: CameraManager? = null
        /**
         * The first camera that reports a flash unit and faces back. It stays null when none does,
         * and onClick then does nothing.
         */
        var cameraFlashId: String? = null
        /**
         * The last torch state reported for cameraFlashId. It starts false, and onClick requests
         * the opposite of it.
         */
        var enable: Boolean = false
        var torchCallback: CameraManager.TorchCallback? = null

        override fun destroyView() {
            super.destroyView()
            torchCallback?.let {
                cameraManager?.unregisterTorchCallback(it)
            }
        }

        override fun initView(view: View) {
            super.initView(view)
            val context = view.context
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIds = manager.cameraIdList

            val backCameraIdList = arrayListOf<String>()
            // A camera is kept only when FLASH_INFO_AVAILABLE is exactly true and LENS_FACING is
            // BACK; a null for either key excludes it. For example, cameras [0 back with flash, 1
            // front with flash] yield [0].
            cameraIds.forEach {
                val cameraCharacteristics = manager.getCameraCharacteristics(it)
                val flashInfo = cameraCharacteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE]
                val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)

                if (flashInfo == true && facing != null && CameraCharacteristics.LENS_FACING_BACK == facing) {
                    backCameraIdList.add(it)
                }
            }

            if (backCameraIdList.isNotEmpty()) {
                cameraFlashId = backCameraIdList[0]
            }

            // Because there is one FlashLight object, a callback left from an earlier initView is
            // removed before a new one replaces it, so only the latest view receives torch
            // updates.
            torchCallback?.let {
                cameraManager?.unregisterTorchCallback(it)
            }
            cameraManager = manager

            torchCallback = object : CameraManager.TorchCallback() {
                override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                    super.onTorchModeChanged(cameraId, enabled)
                    // Updates from other cameras are ignored. TextUtils.equals returns false when
                    // cameraFlashId is null, because cameraId never is.
                    if (TextUtils.equals(cameraId, cameraFlashId)) {
                        this@FlashLight.enable = enabled

                        // The cast assumes initView was given a SimpleShortcutTextView. Its
                        // setText also updates contentDescription.
                        val textView = view as SimpleShortcutTextView
                        if (this@FlashLight.enable) {
                            textView.setIconRes(R.drawable.sys_flashlignt_icon)
                            textView.setText(R.string.simple_shortcut_flashlight_enable)
                        } else {
                            textView.setIconRes(R.drawable.sys_flashlight_off_icon)
                            textView.setText(R.string.simple_shortcut_flashlight_disable)
                        }
                    }
                }
            }

            // A null Handler delivers callbacks on the current thread's Looper. Registering
            // triggers an immediate callback with the current torch state, so enable and the label
            // are synced at once.
            cameraManager?.registerTorchCallback(torchCallback!!, null)
        }

        override fun onClick(view: View) {
            val context = view.context
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            if (null != cameraFlashId) {
                try {
                    // The request flips the cached enable. The icon and text change later, in
                    // onTorchModeChanged, while contentDescription is set here straight away.
                    // Example: with enable false, setTorchMode(id, true) is called and the
                    // description becomes the enable string.
                    manager.setTorchMode(cameraFlashId!!, !enable)

                    val textView = view as SimpleShortcutTextView
                    if (!enable) {
                        textView.contentDescription = context.getString(R.string.simple_shortcut_flashlight_enable)
                    } else {
                        textView.contentDescription = context.getString(R.string.simple_shortcut_flashlight_disable)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Called when the target cannot be launched. If getPackageInfo finds the package, with the
     * flag letting disabled components match, a message is shown and the store is not opened. When
     * the package is absent, getPackageInfo throws; that is logged and control falls through to
     * the store.
     */
    fun tryGoMarket(context: Context, packageName: String) {
        // check installed
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.MATCH_DISABLED_COMPONENTS)
            packageInfo?.let {
                ToastUtil.show(context,context.getString(R.string.simple_shortcut_disable_message))
                return
            }
        } catch (ignored: Throwable) {
            Log.e(TAG, "可能未安装 $packageName", ignored)
        }

        // Any failure to start the store intent, such as no store app, is logged and the click has
        // no further effect.
        try {
            val pmh = PackageManagerHelper(context)
            context.startActivity(pmh.getMarketIntent(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ignored: Throwable) {
            Log.e(TAG, "可能未安装应用市场", ignored)
        }
    }
}
